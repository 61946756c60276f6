/*
 * Static helpers for the transfer screens: they build localized target labels, read on-hold reason
 * flags, map server error codes to messages, and check the current account and app configuration.
 * Strings come through AppContextHolder, account and config through their singleton managers.
 */
package com.dalveren.spx.transfer;

import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.PickupDynamicConfigInfo;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;

public class TransferUtils {
    /**
     * Task type 2 selects the receiver_from format; any other value, including 0, uses
     * handover_to. The name fills the format's placeholder.
     */
    public static String formatTarget(int taskType, String name) {
        if (taskType == 2) {
            return String.format(AppContextHolder.getString(StringResourceIds.receiver_from), name);
        } else {
            return String.format(AppContextHolder.getString(StringResourceIds.handover_to), name);
        }
    }

    /**
     * Takes the same branch as formatTarget, but the name is first prefixed with its id by
     * formatIdName.
     */
    public static String formatTargetWithId(int taskType, long id, String name) {
        if (taskType == 2) {
            return String.format(AppContextHolder.getString(StringResourceIds.receiver_from), formatIdName(id, name));
        } else {
            return String.format(AppContextHolder.getString(StringResourceIds.handover_to), formatIdName(id, name));
        }
    }

    /**
     * An id of 0 or below counts as no id: 0 and N give N, while 15 and N give "[15] N" with a
     * space.
     */
    public static String formatIdName(long id, String name) {
        if (id <= 0) {
            return name;
        } else {
            return "[" + id + "] " + name;
        }
    }

    /**
     * True when either signature flag is non-zero; a null reason needs no signature.
     */
    public static boolean requiresSignature(OnHoldReasonItem reason) {
        if (reason == null) {
            return false;
        }
        return reason.getTransferorSignatureFlag() != 0 || reason.getReceiverSignatureFlag() != 0;
    }

    /**
     * Applies the same rule to the photo and remark flags.
     */
    public static boolean requiresPhotoOrRemark(OnHoldReasonItem reason) {
        if (reason == null) {
            return false;
        }
        return reason.getPhotoRequiredFlag() != 0 || reason.getRemarkRequiredFlag() != 0;
    }

    public static boolean isCurrentUser(long id) {
        return AccountManager.getInstance().getUid2() == id;
    }

    /**
     * Only 22003 and 22004 have messages; every other code returns an empty string.
     */
    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 22003:
                return AppContextHolder.getString(StringResourceIds.transfer_ongoing_picktask_error);
            case 22004:
                return AppContextHolder.getString(StringResourceIds.transfer_not_assigned_error);
        }
        return "";
    }

    public static boolean isTransferEnabled() {
        return AppEnvironment.isVariantA2();
    }

    public static boolean isAcceptAllTransfer() {
        // Null config data yields false rather than an exception.
        PickupDynamicConfigInfo pdi = ConfigManager.getInstance().getFinanceFeeModel().getData();
        return pdi != null && pdi.isTransferAcceptAll();
    }
}
