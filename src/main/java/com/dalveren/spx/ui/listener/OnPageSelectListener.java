package com.dalveren.spx.ui.listener;

/**
 * Told the index of the page that a tab strip selects.
 */
public interface OnPageSelectListener {
    void onPageSelected(int position);
}
