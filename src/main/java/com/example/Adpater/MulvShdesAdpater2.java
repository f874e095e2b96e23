/*
 * Binds MvluYinBeana chapter rows into the shared adpater_mulv_view layout: a rank number, the
 * chapter name, the duration and the play count, each from the entry at the bound position.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.TextView;

import com.example.bean.MvluYinBeana;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MulvShdesAdpater2 extends BaseRecycleAdapter<MvluYinBeana.StrBean.ChapterListBean> {
    public MulvShdesAdpater2(List<MvluYinBeana.StrBean.ChapterListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseRecycleAdapter<MvluYinBeana.StrBean.ChapterListBean>.BaseViewHolder holder, int position) throws ParseException {
        TextView paiming=holder.getView(R.id.paiming_view);
        TextView name=holder.getView(R.id.name);
        TextView bofanglaing=holder.getView(R.id.bofanglaing);
        TextView shichang=holder.getView(R.id.shichang);
        paiming.setText(datas.get(position).getName());
        shichang.setText("时长："+datas.get(position).getDuration());
        // The play count follows its label unchanged, so a null value shows as null.
        bofanglaing.setText("播放量："+datas.get(position).getPlay_num());
        // The rank is derived from position alone. The first row (position 0) shows 1, whatever
        // the chapter data holds.
        paiming.setText(""+ (position+1));
        name.setText(datas.get(position).getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_mulv_view;
    }
}
