/*
 * A checkbox with a third, indeterminate state, held in checkedState next to the base class's
 * checked flag. Every change passes through setCheckedState, and setChecked maps true/false to
 * checked/not-checked. On a real change it refreshes the drawable state, so onCreateDrawableState
 * can add the indeterminate attribute. It then notifies the state listeners, the single
 * checked-change listener and autofill. The notifying flag stops nested notifications when a
 * listener sets the state again.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.autofill.AutofillManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.AttrIds;

import java.util.LinkedHashSet;

/**
 * 三态CheckBox：选中、未选中、不确定
 * <p>
 * 注意：
 * 此实现仅在状态变化时通知监听
 */
public class TriStateCheckBox extends AppCompatCheckBox {

    public interface OnCheckedStateChangedListener {
        /**
         * @param state   TriStateCheckBox.STATE_CHECKED、TriStateCheckBox.STATE_NOT_CHECKED 或TriStateCheckBox.STATE_INDETERMINATE
         */
        void onCheckedStateChanged(@NonNull TriStateCheckBox checkBox, int state);
    }

    /**
     * 选中
     */
    public static final int STATE_CHECKED = 1;

    /**
     * 不确定（半选）
     */
    public static final int STATE_INDETERMINATE = 2;

    /**
     * 未选中
     */
    public static final int STATE_NOT_CHECKED = 0;

    public static final int[] STATE_INDETERMINATE_SET = {AttrIds.state_indeterminate};

    /**
     * Starts at 0, which is STATE_NOT_CHECKED.
     */
    public int checkedState;

    /**
     * True while listeners are being called; guards against re-entrant notification.
     */
    public boolean notifying;

    /**
     * Calls listeners in the order they were added, and adding the same listener twice has no
     * effect.
     */
    @NonNull
    public final LinkedHashSet<OnCheckedStateChangedListener> checkedStateListeners = new LinkedHashSet<>();

    /**
     * Kept here instead of being handed to the base class, so only setCheckedState invokes it.
     */
    @Nullable
    public OnCheckedChangeListener checkedChangeListener;

    public TriStateCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public TriStateCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriStateCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        setCheckedState(checked ? STATE_CHECKED : STATE_NOT_CHECKED);
    }

    /**
     * 设置三个状态之一，并通知相应的监听
     *
     * @param state STATE_CHECKED、STATE_NOT_CHECKED或STATE_INDETERMINATE之一
     */
    public void setCheckedState(int state) {
        // Setting the current state again does nothing and notifies no one.
        if (checkedState != state) {
            checkedState = state;
            // Indeterminate maps to an unchecked base flag, so isChecked() is false for it.
            super.setChecked(state == STATE_CHECKED);
            LogHelper.logVerbose("TriStateCheckBox","setCheckedState. checkedState:" + state + " isChecked:" + isChecked());
            refreshDrawableState();
            // A state change made inside a listener still updates the field and drawable but
            // returns here. The outer loop reads checkedState on each iteration, so later
            // listeners see the newest state.
            if (notifying) {
                return;
            }
            notifying = true;

            // The parent constructor may call setChecked before this set is initialized.
            if (checkedStateListeners != null) {
                for (OnCheckedStateChangedListener listener : checkedStateListeners) {
                    listener.onCheckedStateChanged(this, checkedState);
                }
            }
            // Listeners that only know a boolean are not told about the indeterminate state.
            if (checkedState != STATE_INDETERMINATE) {
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, isChecked());
                }
            }

            // AutofillManager exists from API 26 only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AutofillManager autofillManager = getContext().getSystemService(AutofillManager.class);
                if (autofillManager != null) {
                    autofillManager.notifyValueChanged(this);
                }
            }
            notifying = false;
        }
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void removeOnCheckedStateChangedListener(@NonNull OnCheckedStateChangedListener listener) {
        checkedStateListeners.remove(listener);
    }

    public void addOnCheckedStateChangedListener(@NonNull OnCheckedStateChangedListener listener) {
        checkedStateListeners.add(listener);
    }

    public int getCheckedState() {
        return checkedState;
    }

    @NonNull
    private String getCheckedStateString() {
        switch (checkedState) {
            case STATE_CHECKED:
                return "checked";
            case STATE_INDETERMINATE:
                return "indeterminate";
            case STATE_NOT_CHECKED:
            default:
                return "unchecked";
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "TriStateCheckbox.SavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " CheckedState=" + getCheckedStateString()
                + "}";
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves extra slots in the array so that merging the indeterminate state has room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (getCheckedState() == TriStateCheckBox.STATE_INDETERMINATE) {
            CheckBox.mergeDrawableStates(drawableState, STATE_INDETERMINATE_SET);
        }
        return drawableState;
    }
}
