package com.dalveren.sc.common.widget.dropdown;

import android.view.View;

/**
 * A dropdown's tab as {@link DropdownController2} drives it: tapped to open or close its panel,
 * and shown open or closed.
 */
public interface DropdownControl {

    void setOnToggleListener(View.OnClickListener listener);

    void setOpen(boolean open);
}
