package com.example.tiktok;

import android.os.Bundle;

import com.example.activity.BaseActivity2;
import com.example.taiji.R;

/**
 * Opened from every card of QuanyiSheActivity; shows a fixed layout only.
 */
public class ActivityTikTok extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok_view);
    }
}
