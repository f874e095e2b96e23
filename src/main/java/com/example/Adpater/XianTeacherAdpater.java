/*
 * Shows master entries as rows with a circular avatar and a name. bindData reads the entry at the
 * given position from the inherited datas list and hands the avatar to Glide with a CircleCrop
 * transform. The row layout comes from getLayoutId, and XianTeacherAdpater5 uses the same layout.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.XainBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater  extends BaseRecycleAdapter<XainBean.StrBean.MasterListBean> {

    public XianTeacherAdpater(List<XainBean.StrBean.MasterListBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView imageView = holder.getView(R.id.xian_img);
        TextView name = holder.getView(R.id.name);


        // Concatenating with "" turns a null avatar into the text "null", so Glide gets a String
        // rather than null.
        Glide.with(context)
                .load("" + datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
        name.setText(datas.get(position).getName());

    }

    @Override
    public int getLayoutId() {
        // This layout must provide the xian_img and name views used in bindData.
        return R.layout.adpater_xiante_view;
    }
}
