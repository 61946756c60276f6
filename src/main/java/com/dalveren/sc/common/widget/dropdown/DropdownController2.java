package com.dalveren.sc.common.widget.dropdown;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs with one panel each, at most one open at a time. Tapping a tab opens its panel (closing the
 * other) or closes it when it is open; the mask shows while a panel is open.
 */
public class DropdownController2 {

    private final List<DropdownControl> tabs = new ArrayList<>();
    private final List<DropdownAnchorView> panels = new ArrayList<>();
    private View maskView;
    private int openIndex = -1;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final DropdownController2 controller = new DropdownController2();

        public Builder setMaskView(View maskView) {
            controller.maskView = maskView;
            return this;
        }

        public Builder addItem(DropdownControl tab, DropdownAnchorView panel) {
            controller.tabs.add(tab);
            controller.panels.add(panel);
            return this;
        }

        public DropdownController2 build() {
            for (int i = 0; i < controller.tabs.size(); i++) {
                final int index = i;
                controller.tabs.get(i).setOnToggleListener(v -> controller.toggle(index));
            }
            controller.show(-1);
            return controller;
        }
    }

    public void toggle(int index) {
        show(openIndex == index ? -1 : index);
    }

    /** Closes the open panel and hides the mask; panels here open and close without animation. */
    public void close(boolean animate) {
        show(-1);
    }

    private void show(int index) {
        openIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            boolean open = i == index;
            tabs.get(i).setOpen(open);
            panels.get(i).setOpen(open);
        }
        if (maskView != null) {
            maskView.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        }
    }
}
