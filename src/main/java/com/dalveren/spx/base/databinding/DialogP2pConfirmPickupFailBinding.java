/*
 * Binds the dialog_p2p_confirm_pickup_fail layout to a ConstraintLayout root. inflate creates the
 * tree and always passes it to bind. bind treats the root itself as rootLayout, then looks up
 * eight children in a fixed order. It stops at the first null and throws a NullPointerException
 * that carries that child's resource name. Only the root is stored, and getRoot returns it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogP2pConfirmPickupFailBinding implements ViewBinding {

	@NonNull public final ConstraintLayout rootView;

	public DialogP2pConfirmPickupFailBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout rootLayout,
			@NonNull View divider,
			@NonNull View dividerButton,
			@NonNull TextView tvMessage,
			@NonNull TextView tvNegative,
			@NonNull TextView tvNewCompensation,
			@NonNull TextView tvOldCompensation,
			@NonNull PdaTextView tvPositive,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogP2pConfirmPickupFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so parent only lends layout parameters. The later addView
		// for attachToParent true requires a non-null parent.
		View root = inflater.inflate(LayoutIds.dialog_p2p_confirm_pickup_fail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogP2pConfirmPickupFailBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The root doubles as rootLayout, so this cast checks its type first. A root that is
			// not a ConstraintLayout throws ClassCastException before any lookup.
			ConstraintLayout rootLayout = (ConstraintLayout) rootView;

			// Each step stores the ID in id before the lookup so the failure path can name it.
			// With divider present and divider_button absent, the message names divider_button.
			id = ViewIds.divider;
			View divider = rootView.findViewById(id);
			if (divider == null) {
				break missingId;
			}

			id = ViewIds.divider_button;
			View dividerButton = rootView.findViewById(id);
			if (dividerButton == null) {
				break missingId;
			}

			id = ViewIds.tv_message;
			TextView tvMessage = rootView.findViewById(id);
			if (tvMessage == null) {
				break missingId;
			}

			id = ViewIds.tv_negative;
			TextView tvNegative = rootView.findViewById(id);
			if (tvNegative == null) {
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

			id = ViewIds.tv_positive;
			// tv_positive is typed as PdaTextView while tv_negative is a plain TextView. A view of
			// another class under tv_positive throws ClassCastException.
			PdaTextView tvPositive = rootView.findViewById(id);
			if (tvPositive == null) {
				break missingId;
			}

			id = ViewIds.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			return new DialogP2pConfirmPickupFailBinding((ConstraintLayout) rootView, rootLayout,
					divider, dividerButton, tvMessage, tvNegative, tvNewCompensation,
					tvOldCompensation, tvPositive, tvTitle);
		}
		// getResourceName gives the package:type/entry name of the missing ID for the exception
		// text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
