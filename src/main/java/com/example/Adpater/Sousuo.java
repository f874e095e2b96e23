/*
 * Binds search-result entries (SeacherBean.StrBean.CourseDataBean) into adpater_fufei_view rows: a
 * rounded cover, the name, an HTML description, the play count, a price label and two badges. The
 * price and both badges are first reset to hidden. The entry's watch_set then re-enables some of
 * them, and mem_level picks the member icon.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.SeacherBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class Sousuo extends BaseRecycleAdapter<SeacherBean.StrBean.CourseDataBean> {
    public Sousuo(List<SeacherBean.StrBean.CourseDataBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseRecycleAdapter<SeacherBean.StrBean.CourseDataBean>.BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        ImageView fei=holder.getView(R.id.fei);
        ImageView fei2=holder.getView(R.id.fei2);

        TextView name=holder.getView(R.id.name);
        TextView msg=holder.getView(R.id.msg);
        TextView jiage=holder.getView(R.id.jiage);
        TextView shuliang=holder.getView(R.id.shuliang);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        name.setText(datas.get(position).getName());
        // The price text is always filled, prefixed with the yuan sign, even though it is only
        // made visible when watch_set is 2.
        jiage.setText("￥"+datas.get(position).getAndroid_money());
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        shuliang.setText(datas.get(position).getPlay_num()+"");
        // All three start hidden. watch_set 2 shows fei2 and the price, and watch_set 1 shows fei
        // with a level icon. A value of 0, or any other value, leaves all three hidden.
        jiage.setVisibility(View.GONE);
        fei.setVisibility(View.GONE);//会员
        fei2.setVisibility(View.GONE);
        if(datas.get(position).getWatch_set()==0){
            jiage.setVisibility(View.GONE);
            fei.setVisibility(View.GONE);
        }
        if(datas.get(position).getWatch_set()==2){
            fei2.setVisibility(View.VISIBLE);
            fei2.setImageResource(R.mipmap.fufei);
            jiage.setVisibility(View.VISIBLE);
        }
        // mem_level 0, 1 and 2 select vipaa, vip2 and vip3. Other levels leave fei's current image
        // in place.
        if(datas.get(position).getWatch_set()==1){
            jiage.setVisibility(View.GONE);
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
        return R.layout.adpater_fufei_view;
    }

}
