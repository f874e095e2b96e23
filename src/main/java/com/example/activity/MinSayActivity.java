/*
 * Shows the lecture menu screen and opens one of two lists when the user taps an entry. It sets
 * the layout, binds three layouts and sets the title and back icon; clicks come through the
 * ViewBinding's listeners into onViewClicked, which uses the view id to pick MingSaylistActivity
 * or XianActivity. zhaopinLin3 is bound but has no click handler here.
 */
package com.example.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.taiji.R;

public class MinSayActivity extends BaseActivity2 {
    @BindView(R.id.zhaopin_lin2)
    LinearLayout zhaopinLin2;
    @BindView(R.id.zhao_lin)
    LinearLayout zhaoLin;
    @BindView(R.id.zhaopin_lin3)
    LinearLayout zhaopinLin3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_say_view);
        ButterKnife.bind(this);
        setTitle("名家讲坛");
        setLeftIcon(R.mipmap.fanhui);

    }

    /**
     * Both ids route to this one method; the switch on the clicked view's id picks the screen, and
     * any other id does nothing.
     */
    @OnClick({R.id.zhaopin_lin2, R.id.zhao_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhaopin_lin2:
                startActivity(new Intent(getBaseContext(), MingSaylistActivity.class));
                break;
            case R.id.zhao_lin:
                startActivity(new Intent(getBaseContext(), XianActivity.class));
                break;
        }
    }
}
