/*
 * Holds the request for uploading order photos. It carries the order type, a sequence, an optional
 * signature value and a map from key to P2PExtraPhotoInfoParams. It is addressed either to one
 * shipment or to a list of them. newSingle and newMultiple both call the one constructor, each
 * passing null for the identifier it does not use. So an object built through them carries
 * shipment_id or shipment_id_list, but not both.
 */
package com.dalveren.spx.p2p.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class P2PUploadImageParams {
  public static ChangeQuickRedirect changeQuickRedirect;
  public int order_type;
  public Map<String, P2PExtraPhotoInfoParams> image_dict;
  /**
   * Boxed, so callers may pass null when there is no signature value.
   */
  public Integer signature;
  public int sequence;
  public List<String> shipment_id_list;
  public String shipment_id;

  /**
   * Public, so a caller going around the factories may set both identifiers or neither.
   */
  public P2PUploadImageParams(
    String shipmentId,
    List<String> shipmentIdList,
    int orderType,
    int sequence,
    Integer signature,
    Map<String, P2PExtraPhotoInfoParams> imageDict) {
    shipment_id = shipmentId;
    shipment_id_list = shipmentIdList;
    order_type = orderType;
    this.sequence = sequence;
    this.signature = signature;
    image_dict = imageDict;
  }

  /**
   * Calls PatchProxy.proxy first and returns its result when supported; otherwise builds the
   * single-shipment form with shipment_id_list null.
   */
  public static P2PUploadImageParams newSingle(
    String shipmentId,
    int orderType,
    int sequence,
    Integer signature,
    Map<String, P2PExtraPhotoInfoParams> imageDict) {
    Object[] args = { shipmentId, orderType, sequence, signature, imageDict };
    ChangeQuickRedirect changeQuickRedirect = P2PUploadImageParams.changeQuickRedirect;
    Class[] parameterTypes = {
      String.class, int.class, int.class, Integer.class, Map.class
    };
    PatchProxyResult result = PatchProxy.proxy(
      args, null, changeQuickRedirect, true, 15744, parameterTypes,
      P2PUploadImageParams.class);
    if (result.isSupported) {
      return (P2PUploadImageParams) result.result;
    }
    return
      new P2PUploadImageParams(shipmentId, null, orderType, sequence, signature, imageDict);
  }

  /**
   * Mirror of newSingle: shipment_id is left null and the list reference is stored as passed.
   */
  public static P2PUploadImageParams newMultiple(
    List<String> shipmentIdList,
    int orderType,
    int sequence,
    Integer signature,
    Map<String, P2PExtraPhotoInfoParams> imageDict) {
    Object[] args = { shipmentIdList, orderType, sequence, signature, imageDict };
    ChangeQuickRedirect changeQuickRedirect = P2PUploadImageParams.changeQuickRedirect;
    Class[] parameterTypes = {
      List.class, int.class, int.class, Integer.class, Map.class
    };
    PatchProxyResult result = PatchProxy.proxy(
      args, null, changeQuickRedirect, true, 15745, parameterTypes,
      P2PUploadImageParams.class);
    if (result.isSupported) {
      return (P2PUploadImageParams) result.result;
    }
    return
      new P2PUploadImageParams(null, shipmentIdList, orderType, sequence, signature, imageDict);
  }
}
