/*
 * Renders free-course rows from each MianFeiBean entry: a rounded cover, the name, the description
 * as HTML and the play count. The row layout also holds a fee icon and a price text, and bindData
 * hides both.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MianFeiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class MianfeiAdpater extends BaseRecycleAdapter<MianFeiBean.StrBean.ListBean> {
    public MianfeiAdpater(List<MianFeiBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        ImageView fei=holder.getView(R.id.fei);
        TextView name=holder.getView(R.id.name);
        TextView msg=holder.getView(R.id.msg);
        TextView jiage=holder.getView(R.id.jiage);
        TextView shuliang=holder.getView(R.id.shuliang);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(requestOptions)
                .into(img);
        name.setText(datas.get(position).getName());
        // Html.fromHtml turns markup in the description into styled text, so tags render as
        // formatting instead of showing literally.
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // The concatenation makes sure setText receives a CharSequence; a bare int would pick the
        // resource-id overload instead.
        shuliang.setText(""+datas.get(position).getPlay_num());
        // GONE, unlike INVISIBLE, also removes the space these two views would take in the row.
        fei.setVisibility(View.GONE);
        jiage.setVisibility(View.GONE);
    }



    @Override
    public int getLayoutId() {
        return R.layout.adpater_fufei_view;
    }
}
