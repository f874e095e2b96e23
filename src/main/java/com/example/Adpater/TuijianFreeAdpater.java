/*
 * Binds FreeCourseBean entries into fragment_home_feeview rows with a cover, the name, the play
 * count and an HTML description.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bean.HomeListBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class TuijianFreeAdpater extends BaseRecycleAdapter<HomeListBean.StrBean.FreeCourseBean> {
    public TuijianFreeAdpater(List<HomeListBean.StrBean.FreeCourseBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        // The cover is loaded without RequestOptions, so no centre crop or GlideRoundTransform is
        // applied, unlike the other course rows.
        Glide.with(context).load(datas.get(position).getCover_url()).into(img);
        TextView name=holder.getView(R.id.name);
        TextView cishu=holder.getView(R.id.cishu);
        TextView msg=holder.getView(R.id.msg);
        name.setText(datas.get(position).getName());
        // The play count is concatenated with "" so it is set as text rather than as a resource
        // id.
        cishu.setText(datas.get(position).getPlay_num()+"");
        // Html.fromHtml turns tags in the description into styled text, so the markup is not shown
        // literally.
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_feeview;
    }

}
