/*
 * Binds the dialog_part_select_month layout: a RelativeLayout root with a confirm text view and
 * two WheelView pickers under wv_month and wv_year. inflate creates the tree and calls bind. bind
 * throws a NullPointerException naming the first of these three IDs that is missing. Otherwise it
 * returns a binding whose getRoot gives the RelativeLayout.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.picker.WheelView;

public final class DialogPartSelectMonthBinding implements ViewBinding {

	@NonNull public final RelativeLayout rootView;

	public DialogPartSelectMonthBinding(
			@NonNull RelativeLayout rootView,
			@NonNull TextView tvConfirmMonth,
			@NonNull WheelView wvMonth,
			@NonNull WheelView wvYear) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPartSelectMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached; attachToParent true then adds the root to parent, which must be
		// non-null.
		View root = inflater.inflate(LayoutIds.dialog_part_select_month, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPartSelectMonthBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ViewIds.tv_confirm_month;
			TextView tvConfirmMonth = rootView.findViewById(id);
			if (tvConfirmMonth == null) {
				break missingId;
			}

			// Both wheels must be WheelView from the picker package. Another class under wv_month
			// or wv_year throws ClassCastException.
			id = ViewIds.wv_month;
			WheelView wvMonth = rootView.findViewById(id);
			if (wvMonth == null) {
				break missingId;
			}

			id = ViewIds.wv_year;
			WheelView wvYear = rootView.findViewById(id);
			if (wvYear == null) {
				break missingId;
			}

			// The root must be a RelativeLayout, or this cast throws ClassCastException.
			return new DialogPartSelectMonthBinding((RelativeLayout) rootView, tvConfirmMonth, wvMonth,
					wvYear);
		}
		// Reached only by a break, naming the first missing of the three IDs.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
