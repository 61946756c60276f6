/*
 * Gives typed access to the dialog_p2p_check_order_sn layout. inflate builds the view tree from
 * LayoutIds.dialog_p2p_check_order_sn and passes it to bind. bind checks that each of the thirteen
 * child views it looks up exists before it builds the binding. The binding keeps only the root
 * ConstraintLayout, in rootView, and getRoot returns it. A missing child stops bind with a
 * NullPointerException naming the first missing ID, so bind should only get a tree inflated from
 * this layout or one with the same IDs.
 */
package com.dalveren.spx.base.databinding;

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

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DialogP2pCheckOrderSnBinding implements ViewBinding {

	/**
	 * Root of the inflated tree, set once in the constructor and returned by getRoot.
	 */
	@NonNull public final ConstraintLayout rootView;

	public DialogP2pCheckOrderSnBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull View dividerButton,
			@NonNull View dividerCodAmount,
			@NonNull View dividerOrderSn,
			@NonNull View dividerTitle,
			@NonNull ImageView ivClose,
			@NonNull LinearLayout llBtn,
			@NonNull TextView tvAddress,
			@NonNull TextView tvCodAmount,
			@NonNull TextView tvName,
			@NonNull TextView tvNegative,
			@NonNull TextView tvOrderSn,
			@NonNull TextView tvPositive,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogP2pCheckOrderSnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated with attachToParent false, so parent only supplies layout
		// parameters. When attachToParent is true the root is then added with addView, which needs
		// a non-null parent.
		View root = inflater.inflate(LayoutIds.dialog_p2p_check_order_sn, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs on both paths, so a layout that lacks any required ID fails here too.
		return bind(root);
	}

	@NonNull
	public static DialogP2pCheckOrderSnBinding bind(@NonNull View rootView) {
		// id always holds the ID of the lookup just tried, so when a lookup breaks out of the
		// block, the code after it can report exactly that ID.
		int id;
		// Lookups run in a fixed order and stop at the first null. If tv_address and tv_title were
		// both absent, only tv_address would be reported.
		missingId: {
			id = ViewIds.divider_button;
			// findViewById searches rootView and its descendants. Each typed local casts the
			// result, so a view of another class under an ID throws ClassCastException rather than
			// taking the null path.
			View dividerButton = rootView.findViewById(id);
			if (dividerButton == null) {
				break missingId;
			}

			id = ViewIds.divider_cod_amount;
			View dividerCodAmount = rootView.findViewById(id);
			if (dividerCodAmount == null) {
				break missingId;
			}

			id = ViewIds.divider_order_sn;
			View dividerOrderSn = rootView.findViewById(id);
			if (dividerOrderSn == null) {
				break missingId;
			}

			id = ViewIds.divider_title;
			View dividerTitle = rootView.findViewById(id);
			if (dividerTitle == null) {
				break missingId;
			}

			id = ViewIds.iv_close;
			ImageView ivClose = rootView.findViewById(id);
			if (ivClose == null) {
				break missingId;
			}

			id = ViewIds.ll_btn;
			LinearLayout llBtn = rootView.findViewById(id);
			if (llBtn == null) {
				break missingId;
			}

			id = ViewIds.tv_address;
			TextView tvAddress = rootView.findViewById(id);
			if (tvAddress == null) {
				break missingId;
			}

			id = ViewIds.tv_cod_amount;
			TextView tvCodAmount = rootView.findViewById(id);
			if (tvCodAmount == null) {
				break missingId;
			}

			id = ViewIds.tv_name;
			TextView tvName = rootView.findViewById(id);
			if (tvName == null) {
				break missingId;
			}

			id = ViewIds.tv_negative;
			TextView tvNegative = rootView.findViewById(id);
			if (tvNegative == null) {
				break missingId;
			}

			id = ViewIds.tv_order_sn;
			TextView tvOrderSn = rootView.findViewById(id);
			if (tvOrderSn == null) {
				break missingId;
			}

			id = ViewIds.tv_positive;
			TextView tvPositive = rootView.findViewById(id);
			if (tvPositive == null) {
				break missingId;
			}

			id = ViewIds.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			// The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
			// ClassCastException here, and only after every lookup has succeeded.
			return new DialogP2pCheckOrderSnBinding((ConstraintLayout) rootView, dividerButton,
					dividerCodAmount, dividerOrderSn, dividerTitle, ivClose, llBtn, tvAddress,
					tvCodAmount, tvName, tvNegative, tvOrderSn, tvPositive, tvTitle);
		}
		// Reached only through a break. getResourceName turns the numeric ID into its
		// package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
