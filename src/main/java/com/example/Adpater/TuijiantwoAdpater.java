/*
 * Fills one list row per course entry from the inherited datas list. bindData loads the entry's
 * cover into img through Glide with center-crop plus a GlideRoundTransform, then shows the name,
 * the play count and the description rendered from HTML. It also picks a badge icon from the
 * entry's membership level. The view ids it looks up must exist in the layout named by
 * getLayoutId.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.HomeFenleiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijiantwoAdpater  extends BaseRecycleAdapter<HomeFenleiBean.StrBean.CourseBean> {
    public TuijiantwoAdpater(List<HomeFenleiBean.StrBean.CourseBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView imageView = holder.getView(R.id.img);
        // The options are built again on every bind, so each row gets its own request settings.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(options)
                .into(imageView);

        TextView name=holder.getView(R.id.name);
        TextView ms=holder.getView(R.id.msg);
        TextView shuli=holder.getView(R.id.shulaing);
        ImageView fei=holder.getView(R.id.fei);
        name.setText(datas.get(position).getName());
        // The play count is turned into a String before display.
        shuli.setText(datas.get(position).getPlay_num()+"");
        // Html.fromHtml renders any markup tags in the description as styled text instead of
        // showing them literally.
        ms.setText(Html.fromHtml(datas.get(position).getDescription()));
        // membership level decides which badge icon is shown
        if (datas.get(position).getMem_level()==0){
            // Each of the levels 0, 1 and 2 maps to its own mipmap. Any other value matches none
            // of the three checks and leaves fei's current image untouched.
            fei.setImageResource(R.mipmap.vipaa);
        }
        if (datas.get(position).getMem_level()==1){
            fei.setImageResource(R.mipmap.vip2);
        }
        if (datas.get(position).getMem_level()==2){
            fei.setImageResource(R.mipmap.vip3);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain img, name, msg, shulaing and fei, or the lookups in bindData
        // fail.
        return R.layout.fragment_home_adview2;
    }
}
