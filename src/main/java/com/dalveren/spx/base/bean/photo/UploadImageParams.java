/*
 * Carries the fields of an image upload request: one shipment id or a list of them, the order
 * type, a sequence, an optional signature value and a map of per-photo extras. The two factories
 * choose single or multiple mode by filling one of shipment_id and shipment_id_list and leaving
 * the other null, while the public constructor accepts both or neither. The fields are snake_case
 * and carry no SerializedName, so a serializer that works by field name writes these names
 * unchanged.
 */
package com.dalveren.spx.base.bean.photo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class UploadImageParams {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, ExtraPhotoInfoParams> image_dict;
    public int order_type;
    public int sequence;
    public String shipment_id;
    public List<String> shipment_id_list;
    /**
     * The signature is a boxed Integer, so null is a valid value distinct from 0.
     */
    public Integer signature;

    public UploadImageParams(String shipment_id, List<String> shipment_id_list,
                             int order_type, int sequence, Integer signature,
                             Map<String, ExtraPhotoInfoParams> globalMap) {
        this.shipment_id = shipment_id;
        this.shipment_id_list = shipment_id_list;
        this.order_type = order_type;
        this.sequence = sequence;
        this.signature = signature;
        // The caller's map is kept by reference, not copied, so entries added after construction
        // are part of the request.
        this.image_dict = globalMap;
    }

    /**
     * Example: newMultiple(["A","B"], 1, 0, null, map) yields shipment_id null, shipment_id_list
     * [A, B] and signature null.
     */
    public static UploadImageParams newMultiple(List<String> shipmentIdList, int orderType,
                                                int sequence, Integer signature,
                                                Map<String, ExtraPhotoInfoParams> globalMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shipmentIdList, new Integer(orderType), new Integer(sequence), signature, globalMap}, null, changeQuickRedirect, true, 7390, new Class[]{List.class, Integer.TYPE, Integer.TYPE, Integer.class, Map.class}, UploadImageParams.class);
        return result.isSupported ? (UploadImageParams) result.result : new UploadImageParams(null, shipmentIdList, orderType, sequence, signature, globalMap);
    }

    /**
     * This mirrors newMultiple: shipment_id is set and shipment_id_list stays null.
     */
    public static UploadImageParams newSingle(String shipmentId, int orderType,
                                              int sequence, Integer signature,
                                              Map<String, ExtraPhotoInfoParams> globalMap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shipmentId, new Integer(orderType), new Integer(sequence), signature, globalMap}, null, changeQuickRedirect, true, 7389, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.class, Map.class}, UploadImageParams.class);
        return result.isSupported ? (UploadImageParams) result.result : new UploadImageParams(shipmentId, null, orderType, sequence, signature, globalMap);
    }
}
