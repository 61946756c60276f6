/*
 * Static helpers that answer contact-area display questions for a delivery list configuration and
 * bind the contact section of an item view. Every query returns a constant whatever config is
 * passed: contact info is supported and not hidden, style, count and height are zero, and each
 * isShow flag is false. showContactInfo finds two views by ID and shows one while hiding the
 * other.
 */
package com.dalveren.spx.delivery.diff;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.widget.CustomContactView;

import java.util.List;

public final class ContactViewHelper {
    /**
     * The result is true for any config, null included, because the argument is not dereferenced.
     */
    public static boolean supportsContactInfo(DeliveryListConfig config) { return true; }
    public static boolean isContactInfoHidden(DeliveryListConfig config) {
        return false;
    }
    public static int getContactStyle(DeliveryListConfig config) { return 0; }
    /**
     * Count and height do not depend on size either, so a list of any length gets 0.
     */
    public static int getContactItemCount(DeliveryListConfig config, int size) { return 0; }
    public static int getContactItemHeight(DeliveryListConfig config, int size) { return 0; }
    public static boolean isShowCod(DeliveryListConfig config) { return false; }
    public static boolean isShowSignature(DeliveryListConfig config) { return false; }
    public static boolean isShowRecipient(DeliveryListConfig config) { return false; }
    public static boolean isShowProof(DeliveryListConfig config) { return false; }
    public static boolean isShowOrderCount(DeliveryListConfig config) { return false; }
    public static boolean isShowDiscount(DeliveryListConfig config) { return false; }
    public static boolean isShowPhone(DeliveryListConfig config) { return false; }
    public static boolean isShowAddress(DeliveryListConfig config) { return false; }
    public static boolean isShowRemark(DeliveryListConfig config) { return false; }
    public static boolean isShowAttachment(DeliveryListConfig config) { return false; }
    /**
     * Neither config, activity, orderBean, size nor the address list changes the outcome.
     */
    public static void showContactInfo(DeliveryListConfig config, CommonActivity activity, View view, DeliveryOrderBean orderBean, int size, List< SameAddressOrderEntity > addressOrderBeanList) {
        // Show the plain contact row and hide the custom contact view
        RelativeLayout rlContactInfo = view.findViewById(ViewIds.rl_contact_info);
        // The view must contain both IDs, or findViewById returns null and the setVisibility calls
        // below throw.
        CustomContactView contactInfoView = view.findViewById(ViewIds.contact_view);
        // Both visibilities are set on every call, so the result does not depend on the view's
        // previous state.
        rlContactInfo.setVisibility(View.VISIBLE);
        contactInfoView.setVisibility(View.GONE);
    }
}
