/*
 * Plays one audio chapter of a course and limits how much of it the current user may hear. On
 * creation it requests two things: the chapter details, which fill mineBean, the header views and
 * the audio path, and the chapter list, which a bottom dialog shows with items that restart this
 * activity for another chapter. The play button checks the access fields of mineBean, then loads
 * and starts the shared MediaPlayer and reports the play to the server. A Timer posts a message
 * each second to a main-thread Handler. The Handler refreshes position, duration and both progress
 * views, and pauses playback once a restricted user passes the trial length.
 */
package com.example.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.Adpater.MulvShdesAdpater2;
import com.example.bean.MvluYinBeana;
import com.example.bean.YinBean;
import com.example.mineactivity.StartMemberActivity;
import com.example.taiji.R;
import com.example.untils.GlideRoundTransform;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.RecycleViewDivider;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Declares the MediaPlayer buffering, completion and prepared callbacks. initMediaPlayer registers
 * this activity only as the buffering and prepared listener, and none of the three callbacks
 * changes a field.
 */
public class FufeiyinActivity extends Activity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {


    /**
     * Back arrow. Its click finishes the activity, which runs onDestroy and releases the player.
     */
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.mulv)
    LinearLayout mulv;
    @BindView(R.id.shipin)
    TextView shipin;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Upgrade prompt whose text names the membership tier the course needs. Clicking it opens
     * StartMemberActivity.
     */
    @BindView(R.id.quanlecheng)
    TextView quanlecheng;
    /**
     * Price label, set to the yuan sign followed by getAndroid_money() whenever a paid-course rule
     * runs.
     */
    @BindView(R.id.jiage)
    TextView jiage;
    /**
     * Purchase row. It is visible only for watch_set 2 and hidden in the free, exchanged,
     * member-gated and already-bought cases.
     */
    @BindView(R.id.mulv_lin)
    LinearLayout mulvLin;
    /**
     * Play/pause icon. It shows R.mipmap.zhanting whenever playback starts or resumes, and
     * R.mipmap.bofang_yin whenever playback pauses, fails to load or is blocked by the trial
     * limit.
     */
    @BindView(R.id.zhanting)
    ImageView zhanting;
    @BindView(R.id.fenxiang)
    ImageView fenxiang;
    /**
     * Container whose click runs the access checks and then the play/pause toggle. It is the only
     * place in this screen that starts playback.
     */
    @BindView(R.id.bofang)
    LinearLayout bofang;
    @BindView(R.id.atart_time)
    TextView atartTime;
    /**
     * Progress bar driven only by the handler. While it reports pressed, timerTask skips its tick.
     */
    @BindView(R.id.progressBar04_id)
    ProgressBar progressBar04Id;
    @BindView(R.id.end_time)
    TextView endTime;
    /**
     * SeekBar whose dragging is switched on and off by replacing its OnTouchListener. A listener
     * returning true consumes every touch so the bar never moves; one returning false lets the
     * SeekBar handle the touch itself.
     */
    @BindView(R.id.see_view)
    SeekBar seeView;
    /**
     * Audio URL of the current chapter, assigned from a detail response. It stays empty until such
     * a response arrives with a non-negative errcode.
     */
    private String path = "";
    /**
     * Chapter-list dialog. ShowDiolog replaces it with a new Dialog on every call.
     */
    private  Dialog mCameraDialog ;
    /**
     * Single timer for the life of the activity. initMediaPlayer schedules timerTask on it with a
     * one-second period.
     */
    private Timer mTimer = new Timer();
    /**
     * Latest chapter-detail response from inviDate3 or inviDate4. It is null until the first
     * response, and the play button ignores taps while it is null. Every access rule in this class
     * reads its getStr() course and user info.
     */
    private YinBean mineBean;


    /**
     * Adapter of the chapter dialog. It is null until ShowDiolog has run once.
     */
    private MulvShdesAdpater2 mulvShdesAdpater2;
    /**
     * One player reused for every play on this screen. initMediaPlayer resets it before loading
     * path, and onDestroy stops and releases it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * 0 means the player has not been loaded for the current attempt, so the next tap calls
     * initMediaPlayer and setBofang. 1 means it is loaded, so taps only pause or resume. The
     * handler sets it back to 0 when the trial ends, and initMediaPlayer does so when loading
     * throws.
     */
    public int play = 0;
    /**
     * Playback position in milliseconds, copied from the player on each handler tick. Between
     * ticks the play button and seek checks reuse this value, converting it to seconds with
     * timeParse3.
     */
    private int position = 0;
    /**
     * Track length in milliseconds from the last handler tick. It is 0 before the first tick, and
     * every progress formula divides by it.
     */
    private int duration;
    /**
     * Chapters of the course, appended by inviDate and inviDate2. The dialog adapter receives this
     * same list instance.
     */
    List<MvluYinBeana.StrBean.ChapterListBean> strBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because the @BindView fields are looked up
        // in the layout inflated here.
        setContentView(R.layout.activity_fenleiyin_view);
        ButterKnife.bind(this);
        // Gives a white status bar with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Until playback starts, touches on the SeekBar are consumed, so it cannot be dragged. Its
        // tracking callbacks therefore cannot fire before the first play, and that play requires
        // mineBean to be set.
        seeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }


        });
        // Each path below either returns early after a failed trial check or toggles playback
        // exactly once.
        bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail request has not answered yet, so there are no access rules and no
                // audio path to act on.
                if (mineBean == null) {
                    return;
                }
                // watch_set 0 is free listening with no trial limit. The row and the prompt are
                // hidden, and playback is toggled directly.
                if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                    mulvLin.setVisibility(View.GONE);
                    quanlecheng.setVisibility(View.GONE);

                    // First tap after loading: show the dialog that initMediaPlayer dismisses,
                    // load and start the audio, report the play through setBofang, and allow
                    // dragging.
                    if (play == 0) {
                        UtilBox.showDialog(FufeiyinActivity.this,"播放中");
                        zhanting.setImageResource(R.mipmap.zhanting);
                        play = 1;
                        initMediaPlayer();
                        setBofang();
                        // Dragging is allowed only while audio plays. The pause branch below swaps
                        // back to a consuming listener.
                        seeView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }


                        });
                    } else {
                        // If loaded but paused, resume and allow dragging. If playing, lock
                        // dragging and pause.
                        if (mediaPlayer.isPlaying() == false) {
                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }


                            });
                            mediaPlayer.start();
                            zhanting.setImageResource(R.mipmap.zhanting);
                        } else {

                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }


                            });
                            zhanting.setImageResource(R.mipmap.bofang_yin);
                            mediaPlayer.pause();
                        }
                    }
                } else {
                    // is_exchange 1 lifts every restriction. Control skips all trial checks and
                    // reaches the shared toggle below.
                    if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                        mulvLin.setVisibility(View.GONE);
                        quanlecheng.setVisibility(View.GONE);
                    } else {
                        // watch_set 1 is member-gated. A trial check blocks the tap when the last
                        // ticked position, rounded to whole seconds by timeParse3, exceeds
                        // try_time. For example, 30600 ms rounds to 31, which is blocked when
                        // try_time is 30.
                        if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {
                            mulvLin.setVisibility(View.GONE);
                            quanlecheng.setVisibility(View.VISIBLE);
                            // For user_type 0, every course level is limited to the trial. The
                            // prompt names gold, platinum or diamond membership for course
                            // mem_level 0, 1 or 2.
                            if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {
                                    quanlecheng.setText("升级黄金会员可查看课程详情");

                                    // Trial used up: freeze the bar at the current point, keep it
                                    // undraggable and return before the toggle, so playback is not
                                    // resumed. position starts at 0, so this branch is reached
                                    // only after a tick has also set duration. With a bar max of
                                    // 100, 45000 of 180000 ms gives 100*45000/180000 = 25.
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long progress = (seeView.getMax() * position / duration);
                                        seeView.setProgress((int) progress);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }


                                        });
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        // Tells the user the trial has ended and that they should
                                        // buy the course or become a member.
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                        return;
                                    } else {
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }

                                }
                                // Course level 1 for a user_type 0 user follows the same trial
                                // rule. The prompt then names platinum membership.
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long progress = (seeView.getMax() * position / duration);
                                        seeView.setProgress((int) progress);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }


                                        });
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                        return;
                                    } else {
                                        quanlecheng.setText("升级铂金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }

                                }
                                // Course level 2 follows the same rule. The prompt names diamond
                                // membership and keeps the visibility set above.
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    quanlecheng.setText("升级钻石会员可查看课程详情");
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long progress = (seeView.getMax() * position / duration);
                                        seeView.setProgress((int) progress);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }


                                        });
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                        return;
                                    }
                                }

                            } else {
                                // Other user types compare their own mem_level with the course's.
                                // Level 0 is limited on courses of level 1 and 2, level 1 only on
                                // level 2, and level 2 on none, which hides the prompt.
                                if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                    quanlecheng.setVisibility(View.GONE);
                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                        if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long progress = (seeView.getMax() * position / duration);
                                            seeView.setProgress((int) progress);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }


                                            });
                                            zhanting.setImageResource(R.mipmap.bofang_yin);
                                            MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                            return;
                                        } else {
                                            quanlecheng.setText("升级铂金会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }

                                    }
                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                        if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long progress = (seeView.getMax() * position / duration);
                                            Log.i("eee", "" + progress);
                                            seeView.setProgress((int) progress);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }


                                            });
                                            zhanting.setImageResource(R.mipmap.bofang_yin);
                                            MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                            return;
                                        } else {
                                            quanlecheng.setText("升级钻石会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                                if (mineBean.getStr().getUserInfo().getMem_level() == 1) {
                                    if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                        if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                            long progress = (seeView.getMax() * position / duration);
                                            seeView.setProgress((int) progress);
                                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                                @Override
                                                public boolean onTouch(View v, MotionEvent event) {
                                                    return true;
                                                }


                                            });
                                            zhanting.setImageResource(R.mipmap.bofang_yin);
                                            MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                            return;
                                        } else {
                                            quanlecheng.setText("升级钻石会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }

                                    }
                                }
                                if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                                    quanlecheng.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Any other watch_set (2 in the detail handlers) is a paid course. The
                            // purchase row shows. Unbought users get the trial check, bought users
                            // lose the row, and the price is refreshed whenever the tap is not
                            // blocked.
                            mulvLin.setVisibility(View.VISIBLE);
                            quanlecheng.setVisibility(View.GONE);
                            if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                                mulvLin.setVisibility(View.VISIBLE);
                                if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    long progress = (seeView.getMax() * position / duration);
                                    seeView.setProgress((int) progress);
                                    zhanting.setImageResource(R.mipmap.bofang_yin);
                                    MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通会员");
                                    return;
                                }
                            } else {
                                mulvLin.setVisibility(View.GONE);
                            }
                            jiage.setText("￥" + mineBean.getStr().getCourseInfo().getAndroid_money());
                        }
                    }
                    // Shared toggle for every non-free case that was not blocked above. It follows
                    // the same steps as the free branch.
                    if (play == 0) {
                        UtilBox.showDialog(FufeiyinActivity.this,"播放中");
                        zhanting.setImageResource(R.mipmap.zhanting);
                        play = 1;
                        initMediaPlayer();
                        setBofang();
                        seeView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                            }


                        });
                    } else {
                        if (mediaPlayer.isPlaying() == false) {
                            mediaPlayer.start();
                            zhanting.setImageResource(R.mipmap.zhanting);
                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }


                            });
                        } else {
                            seeView.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }


                            });
                            zhanting.setImageResource(R.mipmap.bofang_yin);
                            mediaPlayer.pause();
                        }
                    }

                }
            }
        });
        quanlecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the membership screen without finishing this one.
                startActivity(new Intent(getBaseContext(), StartMemberActivity.class));

            }
        });
        // These are two independent asynchronous requests, the chapter details and the chapter
        // list. Their responses may arrive in either order.
        inviDate3();
        inviDate();
        mulv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chapter-list dialog over the current screen.
                ShowDiolog();

            }
        });
        seeView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }


            // Runs when the user lifts a drag, which can happen only while the touch listener
            // returns false.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                // Treats the SeekBar progress as a percentage of the track. Progress 25 on a
                // 180000 ms track seeks to 180000*25/100 = 45000 ms.
                mediaPlayer.seekTo(mediaPlayer.getDuration() * seekBar.getProgress() / 100);
                // After the seek, the same access rules as the play button run again, but they
                // show no toast and do not pause.
                if (mineBean.getStr().getCourseInfo().getWatch_set() == 0) {
                    seeView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }


                    });
                } else {
                    // Exchanged users keep free dragging.
                    if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                        return;
                    }
                    // These checks compare the position from the last handler tick, not the seek
                    // target. A blocked case snaps the bar back to that position and locks it. If
                    // the new point lies past try_time, the next tick applies the same rules to
                    // the player's real position and pauses it.
                    if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {


                        if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {

                                if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    long progress = (seeView.getMax() * position / duration);
                                    seeView.setProgress((int) progress);
                                    seeView.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            return true;
                                        }


                                    });
                                    return;
                                }
                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    long progress = (seeView.getMax() * position / duration);
                                    seeView.setProgress((int) progress);
                                    seeView.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            return true;
                                        }


                                    });
                                    return;
                                } else {
                                    quanlecheng.setText("升级铂金会员可查看课程详情");
                                    quanlecheng.setVisibility(View.VISIBLE);
                                }

                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                quanlecheng.setText("升级钻石会员可查看课程详情");
                                if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    long progress = (seeView.getMax() * position / duration);
                                    seeView.setProgress((int) progress);
                                    seeView.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            return true;
                                        }


                                    });
                                    return;
                                }
                            }

                        } else {
                            // Other user types use the same level comparison as the play button:
                            // level 0 is limited on courses of level 1 and 2, and level 1 only on
                            // level 2.
                            if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                quanlecheng.setVisibility(View.GONE);
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long progress = (seeView.getMax() * position / duration);
                                        seeView.setProgress((int) progress);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }


                                        });
                                        return;
                                    }

                                }
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long progress = (seeView.getMax() * position / duration);

                                        Log.i("eee", "" + progress);
                                        seeView.setProgress((int) progress);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }


                                        });
                                        return;
                                    }

                                }
                            }
                            if (mineBean.getStr().getUserInfo().getMem_level() == 1) {
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        long progress = (seeView.getMax() * position / duration);
                                        seeView.setProgress((int) progress);
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        seeView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View v, MotionEvent event) {
                                                return true;
                                            }


                                        });
                                        return;
                                    }

                                }
                            }
                            if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                                quanlecheng.setVisibility(View.GONE);
                            }
                        }


                    } else {

                        // For an unbought paid course, the bar is put back to the last ticked
                        // position once that position is past try_time. The touch listener is not
                        // changed here.
                        if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {


                            if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                long progress = (seeView.getMax() * position / duration);
                                seeView.setProgress((int) progress);
                            }
                        }
                    }

                }
            }
        });


    }

    /**
     * Reports a play of the current chapter with two POST requests, to MyUrl.Zengjia and
     * MyUrl.Zengjia2, each carrying user_id, course_id and chapter_id. OkGo runs both
     * asynchronously, so the second request does not wait for the first. Each request is skipped
     * when UtilBox.isWifiProxy(this) is true.
     */
    private void setBofang() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Prefixing "" turns a null stored value or a missing extra into the text "null" instead
        // of failing.
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("course_id","" + getIntent().getStringExtra("course_id"));
        // The extra named id holds this screen's chapter id.
        map.put("chapter_id","" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.Zengjia)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        MvluYinBeana mvshuiduHao = new Gson().fromJson(s, MvluYinBeana.class);
                        // A negative errcode is treated as a session taken over by another login.
                        // The code shows a toast, opens LoginActivity and clears the stored
                        // user_id, and this activity stays open.
                        if (mvshuiduHao.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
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
        Map<String, String> map2 = new HashMap<>();
        map2.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map2.put("course_id","" + getIntent().getStringExtra("course_id"));
        map2.put("chapter_id","" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.Zengjia2)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        MvluYinBeana mvshuiduHao =new Gson().fromJson(s, MvluYinBeana.class);
                        if(mvshuiduHao.getErrcode()<0){

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);


                    }


                });
    }

    /**
     * Fetches the chapter list for the intent's id and appends it to strBeans. The list is not
     * cleared first, so this relies on running once per activity. The adapter is not notified
     * here; ShowDiolog builds a fresh adapter over strBeans each time it opens.
     */
    private void inviDate() {
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        // POSTs to MyUrl.yinpinlist with the stored token as a header.
        OkGo.<String>post(MyUrl.yinpinlist)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        MvluYinBeana mvshuiduHao = new Gson().fromJson(s, MvluYinBeana.class);
                        // A negative errcode gets the same re-login handling as setBofang and
                        // leaves the list unchanged.
                        if (mvshuiduHao.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            strBeans.addAll(mvshuiduHao.getStr().getChapterList());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }


    /**
     * Reloads the chapter list for another id. It clears strBeans and notifies the adapter first,
     * so ShowDiolog must already have created mulvShdesAdpater2. On success it appends the new
     * chapters and loads that chapter's details through inviDate4.
     */
    private void inviDate2(String id) {
        strBeans.clear();
        mulvShdesAdpater2.notifyDataSetChanged();
        // Returning here leaves the list empty.
        if (UtilBox.isWifiProxy(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        OkGo.<String>post(MyUrl.yinpinlist)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        MvluYinBeana mvshuiduHao = new Gson().fromJson(s, MvluYinBeana.class);
                        if (mvshuiduHao.getErrcode() < 0) {
                            MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            strBeans.addAll(mvshuiduHao.getStr().getChapterList());

                            // The details are requested only after the list has arrived, so the
                            // list and the header change together.
                            inviDate4(id);

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }


                });
    }

    /**
     * Builds and shows a dialog at the bottom of the screen, full width, listing strBeans. Each
     * call makes a new Dialog and a new adapter, both bound to the shared list, so the rows shown
     * are whatever inviDate has appended by then.
     */
    private void ShowDiolog() {

        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.diolog_invite_view3, null);
        RecyclerView  recy_item = root
                .findViewById(R.id.recy_item);

        TextView  guanbi= root
                .findViewById(R.id.guanbi);

        // The adapter receives the same strBeans instance that the network callbacks fill.
        mulvShdesAdpater2 = new MulvShdesAdpater2(strBeans, getBaseContext());

        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        RecycleViewDivider spaceItemDecoration = new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 3, R.color.view_line);
        recy_item.setLayoutManager(manager);
        recy_item.addItemDecoration(spaceItemDecoration);
        recy_item.setAdapter(mulvShdesAdpater2);
        mulvShdesAdpater2.notifyDataSetChanged();
        mCameraDialog.setContentView(root);

        mulvShdesAdpater2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking a chapter starts a new FufeiyinActivity for that chapter's id, forwards
                // course_id and passes the current id as chapter_id. This activity then finishes,
                // so its onDestroy stops and releases the current player.
                startActivity(new Intent(getBaseContext(),FufeiyinActivity.class).putExtra("id",""+strBeans.get(position).getId()).putExtra("course_id",""+getIntent().getStringExtra("course_id")).putExtra("chapter_id",""+getIntent().getStringExtra("id")));
                finish();
            }
        });
        // Window settings are applied before show(): bottom gravity, full width, height wrapping
        // the content, and dismissal on a touch outside.
        Window dialogWindow = mCameraDialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        root.measure(0, 0);
        lp.alpha = 9f;

        // 设置布局水平充满
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mCameraDialog.setCanceledOnTouchOutside(true);

        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog closes. The list and the adapter field stay for the next
                // opening.
                mCameraDialog.dismiss();
            }
        });
    }

    /**
     * Converts milliseconds to whole seconds, rounded half up, as a decimal string. The trial
     * checks parse it back with Integer.parseInt and compare it with try_time. For example, 1500
     * ms gives "2" and 1499 ms gives "1".
     */
    public static String timeParse3(long duration) {
        long minute = duration / 60000;
        long seconds = duration % 60000;
        return  (long) Math.round(duration/1000f)+"";
    }


    /**
     * Formats milliseconds as mm:ss, padding each side to two digits. Seconds are rounded from the
     * remainder after whole minutes. For example, 125400 ms is 2 minutes with 5400 ms left, which
     * rounds to 5, giving "02:05". Past 99 minutes the minute part just grows, so 6000000 ms gives
     * "100:00".
     */
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((float)seconds/1000);
        if( minute < 10 ){
            time += "0";
        }
        time += minute+":";
        if( second < 10 ){
            time += "0";
        }
        time += second;
        return time;
    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread. timerTask posts to it from the Timer's thread, so every view
     * change and trial check below runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            // Each tick refreshes position and duration from the player. The play button and the
            // seek handler reuse these values between ticks.
            position = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();
            endTime.setText(timeParse(duration));
            // Skips the bar update while the duration is still 0, which avoids dividing by zero.
            // With a max of 100, 90000 of 360000 ms gives 25.
            if( duration > 0){
                long pos = progressBar04Id.getMax() * position / duration;
                progressBar04Id.setProgress((int) pos);
                long poss = seeView.getMax() * position / duration;
                seeView.setProgress((int) poss);

                // Elapsed time gets a trailing slash so that it reads as elapsed/total beside
                // endTime.
                atartTime.setText(timeParse(position)+"/");
            }
            // The access rules mirror the play button's. Here, however, a trial overrun also
            // pauses the player, cancels timerTask and sets play back to 0.
            if(mineBean.getStr().getCourseInfo().getWatch_set()==0){
                mulvLin.setVisibility(View.GONE);
                quanlecheng.setVisibility(View.GONE);
                Log.i("eee","1111");
            }else {
                // For is_exchange 1 nothing is limited, and both views are hidden.
                if (mineBean.getStr().getUserInfo().getIs_exchange() == 1) {
                    mulvLin.setVisibility(View.GONE);
                    quanlecheng.setVisibility(View.GONE);
                } else {
                    if (mineBean.getStr().getCourseInfo().getWatch_set() == 1) {


                        mulvLin.setVisibility(View.GONE);
                        quanlecheng.setVisibility(View.VISIBLE);
                        if (mineBean.getStr().getUserInfo().getUser_type() == 0) {
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 0) {

                                // Trial over: cancel timerTask so no more ticks arrive, then
                                // pause. play returns to 0 and the icon to play. position keeps
                                // this tick's value, so a later tap on the play button fails the
                                // same check and is refused with a toast.
                                if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    if (mediaPlayer != null) {
                                        if (timerTask != null) {
                                            timerTask.cancel();
                                            timerTask = null;
                                        }
                                        mediaPlayer.pause();
                                    }
                                    long progress = (seeView.getMax() * position / duration);
                                    seeView.setProgress((int) progress);
                                    play=0;
                                    zhanting.setImageResource(R.mipmap.bofang_yin);
                                    MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                    return;
                                } else {
                                    quanlecheng.setText("升级黄金会员可查看课程详情");
                                    quanlecheng.setVisibility(View.VISIBLE);
                                }
                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    if (mediaPlayer != null) {
                                        if (timerTask != null) {
                                            timerTask.cancel();
                                            timerTask = null;
                                        }
                                        mediaPlayer.pause();
                                    }
                                    long progress = (seeView.getMax() * position / duration);
                                    seeView.setProgress((int) progress);
                                    play=0;
                                    zhanting.setImageResource(R.mipmap.bofang_yin);
                                    MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                    return;
                                } else {
                                    quanlecheng.setText("升级铂金会员可查看课程详情");
                                    quanlecheng.setVisibility(View.VISIBLE);
                                }

                            }
                            if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                quanlecheng.setText("升级钻石会员可查看课程详情");
                                if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                    if (mediaPlayer != null) {
                                        if (timerTask != null) {
                                            timerTask.cancel();
                                            timerTask = null;
                                        }
                                        mediaPlayer.pause();
                                    }
                                    long progress = (seeView.getMax() * position / duration);
                                    seeView.setProgress((int) progress);
                                    play=0;
                                    zhanting.setImageResource(R.mipmap.bofang_yin);
                                    MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                    return;
                                }
                            }

                        } else {
                            // Non-zero user types use the same level comparison as the play
                            // button: level 0 is limited on courses of level 1 and 2, level 1 only
                            // on level 2, and level 2 on none.
                            if (mineBean.getStr().getUserInfo().getMem_level() == 0) {
                                quanlecheng.setVisibility(View.GONE);
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 1) {
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        if (mediaPlayer != null) {
                                            if (timerTask != null) {
                                                timerTask.cancel();
                                                timerTask = null;
                                            }
                                            mediaPlayer.pause();
                                        }
                                        long progress = (seeView.getMax() * position / duration);
                                        seeView.setProgress((int) progress);
                                        play=0;
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                        return;
                                    } else {
                                        quanlecheng.setText("升级铂金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }

                                }
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        if (mediaPlayer != null) {
                                            if (timerTask != null) {
                                                timerTask.cancel();
                                                timerTask = null;
                                            }
                                            mediaPlayer.pause();
                                        }
                                        long progress = (seeView.getMax() * position / duration);
                                        seeView.setProgress((int) progress);
                                        play=0;
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                        return;
                                    } else {
                                        quanlecheng.setText("升级钻石会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                            if (mineBean.getStr().getUserInfo().getMem_level() == 1) {
                                if (mineBean.getStr().getCourseInfo().getMem_level() == 2) {
                                    if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                        if (mediaPlayer != null) {
                                            if (timerTask != null) {
                                                timerTask.cancel();
                                                timerTask = null;
                                            }
                                            mediaPlayer.pause();
                                        }
                                        long progress = (seeView.getMax() * position / duration);
                                        seeView.setProgress((int) progress);
                                        play=0;
                                        zhanting.setImageResource(R.mipmap.bofang_yin);
                                        MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                        return;
                                    } else {
                                        quanlecheng.setText("升级钻石会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                            if (mineBean.getStr().getUserInfo().getMem_level() == 2) {
                                quanlecheng.setVisibility(View.GONE);
                            }
                        }
                    } else if (mineBean.getStr().getCourseInfo().getWatch_set() == 2) {
                        mulvLin.setVisibility(View.VISIBLE);
                        quanlecheng.setVisibility(View.GONE);
                        if (mineBean.getStr().getUserInfo().getIs_buy() == 0) {
                            mulvLin.setVisibility(View.VISIBLE);
                            if (Integer.parseInt(timeParse3(position)) > mineBean.getStr().getCourseInfo().getTry_time()) {
                                if (mediaPlayer != null) {
                                    if (timerTask != null) {
                                        timerTask.cancel();
                                        timerTask = null;
                                    }
                                    mediaPlayer.pause();
                                }
                                long progress = (seeView.getMax() * position / duration);
                                seeView.setProgress((int) progress);
                                play=0;
                                zhanting.setImageResource(R.mipmap.bofang_yin);
                                MyTools.showToast(getBaseContext(), "试听结束 请购买课程或开通汇演");
                                return;
                            }
                        } else {
                            mulvLin.setVisibility(View.GONE);
                        }
                        // The price is rewritten on every tick that does not end the trial.
                        jiage.setText("￥" + mineBean.getStr().getCourseInfo().getAndroid_money());
                    }
                }

            }


        }
    };

    /**
     * Runs on the Timer's own thread once per second after it is scheduled. It touches no views
     * and only posts message 0 to the handler. It posts only while the player is playing and the
     * progress bar is not pressed, so a paused player produces no ticks.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (mediaPlayer == null)
                return;
            if (mediaPlayer.isPlaying() && !progressBar04Id.isPressed()) {
                handler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Loads path into the shared player and starts it on the calling UI thread. On success it
     * schedules the tick task, shows the formatted duration and closes the dialog that the play
     * button opened. On IOException it closes that dialog, resets play to 0 and restores the play
     * icon, so the next tap retries from loading.
     */
    private void initMediaPlayer() {
        try {
            // reset() returns the reused player to the idle state. setDataSource is accepted only
            // in that state, so it would throw if an earlier source were still loaded.
            mediaPlayer.reset();//把各项参数恢复到初始状态
            mediaPlayer.setDataSource(path);
            // prepare() is synchronous and blocks the UI thread until the source is ready.
            mediaPlayer.prepare(); //进行缓冲
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            // Playback starts before the timer is scheduled. With delay 0, the first tick follows
            // at once and then one every 1000 ms.
            mediaPlayer.start();
            //开始计时任务
            mTimer.schedule(timerTask, 0, 1000);

            // Shows the real duration in mm:ss in place of the raw value that the detail response
            // put there.
            int i = mediaPlayer.getDuration();
            endTime.setText(timeParse(i));
            UtilBox.dismissDialog();
        } catch (
                IOException e) {
            e.printStackTrace();
            UtilBox.dismissDialog();
            play = 0;
            zhanting.setImageResource(R.mipmap.bofang_yin);
        }

    }


    @Override
    public void onCompletion(MediaPlayer mp) {

    }


    @Override
    public void onPrepared(MediaPlayer mp) {


    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        int i = mediaPlayer.getCurrentPosition();

        int progress = progressBar04Id.getMax() * i / mediaPlayer.getDuration();

    }


    /**
     * Cancels the tick task so no further messages reach the handler, then stops and releases the
     * player. The player cannot be used after release.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
    /**
     * Loads the details of the chapter with the given id into mineBean and the header views, with
     * the same steps as inviDate3 except that the id comes from the argument. inviDate2 calls it
     * once the new list has arrived. The loading dialog is dismissed on success, on failure and
     * when the request is skipped.
     */
    private void inviDate4(String id) {
        UtilBox.showDialog(FufeiyinActivity.this,"加载中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + id);
        OkGo.<String>post(MyUrl.yinpindes)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        UtilBox.dismissDialog();
                        mineBean = new Gson().fromJson(s, YinBean.class);
                        // A negative errcode opens LoginActivity and clears the stored user_id,
                        // without the toast that the list requests show.
                        if (mineBean.getErrcode() < 0) {
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            // The cover image is center-cropped and passed through
                            // GlideRoundTransform with 5, then loaded into img.
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .transform(new GlideRoundTransform(getBaseContext(), 5));
                            Glide.with(getBaseContext()).load(mineBean.getStr().getCourseInfo().getCover_url()).apply(options).into(img);
                            name.setText(mineBean.getStr().getChapterInfo().getName());
                            shuliang.setText("播放量："+mineBean.getStr().getChapterInfo().getPlay_num());
                            // path is set here, so the play button can load audio only after a
                            // successful detail response.
                            path = mineBean.getStr().getChapterInfo().getVideo_address();
                            // The raw duration from the server is shown until initMediaPlayer
                            // replaces it with timeParse output.
                            endTime.setText(""+mineBean.getStr().getChapterInfo().getDuration());
                            // Initial visibility depends on watch_set. 0 hides the purchase row
                            // and the prompt. 1 hides the row and shows an upgrade prompt chosen
                            // from the user's type and level against the course level. 2 hides the
                            // prompt, hides the row only for bought courses and shows the price.
                            if(mineBean.getStr().getCourseInfo().getWatch_set()==0){
                                mulvLin.setVisibility(View.GONE);
                                quanlecheng.setVisibility(View.GONE);
                            }else if(mineBean.getStr().getCourseInfo().getWatch_set()==1){
                                mulvLin.setVisibility(View.GONE);
                                quanlecheng.setVisibility(View.VISIBLE);
                                // For user_type 0, the prompt names the tier matching the course
                                // level: gold for 0, platinum for 1, diamond for 2.
                                if(mineBean.getStr().getUserInfo().getUser_type()==0){
                                    if(mineBean.getStr().getCourseInfo().getMem_level()==0){
                                        quanlecheng.setText("升级黄金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                    if(mineBean.getStr().getCourseInfo().getMem_level()==1){
                                        quanlecheng.setText("升级铂金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                    if(mineBean.getStr().getCourseInfo().getMem_level()==2){
                                        quanlecheng.setText("升级钻石会员可查看课程详情");
                                    }

                                }else {
                                    // For other user types, a prompt appears only when the user's
                                    // level is below the course's. Level 2 users never see it.
                                    if(mineBean.getStr().getUserInfo().getMem_level()==0){
                                        quanlecheng.setVisibility(View.GONE);
                                        if(mineBean.getStr().getCourseInfo().getMem_level()==1){
                                            quanlecheng.setText("升级铂金会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                        if(mineBean.getStr().getCourseInfo().getMem_level()==2){
                                            quanlecheng.setText("升级钻石会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if(mineBean.getStr().getUserInfo().getMem_level()==1){
                                        if(mineBean.getStr().getCourseInfo().getMem_level()==2){
                                            quanlecheng.setText("升级钻石会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if(mineBean.getStr().getUserInfo().getMem_level()==2){
                                        quanlecheng.setVisibility(View.GONE);
                                    }
                                }
                            }else if(mineBean.getStr().getCourseInfo().getWatch_set()==2){
                                quanlecheng.setVisibility(View.GONE);
                                if(mineBean.getStr().getUserInfo().getIs_buy()==0){

                                }else {
                                    mulvLin.setVisibility(View.GONE);
                                }
                                jiage.setText("￥"+mineBean.getStr().getCourseInfo().getAndroid_money());
                            }

                            }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UtilBox.dismissDialog();
                    }


                });
    }


    /**
     * Loads the details of the chapter named by the intent's id extra. Called from onCreate, this
     * is the request that makes the play button usable. Its success handling matches inviDate4
     * step for step.
     */
    private void inviDate3() {
        // The loading dialog is closed on success, on failure and when the request is skipped.
        UtilBox.showDialog(FufeiyinActivity.this,"加载中");
        if (UtilBox.isWifiProxy(this)) {
            UtilBox.dismissDialog();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));
        map.put("id", "" + getIntent().getStringExtra("id"));
        OkGo.<String>post(MyUrl.yinpindes)//
                .headers("token", SharedPreferenceUtil.getStringData("token"))//
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        UtilBox.dismissDialog();
                        mineBean = new Gson().fromJson(s, YinBean.class);
                        // A negative errcode sends the user to login and clears the stored
                        // user_id. The header views keep their layout defaults.
                        if (mineBean.getErrcode() < 0) {
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                            SharedPreferenceUtil.SaveData("user_id", "");
                        } else {
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .transform(new GlideRoundTransform(getBaseContext(), 5));
                            Glide.with(getBaseContext()).load(mineBean.getStr().getCourseInfo().getCover_url()).apply(options).into(img);
                            name.setText(mineBean.getStr().getChapterInfo().getName());
                            shuliang.setText("播放量："+mineBean.getStr().getChapterInfo().getPlay_num());
                            // This is the address that initMediaPlayer later loads.
                            path = mineBean.getStr().getChapterInfo().getVideo_address();

                            endTime.setText(""+mineBean.getStr().getChapterInfo().getDuration());
                            // These visibility rules are the same as in inviDate4 and must stay
                            // consistent with the checks in the play button, the seek handler and
                            // the tick handler.
                            if(mineBean.getStr().getCourseInfo().getWatch_set()==0){
                                mulvLin.setVisibility(View.GONE);
                                quanlecheng.setVisibility(View.GONE);
                            }else if(mineBean.getStr().getCourseInfo().getWatch_set()==1){
                                mulvLin.setVisibility(View.GONE);
                                quanlecheng.setVisibility(View.VISIBLE);
                                if(mineBean.getStr().getUserInfo().getUser_type()==0){
                                    if(mineBean.getStr().getCourseInfo().getMem_level()==0){
                                        quanlecheng.setText("升级黄金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                    if(mineBean.getStr().getCourseInfo().getMem_level()==1){
                                        quanlecheng.setText("升级铂金会员可查看课程详情");
                                        quanlecheng.setVisibility(View.VISIBLE);
                                    }
                                    if(mineBean.getStr().getCourseInfo().getMem_level()==2){
                                        quanlecheng.setText("升级钻石会员可查看课程详情");
                                    }

                                }else {
                                    if(mineBean.getStr().getUserInfo().getMem_level()==0){
                                        quanlecheng.setVisibility(View.GONE);
                                        if(mineBean.getStr().getCourseInfo().getMem_level()==1){
                                            quanlecheng.setText("升级铂金会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                        if(mineBean.getStr().getCourseInfo().getMem_level()==2){
                                            quanlecheng.setText("升级钻石会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if(mineBean.getStr().getUserInfo().getMem_level()==1){
                                        if(mineBean.getStr().getCourseInfo().getMem_level()==2){
                                            quanlecheng.setText("升级钻石会员可查看课程详情");
                                            quanlecheng.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    if(mineBean.getStr().getUserInfo().getMem_level()==2){
                                        quanlecheng.setVisibility(View.GONE);
                                    }
                                }
                            }else if(mineBean.getStr().getCourseInfo().getWatch_set()==2){
                                quanlecheng.setVisibility(View.GONE);
                                if(mineBean.getStr().getUserInfo().getIs_buy()==0){

                                }else {
                                    mulvLin.setVisibility(View.GONE);
                                }
                                // Paid courses show the price whether or not they are bought.
                                jiage.setText("￥"+mineBean.getStr().getCourseInfo().getAndroid_money());
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the loading dialog is closed. mineBean stays null, so
                        // the play button keeps ignoring taps.
                        UtilBox.dismissDialog();
                    }


                });
    }
}
