/*
 * Binds a list of topic entries to RecyclerView rows that show an avatar, an image grid, an HTML
 * title, a formatted time, a nick name, and like, dislike and reply counts. The list passed to
 * setList is shared: row taps and network callbacks change its beans in place, then redraw every
 * row with notifyDataSetChanged. A row whose xuan is "1" acts as a single-choice picker, and any
 * other row opens LunDesActivity for its id. The like and dislike buttons send either a vote
 * request or a cancel request, chosen by the three-way is_type value. A successful reply updates
 * is_type and the matching count locally.
 */
package com.example.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.activity.LoginActivity;
import com.example.activity.LunDesActivity;
import com.example.bean.AllBean;
import com.example.bean.MineHuatiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineGridTest3Adapter extends RecyclerView.Adapter<NineGridTest3Adapter.ViewHolder>{

    /**
     * Used for inflation, image loading, toasts and starting activities. Activities are started
     * without a new-task flag, which an Activity context allows.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, and its beans are changed here by the selection, vote and
     * cancel handlers. It is null until setList is called, and the item count is 0 until then.
     */
    private List<MineHuatiBean.StrBean.ListBean> mList;
    protected LayoutInflater inflater;

    /**
     * Optional. When no callback is set, row taps are simply not reported.
     */
    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    /**
     * Public, so it may also be assigned directly. It is read when a tap happens, not when the row
     * is bound.
     */
    public HostCallback hostCallback;

    public NineGridTest3Adapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Does not notify the adapter, so the caller must trigger a redraw after replacing the list.
     */
    public void setList(List<MineHuatiBean.StrBean.ListBean> strBeans) {
        mList = strBeans;
    }

    @Override
    public NineGridTest3Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row keeps the layout params from its XML.
        View convertView = inflater.inflate(R.layout.item_bbs_nine_grid2, parent, false);
        return new NineGridTest3Adapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(NineGridTest3Adapter.ViewHolder holder, int position) {
        // The show-all flag is reset to false on every bind, so a recycled row does not keep the
        // previous entry's value.
        holder.layout.setIsShowAll(false);
        // Cover URLs are copied in image order. An entry with no images gives an empty URL list.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < mList.get(position).getImages().size(); i++) {
            strings.add(mList.get(position).getImages().get(i).getCover_url());

        }
        // The avatar is cropped to a circle, and R.mipmap.moren is shown if it fails to load.
        Glide.with(mContext).load(mList.get(position).getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.moren))
                .into(holder.img);
        holder.layout.setUrlList(strings);
        Log.i("eee", "" + mList.get(position).getAvatar());
        // The title is parsed as HTML, so tags in it are rendered rather than shown as text.
        holder.content.setText(Html.fromHtml(mList.get(position).getTitle()));
        // create_time is turned into a string before UtilBox.times formats it.
        holder.guanli2.setText(UtilBox.times("" + mList.get(position).getCreate_time()));
        holder.name.setText(mList.get(position).getNick_name());
        holder.dianzan.setText("" + mList.get(position).getTop());
        holder.buxihuan.setText("" + mList.get(position).getDown());
        holder.pinglun.setText("" + mList.get(position).getReply_count());

        // A xuan of "0" hides the selection marker, and any other value shows it. A xuansetlect of
        // "0" shows it unselected, and anything else shows it selected.
        if (mList.get(position).getXuan().equals("0")) {
            //不显示选题
            holder.xuan_tiem.setVisibility(View.GONE);
        } else {
            holder.xuan_tiem.setVisibility(View.VISIBLE);
            //显示选题
            if (mList.get(position).getXuansetlect().equals("0")) {
                holder.xuan_tiem.setSelected(false);
            } else {
                holder.xuan_tiem.setSelected(true);
            }
        }

        // is_type has three states. Null means no vote, with both buttons enabled. True means
        // liked, with dislike disabled. False means disliked, with like disabled.
        if (mList.get(position).getIs_type() == null) {
            holder.budianzan_lin.setEnabled(true);
            holder.dianzan_lin.setEnabled(true);
            holder.buxihuan.setSelected(false);
            holder.dianzan.setSelected(false);
        } else if (mList.get(position).getIs_type()) {
            holder.buxihuan.setSelected(false);
            holder.budianzan_lin.setEnabled(false);
            holder.dianzan.setSelected(true);
        } else {
            holder.dianzan_lin.setEnabled(false);
            holder.buxihuan.setSelected(true);
            holder.dianzan.setSelected(false);
        }
        holder.item_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a xuan of exactly "1" turns a tap into a selection. A row that shows the
                // marker because xuan has some other non-"0" value still opens the detail screen.
                if (mList.get(position).getXuan().equals("1")) {
                    // Clears every row first so that at most one row is selected after the click.
                    // Tapping the one selected row deselects it.
                    boolean only = mList.get(position).getXuansetlect().equals("1");
                    for (int i = 0; i < mList.size(); i++) {
                        if (i != position && mList.get(i).getXuansetlect().equals("1")) {
                            only = false;
                        }
                        mList.get(i).setXuansetlect("0");
                    }
                    // Example with three rows. If only row 2 is selected and row 2 is tapped, only
                    // stays true and row 2 ends at "0". If row 0 is selected and row 2 is tapped,
                    // only starts false, so row 2 ends at "1" and row 0 is cleared. If rows 0 and
                    // 2 are both "1" and row 2 is tapped, row 0 turns only to false, so row 2 ends
                    // at "1".
                    if (!only) {
                        mList.get(position).setXuansetlect("1");
                    } else {
                        mList.get(position).setXuansetlect("0");
                    }
                    // The whole list is redrawn because the loop may have changed other rows, not
                    // just this one.
                    notifyDataSetChanged();
                } else {
                    // Passes the id as a string, along with a fixed title extra.
                    mContext.startActivity(new Intent(mContext, LunDesActivity.class)
                            .putExtra("id", "" + mList.get(position).getId())
                            .putExtra("name", "我的话题"));

                }

                // Runs after either branch, so the host hears about every row tap. The payload is
                // an empty string.
                if (hostCallback != null) {
                    hostCallback.onEvent("");
                }
            }
        });
        // Listeners follow the vote state. With no vote, like sends type "0" and dislike sends
        // type "1" to setBofang. With a vote, only the button for the current choice gets a
        // listener, and it cancels through setBofang2 with the same type.
        if (mList.get(position).getIs_type() == null) {
            holder.budianzan_lin.setEnabled(true);
            holder.dianzan_lin.setEnabled(true);
            holder.buxihuan.setSelected(false);
            holder.dianzan.setSelected(false);
            holder.dianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time to index mList, both here and when
                    // the reply arrives.
                    setBofang("" + mList.get(position).getId(), "0", position);
                }
            });
            holder.budianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBofang("" + mList.get(position).getId(), "1", position);
                }
            });
        } else if (mList.get(position).getIs_type()) {
            holder.buxihuan.setSelected(false);
            holder.budianzan_lin.setEnabled(false);
            holder.dianzan_lin.setEnabled(true);
            holder.dianzan.setSelected(true);
            holder.dianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBofang2("" + mList.get(position).getId(), position, "0");
                }
            });
        } else {
            holder.dianzan_lin.setEnabled(false);
            holder.budianzan_lin.setEnabled(true);
            holder.buxihuan.setSelected(true);
            holder.dianzan.setSelected(false);
            holder.budianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBofang2("" + mList.get(position).getId(), position, "1");
                }
            });
        }
    }

    /**
     * Sends a like (type "0") or a dislike (type "1") for id, with user_id as a form field and
     * token as a header, both read from SharedPreferenceUtil at call time. The request is
     * asynchronous, and the list changes only when the reply arrives.
     */
    private void setBofang(String id, String type, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        map.put("type", "" + type);
        OkGo.<String>post(MyUrl.Zan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();
                        AllBean all = new Gson().fromJson(s, AllBean.class);
                        // A negative errcode is treated as requiring a new login. It shows a
                        // toast, starts LoginActivity and clears the stored user_id, and leaves
                        // the list unchanged.
                        if (all.getErrcode() < 0) {
                            MyTools.showToast(mContext, "账号已经在其他地方登录，请重新登录。");
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // For an errcode of 0 or above, the server message is toasted. Only
                            // exactly 0 changes local state, so a positive code leaves the row as
                            // it was.
                            MyTools.showToast(mContext, "" + all.getMsg());
                            if (all.getErrcode() == 0) {
                                if (type.equals("0")) {
                                    mList.get(position).setIs_type(true);
                                } else {

                                    mList.get(position).setIs_type(false);
                                }

                                // Example: with top at 5, a successful like sets is_type to true
                                // and top to 6. With down at 2, a successful dislike sets is_type
                                // to false and down to 3.
                                if (type.equals("0")) {
                                    int i = mList.get(position).getTop() + 1;
                                    mList.get(position).setTop(i);
                                } else {
                                    int i = mList.get(position).getDown() + 1;
                                    mList.get(position).setDown(i);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // A failure only reaches the default handler, with no toast and no local
                        // change.
                        super.onError(response);
                    }
                });

    }

    /**
     * Cancels the current vote by posting to quxiaoZan with the same fields and header as
     * setBofang. Its parameters come in the order id, position, type, unlike setBofang.
     */
    private void setBofang2(String id, int position, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        map.put("type", "" + type);
        OkGo.<String>post(MyUrl.quxiaoZan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String s = response.body();
                        AllBean all2 = new Gson().fromJson(s, AllBean.class);
                        if (all2.getErrcode() < 0) {
                            MyTools.showToast(mContext, "账号已经在其他地方登录，请重新登录。");
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            MyTools.showToast(mContext, "" + all2.getMsg());
                            if (all2.getErrcode() == 0) {
                                // On success is_type returns to null, so the next bind shows both
                                // buttons enabled and unselected.
                                mList.get(position).setIs_type(null);
                                if (type.equals("0")) {
                                    // Example: with top at 6, a cancel with type "0" sets top to
                                    // 5. Type "1" lowers down by one instead.
                                    int quxiao = mList.get(position).getTop() - 1;
                                    mList.get(position).setTop(quxiao);
                                } else {
                                    int quxiao = mList.get(position).getDown() - 1;
                                    mList.get(position).setDown(quxiao);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    public int getItemCount() {
        return getListSize(mList);
    }

    /**
     * Null and empty lists both give 0, so nothing is shown before setList is called.
     */
    private int getListSize(List<MineHuatiBean.StrBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * Looks up each row's views once so binding does not search the tree again. name is the view
     * with id guanli, guanli2 shows the time, and content is found with an id from
     * com.ms.banner.R.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        ImageView xuan_tiem;
        LinearLayout item_lin, budianzan_lin, dianzan_lin;
        ImageView img;
        TextView name, guanli2, content, dianzan, buxihuan, pinglun;
        LinearLayout conteng;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_nine_grid);
            xuan_tiem = itemView.findViewById(R.id.xuan_tiem);
            item_lin = itemView.findViewById(R.id.item_lin);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.guanli);
            guanli2 = itemView.findViewById(R.id.guanli2);
            content = itemView.findViewById(com.ms.banner.R.id.content);
            dianzan = itemView.findViewById(R.id.dianzan);
            buxihuan = itemView.findViewById(R.id.buxihuan);
            pinglun = itemView.findViewById(R.id.pinglun);
            conteng = itemView.findViewById(R.id.conteng);
            budianzan_lin = itemView.findViewById(R.id.budianzan_lin);
            dianzan_lin = itemView.findViewById(R.id.dianzan_lin);
        }
    }
}
