/*
 * Shows a static change-phone screen with a title and back icon. Tapping genghuan just closes the
 * activity; no request is made here.
 */
package com.example.mineactivity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.BaseActivity2;
import com.example.taiji.R;
import com.example.untils.TimeCount;

public class GenghuanPhonehuanActivity extends BaseActivity2 {

    @BindView(R.id.genghuan)
    TextView genghuan;

    public TimeCount countDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuanph_view);
        // Binding after setContentView lets the @OnClick handler attach to genghuan in the loaded
        // layout.
        ButterKnife.bind(this);
        setTitle("更换手机号");
        setLeftIcon(R.mipmap.fanhui);
    }

    @OnClick(R.id.genghuan)
    public void onViewClicked() {
        finish();
    }
}
