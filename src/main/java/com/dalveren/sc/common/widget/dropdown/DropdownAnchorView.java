package com.dalveren.sc.common.widget.dropdown;

/**
 * The panel that a dropdown's tab opens, as {@link DropdownController2} drives it.
 */
public interface DropdownAnchorView {

    void setOpen(boolean open);
}
