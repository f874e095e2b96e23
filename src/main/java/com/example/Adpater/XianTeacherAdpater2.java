/*
 * Binds past-activity entries to rows that show a cover image, a numbered title and a start time.
 * The cover is loaded by Glide with no transform. The title line joins the period and title, so
 * period 3 with title "A" shows 第3期A.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bean.XainBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater2  extends BaseRecycleAdapter<XainBean.StrBean.PastActivityBean> {

    public XianTeacherAdpater2(List<XainBean.StrBean.PastActivityBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView image=holder.getView(R.id.zhuimg);
        Glide.with(context).load(""+datas.get(position).getCover_url()).into(image);
        TextView name=holder.getView(R.id.name);
        TextView time=holder.getView(R.id.time);
        name.setText("第"+datas.get(position).getPeriod()+"期"+datas.get(position).getTitle());
        // start_time is appended exactly as the bean returns it, with no date formatting.
        time.setText("活动时间："+datas.get(position).getStart_time());


    }

    @Override
    public int getLayoutId() {
        // This is the same row layout as in XianTeacherAdpater3, so it must contain zhuimg, name
        // and time.
        return R.layout.adpater_xiante_view2;
    }
}
