/*
 * Lists point changes from each JiFlistBean entry: its hash_table text, its creation time and a
 * signed, colored point amount.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.JiFlistBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class PointsDesAdpater extends BaseRecycleAdapter<JiFlistBean.StrBean.ListBean>{
    public PointsDesAdpater(List<JiFlistBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView riqi=holder.getView(R.id.riqi);
        riqi.setText(datas.get(position).getCreate_time());
        TextView jifend=holder.getView(R.id.jia);
        name.setText(datas.get(position).getHash_table());
        // Type 0 shows "+ " in the lan color, and type 1 shows "- " in lan2; for example, type 1
        // with point 20 shows "- 20". Any other type sets neither text nor color, so the recycled
        // view keeps what it held.
        if(datas.get(position).getType()==0){
        jifend.setText("+ "+datas.get(position).getPoint());
        jifend.setTextColor(context.getResources().getColor(R.color.lan));
        }
        if(datas.get(position).getType()==1){
            jifend.setText("- "+datas.get(position).getPoint());
            jifend.setTextColor(context.getResources().getColor(R.color.lan2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_points_view;
    }
}
