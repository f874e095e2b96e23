/*
 * Binds one comment bean per row and attaches two new click listeners each time. Both listeners
 * capture the bound position and read the list again when tapped. The topic id kept from the
 * constructor is used only as the second extra of the reply-list screen.
 */
package com.example.Adpater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.ErjipinglunDesActivity;
import com.example.bean.LundaoDeaBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.UtilBox;
import com.example.view.HostCallback;

import java.text.ParseException;
import java.util.List;

/**
 * First-level comments of a topic: avatar, nickname, content, time, "回复" and the reply count.
 * "回复" hands the comment id to the host through HostCallback.onEvent; the reply count opens all replies
 * of the comment (id = comment, id1 = the topic given to the constructor).
 */
public class HuifuAdpater extends BaseRecycleAdapter<LundaoDeaBean.StrBean.CommentOneListBean> {
    private HostCallback hostCallback;
    /**
     * Topic id from the constructor; it is only sent on, as the id1 extra.
     */
    private String id;

    public HuifuAdpater(List<LundaoDeaBean.StrBean.CommentOneListBean> datas, Context context, String id) {
        super(datas, context);
        this.id = id;
    }

    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        TextView name = holder.getView(R.id.guanli);
        TextView msg = holder.getView(R.id.content);
        TextView time = holder.getView(R.id.guanli3);
        TextView huifu = holder.getView(R.id.huifu);
        TextView huifuShu = holder.getView(R.id.huifu_shu);
        Glide.with(context).load("" + datas.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
        name.setText(datas.get(position).getNick_name());
        msg.setText(datas.get(position).getContent());
        // create_time is a long, and joining it to "" makes the String that UtilBox.times takes.
        time.setText(UtilBox.times("" + datas.get(position).getCreate_time()));
        // The count is shown with 条回复 appended; for example, 3 becomes "3条回复".
        huifuShu.setText(datas.get(position).getComment_two_count() + "条回复");
        huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hostCallback != null) {
                    // The int id is sent as a string, and nothing happens when no callback is set.
                    hostCallback.onEvent("" + datas.get(position).getId());
                }
            }
        });
        huifuShu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are strings: the id of the tapped comment, then the topic id.
                context.startActivity(new Intent(context, ErjipinglunDesActivity.class)
                        .putExtra("id", "" + datas.get(position).getId())
                        .putExtra("id1", id));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.huifu_view;
    }
}
