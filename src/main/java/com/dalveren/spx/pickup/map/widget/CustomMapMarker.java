/*
 * An IconGenerator subclass that remembers the view it renders and carries either one pickup point
 * or a list of them, so a marker icon can be tied back to its data. The checked state lives in a
 * CheckedTextView, which is either the content view itself or a direct child of it. setContentView
 * must be called first; until then isChecked returns false and setChecked does nothing.
 */
package com.dalveren.spx.pickup.map.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.google.maps.android.ui.IconGenerator;
import com.dalveren.spx.pickup.map.bean.PickupPointPositionBean;

import java.util.List;

/**
 * Custom bubble to identify a marker.
 */
public class CustomMapMarker extends IconGenerator {

    public View contentView;
    public PickupPointPositionBean pickupPoint;
    public List<PickupPointPositionBean> pickupPoints;

    public CustomMapMarker(Context context) {
        super(context);
    }

    /**
     * The view is passed on to IconGenerator and also kept here, because the check helpers can
     * only reach it through this field.
     */
    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        this.contentView = contentView;
    }

    public PickupPointPositionBean getPickupPoint() {
        return pickupPoint;
    }

    public List<PickupPointPositionBean> getPickupPoints() {
        return pickupPoints;
    }

    /**
     * Only direct children are searched, and the first CheckedTextView found decides the result;
     * views nested deeper are never visited.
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
     * Unlike isChecked, every direct CheckedTextView child is updated, not just the first, so
     * afterwards the first child matches what was set.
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

    public void setPickupPoint(PickupPointPositionBean pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public void setPickupPoints(List<PickupPointPositionBean> pickupPoints) {
        this.pickupPoints = pickupPoints;
    }

    /**
     * A null list counts as zero, and a list of 3 gives 3; the single pickupPoint field is not
     * counted.
     */
    public int getPickupPointCount() {
        if (pickupPoints == null) {
            return 0;
        }
        return pickupPoints.size();
    }

}
