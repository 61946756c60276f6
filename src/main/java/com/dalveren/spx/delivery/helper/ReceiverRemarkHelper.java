/*
 * Provides static checks on delivery orders for receiver remarks, plus binding those remarks into
 * a RecyclerView.
 */
package com.dalveren.spx.delivery.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.ReceiverRemarkBean;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.delivery.ui.adapter.ReceiverRemarkTextAdapter;

import java.util.List;

public class ReceiverRemarkHelper {
    /**
     * True only when the order reports at least one remark and its tracking number is non-empty
     * and not matched by StringCheckUtil.isRtToNumber.
     */
    public static boolean hasReceiverRemark(@NonNull DeliveryOrderBean deliveryOrderBean) {

        return deliveryOrderBean.getReceiverRemarkCount() > 0
            && isValidTrackingNumber(deliveryOrderBean.getTrackingNumber());
    }

    public static boolean isValidTrackingNumber(String trackingNumber){

        return !TextUtils.isEmpty(trackingNumber) && !StringCheckUtil.isRtToNumber(trackingNumber);
    }

    public static boolean isNormalOrder(DeliveryOrderBean order){

        // Null, SP and locker orders all count as not normal.
        return  order != null && !order.isSpOrder() && !order.isLockerOrder();
    }
    
    public static void bindReceiverRemarks(@NonNull RecyclerView view, @NonNull DeliveryOrderBean deliveryOrderBean){

        // Requires getReceiverRemarkInfo to be non-null. Each call installs a fresh adapter and
        // then toggles its expanded state once.
        List<ReceiverRemarkBean> receiverRemarkList = deliveryOrderBean.getReceiverRemarkInfo().convertToReceiverRemarkInfo();
        ReceiverRemarkTextAdapter adapter = new ReceiverRemarkTextAdapter(receiverRemarkList);
        view.setAdapter(adapter);
        adapter.toggleExpanded();
        
    }
}
