/*
 * Builds the list of sort options, each a numeric id paired with a localized label, choosing one
 * of two sets by whether the delivery provider reports delivery as enabled, and tests whether a
 * sort type and mode pair counts as the default sort mode.
 */
package com.dalveren.spx.base.model;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.provider.IDeliveryProvider;

import java.util.ArrayList;

public class ConfigTypes {
    /**
     * Passed to every PatchProxy.proxy call in this class; when that call reports isSupported, its
     * result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ArrayList<ConfigType> getSortTypes(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12047, new Class[]{Context.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<ConfigType> configTypes = new ArrayList<>();
        // The delivery-enabled branch yields ids 0, 2 and 3, and the other branch yields ids 0 and
        // 1. Id 0 comes first in both, but each branch gives it a different label string.
        if (Router2.getService(IDeliveryProvider.class).isDeliveryEnabled()) {
            configTypes.add(new ConfigType(0, context.getString(StringResourceIds.ss_default_sort)));
            configTypes.add(new ConfigType(2, context.getString(StringResourceIds.ss_recommend_sort)));
            configTypes.add(new ConfigType(3, context.getString(StringResourceIds.ss_manual_sort)));
            return configTypes;
        }
        configTypes.add(new ConfigType(0, context.getString(StringResourceIds.delivery_default_sort)));
        configTypes.add(new ConfigType(1, context.getString(StringResourceIds.commanded)));

        return configTypes;
    }

    /**
     * True only when sortType is 1 and mode is 0 or 4. For example, (1, 4) is true, while (1, 2)
     * and (0, 0) are false.
     */
    public static boolean isDefaultSortMode(int sortType, int mode) {
        return 1 == sortType && (mode == 0 || mode == 4);
    }
}
