/*
 * Runs the main screen, where three tab views at the bottom switch between three fragments kept in
 * main_content. The tabs and pages arrays share indices, and showTab(i) marks tab i selected and
 * shows pages[i]. A page is added the first time it is chosen and only shown or hidden after that.
 * Pages therefore keep their state between switches and get onHiddenChanged, which MineFragment
 * uses to reload.
 */
package com.example.taiji;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.fragment.HomeFragment;
import com.example.fragment.MineFragment;
import com.example.fragment.OnwayFragment;

/**
 * The main screen: a fragment container above a bottom bar of three tabs, home, the community
 * feed 太极论道 and the Mine page.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private TextView[] tabs;
    /** The page of each tab, shown in main_content. */
    private final Fragment[] pages = {new HomeFragment(), new OnwayFragment(), new MineFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This order has to match pages, because the position of a tab in this array picks the
        // page to show.
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_onway), findViewById(R.id.tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The first tab is shown at launch, so only pages[0] is added until another tab is tapped.
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            // Example for a first tap on tab 2 after launch: pages[2] is added, pages[0] is hidden
            // since it was added, and pages[1] is skipped since it never was.
            if (i == index && !pages[i].isAdded()) {
                transaction.add(R.id.main_content, pages[i]);
            } else if (i == index) {
                transaction.show(pages[i]);
            } else if (pages[i].isAdded()) {
                transaction.hide(pages[i]);
            }
        }
        // commit runs the transaction asynchronously, so isAdded may still be false right after
        // this returns.
        transaction.commit();
    }
}
