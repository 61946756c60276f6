/*
 * Base fragment that works out whether it is really visible to the user and calls onVisible or
 * onInvisible on each change. It combines the user-visible hint, the hidden state, resume and
 * pause, and the parent CommonFragment's visibility into userVisible. The first onVisible also
 * runs lazyInit once. onViewCreated records rootView and calls onViewReady, and onDestroyView
 * clears disposables and rootView. Each visibility change is passed down to resumed child
 * CommonFragments.
 */
package com.dalveren.sc.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class CommonFragment extends Fragment {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean viewCreated = false;
    /**
     * Nothing resets this, not even onDestroyView, so lazyInit runs at most once per fragment
     * instance.
     */
    public boolean initPending = true;
    public View rootView;
    public boolean userVisible = false;

    public boolean isUserVisible() {
        return userVisible;
    }

    @CallSuper
    public void onVisible() {
        // Subclasses overriding onVisible must call super, or lazyInit never runs.
        if (initPending) {
            lazyInit();
            initPending = false;
        }
    }

    public void updateVisibility(boolean visible) {
        // A child is only visible while its parent fragment is visible too
        if (getParentFragment() != null && getParentFragment() instanceof CommonFragment) {
            CommonFragment parentFragment = (CommonFragment) getParentFragment();

            boolean superVisible = parentFragment.isUserVisible();

            visible = visible && superVisible;
        }
        // Acting only on a change means onResume followed by setUserVisibleHint(true) fires
        // onVisible once, not twice.
        if (userVisible != visible) {
            userVisible = visible;

            if (visible) {
                onVisible();
            } else {
                onInvisible();
            }
            // Resumed children follow; the others check this fragment when they resume
            if (isAdded()) {
                for (Fragment child : getChildFragmentManager().getFragments()) {
                    if (child instanceof CommonFragment && child.isResumed()) {
                        ((CommonFragment) child).updateVisibility(child.getUserVisibleHint());
                    }
                }
            }
        }
    }

    @CallSuper
    public void onInvisible() {
    }

    public void onViewReady() {
    }

    public void lazyInit() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        viewCreated = true;
        onViewReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        rootView = null;
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, super stores the hint and onResume applies it later.
        if (viewCreated) {
            updateVisibility(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding maps to a false hint, so hide() leads to updateVisibility(false) once the view
        // has been created.
        setUserVisibleHint(!hidden);
    }

    @Override
    public void onPause() {
        // Runs before super.onPause, so onInvisible sees the fragment while it is still in the
        // resumed state.
        updateVisibility(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(getUserVisibleHint());
    }

    public void addDisposable(Disposable... disposable) {
        disposables.addAll(disposable);
    }

    public <T extends View> T findView(@IdRes int id) {
        // rootView is null before onViewCreated and after onDestroyView, so calling this then
        // throws NullPointerException.
        return rootView.findViewById(id);
    }

    public View getRootView() {
        return rootView;
    }
}
