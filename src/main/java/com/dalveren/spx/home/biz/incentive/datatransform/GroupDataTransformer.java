/*
 * Maps one DailyPreviewResponse into the same overview and per-function details as
 * AggregateDataTransformer, for BaseDataTransformer.convert to wrap. The summary and map code
 * match that class; the difference lies in the helpers, which put an order summary in the seventh
 * DailyPreviewDetails slot, leave the sixth null and use the GROUP style. Each method consults
 * PatchProxy.proxy with changeQuickRedirect first and returns its result when isSupported is set.
 */
package com.dalveren.spx.home.biz.incentive.datatransform;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.biz.incentive.DailyPreviewDetails;
import com.dalveren.spx.home.biz.incentive.DailyPreviewDetailsStyle;
import com.dalveren.spx.home.biz.incentive.DailyPreviewResponse;
import com.dalveren.spx.home.biz.incentive.DailyPreviewStatOverview;
import com.dalveren.spx.home.biz.incentive.FunctionType;

import java.util.HashMap;
import java.util.Map;

public class GroupDataTransformer
        extends BaseDataTransformer<DailyPreviewResponse> {
    @Override
    public DailyPreviewStatOverview toSummary(DailyPreviewResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19252, new Class[] {DailyPreviewResponse.class}, DailyPreviewStatOverview.class);
        if (proxy.isSupported) {
            return (DailyPreviewStatOverview) proxy.result;
        }
        // Null in gives null out; convert never calls this with null, so the check serves direct
        // callers.
        if (raw == null) {
            return null;
        }
        // Arguments run in DailyPreviewStatOverview constructor order: three order counts, then
        // adjusted estimated amount and point.
        return new DailyPreviewStatOverview(
                raw.getDeliveredOrders(),
                raw.getPickedUpOrders(),
                raw.getReturnedOrders(),
                raw.getAdjustedEstimatedIncentiveAmount(),
                raw.getAdjustedEstimatedIncentivePoint()
        );
    }

    @Override
    public Map<FunctionType, DailyPreviewDetails> toFunctionMap(DailyPreviewResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19253, new Class[] {DailyPreviewResponse.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        if (raw == null) {
            return null;
        }
        // Always three entries, DELIVERY, PICK_UP and RETURN, in a fresh HashMap with no fixed
        // iteration order; ALL has no entry.
        Map<FunctionType, DailyPreviewDetails> map = new HashMap<>();
        map.put(FunctionType.DELIVERY, toDeliveryDetails(raw));
        map.put(FunctionType.PICK_UP, toPickUpDetails(raw));
        map.put(FunctionType.RETURN, toReturnDetails(raw));
        return map;
    }

    /**
     * raw is used without a null check, so callers must pass a non-null response, as toFunctionMap
     * does.
     */
    public final DailyPreviewDetails toDeliveryDetails(DailyPreviewResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19254, new Class[] {DailyPreviewResponse.class}, DailyPreviewDetails.class);
        if (proxy.isSupported) {
            return (DailyPreviewDetails) proxy.result;
        }
        // The sixth slot, filled with order info by the aggregate transformer, is null here, and
        // the seventh carries the delivery order summary instead.
        return new DailyPreviewDetails(
                raw.getDeliveredOrders(),
                raw.getTotalDeliveredAmount(),
                raw.getTotalDeliveredPoint(),
                raw.getTotalAdjustedDeliveredAmount(),
                raw.getTotalAdjustedDeliveredPoint(),
                null,
                raw.getDeliveryOrderSummary(),
                raw.getAdjustedDeliveryAmount(),
                raw.getAdjustedDeliveryPoint(),
                DailyPreviewDetailsStyle.GROUP
        );
    }

    /**
     * Pick-up counterpart of toDeliveryDetails with the same layout and the same non-null
     * precondition.
     */
    public final DailyPreviewDetails toPickUpDetails(DailyPreviewResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19255, new Class[] {DailyPreviewResponse.class}, DailyPreviewDetails.class);
        if (proxy.isSupported) {
            return (DailyPreviewDetails) proxy.result;
        }
        return new DailyPreviewDetails(
                raw.getPickedUpOrders(),
                raw.getTotalPickedUpAmount(),
                raw.getTotalPickedUpPoint(),
                raw.getTotalAdjustedPickedUpAmount(),
                raw.getTotalAdjustedPickedUpPoint(),
                null,
                raw.getPickedUpOrderSummary(),
                raw.getAdjustedPickUpAmount(),
                raw.getAdjustedPickUpPoint(),
                DailyPreviewDetailsStyle.GROUP
        );
    }

    /**
     * Return counterpart, same layout, with the returned order summary in slot seven.
     */
    public final DailyPreviewDetails toReturnDetails(DailyPreviewResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19256, new Class[] {DailyPreviewResponse.class}, DailyPreviewDetails.class);
        if (proxy.isSupported) {
            return (DailyPreviewDetails) proxy.result;
        }
        return new DailyPreviewDetails(
                raw.getReturnedOrders(),
                raw.getTotalReturnedAmount(),
                raw.getTotalReturnedPoint(),
                raw.getTotalAdjustedReturnedAmount(),
                raw.getTotalAdjustedReturnedPoint(),
                null,
                raw.getReturnedOrderSummary(),
                raw.getAdjustedReturnAmount(),
                raw.getAdjustedReturnPoint(),
                DailyPreviewDetailsStyle.GROUP
        );
    }
    /**
     * One static value for every instance, hiding the base class field of the same name that
     * convert reads.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
