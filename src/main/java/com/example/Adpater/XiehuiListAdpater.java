/*
 * Fills one row per entry of the XiehuiBean list. Each row shows a cover image, the entry's name
 * and its HTML content as styled text. bindData takes the entry at the given position from the
 * inherited datas list. It loads the cover through Glide with center-crop and a
 * GlideRoundTransform, the same image setup as TuijiantwoAdpater.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.XiehuiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class XiehuiListAdpater extends BaseRecycleAdapter<XiehuiBean.StrBean.ListBean> {

    public XiehuiListAdpater(List<XiehuiBean.StrBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        ImageView img=holder.getView(R.id.img);
        TextView name=holder.getView(R.id.name);
        TextView contentt=holder.getView(R.id.neirong);

        // The options are rebuilt on each bind and carry the same crop and rounding as the course
        // list.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(options)
                .into(img);


        name.setText(datas.get(position).getName());
        // Html.fromHtml converts the markup in content into styled text, so tags are rendered
        // rather than shown literally.
        contentt.setText(Html.fromHtml(datas.get(position).getContent()));





    }

    @Override
    public int getLayoutId() {
        // The ids img, name and neirong read in bindData must exist in this layout.
        return R.layout.adpater_xiehuiliat_view;
    }
}
