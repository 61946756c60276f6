/*
 * Holds the result of accepting a delivery task: FO and SP shipment id lists plus prompt
 * parameters, from which it works out which FO shipments went through. getSuccessFoShipmentIds
 * takes the order ids that getExceptionOrderIdList gathers from every PromptParam and drops them
 * from getFoShipmentIds. Each method that calls PatchProxy.proxy returns the proxied result when
 * isSupported is true and otherwise runs its own code. Null lists from JSON are read back as empty
 * lists, so these derivations never meet a null list.
 */
package com.dalveren.spx.delivery.bean.order;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AcceptDeliveryTaskInfo {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class; while the proxy reports
     * isSupported false, the local logic below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("fo_shipment_ids")
    public List<String> foShipmentIds;
    @SerializedName("sp_shipment_ids")
    public List<String> spShipmentIds;
    @SerializedName("prompt_params_list")
    public List<PromptParam> promptParamList;

    /**
     * Collects getOrderId of each PromptParam in list order, keeping duplicates; a null
     * promptParamList yields a new empty list.
     */
    @NonNull
    public List<String> getExceptionOrderIdList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3604, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            List<String> list = new ArrayList<>();
            for (PromptParam promptParam : getPromptParamList()) {
                list.add(promptParam.getOrderId());
            }
            return list;
        }
    }

    @NonNull
    public List<String> getFoShipmentIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3602, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null field gives the immutable Collections.emptyList, so callers must not add to the
        // result; otherwise the stored list itself is returned and edits to it change this object.
        return foShipmentIds == null ? Collections.emptyList() : foShipmentIds;
    }

    public void setFoShipmentIds(List<String> foShipmentIds) {
        this.foShipmentIds = foShipmentIds;
    }

    @NonNull
    public List<PromptParam> getPromptParamList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3603, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return promptParamList == null ? Collections.emptyList() : promptParamList;
    }

    /**
     * Unlike the other list getters, this returns the raw field, which may be null.
     */
    public List<String> getSpShipmentIds() {
        return spShipmentIds;
    }

    public void setSpShipmentIds(List<String> spShipmentIds) {
        this.spShipmentIds = spShipmentIds;
    }

    @NonNull
    public List<String> getSuccessFoShipmentIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3605, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // With no exception ids the FO list is returned as is, possibly the immutable empty
            // list. Otherwise a new list is built by equals matching. Example: FO ids [A, B, C]
            // and prompt order ids [B] give [A, C].
            List<String> exceptionOrderIdList = getExceptionOrderIdList();
            if (exceptionOrderIdList.isEmpty()) {
                return getFoShipmentIds();
            }
            List<String> list = new ArrayList<>();
            for (String str : getFoShipmentIds()) {
                if (!exceptionOrderIdList.contains(str)) {
                    list.add(str);
                }
            }
            return list;
        }
    }
}
