package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.example.untils.LazyLoadFragment;

/**
 * Inflates setLayoutId() and binds views with ButterKnife before calling init, so subclasses can
 * use bound fields inside init.
 */
public abstract class BaseFragment extends LazyLoadFragment {
    protected View rootView;
    private Intent intent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so binding and init run once per fragment
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(setLayoutId(), container, false);
            ButterKnife.bind(this,rootView);
            init(rootView, savedInstanceState);
        }
        return rootView;
    }
    protected abstract void init(View view, Bundle savedInstanceState);
    /**
     * The kept view is detached from its old parent so the next onCreateView can return it; a view
     * that still has a parent cannot be added again. The fragment manager may have detached it
     * already (a pager page out of range), so there may be no parent left.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView.getParent() != null)
            ((ViewGroup)rootView.getParent()).removeView(rootView);
    }
    protected abstract int setLayoutId();

    /**
     * Starts cls, and finishes the host activity as well when isFinish is true.
     */
    protected void ChangeActivity(Class<?> cls, boolean isFinish) {
        intent = new Intent(getActivity(), cls);
        startActivity(intent);
        if (isFinish)
            getActivity().finish();
    }
}
