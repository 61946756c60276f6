/*
 * Sorts history period records by their type code into one display object, and reports which
 * driver function types the current driver has. buildDisplayEntityFromResp unwraps a paging
 * response and passes its list to buildDisplayEntity, which fills one slot of a new
 * HistoryDisplayEntity for each recognized type. findPeriodBean picks the record of type 6 out of
 * the same kind of response. The function-type checks read DriverFunctionManager's current info on
 * every call, so their answers follow whatever that manager holds at that moment.
 */
package com.dalveren.spx.home.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.bean.user.DriverFunctionInfo;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.home.bean.history.HistoryDisplayEntity;
import com.dalveren.spx.home.bean.history.HistoryPeriodBean;

import java.util.Iterator;
import java.util.List;

public class HistoryPeriodUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static HistoryDisplayEntity buildDisplayEntity(List<HistoryPeriodBean> periodBeans) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{periodBeans}, null, changeQuickRedirect, true, 21095, new Class[]{List.class}, HistoryDisplayEntity.class);
        if (patchProxyResult.isSupported) {
            return (HistoryDisplayEntity) patchProxyResult.result;
        }
        // A new entity is returned even for null or empty input, so callers always get a non-null
        // object, whose slots stay unset in that case.
        HistoryDisplayEntity entity = new HistoryDisplayEntity();
        if (periodBeans != null && !periodBeans.isEmpty()) {
            for (HistoryPeriodBean periodBean : periodBeans) {
                // Types 0, 1, 2, 4 and 5 each fill one slot, and any other type, such as 3 or 6,
                // is skipped. If two beans share a type, the later one in the list replaces the
                // earlier one.
                switch (periodBean.getType()) {
                    case 0:
                        entity.setTodayData(periodBean);
                        break;
                    case 1:
                        entity.setThisWeekData(periodBean);
                        break;
                    case 2:
                        entity.setLastWeekData(periodBean);
                        break;
                    case 4:
                        entity.setCodData(periodBean);
                        break;
                    case 5:
                        entity.setThisMonthData(periodBean);
                        break;
                }
            }
        }
        return entity;
    }

    public static HistoryDisplayEntity buildDisplayEntityFromResp(PagingResp<HistoryPeriodBean> resp) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resp}, null, changeQuickRedirect, true, 21094, new Class[]{PagingResp.class}, HistoryDisplayEntity.class);
        if (patchProxyResult.isSupported) {
            return (HistoryDisplayEntity) patchProxyResult.result;
        }
        // A null response is passed on as a null list, which buildDisplayEntity turns into an
        // empty entity.
        return buildDisplayEntity(resp != null ? resp.getList() : null);
    }

    public static HistoryPeriodBean findPeriodBean(PagingResp<HistoryPeriodBean> resp) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resp}, null, changeQuickRedirect, true, 21096, new Class[]{PagingResp.class}, HistoryPeriodBean.class);
        if (patchProxyResult.isSupported) {
            return (HistoryPeriodBean) patchProxyResult.result;
        }
        // Null comes back for a missing response or list as well as for no match, so callers
        // cannot tell these cases apart.
        if (resp == null || resp.getList() == null) {
            return null;
        }
        // Only the first bean of type 6 is returned; any later ones are ignored.
        for (HistoryPeriodBean periodBean : resp.getList()) {
            if (periodBean.getType() == 6) {
                return periodBean;
            }
        }
        return null;
    }

    public static boolean hasBothFunctionTypes() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21097, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Short-circuits: when type 0 is missing, the type 2 check does not run. Each helper
        // fetches the info again, so the two checks read the manager separately.
        return hasFunctionTypeZero() && hasFunctionTypeTwo();
    }

    public static boolean hasFunctionTypeZero() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21098, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        DriverFunctionInfo info = DriverFunctionManager.getInstance().getDriverFunctionInfo();
        // Missing info or an empty mode list gives false, not an error.
        if (info == null || StringCheckUtil.isCollectionEmpty(info.getDriverModeList())) {
            return false;
        }
        // Stops at the first bean with function type 0; for a list of types {1, 0, 2}, it returns
        // true at the second bean.
        Iterator<DriverFunctionBean> it = info.getDriverModeList().iterator();
        while (it.hasNext()) {
            if (it.next().getFunctionType() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasFunctionTypeTwo() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21099, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        DriverFunctionInfo info = DriverFunctionManager.getInstance().getDriverFunctionInfo();
        if (info == null || StringCheckUtil.isCollectionEmpty(info.getDriverModeList())) {
            return false;
        }
        Iterator<DriverFunctionBean> it = info.getDriverModeList().iterator();
        while (it.hasNext()) {
            // The same scan as hasFunctionTypeZero, but it looks for function type 2.
            if (it.next().getFunctionType() == 2) {
                return true;
            }
        }
        return false;
    }
}
