/*
 * Shows invite records in two swipeable tabs, registrations and payments, each backed by its own
 * fragment. The fragment and title lists are filled in matching order and handed to
 * TabFragmentAdapter. The tab bar is then tied to the pager, so tab i shows title i.
 */
package com.example.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.fragment.PayFragment;
import com.example.fragment.RegisterFragment;
import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;

public class InviteRecordActivity extends BaseActivity2 {


    /**
     * Must stay the same length and order as titles: index 0 is RegisterFragment under "注册记录" and
     * index 1 is PayFragment under "付费记录".
     */
    List<Fragment> fragments = new ArrayList<>();

    List<String> titles = new ArrayList<>();
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.wu)
    LinearLayout wu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inviterecord_view);
        ButterKnife.bind(this);
        setTitle("邀请记录");
        setLeftIcon(R.mipmap.fanhui);
        fragments.add(new RegisterFragment());
        fragments.add(new PayFragment());
        titles.add("注册记录");
        titles.add("付费记录");
        vpContent.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        vpContent.setOffscreenPageLimit(2);
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);
        vpContent.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages and titles.
        tlTabs.setupWithViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int currentItem) {

            }

        });
    }
}
