/*
 * Fills each activity row with a cover image, a title and a start time from the matching
 * HuodongBean entry. The cover goes through Glide with a center crop and GlideRoundTransform, and
 * the start time follows a fixed Chinese label.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.HuodongBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class MeactivityAdpater extends BaseRecycleAdapter<HuodongBean.StrBean.ListBean> {
    public MeactivityAdpater(List<HuodongBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        TextView name=holder.getView(R.id.name);
        TextView time=holder.getView(R.id.time);
        // The rounded-cover options are rebuilt on every bind. MianfeiAdpater, MinesayDesAdpater
        // and PurchasedAdpater use the same chain.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(requestOptions)
                .into(img);
        name.setText(datas.get(position).getTitle());
        // The start time is appended unchanged after the label, so a null value shows as the text
        // null.
        time.setText("活动时间："+datas.get(position).getStart_time());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meactivity_view;
    }
}
