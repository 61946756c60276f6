/*
 * Works out the A/B test group name. A patch redirect may supply the answer; otherwise the result
 * is "group_A" when the always-enabled toggle is on, and null when it is off.
 */
package com.dalveren.spx.base.constant;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.utils.FeatureToggles;

public class AbTestGroup {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getGroup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11195, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Callers must handle a null result, which comes back whenever the toggle is off and no
        // patch answers.
        if (FeatureToggles.isAlwaysEnabled()) {
            return "group_A";
        }
        return null;
    }
}
