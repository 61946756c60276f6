package com.dalveren.sc.common.widget.dropdown;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;

/**
 * A dropdown tab that opens a date picker panel; the optional background marks the tab's open and
 * closed states.
 */
public class DateDropdownItem extends DropdownController {

    public DateDropdownItem(CompoundButton checkBox, View tabView) {
        super(checkBox, tabView);
    }

    public DateDropdownItem(CompoundButton checkBox, View tabView, @DrawableRes int tabBackground) {
        super(checkBox, tabView);
        tabView.setBackgroundResource(tabBackground);
    }
}
