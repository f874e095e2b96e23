/*
 * Shows a paged list of associations for an area and lets the user change the area. On start a
 * location fix writes the city name into the area text, and inviDate loads the first page by that
 * name. Pull-to-refresh, load-more and both area pickers go through inviDate2, which can also send
 * an area code. Both list loaders append into listBeans, so each reset clears it, notifies the
 * adapter and sets page back to 1 before requesting. The link-based picker needs a province chosen
 * first; picking a city there reloads the list.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.Adpater.XiehuiListAdpater;
import com.example.bean.XiaoBean;
import com.example.bean.XiehuiBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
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
 * Registers itself as the location listener, so the AMap client delivers fixes to
 * onLocationChanged.
 */
public class XiehuiListActivity extends FragmentActivity implements AMapLocationListener {


    @BindView(R.id.wu)
    LinearLayout wu;
    @BindView(R.id.community_adpater_item)
    RecyclerView communityAdpaterItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.adress)
    TextView adress;
    @BindView(R.id.top_lin)
    LinearLayout topLin;
    @BindView(R.id.chengshi)
    TextView chengshi;
    @BindView(R.id.hebeisheng_lin)
    LinearLayout hebeishengLin;
    @BindView(R.id.chengshi2)
    TextView chengshi2;
    @BindView(R.id.hebeisheng_lin2)
    LinearLayout hebeishengLin2;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * 1-based page number sent with every list request; load-more raises it and a failed inviDate2
     * request lowers it again, never below 1.
     */
    private int page = 1;
    CityPickerView mPicker = new CityPickerView();
    private XiehuiListAdpater xiehuiListAdpater;
    /**
     * The string "0" means no area code is chosen, and inviDate2 then sends only area_name; both
     * city pickers overwrite it with the chosen city's code.
     */
    private String id = "0";  //通过id获取列表
    /**
     * Handed to the adapter in onCreate; every change here is followed by notifyDataSetChanged,
     * and item clicks index into it by position.
     */
    public List<XiehuiBean.StrBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Stays 0 until a province is picked in inviDate3; onViewClicked will not open the city picker
     * while it is 0.
     */
    private int provinceCode = 0;
    private int cityCode;
    private int provinceIndex;


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiehuilist_view);
        ButterKnife.bind(this);
        setTitle("协会列表");
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).statusBarDarkFont(true, 0.2f).init();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getBaseContext()));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getBaseContext()).setSpinnerStyle(SpinnerStyle.Scale));
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(200) only closes the header after 200 ms; it does not wait for the
                // request, whose result arrives in its own callback.
                refreshLayout.finishRefresh(200);
                page = 1;
                // Clearing and notifying before the request keeps old rows from staying above the
                // page-1 rows that inviDate2 appends.
                listBeans.clear();
                xiehuiListAdpater.notifyDataSetChanged();
                inviDate2();
                //刷新
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                // Example: after page 2 the next pull asks for page 3; if that request fails,
                // inviDate2's onError puts page back to 2, so the next pull asks for page 3 again.
                page = page + 1;
                inviDate2();
            }
        });
        //定位
        initLocate();

        //城市选择监听
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                adress.setText(city.getName());


                Log.i("eee", city.getId() + "");
                // inviDate2 sends this value as area_code unless it equals "0"; the shown city
                // name goes along as area_name.
                id = city.getId();
                listBeans.clear();
                // page must be 1 before inviDate2 runs, or the new city would start on a later
                // page.
                page = 1;

                xiehuiListAdpater.notifyDataSetChanged();
                inviDate2();
            }

            @Override
            public void onCancel() {

            }
        });

        mPicker.init(this);


        adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPicker.showCityPicker();
            }
        });
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#585858")
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#585858")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .showBackground(true)
                .visibleItemsCount(7)
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .drawShadows(false)
                .setLineColor("#1FAB89")
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();
        // The wheel is set to province and city only (PRO_CITY), and onSelected reads only the
        // city.
        mPicker.setConfig(cityConfig);


        // Every callback that calls notifyDataSetChanged runs after onCreate returns, so building
        // the adapter at the end of onCreate is early enough.
        xiehuiListAdpater = new XiehuiListAdpater(listBeans, getBaseContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecycleViewDivider divider = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 5, R.color.view_line);
        communityAdpaterItem.setLayoutManager(linearLayoutManager);
        communityAdpaterItem.addItemDecoration(divider);
        communityAdpaterItem.setAdapter(xiehuiListAdpater);
        xiehuiListAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listBeans directly, so rows and list must stay in the same
                // order; the id travels as a string extra and the name under the key "nama".
                startActivity(new Intent(getBaseContext(), AssociationActivity.class).putExtra("id", "" + listBeans.get(i).getId()).putExtra("nama", listBeans.get(i).getName()));
            }
        });
    }

    /**
     * Shows the loading dialog and requests a location; the result arrives in onLocationChanged.
     * inviDate's answer or a failed fix dismisses this dialog.
     */
    private void initLocate() {
        UtilBox.showDialog(XiehuiListActivity.this, "加载中");
        //初始化定位
        mlocationClient = new AMapLocationClient(getBaseContext());
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        // The options built in this method, not the locationOption field, are what the client
        // uses.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored. Error code 0 is success: the city name becomes the area and
        // the list loads through inviDate with the current page. Any other code is logged and
        // closes the loading dialog.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // The city name becomes the area_name that inviDate posts, and from now on it is
                // the non-empty text that lets onResume reload.
                adress.setText(aMapLocation.getCity());
                inviDate();


                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                UtilBox.dismissDialog();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the area text is empty nothing is requested here, which leaves the first page to
        // onLocationChanged. Once it has text, each return to this screen reloads page 1. inviDate
        // sends no area_code, so this reload filters by the shown name only, even after a city was
        // picked.
        if (!adress.getText().toString().equals("")) {
            listBeans.clear();
            xiehuiListAdpater.notifyDataSetChanged();
            page = 1;
            inviDate();
        }

    }

    @Override
    protected void onDestroy() {
        // The client is created in onCreate through initLocate, so it is non-null by the time this
        // runs.
        super.onDestroy();
        //销毁定位客户端，同时停止定位
        mlocationClient.onDestroy();
    }

    /**
     * Loads one page by area name only. Returns without a request, closing the loading dialog, when
     * UtilBox.isWifiProxy is true.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("area_name", "" + adress.getText().toString());
        params.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        params.put("page", page + "");
        // The stored token goes in a header, while user_id and page go as form parameters.
        OkGo.<String>post(MyUrl.xiehuilist).headers("token",
                SharedPreferenceUtil.getStringData("token")
        ).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                XiehuiBean xiehuiBean = new Gson().fromJson(body, XiehuiBean.class);
                // The dialog is closed before the errcode check, so it also goes away on the
                // re-login path.
                UtilBox.dismissDialog();
                // A negative errcode is treated as the account being signed in elsewhere. user_id
                // is cleared, the login screen opens and this screen closes, returning before the
                // list is touched.
                if (xiehuiBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    finish();
                    return;
                }

                // Appends rather than replaces; every caller clears listBeans first when it asks
                // for page 1.
                listBeans.addAll(xiehuiBean.getStr().getList());
                xiehuiListAdpater.notifyDataSetChanged();
                // wu is shown only when no rows are held at all; you is shown otherwise.
                if (listBeans.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closing the dialog here covers a first load that fails after the location fix
                // succeeded.
                UtilBox.dismissDialog();
                MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
            }
        });
    }

    /**
     * Loads one page like inviDate, but adds area_code when one has been chosen and shows no
     * loading dialog. Refresh, load-more and both city pickers use it.
     */
    private void inviDate2() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("area_name", "" + adress.getText().toString());
        // Example: with id "0" the request carries only area_name, page and user_id; after a city
        // pick it also carries area_code.
        if (!id.equals("0")) {
            params.put("area_code", "" + id);

        }
        params.put("page", "" + page);

        params.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");
        OkGo.<String>post(MyUrl.xiehuilist).headers("token",
                SharedPreferenceUtil.getStringData("token")
        ).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                XiehuiBean xiehuiBean = new Gson().fromJson(body, XiehuiBean.class);
                // New rows go after whatever is already shown, which is how load-more grows the
                // list.
                listBeans.addAll(xiehuiBean.getStr().getList());
                xiehuiListAdpater.notifyDataSetChanged();
                // Example: page 3 coming back empty shows the no-more-data toast, while an empty
                // page 1 shows the wu view below instead.
                if (page > 1) {
                    if (xiehuiBean.getStr().getList().size() == 0) {
                        MyTools.showToast(getBaseContext(), "没有更多数据了");
                    }
                }
                if (listBeans.size() == 0) {
                    wu.setVisibility(View.VISIBLE);
                    you.setVisibility(View.GONE);
                } else {
                    wu.setVisibility(View.GONE);
                    you.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back the load-more increment so the same page is asked for next time; page
                // 1 stays 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }




    /**
     * Butter Knife binds both picker links to this one handler, and the view id selects the
     * branch.
     */
    @OnClick({R.id.hebeisheng_lin, R.id.hebeisheng_lin2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hebeisheng_lin:
                inviDate3();
                break;
            case R.id.hebeisheng_lin2:
                if (provinceCode == 0) {
                    MyTools.showToast(getBaseContext(), "请选择省");
                    return;
                }
                // The string argument is not read by inviDate4; the parent code comes from
                // provinceCode.
                inviDate4("");
                break;
        }
    }

    /**
     * Fetches top-level areas (parent code "0") and shows them in a picker. areaNames keeps the
     * names in the same order as the response list, so the picked index maps straight back to its
     * area code.
     */
    private void inviDate3() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        params.put("area_parent_code", "0");
        params.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");

        OkGo.<String>post(MyUrl.submintgetdate).headers("token",
                SharedPreferenceUtil.getStringData("token")
        ).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                final XiaoBean xiaoBean = new Gson().fromJson(s, XiaoBean.class);
                final List<String> areaNames = new ArrayList<>();
                areaNames.clear();
                // Names are added in response order, so the picker index options1 points at the
                // same entry in xiaoBean's list.
                for (int i = 0; i < xiaoBean.getStr().getList().size(); i++) {
                    areaNames.add(xiaoBean.getStr().getList().get(i).getArea_name());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(XiehuiListActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Picking a province only records it and shows its name; the list reloads
                        // only after a city is chosen through the second link.
                        provinceIndex = options1;
                        provinceCode = xiaoBean.getStr().getList().get(options1).getArea_code();
                        //返回的分别是三个级别的选中位置
                        chengshi.setText(xiaoBean.getStr().getList().get(options1).getArea_name());
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })

                        .setTitleText("城市选择")

                        .build();
                pvOptions.setPicker(areaNames);
                pvOptions.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //获取所选省下的城市
    private void inviDate4(String s) {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // provinceCode is non-zero here, because onViewClicked returns early otherwise.
        params.put("area_parent_code", provinceCode + "");

        params.put("user_id", SharedPreferenceUtil.getStringData("user_id") + "");


        OkGo.<String>post(MyUrl.submintgetdate).headers("token",
                SharedPreferenceUtil.getStringData("token")
        ).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                final XiaoBean xiaoBean = new Gson().fromJson(s, XiaoBean.class);
                final List<String> areaNames = new ArrayList<>();
                areaNames.clear();
                // Same index mapping as the province picker: position i of areaNames is entry i of
                // the response list.
                for (int i = 0; i < xiaoBean.getStr().getList().size(); i++) {
                    areaNames.add(xiaoBean.getStr().getList().get(i).getArea_name());
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(XiehuiListActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // cityCode feeds id below, so the next inviDate2 sends it as area_code.
                        cityCode = xiaoBean.getStr().getList().get(options1).getArea_code();
                        //返回的分别是三个级别的选中位置
                        chengshi2.setText(xiaoBean.getStr().getList().get(options1).getArea_name());
                        id = cityCode + "";
                        listBeans.clear();
                        xiehuiListAdpater.notifyDataSetChanged();
                        page = 1;
                        // adress gets the city name so area_name and area_code in the request name
                        // the same city; id, list, page and text must all be set before inviDate2
                        // reads them.
                        adress.setText(xiaoBean.getStr().getList().get(options1).getArea_name());
                        inviDate2();
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })

                        .setTitleText("城市选择")

                        .build();
                pvOptions.setPicker(areaNames);
                pvOptions.show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
}
