/*
 * Binds course chapter rows from each kechengBean ChapterListBean: a 1-based rank, the chapter
 * name, a labelled duration and a labelled play count.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.kechengBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MulvAdpater extends BaseRecycleAdapter<kechengBean.StrBean.ChapterListBean> {
    public MulvAdpater(List<kechengBean.StrBean.ChapterListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseRecycleAdapter<kechengBean.StrBean.ChapterListBean>.BaseViewHolder holder, int position) throws ParseException {
        TextView paiming=holder.getView(R.id.paiming_view);
        TextView name=holder.getView(R.id.name);
        TextView bofanglaing=holder.getView(R.id.bofanglaing);
        TextView shichang=holder.getView(R.id.shichang);
        name.setText(datas.get(position).getName());
        shichang.setText("时长："+datas.get(position).getDuration());
        bofanglaing.setText("播放量："+datas.get(position).getPlay_num());
        // The rank comes from the adapter position, not from the data. Position 0 shows "1" and
        // position 4 shows "5", so reordering the list renumbers the rows.
        paiming.setText(""+ (position+1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_mulv_view;
    }
}
