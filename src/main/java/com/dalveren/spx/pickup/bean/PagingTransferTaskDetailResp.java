/*
 * Extends the generic paged response with a handover detail and a list of transfer task briefs
 * read from JSON. The list getter first offers the call to PatchProxy, then turns a missing list
 * into an empty one. handoverDetail has no such guard and may be null.
 */
package com.dalveren.spx.pickup.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.spx.pickup.bean.handover.HandoverDetailBean;
import com.dalveren.spx.pickup.bean.transfer.PickupTransferTaskBriefBean;

import java.util.Collections;
import java.util.List;

public class PagingTransferTaskDetailResp<T> extends PagingResp<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("handover_detail")
    public HandoverDetailBean handoverDetail;

    @SerializedName("transfer_task_list")
    public List<PickupTransferTaskBriefBean> transferTaskDetails;

    public HandoverDetailBean getHandoverDetail() {
        return handoverDetail;
    }

    public List<PickupTransferTaskBriefBean> getTransferTaskDetails() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21617, new Class[0], List.class);
        if (patch.isSupported) {
            return (List) patch.result;
        }

        // Collections.emptyList() is immutable, so callers that need to add items must make their
        // own copy.
        if (transferTaskDetails == null) {
            return Collections.emptyList();
        }
        return transferTaskDetails;
    }
}
