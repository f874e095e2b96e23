/*
 * Shows each fufei list entry as a phone number and a creation time, copied straight from the
 * bean.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.fufei;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class PayAdpater extends BaseRecycleAdapter<fufei.StrBean.ListBean> {
    public PayAdpater(List<fufei.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView time=holder.getView(R.id.time);
        // Both values go to setText unformatted, so the bean's strings are shown exactly as
        // received.
        name.setText(datas.get(position).getPhone());
        time.setText(datas.get(position).getCreate_time());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_pay_view;
    }
}
