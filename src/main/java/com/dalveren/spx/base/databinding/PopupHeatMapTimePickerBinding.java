/*
 * Wraps the view tree of the heat map time picker popup. inflate builds the tree from
 * LayoutIds.popup_heat_map_time_picker and passes it to bind. bind requires twelve children: a
 * confirm button, two WheelView pickers, a close icon, a container, a progress bar, a radio group
 * with two CusRadioButton options, two hint texts and a title. The binding holds the FrameLayout
 * root for getRoot. The first required child that is missing stops bind with a
 * NullPointerException naming that child.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.picker.WheelView;

public final class PopupHeatMapTimePickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public PopupHeatMapTimePickerBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnConfirm, @NonNull WheelView dateWv, @NonNull ImageView ivClose,
            @NonNull LinearLayout llTimePicker, @NonNull ProgressBar progressBar,
            @NonNull CusRadioButton rbSetCurrent, @NonNull CusRadioButton rbSetScheduled,
            @NonNull RadioGroup rgSelectMode, @NonNull WheelView timeWv,
            @NonNull TextView tvSetCurrentHint, @NonNull TextView tvSetScheduledHint,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupHeatMapTimePickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    
        // Inflation never attaches by itself. parent only provides layout parameters unless
        // attachToParent asks for the explicit addView below.
        View root = inflater.inflate(LayoutIds.popup_heat_map_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupHeatMapTimePickerBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the code after the labeled block
        // can report it once a check breaks out.
        int id;
        // The twelve checks run in alphabetical order of ID name, from btn_confirm to tv_title.
        // For example, if every view through rb_set_current is present but rb_set_scheduled is
        // absent, seven lookups run and the message names rb_set_scheduled. Because findViewById
        // is generic, a view of another class under one of these IDs throws ClassCastException at
        // its assignment.
        missingId: {
            id = ViewIds.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            // date_wv and time_wv are separate IDs that are both read as WheelView, so each must
            // resolve to its own WheelView in the layout.
            id = ViewIds.date_wv;
            WheelView dateWv = rootView.findViewById(id);
            if (dateWv == null) {
                break missingId;
            }

            id = ViewIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = ViewIds.ll_time_picker;
            LinearLayout llTimePicker = rootView.findViewById(id);
            if (llTimePicker == null) {
                break missingId;
            }

            id = ViewIds.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Both radio options must be CusRadioButton instances. A plain RadioButton under
            // rb_set_current or rb_set_scheduled would fail the generic assignment with
            // ClassCastException.
            id = ViewIds.rb_set_current;
            CusRadioButton rbSetCurrent = rootView.findViewById(id);
            if (rbSetCurrent == null) {
                break missingId;
            }

            id = ViewIds.rb_set_scheduled;
            CusRadioButton rbSetScheduled = rootView.findViewById(id);
            if (rbSetScheduled == null) {
                break missingId;
            }

            // rg_select_mode is looked up from the root like every other view, so the group is
            // only required to be somewhere in the tree under that ID.
            id = ViewIds.rg_select_mode;
            RadioGroup rgSelectMode = rootView.findViewById(id);
            if (rgSelectMode == null) {
                break missingId;
            }

            id = ViewIds.time_wv;
            WheelView timeWv = rootView.findViewById(id);
            if (timeWv == null) {
                break missingId;
            }

            id = ViewIds.tv_set_current_hint;
            TextView tvSetCurrentHint = rootView.findViewById(id);
            if (tvSetCurrentHint == null) {
                break missingId;
            }

            id = ViewIds.tv_set_scheduled_hint;
            TextView tvSetScheduledHint = rootView.findViewById(id);
            if (tvSetScheduledHint == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The constructor arguments follow the same alphabetical order as the lookups. The
            // root cast throws ClassCastException if the layout root is not a FrameLayout.
            return new PopupHeatMapTimePickerBinding((FrameLayout) rootView, btnConfirm, dateWv,
                    ivClose, llTimePicker, progressBar, rbSetCurrent, rbSetScheduled, rgSelectMode,
                    timeWv, tvSetCurrentHint, tvSetScheduledHint, tvTitle);
        }
        // This is reached only after a break, with id set to the view that was not found.
        // getResourceName converts it to its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
