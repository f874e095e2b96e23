/*
 * Home screen fragment with two modes, kept in the field type. In mode 1 (inviDate) it posts to
 * MyUrl.homelist once and fills a banner, a rolling notice strip and three course lists from the
 * parsed HomeListBean. In mode 2 (inviDate(int) then inviDate2) it posts to MyUrl.homekechenglist
 * for one entry of that same bean's getMemCate list and pages its courses ten at a time into a
 * fourth list. Pull-to-refresh and load-more route through type, so mode 2 calls only work after a
 * mode 1 response has set homeListBean. Most taps first check the stored user_id and open
 * LoginActivity when it is empty.
 */
package com.example.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.TuijianAdpater;
import com.example.Adpater.TuijianFreeAdpater;
import com.example.Adpater.TuijianteacherAdpater;
import com.example.Adpater.TuijiantwoAdpater;
import com.example.activity.CurriculumActivity;
import com.example.activity.FufeiActivity;
import com.example.activity.LoginActivity;
import com.example.activity.MianfeiActivity;
import com.example.activity.MinSayActivity;
import com.example.activity.QuanyiSheActivity;
import com.example.activity.SearchActivity;
import com.example.activity.ShopActiivty;
import com.example.activity.TongzhiActivity;
import com.example.activity.XiehuiListActivity;
import com.example.bean.HomeFenleiBean;
import com.example.bean.HomeListBean;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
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
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeChildFragment extends BaseFragment {
    @BindView(R.id.banner_view)
    MZBannerView bannerView;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;

    @BindView(R.id.lin11_top)
    LinearLayout lin11Top;
    @BindView(R.id.seater_view)
    TextView seaterView;

    @BindView(R.id.lin11)
    LinearLayout lin11;
    @BindView(R.id.tuijian1)
    RecyclerView tuijian1;
    @BindView(R.id.tuijian2)
    RecyclerView tuijian2;
    @BindView(R.id.tuijian3)
    RecyclerView tuijian3;
    @BindView(R.id.home_one)
    LinearLayout homeOne;
    @BindView(R.id.tuijian_two)
    RecyclerView tuijianTwo;
    @BindView(R.id.home_two)
    LinearLayout homeTwo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ditumoshi)
    LinearLayout ditumoshi;
    @BindView(R.id.chiheawnle)
    LinearLayout chiheawnle;
    @BindView(R.id.gedixuetang)
    LinearLayout gedixuetang;
    @BindView(R.id.zhihuilvxiu)
    LinearLayout zhihuilvxiu;
    @BindView(R.id.shulaing)
    TextView shulaing;
    @BindView(R.id.mingjaijiangtan)
    LinearLayout mingjaijiangtan;
    @BindView(R.id.shangcheng)
    LinearLayout shangcheng;
    @BindView(R.id.quanyishequ)
    LinearLayout quanyishequ;
    @BindView(R.id.you_lin)
    LinearLayout youLin;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.you)
    LinearLayout you;
    @BindView(R.id.zhappinxinxi2)
    LinearLayout zhappinxinxi2;
    @BindView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    /**
     * Each adapter gets one of the list fields in init; the code changes that list and then calls
     * notifyDataSetChanged on its adapter.
     */
    private TuijianAdpater tuijianAdpater;
    private TuijianteacherAdpater tuijianteacherAdpater;
    private TuijianFreeAdpater tuijianFreeAdpater;
    private TuijiantwoAdpater tuijiantwoAdpater;

    /**
     * Free-course items for tuijian3; appended in inviDate and cleared on a mode 1 refresh.
     */
    List<HomeListBean.StrBean.FreeCourseBean> list2 = new ArrayList<>();

    private HomeListBean homeListBean;
    /**
     * 1-based page number for the category request; reset to 1 on each category switch and mode 2
     * refresh, raised on load-more and lowered again if that page fails.
     */
    private int page = 1;
    /**
     * Banner image URLs, one per banner entry, in response order; an empty list hides the banner.
     */
    List<String> list = new ArrayList<>();

    /**
     * Notice titles shown by tvBanner; each title goes through "" + so a null title becomes the
     * text "null".
     */
    public List<String> demographicsList = new ArrayList<>();
    public List<HomeListBean.StrBean.MemCourseBean> memCourseBeans = new ArrayList<>();
    public List<HomeFenleiBean.StrBean.CourseBean> courseBeans = new ArrayList<>();
    public List<HomeListBean.StrBean.MasterCourseBean> masterCourseBeans = new ArrayList<>();
    /**
     * 1 selects the home lists, any other value the paged category list; the code only ever
     * assigns 1 or 2.
     */
    public int type = 1;
    private String str;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Starts the banner URL list empty, since inviDate only appends to it.
        list.clear();
        lin11Top.setFocusableInTouchMode(true);
        lin11Top.setFocusable(true);
        lin11Top.requestFocus();
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // A refresh rebuilds the current mode: mode 1 empties every home list and refetches, mode
        // 2 goes back to page 1 of the same category.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 1) {
                    list2.clear();
                    memCourseBeans.clear();
                    masterCourseBeans.clear();
                    // Notifying right after the clear keeps each list from showing rows whose
                    // backing items are gone while the new request is in flight.
                    tuijianFreeAdpater.notifyDataSetChanged();
                    tuijianteacherAdpater.notifyDataSetChanged();
                    list.clear();
                    demographicsList.clear();
                    tuijianAdpater.notifyDataSetChanged();
                    inviDate();
                } else {
                    page = 1;
                    courseBeans.clear();
                    inviDate2();

                }
                // Called straight after the request starts, so the header closes after 200 ms
                // whether or not the response has come back.
                refreshLayout.finishRefresh(200);

            }
        });
        // page is raised in both modes, but only mode 2 sends a request; mode 1 has no paging, and
        // the value is reset to 1 before the category request uses it again.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(200);
                page++;
                if (type != 1) {
                    inviDate2();
                }
            }
        });


        tuijianAdpater = new TuijianAdpater(memCourseBeans, getActivity());
        // Span count 1 with horizontal orientation gives a single side-scrolling row.
        StaggeredGridLayoutManager memCourseManager = new StaggeredGridLayoutManager(1, OrientationHelper.HORIZONTAL);
        tuijian1.setLayoutManager(memCourseManager);
        tuijian1.setAdapter(tuijianAdpater);
        tuijianAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty user_id counts as logged out; the list is read again at tap time, so
                // the position must still be valid in memCourseBeans.
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // The course id is passed to CurriculumActivity as a string extra under "id".
                    startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + memCourseBeans.get(position).getId()));

                }
            }
        });

        tuijianteacherAdpater = new TuijianteacherAdpater(masterCourseBeans, getActivity());
        StaggeredGridLayoutManager masterCourseManager = new StaggeredGridLayoutManager(1, OrientationHelper.HORIZONTAL);
        tuijian2.setLayoutManager(masterCourseManager);
        tuijian2.setAdapter(tuijianteacherAdpater);
        tuijianteacherAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + masterCourseBeans.get(position).getId()));

                }
            }
        });

        tuijianFreeAdpater = new TuijianFreeAdpater(list2, getActivity());
        // Two vertical spans lay the free courses out as a two-column grid.
        StaggeredGridLayoutManager freeCourseManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        tuijian3.setLayoutManager(freeCourseManager);
        tuijian3.setAdapter(tuijianFreeAdpater);
        tuijianFreeAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // position indexes list2, the same list passed to tuijianFreeAdpater, so
                    // clearing list2 without notifying would let a tap read a missing item.
                    startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + list2.get(position).getId()));

                }
            }
        });
        // Category courses from inviDate2; cleared on switch or refresh and appended page by page.
        tuijiantwoAdpater = new TuijiantwoAdpater(courseBeans, getActivity());
        LinearLayoutManager courseManager = new LinearLayoutManager(getActivity());
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 3,
                R.color.view_line);
        courseManager.setOrientation(OrientationHelper.VERTICAL);
        tuijianTwo.setLayoutManager(courseManager);
        //给RecyclerView添加分割线
        tuijianTwo.addItemDecoration(recycleViewDivider);
        tuijianTwo.setAdapter(tuijiantwoAdpater);
        tuijiantwoAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // The same login check as the other lists, reading the id from courseBeans.
                    startActivity(new Intent(getActivity(), CurriculumActivity.class).putExtra("id", "" + courseBeans.get(position).getId()));

                }
            }
        });
        xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TongzhiActivity.class));

                }
            }
        });
        quanyishequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {

                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), QuanyiSheActivity.class));

                }
            }
        });
        // The shop is the only entry here that opens without a login check.
        shangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShopActiivty.class));
            }
        });
        // The first home request runs as soon as the views are set up; fetchData stays empty.
        inviDate();
    }


    /**
     * ButterKnife routes these five views to this one method; each case opens its screen only when
     * user_id is non-empty and LoginActivity otherwise.
     */
    @OnClick({R.id.zhappinxinxi2, R.id.chiheawnle, R.id.ditumoshi, R.id.seater_view, R.id.mingjaijiangtan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chiheawnle:

                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MianfeiActivity.class));
                }
                break;
            case R.id.ditumoshi:
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), FufeiActivity.class));
                }
                break;
            case R.id.mingjaijiangtan:
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MinSayActivity.class));
                }
                break;
            case R.id.zhappinxinxi2:
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), XiehuiListActivity.class));
                }
                break;
            case R.id.seater_view:
                if (SharedPreferenceUtil.getStringData("user_id").equals("")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SearchActivity.class));
                }
                break;
        }
    }

    /**
     * 广告
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            // Each banner image is center-cropped and then passed to GlideRoundTransform with the
            // value 5.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(context, 5));
            // data is one URL from the list given to setPages, matching the page position.
            Glide.with(getActivity()).load(data).apply(options).into(mImageView);
        }
    }

    /**
     * Left empty; all loading starts from init, inviDate(int) and the refresh listeners.
     */
    @Override
    public void fetchData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home_chlid;
    }

    public int po;

    /**
     * Keeps only po; data and type are not stored, so mode and lists still start at their field
     * defaults.
     */
    public HomeChildFragment(int po, List<String> data, int type) {
        this.po = po;
    }

    // The fragment manager builds a page it restores with this one; inviDate(index) sets po.
    public HomeChildFragment() {
    }

    /**
     * Posts the home request and appends the parsed data to the banner, notice and three course
     * lists. It never clears them, so callers clear first, as the refresh listener does.
     */
    private void inviDate() {
        // When UtilBox.isWifiProxy returns true no request is sent and the lists keep whatever
        // they hold.
        if (UtilBox.isWifiProxy(getActivity())) {
            return;
        }
        if (SharedPreferenceUtil.getStringData("a11").equals("1")) {
            SharedPreferenceUtil.SaveData("all", "2");
            Log.i("eee", "aaa");
            UtilBox.showDialog(getActivity(), "加载中");
        }
        Map<String, String> params = new HashMap<>();
        // user_id is only sent when there is one; a logged-out user gets the request without that
        // key.
        if (!SharedPreferenceUtil.getStringData("user_id").equals(""))
            params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("", "");
        OkGo.<String>post(MyUrl.homelist)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // homeListBean is kept after this point because inviDate2 reads its
                        // getMemCate list to find the category id.
                        homeListBean = new Gson().fromJson(body, HomeListBean.class);
                        UtilBox.dismissDialog();
                        // Collects one cover URL per banner entry, in response order.
                        for (int i = 0; i < homeListBean.getStr().getBanners().size(); i++) {
                            list.add(homeListBean.getStr().getBanners().get(i).getCover_url());
                        }
                        // With no banners the view is hidden, but setPages below still runs with
                        // the empty list.
                        if (list.size() == 0) {
                            bannerView.setVisibility(View.GONE);

                        }
                        bannerView.setIndicatorVisible(true);
                        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                            @Override
                            public void onPageClick(View view, int i) {
                            }
                        });
                        bannerView.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                            @Override
                            public BannerViewHolder createViewHolder() {
                                return new BannerViewHolder();
                            }
                        });
                        UtilBox.dismissDialog();
                        // No notices hides the whole notice row lin11; otherwise it is shown and
                        // the titles start rolling.
                        if (homeListBean.getStr().getNotice().size() == 0) {
                            lin11.setVisibility(View.GONE);
                        } else {
                            lin11.setVisibility(View.VISIBLE);
                            for (int i = 0; i < homeListBean.getStr().getNotice().size(); i++) {
                                demographicsList.add("" + homeListBean.getStr().getNotice().get(i).getTitle());
                            }
                            // Guards setDatas and the animation against an empty title list.
                            if (demographicsList.size() > 0) {
                                tvBanner.setDatas(demographicsList);
                                tvBanner.startViewAnimator();
                            }
                        }
                        // Each of the three lists is appended from its own field of the same
                        // response, then its adapter is notified.
                        memCourseBeans.addAll(homeListBean.getStr().getMemCourse());
                        tuijianAdpater.notifyDataSetChanged();
                        masterCourseBeans.addAll(homeListBean.getStr().getMasterCourse());
                        tuijianteacherAdpater.notifyDataSetChanged();
                        list2.addAll(homeListBean.getStr().getFreeCourse());
                        tuijianFreeAdpater.notifyDataSetChanged();

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Switches mode from a tab index: 0 shows the home block, and any other index shows the
     * category block for getMemCate entry index - 1 and loads its first page. Example: index 3
     * sets po to 2, the third category.
     */
    public void inviDate(int index) {
        if (index == 0) {
            type = 1;
            homeOne.setVisibility(View.VISIBLE);
            homeTwo.setVisibility(View.GONE);
            youLin.setVisibility(View.GONE);
        } else {
            type = 2;
            // page, po and courseBeans are reset before inviDate2 so the new category starts at
            // page 1 with no rows from the category shown before.
            page = 1;
            po = index - 1;
            courseBeans.clear();
            tuijiantwoAdpater.notifyDataSetChanged();
            inviDate2();

            youLin.setVisibility(View.VISIBLE);
            homeOne.setVisibility(View.GONE);
            homeTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches one page of the category at po and appends it to courseBeans. It needs homeListBean
     * from a successful inviDate response, and po must be a valid index into its getMemCate list.
     */
    private void inviDate2() {
        // The dialog is shown before the proxy check, so the early return has to dismiss it again.
        UtilBox.showDialog(getActivity(), "加载中");
        if (UtilBox.isWifiProxy(getActivity())) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + homeListBean.getStr().getMemCate().get(po).getId());
        params.put("page", "" + page);
        // Fixed page size of 10; the page number comes from the page field.
        params.put("limit", "10");
        // Unlike inviDate, user_id is always sent here, as an empty string when logged out.
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        OkGo.<String>post(MyUrl.homekechenglist)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        UtilBox.dismissDialog();
                        HomeFenleiBean fenleiBean = new Gson().fromJson(body, HomeFenleiBean.class);
                        // A negative errcode returns before any view or list is touched; the
                        // dialog has already been dismissed above.
                        if (fenleiBean.getErrcode() < 0) {
                            return;
                        }
                        courseBeans.addAll(fenleiBean.getStr().getCourse());
                        // The empty view you is chosen from the accumulated list, not this page,
                        // so an empty later page keeps the rows already shown.
                        if (courseBeans.size()==0){
                            you.setVisibility(View.VISIBLE);
                            homeTwo.setVisibility(View.GONE);
                        }else {
                            you.setVisibility(View.GONE);
                            homeTwo.setVisibility(View.VISIBLE);
                        }
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .transform(new GlideRoundTransform(getActivity(), 5));
                        // The category header (logo, name, description) is set again on every page
                        // from that response's category.
                        Glide.with(getActivity()).load(fenleiBean.getStr().getCategory().getLogo()).apply(options).into(img);
                        UtilBox.dismissDialog();
                        name.setText(fenleiBean.getStr().getCategory().getName());
                        // Html.fromHtml renders markup in the description instead of showing the
                        // tags as text.
                        msg.setText(Html.fromHtml(fenleiBean.getStr().getCategory().getDescription()));
                        // An empty first page is covered by the empty view above, so only an empty
                        // later page shows the toast.
                        if (fenleiBean.getStr().getCourse().size() == 0) {
                            if (page != 1) {
                                MyTools.showToast(getActivity(), "没有更多数据了");
                            }
                        } else {
                            tuijiantwoAdpater.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        MyTools.showToast(getActivity(), "网络错误，请稍后重试");
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again. Example: a failed request for page 3 sets page back to 2,
                        // and the next load-more requests page 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
    boolean  all=true;
}
