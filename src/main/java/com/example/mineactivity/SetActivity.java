/*
 * Shows a settings screen: it reads the cache size and app version into labels once the views are
 * bound, then sends each row's tap to a screen, a dialog, a toast or logout. The ButterKnife
 * binding fills the view fields and routes four rows to onViewClicked; the version and logout rows
 * get listeners set directly in onCreate. totalCacheSize is shared state, read at startup and
 * again after clearing, and the dialog's message and the label both use it.
 */
package com.example.mineactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.BaseActivity2;
import com.example.taiji.R;
import com.example.untils.CacheUtil;
import com.example.untils.MyTools;
import com.example.untils.SharedPreferenceUtil;
import com.longsh.optionframelibrary.OptionMaterialDialog;

public class SetActivity extends BaseActivity2 {
    @BindView(R.id.msg)
    LinearLayout msg;
    @BindView(R.id.huancun_text)
    TextView huancunText;
    @BindView(R.id.huancun)
    LinearLayout huancun;
    @BindView(R.id.gaunyuwom)
    TextView gaunyuwom;
    @BindView(R.id.banben)
    TextView banben;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.zuixinbanben)
    LinearLayout zuixinbanben;
    @BindView(R.id.tuichudenglu)
    TextView tuichudenglu;
    /**
     * Last size string from CacheUtil; stays null if the first read throws, and refreshCacheSize
     * overwrites it after a clear.
     */
    private String totalCacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_view);
        // Must come before any field use below, since the view fields stay null until binding
        // assigns them.
        ButterKnife.bind(this);
        setTitle("设置");
        setLeftIcon(R.mipmap.fanhui);
        // A failed size read is only logged, so the screen still opens and the label shows
        // whatever totalCacheSize holds.
        try {
            totalCacheSize = CacheUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        huancunText.setText(totalCacheSize);
        try {
            banben.setText(getVersionName() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This row and the logout row are not in the @OnClick list, so their only handlers are set
        // here.
        zuixinbanben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyTools.showToast(getBaseContext(), "已经是最新版本了");
            }
        });
        tuichudenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores an empty string under user_id, then closes this screen.
                SharedPreferenceUtil.SaveData("user_id", "");
                finish();
            }
        });
    }

    /**
     * Looks up this app's own package with flags 0 and returns the manifest's versionName;
     * getPackageInfo throws PackageManager.NameNotFoundException if the lookup fails, which
     * onCreate catches.
     */
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getBaseContext().getPackageManager();
        // getPackageName()是你当前类的包名
        PackageInfo packInfo = packageManager.getPackageInfo(getBaseContext().getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * Only these four ids are wired to this method by the binding class, so the switch needs no
     * default.
     */
    @OnClick({R.id.huancun, R.id.gaunyuwom, R.id.xieyi, R.id.msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gaunyuwom:
                startActivity(new Intent(getBaseContext(), GaunyuwomenActivity.class));
                break;
            case R.id.huancun:
                Show();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getBaseContext(), XieyiDesActivity.class));
                break;
            case R.id.msg:
                startActivity(new Intent(getBaseContext(), MemegActivty.class));
                break;
        }
    }

    /**
     * Builds and shows a confirm dialog whose message appends the current size string. Confirm
     * clears and re-reads the size, then always dismisses, because the refresh error is caught
     * before dismiss. Cancel or a tap outside just closes it.
     */
    public void Show() {
        final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
        mMaterialDialog.setTitle("清除缓存")
                .setMessage("是否清除缓存" + totalCacheSize)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CacheUtil.clearAllCache(SetActivity.this);
                        try {
                            refreshCacheSize();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mMaterialDialog.dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        }).setCanceledOnTouchOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .show();
    }

    /**
     * Re-reads the size so the label and the next dialog show the new value; if the read throws,
     * the label and toast are skipped and the exception goes to the caller.
     */
    private void refreshCacheSize() throws Exception {
        totalCacheSize = CacheUtil.getTotalCacheSize(this);
        huancunText.setText(totalCacheSize);
        MyTools.showToast(getBaseContext(), "清楚缓存成功");
    }

}
