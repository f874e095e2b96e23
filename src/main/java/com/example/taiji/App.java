package com.example.taiji;

import android.app.Application;

import com.example.untils.SharedPreferenceUtil;

/**
 * Gives the static helpers the application context.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceUtil.init(this);
    }
}
