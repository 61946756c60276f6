package com.dalveren.sc.common.widget.dropdown;

import android.view.View;
import android.widget.CompoundButton;

/**
 * A dropdown's tab: the check box that shows whether its panel is open, and the view that is
 * tapped to open or close it.
 */
public class DropdownController implements DropdownControl {

    public final CompoundButton checkBox;
    public final View tabView;

    public DropdownController(CompoundButton checkBox, View tabView) {
        this.checkBox = checkBox;
        this.tabView = tabView;
    }

    @Override
    public void setOnToggleListener(View.OnClickListener listener) {
        tabView.setOnClickListener(listener);
    }

    @Override
    public void setOpen(boolean open) {
        checkBox.setChecked(open);
    }
}
