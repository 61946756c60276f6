/*
 * Shows a list of on-hold reasons for one return order and passes the chosen reason on to the
 * remark step. The screen is built on the shared on-hold selection base activity. Callers launch
 * it through start, which puts the order and an optional same-seller list into the intent.
 * isIntentValid reads them back into the two public fields. submitReason later uses both fields to
 * build a ReturnOnHoldModel and open ReturnAddRemarkActivity. The reason list comes from
 * fetchOnHoldReasons, and the lifecycle overrides only wrap the base calls with timing hooks.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.rts.model.ReturnOnHoldModel;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/rts/ReturnSelectOnHoldReasonActivity")
public class ReturnSelectOnHoldReasonActivity extends BaseSelectOnHoldReasonActivity {
    /**
     * Set by isIntentValid and read by submitReason, which calls methods on it, so submitReason
     * depends on the intent having been accepted first.
     */
    public ReturnOrderBean returnOrderBean;
    /**
     * May be null when the caller passed no same-seller list; it is handed to
     * splitSameSellerOrdersByStatus unchanged.
     */
    public ArrayList<SameSellerOrderEntity> sameSellerOrderList;

    public static void start(@NonNull Context context, @NonNull ReturnOrderBean orderBean,
            @Nullable ArrayList<SameSellerOrderEntity> sameSellerOrderList) {
        // The extra keys here must match the ones read in isIntentValid, or the screen finds no
        // order and rejects its intent.
        Intent activity = new Intent(context, ReturnSelectOnHoldReasonActivity.class);
        activity.putExtra("key_return_order_bean", orderBean);
        activity.putParcelableArrayListExtra("same_seller_order_list", sameSellerOrderList);
        context.startActivity(activity);
    }

    @NonNull
    @Override
    public Single<Result<List<OnHoldReasonItem>>> fetchOnHoldReasons() {
        // The offline-mode toggle picks the source: fetch(5) on getOnHoldModel8 when it is on,
        // fetchDefault otherwise. Both return the same Single type, so the base class handles
        // either one the same way.
        if (FeatureToggles.isReturnOfflineModeEnabled()) {
            return ConfigManager.getInstance().getOnHoldModel8().fetch(5);
        } else {
            return ConfigManager.getInstance().getOnHoldModel8().fetchDefault();
        }
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        if (intent != null) {
            // Only the order bean decides validity; a missing same-seller list still returns true.
            returnOrderBean = (ReturnOrderBean) getIntent().getSerializableExtra("key_return_order_bean");
            sameSellerOrderList = getIntent().getParcelableArrayListExtra("same_seller_order_list");
            return returnOrderBean != null;
        }
        return false;
    }

    @Override
    public void submitReason(@NonNull OnHoldReasonItem onHoldReasonItem) {
        ReturnOnHoldModel model = new ReturnOnHoldModel(returnOrderBean, onHoldReasonItem);
        // The first list of the pair becomes the checked same-seller orders and the second becomes
        // the scanned ones.
        Pair<ArrayList<SameSellerOrderEntity>, ArrayList<SameSellerOrderEntity>> pair = ReturnRecipientUtils
                .splitSameSellerOrdersByStatus(sameSellerOrderList);
        model.setCheckedSameSellerOrderList(pair.first);
        model.setScannedSameSellerOrderList(pair.second);
        model.setPrefillRecipientName(returnOrderBean.getLastRecipientName());
        // Passes the page span id so the remark screen can attach its work to this page's trace.
        ReturnAddRemarkActivity.startWithOrder(this, model, returnOrderBean, getSpan().context().toSpanId());
    }

    @Override
    public String getTraceName() {
        // Name handed to the base class as this page's trace name.
        return "rts_onhold";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in begin and end hooks of
        // ActivityLifecycleManager, so the measured interval covers only the base work.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
