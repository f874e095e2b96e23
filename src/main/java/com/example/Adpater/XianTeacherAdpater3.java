/*
 * Binds WangqiBean list entries the same way XianTeacherAdpater2 binds past activities. Each row
 * gets the cover image loaded plainly by Glide, a title line such as 第5期B for period 5 and title
 * "B", and the raw start time after the 活动时间： prefix.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.bean.WangqiBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class XianTeacherAdpater3 extends BaseRecycleAdapter<WangqiBean.StrBean.ListBean> {

    public XianTeacherAdpater3(List<WangqiBean.StrBean.ListBean> list, Context context) {
        super(list, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView image=holder.getView(R.id.zhuimg);
        // As in the other adapters, "" + a null cover_url gives the string "null" rather than
        // null.
        Glide.with(context).load(""+datas.get(position).getCover_url()).into(image);
        TextView name=holder.getView(R.id.name);
        TextView time=holder.getView(R.id.time);
        name.setText("第"+datas.get(position).getPeriod()+"期"+datas.get(position).getTitle());
        time.setText("活动时间："+datas.get(position).getStart_time());
    }

    @Override
    public int getLayoutId() {
        // This layout is shared with XianTeacherAdpater2, so changing its views affects both
        // lists.
        return R.layout.adpater_xiante_view2;
    }


}
