/*
 * Binds JifuBean.StrBean.ListBean entries into fragment_home_adview5 rows with a rounded,
 * centre-cropped cover, the entry's name and its points value.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.JifuBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijianthressAdpater extends BaseRecycleAdapter<JifuBean.StrBean.ListBean> {
    public TuijianthressAdpater(List<JifuBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        // The entry name is written into the view with id tea_nam and the points into jifen.
        TextView name=holder.getView(R.id.tea_nam);
        TextView jifen=holder.getView(R.id.jifen);
        name.setText(datas.get(position).getName());
        // points is turned into text by concatenation, so setText never takes it as a resource id.
        jifen.setText(datas.get(position).getPoints()+"");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview5;
    }

}
