package com.example.untils;

import androidx.fragment.app.Fragment;

/**
 * Calls fetchData() once, the first time the fragment is visible to the user while its view
 * exists: from setUserVisibleHint(true) for pager pages, or from onResume otherwise.
 */
public abstract class LazyLoadFragment extends Fragment {
    private boolean isDataFetched;

    public abstract void fetchData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (!isDataFetched && getView() != null && getUserVisibleHint() && !isHidden()) {
            isDataFetched = true;
            fetchData();
        }
    }
}
