package com.dalveren.spx.delivery.diff.external;

import com.dalveren.spx.base.bean.QrCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表合并工具类
 * 用于合并 codList 和 unCodList，并确保 unpaid 在前、paid 在后
 */
public final class OrderListMerger {

    /**
     * 合并订单列表，确保 unpaid 在前、paid 在后
     *
     * 合并后的列表中，第一部分是 codList 中未支付的订单，
     * 第二部分是 codList 中已支付的订单，
     * 第三部分是 unCodList 中的订单。
     *
     * @param codList   带支付状态的订单列表
     * @param unCodList 订单号列表，追加到最后
     * @return 合并后的订单列表
     */
    public static ArrayList< QrCodeBean.BriefCodOrder > mergeOrders(SellerPolicy sellerPolicy, List< QrCodeBean.BriefCodOrder > codList, List< String > unCodList) {
        // Each group keeps its input order. Example: cod [A paid, B unpaid] with uncod ["C"] gives
        // [B, A, C].
        ArrayList< QrCodeBean.BriefCodOrder > merged = new ArrayList<>();
        ArrayList< QrCodeBean.BriefCodOrder > paidList = new ArrayList<>();
        ArrayList< QrCodeBean.BriefCodOrder > unpaidList = new ArrayList<>();
        // 先处理 codList
        if (codList != null && !codList.isEmpty()) {
            // 按是否已支付拆分
            for (QrCodeBean.BriefCodOrder order : codList) {
                if (order.isPaid()) {
                    // 已支付，放到后面
                    paidList.add(order);
                } else {
                    // 未支付，放到前面
                    unpaidList.add(order);
                }
            }
        }
        // Null and empty lists add nothing, so two null lists give an empty list. Duplicates are
        // kept, and sellerPolicy is not read.
        merged.addAll(unpaidList);
        merged.addAll(paidList);
        // 再处理 unCodList，直接添加到后面
        if (unCodList != null && !unCodList.isEmpty()) {
            for (String orderNo : unCodList) {
                merged.add(new QrCodeBean.BriefCodOrder(orderNo));
            }
        }
        return merged;
    }
}
