/*
 * Supplies the OTP pieces of the on-hold and recipient flow. An Rx lookup resolves the on-hold
 * reason named "On Hold - OTP" and falls back to a built-in item. A second step copies a proof
 * rule onto a RecipientModel and updates that order's session type in RecipientSessionTracker. A
 * builder turns a reason and an order model into an UpdateOnHoldModel. Each method first asks
 * PatchProxy whether a loaded patch supplies the result, and returns that result when it does.
 */
package com.dalveren.spx.delivery.utils;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.RecipientOtpInfoBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.ProofRuleUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OtpOnHoldUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取 OTP 异常原因
     */
    public static Single<Result<OnHoldReasonItem>> getOtpOnHoldReason() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7470, new Class[0],
                Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        // The reason list comes from the loader when offline delivery mode is on and from the
        // cached reasons otherwise. Both give a Single of a list Result, so the rest of the chain
        // is shared.
        Single<Result<List<OnHoldReasonItem>>> result = (FeatureToggles.isDeliveryOfflineModeEnabled()) ?
                ConfigManager.getInstance().getOnHoldModel5().load(5) : ConfigManager.getInstance().getOnHoldReasons0();
        // 查询失败或未找到时使用默认选项
        final OnHoldReasonItem defaultItem = new OnHoldReasonItem();
        // The fallback has only its name set, so its code is whatever OnHoldReasonItem holds by
        // default, and buildOnHoldModel later reads that code.
        defaultItem.setName("On Hold - OTP");
        // The source Single is subscribed on the io scheduler, so loading and the map step run off
        // the subscribing thread.
        return result.subscribeOn(Schedulers.io()).map(r -> {
            PatchProxyResult mapResult = PatchProxy.proxy(new Object[]{defaultItem, r}, null, changeQuickRedirect, true, 7473, new Class[]{OnHoldReasonItem.class, Result.class}, Result.class);
            if (mapResult.isSupported) {
                return (Result<OnHoldReasonItem>) mapResult.result;
            }
            // Only a strict success is scanned, and the first item whose name equals the
            // fallback's name exactly wins. For example, a list of "On Hold - Address" then "On
            // Hold - OTP" yields the second item, wrapped in a one-argument Result.
            if (r.isStrictSuccess()) {
                for (OnHoldReasonItem item : r.data) {
                    if (("On Hold - OTP").equals(item.getName())) {
                        return new Result<>(item);
                    }
                }
            }
            // A non-strict result, or a list with no matching name, falls through to the fallback
            // in the same two-argument form with 0 that the error path uses.
            return new Result<>(defaultItem, 0);
        }).onErrorReturn(throwable -> {
            PatchProxyResult errorResult = PatchProxy.proxy(new Object[]{defaultItem, throwable}, null, changeQuickRedirect, true, 7472, new Class[]{OnHoldReasonItem.class, Throwable.class}, Result.class);
            if (errorResult.isSupported) {
                return (Result<OnHoldReasonItem>) errorResult.result;
            }
            return new Result<>(defaultItem, 0);
        });
    }


    /**
     * 应用签收规则，签收人为买家时 recipient name 使用 receiver name
     */
    public static void applyProofRule(RecipientModel model, ProofRuleItem item) {
        if (PatchProxy.proxy(new Object[]{model, item}, null, changeQuickRedirect, true, 7469, new Class[]{RecipientModel.class, ProofRuleItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The rule name is copied first. The session type is then pushed to
        // RecipientSessionTracker under the tracking number, which changes only a session already
        // started under that key.
        model.setRuleName(item.getRuleName());
        RecipientSessionTracker.setSessionType(model.getTrackingNumber(), model.getType());
        // The receiver name replaces the recipient name only when the first value unpacked from
        // the combined recipient type is 1 and AppEnvironment.isVariantA2() is false. Otherwise
        // the name already on the model is kept.
        if (ProofRuleUtils.splitToBytes(item.getCombinedRecipientType())[0] == 1 && !AppEnvironment.isVariantA2()) {
            model.setRecipientName(model.getDeliveryOrderBean().getReceiverName());
        }
    }

    /**
     * 根据异常原因和订单信息生成 UpdateOnHoldModel
     */
    @NonNull
    public static UpdateOnHoldModel buildOnHoldModel(@NonNull OnHoldReasonItem itemAlter,
                                                     @NonNull UpdateOrderModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{itemAlter, model}, null, changeQuickRedirect, true, 7471,
                new Class[]{OnHoldReasonItem.class, UpdateOrderModel.class}, UpdateOnHoldModel.class);
        if (proxyResult.isSupported) {
            return (UpdateOnHoldModel) proxyResult.result;
        }
        // The on-hold model takes the tracking number, the reason's code, the reason itself and
        // the order bean. The OTP info is attached afterwards, so it travels with the on-hold
        // update.
        String trackingNumber = model.getTrackingNumber();
        DeliveryOrderBean bean = model.getDeliveryOrderBean();
        RecipientOtpInfoBean otpInfo = model.getOtpInfoBean();
        UpdateOnHoldModel newModel = new UpdateOnHoldModel(trackingNumber, itemAlter.getCode(), itemAlter,
                bean);
        newModel.setOtpInfoBean(otpInfo);
        return newModel;
    }
}
