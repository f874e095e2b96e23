package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.FsansBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

/**
 * Row of my fan groups: the master's circular avatar and name. FansActivity shows it in a
 * SwipeRecyclerView, which wraps each row in its swipe menu layout, so views are only looked up
 * through holder.getView.
 */
public class FansAdpater extends BaseRecycleAdapter<FsansBean.StrBean.ListBean> {
    public FansAdpater(List<FsansBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren);
        Glide.with(context)
                .load("" + datas.get(position).getAvatar())
                .apply(requestOptions)
                .into(img);
        TextView name = holder.getView(R.id.name);
        name.setText(datas.get(position).getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_fans_view;
    }
}
