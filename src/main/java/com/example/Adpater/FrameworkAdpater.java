/*
 * Binds organisation member rows from the bean at each position. Glide loads the avatar cropped to
 * a circle, and the nickname and post go into their two text views.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.JiaBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

/**
 * Row of the association's organisation: circular avatar, name and post.
 */
public class FrameworkAdpater extends BaseRecycleAdapter<JiaBean.StrBean.ListBean> {
    public FrameworkAdpater(List<JiaBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        // The moren image is shown whenever the avatar load fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren);
        Glide.with(context)
                .load("" + datas.get(position).getAvatar())
                .apply(requestOptions)
                .into(img);
        TextView mingzi = holder.getView(R.id.mingzi);
        mingzi.setText(datas.get(position).getNick_name());
        TextView zhiwu = holder.getView(R.id.zhiwu);
        zhiwu.setText(datas.get(position).getPosition());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_framework_view;
    }
}
