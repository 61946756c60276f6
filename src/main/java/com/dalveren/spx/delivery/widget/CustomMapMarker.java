/*
 * Holds the map stops behind a marker and changes the checked and enabled state of the marker's
 * content view. IconGenerator renders that view into the icon. setContentView keeps a reference to
 * the view so the helpers can walk its children. stopBean and stopBeans are plain holders for the
 * stop data.
 */
package com.dalveren.spx.delivery.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.google.maps.android.ui.IconGenerator;
import com.dalveren.spx.delivery.bean.map.BaseStopBean;

import java.util.List;

public class CustomMapMarker extends IconGenerator {

    public BaseStopBean stopBean;
    public List<BaseStopBean> stopBeans;

    public CustomMapMarker(Context context) {
        super(context);
    }

    public View markerView;

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        // markerView stays null until a content view is set, and the checked and enabled helpers
        // do nothing until then.
        markerView = contentView;
    }

    public BaseStopBean getStopBean() {
        return stopBean;
    }

    public void setStopBean(BaseStopBean stopBean) {
        this.stopBean = stopBean;
    }

    public List<BaseStopBean> getStopBeans() {
        return stopBeans;
    }

    public void setStopBeans(List<BaseStopBean> stopBeans) {
        this.stopBeans = stopBeans;
    }

    public int getStopBeanCount() {
        // A null list counts as zero stops.
        return stopBeans == null ? 0 : stopBeans.size();
    }

    /**
     * A root CheckedTextView is checked directly. A root ViewGroup is searched at every depth for
     * CheckedTextView children.
     */
    public void setChecked2(boolean checked) {
        if (markerView instanceof CheckedTextView) {
            ((CheckedTextView) markerView).setChecked(checked);
        }
        if (markerView instanceof ViewGroup) {
            setChildrenChecked((ViewGroup) markerView, checked);
        }
    }

    /**
     * Depth first. Nested groups are entered, but a CheckedTextView's own children are not
     * searched.
     */
    public void setChildrenChecked(@NonNull ViewGroup viewGroup, boolean checked) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof CheckedTextView) {
                ((CheckedTextView) view).setChecked(checked);
            } else if (view instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) view, checked);
            }
        }
    }

    /**
     * Only the root and its direct children are checked, not deeper descendants. With no view it
     * returns false. Example: an enabled root with one disabled child returns false.
     */
    public boolean isAllEnabled() {
        boolean isEnabled = false;
        if (markerView != null) {
            isEnabled = markerView.isEnabled();
            if (markerView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) markerView;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View view = viewGroup.getChildAt(i);
                    isEnabled = isEnabled && view.isEnabled();
                }
            }
        }
        return isEnabled;
    }

    /**
     * Like isAllEnabled, this reaches only the root and its direct children, so deeper views keep
     * their own state.
     */
    public void setMarkerEnabled(boolean enabled) {
        if (markerView != null) {
            markerView.setEnabled(enabled);
            if (markerView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) markerView;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View view = viewGroup.getChildAt(i);
                    view.setEnabled(enabled);
                }
            }
        }
    }
}
