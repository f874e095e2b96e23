/*
 * Shows the currently bound phone number from the "phone" intent extra. Tapping genghuan opens
 * GenghuanPhoneCodeActivity and passes the same extra on.
 */
package com.example.mineactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.activity.BaseActivity2;
import com.example.taiji.R;

public class GenghuanPhoneActivity extends BaseActivity2 {

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.genghuan)
    TextView genghuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuanphone_view);
        ButterKnife.bind(this);
        setTitle("当前绑定手机号");
        setLeftIcon(R.mipmap.fanhui);
        phone.setText(getIntent().getStringExtra("phone"));
    }

    @OnClick(R.id.genghuan)
    public void onViewClicked() {

        fileList();

        // The concatenation turns a missing extra into the string "null" rather than passing a
        // null extra.
        startActivity(new Intent(getBaseContext(), GenghuanPhoneCodeActivity.class).putExtra("phone",""+getIntent().getStringExtra("phone")));
    }
}
