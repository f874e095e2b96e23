/*
 * Binds course rows from each WdeBean entry: a rounded cover, the name, the play count, the
 * description rendered from HTML and a fee icon.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.WdeBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class PurchasedAdpater extends BaseRecycleAdapter<WdeBean.StrBean.ListBean> {
    public PurchasedAdpater(List<WdeBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(requestOptions)
                .into(img);
        TextView name=holder.getView(R.id.name);
        TextView msg=holder.getView(R.id.msg);
        TextView shulaing=holder.getView(R.id.shulaing);
        ImageView fei2=holder.getView(R.id.fei2);
        name.setText(datas.get(position).getName());
        // The empty-string prefix makes setText take the CharSequence overload even when the play
        // count is numeric.
        shulaing.setText(""+datas.get(position).getPlay_num());
        // The description's markup is rendered as styled text, as in MianfeiAdpater.
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // The fufei mipmap is set on every bind rather than left to the layout, so every row shows
        // the same fee icon whatever its entry.
        fei2.setImageResource(R.mipmap.fufei);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview2;
    }
}
