/*
 * Binds MemCourseBean entries into fragment_home_adview rows with a rounded, centre-cropped cover,
 * the name, the play count and a member-level icon.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.HomeListBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijianAdpater extends BaseRecycleAdapter<HomeListBean.StrBean.MemCourseBean> {
    public TuijianAdpater(List<HomeListBean.StrBean.MemCourseBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        ImageView vip=holder.getView(R.id.vip);
        TextView name=holder.getView(R.id.name);
        TextView cishu=holder.getView(R.id.cishu);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        name.setText(datas.get(position).getName());
        // Concatenating with "" makes the play count text, so setText never treats it as a
        // resource id.
        cishu.setText(datas.get(position).getPlay_num()+"");

        // There is no watch_set check here, and this method never changes vip's visibility.
        // mem_level 0, 1 and 2 map to vipaa, vip2 and vip3, and any other level keeps the image
        // already in the view.
        if(datas.get(position).getMem_level()==0){
            vip.setImageResource(R.mipmap.vipaa);
        }
        if(datas.get(position).getMem_level()==1){
            vip.setImageResource(R.mipmap.vip2);
        }
        if(datas.get(position).getMem_level()==2) {
            vip.setImageResource(R.mipmap.vip3);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview;
    }

}
