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
    private View.OnClickListener outerListener;

    public DropdownController(CompoundButton checkBox, View tabView) {
        this.checkBox = checkBox;
        this.tabView = tabView;
    }

    /** A tab that is its own check box. */
    public DropdownController(CompoundButton checkBox) {
        this(checkBox, checkBox);
    }

    /** Also told of each tap on the tab, after the panel has opened or closed. */
    public void setOuterOnClickListener(View.OnClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void setOnToggleListener(View.OnClickListener listener) {
        tabView.setOnClickListener(v -> {
            listener.onClick(v);
            if (outerListener != null) {
                outerListener.onClick(v);
            }
        });
    }

    @Override
    public void setOpen(boolean open) {
        checkBox.setChecked(open);
    }
}
