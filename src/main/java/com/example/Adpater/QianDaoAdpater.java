/*
 * Inflates adpater_qiandao_view for each String in the list and binds no data, so every row shows
 * only the layout's own static content.
 */
package com.example.Adpater;

import android.content.Context;

import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class QianDaoAdpater extends BaseRecycleAdapter<String> {
    public QianDaoAdpater(List<String> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_qiandao_view;
    }

}
