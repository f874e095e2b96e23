package com.example.mineactivity;

import android.os.Bundle;

import com.example.activity.BaseActivity2;
import com.example.taiji.R;

/**
 * Opened from SetActivity's "msg" row; a title and the back icon only.
 */
public class MemegActivty extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memeg_view);
        setTitle("消息设置");
        setLeftIcon(R.mipmap.fanhui);
    }
}
