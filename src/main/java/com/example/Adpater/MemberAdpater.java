/*
 * Shows each member as a round avatar and a nickname, both read from the XiehuiyaunBean entry at
 * the bound position. The avatar uses the same circle-crop options with the moren fallback as the
 * reply rows.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.XiehuiyaunBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MemberAdpater extends BaseRecycleAdapter<XiehuiyaunBean.StrBean.ListBean> {
    public MemberAdpater(List<XiehuiyaunBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren);
        Glide.with(context)
                .load(""+datas.get(position).getAvatar())
                .apply(requestOptions)
                .into(img);
        TextView mingzi=holder.getView(R.id.mingzi);
        mingzi.setText(datas.get(position).getNick_name());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_meber_view;
    }
}
