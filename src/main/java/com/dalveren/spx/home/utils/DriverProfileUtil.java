/*
 * Turns numeric driver-profile field codes and content type codes into display text.
 * getDriverProfileLabel maps one field code to a localized label. getConfigNames and
 * getConfigTypes filter the fixed contentTypes order against the caller's codes and look up each
 * kept code's title through AppModeUtils.getModeTitle. joinConfigNames builds on getConfigNames to
 * give one comma-separated string. Every method first hands its arguments to PatchProxy and
 * returns the patched result when it is supported, so each body below runs only when no patch
 * takes the call.
 */
package com.dalveren.spx.home.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.home.HomeStringIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Utility class for driver profile related operations
 */
public final class DriverProfileUtil {

    /**
     * Passed to every PatchProxy.proxy call in this class; the isSupported flag of the returned
     * result decides whether the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Order of content types for display
    public static final int[] contentTypes = {2, 1, 0, 4};

    /**
     * Get the label for a driver profile field
     */
    @NonNull
    public static String getDriverProfileLabel(
            @NonNull Context context,
            int fieldType
    ) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Integer(fieldType)}, null, changeQuickRedirect, true, 21062, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Codes 1 to 7 each have a label. Code 0 and any other value fall to the default and give
        // an empty string rather than an exception.
        switch (fieldType) {
            case 2:
                return context.getString(HomeStringIds.home_driver_profile_driver_group);
            case 1:
                return context.getString(HomeStringIds.home_driver_profile_contract_type);
            case 4:
                return context.getString(HomeStringIds.home_driver_profile_passport_id);
            case 5:
                return context.getString(HomeStringIds.home_driver_profile_license_number);
            case 6:
                return context.getString(HomeStringIds.home_driver_profile_license_type);
            case 7:
                return context.getString(HomeStringIds.home_driver_profile_vehicle_type);
            case 3:
                return context.getString(HomeStringIds.home_driver_profile_driver_function);
            default:
                return "";
        }
    }

    /**
     * Join config names with comma separator
     */
    @NonNull
    public static String joinConfigNames(
            @NonNull Context context,
            int[] types
    ) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, types}, null, changeQuickRedirect, true, 21063, new Class[]{Context.class, int[].class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Joins with a comma and a space, so types {0, 2} give the title of 2, then ", ", then the
        // title of 0. A null or empty array gives an empty string, because getConfigNames returns
        // an empty list.
        return TextUtils.join(", ", getConfigNames(context, types));
    }

    /**
     * Get list of config names
     */
    @NonNull
    public static List<String> getConfigNames(
            @NonNull Context context,
            int[] types
    ) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, types}, null, changeQuickRedirect, true, 21064, new Class[]{Context.class, int[].class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // Null and empty input return Collections.emptyList(), which is immutable, so callers must
        // not add to the result in that case.
        if (types == null || types.length <= 0) {
            return Collections.emptyList();
        }

        List<String> result = new ArrayList<>();
        // Example: types {4, 3, 2, 2} yield the titles for 2 and then 4. Code 3 is dropped because
        // it is not in contentTypes. The repeated 2 appears once, because each contentTypes entry
        // is tested only once.
        for (int type : contentTypes) {
            if (CommonUtils.contains(types, type)) {
                result.add(AppModeUtils.getModeTitle(context, type));
            }
        }
        return result;
    }

    /**
     * Get list of ConfigType objects
     */
    @NonNull
    public static List<ConfigType> getConfigTypes(
            @NonNull Context context,
            int[] types
    ) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, types}, null, changeQuickRedirect, true, 21065, new Class[]{Context.class, int[].class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // Same empty rule as getConfigNames: null or empty input returns the immutable empty list.
        if (types == null || types.length <= 0) {
            return Collections.emptyList();
        }

        List<ConfigType> result = new ArrayList<>();
        for (int contentType : contentTypes) {
            if (CommonUtils.contains(types, contentType)) {
                // Each ConfigType pairs the code with its title, so this list matches, entry by
                // entry, what getConfigNames returns for the same input.
                result.add(new ConfigType(contentType, AppModeUtils.getModeTitle(context, contentType)));
            }
        }
        return result;
    }
}
