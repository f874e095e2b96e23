/*
 * Shows each category name in a single text view and colors it by the category's type string.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.MinhiiDesBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MingsayHoAdpater extends BaseRecycleAdapter<MinhiiDesBean.StrBean.CategoryBean> {
    public MingsayHoAdpater(List<MinhiiDesBean.StrBean.CategoryBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView zhiszi=holder.getView(R.id.item_zixun);
        // Type "0" gets text_color and "1" gets colorPrimaryDark. Any other value leaves whatever
        // color the recycled view last had, and a null type throws NullPointerException at equals.
        if(datas.get(position).getType().equals("0")){
            zhiszi.setTextColor(context.getResources().getColor(R.color.text_color));
        }else if(datas.get(position).getType().equals("1")){
            zhiszi.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
        zhiszi.setText(datas.get(position).getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minesayho_feeview;
    }
}
