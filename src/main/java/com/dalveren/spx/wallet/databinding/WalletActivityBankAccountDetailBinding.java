/*
 * Binds the bank-account detail screen: the title bar, an account-info background, the bank logo
 * and name, the account name, number and status texts, and three action texts for editing,
 * removing and revealing the account number. inflate creates the tree from
 * WalletLayouts.wallet_activity_bank_account_detail and passes it to bind, which checks twelve ids
 * in a fixed order and throws on the first that is absent. The constructor exposes the logo and
 * eight text views as public fields alongside the root, which callers read directly after bind
 * returns.
 */
package com.dalveren.spx.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.WalletResourceIds;

public final class WalletActivityBankAccountDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bankLogo;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountNumber;

    @NonNull
    public final TextView accountStatus;

    @NonNull
    public final TextView accountStatusTip;

    @NonNull
    public final TextView bankName;

    @NonNull
    public final TextView editBankAccount;

    @NonNull
    public final TextView removeBankAccount;

    @NonNull
    public final TextView viewAccountNumber;

    /**
     * Eight of the parameters are TextViews in a row, so the argument order in bind is the only
     * thing tying each id to its field. Swapping two still compiles and silently crosses them, for
     * example accountStatus and accountStatusTip.
     */
    public WalletActivityBankAccountDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bgAccountInfo,
            @NonNull ScCommonTitle commonTitle,
            @NonNull View dividerAccountName,
            @NonNull ImageView bankLogo,
            @NonNull TextView accountName,
            @NonNull TextView accountNumber,
            @NonNull TextView accountStatus,
            @NonNull TextView accountStatusTip,
            @NonNull TextView bankName,
            @NonNull TextView editBankAccount,
            @NonNull TextView removeBankAccount,
            @NonNull TextView viewAccountNumber) {
        this.rootView = rootView;
        this.bankLogo = bankLogo;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.accountStatus = accountStatus;
        this.accountStatusTip = accountStatusTip;
        this.bankName = bankName;
        this.editBankAccount = editBankAccount;
        this.removeBankAccount = removeBankAccount;
        this.viewAccountNumber = viewAccountNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletActivityBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so root is the screen's own layout root. If parent is given,
        // it only shapes the root's layout params until the explicit addView, which needs parent
        // non-null when attachToParent is true.
        View root = inflater.inflate(WalletLayouts.wallet_activity_bank_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletActivityBankAccountDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id, so the error names the first missing view.
        int id;
        missingId: {
            // bg_account_info is assigned to a ConstraintLayout. A view with this id of another
            // type fails the cast on findViewById's generic result with ClassCastException, not
            // with the missing-view error.
            id = WalletResourceIds.bg_account_info;
            ConstraintLayout bgAccountInfo = rootView.findViewById(id);
            if (bgAccountInfo == null) {
                break missingId;
            }

            id = WalletResourceIds.common_title;
            ScCommonTitle commonTitle = rootView.findViewById(id);
            if (commonTitle == null) {
                break missingId;
            }

            id = WalletResourceIds.divider_account_name;
            View dividerAccountName = rootView.findViewById(id);
            if (dividerAccountName == null) {
                break missingId;
            }

            // From here the resource ids carry iv_ and tv_ prefixes that the fields drop, so
            // iv_bank_logo fills bankLogo and tv_account_name fills accountName. Search by id name
            // when tracing a field back to the layout.
            id = WalletResourceIds.iv_bank_logo;
            ImageView bankLogo = rootView.findViewById(id);
            if (bankLogo == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_account_name;
            TextView accountName = rootView.findViewById(id);
            if (accountName == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_account_number;
            TextView accountNumber = rootView.findViewById(id);
            if (accountNumber == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_account_status;
            TextView accountStatus = rootView.findViewById(id);
            if (accountStatus == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_account_status_tip;
            TextView accountStatusTip = rootView.findViewById(id);
            if (accountStatusTip == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_bank_name;
            TextView bankName = rootView.findViewById(id);
            if (bankName == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_edit_bank_account;
            TextView editBankAccount = rootView.findViewById(id);
            if (editBankAccount == null) {
                break missingId;
            }

            id = WalletResourceIds.tv_remove_bank_account;
            TextView removeBankAccount = rootView.findViewById(id);
            if (removeBankAccount == null) {
                break missingId;
            }

            // Last check: if only tv_view_account_number is missing, all eleven earlier lookups
            // pass and the exception names this id.
            id = WalletResourceIds.tv_view_account_number;
            TextView viewAccountNumber = rootView.findViewById(id);
            if (viewAccountNumber == null) {
                break missingId;
            }

            return new WalletActivityBankAccountDetailBinding((ConstraintLayout) rootView,
                    bgAccountInfo, commonTitle, dividerAccountName, bankLogo, accountName, accountNumber,
                    accountStatus, accountStatusTip, bankName, editBankAccount, removeBankAccount,
                    viewAccountNumber);
        }
        // id still holds the lookup that failed, and getResourceName turns it into the
        // package:type/entry text placed after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
