/*
 * Binds the dialog_p2p_status_updated_loop layout, whose root is a FrameLayout holding a
 * ConstraintLayout found under container_status_loop. inflate inflates the layout and hands it to
 * bind. bind looks up seven children in order and throws a NullPointerException naming the first
 * one missing. The container is a looked-up child here, not the root, and getRoot returns the
 * FrameLayout kept in rootView.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogP2pStatusUpdatedLoopBinding implements ViewBinding {

	/**
	 * The FrameLayout root. The ConstraintLayout under container_status_loop sits inside it.
	 */
	@NonNull public final FrameLayout rootView;

	public DialogP2pStatusUpdatedLoopBinding(
			@NonNull FrameLayout rootView,
			@NonNull ConstraintLayout containerStatusLoop,
			@NonNull View divider,
			@NonNull TextView tvNewCompensation,
			@NonNull TextView tvOldCompensation,
			@NonNull PdaTextView tvStatusConfirm,
			@NonNull TextView tvStatusMessage,
			@NonNull TextView tvStatusTitle) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogP2pStatusUpdatedLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached, so parent only supplies layout parameters. attachToParent true then
		// calls addView on parent, which must not be null.
		View root = inflater.inflate(LayoutIds.dialog_p2p_status_updated_loop, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogP2pStatusUpdatedLoopBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// container_status_loop is looked up first, so a layout missing both it and the text
			// views reports container_status_loop.
			id = ViewIds.container_status_loop;
			ConstraintLayout containerStatusLoop = rootView.findViewById(id);
			if (containerStatusLoop == null) {
				break missingId;
			}

			id = ViewIds.divider;
			View divider = rootView.findViewById(id);
			if (divider == null) {
				break missingId;
			}

			id = ViewIds.tv_new_compensation;
			TextView tvNewCompensation = rootView.findViewById(id);
			if (tvNewCompensation == null) {
				break missingId;
			}

			id = ViewIds.tv_old_compensation;
			TextView tvOldCompensation = rootView.findViewById(id);
			if (tvOldCompensation == null) {
				break missingId;
			}

			id = ViewIds.tv_status_confirm;
			// tv_status_confirm must be a PdaTextView. Another class under this ID throws
			// ClassCastException instead of reaching the null check.
			PdaTextView tvStatusConfirm = rootView.findViewById(id);
			if (tvStatusConfirm == null) {
				break missingId;
			}

			id = ViewIds.tv_status_message;
			TextView tvStatusMessage = rootView.findViewById(id);
			if (tvStatusMessage == null) {
				break missingId;
			}

			id = ViewIds.tv_status_title;
			TextView tvStatusTitle = rootView.findViewById(id);
			if (tvStatusTitle == null) {
				break missingId;
			}

			// The FrameLayout cast is checked only after all lookups succeed. Another root type
			// throws ClassCastException here.
			return new DialogP2pStatusUpdatedLoopBinding((FrameLayout) rootView, containerStatusLoop,
					divider, tvNewCompensation, tvOldCompensation, tvStatusConfirm, tvStatusMessage,
					tvStatusTitle);
		}
		// Only a break reaches this line, with id naming the view that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
