/*
 * Backs a pager's tabs with the fragments, titles and type strings the caller passes in. Before
 * returning a fragment, getItem writes that tab's type and index into the fragment's arguments.
 */
package com.example.Adpater;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final List<String> mTabTitle;
    /**
     * This starts as an empty list but the constructor replaces it with the caller's list. All
     * three lists are read by the same position.
     */
    public List<String> type = new ArrayList<>();


    public TabFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> tabTitle, List<String> types) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTabTitle = tabTitle;
        this.type = types;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        Bundle bundle = new Bundle();
        // types needs at least as many entries as fragmentList, or get throws
        // IndexOutOfBoundsException. Appending "" turns a null entry into the text "null".
        bundle.putString("type", type.get(position) + "");
        bundle.putInt("type1", position);
        // The stored fragment instance itself gets the arguments and is returned; no new fragment
        // is created per call.
        mFragmentList.get(position).setArguments(bundle);
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps the titles: with 2 titles, position 3 uses title index 1.
        return mTabTitle.get(position % mTabTitle.size());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }
}
