/*
 * Binds the dialog_part_select_date layout, a LinearLayout root holding a calendar view and five
 * text views. inflate creates the tree and passes it to bind. bind checks each required ID in turn
 * and throws a NullPointerException naming the first absent one, so a binding is returned only
 * when all six views exist. The result keeps the root, which getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.ui.calendar.CalendarView;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogPartSelectDateBinding implements ViewBinding {

	/**
	 * LinearLayout root of the date dialog, returned by getRoot.
	 */
	@NonNull public final LinearLayout rootView;

	public DialogPartSelectDateBinding(
			@NonNull LinearLayout rootView,
			@NonNull CalendarView calendarView,
			@NonNull TextView tvClear,
			@NonNull TextView tvConfirm,
			@NonNull TextView tvCurrentMonth,
			@NonNull TextView tvEndDate,
			@NonNull TextView tvStartDate) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogPartSelectDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout parameters during inflation. If attachToParent is true the
		// root is added afterwards, so parent must then be non-null.
		View root = inflater.inflate(LayoutIds.dialog_part_select_date, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogPartSelectDateBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// calendar_view is checked first, so it is the ID reported whenever it is missing,
			// whatever else is also absent.
			id = ViewIds.calendar_view;
			// Must be com.dalveren.sc.ui.calendar.CalendarView, not android.widget.CalendarView.
			// Another class under this ID throws ClassCastException.
			CalendarView calendarView = rootView.findViewById(id);
			if (calendarView == null) {
				break missingId;
			}

			id = ViewIds.tv_clear;
			TextView tvClear = rootView.findViewById(id);
			if (tvClear == null) {
				break missingId;
			}

			id = ViewIds.tv_confirm;
			TextView tvConfirm = rootView.findViewById(id);
			if (tvConfirm == null) {
				break missingId;
			}

			id = ViewIds.tv_current_month;
			TextView tvCurrentMonth = rootView.findViewById(id);
			if (tvCurrentMonth == null) {
				break missingId;
			}

			// tv_end_date is looked up before tv_start_date, so if both are absent the message
			// names tv_end_date.
			id = ViewIds.tv_end_date;
			TextView tvEndDate = rootView.findViewById(id);
			if (tvEndDate == null) {
				break missingId;
			}

			id = ViewIds.tv_start_date;
			TextView tvStartDate = rootView.findViewById(id);
			if (tvStartDate == null) {
				break missingId;
			}

			// A root that is not a LinearLayout throws ClassCastException here, after every child
			// lookup has passed.
			return new DialogPartSelectDateBinding((LinearLayout) rootView, calendarView, tvClear,
					tvConfirm, tvCurrentMonth, tvEndDate, tvStartDate);
		}
		// id still holds the failed lookup's ID, which getResourceName turns into a readable name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
