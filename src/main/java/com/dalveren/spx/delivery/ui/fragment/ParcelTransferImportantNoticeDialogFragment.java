/*
 * Shows a notice dialog with a checkbox and confirm and cancel buttons. Confirm saves the choice
 * through ParcelTransferNoticeUtil when the box is ticked, then calls the optional confirm
 * listener and dismisses the dialog. Cancel only dismisses.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalveren.spx.delivery.databinding.DialogParcelTransferImportantNotificationBinding;
import com.dalveren.spx.delivery.utils.ParcelTransferNoticeUtil;

public class ParcelTransferImportantNoticeDialogFragment extends DialogFragment {

    public DialogParcelTransferImportantNotificationBinding binding;
    public View.OnClickListener confirmListener;

    public static ParcelTransferImportantNoticeDialogFragment newInstance() {
        return new ParcelTransferImportantNoticeDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because setupListeners reads the checkbox and the buttons
        // through it.
        binding = DialogParcelTransferImportantNotificationBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    public final void setupListeners() {
        binding.tvConfirm.setOnClickListener(v -> {
            // The choice is saved only when the box is ticked; an unticked confirm leaves any
            // saved value as it was.
            if(binding.checkbox.isChecked() && getContext() != null) {
                ParcelTransferNoticeUtil.setImportantNoticeShown(getContext(), binding.checkbox.isChecked());
            }
            // The listener runs before dismiss, while the dialog is still attached.
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
            dismiss();
        });

        binding.tvCancel.setOnClickListener(v -> {
                    dismiss();
                }
        );
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
}
