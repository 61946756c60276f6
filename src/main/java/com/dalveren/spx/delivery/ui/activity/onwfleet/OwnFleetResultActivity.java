/*
 * Shows the outcome of a confirmation in which some orders failed: a summary with the passed order
 * count and the number of failures, then a list of the failed order ids. Its data arrives only
 * through the extras that start writes. The confirm button and the back key both open the express
 * list and finish this screen, so the user cannot go back to the hold screen.
 */
package com.dalveren.spx.delivery.ui.activity.onwfleet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.widget.adapter.SimpleAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.databinding.ActivityOwnFleetResultBinding;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;

import java.util.ArrayList;
import java.util.List;

public class OwnFleetResultActivity extends BaseViewBindingActivity<ActivityOwnFleetResultBinding> {

    /**
     * Plain list adapter that writes each failed order id into one row's text view.
     */
    static class FailOrderAdapter extends SimpleAdapter<String> {

        public FailOrderAdapter(@Nullable List<String> data) {
            super(data, LayoutIds.item_delivery_fail_order);
        }

        @Override
        public void bindItemViewHolder(@NonNull SimpleViewHolder holder, String item, int position) {
            holder.getTextView(ViewIds.tv_order_id).setText(item);
        }

    }

    /**
     * orderNumber is whatever the caller passes; the hold screen passes the total number of orders
     * it submitted.
     */
    public static void start(final Context context, final int orderNumber, final ArrayList<String> failedOrderList) {
        final Intent subIntent = new Intent(context, OwnFleetResultActivity.class);
        subIntent.putExtra("key_success_order_number", orderNumber);
        subIntent.putStringArrayListExtra("key_fail_order_list", failedOrderList);
        context.startActivity(subIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        setStatusBarColor(ColorRes2.background_color);

        // Defaults to 0 if the extra is missing.
        final int orderNumber = getIntent().getIntExtra("key_success_order_number", 0);
        // The failed list's size feeds both the summary text and the failed-orders header, so both
        // show the same count.
        final ArrayList<String> failedOrderList = getIntent().getStringArrayListExtra("key_fail_order_list");
        getBinding().tvDesc.setText(getString(DeliveryStringIds.confirm_order_result, orderNumber, failedOrderList.size()));
        getBinding().rvOrder.setAdapter(new FailOrderAdapter(failedOrderList));
        getBinding().tvFailOrder.setText(getString(DeliveryStringIds.fail_order, failedOrderList.size()));
        getBinding().btnConfirm.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnToExpressList();
                    }
                }
        );

        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    protected void onRestart() {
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

    private void returnToExpressList() {
        ExpressListActivity.startExpressList(this);
        finish();
    }

    /**
     * Back is routed through the same path as the confirm button instead of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        returnToExpressList();
    }

}
