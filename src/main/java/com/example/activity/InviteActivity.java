/*
 * Invitation screen: on creation it posts the stored user id and token to fetch the user's
 * invitation code into mineBean, and shows that code. Tapping the invite-friend view opens a
 * bottom dialog with two WeChat options. Each option renders the app logo into a bitmap on a
 * background thread and shares a registration link that carries the code; the two differ only in
 * the last argument to WxShareUtils.shareWeb, "1" or "2". Tapping the record view opens
 * InviteRecordActivity with the code, and the right title text opens YaoqingyouliActivity. Both
 * tap actions return early while mineBean is null.
 */
package com.example.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.bean.YaoiqnBean;
import com.example.taiji.R;
import com.example.untils.MyTools;
import com.example.untils.MyUrl;
import com.example.untils.SharedPreferenceUtil;
import com.example.untils.UtilBox;
import com.example.untils.WxShareUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

public class InviteActivity extends BaseActivity2 implements BaseActivity2.OnRightTextClick {


    @BindView(R.id.yaoqing_haoyou)
    TextView yaoqingHaoyou;
    @BindView(R.id.yaoqing_jilv)
    TextView yaoqingJilv;
    @BindView(R.id.yaoqingm)
    TextView yaoqingm;
    /**
     * A new dialog is created on each ShowDiolog call; the dialog's listeners dismiss whichever
     * instance this field holds when they fire.
     */
    private Dialog mCameraDialog;
    /**
     * Assigned by the invitation callback before its errcode check, so it becomes non-null after
     * any parsed response, including one with a negative errcode.
     */
    private YaoiqnBean mineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_view);
        ButterKnife.bind(this);
        setTitle("邀请下载");
        setLeftIcon(R.mipmap.fanhui);
        // Fills mineBean. The share and record actions read its invitation code, and do nothing
        // until this request has returned.
        setBofang3();
        setRightText("邀请有礼");
        // Registers this activity for right-text taps, which arrive in rightTextClick.
        setOnRightTextClick(this);
    }

    @OnClick({R.id.yaoqing_haoyou, R.id.yaoqing_jilv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yaoqing_haoyou:
                // With no response yet there is no invitation code to share, so the tap is
                // ignored.
                if (mineBean == null) {
                    return;
                }
                ShowDiolog();
                break;
            case R.id.yaoqing_jilv:
                if (mineBean == null) {
                    return;
                }
                // The invitation code travels to the record screen as the "code" string extra.
                startActivity(new Intent(getBaseContext(), InviteRecordActivity.class).putExtra("code", "" + mineBean.getStr().getInvitation_code()));
                break;
        }
    }

    /**
     * 弹出的dilog
     */
    private void ShowDiolog() {
        mCameraDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.diolog_invite_view, null);
        LinearLayout quxiao_view = root.findViewById(R.id.quxiao_view);
        LinearLayout weixinpengyouquan = root.findViewById(R.id.weixinpengyouquan);
        LinearLayout weixin = root.findViewById(R.id.weixin);
        mCameraDialog.setContentView(root);
        Window mWindow = mCameraDialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = mWindow.getAttributes();
        root.measure(0, 0);
        wl.alpha = 9f;
        // Full width and wrap-content height, combined with BOTTOM gravity, make the dialog a
        // sheet along the bottom edge.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Tapping outside the dialog dismisses it.
        mCameraDialog.setCanceledOnTouchOutside(true);
        mWindow.setAttributes(wl);
        mCameraDialog.show();
        quxiao_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drawing the bitmap and calling the share run off the UI thread; the dialog is
                // dismissed straight away without waiting for them.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            // The bitmap takes the drawable's intrinsic size. A translucent
                            // drawable gets ARGB_8888 to keep alpha, and an opaque one gets
                            // RGB_565 at 2 bytes per pixel instead of 4. For example, a 192x192
                            // logo needs 147,456 bytes as ARGB_8888 and 73,728 bytes as RGB_565.
                            Bitmap bitmap = Bitmap.createBitmap(
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight(),
                                    drawable.getOpacity() != PixelFormat.OPAQUE ?
                                            Bitmap.Config.ARGB_8888
                                            : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            // Bounds must be set before draw; otherwise the drawable paints into
                            // whatever bounds it already had, which may be empty.
                            drawable.setBounds(0, 0,
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            // The link appends the invitation code as a query parameter; the final
                            // "1" is the only argument that differs from the other option.
                            WxShareUtils.shareWeb(getBaseContext(), "WX_APP_ID_PLACEHOLDER",
                                    "https://www.app.example/index/index/webRegister?invitation_code=" + mineBean.getStr().getInvitation_code(),
                                    "快来加入我们",
                                    "弘扬传统文化 \n " +
                                            "尽在示例武馆  ",
                                    bitmap, "1");

                        } catch (Exception e) {
                            // Any failure in the thread, such as a missing drawable or an error in
                            // the share call, is only printed; the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });
        // Same as the handler above except that shareWeb receives "2" as its final argument.
        weixinpengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Drawable drawable = getBaseContext().getResources().getDrawable(R.mipmap.logo);
                            Bitmap bitmap = Bitmap.createBitmap(
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight(),
                                    drawable.getOpacity() != PixelFormat.OPAQUE ?
                                            Bitmap.Config.ARGB_8888
                                            : Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0,
                                    drawable.getIntrinsicWidth(),
                                    drawable.getIntrinsicHeight());
                            drawable.draw(canvas);
                            WxShareUtils.shareWeb(getBaseContext(), "WX_APP_ID_PLACEHOLDER", "https://www.app.example/index/index/webRegister?invitation_code=" + mineBean.getStr().getInvitation_code(),
                                    "快来加入我们",
                                    "弘扬传统文化 \n " +
                                            "尽在示例武馆  ",
                                    bitmap, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                mCameraDialog.dismiss();
            }
        });
    }

    private void setBofang3() {
        // When a proxy is detected, mineBean stays null and both tap actions keep returning early.
        if (UtilBox.isWifiProxy(InviteActivity.this)) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + SharedPreferenceUtil.getStringData("user_id"));

        PostRequest request = OkGo.<String>post(MyUrl.yaoxiama).headers("token", SharedPreferenceUtil.getStringData("token")).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                mineBean = new Gson().fromJson(json, YaoiqnBean.class);
                // On a negative errcode the stored user_id is cleared and login opens, but this
                // screen is not finished, so it remains in the back stack beneath login.
                if (mineBean.getErrcode() < 0) {
                    MyTools.showToast(getBaseContext(), "账号已经在其他地方登录，请重新登录。");
                    startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    SharedPreferenceUtil.SaveData("user_id", "");
                    return;
                }
                // The code is shown, behind its label prefix, only after a non-negative errcode.
                yaoqingm.setText("邀请码：" + mineBean.getStr().getInvitation_code());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void rightTextClick(View v) {
        startActivity(new Intent(getBaseContext(), YaoqingyouliActivity.class));
    }
}
