/*
 * Binds each reply entry to a row. Glide loads the author's avatar with a circular crop, and the
 * content, nickname and creation time go into text views. bindData reads only the entry at the
 * bound position from the inherited datas list, so each row depends on nothing but its own item.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.PingjiaBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class KeHuifuAdpater extends BaseRecycleAdapter<PingjiaBean.StrBean.ListBean> {
    public KeHuifuAdpater(List<PingjiaBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        TextView name=holder.getView(R.id.guanli);
        TextView msg=holder.getView(R.id.content);
        TextView time=holder.getView(R.id.guanli3);
        // 加载圆形图片
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren);
        // getUser_info() is dereferenced here and again for the nickname, so every entry needs
        // non-null user info. If the avatar fails to load, the moren mipmap is shown instead.
        Glide.with(context).load(datas.get(position).getUser_info().getAvatar()).apply(requestOptions).into(img);
        LinearLayout huifu=holder.getView(R.id.huifu);
        msg.setText(datas.get(position).getContent());
        name.setText(datas.get(position).getUser_info().getNick_name());
        time.setText(datas.get(position).getCreate_time());
    }

    @Override
    public int getLayoutId() {
        return R.layout.huifu_view3;
    }
}
