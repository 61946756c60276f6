package com.dalveren.spx.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Locale;

/**
 * Picks one whole hour in [minHour, maxHour): a list of hours, an optional title and a confirm
 * button. The checked-change listener gets the hour (-1 when none) and its position in the list.
 */
public class RescheduleTimeDialog extends Dialog {
    private final TextView titleView;
    private final Button confirmButton;
    private int selectedHour;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(Integer hour, int position);
    }

    public RescheduleTimeDialog(Context context, int selectedHour, int minHour) {
        this(context, selectedHour, minHour, 24);
    }

    public RescheduleTimeDialog(Context context, int selectedHour, int minHour, int maxHour) {
        super(context);
        this.selectedHour = selectedHour;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        RadioGroup hours = new RadioGroup(context);
        for (int hour = minHour; hour < maxHour; hour++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setTag(hour);
            button.setText(String.format(Locale.US, "%02d:00", hour));
            hours.addView(button);
            if (hour == selectedHour) {
                button.setChecked(true);
            }
        }
        hours.setOnCheckedChangeListener((group, checkedId) -> {
            View checked = group.findViewById(checkedId);
            this.selectedHour = checked == null ? -1 : (Integer) checked.getTag();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this.selectedHour, group.indexOfChild(checked));
            }
        });
        ScrollView scroll = new ScrollView(context);
        scroll.addView(hours);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setEnabled(selectedHour != -1);
        root.addView(confirmButton);
        setContentView(root);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmButton.setEnabled(enabled);
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public int getSelectedHour() {
        return selectedHour;
    }

    public RescheduleTimeDialog showTitle() {
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public RescheduleTimeDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public RescheduleTimeDialog setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
        return this;
    }
}
