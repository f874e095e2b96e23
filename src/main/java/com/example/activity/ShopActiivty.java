/*
 * Shows the shop layout inside the BaseActivity2 frame and does nothing besides setting that
 * content view.
 */
package com.example.activity;

import android.os.Bundle;

import com.example.taiji.R;

public class ShopActiivty extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_view);
    }
}
