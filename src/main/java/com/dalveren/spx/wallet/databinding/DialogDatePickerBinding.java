/*
 * Binds the month/year date-picker dialog layout. inflate creates it from
 * WalletLayouts.dialog_date_picker, and bind verifies ten child views, among them two WheelView
 * columns, the close icon, the confirm and reset texts and the selected-date labels. Lookups run
 * in a fixed order, and the first one returning null ends the checks with a NullPointerException
 * naming that id. Only the root is kept as a field, reachable through getRoot.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.picker.WheelView;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class DialogDatePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind passes all ten looked-up views here in this order, so the dialog is only constructed
     * from a tree where each of them exists.
     */
    public DialogDatePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout datePickerContainer,
            @NonNull View divider,
            @NonNull ImageView ivClose,
            @NonNull TextView labelSelected,
            @NonNull TextView title,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvReset,
            @NonNull TextView tvSelected,
            @NonNull WheelView wvMonth,
            @NonNull WheelView wvYear) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false returns the dialog's own root and lets its
        // layout params match parent. The manual addView below requires parent to be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(WalletLayouts.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDatePickerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so the error names the first missing view.
        int id;
        missingId: {
            id = WalletResourceIds.date_picker_container;
            LinearLayout datePickerContainer = rootView.findViewById(id);
            if (datePickerContainer == null) {
                break missingId;
            }

            id = WalletResourceIds.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = WalletResourceIds.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = WalletResourceIds.label_selected;
            TextView labelSelected = rootView.findViewById(id);
            if (labelSelected == null) {
                break missingId;
            }

            // The title id is also used by MyIncomeSectionItemBinding. Lookups search only this
            // dialog's subtree, so the first view carrying it here is the one found.
            id = WalletResourceIds.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_selected;
            TextView tvSelected = rootView.findViewById(id);
            if (tvSelected == null) {
                break missingId;
            }

            // Month is checked before year, so a tree missing both wheels reports wv_month.
            id = WalletResourceIds.wv_month;
            WheelView wvMonth = rootView.findViewById(id);
            if (wvMonth == null) {
                break missingId;
            }

            id = WalletResourceIds.wv_year;
            WheelView wvYear = rootView.findViewById(id);
            if (wvYear == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new DialogDatePickerBinding((ConstraintLayout) rootView, datePickerContainer, divider,
                    ivClose, labelSelected, title, tvConfirm, tvReset, tvSelected, wvMonth, wvYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
