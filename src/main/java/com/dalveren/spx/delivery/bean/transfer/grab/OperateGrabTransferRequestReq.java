/*
 * Request body for acting on a grab-transfer task, built through static factories. Approve, cancel
 * and reject each set only transferTaskId and produce identical objects, while return-to-hub sets
 * only shipmentIdList. The field that is left unset stays null. Each factory first lets Robust's
 * PatchProxy supply the object when isSupported is true.
 */
package com.dalveren.spx.delivery.bean.transfer.grab;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class OperateGrabTransferRequestReq {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("transfer_task_id")
  public String transferTaskId;

  @SerializedName("shipment_id_list")
  public List<String> shipmentIdList;

  public OperateGrabTransferRequestReq(String transferTaskId) {
    this.transferTaskId = transferTaskId;
  }

  /**
   * Nothing in the built object tells it apart from a cancel or reject request.
   */
  public static OperateGrabTransferRequestReq createApproveRequest(String transferTaskId) {
    // Passes null as the receiver and true as the static flag, because no instance exists yet.
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {transferTaskId},
            null,
            changeQuickRedirect,
            true,
            3695,
            new Class[] {String.class},
            OperateGrabTransferRequestReq.class);
    if (result.isSupported) {
      return (OperateGrabTransferRequestReq) result.result;
    }
    return new OperateGrabTransferRequestReq(transferTaskId);
  }

  public static OperateGrabTransferRequestReq createCancelRequest(String transferTaskId) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {transferTaskId},
            null,
            changeQuickRedirect,
            true,
            3692,
            new Class[] {String.class},
            OperateGrabTransferRequestReq.class);
    if (result.isSupported) {
      return (OperateGrabTransferRequestReq) result.result;
    }
    return new OperateGrabTransferRequestReq(transferTaskId);
  }

  public static OperateGrabTransferRequestReq createRejectRequest(String transferTaskId) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {transferTaskId},
            null,
            changeQuickRedirect,
            true,
            3694,
            new Class[] {String.class},
            OperateGrabTransferRequestReq.class);
    if (result.isSupported) {
      return (OperateGrabTransferRequestReq) result.result;
    }
    return new OperateGrabTransferRequestReq(transferTaskId);
  }

  /**
   * Uses the list constructor, which leaves transferTaskId null.
   */
  public static OperateGrabTransferRequestReq createReturnToHubRequest(List<String> shipmentIdList) {
    PatchProxyResult result =
        PatchProxy.proxy(
            new Object[] {shipmentIdList},
            null,
            changeQuickRedirect,
            true,
            3693,
            new Class[] {List.class},
            OperateGrabTransferRequestReq.class);
    if (result.isSupported) {
      return (OperateGrabTransferRequestReq) result.result;
    }
    return new OperateGrabTransferRequestReq(shipmentIdList);
  }

  /**
   * This constructor overloads the String constructor, so passing a bare null at a call site is
   * ambiguous unless it is cast.
   */
  public OperateGrabTransferRequestReq(List<String> shipmentIdList) {
    this.shipmentIdList = shipmentIdList;
  }
}
