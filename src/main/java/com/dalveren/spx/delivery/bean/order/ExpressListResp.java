/*
 * Extends BaseExpressListResp with two group lists read from JSON: locker groups and delivery
 * order groups. Both getters return the immutable Collections.emptyList when their field is null
 * and otherwise the stored list itself. They first call PatchProxy.proxy and return its result
 * when isSupported is true.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.BaseExpressListResp;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ExpressListResp extends BaseExpressListResp implements Serializable {
    /**
     * Static hook passed to both getters' PatchProxy.proxy calls; while isSupported is false, the
     * null-safe field reads run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("locker_group_list")
    public List<DeliveryLockerGroupBean> lockerGroupList;
    /**
     * The JSON key delivery_order_group_list fills the snake_case field do_group_list, whose
     * accessors are getDoGroupList and setDoGroupList.
     */
    @SerializedName("delivery_order_group_list")
    public List<DeliveryOrderGroupBean> do_group_list;


    /**
     * Callers can iterate the result without a null check, but adding to it fails when the field
     * was null, because the empty list then returned rejects changes.
     */
    public List<DeliveryOrderGroupBean> getDoGroupList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3613, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return do_group_list == null ? Collections.emptyList() : do_group_list;
    }

    public List<DeliveryLockerGroupBean> getLockerGroupList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3614, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return lockerGroupList == null ? Collections.emptyList() : lockerGroupList;
    }

    public void setDoGroupList(List<DeliveryOrderGroupBean> do_group_list) {
        this.do_group_list = do_group_list;
    }

    public void setLockerGroupList(List<DeliveryLockerGroupBean> lockerGroupList) {
        this.lockerGroupList = lockerGroupList;
    }
}
