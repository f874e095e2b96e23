/*
 * Binds a list of post records to rows that show a nine-grid of cover images, a title, the
 * author's avatar and name, the time, and like, dislike and reply counts. The record's getIs_type
 * value has three states (null, true, false), and it decides which vote button is enabled and
 * selected and which request a tap sends. setBofang posts a vote to MyUrl.Zan and setBofang2 posts
 * a cancel to MyUrl.quxiaoZan. On errcode 0 both change the record's flag and count in place and
 * rebind every row; a negative errcode clears the stored user id and opens the login screen.
 */
package com.example.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import com.example.bean.OneWayBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineGridTest2Adapter extends RecyclerView.Adapter<NineGridTest2Adapter.ViewHolder> {
    public HostCallback hostCallback;

    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    private Context mContext;
    private List<OneWayBean.StrBean.ListBean> mList;
    protected LayoutInflater inflater;

    public NineGridTest2Adapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list without copying it, and the vote callbacks change it in place; no
     * notifyDataSetChanged is called here.
     */
    public void setList(List<OneWayBean.StrBean.ListBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bbs_nine_grid, parent, false);
        NineGridTest2Adapter.ViewHolder holder = new NineGridTest2Adapter.ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are reused, so show-all is reset on every bind and the grid always stops at nine
        // cells with the overlay.
        holder.layout.setIsShowAll(false);
        // A new URL list is built on each bind, and setUrlList copies it into the grid.
        List<String> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < mList.get(position).getImages().size(); i++) {
            list.add(mList.get(position).getImages().get(i).getCover_url());
        }
        holder.layout.setUrlList(list);
        // The title is parsed as HTML before it is shown.
        holder.content.setText(Html.fromHtml(mList.get(position).getTitle()));
        // The creation time is turned into a string before it is passed to UtilBox.times.
        holder.guanli2.setText(UtilBox.times(mList.get(position).getCreate_time() + ""));
        holder.name.setText(mList.get(position).getNick_name());
        // The avatar is cropped to a circle, and R.mipmap.moren is shown if loading fails.
        Glide.with(mContext).load(mList.get(position).getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(holder.img);
        holder.dianzan.setText(mList.get(position).getTop() + "");
        holder.buxihuan.setText(mList.get(position).getDown() + "");
        holder.pinglun.setText(mList.get(position).getReply_count() + "");

        //跳转评论界面
        holder.conteng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored user id sends the user to login; otherwise the "onway" flag is
                // saved as "0" and the detail screen opens with the post id.
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    SharedPreferenceUtil.SaveData("onway", "0");
                    mContext.startActivity(new Intent(mContext, LunDesActivity.class).putExtra("id", mList.get(position).getId() + "")
                            .putExtra("name", "太极论道"));
                }
            }
        });

        // Null means no vote yet: both buttons are enabled and neither is selected; like sends
        // type "0" and dislike sends type "1" through setBofang.
        if (mList.get(position).getIs_type() == null) {
            holder.budianzan_lin.setEnabled(true);
            holder.dianzan_lin.setEnabled(true);

            holder.buxihuan.setSelected(false);
            holder.dianzan.setSelected(false);

            holder.dianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBofang(mList.get(position).getId() + "", "0", position);

                }
            });
            holder.budianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBofang(mList.get(position).getId() + "", "1", position);

                }
            });

        } else if (mList.get(position).getIs_type()) {

            // True means liked: dislike is disabled and like is selected, and tapping like cancels
            // with type "0".
            holder.buxihuan.setSelected(false);
            holder.budianzan_lin.setEnabled(false);
            holder.dianzan_lin.setEnabled(true);
            holder.dianzan.setSelected(true);

            holder.dianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBofang2(mList.get(position).getId() + "", position, "0");
                }
            });


        } else {

            // False means disliked: like is disabled and dislike is selected, and tapping dislike
            // cancels with type "1".
            holder.dianzan_lin.setEnabled(false);
            holder.budianzan_lin.setEnabled(true);
            holder.buxihuan.setSelected(true);
            holder.dianzan.setSelected(false);

            holder.budianzan_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBofang2(mList.get(position).getId() + "", position, "1");
                }
            });


        }

    }

    /**
     * type "0" votes like and "1" votes dislike; the user id, post id and type are sent as form
     * params with the stored token in the header.
     */
    private void setBofang(String id, final String type, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", "" + id);
        map.put("type", "" + type);

        OkGo.<String>post(MyUrl.Zan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        AllBean allBean = new Gson().fromJson(json, AllBean.class);

                        // A negative errcode is handled as a session that has ended: a toast is
                        // shown, login opens and the stored user id is cleared.
                        if (allBean.getErrcode() < 0) {
                            MyTools.showToast(mContext, "账号已经在其他地方登录，请重新登录。");
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            MyTools.showToast(mContext, allBean.getMsg() + "");
                            // Only errcode 0 changes local state; any positive code just shows the
                            // server message.
                            if (allBean.getErrcode() == 0) {
                                if (type.equals("0")) {
                                    mList.get(position).setIs_type(true);//true 代表点赞了
                                } else {
                                    mList.get(position).setIs_type(false);
                                }


                                // The matching counter goes up by one, so a like on a post with
                                // top 5 makes top 6 and sets is_type to true.
                                if (type.equals("0")) {
                                    int topadd = mList.get(position).getTop() + 1;
                                    mList.get(position).setTop(topadd);
                                } else {
                                    int topadd = mList.get(position).getDown() + 1;
                                    mList.get(position).setDown(topadd);
                                }

                                // Rebinds every row, so the buttons' enabled and selected states
                                // follow the new is_type.
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                });
    }

    /**
     * Its parameter order is (id, position, type), unlike setBofang's (id, type, position).
     */
    private void setBofang2(String id, final int position, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        map.put("id", "" + id);
        map.put("type", "" + type);
        OkGo.<String>post(MyUrl.quxiaoZan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        AllBean allBean = new Gson().fromJson(json, AllBean.class);
                        if (allBean.getErrcode() < 0) {
                            MyTools.showToast(mContext, "账号已经在其他地方登录，请重新登录。");
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {

                            MyTools.showToast(mContext, "" + allBean.getMsg());
                            if (allBean.getErrcode() == 0) {
                                // Clearing the vote sets is_type back to null, so the next bind
                                // re-enables both buttons.
                                mList.get(position).setIs_type(null);

                                if (type.equals("0")) {
                                    // The counter for the cancelled vote goes down by one;
                                    // cancelling a dislike changes down from 3 to 2.
                                    int topadd = mList.get(position).getTop() - 1;
                                    mList.get(position).setTop(topadd);
                                } else {
                                    int topadd = mList.get(position).getDown() - 1;
                                    mList.get(position).setDown(topadd);
                                }

                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }

                });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setList has been called, because the size helper treats a null list as
        // empty.
        return getListSize(mList);
    }


    private int getListSize(List<OneWayBean.StrBean.ListBean> list) {
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NineGridTestLayout layout;
        TextView guanli2;
        TextView name;
        ImageView img;
        TextView content;
        TextView dianzan;
        TextView buxihuan;
        TextView pinglun;
        LinearLayout conteng;
        LinearLayout budianzan_lin;
        LinearLayout dianzan_lin;


        public ViewHolder(View itemView) {

            super(itemView);
            layout = itemView.findViewById(R.id.layout_nine_grid);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.guanli);
            guanli2 = itemView.findViewById(R.id.guanli2);
            // This id comes from the com.ms.banner R class, while the other views use the app's
            // own R.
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
