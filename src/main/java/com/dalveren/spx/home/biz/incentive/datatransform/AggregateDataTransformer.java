/*
 * Maps one DailyPreviewEasyResponse into the overview and per-function details that
 * BaseDataTransformer.convert wraps into a DailyPreviewData. toSummary copies the three order
 * counts and the adjusted estimated incentive figures, while toFunctionMap fills a map through one
 * final helper per function. Each method first calls PatchProxy.proxy with changeQuickRedirect
 * and, when the result reports isSupported, returns that result in place of its own body.
 */
package com.dalveren.spx.home.biz.incentive.datatransform;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.home.biz.incentive.DailyPreviewDetails;
import com.dalveren.spx.home.biz.incentive.DailyPreviewDetailsStyle;
import com.dalveren.spx.home.biz.incentive.DailyPreviewEasyResponse;
import com.dalveren.spx.home.biz.incentive.DailyPreviewStatOverview;
import com.dalveren.spx.home.biz.incentive.FunctionType;

import java.util.HashMap;
import java.util.Map;

public class AggregateDataTransformer
        extends BaseDataTransformer<DailyPreviewEasyResponse> {
    @Override
    public DailyPreviewStatOverview toSummary(DailyPreviewEasyResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19247, new Class[] {DailyPreviewEasyResponse.class}, DailyPreviewStatOverview.class);
        if (proxy.isSupported) {
            return (DailyPreviewStatOverview) proxy.result;
        }
        // A null response yields null; convert already returns before reaching here on null, so
        // this check guards direct callers.
        if (raw == null) {
            return null;
        }
        // Argument order follows the DailyPreviewStatOverview constructor: delivered, picked-up
        // and returned counts, then adjusted estimated amount and point.
        return new DailyPreviewStatOverview(
                raw.getDeliveredOrders(),
                raw.getPickedUpOrders(),
                raw.getReturnedOrders(),
                raw.getAdjustedEstimatedIncentiveAmount(),
                raw.getAdjustedEstimatedIncentivePoint()
        );
    }

    @Override
    public Map<FunctionType, DailyPreviewDetails> toFunctionMap(DailyPreviewEasyResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19248, new Class[] {DailyPreviewEasyResponse.class}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        if (raw == null) {
            return null;
        }
        // A new mutable HashMap holding exactly the DELIVERY, PICK_UP and RETURN keys; ALL is
        // never added, and key order is not fixed.
        Map<FunctionType, DailyPreviewDetails> map = new HashMap<>();
        map.put(FunctionType.DELIVERY, toDeliveryDetails(raw));
        map.put(FunctionType.PICK_UP, toPickUpDetails(raw));
        map.put(FunctionType.RETURN, toReturnDetails(raw));
        return map;
    }

    /**
     * raw is dereferenced without a null check, so it must be non-null; toFunctionMap ensures that
     * before calling the three helpers.
     */
    public final DailyPreviewDetails toDeliveryDetails(DailyPreviewEasyResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19249, new Class[] {DailyPreviewEasyResponse.class}, DailyPreviewDetails.class);
        if (proxy.isSupported) {
            return (DailyPreviewDetails) proxy.result;
        }
        // Slot six takes the response's order info and slot seven stays null, the reverse of
        // GroupDataTransformer, which fills slot seven with an order summary; the AGGREGATE style
        // marks this layout.
        return new DailyPreviewDetails(
                raw.getDeliveredOrders(),
                raw.getTotalDeliveredAmount(),
                raw.getTotalDeliveredPoint(),
                raw.getTotalAdjustedDeliveredAmount(),
                raw.getTotalAdjustedDeliveredPoint(),
                raw.getTotalDeliveredOrderInfo(),
                null,
                raw.getAdjustedDeliveryAmount(),
                raw.getAdjustedDeliveryPoint(),
                DailyPreviewDetailsStyle.AGGREGATE
        );
    }

    /**
     * Same ten-slot layout as toDeliveryDetails, filled from the picked-up fields; raw must be
     * non-null.
     */
    public final DailyPreviewDetails toPickUpDetails(DailyPreviewEasyResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19250, new Class[] {DailyPreviewEasyResponse.class}, DailyPreviewDetails.class);
        if (proxy.isSupported) {
            return (DailyPreviewDetails) proxy.result;
        }
        return new DailyPreviewDetails(
                raw.getPickedUpOrders(),
                raw.getTotalPickedUpAmount(),
                raw.getTotalPickedUpPoint(),
                raw.getTotalAdjustedPickedUpAmount(),
                raw.getTotalAdjustedPickedUpPoint(),
                raw.getTotalPickedUpOrderInfo(),
                null,
                raw.getAdjustedPickUpAmount(),
                raw.getAdjustedPickUpPoint(),
                DailyPreviewDetailsStyle.AGGREGATE
        );
    }

    /**
     * Same layout again, filled from the returned fields.
     */
    public final DailyPreviewDetails toReturnDetails(DailyPreviewEasyResponse raw) {
        PatchProxyResult proxy =
                PatchProxy.proxy(new Object[] {raw}, this, changeQuickRedirect, false, 19251, new Class[] {DailyPreviewEasyResponse.class}, DailyPreviewDetails.class);
        if (proxy.isSupported) {
            return (DailyPreviewDetails) proxy.result;
        }
        return new DailyPreviewDetails(
                raw.getReturnedOrders(),
                raw.getTotalReturnedAmount(),
                raw.getTotalReturnedPoint(),
                raw.getTotalAdjustedReturnedAmount(),
                raw.getTotalAdjustedReturnedPoint(),
                raw.getTotalReturnedOrderInfo(),
                null,
                raw.getAdjustedReturnAmount(),
                raw.getAdjustedReturnPoint(),
                DailyPreviewDetailsStyle.AGGREGATE
        );
    }
    /**
     * Static, so one value serves all instances; it hides BaseDataTransformer's field of the same
     * name, so convert reads that one while the methods here read this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
