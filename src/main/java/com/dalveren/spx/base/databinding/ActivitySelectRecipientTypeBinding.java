/*
 * Binds the activity_select_recipient_type layout, which has a LinearLayout root holding a title,
 * a next button, a RadioGroup and four CusRadioButton options. bind requires seven ids and builds
 * the binding only when all of them resolve; otherwise it throws a NullPointerException naming the
 * first missing one. inflate creates the layout, attaches it to a parent if asked, and hands it to
 * bind.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivitySelectRecipientTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ScCommonTitle commonTitle;

    /**
     * The four CusRadioButton fields and rgSelectRecipientType are each found independently by id.
     * bind does not check that the buttons are children of that RadioGroup.
     */
    @NonNull
    public final CusRadioButton rbBuyer;

    @NonNull
    public final CusRadioButton rbNoOne;

    @NonNull
    public final CusRadioButton rbSeller;

    @NonNull
    public final CusRadioButton rbSomeoneElse;

    @NonNull
    public final RadioGroup rgSelectRecipientType;

    /**
     * The arguments arrive in the order bind looks the views up, each already checked for null.
     */
    public ActivitySelectRecipientTypeBinding(
            @NonNull LinearLayout root,
            @NonNull Button btnNext,
            @NonNull ScCommonTitle commonTitle,
            @NonNull CusRadioButton rbBuyer,
            @NonNull CusRadioButton rbNoOne,
            @NonNull CusRadioButton rbSeller,
            @NonNull CusRadioButton rbSomeoneElse,
            @NonNull RadioGroup rgSelectRecipientType) {
        this.root = root;
        this.btnNext = btnNext;
        this.commonTitle = commonTitle;
        this.rbBuyer = rbBuyer;
        this.rbNoOne = rbNoOne;
        this.rbSeller = rbSeller;
        this.rbSomeoneElse = rbSomeoneElse;
        this.rgSelectRecipientType = rgSelectRecipientType;
    }

    /**
     * Looks up btn_next, common_title, rb_buyer, rb_no_one, rb_seller, rb_someone_else and
     * rg_select_recipient_type in order. Each lookup is assigned to id before it runs, so a
     * failure at rb_seller, for example, leaves id as ViewIds.rb_seller, and rb_someone_else is
     * never searched.
     */
    @NonNull
    public static ActivitySelectRecipientTypeBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = ViewIds.btn_next;
            Button btnNext = view.findViewById(id);
            if (btnNext != null) {
                id = ViewIds.common_title;
                ScCommonTitle commonTitle = view.findViewById(id);
                if (commonTitle != null) {
                    id = ViewIds.rb_buyer;
                    CusRadioButton rbBuyer = view.findViewById(id);
                    if (rbBuyer != null) {
                        id = ViewIds.rb_no_one;
                        CusRadioButton rbNoOne = view.findViewById(id);
                        if (rbNoOne != null) {
                            id = ViewIds.rb_seller;
                            CusRadioButton rbSeller = view.findViewById(id);
                            if (rbSeller != null) {
                                id = ViewIds.rb_someone_else;
                                CusRadioButton rbSomeoneElse = view.findViewById(id);
                                if (rbSomeoneElse != null) {
                                    id = ViewIds.rg_select_recipient_type;
                                    RadioGroup rgSelectRecipientType = view.findViewById(id);
                                    if (rgSelectRecipientType != null) {
                                        // The view passed in must itself be a LinearLayout, or
                                        // this cast throws ClassCastException.
                                        return new ActivitySelectRecipientTypeBinding((LinearLayout) view, btnNext, commonTitle, rbBuyer, rbNoOne, rbSeller, rbSomeoneElse, rgSelectRecipientType);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached when one of the seven lookups returned null.
            break missingId;
        }
        // Turns the failed id into a resource name so the exception identifies the view.
        String missingId =
                view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySelectRecipientTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the LinearLayout root that bind casts,
        // not the parent.
        View root = inflater.inflate(LayoutIds.activity_select_recipient_type, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
