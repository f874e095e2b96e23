/*
 * Shows one comment with its paged replies and lets the user post a reply to it. onCreate connects
 * the adapter over list2, the refresh and load-more handlers and the send button, then calls
 * inviDate for page 1. inviDate sends the intent extra "id" with the shared page counter, fills
 * the header views from the reply and appends its reply list to list2. Refresh and a post that
 * returns a non-negative errcode both clear list2 and set page to 1 before calling inviDate again.
 * A negative errcode in either reply blanks the stored user_id and opens LoginActivity.
 */
package com.example.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.HuifuAdpater3;
import com.example.bean.AllBean;
import com.example.bean.AllsaysBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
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

public class ErjipinglunDesActivity extends BaseActivity2 {

    /**
     * Page number that inviDate sends. It starts at 1 and is set back to 1 by refresh and after a
     * post. Load-more raises it, and a failed request lowers it again, but never below 1.
     */
    public int page = 1;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.guanli)
    TextView guanli;

    @BindView(R.id.guanli2)
    TextView guanli2;

    @BindView(R.id.pinglun)
    ImageView pinglun;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.recy_view)
    RecyclerView recyView;

    @BindView(R.id.recy_lin)
    LinearLayout recyLin;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.pinglun2)
    TextView pinglun2;

    @BindView(R.id.woyaopinglun)
    EditText woyaopinglun;

    @BindView(R.id.code_send)
    TextView codeSend;

    private HuifuAdpater3 huifuAdpater3;
    /**
     * Rows the adapter shows. inviDate only appends to this list, so any caller that wants a fresh
     * first page must clear it and notify the adapter first.
     */
    public List<AllsaysBean.StrBean.CommentTwoListBean> list2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_view2);
        ButterKnife.bind(this);
        setTitle("全部评论");
        setLeftIcon(R.mipmap.fanhui);
        // The adapter is built over list2; the handlers below change list2 and then call
        // notifyDataSetChanged to show the change.
        huifuAdpater3 = new HuifuAdpater3(list2, getBaseContext());
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyView.setLayoutManager(manager);
        recyView.setAdapter(huifuAdpater3);
        huifuAdpater3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        // The classic header and footer provide the pull-down and pull-up gestures that the two
        // listeners below handle.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Asks the spinner to close after 200 ms, without waiting for the request, which
                // completes later in its own callback.
                refreshLayout.finishRefresh(200);
                // The list is emptied and the adapter notified before page is reset, so the view
                // clears at once and inviDate's append starts from an empty list.
                list2.clear();
                huifuAdpater3.notifyDataSetChanged();
                page = 1;
                inviDate();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                // Raised before the request; a failed request lowers it again. After one empty
                // page, the next pull asks for the page after it.
                page++;
                inviDate();
            }
        });

        // First load, using page 1.
        inviDate();


        codeSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed only for the empty check; setBofang3 reads the field again
                // and sends the untrimmed text.
                String m = woyaopinglun.getText().toString().trim();
                if (TextUtils.isEmpty(m)) {
                    MyTools.showToast(getBaseContext(), "请输入您要评论的内容");
                    return;
                }
                setBofang3();

            }
        });


    }


    /**
     * Posts the typed reply. Nothing is sent when UtilBox.isWifiProxy returns true for this
     * activity. The intent extra "id1" goes as id, and "id" goes as pid, which is the same value
     * inviDate loads replies for. For any errcode of zero or above, it hides the keyboard, clears
     * the input and reloads page 1, then toasts either success (errcode 0) or the server's msg.
     */
    private void setBofang3() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // If getStringData returns null, the empty-string concatenation sends the text "null"
        // instead of putting a null value in the map.
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("id", "" + getIntent().getStringExtra("id1"));
        params.put("pid", "" + getIntent().getStringExtra("id"));
        params.put("content", woyaopinglun.getText().toString() + "");
        OkGo.<String>post(MyUrl.pinglunluinzhendes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        AllBean allBean = new Gson().fromJson(body, AllBean.class);
                        // A negative errcode is handled as a lost session: the input is left as
                        // typed, the stored user_id is blanked and login is opened.
                        if (allBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }

                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        // peekDecorView returns null while the window has no decor view yet, so
                        // the keyboard is hidden only when one exists.
                        View view = getWindow().peekDecorView();
                        if (view != null) {  //隐藏软键盘
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        woyaopinglun.setText("");
                        // The reload runs for every non-negative errcode, so the list is refreshed
                        // even when the msg toasted below reports a failure.
                        list2.clear();
                        huifuAdpater3.notifyDataSetChanged();
                        page = 1;
                        inviDate();
                        if (allBean.getErrcode() == 0) {
                            MyTools.showToast(getBaseContext(), "评论成功");
                        } else {
                            MyTools.showToast(getBaseContext(), allBean.getMsg() + "");
                        }

                    }

                    // On a network failure the typed text stays in the field, so the user can send
                    // it again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                    }
                });
    }


    /**
     * Loads one page of replies for the intent extra "id". Each successful reply rewrites the
     * avatar, nickname, time, text and count from that response, then appends that page's replies
     * to list2. When UtilBox.isWifiProxy returns true, nothing is requested and page keeps the
     * value the caller set.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("id", "" + getIntent().getStringExtra("id"));
        params.put("page", "" + page);
        OkGo.<String>post(MyUrl.allyaoxiama)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        AllsaysBean resumeBean = new Gson().fromJson(body, AllsaysBean.class);
                        if (resumeBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }
                        // The image is cropped to a circle, and R.mipmap.moren shows if the load
                        // fails. Glide.with(content) ties the request to that view's lifecycle.
                        Glide.with(content).load("" + resumeBean.getStr().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.moren)).into(img);
                        guanli.setText(resumeBean.getStr().getNick_name());
                        // The create time is turned into text and passed to UtilBox.times for
                        // display.
                        guanli2.setText(UtilBox.times(resumeBean.getStr().getCreate_time() + ""));
                        content.setText(resumeBean.getStr().getContent());
                        // Earlier pages stay in the list, which is why refresh and a post clear
                        // list2 before reloading.
                        list2.addAll(resumeBean.getStr().getComment_two_list());
                        huifuAdpater3.notifyDataSetChanged();
                        // The count comes from the server, not from list2.size(), so it shows the
                        // total before all pages are loaded.
                        pinglun2.setText("评论(" + resumeBean.getStr().getComment_two_count() + ")");
                        // An empty list gives a toast only after page 1. For example, an empty
                        // page 3 shows the no-more-data toast, while an empty page 1 shows just
                        // the header.
                        if (resumeBean.getStr().getComment_two_list().size() == 0) {
                            if (page > 1) {
                                MyTools.showToast(getBaseContext(), "没有更多数据了");
                                return;
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        // This undoes the load-more increment. For example, a failed page 3 sets
                        // page back to 2, so the next pull asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

}
