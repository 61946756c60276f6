/*
 * Classifies submission and order type codes by exact string match, and every check returns false
 * for null or any unlisted code.
 */
package com.dalveren.spx.delivery.ui.activity.submitresult

/**
 * Checker class to verify submission result and order types.
 */
object SubmitResultChecker {

    /**
     * Only the four delivery codes pass, so on-hold codes such as on_hold_single_order are
     * refused.
     */
    fun isSubmitAllowed(code: String?): Boolean =
        code == "delivery_single_order" ||
            code == "delivery_same_buyer_all" ||
            code == "delivery_same_buyer_partial" ||
            code == "delivery_mass_delivery"

    /**
     * Covers both the all and partial variants, in delivery and on-hold forms.
     */
    fun isSameBuyerOrder(orderType: String?): Boolean =
        orderType == "delivery_same_buyer_partial" ||
            orderType == "delivery_same_buyer_all" ||
            orderType == "on_hold_same_buyer_all" ||
            orderType == "on_hold_same_buyer_partial"

    /**
     * Exception orders on hold count as single orders here.
     */
    fun isSingleOrderType(orderType: String?): Boolean =
        orderType == "delivery_single_order" ||
            orderType == "on_hold_single_order" ||
            orderType == "on_hold_exception_order"

    fun isSameBuyerAll(orderType: String?): Boolean =
        orderType == "delivery_same_buyer_all" ||
            orderType == "on_hold_same_buyer_all"

    fun isMassDelivery(orderType: String?): Boolean =
        orderType == "delivery_mass_delivery"
}
