/*
 * Binds the dialog_rename_sort_group layout to its ConstraintLayout root. inflate creates the tree
 * and hands it to bind. bind looks up eleven children, among them an EditText under edit_text1, a
 * ScrollView and a PdaTextView confirm button, and throws a NullPointerException naming the first
 * missing ID. Only after every lookup succeeds is the root cast and wrapped, and getRoot returns
 * it.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogRenameSortGroupBinding implements ViewBinding {

	/**
	 * ConstraintLayout root of the rename dialog, returned by getRoot.
	 */
	@NonNull public final ConstraintLayout rootView;

	public DialogRenameSortGroupBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull View bgInput1,
			@NonNull View divider,
			@NonNull View dividerButton,
			@NonNull EditText editText1,
			@NonNull ImageView ivClearInput,
			@NonNull ScrollView scrollView,
			@NonNull TextView tvCancel,
			@NonNull PdaTextView tvConfirm,
			@NonNull TextView tvInputHint,
			@NonNull TextView tvMessage,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogRenameSortGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so parent only supplies layout parameters. attachToParent true then
		// needs a non-null parent for addView.
		View root = inflater.inflate(LayoutIds.dialog_rename_sort_group, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogRenameSortGroupBinding bind(@NonNull View rootView) {
		// Each lookup first writes its ID here, so after a break, id names the view that was not
		// found.
		int id;
		missingId: {
			// bg_input1 is matched as a plain View, so any view class under that ID passes; only
			// its presence is checked.
			id = ViewIds.bg_input1;
			View bgInput1 = rootView.findViewById(id);
			if (bgInput1 == null) {
				break missingId;
			}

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

			id = ViewIds.edit_text1;
			// edit_text1 must be an EditText or a subclass of it, otherwise the assignment throws
			// ClassCastException.
			EditText editText1 = rootView.findViewById(id);
			if (editText1 == null) {
				break missingId;
			}

			id = ViewIds.iv_clear_input;
			ImageView ivClearInput = rootView.findViewById(id);
			if (ivClearInput == null) {
				break missingId;
			}

			id = ViewIds.scroll_view;
			ScrollView scrollView = rootView.findViewById(id);
			if (scrollView == null) {
				break missingId;
			}

			id = ViewIds.tv_cancel;
			TextView tvCancel = rootView.findViewById(id);
			if (tvCancel == null) {
				break missingId;
			}

			id = ViewIds.tv_confirm;
			// tv_confirm must be a PdaTextView, while tv_cancel may be any TextView.
			PdaTextView tvConfirm = rootView.findViewById(id);
			if (tvConfirm == null) {
				break missingId;
			}

			id = ViewIds.tv_input_hint;
			TextView tvInputHint = rootView.findViewById(id);
			if (tvInputHint == null) {
				break missingId;
			}

			id = ViewIds.tv_message;
			TextView tvMessage = rootView.findViewById(id);
			if (tvMessage == null) {
				break missingId;
			}

			id = ViewIds.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			// With all eleven children present, the root is cast to ConstraintLayout. Another root
			// type throws ClassCastException here.
			return new DialogRenameSortGroupBinding((ConstraintLayout) rootView, bgInput1, divider,
					dividerButton, editText1, ivClearInput, scrollView, tvCancel, tvConfirm,
					tvInputHint, tvMessage, tvTitle);
		}
		// getResourceName turns the ID left in id into its package:type/entry name. When every ID
		// is present this line is not reached.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
