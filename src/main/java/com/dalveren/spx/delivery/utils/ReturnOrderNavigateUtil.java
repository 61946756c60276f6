/*
 * Sends a delivery order that is a return order into the return-to-seller screens. Each navigation
 * converts the DeliveryOrderBean with ReturnOrderBean.transformToReturnOrder and marks it as
 * coming from the delivery function. It then puts the order in a Bundle with that screen's extras,
 * opens the route through Router2 and logs the bundle. navigateToMultiParcel chooses between the
 * return multi-parcel route and the delivery multi-parcel activity. toSameSellerOrderInfo converts
 * the same-address list into the same-seller form the return route takes.
 */
package com.dalveren.spx.delivery.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.ui.activity.recipient.SelectMultipleParcelActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Return 订单跳转处理
 */
public class ReturnOrderNavigateUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 转换
     *
     * @param m 需要转换的 SameAddressOrderInfo
     * @return SameSellerOrderInfo
     */
    public static SameSellerOrderInfo toSameSellerOrderInfo(@NonNull SameAddressOrderInfo m) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{m}, null, changeQuickRedirect, true, 7477, new Class[]{SameAddressOrderInfo.class}, SameSellerOrderInfo.class);
        if (proxyResult.isSupported) {
            return (SameSellerOrderInfo) proxyResult.result;
        }
        // Each same-address entity is wrapped one to one in a SameSellerOrderEntity, keeping list
        // order. An empty list gives an info holding an empty list.
        List<SameAddressOrderEntity> receiver = m.getList();
        final List<SameSellerOrderEntity> sender = new ArrayList<>();
        for (SameAddressOrderEntity r : receiver) {
            sender.add(new SameSellerOrderEntity(r));
        }
        SameSellerOrderInfo info = new SameSellerOrderInfo();
        info.setList(sender);
        return info;
    }

    /**
     * delivery function 进入 多选包裹界面
     *
     * @param context   context
     * @param bean      order
     * @param addressOk same address order list
     */
    public static void navigateToReturnMultiParcel(@NonNull Context context, @NonNull final DeliveryOrderBean bean
            , @NonNull final SameAddressOrderInfo addressOk) {
        if (PatchProxy.proxy(new Object[]{context, bean, addressOk}, null, changeQuickRedirect, true, 7474, new Class[]{Context.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // All three navigation methods set this flag on the converted order before it goes into
        // the bundle.
        ReturnOrderBean returnOrderBean = ReturnOrderBean.transformToReturnOrder(bean);
        returnOrderBean.setFromDeliveryFunction(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_return_order_bean", returnOrderBean);
        // The same-address info is converted here, so the route receives a SameSellerOrderInfo
        // under this key.
        bundle.putSerializable("same_seller_order_info", toSameSellerOrderInfo(addressOk));
        // The bundle is logged after the route call has been made.
        Router2.navigateWithExtrasAndContext("/rts/ReturnSelectMultipleParcelActivity", bundle, context);
        LogHelper.logVerbose("ReturnOrderNavigateUtil", "navigateToReturnMultiParcelActivity: bundle " + bundle);
    }

    /**
     * 跳转到 return 选择签收人类型页面
     *
     * @param context context
     * @param bean    return order
     */
    public static void navigateToReturnSelectNewType(@NonNull Context context, @NonNull final DeliveryOrderBean bean) {
        if (PatchProxy.proxy(new Object[]{context, bean}, null, changeQuickRedirect, true, 7475, new Class[]{Context.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ReturnOrderBean returnOrderBean = ReturnOrderBean.transformToReturnOrder(bean);
        returnOrderBean.setFromDeliveryFunction(true);
        Bundle b = new Bundle();
        // The delivery order id goes in as the tracking number extra, next to the converted order.
        b.putString("tracking_number", bean.getDeliveryOrderId());
        b.putSerializable("key_return_order_bean", returnOrderBean);
        Router2.navigateWithExtrasAndContext("/rts/ReturnSelectRecipientNewTypeActivity", b, context);
        LogHelper.logVerbose("ReturnOrderNavigateUtil", "navigateToReturnSelectNewTypeActivity: bundle " + b);
    }


    /**
     * @param context context
     * @param bean    order
     */
    public static void navigateToReturnOnHoldReason(@NonNull Context context, @NonNull final DeliveryOrderBean bean) {
        if (PatchProxy.proxy(new Object[]{context, bean}, null, changeQuickRedirect, true, 7476, new Class[]{Context.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ReturnOrderBean returnOrderBean = ReturnOrderBean.transformToReturnOrder(bean);
        returnOrderBean.setFromDeliveryFunction(true);
        Bundle b = new Bundle();
        b.putSerializable("key_return_order_bean", returnOrderBean);
        // The same-seller list extra is put explicitly as null, so the key is present in the
        // bundle without a list.
        b.putParcelableArrayList("same_seller_order_list", null);
        Router2.navigateWithExtrasAndContext("/rts/ReturnSelectOnHoldReasonActivity", b, context);
        LogHelper.logVerbose("ReturnOrderNavigateUtil", "navigateToReturnSelectOnHoldReasonActivity: bundle " + b);
    }

    /**
     * 路由
     *
     * @param context context
     * @param order   order
     * @param addr    same address
     */
    public static void navigateToMultiParcel(@NonNull Context context, @NonNull final DeliveryOrderBean order, @NonNull final SameAddressOrderInfo addr) {
        if (PatchProxy.proxy(new Object[]{context, order, addr}, null, changeQuickRedirect, true, 7478, new Class[]{Context.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Return orders go to the return multi-parcel route with converted extras. Other orders
        // open the delivery multi-parcel activity directly with the same arguments.
        if (order.isReturnOrder()) {
            navigateToReturnMultiParcel(context, order, addr);
        } else {
            SelectMultipleParcelActivity.launch(context, order, addr);
        }
    }
}
