/*
 * Declares per-tab reload and refresh operations, each taking a tab index and a callback.
 */
package com.dalveren.spx.base.ui.fragment;

public abstract class BaseHomeFragment extends BaseFragment {

    abstract public void reloadTab(int index, Runnable callback);

    // 刷新 Tab 页面数据
    abstract public void refreshTab(int index, Runnable callback);

}
