/*
 * Represents putting a transport order on hold. The constructor passes the order's TO number, the
 * chosen reason's code and the reason item to UpdateOnHoldModel, with null as the last argument,
 * and keeps the order bean for later use. getActionName supplies the action string for the
 * request, and toString prints the fields for logging.
 */
package com.dalveren.spx.transport.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.transport.bean.TransportOrderBean;

@Keep
public class VanOnHoldModel extends UpdateOnHoldModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TransportOrderBean toBean;

    public VanOnHoldModel(TransportOrderBean toBean, @NonNull OnHoldReasonItem onHoldReason) {
        // toBean is dereferenced here, before the field is assigned, so a null order throws at
        // construction just like a null reason would.
        super(toBean.getToNumber(), onHoldReason.getCode(), onHoldReason, null);
        this.toBean = toBean;
    }

    public TransportOrderBean getToBean() {
        return toBean;
    }

    @Override
    public String toString() {
        // When a Robust patch redirect is installed and reports support, its result replaces the
        // method body.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2990, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "VanOnHoldModel{" +
                "toBean=" + toBean +
                ", trackingNumber='" + trackingNumber + '\'' +
                ", remark='" + remark + '\'' +
                ", extraPhotos=" + extraPhotos +
                ", onHoldReason=" + getOnHoldReason() +
                '}';
    }

    @Override
    public String getActionName() {
        return "lh_return_on_hold";
    }
}
