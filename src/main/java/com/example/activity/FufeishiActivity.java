/*
 * Plays one course chapter video beside a list of chapters and limits playback according to the
 * course's access rules and the user's membership. onCreate wires the views and an adapter over
 * the shared list, then inviDate3 posts the intent id to fetch the chapter details. Tapping a
 * chapter calls inviDate4 with that chapter's id, which fetches the details again and restarts the
 * player but leaves the list as it is. Each response picks a branch from the watch setting, the
 * exchange, buy and user-type flags and the two membership levels. Some branches install a
 * seek-bar listener that stops playback once progress passes the trial share of the length
 * measured by getPlayTime. The bofnag and bofnag2 flags let that stop fire once until a chapter
 * tap or onEvent resets them, and onEvent also reports the play through setBofang.
 */
package com.example.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.example.Adpater.MulvShdesAdpater;
import com.example.bean.MvluYinBeana;
import com.example.bean.ShidesBean;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.view.GFda;
import com.example.view.HostCallback;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HostCallback so onCreate can register the activity on the player with
 * setHostCallback; onEvent is the entry point for that callback.
 */
public class FufeishiActivity extends AppCompatActivity implements HostCallback {

    /**
     * Player view bound from the layout. Each detail response passes the chapter's video address
     * to setUp, and the limited branches attach their trial listener to its progressBar.
     */
    @BindView(R.id.video_view)
    GFda jcVideoPlayerStandard;
    /**
     * Vertical list of the course's chapters; a tap on a row loads that chapter through inviDate4.
     */
    @BindView(R.id.fenshi_recy)
    RecyclerView fenshiRecy;
    /**
     * Adapter built over the same list instance held in the list field, so appending to that field
     * and calling notifyDataSetChanged is how the rows appear.
     */
    private MulvShdesAdpater mulvShdesAdpater;
    public int play = 0;
    /**
     * Chapters shown in the list. Only inviDate3 appends to it, once per activity, so switching
     * chapters through inviDate4 never adds duplicate rows.
     */
    public List<ShidesBean.StrBean.ChapterListBean> list = new ArrayList<>();
    /**
     * Last parsed detail response. Each trial listener reads try_time from this field on every
     * progress change, so the value used is always the one from the newest response.
     */
    private ShidesBean mineBean;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    /**
     * Chapter id that setBofang reports. It starts as the intent's "id" extra and is replaced with
     * the tapped chapter's id in inviDate4.
     */
    private String chapterId;
    @BindView(R.id.bofangxiang)
    TextView bofangxiang;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jiage)
    TextView jiage;
    @BindView(R.id.goumai)
    TextView goumai;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Set to true on a chapter tap and to false when setBofang runs.
     */
    public boolean aaa = true;
    /**
     * One-shot guard for the listeners that test it. After the first trial stop it is false, so
     * further progress past the limit releases nothing and shows no toast until a chapter tap or
     * onEvent sets it back to true.
     */
    public boolean bofnag = true;
    /**
     * Second one-shot guard with the same role as bofnag, tested by a different set of listeners;
     * chapter taps and onEvent always reset both guards together.
     */
    public boolean bofnag2 = true;

    /**
     * Chapter list area. The recognised watch settings and the exchange case hide it.
     */
    @BindView(R.id.mulv_lin)
    LinearLayout mulvLin;
    @BindView(R.id.zhangjiemingzi)
    TextView zhangjiemingzi;
    /**
     * Upgrade prompt. Its text is set to the membership tier the course needs, and a click opens
     * StartMemberActivity.
     */
    @BindView(R.id.vip_lin)
    TextView vipLin;

    /**
     * Binds the views, sets up the chapter list, the player callback and the click handlers, then
     * starts the first detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenleishi_view);
        // Must run after setContentView and before any bound field is used; every later line here
        // depends on the bound views.
        ButterKnife.bind(this);
        // White status bar with dark icons for the light screen.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Lets the root layout take focus, including in touch mode.
        lin.setFocusable(true);
        lin.setFocusableInTouchMode(true);
        mulvShdesAdpater = new MulvShdesAdpater(list, getBaseContext());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getBaseContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Divider drawn between chapter rows.
        RecycleViewDivider itemDecoration = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        fenshiRecy.setLayoutManager(mLinearLayoutManager);
        fenshiRecy.addItemDecoration(itemDecoration);
        fenshiRecy.setAdapter(mulvShdesAdpater);
        // Registers this activity with the player so the player can call onEvent.
        jcVideoPlayerStandard.setHostCallback(this);
        // Re-arms both trial guards and the aaa flag, then loads the chosen chapter. Because the
        // list field is the adapter's data, the position maps directly to the chapter entry.
        mulvShdesAdpater.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bofnag2 = true;
                bofnag = true;
                aaa = true;
                // The empty-string concatenation turns the id into a String whatever type getId
                // returns.
                inviDate4(list.get(position).getId() + "");
            }
        });


        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the screen.
                finish();
            }
        });
        vipLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));
            }
        });

        // inviDate3 reads the intent id itself, so it does not need chapterId, which is assigned
        // on the next line.
        inviDate3();
        // Sets the chapter that setBofang reports until a chapter tap replaces it.
        chapterId = getIntent().getStringExtra("id");
    }

    /**
     * Fetches the details for the intent's chapter, applies the access and trial rules, starts the
     * player and fills the chapter list.
     */
    private void inviDate3() {
        // The loading dialog is shown first, so every exit path below has to dismiss it.
        UtilBox.showDialog(this, "加载中");
        // When UtilBox reports a Wi-Fi proxy, the request is skipped and the screen stays empty;
        // the dismiss keeps the dialog from staying up.
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Because of the empty-string prefix, a null stored id is sent as the text "null" rather
        // than left out.
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("id", "" + getIntent().getStringExtra("id"));
        // The token header goes with the request; the response is a JSON ShidesBean read in
        // onSuccess.
        OkGo.<String>post(MyUrl.shipindes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String bodys = response.body();
                        // The dialog is dismissed before parsing, so it is closed even if parsing
                        // or a later step throws.
                        UtilBox.dismissDialog();
                        mineBean = new Gson().fromJson(bodys, ShidesBean.class);
                        // A negative errcode sends the user to the login screen and clears the
                        // stored user id; nothing else on this screen is set up in that case.
                        if (mineBean.getErrcode() < 0) {
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // Watch setting 0 hides both the chapter list area and the prompt.
                            // Unlike inviDate4, it then carries on into the checks below.
                            if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                                mulvLin.setVisibility(View.GONE);
                                vipLin.setVisibility(View.GONE);
                            }
                            // An exchanged course gets no trial listener: the length is measured,
                            // both bars are hidden, and playback is unrestricted.
                            if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                                getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                mulvLin.setVisibility(View.GONE);
                                vipLin.setVisibility(View.GONE);
                            } else {
                                // Watch setting 1: the chapter list is hidden and the upgrade
                                // prompt shown; the user type and the levels below decide the
                                // limit and the text.
                                if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                                    mulvLin.setVisibility(View.GONE);
                                    vipLin.setVisibility(View.VISIBLE);
                                    // User type 0 always gets the trial listener guarded by
                                    // bofnag. The prompt text then follows the level the course
                                    // requires.
                                    if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                                        // s is the video length in whole seconds as text, and the
                                        // listener below captures it. If measuring fails, s is the
                                        // previous result or null.
                                        String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());

                                        // Replaces any earlier listener on the progress bar, so
                                        // only the newest response's rule applies.
                                        jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @RequiresApi(api = Build.VERSION_CODES.O)
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                // Trial share = try_time / length. For example,
                                                // try_time 30 with s "300" gives 0.1; times 100 that
                                                // is a threshold of 10, so progress 11 stops
                                                // playback. If the length is "0", the share is
                                                // infinite (or NaN when try_time is also 0), and the
                                                // test never passes.
                                                double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                double jiage2 = Double.parseDouble(s);
                                                double jiage3 = jiage / jiage2;
                                                if (jiage3 * 100 < progress) {
                                                    if (bofnag) {
                                                        // Stops playback, tells the user the trial is over
                                                        // and asks them to buy membership, then disarms the
                                                        // guard so this fires once.
                                                        GFda.releaseAllVideos();
                                                        MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                                        bofnag = false;
                                                    }


                                                }
                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {

                                            }
                                        });

                                        // Course level 0 asks for gold membership, level 1 for
                                        // platinum and level 2 for diamond. The level 2 branch
                                        // does not set visibility because the prompt was already
                                        // made visible above.
                                        if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                                            vipLin.setText("升级黄金会员可查看课程详情");
                                            vipLin.setVisibility(View.VISIBLE);
                                        }
                                        if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                            vipLin.setText("升级铂金会员可查看课程详情");
                                            vipLin.setVisibility(View.VISIBLE);
                                        }
                                        if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                            vipLin.setText("升级钻石会员可查看课程详情");
                                        }
                                    } else {
                                        // A user at level 0 starts with the prompt hidden. A
                                        // course at level 1 or 2 then adds a trial listener and
                                        // shows the matching upgrade text.
                                        if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                            vipLin.setVisibility(View.GONE);
                                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                                String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                        double jiage2 = Double.parseDouble(s);
                                                        double jiage3 = jiage / jiage2;
                                                        if (jiage3 * 100 < progress) {
                                                            if (bofnag) {
                                                                GFda.releaseAllVideos();
                                                                MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                                                bofnag = false;
                                                            }


                                                        }
                                                    }

                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                    }
                                                });
                                                vipLin.setText("升级铂金会员可查看课程详情");
                                                vipLin.setVisibility(View.VISIBLE);
                                            }
                                            // Same limit as the level 1 course, but guarded by
                                            // bofnag2 and asking for diamond membership.
                                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                                String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        // Logs the integer quotient of try_time by the
                                                        // length; the length is whole-second digits, so
                                                        // parseInt accepts it.
                                                        Log.i("eee", "" + mineBean.getStr().getCourseInfo().getTry_time() / Integer.parseInt(s));
                                                        double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                        double jiage2 = Double.parseDouble(s);
                                                        double jiage3 = jiage / jiage2;
                                                        if (jiage3 * 100 < progress) {
                                                            if (bofnag2) {
                                                                GFda.releaseAllVideos();
                                                                MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                                                bofnag2 = false;
                                                            }


                                                        }
                                                    }

                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                    }
                                                });
                                                vipLin.setText("升级钻石会员可查看课程详情");
                                                vipLin.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // A level 1 user is limited only for a level 2 course. For
                                        // other course levels nothing changes here and the prompt
                                        // stays visible from the watch-setting step.
                                        if (mineBean.getStr().getUserInfo().getMem_level() == 1) {
                                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                                String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                                Log.i("eee", s + "");

                                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        Log.i("eee", "" + mineBean.getStr().getCourseInfo().getTry_time() / Integer.parseInt(s));
                                                        double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                        double jiage2 = Double.parseDouble(s);
                                                        double jiage3 = jiage / jiage2;
                                                        if (jiage3 * 100 < progress) {
                                                            if (bofnag2) {
                                                                GFda.releaseAllVideos();
                                                                MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                                                bofnag2 = false;
                                                            }


                                                        }
                                                    }

                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                    }
                                                });
                                                vipLin.setText("升级钻石会员可查看课程详情");
                                                vipLin.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // A level 2 user hides the prompt and gets no limit.
                                        if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                                            vipLin.setVisibility(View.GONE);
                                        }

                                    }


                                } else {
                                    // Watch setting 2 hides both bars. If the course was not
                                    // bought, it installs a bofnag2 trial listener whose toast
                                    // asks the user to buy the course rather than membership.
                                    if (mineBean.getStr().getCourseInfo().getWatch_set() == 2) {
                                        mulvLin.setVisibility(View.GONE);
                                        vipLin.setVisibility(View.GONE);
                                        if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                                            String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                            jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                @RequiresApi(api = Build.VERSION_CODES.O)
                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                    double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                    double jiage2 = Double.parseDouble(s);
                                                    double jiage3 = jiage / jiage2;
                                                    if (jiage3 * 100 < progress) {
                                                        Log.i("eee", "11111");
                                                        if (bofnag2) {
                                                            GFda.releaseAllVideos();
                                                            MyTools.showToast(getBaseContext(), "试看结束，请购买课程");
                                                            bofnag2 = false;
                                                        }


                                                    }
                                                }

                                                @Override
                                                public void onStartTrackingTouch(SeekBar seekBar) {

                                                }

                                                @Override
                                                public void onStopTrackingTouch(SeekBar seekBar) {

                                                }
                                            });
                                        } else {
                                            mulvLin.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }


                            // Static flag on the player class, cleared before each setUp.
                            GFda.SAVE_PROGRESS = false;

                            // Loads the chapter video with an empty title; this runs in every
                            // non-login branch, whether or not a limit was installed.
                            jcVideoPlayerStandard.setUp(mineBean.getStr().getChapterInfo().getVideo_address()
                                    , "");
                            // Shows the play count.
                            bofangxiang.setText("播放量：" + mineBean.getStr().getChapterInfo().getPlay_num());

                            // Appends the response's chapter list to the adapter's data;
                            // notifyDataSetChanged below makes the rows appear.
                            list.addAll(mineBean.getStr().getChapterList());
                            name.setText(mineBean.getStr().getChapterInfo().getName());

                            mulvShdesAdpater.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the dialog is closed and a retry toast shown; the
                        // screen keeps whatever it had.
                        super.onError(response);
                        UtilBox.dismissDialog();
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                    }
                });
    }

    /**
     * Switches to the tapped chapter: it stops the current video, fetches that chapter's details
     * from the same endpoint, applies the rules again and restarts the player, but leaves the
     * chapter list untouched.
     */
    private void inviDate4(String id) {
        // Playback stops before the proxy check, so the old video ends even when no request is
        // sent.
        GFda.releaseAllVideos();
        UtilBox.showDialog(this, "加载中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params.put("id", "" + id);
        // chapterId changes before the request, so setBofang reports the new chapter even if this
        // request fails.
        chapterId = id;
        OkGo.<String>post(MyUrl.shipindes)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String bodys = response.body();
                        UtilBox.dismissDialog();
                        // Replacing mineBean also changes the try_time seen by any listener still
                        // attached.
                        mineBean = new Gson().fromJson(bodys, ShidesBean.class);
                        if (mineBean.getErrcode() < 0) {
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // Watch setting 0 is fully handled here: the player is set up without
                            // a limit and the method returns early, skipping the price and
                            // listener steps below.
                            if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                                getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());

                                mulvLin.setVisibility(View.GONE);
                                vipLin.setVisibility(View.GONE);

                                GFda.SAVE_PROGRESS = false;

                                jcVideoPlayerStandard.setUp(mineBean.getStr().getChapterInfo().getVideo_address()
                                        , "");
                                bofangxiang.setText("播放量：" + mineBean.getStr().getChapterInfo().getPlay_num());
                                name.setText(mineBean.getStr().getChapterInfo().getName());
                                return;
                            }


                            // An exchanged course plays without a limit, as in inviDate3.
                            if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                                getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                mulvLin.setVisibility(View.GONE);
                                vipLin.setVisibility(View.GONE);
                            } else {
                                if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                                    mulvLin.setVisibility(View.GONE);
                                    vipLin.setVisibility(View.VISIBLE);
                                    // User type 0 installs the trial listener, guarded here by
                                    // bofnag2, then sets the upgrade text by the course's level.
                                    if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                                        String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());

                                        jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                            @RequiresApi(api = Build.VERSION_CODES.O)
                                            @Override
                                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                double jiage2 = Double.parseDouble(s);
                                                double jiage3 = jiage / jiage2;
                                                // Same threshold rule: with try_time 45 and s "900",
                                                // 0.05 × 100 = 5, so progress 6 stops playback.
                                                if (jiage3 * 100 < progress) {
                                                    if (bofnag2) {
                                                        GFda.releaseAllVideos();
                                                        MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                                        bofnag2 = false;
                                                    }


                                                }
                                            }

                                            @Override
                                            public void onStartTrackingTouch(SeekBar seekBar) {

                                            }

                                            @Override
                                            public void onStopTrackingTouch(SeekBar seekBar) {

                                            }
                                        });

                                        if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                                            vipLin.setText("升级黄金会员可查看课程详情");
                                            vipLin.setVisibility(View.VISIBLE);
                                        }
                                        if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                            vipLin.setText("升级铂金会员可查看课程详情");
                                            vipLin.setVisibility(View.VISIBLE);
                                        }
                                        if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                            vipLin.setText("升级钻石会员可查看课程详情");
                                        }
                                    } else {
                                        // A level 0 user is limited for courses at level 1 or 2,
                                        // with the prompt naming the next tier needed.
                                        if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                            vipLin.setVisibility(View.GONE);
                                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                                String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                        double jiage2 = Double.parseDouble(s);
                                                        double jiage3 = jiage / jiage2;
                                                        if (jiage3 * 100 < progress) {
                                                            if (bofnag) {
                                                                // Stops through JzvdStd's static release, then
                                                                // toasts once and disarms bofnag.
                                                                JzvdStd.releaseAllVideos();
                                                                MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                                                bofnag = false;
                                                            }


                                                        }
                                                    }

                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                    }
                                                });
                                                vipLin.setText("升级铂金会员可查看课程详情");
                                                vipLin.setVisibility(View.VISIBLE);
                                            }
                                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                                String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        Log.i("eee", "" + mineBean.getStr().getCourseInfo().getTry_time() / Integer.parseInt(s));
                                                        double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                        double jiage2 = Double.parseDouble(s);
                                                        double jiage3 = jiage / jiage2;
                                                        if (jiage3 * 100 < progress) {
                                                            if (bofnag) {
                                                                JzvdStd.releaseAllVideos();
                                                                MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                                                bofnag = false;
                                                            }


                                                        }
                                                    }

                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                    }
                                                });
                                                vipLin.setText("升级钻石会员可查看课程详情");
                                                vipLin.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // A level 1 user is limited only on a level 2 course,
                                        // which asks for diamond membership.
                                        if (mineBean.getStr().getUserInfo().getMem_level() == 1) {
                                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                                String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                                Log.i("eee", s + "");

                                                jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                    @RequiresApi(api = Build.VERSION_CODES.O)
                                                    @Override
                                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                        Log.i("eee", "" + mineBean.getStr().getCourseInfo().getTry_time() / Integer.parseInt(s));
                                                        double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                        double jiage2 = Double.parseDouble(s);
                                                        double jiage3 = jiage / jiage2;
                                                        if (jiage3 * 100 < progress) {
                                                            if (bofnag) {
                                                                JzvdStd.releaseAllVideos();
                                                                MyTools.showToast(getBaseContext(), "试看结束，请购买会员");
                                                                bofnag = false;
                                                            }


                                                        }
                                                    }

                                                    @Override
                                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                                    }

                                                    @Override
                                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                                    }
                                                });
                                                vipLin.setText("升级钻石会员可查看课程详情");
                                                vipLin.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        // A level 2 user sees no prompt.
                                        if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                                            vipLin.setVisibility(View.GONE);
                                        }

                                    }


                                } else {
                                    // Watch setting 2 hides both bars and adds a trial listener
                                    // when the course was not bought.
                                    if (mineBean.getStr().getCourseInfo().getWatch_set() == 2) {
                                        mulvLin.setVisibility(View.GONE);
                                        vipLin.setVisibility(View.GONE);
                                        if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                                            String s = getPlayTime(mineBean.getStr().getChapterInfo().getVideo_address());
                                            jcVideoPlayerStandard.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                @RequiresApi(api = Build.VERSION_CODES.O)
                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                    double jiage = Double.parseDouble(mineBean.getStr().getCourseInfo().getTry_time() + "");
                                                    double jiage2 = Double.parseDouble(s);
                                                    double jiage3 = jiage / jiage2;
                                                    if (jiage3 * 100 < progress) {
                                                        if (bofnag) {
                                                            JzvdStd.releaseAllVideos();
                                                            MyTools.showToast(getBaseContext(), "试看结束，请购买课程");
                                                            bofnag = false;
                                                        }


                                                    }
                                                }

                                                @Override
                                                public void onStartTrackingTouch(SeekBar seekBar) {

                                                }

                                                @Override
                                                public void onStopTrackingTouch(SeekBar seekBar) {

                                                }
                                            });
                                        }
                                        // The price from android_money is shown for watch setting
                                        // 2 whether or not the course was bought.
                                        jiage.setText("\uffe5" + mineBean.getStr().getCourseInfo().getAndroid_money());
                                    }
                                }
                            }


                            // Shared ending for every branch that does not return early: clear the
                            // static flag, load the video, and show the play count and chapter
                            // name.
                            GFda.SAVE_PROGRESS = false;

                            jcVideoPlayerStandard.setUp(mineBean.getStr().getChapterInfo().getVideo_address()
                                    , "");
                            bofangxiang.setText("播放量：" + mineBean.getStr().getChapterInfo().getPlay_num());
                            name.setText(mineBean.getStr().getChapterInfo().getName());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                        // Network failure: close the dialog and ask the user to retry; the
                        // previous chapter's views stay on screen.
                        MyTools.showToast(getBaseContext(), "网络错误，请稍后重试");
                    }
                });
    }

    /**
     * Reports a play of the current chapter. It posts the same user, course and chapter ids first
     * to Zengjia2, then to Zengjia. The two responses arrive separately, and only the Zengjia
     * response can send the user to login.
     */
    private void setBofang() {
        aaa = true;
        aaa = false;
        // With a Wi-Fi proxy detected, neither report is sent.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        // The course id comes from the "course_id" extra, separate from the "id" extra used for
        // the chapter.
        params.put("course_id", "" + getIntent().getStringExtra("course_id"));
        params.put("chapter_id", "" + chapterId);
        OkGo.<String>post(MyUrl.Zengjia2)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String bodys = response.body();
                        // The Zengjia2 response is parsed, but a negative errcode leads to no
                        // action.
                        MvluYinBeana mvluYinBeana = new Gson().fromJson(bodys, MvluYinBeana.class);
                        if (mvluYinBeana.getErrcode() < 0) {
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });


        Map<String, String> params2 = new HashMap<>();
        params2.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        params2.put("course_id", "" + getIntent().getStringExtra("course_id"));
        params2.put("chapter_id", "" + chapterId);
        OkGo.<String>post(MyUrl.Zengjia)
                .headers("token", SharedPreferenceUtil.getStringData("token"))
                .params(params2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        String bodys = response.body();
                        MvluYinBeana mvluYinBeana = new Gson().fromJson(bodys, MvluYinBeana.class);
                        // A negative errcode from Zengjia is taken to mean the account signed in
                        // elsewhere: toast, open login and clear the stored user id.
                        if (mvluYinBeana.getErrcode() < 0) {

                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                            return;
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
        if (UtilBox.isWifiProxy(this)) {
            return;
        }

    }


    /**
     * Last raw duration text, in milliseconds, read by getPlayTime.
     */
    private String duration;
    /**
     * Last length in seconds produced by getPlayTime. It is returned again when a later
     * measurement fails, so it is null until the first success.
     */
    private String string;

    /**
     * Measures the video length over the network and returns it as whole seconds, formatted by
     * timeParse. It blocks while the metadata is read.
     */
    private String getPlayTime(String url) {
        /** 获取视频总时长 **/
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (url != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                // A fixed browser User-Agent header goes with the metadata request.
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                // When url is null no data source is set, so the steps below fail and end in the
                // catch.
                mmr.setDataSource(url, headers);
            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//时长(毫秒)
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);//宽
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);//高
            // Converts milliseconds to seconds, for example "125400" to "125". A missing duration
            // makes parseLong throw, which the catch absorbs.
            string = timeParse(Long.parseLong(duration));
            return string;
        } catch (Exception ex) {
            // Any failure is only logged; control falls through to the return of the previous
            // value.
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            // release() declares IOException from API 29 on.
            try {
                // Releases the retriever on every path, both success and failure.
                mmr.release();
            } catch (IOException e) {
                Log.e("TAG", "MediaMetadataRetriever release " + e);
            }
        }
        // Reached only after a failure; it returns the last successful result or null.
        return string;
    }

    /**
     * Returns the length rounded to the nearest whole second as text. For example, 90500 ms gives
     * 90.5f, which rounds to "91", and 400 ms gives "0".
     */
    public static String timeParse(long duration) {
        long minute = duration / 60000;
        long seconds = duration % 60000;
        // total length in whole seconds
        String second = Math.round((float) duration / 1000) + "";

        return second;
    }

    @Override
    public void onBackPressed() {
        // If the player library reports that it handled the back press, the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        String timeParse = timeParse(jcVideoPlayerStandard.progressBar.getDrawingTime());
        Double.parseDouble(timeParse);


        JzvdStd.releaseAllVideos();
    }


    /**
     * Callback from the player host interface. It re-arms both trial guards so a limit can fire
     * again, then reports the play with setBofang.
     */
    @Override
    public void onEvent(String data) {

        bofnag2 = true;
        bofnag = true;
        setBofang();

    }


}
