/*
 * Lets the user search courses by keyword and shows the signed-in user's past searches as tappable
 * chips. On start, inviDate2 fetches the history and builds one TextView per entry in the
 * FlowLayout. A search from the button, the Enter key or a chip clears courseDataBeans, resets
 * page to 1 and calls inviDate. inviDate posts keyword, page and limit 80 and appends the returned
 * courses. Load-more raises page and calls inviDate again, so results build up across pages in the
 * list the Sousuo adapter displays. Both requests send user_id and token from
 * SharedPreferenceUtil, and a negative errcode sends the user to LoginActivity with the stored
 * user_id blanked.
 */
package com.example.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.Adpater.Sousuo;
import com.example.bean.AllBean;
import com.example.bean.SeacherBean;
import com.example.bean.SuosoulishiBean;
import com.example.taiji.R;
import com.example.untils.DensityUtil;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.StringUtils;
import com.example.untils.UtilBox;
import com.example.view.FlowLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.longsh.optionframelibrary.OptionMaterialDialog;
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

//搜索页
public class SearchActivity extends FragmentActivity {
    /**
     * Source of the keyword; inviDate rereads this box on every call instead of using shuu.
     */
    @BindView(R.id.shuru)
    EditText shuru;
    /**
     * Holds the history chips that inviDate2 adds; the delete path empties it.
     */
    @BindView(R.id.lishi)
    FlowLayout lishi;
    @BindView(R.id.de_lishi)
    TextView deLishi;
    /**
     * History section, hidden once a search starts so the results area takes its place.
     */
    @BindView(R.id.lishi_lin)
    LinearLayout lishiLin;
    /**
     * Empty-result view, shown when courseDataBeans is still empty after a load.
     */
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.re_fi)
    ImageView reFi;
    @BindView(R.id.sousuo)
    TextView sousuo;
    /**
     * Results section, shown when a search starts or a load returns courses.
     */
    @BindView(R.id.you)
    LinearLayout you;
    private Sousuo sousuoAdpater;
    /**
     * Last trimmed query, written by the search handlers; the request itself reads shuru.
     */
    private String shuu;
    /**
     * 1-based page number sent to the server. It is reset to 1 on each new search, raised by
     * load-more and stepped back after a failed load-more.
     */
    private int page = 1;
    /**
     * Results from every loaded page in order; item clicks use the adapter position as an index
     * into this list.
     */
    public List<SeacherBean.StrBean.CourseDataBean> courseDataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchactivity_view);
        // Must follow setContentView so every @BindView field is set before the listeners below
        // reference it.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).init();
        reFi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so input made only of spaces counts as empty and is rejected with a
                // toast.
                shuu = shuru.getText().toString().trim();
                if (shuu.length() == 0) {
                    MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                    return;
                }
                // Clearing and notifying before the request removes the old results at once, and
                // the new page 1 is appended to an empty list.
                courseDataBeans.clear();
                page = 1;
                sousuoAdpater.notifyDataSetChanged();
                you.setVisibility(View.VISIBLE);
                lishiLin.setVisibility(View.GONE);
                inviDate();
            }
        });
        deLishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(SearchActivity.this);
                mMaterialDialog.setTitle("删除搜索历史").setMessage("是否删除搜索历史").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        // The history is keyed by the stored user_id; the token header below
                        // carries the session.
                        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
                        OkGo.<String>post(MyUrl.cleanlishi)
                                .params(map)
                                .headers("token", SharedPreferenceUtil.getStringData("token"))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();
                                        // The server's message is toasted whatever errcode it
                                        // carries, and only errcode 0 clears the chips.
                                        AllBean allBean = new Gson().fromJson(body, AllBean.class);
                                        MyTools.showToast(getBaseContext(), "" + allBean.getMsg());
                                        if (allBean.getErrcode() == 0) {
                                            lishi.removeAllViews();
                                            lishi.invalidate();
                                            lishiLin.setVisibility(View.GONE);
                                            // Refetches the history so the section matches the
                                            // server's state after the clear.
                                            inviDate2();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                    }
                                });
                        // Dismisses the dialog as soon as the request is queued, without waiting
                        // for the response.
                        mMaterialDialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                }).setCanceledOnTouchOutside(true).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).show();
            }
        });
        shuru.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key press sends both ACTION_DOWN and ACTION_UP, so checking ACTION_UP runs the
                // search once per Enter press.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before searching so the results area is not covered.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String text = shuru.getText().toString();
                    shuu = shuru.getText().toString().trim();
                    if (shuu.length() == 0) {
                        MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                        // Returning false leaves the key event unconsumed, so the EditText still
                        // handles Enter itself.
                        return false;
                    }
                    if (!StringUtils.isBlank(text.trim())) {
                        shuu = shuru.getText().toString().trim();
                        if (shuu.length() == 0) {
                            MyTools.showToast(getBaseContext(), "搜索内容不是为空");
                            return false;
                        }
                        courseDataBeans.clear();
                        page = 1;
                        sousuoAdpater.notifyDataSetChanged();
                        // The request is asynchronous, so the view switch just below happens
                        // before any result arrives, even though it is written after the call.
                        inviDate();
                        you.setVisibility(View.VISIBLE);
                        lishiLin.setVisibility(View.GONE);
                    }
                }
                // The event is never consumed, whether or not a search started.
                return false;
            }
        });
        // Created after the listeners above; they only touch sousuoAdpater when clicked, by which
        // time this line has run.
        sousuoAdpater = new Sousuo(courseDataBeans, getBaseContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getBaseContext(), LinearLayout.HORIZONTAL, 3, R.color.view_line);
        communityAdpaterItem.setLayoutManager(linearLayoutManager);
        communityAdpaterItem.addItemDecoration(recycleViewDivider);
        communityAdpaterItem.setAdapter(sousuoAdpater);
        sousuoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the clicked course's id as a string extra named id; this relies on the
                // adapter position matching the index in courseDataBeans.
                startActivity(new Intent(getBaseContext(), CurriculumActivity.class).putExtra("id", "" + courseDataBeans.get(i).getId()));
            }
        });
        // A header is set, but the refresh listener below only closes it after 200 ms without
        // reloading.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(200);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // The footer closes on a 200 ms timer, not when the request finishes.
                refreshLayout.finishLoadMore(200);
                // The page is raised before the request, so it asks for the next page. For
                // example, after a search page is 1, and the first load-more sends page 2.
                page += 1;
                inviDate();
            }
        });
        // The first history load runs once the views, adapter and listeners are in place.
        inviDate2();
    }

    //获取数据2
    private void inviDate2() {
        // When UtilBox reports a WiFi proxy, no request is made and the history section keeps the
        // visibility the layout gave it.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.seacherlishi)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        final SuosoulishiBean seacherBean = new Gson().fromJson(body, SuosoulishiBean.class);
                        // A negative errcode is handled as a forced logout: it opens the login
                        // screen, blanks user_id and closes this screen.
                        if (seacherBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }
                        // A null list hides both the history section and its delete link.
                        if (seacherBean.getStr() == null) {
                            lishiLin.setVisibility(View.GONE);
                            deLishi.setVisibility(View.GONE);
                        } else {
                            deLishi.setVisibility(View.VISIBLE);
                            lishiLin.setVisibility(View.VISIBLE);
                            // Chips are appended without clearing lishi first; the delete path
                            // clears it before calling this method again.
                            for (int i = 0; i < seacherBean.getStr().size(); i++) {
                                //dip2px
                                int px = DensityUtil.dip2px(SearchActivity.this, 37);
                                int paleft = DensityUtil.dip2px(SearchActivity.this, 10);
                                int paright = DensityUtil.dip2px(SearchActivity.this, 10);

                                // Width wraps the text and height is fixed, so chips line up in
                                // rows of equal height.
                                ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, px);
                                mp.setMargins(paleft, 10, paright, 10);

                                final TextView tv = new TextView(SearchActivity.this);
                                tv.setPadding(paleft, 10, paright, 10);
                                tv.setTextColor(Color.parseColor("#000000"));
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                tv.setText(seacherBean.getStr().get(i));
                                tv.setGravity(Gravity.CENTER_VERTICAL);
                                // Keeps each chip to one line so long queries do not break the
                                // fixed chip height.
                                tv.setLines(1);
                                tv.setSingleLine(true);
                                tv.setBackgroundResource(R.drawable.circula_lishi);
                                tv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A chip tap fills the box and searches. Like the search
                                        // button, it clears courseDataBeans and resets page first.
                                        shuru.setText(tv.getText().toString());
                                        shuu = tv.getText().toString();
                                        courseDataBeans.clear();
                                        page = 1;
                                        sousuoAdpater.notifyDataSetChanged();
                                        inviDate();
                                    }
                                });
                                // Adding the view with margin params lets the FlowLayout space the
                                // chips apart.
                                lishi.addView(tv, mp);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //获取网络数据
    private void inviDate() {
        // The text is read here, so a chip tap has to set shuru before calling this method; empty
        // text ends the call with no dialog shown.
        String trim = shuru.getText().toString().trim();
        if (trim.length() == 0) {
            return;
        }
        // The loading dialog appears before the proxy check, so the proxy branch dismisses it
        // before returning.
        UtilBox.showDialog(this, "加载中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("keyword", "" + trim);
        map.put("page", "" + page);
        // Each request asks for at most 80 courses.
        map.put("limit", "80");
        OkGo.<String>post(MyUrl.seacher)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        final SeacherBean seacherBean = new Gson().fromJson(body, SeacherBean.class);
                        // Same forced-logout handling as the history request.
                        if (seacherBean.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            finish();
                            return;
                        }
                        UtilBox.dismissDialog();
                        // An empty later page keeps the current list and only shows a toast. page
                        // is not stepped back here, so after an empty page 2 the next load-more
                        // asks for page 3.
                        if (page > 1 && seacherBean.getStr().getCourseData().size() == 0) {
                            MyTools.showToast(getBaseContext(), "没有更多数据了");
                            return;
                        }
                        // Appends the returned courses rather than replacing them, so the list
                        // grows with each load-more.
                        courseDataBeans.addAll(seacherBean.getStr().getCourseData());
                        sousuoAdpater.notifyDataSetChanged();
                        // After a first page with no courses, the results section is swapped for
                        // the empty view.
                        if (courseDataBeans.size() == 0) {
                            you.setVisibility(View.GONE);
                            wu.setVisibility(View.VISIBLE);
                        } else {
                            you.setVisibility(View.VISIBLE);
                            wu.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                        // A failed load-more steps page back, so the next one asks for the same
                        // page.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
