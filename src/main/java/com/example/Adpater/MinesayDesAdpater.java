/*
 * Binds course rows from the MineListBean entry at the bound position: a rounded cover, the play
 * count, the name, the student count, the update date and the Android price. Each text puts a
 * fixed Chinese label or a currency sign in front of the raw bean value.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MineListBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class MinesayDesAdpater extends BaseRecycleAdapter<MineListBean.StrBean.ListBean> {
    public MinesayDesAdpater(List<MineListBean.StrBean.ListBean> datas, Context context) {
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
        TextView bofanglaing=holder.getView(R.id.bofanglaing);
        TextView name=holder.getView(R.id.name);
        TextView renshu=holder.getView(R.id.renshu);
        TextView time=holder.getView(R.id.time);
        TextView jiage=holder.getView(R.id.jiage);
        bofanglaing.setText(""+datas.get(position).getPlay_num());
        name.setText(datas.get(position).getName());
        renshu.setText("学员人数："+datas.get(position).getWatch_set());
        // substring(0,10) keeps only the first ten characters of the update time. The value must
        // have at least ten characters, or the bind throws StringIndexOutOfBoundsException; a null
        // update time throws NullPointerException.
        time.setText("更新日期："+datas.get(position).getUpdate_time().substring(0,10));
        jiage.setText("￥"+datas.get(position).getAndroid_money());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_des_adview2;
    }
}
