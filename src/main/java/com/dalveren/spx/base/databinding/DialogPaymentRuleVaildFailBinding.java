/*
 * Binds the dialog_payment_rule_vaild_fail layout to its RelativeLayout root. inflate inflates the
 * layout and passes it to bind. bind requires cv_code, divider, ic_invalid_pin, tv_confirm and
 * tv_message, in that order, and throws a NullPointerException with the resource name of the first
 * one missing. The returned binding holds the root, which getRoot exposes.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogPaymentRuleVaildFailBinding implements ViewBinding {

	@NonNull public final RelativeLayout rootView;

	public DialogPaymentRuleVaildFailBinding(
			@NonNull RelativeLayout rootView,
			@NonNull CardView cvCode,
			@NonNull View divider,
			@NonNull ImageView icInvalidPin,
			@NonNull PdaTextView tvConfirm,
			@NonNull TextView tvMessage) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPaymentRuleVaildFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout parameters here. With attachToParent true, addView is called
		// on it, so it must be non-null.
		View root = inflater.inflate(LayoutIds.dialog_payment_rule_vaild_fail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPaymentRuleVaildFailBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// cv_code must be an androidx CardView. A view of another class under this ID throws
			// ClassCastException instead of taking the null path.
			id = ViewIds.cv_code;
			CardView cvCode = rootView.findViewById(id);
			if (cvCode == null) {
				break missingId;
			}

			id = ViewIds.divider;
			View divider = rootView.findViewById(id);
			if (divider == null) {
				break missingId;
			}

			id = ViewIds.ic_invalid_pin;
			ImageView icInvalidPin = rootView.findViewById(id);
			if (icInvalidPin == null) {
				break missingId;
			}

			id = ViewIds.tv_confirm;
			// tv_confirm is typed as PdaTextView, so a plain TextView under this ID throws
			// ClassCastException.
			PdaTextView tvConfirm = rootView.findViewById(id);
			if (tvConfirm == null) {
				break missingId;
			}

			id = ViewIds.tv_message;
			TextView tvMessage = rootView.findViewById(id);
			if (tvMessage == null) {
				break missingId;
			}

			// The RelativeLayout cast runs only once all five children are found.
			return new DialogPaymentRuleVaildFailBinding((RelativeLayout) rootView, cvCode, divider,
					icInvalidPin, tvConfirm, tvMessage);
		}
		// getResourceName converts the ID left in id into its package:type/entry name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
