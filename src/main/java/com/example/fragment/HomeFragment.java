/*
 * Builds the home screen's tab strip from server data. init sends one POST to MyUrl.homelist,
 * adding user_id when one is stored. On success it creates a fixed first HomeChildFragment plus
 * one per entry in the response's memCate list, then hands the fragments and titles lists to
 * TabFragmentAdapter and binds them to the ViewPager and XTabLayout. Selecting a page calls that
 * child's inviDate with the page position. If UtilBox.isWifiProxy reports a proxy, no request is
 * sent and the tabs stay empty.
 */
package com.example.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.bean.HomeListBean;
import com.example.taiji.R;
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

public class HomeFragment extends BaseFragment{
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.wu)
    LinearLayout wu;

    /**
     * These are parallel lists: entry i of fragments is the page whose title is entry i of titles.
     * Both grow only in onSuccess, and nothing in this class clears them, so each successful load
     * appends to what is already there.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private Handler handler;
    private Runnable runnable;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

        inviDate();
    }

    private void inviDate() {
        // The dialog is closed on every exit path: at once on the proxy path, in onError, and 500
        // ms after a success.
        UtilBox.showDialog(getActivity(), "加载中");
        //判断代理
        if (UtilBox.isWifiProxy(getActivity())) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // user_id is added to the request only when the stored value is non-empty.
        if(SharedPreferenceUtil.getStringData("user_id").equals("")){
            map.put("","");
        }else {
            map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        }

        OkGo.<String>post(MyUrl.homelist)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        // If the body does not parse as JSON, Gson throws here, before the dialog
                        // dismissal below is scheduled.
                        HomeListBean homeListBean = new Gson().fromJson(json, HomeListBean.class);
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                UtilBox.dismissDialog();
                            }
                        };
                        new Handler().postDelayed(runnable, 500);

                        // The first tab passes 0 as both its position and its category id, and
                        // category i of memCate becomes page i+1 with its own id. For example,
                        // three categories give pages 0 to 3 and four titles.
                        titles.add("推荐");
                        fragments.add(new HomeChildFragment(0,titles,0));
                        for (int i = 0; i < homeListBean.getStr().getMemCate().size(); i++) {
                            fragments.add(new HomeChildFragment(i+1,titles,homeListBean.getStr().getMemCate().get(i).getId()));
                            titles.add(homeListBean.getStr().getMemCate().get(i).getName()+"");
                        }
                        vpContent.setCurrentItem(0);
                        // This keeps up to five pages on each side of the current one alive, so
                        // with six or fewer pages none is destroyed while swiping.
                        vpContent.setOffscreenPageLimit(5);


                        TabFragmentAdapter adapter = new TabFragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles,titles);
                        vpContent.setAdapter(adapter);
                        tlTabs.setupWithViewPager(vpContent);
                        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            // The listener is added after the adapter, so showing the initial page
                            // 0 does not call it; page 0 loads through this path only when it is
                            // reselected after swiping away. The cast holds because every entry
                            // added to fragments is a HomeChildFragment.
                            @Override
                            public void onPageSelected(int position) {
                                ((HomeChildFragment)fragments.get(position)).inviDate(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });




                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the dialog is closed; no tabs or adapter are set up.
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }
                });
    }


    @Override
    public void fetchData() {

    }
}
