/*
 * Shows MeHuodongBean master entries as rows with a circular avatar and a name. This is the same
 * binding as XianTeacherAdpater, but over a different bean type. bindData reads the entry at the
 * given position from the inherited datas list. Glide applies a CircleCrop bitmap transform to the
 * avatar before placing it in xian_img.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MeHuodongBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater5  extends BaseRecycleAdapter<MeHuodongBean.StrBean.MasterListBean> {

    public XianTeacherAdpater5(List<MeHuodongBean.StrBean.MasterListBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView imageView = holder.getView(R.id.xian_img);
        TextView name = holder.getView(R.id.name);


        // Prefixing "" turns a null avatar into the literal string "null" before it is passed to
        // Glide.
        Glide.with(context)
                .load("" + datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
        name.setText(datas.get(position).getName());

    }

    @Override
    public int getLayoutId() {
        // The layout is shared with XianTeacherAdpater and must contain xian_img and name.
        return R.layout.adpater_xiante_view;
    }
}
