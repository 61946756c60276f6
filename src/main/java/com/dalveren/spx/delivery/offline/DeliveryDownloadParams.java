package com.dalveren.spx.delivery.offline;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeliveryDownloadParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields are public, and the span and scene id getters return whatever is stored, null
     * included.
     */
    public String spanId;
    public String sceneId;
    public List<String> orderGroupIds;
    public List<String> orderIds;
    public List<String> lockerGroupIds;

    public DeliveryDownloadParams() {
    }

    /**
     * Type 1 entries go to order group ids, type 3 to locker group ids, and any other type to
     * order ids, each list keeping input order. For example, types 1, 2, 3, 2 give one group id,
     * two order ids and one locker group id. Span and scene ids stay null until set.
     */
    public static DeliveryDownloadParams fromSequenceBeans(List<DeliveryTodoSequenceBean> beans) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{beans}, (Object) null, changeQuickRedirect, true, 4576, new Class[]{List.class}, DeliveryDownloadParams.class);
        if (proxyResult.isSupported) {
            return (DeliveryDownloadParams) proxyResult.result;
        }
        DeliveryDownloadParams deliveryDownloadParams = new DeliveryDownloadParams();
        List<String> orderIds = new ArrayList<>();
        List<String> orderGroupIds = new ArrayList<>();
        List<String> lockerGroupIds = new ArrayList<>();
        for (DeliveryTodoSequenceBean bean : beans) {
            if (bean.getOrderType() == 1) {
                orderGroupIds.add(bean.getOrderId());
            } else if (bean.getOrderType() == 3) {
                lockerGroupIds.add(bean.getOrderId());
            } else {
                orderIds.add(bean.getOrderId());
            }
        }
        deliveryDownloadParams.setOrderGroupIds(orderGroupIds);
        deliveryDownloadParams.setOrderIds(orderIds);
        deliveryDownloadParams.setLockerGroupIds(lockerGroupIds);
        return deliveryDownloadParams;
    }

    public void setSpanId(String spanId) {
        this.spanId = spanId;
    }

    public String getSpanId() {
        return this.spanId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneId() {
        return this.sceneId;
    }

    public void setOrderGroupIds(List<String> orderGroupIds) {
        this.orderGroupIds = orderGroupIds;
    }

    /**
     * Returns the empty list when the field is null. Collections.emptyList is immutable, so adding
     * to that result throws UnsupportedOperationException; the same holds for the other two list
     * getters.
     */
    @NonNull
    public List<String> getOrderGroupIds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4577, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return this.orderGroupIds == null ? Collections.emptyList() : this.orderGroupIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }

    @NonNull
    public List<String> getOrderIds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4578, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return this.orderIds == null ? Collections.emptyList() : this.orderIds;
    }

    public void setLockerGroupIds(List<String> lockerGroupIds) {
        this.lockerGroupIds = lockerGroupIds;
    }

    @NonNull
    public List<String> getLockerGroupIds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4579, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return this.lockerGroupIds == null ? Collections.emptyList() : this.lockerGroupIds;
    }

    /**
     * Collects values in its own fields; nothing is checked or defaulted until build.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String spanId;
        public String sceneId;
        public List<String> orderGroupIds;
        public List<String> orderIds;
        public List<String> lockerGroupIds;

        public Builder setSpanId(String spanId) {
            this.spanId = spanId;
            return this;
        }

        public Builder setSceneId(String sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public Builder setOrderGroupIds(List<String> orderGroupIds) {
            this.orderGroupIds = orderGroupIds;
            return this;
        }

        public Builder setOrderIds(List<String> orderIds) {
            this.orderIds = orderIds;
            return this;
        }

        public Builder setLockerGroupIds(List<String> lockerGroupIds) {
            this.lockerGroupIds = lockerGroupIds;
            return this;
        }

        /**
         * Strings default to "" and lists to the immutable empty list. fromSequenceBeans, by
         * contrast, leaves both ids null.
         */
        public DeliveryDownloadParams build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4575, new Class[0], DeliveryDownloadParams.class);
            if (proxyResult.isSupported) {
                return (DeliveryDownloadParams) proxyResult.result;
            }
            DeliveryDownloadParams params = new DeliveryDownloadParams();
            params.setSpanId(this.spanId == null ? "" : this.spanId);
            params.setSceneId(this.sceneId != null ? this.sceneId : "");
            params.setOrderIds(this.orderIds == null ? Collections.emptyList() : this.orderIds);
            params.setOrderGroupIds(this.orderGroupIds == null ? Collections.emptyList() : this.orderGroupIds);
            params.setLockerGroupIds(this.lockerGroupIds == null ? Collections.emptyList() : this.lockerGroupIds);
            return params;
        }
    }
}
