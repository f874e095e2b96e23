/*
 * Hosts the association screen. Seven fragments and their titles are paired by index in two lists,
 * handed to TabFragmentAdapter and shown in a ViewPager linked to an XTabLayout. A CityPickerView
 * is set up so that tapping adress opens a province and city wheel, and the chosen province name
 * is written back into adress. The layout must be set and ButterKnife bound before any bound view
 * is touched, and the picker gets init(this) in onCreate before its config is applied.
 */
package com.example.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.example.Adpater.TabFragmentAdapter;
import com.example.fragment.AboutFragment;
import com.example.fragment.ActivitySFragment;
import com.example.fragment.AssociationFragment;
import com.example.fragment.FrameworkFragment;
import com.example.fragment.MemberFragment;
import com.example.fragment.NewsFragment;
import com.example.fragment.SportFragment;
import com.example.taiji.R;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

public class AssociationActivity extends BaseActivity2 {
    /**
     * fragments and titles are parallel lists: entry i of titles labels fragment i, so any
     * addition must keep both lists in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Created with the activity but usable only after init(this) in onCreate.
     */
    CityPickerView mPicker=new CityPickerView();

    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.tl_tabs)
    XTabLayout tlTabs;
    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.adress)
    TextView adress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assonciation_view);
        ButterKnife.bind(this);
        setLeftIcon(R.mipmap.fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    // Reads the extra under the key nama; a missing value shows as the text "null".
    setTitle(""+getIntent().getStringExtra("nama"));
        // Seven tabs in display order; the second to fifth titles are the names
        // AssciationDesActivity compares against.
        AboutFragment aboutFragment = new AboutFragment();
        fragments.add(aboutFragment);
        titles.add("协会简介");

        AssociationFragment associationFragment=new AssociationFragment();
        fragments.add(associationFragment);
        titles.add("协会通知");

        NewsFragment newsFragment=new NewsFragment();
        fragments.add(newsFragment);
        titles.add("协会新闻");

        ActivitySFragment activityFragment=new ActivitySFragment();
        fragments.add(activityFragment);
        titles.add("协会活动");

        SportFragment sportFragment=new SportFragment();
        fragments.add(sportFragment);
        titles.add("协会动态");

        FrameworkFragment frameworkFragment=new FrameworkFragment();
        fragments.add(frameworkFragment);
        titles.add("组织架构");

        MemberFragment memberFragment=new MemberFragment();
        fragments.add(memberFragment);
        titles.add("组织会员");

        //默认选中第一个
        vpContent.setCurrentItem(0);
        //设置预加载
        vpContent.setOffscreenPageLimit(2);
        // The same titles list is passed for both title arguments of the adapter.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles, titles);
        vpContent.setAdapter(tabFragmentAdapter);
        //将ViewPager与TabLayout绑定后，TabLayout会自动显示相应的标题
        tlTabs.setupWithViewPager(vpContent);
        // All three callbacks are empty, so page changes do nothing beyond the tab sync set up
        // just above.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Registers the same finish action again; the later listener replaces the earlier one, so
        // tapping fanhui still closes the screen.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On confirm only the province name is shown in adress; the city id is only logged under
        // tag eee and the district is ignored. Cancelling leaves adress as it was.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                adress.setText(province.getName());
                Log.i("eee",""+city.getId());
            }

            @Override
            public void onCancel() {

            }
        });
        // Must run before showCityPicker; doing it here ensures it happens before the click
        // listener below can fire.
        mPicker.init(this);
        adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPicker.showCityPicker();
            }
        });





        // PRO_CITY selects the province and city wheel style, and each row uses the item_city
        // layout with item_city_name_tv as its text view.
        CityConfig cityConfig=new CityConfig.Builder().title("选择城市").titleTextSize(18)
                .titleTextColor("#585858")//标题字体颜色
                .titleBackgroundColor("#ffffff")//标题背景颜色
                .confirTextColor("#585858")//确认按键的字体颜色
                .confirmText("确定").confirmTextSize(16)//确认按钮字体大小
                .cancelTextColor("#585858")//取消按键的字体颜色
                .cancelText("取消").cancelTextSize(16)//设置取消字体大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//设置滚轮的样式
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(7)//设置滚轮显示的item个数
                .provinceCyclic(true)//省级滚轮是否循环滚动
                .cityCyclic(true)//地级滚轮是否循环滚动
                .districtCyclic(true)//县级滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(false)//滚轮不显示模糊效果
                .setLineColor("#1FAB89")//中间横线的颜色
                .setLineHeigh(1)//中间横线的高度
                .setShowGAT(true)//设置是否显示港澳台数据
                .build();
        // Applied after init and still inside onCreate, so the config is in place before any tap
        // on adress can open the picker.
        mPicker.setConfig(cityConfig);
    }

}
