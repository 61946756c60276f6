/*
 * Converts each structured value that Room stores in one column, such as recipient, fee, payment,
 * transfer, scan, pickup and remark data, to and from a JSON string. Every converter first passes
 * its argument to PatchProxy.proxy together with the shared changeQuickRedirect field; if the
 * returned PatchProxyResult reports isSupported, that result is cast and returned instead.
 * Otherwise the method calls JsonUtils: fromJson with a Class for single beans, fromJsonWithType
 * with a Gson TypeToken for lists and maps, and toJson for the reverse. Converters come in pairs,
 * and both halves of a pair must stay in step or rows already stored stop reading back.
 */
package com.dalveren.spx.base.bean.converter;

import androidx.annotation.NonNull;
import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.bean.delivery.DeliveryCodInfoBean;
import com.dalveren.spx.base.bean.delivery.DeliveryInstructionsBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderTag;
import com.dalveren.spx.base.bean.delivery.DeliveryScanBean;
import com.dalveren.spx.base.bean.delivery.ReceiverRemarkInfo;
import com.dalveren.spx.base.bean.delivery.ShippingFeeBean;
import com.dalveren.spx.base.bean.delivery.TransferInfo;
import com.dalveren.spx.base.bean.pay.PaymentStatusBean;
import com.dalveren.spx.base.bean.pickup.PickupOperationTime;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.bean.sync.PickupOnHoldInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state, so any instance gives the same result for the same input, and every
 * method is independent of the others.
 */
public class GeneralTypeConverters {
    /**
     * Read by every converter in this class and handed to each PatchProxy.proxy call; this class
     * never assigns it, so whether the JSON path runs depends on what is stored here from outside.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads back the text written by recipientBeanToString; changing the fields of RecipientBean
     * changes what older stored strings map to.
     */
    @TypeConverter
    public RecipientBean stringToRecipientBean(String value) {
        // The Object array and the Class array describe this method's argument and return type,
        // and they must match the signature, because any replacement result is cast straight to
        // RecipientBean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10357, new Class[]{String.class}, RecipientBean.class);
        // When isSupported is true the JSON step is skipped entirely and result.result is returned
        // as is.
        if (result.isSupported) {
            return (RecipientBean) result.result;
        }
        // A single bean with no generic parameters, so its Class object is enough for the parser
        // to build it.
        return JsonUtils.fromJson(value, RecipientBean.class);
    }

    /**
     * Inverse of stringToRecipientBean; the two must keep producing and reading the same JSON
     * shape.
     */
    @TypeConverter
    public String recipientBeanToString(RecipientBean value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10358, new Class[]{RecipientBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    @TypeConverter
    public ShippingFeeBean stringToShippingFeeBean(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10359, new Class[]{String.class}, ShippingFeeBean.class);
        if (result.isSupported) {
            return (ShippingFeeBean) result.result;
        }
        return JsonUtils.fromJson(value, ShippingFeeBean.class);
    }

    @TypeConverter
    public String shippingFeeBeanToString(ShippingFeeBean value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10360, new Class[]{ShippingFeeBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    /**
     * The Cod names map to DeliveryCodInfoBean; Room picks a converter by its parameter and return
     * types, not by the method name.
     */
    @TypeConverter
    public DeliveryCodInfoBean stringToCodOrderBean(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10361, new Class[]{String.class}, DeliveryCodInfoBean.class);
        if (result.isSupported) {
            return (DeliveryCodInfoBean) result.result;
        }
        return JsonUtils.fromJson(value, DeliveryCodInfoBean.class);
    }

    @TypeConverter
    public String codOrderBeanToString(DeliveryCodInfoBean value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10362, new Class[]{DeliveryCodInfoBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    @TypeConverter
    public PaymentStatusBean stringToPaymentStatusBean(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10363, new Class[]{String.class}, PaymentStatusBean.class);
        if (result.isSupported) {
            return (PaymentStatusBean) result.result;
        }
        return JsonUtils.fromJson(value, PaymentStatusBean.class);
    }

    @TypeConverter
    public String paymentStatusBeanToString(PaymentStatusBean value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10364, new Class[]{PaymentStatusBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    /**
     * Same early-return pattern as the converters above: a supported proxy result wins, otherwise
     * JSON is parsed into the class.
     */
    @TypeConverter
    public TransferInfo stringToTransferInfo(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10365, new Class[]{String.class}, TransferInfo.class);
        if (result.isSupported) {
            return (TransferInfo) result.result;
        }
        return JsonUtils.fromJson(value, TransferInfo.class);
    }

    @TypeConverter
    public String transferInfoToString(TransferInfo value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10366, new Class[]{TransferInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    /**
     * Unlike the single-bean converters, a List needs its element type at runtime, which is why
     * this method uses a TypeToken instead of a Class.
     */
    @TypeConverter
    public List<DeliveryScanBean> stringToDeliveryScanBean(String value) {
        // List.class is the return type given to the proxy because the generic element type is
        // erased at runtime.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10367, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List<DeliveryScanBean>) result.result;
        }
        // The anonymous TypeToken subclass keeps List<DeliveryScanBean> past erasure, so the
        // parser builds DeliveryScanBean elements rather than generic map objects.
        return (List<DeliveryScanBean>) JsonUtils.fromJsonWithType(value, new TypeToken<List<DeliveryScanBean>>() {
        }.getType());
    }

    /**
     * Writes the list that stringToDeliveryScanBean reads back; both sides must agree on the
     * element type.
     */
    @TypeConverter
    public String deliveryScanBeanToString(List<DeliveryScanBean> value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10368, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    /**
     * Returns a HashMap from Integer to Long despite the method name; the type token is what tells
     * the parser to rebuild keys as Integer and values as Long rather than some default number
     * type.
     */
    @TypeConverter
    public HashMap<Integer, Long> stringToIntegerList(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 10370, new Class[]{String.class}, HashMap.class);
        if (result.isSupported) {
            return (HashMap<Integer, Long>) result.result;
        }
        Type type = new TypeToken<HashMap<Integer, Long>>() {
        }.getType();
        return (HashMap<Integer, Long>) JsonUtils.fromJsonWithType(json, type);
    }

    @TypeConverter
    public String hashMapToString(@NonNull HashMap<Integer, Long> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10369, new Class[]{HashMap.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(list);
    }

    /**
     * Same TypeToken approach as the map above, here so each element is read as a String.
     */
    @TypeConverter
    public List<String> stringToStringList(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 10372, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return (List<String>) JsonUtils.fromJsonWithType(json, type);
    }

    @TypeConverter
    public String stringListToString(@NonNull List<String> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10371, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(list);
    }

    /**
     * Nested generics need the whole Map<Long, List<String>> type, so both the Long keys and the
     * String lists inside the values come back with their declared types.
     */
    @TypeConverter
    public Map<Long, List<String>> stringToMapWithList(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 10374, new Class[]{String.class}, Map.class);
        if (result.isSupported) {
            return (Map<Long, List<String>>) result.result;
        }
        Type type = new TypeToken<Map<Long, List<String>>>() {
        }.getType();
        return (Map<Long, List<String>>) JsonUtils.fromJsonWithType(json, type);
    }

    /**
     * Writes the nested map that stringToMapWithList reads back.
     */
    @TypeConverter
    public String mapWithListToString(@NonNull Map<Long, List<String>> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10373, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(list);
    }

    /**
     * Single bean again, so a Class object is enough and no TypeToken is needed.
     */
    @TypeConverter
    public DeliveryInstructionsBean stringToDeliveryInstructionsBean(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10375, new Class[]{String.class}, DeliveryInstructionsBean.class);
        if (result.isSupported) {
            return (DeliveryInstructionsBean) result.result;
        }
        return JsonUtils.fromJson(value, DeliveryInstructionsBean.class);
    }

    @TypeConverter
    public String deliveryInstructionsBeanToString(DeliveryInstructionsBean value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10376, new Class[]{DeliveryInstructionsBean.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    /**
     * Parses text written by deliveryOrderTagToString into a DeliveryOrderTag.
     */
    @TypeConverter
    public DeliveryOrderTag stringToDeliveryOrderTag(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10377, new Class[]{String.class}, DeliveryOrderTag.class);
        if (result.isSupported) {
            return (DeliveryOrderTag) result.result;
        }
        return JsonUtils.fromJson(value, DeliveryOrderTag.class);
    }

    @TypeConverter
    public String deliveryOrderTagToString(DeliveryOrderTag value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10378, new Class[]{DeliveryOrderTag.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    /**
     * Parses text written by receiverRemarkInfoToString into a ReceiverRemarkInfo.
     */
    @TypeConverter
    public ReceiverRemarkInfo stringToReceiverRemarkInfo(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10379, new Class[]{String.class}, ReceiverRemarkInfo.class);
        if (result.isSupported) {
            return (ReceiverRemarkInfo) result.result;
        }
        return JsonUtils.fromJson(value, ReceiverRemarkInfo.class);
    }

    @TypeConverter
    public String receiverRemarkInfoToString(ReceiverRemarkInfo value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10380, new Class[]{ReceiverRemarkInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    /**
     * Needs a TypeToken so each list element is built as a PickupOnHoldInfo.
     */
    @TypeConverter
    public List<PickupOnHoldInfo> stringToPickupOnHoldInfo(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 10381, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List<PickupOnHoldInfo>) result.result;
        }
        Type type = new TypeToken<List<PickupOnHoldInfo>>() {
        }.getType();
        return (List<PickupOnHoldInfo>) JsonUtils.fromJsonWithType(json, type);
    }

    /**
     * Inverse of stringToPickupOnHoldInfo; the stored text must keep the list shape that method
     * expects.
     */
    @TypeConverter
    public String pickupOnHoldInfoToString(List<PickupOnHoldInfo> pickupOnHoldInfos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pickupOnHoldInfos}, this, changeQuickRedirect, false, 10382, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(pickupOnHoldInfos);
    }

    /**
     * Pickup operation time as a single bean; stringToMapOperatingTime below reuses the same class
     * inside a map, so a field change affects both columns.
     */
    @TypeConverter
    public PickupOperationTime stringToPickupOperatingTime(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10383, new Class[]{String.class}, PickupOperationTime.class);
        if (result.isSupported) {
            return (PickupOperationTime) result.result;
        }
        return JsonUtils.fromJson(value, PickupOperationTime.class);
    }

    @TypeConverter
    public String pickupOperatingTimeToString(PickupOperationTime value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 10384, new Class[]{PickupOperationTime.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(value);
    }

    /**
     * Values are PickupOperationTime objects keyed by Long.
     */
    @TypeConverter
    public Map<Long, PickupOperationTime> stringToMapOperatingTime(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 10385, new Class[]{String.class}, Map.class);
        if (result.isSupported) {
            return (Map<Long, PickupOperationTime>) result.result;
        }
        // The token names HashMap while the method returns Map, so the parsed object is requested
        // as a HashMap and handed back typed as Map.
        Type type = new TypeToken<HashMap<Long, PickupOperationTime>>() {
        }.getType();
        return (Map<Long, PickupOperationTime>) JsonUtils.fromJsonWithType(json, type);
    }

    /**
     * Inverse of stringToMapOperatingTime; toJson receives whatever Map implementation the caller
     * holds.
     */
    @TypeConverter
    public String mapOperatingTimeToString(Map<Long, PickupOperationTime> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 10386, new Class[]{Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(map);
    }
}
