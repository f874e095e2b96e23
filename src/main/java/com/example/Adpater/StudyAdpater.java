/*
 * Binds each StudyBean.StrBean.ListBean to a fragment_home_adview3 row that shows learning
 * progress alongside the course fields. The progress bar and the 已学习 learned/total label are both
 * derived from learn_count and chapter_num. The cover, name, play count, HTML description and the
 * watch_set/mem_level badges follow the same rules as the other course rows.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.StudyBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class StudyAdpater extends BaseRecycleAdapter<StudyBean.StrBean.ListBean> {
    public StudyAdpater(List<StudyBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        ProgressBar progressBar=holder.getView(R.id.progressBar04_id);
        // Both counts go through a String and Double.parseDouble, so the division below is done in
        // floating point rather than integer arithmetic, which would drop partial progress to 0.
        double learned=Double.parseDouble(datas.get(position).getLearn_count()+"");
        double chapters=Double.parseDouble(datas.get(position).getChapter_num()+"");
        // The cast truncates: 3 learned of 8 chapters gives 0.375 * 100 = 37.5, shown as 37. With
        // chapter_num 0, the double division yields NaN or infinity instead of throwing, and the
        // cast turns those into 0 or Integer.MAX_VALUE.
        int percent=(int) ((learned/chapters)*100);

        progressBar.setProgress(percent);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        TextView name=holder.getView(R.id.name);
        ImageView fei=holder.getView(R.id.fei);
        ImageView fei2=holder.getView(R.id.fei2);
        TextView msg=holder.getView(R.id.msg);
        TextView shulaing=holder.getView(R.id.shulaing);
        TextView progressText=holder.getView(R.id.xuex);
        // For the example above the label reads 已学习：3/8, using the raw counts rather than the
        // percentage.
        progressText.setText("已学习："+datas.get(position).getLearn_count()+"/"+datas.get(position).getChapter_num());
        name.setText(datas.get(position).getName());
        shulaing.setText(datas.get(position).getPlay_num()+"");
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // Both badges start hidden. watch_set 2 shows fei2, and watch_set 1 shows fei with
        // mem_level 0, 1 and 2 mapped to vipaa, vip2 and vip3. Any other watch_set leaves both
        // hidden.
        fei.setVisibility(View.GONE);
        fei2.setVisibility(View.GONE);
        if(datas.get(position).getWatch_set()==0){
            fei.setVisibility(View.GONE);
        }
        if(datas.get(position).getWatch_set()==2){
            fei2.setVisibility(View.VISIBLE);
            fei2.setImageResource(R.mipmap.fufei);
        }

        if(datas.get(position).getWatch_set()==1){
            fei.setVisibility(View.VISIBLE);
            if(datas.get(position).getMem_level()==0){
                fei.setImageResource(R.mipmap.vipaa);
            }
            if(datas.get(position).getMem_level()==1){
                fei.setImageResource(R.mipmap.vip2);
            }
            if(datas.get(position).getMem_level()==2) {
                fei.setImageResource(R.mipmap.vip3);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview3;
    }

}
