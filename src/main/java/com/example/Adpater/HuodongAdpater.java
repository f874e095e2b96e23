/*
 * Binds one row per bean. Glide loads cover_url centre-cropped with rounded corners, and the title
 * and create_time go into text views. Here create_time is already a String, so it is shown exactly
 * as received, unlike the comment adapters, which format a long.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.AssocionBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

/**
 * Row of the association's notice, news, activity and dynamics lists: cover, title and time.
 */
public class HuodongAdpater extends BaseRecycleAdapter<AssocionBean.StrBean.ListBean> {

    public HuodongAdpater(List<AssocionBean.StrBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);

        // The options are rebuilt on each bind; the crop runs before the corner rounding of 5.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(options)
                .into(img);

        name.setText(datas.get(position).getTitle());
        // No formatting is done here; an empty or null time shows blank.
        time.setText(datas.get(position).getCreate_time());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_huodong_view;
    }
}
