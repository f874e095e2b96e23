/*
 * Shows each Zhubean.StrBean.ListBean in adpater_register_view as a phone number and its creation
 * time, formatted by UtilBox.times.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.Zhubean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;

import java.text.ParseException;
import java.util.List;

public class RegisterAdpater extends BaseRecycleAdapter<Zhubean.StrBean.ListBean> {
    public RegisterAdpater(List<Zhubean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

        // The view with id name receives the phone number and the view with id phone receives the
        // time; the local variable names follow the content, not the ids.
        TextView phone = holder.getView(R.id.name);

        TextView time = holder.getView(R.id.phone);

        phone.setText(datas.get(position).getPhone());
        // create_time is made into a String before UtilBox.times formats it.
        time.setText(UtilBox.times(datas.get(position).getCreate_time()+""));

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_register_view;
    }

}
