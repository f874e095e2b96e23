/*
 * Binds each Guhuanbean.StrBean.ListBean entry to a row inflated from fragment_home_adview2. Each
 * row shows a cover loaded by Glide, the name, the play count and an HTML-rendered description.
 * The base adapter supplies the datas list, the context and the holder's view lookup, and bindData
 * picks which badge view to show from the entry's watch_set and mem_level.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Guhuanbean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class PurchasedAdpater2 extends  BaseRecycleAdapter<Guhuanbean.StrBean.ListBean> {
    public PurchasedAdpater2(List<Guhuanbean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        // Centre-crop runs first, then GlideRoundTransform(context, 5) is applied to the cropped
        // result.
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        TextView name=holder.getView(R.id.name);
        TextView msg=holder.getView(R.id.msg);
        TextView shulaing=holder.getView(R.id.shulaing);
        ImageView fei=holder.getView(R.id.fei);
        ImageView fei2=holder.getView(R.id.fei2);
        name.setText(datas.get(position).getName());
        // The empty-string concatenation makes the value a String, so setText shows it as text
        // instead of reading an int as a string resource id.
        shulaing.setText(datas.get(position).getPlay_num()+"");
        // The description is parsed as HTML, so its tags become styled text instead of showing up
        // literally.
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // Both badges start hidden on every bind. Only watch_set 2 shows fei2 and only watch_set 1
        // shows fei, so 0 or any other value leaves both hidden.
        fei.setVisibility(View.GONE);
        fei2.setVisibility(View.GONE);
        if(datas.get(position).getWatch_set()==0){
            fei.setVisibility(View.GONE);
        }
        if(datas.get(position).getWatch_set()==2){
            fei2.setVisibility(View.VISIBLE);
            fei2.setImageResource(R.mipmap.fufei);
        }

       // For watch_set 1, mem_level 0, 1 and 2 select vipaa, vip2 and vip3. Any other level keeps
       // whatever image fei already had.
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
        return R.layout.fragment_home_adview2;
    }
}
