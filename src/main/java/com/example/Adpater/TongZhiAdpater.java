/*
 * Shows notification entries (MsgBean.StrBean.ListBean) in msg_view rows as a title, HTML-rendered
 * content and a reformatted creation time.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.example.bean.MsgBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;

import java.text.ParseException;
import java.util.List;

public class TongZhiAdpater extends BaseRecycleAdapter<MsgBean.StrBean.ListBean> {
    public TongZhiAdpater(List<MsgBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {

       TextView title = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);
        TextView msg = holder.getView(R.id.msg);
        msg.setText(Html.fromHtml(datas.get(position).getContent()));
        title.setText(datas.get(position).getTitle());
        // create_time is parsed with the pattern yyyy-MM-dd HH:mm:ss by UtilBox.getStringToDate,
        // and the resulting date is then passed to UtilBox.format for display. The stored string
        // must follow that pattern.
        time.setText(UtilBox.format(UtilBox.getStringToDate(datas.get(position).getCreate_time(),"yyyy-MM-dd HH:mm:ss")));

    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_view;
    }

}
