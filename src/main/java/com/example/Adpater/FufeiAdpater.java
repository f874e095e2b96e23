/*
 * Binds paid-course rows: a rounded cover, name, HTML description, play count and price. The badge
 * views are set the same way on every row. Of the layout's two badge views, fei is hidden and fei2
 * carries the paid icon.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.Fu;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

/**
 * Paid-course row: the adpater_fufei_view row of MianfeiAdpater with the paid badge and the price
 * shown.
 */
public class FufeiAdpater extends BaseRecycleAdapter<Fu.StrBean.ListBean> {
    public FufeiAdpater(List<Fu.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        ImageView fei = holder.getView(R.id.fei);
        ImageView fei2 = holder.getView(R.id.fei2);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        TextView jiage = holder.getView(R.id.jiage);
        TextView shuliang = holder.getView(R.id.shuliang);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(requestOptions)
                .into(img);
        name.setText(datas.get(position).getName());
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        shuliang.setText("" + datas.get(position).getPlay_num());
        // The android_money string is shown after the yen sign exactly as sent, with no number
        // formatting; "19.9" appears as ￥19.9.
        jiage.setText("￥" + datas.get(position).getAndroid_money());
        // 付费专区只有付费课程：显示付费角标和价格，不显示会员角标
        fei.setVisibility(View.GONE);
        // Visibility is set on every bind rather than left to the layout, so a recycled row never
        // keeps another row's badge state.
        fei2.setVisibility(View.VISIBLE);
        fei2.setImageResource(R.mipmap.fufei);
        jiage.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fufei_view;
    }
}
