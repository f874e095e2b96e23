/*
 * Binds reply rows under one comment from each CommentTwoListBean. The avatar is cropped to a
 * circle, with moren as its failure image. The long timestamp is turned into text by
 * UtilBox.times.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.AllsaysBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;

import java.text.ParseException;
import java.util.List;

/**
 * Replies to one comment, one per row of huifu_view3: avatar, nickname, content and time.
 */
public class HuifuAdpater3 extends BaseRecycleAdapter<AllsaysBean.StrBean.CommentTwoListBean> {
    public HuifuAdpater3(List<AllsaysBean.StrBean.CommentTwoListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.guanli);
        TextView msg = holder.getView(R.id.content);
        TextView time = holder.getView(R.id.guanli3);
        // The "" prefix hands Glide a String model even when avatar is null, so a missing avatar
        // ends on the error image.
        Glide.with(context).load("" + datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
        name.setText(datas.get(position).getNick_name());
        msg.setText(datas.get(position).getContent());
        // UtilBox.times takes a String, so the long create_time is joined to "" first.
        time.setText(UtilBox.times("" + datas.get(position).getCreate_time()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.huifu_view3;
    }
}
