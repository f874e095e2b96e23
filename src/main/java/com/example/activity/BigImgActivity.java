/*
 * Reads a URL list and a start index from the intent and shows them through a PhotoPagerAdapter in
 * a ViewPager.
 */
package com.example.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.Adpater.PhotoPagerAdapter;
import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen images of a post, one page per URL of "imgData", opened at "clickPosition".
 */
public class BigImgActivity extends FragmentActivity {

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimg_view);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The extra must be a List of strings. The copy throws a NullPointerException if "imgData"
        // is missing.
        ArrayList<String> urlList = new ArrayList<>((List<String>) getIntent().getSerializableExtra("imgData"));
        viewPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), urlList));
        // A missing clickPosition opens page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("clickPosition", 0));
    }
}
