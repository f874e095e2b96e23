/*
 * Shows HuiyuanBean price options as cards in adpater_startmember_view. When an entry's type
 * string is "1", the card gets white text on the xuanzhong background. When it is "0", the card
 * gets bank_bg01 text on mony_unselect. The row position sets the card's label.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bean.HuiyuanBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class StartMemBerAdpater extends  BaseRecycleAdapter<HuiyuanBean>{
    public StartMemBerAdpater(List<HuiyuanBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        LinearLayout linearLayout = holder.getView(R.id.money_lin);
        TextView yearItem = holder.getView(R.id.year_item);
        TextView moneyItem = holder.getView(R.id.money_item);
        // yearItem gets bank_bg01 before the checks, so a type other than "0" or "1" still colours
        // the year text. In that case the money text colour and the background stay unchanged.
        yearItem.setTextColor(context.getResources().getColor(R.color.bank_bg01));
        // getType() must not be null here, because equals is called on its result.
        if(datas.get(position).getType().equals("0")){
            moneyItem.setTextColor(context.getResources().getColor(R.color.bank_bg01));
            yearItem.setTextColor(context.getResources().getColor(R.color.bank_bg01));
            linearLayout.setBackgroundResource(R.drawable.mony_unselect);
        }else if(datas.get(position).getType().equals("1")){
            moneyItem.setTextColor(context.getResources().getColor(R.color.white));
            yearItem.setTextColor(context.getResources().getColor(R.color.white));
            linearLayout.setBackgroundResource(R.mipmap.xuanzhong);
        }

        // The amount gets a leading space and a trailing 元.
        moneyItem.setText(" "+datas.get(position).getHuiyuuan()+"元");
        // Only positions 0, 1 and 2 get a label: 月卡, 季卡 and 年卡 (month, quarter and year cards).
        // Later positions keep whatever label text the view already had.
        if(position==0){
            yearItem.setText("月卡");
        }
        if(position==1){
            yearItem.setText("季卡");
        }
        if(position==2){
            yearItem.setText("年卡");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_startmember_view;
    }
}
