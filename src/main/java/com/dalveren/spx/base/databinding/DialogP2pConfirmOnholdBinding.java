/*
 * Binds the dialog_p2p_confirm_onhold layout, whose root is a ConstraintLayout. inflate inflates
 * the layout and passes it to bind, which checks four required children (divider, iv_contact,
 * tv_message and tv_next). bind throws a NullPointerException naming the first of these that is
 * missing. The binding keeps only the root, which getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class DialogP2pConfirmOnholdBinding implements ViewBinding {

	@NonNull public final ConstraintLayout rootView;

	public DialogP2pConfirmOnholdBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout rootLayout,
			@NonNull View divider,
			@NonNull ImageView ivContact,
			@NonNull TextView tvMessage,
			@NonNull PdaTextView tvNext) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogP2pConfirmOnholdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so parent only supplies layout parameters. With
		// attachToParent true, a non-null parent is needed for addView.
		View root = inflater.inflate(LayoutIds.dialog_p2p_confirm_onhold, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogP2pConfirmOnholdBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// rootLayout is the root itself, not a looked-up child. A root of another type
			// therefore fails with ClassCastException before any ID is checked.
			ConstraintLayout rootLayout = (ConstraintLayout) rootView;

			id = ViewIds.divider;
			View divider = rootView.findViewById(id);
			if (divider == null) {
				break missingId;
			}

			id = ViewIds.iv_contact;
			ImageView ivContact = rootView.findViewById(id);
			if (ivContact == null) {
				break missingId;
			}

			id = ViewIds.tv_message;
			TextView tvMessage = rootView.findViewById(id);
			if (tvMessage == null) {
				break missingId;
			}

			id = ViewIds.tv_next;
			// tv_next must be a PdaTextView. A plain TextView under this ID throws
			// ClassCastException on assignment.
			PdaTextView tvNext = rootView.findViewById(id);
			if (tvNext == null) {
				break missingId;
			}

			return new DialogP2pConfirmOnholdBinding((ConstraintLayout) rootView, rootLayout, divider,
					ivContact, tvMessage, tvNext);
		}
		// Reached only by a break, when id still holds the ID whose lookup returned null.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
