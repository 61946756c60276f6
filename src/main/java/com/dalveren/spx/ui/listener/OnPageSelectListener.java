package com.dalveren.spx.ui.listener;

/** Told which tab of a tab strip the user is on. */
public interface OnPageSelectListener {
    void onPageSelected(int position);
}
