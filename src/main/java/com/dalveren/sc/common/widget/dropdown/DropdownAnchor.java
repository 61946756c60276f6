package com.dalveren.sc.common.widget.dropdown;

import android.view.View;

/**
 * The panel that a dropdown's tab opens below itself.
 */
public class DropdownAnchor implements DropdownAnchorView {

    public final View panel;

    public DropdownAnchor(View panel) {
        this.panel = panel;
    }

    @Override
    public void setOpen(boolean open) {
        panel.setVisibility(open ? View.VISIBLE : View.GONE);
    }
}
