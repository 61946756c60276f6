package com.dalveren.spx.base.helper;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.widget.dialogfragment.DeliveryInputDialogFragment;
import com.dalveren.spx.base.widget.popup.PickupNumberInputDialog;
import com.dalveren.spx.base.widget.popup.InputNumberPopup;

/**
 * Per-screen helper that a screen creates for itself; it holds the screen it works for.
 */
public class ActivityHelper {
    @NonNull
    public final Activity activity;

    /** The manual input sheet last shown by showInputDialog. */
    @Nullable
    public DeliveryInputDialogFragment inputDialog;

    /** The number input dialog of getInputParams, made on first use and kept for the screen. */
    @Nullable
    public PickupNumberInputDialog numberInputDialog;

    /** The page the manual input sheet reports it is opened from (setInputCodeListener's sheet). */
    @Nullable
    public String inputFrom;

    /** Where a number typed into the manual input sheet goes. */
    @Nullable
    public InputCodeListener inputCodeListener;

    public interface InputCodeListener {
        void onInputCode(String code);
    }

    public ActivityHelper(@NonNull Activity activity) {
        this.activity = activity;
    }

    /** A helper whose manual input sheet is opened from the page inputFrom. */
    public ActivityHelper(@NonNull Activity activity, @Nullable String inputFrom) {
        this(activity);
        this.inputFrom = inputFrom;
    }

    public void setInputCodeListener(@Nullable InputCodeListener inputCodeListener) {
        this.inputCodeListener = inputCodeListener;
    }

    /** Shows the manual input sheet; a confirmed number goes to the input code listener. */
    public void showInputDialog(boolean showKeyboard) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        showInputDialog(inputFrom, (FragmentActivity) activity, null, showKeyboard,
                new DeliveryInputDialogFragment.OnInputNumberListener() {
                    @Override
                    public boolean validate(String inputNumber) {
                        if (inputCodeListener != null) {
                            inputCodeListener.onInputCode(inputNumber);
                        }
                        return true;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /** Shows the manual input sheet titled title; from names the page it is opened from. */
    public void showInputDialog(String from, @NonNull FragmentActivity host, String title, boolean showKeyboard,
                                DeliveryInputDialogFragment.OnInputNumberListener listener) {
        inputDialog = DeliveryInputDialogFragment.newInstance(from, title, showKeyboard);
        inputDialog.listener = listener;
        inputDialog.show(host.getSupportFragmentManager(), "input_dialog");
    }

    /** True while the screen's loading overlay (BaseActivity.setLoadingVisible) shows. */
    public boolean isLoading() {
        return activity instanceof BaseActivity && ((BaseActivity) activity).getLoadingView() != null
                && ((BaseActivity) activity).getLoadingView().getVisibility() == View.VISIBLE;
    }

    /** The screen's loading popup (BaseActivity's LoadingPopup), null before one was shown. */
    @Nullable
    public PopupWindow getLoadingDialog() {
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getPopupManager().popupWindow : null;
    }

    public boolean isDialogShowing() {
        return inputDialog != null && inputDialog.isAdded() && !inputDialog.isRemoving();
    }

    @Nullable
    public DeliveryInputDialogFragment getDialog() {
        return inputDialog;
    }

    /** Settings for the screen's number input dialog; show2 shows it. */
    public PickupNumberInputDialog.PickupInputParams getInputParams() {
        if (numberInputDialog == null) {
            numberInputDialog = new PickupNumberInputDialog(activity);
        }
        return new PickupNumberInputDialog.PickupInputParams(numberInputDialog);
    }

    /** Whether the number input dialog is showing. */
    public boolean isEnabled() {
        return numberInputDialog != null && numberInputDialog.isShowing();
    }

    /** A number popup over the screen, to be set up and shown by the caller. */
    public InputNumberPopup.Builder createInputNumberPopupBuilder() {
        return new InputNumberPopup.Builder(new InputNumberPopup(activity));
    }

    /** The input params under the names the scan screens call them by (getInputParams). */
    public PickupNumberInputDialog.PickupInputParams createInputParams() {
        return getInputParams();
    }

    public PickupNumberInputDialog.PickupInputParams inputBuilder() {
        return getInputParams();
    }

    public PickupNumberInputDialog.PickupInputParams newInputDialog() {
        return getInputParams();
    }

    /** Whether the number input dialog or the manual input sheet is showing. */
    public boolean isShowing() {
        return isEnabled() || isDialogShowing();
    }

    public boolean isInputShowing() {
        return isShowing();
    }

    /** The manual input sheet (getDialog). */
    @Nullable
    public DeliveryInputDialogFragment getInputDialog() {
        return getDialog();
    }

    public boolean isInputDialogShowing() {
        return isDialogShowing();
    }

    /** Whether the screen is still there to show its dialogs. */
    public boolean isActive() {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
