/*
 * Works like the pickup point marker, but carries one stop position or a list of them. The checked
 * state is read from a CheckedTextView that is the content view or a direct child of it. Until
 * setContentView is called, checks return false and updates are ignored.
 */
package com.dalveren.spx.pickup.map.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.google.maps.android.ui.IconGenerator;
import com.dalveren.spx.pickup.map.bean.stop.PickupStopPositionBean;

import java.util.List;

/**
 * Custom bubble to identify a marker.
 */
public class CustomMapStopMarker extends IconGenerator {

    public View contentView;
    public PickupStopPositionBean stopPosition;
    public List<PickupStopPositionBean> stopPositions;

    public CustomMapStopMarker(Context context) {
        super(context);
    }

    /**
     * The stored reference is the only way the check helpers find the view, so overriding this
     * setter is what makes them work.
     */
    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        this.contentView = contentView;
    }

    public PickupStopPositionBean getStopPosition() {
        return stopPosition;
    }

    public List<PickupStopPositionBean> getStopPositions() {
        return stopPositions;
    }

    /**
     * The first direct CheckedTextView child wins, and later or deeper ones are ignored. Any other
     * view type, or no view at all, gives false.
     */
    public boolean isChecked() {
        if (contentView instanceof CheckedTextView) {
            return ((CheckedTextView)contentView).isChecked();
        } else if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof CheckedTextView) {
                    return ((CheckedTextView)childView).isChecked();
                }
            }
        }
        return false;
    }

    /**
     * Both branches are plain ifs. A CheckedTextView is not a ViewGroup, so only one applies. In a
     * group, all direct CheckedTextView children are set.
     */
    public void setChecked(boolean checked) {
        if (contentView instanceof CheckedTextView) {
            ((CheckedTextView)contentView).setChecked(checked);
        }
        if (contentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) contentView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof CheckedTextView) {
                    ((CheckedTextView)childView).setChecked(checked);
                }
            }
        }
    }

    public void setStopPosition(PickupStopPositionBean stopPosition) {
        this.stopPosition = stopPosition;
    }

    public void setStopPositions(List<PickupStopPositionBean> stopPositions) {
        this.stopPositions = stopPositions;
    }

    /**
     * Returns 0 for a null list, otherwise its size; stopPosition alone is not counted.
     */
    public int getStopPositionCount() {
        if (stopPositions == null) {
            return 0;
        }
        return stopPositions.size();
    }

}
