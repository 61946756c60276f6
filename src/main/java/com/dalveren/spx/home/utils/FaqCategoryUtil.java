/*
 * Maps FAQ category ids to an icon resource and a localized title. Ids 5 to 9 have their own
 * titles, and ids 5, 6, 7 and 9 have their own icons. Other ids get the default icon and keep the
 * title the caller passed in. getFaqCategoryIcon runs straight through, while getFaqCategoryTitle
 * first lets PatchProxy take the call.
 */
package com.dalveren.spx.home.utils;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;

public class FaqCategoryUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    @DrawableRes
    public static int getFaqCategoryIcon(int categoryId) {
        // Case 8 shares the default branch, so category 8 and any unknown id get the default icon.
        // Case 9 still matches although it is written after default, because the order of cases in
        // a switch does not affect matching.
        switch (categoryId) {
            case 5:
                return DrawableRes2.home_ic_faq_cat_account_20;
            case 6:
                return DrawableRes2.home_ic_faq_cat_policy_20;
            case 7:
                return DrawableRes2.home_ic_faq_cat_seller_issue_20;
            case 8:
            default:
                return DrawableRes2.home_ic_faq_cat_default_20;
            case 9:
                return DrawableRes2.home_ic_faq_cat_operation_20;
        }
    }

    public static String getFaqCategoryTitle(@NonNull Context context, int categoryId, String originTitle) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Integer(categoryId), originTitle}, null, changeQuickRedirect, true, 21066, new Class[]{Context.class, Integer.TYPE, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Only ids with no mapped string fall back to originTitle, which is returned as given,
        // null included.
        switch (categoryId) {
            case 5:
                return context.getString(HomeStringIds.home_title_faq_cat_account);
            case 6:
                // Category 6 gives one of two strings, depending on what
                // AppEnvironment.isVariantA2() returns at call time.
                return AppEnvironment.isVariantA2() ? context.getString(HomeStringIds.home_title_faq_cat_payment_shopeepay) : context.getString(HomeStringIds.home_title_faq_cat_policy_and_regulation);
            case 7:
                return context.getString(HomeStringIds.home_title_faq_cat_seller_issue);
            case 8:
                return context.getString(HomeStringIds.home_title_faq_cat_buyer_issue);
            case 9:
                return context.getString(HomeStringIds.home_title_faq_cat_operations);
            default:
                return originTitle;
        }
    }
}
