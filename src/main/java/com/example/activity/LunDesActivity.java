/*
 * Loads one post and a page of its top-level comments from the server, shows them, and sends new
 * comments, replies and like or dislike votes. Every reload goes through the no-argument
 * setBofang2, which posts the current page and appends that page's comments to listBeans, the list
 * shared with the comment adapter; callers that want a fresh list clear it and set page to 1
 * first. The id field decides whether Enter sends a top-level comment through setBofang or a reply
 * through setBofang3, and onEvent, called by the adapter, sets it. Vote taps read is_type from the
 * last response in mineBean, either add a vote or cancel the current one, and then reload.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.HuifuAdpater;
import com.example.bean.AllBean;
import com.example.bean.LundaoDeaBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.HostCallback;
import com.example.view.NineGridTestLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one post with its top-level comments and lets the user comment, reply, and like or dislike
 * it. Implements HostCallback so the comment adapter can start a reply through onEvent.
 */
public class LunDesActivity extends BaseActivity implements HostCallback {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.guanli)
    TextView guanli;
    @BindView(R.id.guanli2)
    TextView guanli2;
    @BindView(com.ms.banner.R.id.content)
    TextView content;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    private List<LundaoDeaBean.StrBean> mList = new ArrayList<>();
    private HuifuAdpater homeListAdpater;
    /**
     * Same list instance handed to HuifuAdpater in onCreate, so clearing or appending here and
     * then calling notifyDataSetChanged is how the visible comments change.
     */
    public List<LundaoDeaBean.StrBean.CommentOneListBean> listBeans = new ArrayList<>();
    /**
     * Latest response from setBofang2, replaced on every page; it stays null until the first load
     * succeeds, which is why onViewClicked returns early while it is null.
     */
    public LundaoDeaBean mineBean;
    @BindView(R.id.pinglun2)
    TextView pinglun2;
    @BindView(R.id.oinglun_recy)
    RecyclerView oinglunRecy;
    /**
     * 1-based comment page sent as the page parameter; only onLoadMore raises it, and every other
     * reload path resets it to 1.
     */
    public int page = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.woyaopinglun)
    EditText woyaopinglun;
    @BindView(R.id.main_view)
    LinearLayout mainView;
    /**
     * Flipped between 1 and 2 by the global layout listener on every layout pass that sees more
     * than 200 px of height difference, so repeated passes keep toggling it.
     */
    public int keyboardState = 1;
    /**
     * Reply target: null makes Enter post a top-level comment, while a value set by onEvent makes
     * Enter post a reply with it as pid; setBofang3 sets it back to null after a successful reply.
     */
    private String id = null;
    /**
     * Read only in setBofang2, where the 'no more data' toast needs po == 500; onLoadMore sets 500
     * and onResume sets 1200.
     */
    public int po = 12000;
    @BindView(R.id.pinglun)
    TextView pinglun;
    @BindView(R.id.zan)
    TextView zan;
    @BindView(R.id.buxihuan)
    TextView buxihuan;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adtivity_lundaodes_view);
        ButterKnife.bind(this);
        setTitle("" + getIntent().getStringExtra("name"));
        setLeftIcon(R.mipmap.fanhui);
        // The adapter gets the post id from the intent extra, the same extra every request below
        // sends as id.
        homeListAdpater = new HuifuAdpater(listBeans, this, getIntent().getStringExtra("id"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 5, R.color.view_line);
        oinglunRecy.setLayoutManager(linearLayoutManager);
        oinglunRecy.addItemDecoration(divider);
        oinglunRecy.setAdapter(homeListAdpater);
        // Registers this activity so the adapter can call onEvent with a comment id to start a
        // reply.
        homeListAdpater.setHostCallback(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 200 ms without waiting for the request; clearing the
                // list and resetting page before setBofang2 keeps the reloaded page 1 from being
                // appended after the old items.
                refreshLayout.finishRefresh(200);
                listBeans.clear();
                page = 1;
                homeListAdpater.notifyDataSetChanged();
                setBofang2();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes after 500 ms whatever the response; po = 500 lets setBofang2
                // show the empty-page toast for this request.
                refreshLayout.finishLoadMore(500);
                page++;
                po = 500;
                setBofang2();
            }
        });


        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Height of the whole root view minus this layout, e.g. 1920 - 1100 = 820 px,
                // which passes the 200 px threshold below.
                int heightDiff = mainView.getRootView().getHeight() - mainView.getHeight();
                if (heightDiff > 200) {
                    //软键盘弹出
                    if (keyboardState == 1) {
                        keyboardState = 2;
                    } else {
                        keyboardState = 1;
                    }
                }

            }
        });
        woyaopinglun.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the release of Enter, so one press sends once; blank or
                // whitespace-only text is refused with a toast and the key event consumed.
                if (i == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    woyaopinglun.getText().toString();
                    if (TextUtils.isEmpty(woyaopinglun.getText().toString().trim())) {
                        MyTools.showToast(getBaseContext(),
                                "请输入您要评论的内容");
                        return true;
                    }
                    // id chooses the request: null posts a new top-level comment, otherwise a
                    // reply to the comment picked in onEvent.
                    if (id == null) {
                        setBofang();
                    } else {
                        setBofang3();
                    }
                }
                // Returning false for other keys and for the sent case leaves the event to the
                // EditText's default handling.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate never fetches, so the first load happens here. It runs again on every resume
        // from page 1, so coming back (e.g. from the replies) does not repeat the comments.
        po = 1200;
        // po is 1200 here, so setBofang2's empty-page toast stays off until a load-more sets 500
        // again.
        listBeans.clear();
        page = 1;
        homeListAdpater.notifyDataSetChanged();
        setBofang2();
    }

    /**
     * Posts the text in woyaopinglun as a new top-level comment on the post named by the intent's
     * id extra; on success it hides the keyboard, clears the box, shows the server message and
     * reloads from page 1.
     */
    private void setBofang() {
        // Returns before any request when UtilBox.isWifiProxy reports true; setBofang2 and
        // setBofang3 open with the same check.
        if (UtilBox.isWifiProxy(this)) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("content", "" + woyaopinglun.getText().toString());
        OkGo.<String>post(MyUrl.pinglunluinzhendes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AllBean allBean = new Gson().fromJson(body, AllBean.class);
                // A negative errcode is treated as a lost session: LoginActivity is started and
                // the stored user_id blanked, and the input and list are left as they were.
                if (allBean.getErrcode() < 0) {
                    MyTools.showToast(LunDesActivity.this.getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(LunDesActivity.this.getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //关闭软键盘
                inputMethodManager.hideSoftInputFromWindow(LunDesActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                woyaopinglun.setText("");
                // Both branches show the server's msg, so any non-negative errcode still clears
                // the input and reloads.
                if (allBean.getErrcode() == 0) {
                    MyTools.showToast(LunDesActivity.this.getBaseContext(), "" + allBean.getMsg());
                } else {
                    MyTools.showToast(LunDesActivity.this.getBaseContext(), "" + allBean.getMsg());
                }

                // Reload from page 1 so the new comment and the updated counts appear.
                listBeans.clear();
                page = 1;
                homeListAdpater.notifyDataSetChanged();
                setBofang2();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Same request as setBofang with an extra pid field carrying the comment chosen in onEvent, so
     * the text goes out as a reply to that comment; on success id is reset so the next Enter posts
     * a top-level comment again.
     */
    private void setBofang3() {
        if (UtilBox.isWifiProxy(this)) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        // id is non-null here because onKey calls this method only in that case.
        map.put("pid", "" + id);
        map.put("content", "" + woyaopinglun.getText().toString());
        OkGo.<String>post(MyUrl.pinglunluinzhendes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AllBean allBean = new Gson().fromJson(body, AllBean.class);
                if (allBean.getErrcode() < 0) {
                    MyTools.showToast(LunDesActivity.this.getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(LunDesActivity.this.getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                id = null;
//设置 可获得焦点
                mainView.setFocusable(true);
//请求获得焦点
                mainView.requestFocus();
                // Focus has moved to mainView, so the keyboard is hidden through the decor view's
                // token; peekDecorView can return null before the decor exists, hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
//隐藏软键盘
                View view = getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                woyaopinglun.setText("");
                MyTools.showToast(LunDesActivity.this.getBaseContext(), "" + allBean.getMsg());
                listBeans.clear();
                page = 1;
                homeListAdpater.notifyDataSetChanged();
                setBofang2();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches one page of the post and its top-level comments and redraws the whole header from
     * it: avatar, name, time, title, images, vote state and counts. Comments are appended, so
     * callers wanting a fresh list clear listBeans and set page to 1 first.
     */
    private void setBofang2() {
        if (UtilBox.isWifiProxy(this)) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        map.put("page", "" + page);
        OkGo.<String>post(MyUrl.luinzhendes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                // Overwriting mineBean means vote taps and onEvent see only this latest response,
                // and onEvent only matches comments from this page.
                mineBean = new Gson().fromJson(body, LundaoDeaBean.class);
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(LunDesActivity.this.getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(LunDesActivity.this.getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // Restores the default hint, undoing the reply hint set by onEvent; id is not reset
                // here.
                woyaopinglun.setHint("我要评论");
                Glide.with(getBaseContext()).load("" + mineBean.getStr().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
                guanli.setText(mineBean.getStr().getNick_name());
                guanli2.setText(UtilBox.times("" + mineBean.getStr().getCreate_time()));
                content.setText(mineBean.getStr().getTitle());
                listBeans.addAll(mineBean.getStr().getComment_one_list());
                homeListAdpater.notifyDataSetChanged();

                // Collects each image's cover_url, in the server's order, for the nine-grid view.
                List<String> urlList = new ArrayList<>();
                urlList.clear();
                for (int i = 0; i < mineBean.getStr().getImages().size(); i++) {
                    urlList.add(mineBean.getStr().getImages().get(i).getCover_url());
                }
                layoutNineGrid.setIsShowAll(false); // 设置是否展示全部图片
                layoutNineGrid.setUrlList(urlList);
                // is_type holds the current user's vote: 0 none, 1 like (zan selected, buxihuan
                // disabled), 2 dislike (buxihuan selected, zan disabled); any other value leaves
                // both buttons as they were.
                if (mineBean.getStr().getIs_type() == 0) {
                    zan.setClickable(true);
                    buxihuan.setClickable(true);
                    zan.setSelected(false);
                    buxihuan.setSelected(false);
                } else if (mineBean.getStr().getIs_type() == 1) {
                    zan.setSelected(true);
                    zan.setClickable(true);
                    buxihuan.setClickable(false);
                    buxihuan.setSelected(false);
                } else if (mineBean.getStr().getIs_type() == 2) {
                    zan.setSelected(false);
                    buxihuan.setSelected(true);
                    zan.setClickable(false);
                    buxihuan.setClickable(true);
                }
                // The header shows the top-level count, e.g. 7 gives 评论(7), while pinglun shows
                // comment_total_count.
                pinglun2.setText("评论(" + mineBean.getStr().getComment_one_count() + ")");
                pinglun.setText("" + mineBean.getStr().getComment_total_count());


                // Toast only for a later page that came back empty after a load-more, e.g. page 3
                // with zero comments.
                if (page > 1) {
                    if (mineBean.getStr().getComment_one_list().size() == 0) {
                        if (po == 500) {
                            MyTools.showToast(LunDesActivity.this.getBaseContext(), "没有更多数据了");
                        }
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
     * Called by the adapter with a comment id. It looks the id up in the latest page's comments to
     * set the hint to 回复 plus that author's nick name, then stores the id for setBofang3 and opens
     * the keyboard on the input. The id is stored even when no comment matches, and the hint is
     * then left unchanged.
     */
    @Override
    public void onEvent(String s) {
        for (int i = 0; i < mineBean.getStr().getComment_one_list().size(); i++) {
            // Ids are compared as strings, so s must be the decimal text of the comment id.
            if (s.equals("" + mineBean.getStr().getComment_one_list().get(i).getId())) {
                woyaopinglun.setHint("回复" + mineBean.getStr().getComment_one_list().get(i).getNick_name());
            }
        }
        id = s;
//设置 可获得焦点
        woyaopinglun.setFocusable(true);
        woyaopinglun.setFocusableInTouchMode(true);
//请求获得焦点
        woyaopinglun.requestFocus();
//获得系统服务
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
//显示软键盘
        imm.showSoftInput(woyaopinglun, 0);
    }

    /**
     * With no vote (is_type 0) a tap sends a like (type 0) or dislike (type 1) through setBofang;
     * with a vote present, either tap cancels the existing one through setBofang2, type 0 for a
     * like and 1 for a dislike. The selected state changes only after the server answers.
     */
    @OnClick({R.id.zan, R.id.buxihuan})
    public void onViewClicked(View view) {
        if (mineBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.zan:
                if (mineBean.getStr().getIs_type() == 0) {
                    zan.setClickable(true);
                    buxihuan.setClickable(true);
                    // e.g. for post 42 this sends id=42 and type=0 to MyUrl.Zan.
                    setBofang("" + mineBean.getStr().getId(), "0", 1);
                } else if (mineBean.getStr().getIs_type() == 1) {
                    setBofang2("" + mineBean.getStr().getId(), 2, "0");
                    zan.setClickable(true);
                    buxihuan.setClickable(false);
                } else if (mineBean.getStr().getIs_type() == 2) {
                    zan.setClickable(false);
                    buxihuan.setClickable(true);
                    setBofang2("" + mineBean.getStr().getId(), 2, "1");
                }
                break;
            case R.id.buxihuan:
                if (mineBean.getStr().getIs_type() == 0) {
                    zan.setClickable(true);
                    buxihuan.setClickable(true);
                    setBofang("" + mineBean.getStr().getId(), "1", 1);
                } else if (mineBean.getStr().getIs_type() == 1) {
                    zan.setClickable(true);
                    buxihuan.setClickable(false);
                    setBofang2("" + mineBean.getStr().getId(), 2, "0");
                } else if (mineBean.getStr().getIs_type() == 2) {
                    zan.setClickable(false);
                    buxihuan.setClickable(true);
                    setBofang2("" + mineBean.getStr().getId(), 2, "1");
                }
                break;
        }
    }

    /**
     * Adds a vote by posting the post id and type (0 like, 1 dislike) to MyUrl.Zan. On errcode 0
     * it marks the matching button and reloads page 1, so is_type and the counts come back from
     * the server; a negative or other non-zero errcode changes nothing on screen.
     */
    private void setBofang(String id, String type, int s) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        map.put("type", "" + type);
        OkGo.<String>post(MyUrl.Zan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AllBean allBean = new Gson().fromJson(body, AllBean.class);
                if (allBean.getErrcode() < 0) {
                    return;
                }
                if (allBean.getErrcode() == 0) {
                    if (type.equals("0")) {
                        zan.setSelected(true);
                    } else {
                        buxihuan.setSelected(true);
                    }
                    listBeans.clear();
                    page = 1;
                    homeListAdpater.notifyDataSetChanged();
                    // The qualified call picks the no-argument overload, which reloads the post.
                    LunDesActivity.this.setBofang2();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Cancels a vote by posting to MyUrl.quxiaoZan with type 0 to clear a like or 1 to clear a
     * dislike; on errcode 0 it unselects that button and reloads page 1, mirroring
     * setBofang(String, String, int).
     */
    private void setBofang2(String id, int s, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        map.put("type", "" + type);
        OkGo.<String>post(MyUrl.quxiaoZan)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AllBean allBean = new Gson().fromJson(body, AllBean.class);
                if (allBean.getErrcode() < 0) {
                    return;
                }
                if (allBean.getErrcode() == 0) {
                    if (type.equals("0")) {
                        zan.setSelected(false);
                    } else {
                        buxihuan.setSelected(false);
                    }
                    listBeans.clear();
                    page = 1;
                    homeListAdpater.notifyDataSetChanged();
                    // The reload reapplies the is_type-based clickability that onViewClicked
                    // changed before sending.
                    LunDesActivity.this.setBofang2();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
