/*
 * Binds collected-course rows with a rounded cover, name, play count, HTML description and a
 * select mark. Selection state lives in each bean's ty1 and ty2 strings rather than in the
 * adapter. So a tap that flips ty2 changes the same list the host holds, and the host can read the
 * chosen rows back after onEvent fires.
 */
package com.example.Adpater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.ShcangBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;
import com.example.view.HostCallback;

import java.text.ParseException;
import java.util.List;

/**
 * Collected course row. ty1 "1" shows the select mark (select mode), ty2 "1" marks the row chosen;
 * in select mode a tap toggles ty2 and tells the host through hostCallback instead of opening the course.
 */
public class CollectionAdpater extends BaseRecycleAdapter<ShcangBean.StrBean.ListBean> {
    public HostCallback hostCallback;

    public CollectionAdpater(List<ShcangBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        ImageView xuan = holder.getView(R.id.xuan_tiem);
        TextView name = holder.getView(R.id.name);
        TextView msg = holder.getView(R.id.msg);
        TextView shulaing = holder.getView(R.id.shulaing);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context, 5));
        Glide.with(context)
                .load(datas.get(position).getCover_url())
                .apply(requestOptions)
                .into(img);
        name.setText(datas.get(position).getName());
        // Joining with "" turns the int count into text; an int passed alone to setText would be
        // taken as a string resource id.
        shulaing.setText("" + datas.get(position).getPlay_num());
        msg.setText(Html.fromHtml(datas.get(position).getDescription()));
        // Any ty1 other than "1", null included, hides the mark and returns early, so this bind
        // attaches no click listener.
        if (!"1".equals(datas.get(position).getTy1())) {
            //不显示选择
            xuan.setVisibility(View.GONE);
            return;
        }
        //显示选择
        xuan.setVisibility(View.VISIBLE);
        xuan.setSelected("1".equals(datas.get(position).getTy2()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShcangBean.StrBean.ListBean bean = datas.get(position);
                // Toggles ty2: "1" becomes "0", and anything else, null included, becomes "1".
                bean.setTy2("1".equals(bean.getTy2()) ? "0" : "1");
                // Redraws every row so the mark follows the new ty2. onEvent then carries an empty
                // string, so the host learns only that the selection changed, not which row
                // changed.
                notifyDataSetChanged();
                if (hostCallback != null) {
                    hostCallback.onEvent("");
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_collection_view;
    }
}
