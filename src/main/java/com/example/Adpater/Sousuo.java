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

/**
 * Binds search results: cover, name, HTML description, play count, price, and at most one badge,
 * which watch_set picks.
 */
public class Sousuo extends BaseRecycleAdapter<SeacherBean.StrBean.CourseDataBean> {
    public Sousuo(List<SeacherBean.StrBean.CourseDataBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseRecycleAdapter<SeacherBean.StrBean.CourseDataBean>.BaseViewHolder holder, int position) throws ParseException {
        ImageView imageView=holder.getView(R.id.img);
        ImageView imageView1=holder.getView(R.id.fei);
        ImageView imageView2=holder.getView(R.id.fei2);

        TextView textView=holder.getView(R.id.name);
        TextView textView1=holder.getView(R.id.msg);
        TextView textView2=holder.getView(R.id.jiage);
        TextView textView3=holder.getView(R.id.shuliang);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(imageView);
        textView.setText(datas.get(position).getName());
        // The price text is always set, but it only becomes visible when watch_set is 2.
        textView2.setText("￥"+datas.get(position).getAndroid_money());
        textView1.setText(Html.fromHtml(datas.get(position).getDescription()));
        textView3.setText(datas.get(position).getPlay_num()+"");
        // The price and both badges start hidden because recycled rows keep the last state. Each
        // branch below re-enables only what applies.
        textView2.setVisibility(View.GONE);
        imageView1.setVisibility(View.GONE);//会员
        imageView2.setVisibility(View.GONE);
        if(datas.get(position).getWatch_set()==0){
            textView2.setVisibility(View.GONE);
            imageView1.setVisibility(View.GONE);
        }
        if(datas.get(position).getWatch_set()==2){
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(R.mipmap.fufei);
            textView2.setVisibility(View.VISIBLE);
        }
        // watch_set 1 shows the member badge without a price. mem_level 0 to 2 picks the image;
        // other levels keep the recycled image.
        if(datas.get(position).getWatch_set()==1){
            textView2.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
            if(datas.get(position).getMem_level()==0){
                imageView1.setImageResource(R.mipmap.vipaa);
            }
            if(datas.get(position).getMem_level()==1){
                imageView1.setImageResource(R.mipmap.vip2);
            }
            if(datas.get(position).getMem_level()==2) {
                imageView1.setImageResource(R.mipmap.vip3);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fufei_view;
    }

}
