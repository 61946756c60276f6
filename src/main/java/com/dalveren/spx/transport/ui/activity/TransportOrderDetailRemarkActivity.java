/*
 * Shows the on-hold reason of a transport order passed in through the intent, or an empty layout
 * when there is nothing to show. start puts the order bean and a "from" tag into the intent.
 * onCreate reads the tag into fromSource before bindOnHoldReason runs, because that method checks
 * it. The reason text is looked up from one of two ConfigManager models, depending on whether the
 * order is line haul.
 */
package com.dalveren.spx.transport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.databinding.LhActivityTransportOrderDetailRemarkBinding;

import com.dalveren.spx.transport.StringResourceIds;

import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.transport.utils.TransportTypeUtil;

public class TransportOrderDetailRemarkActivity
        extends BaseViewBindingActivity<LhActivityTransportOrderDetailRemarkBinding> {

    /**
     * Holds the "from" extra; it is null when the intent carries none.
     */
    public String fromSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromSource = getIntent().getStringExtra("from");
        bindOnHoldReason();
    }

    public final void bindOnHoldReason() {
        TransportOrderBean bean = (TransportOrderBean) getIntent().getSerializableExtra("key_transport_order_bean");
        // The reason is shown only when a bean was passed and the tag is exactly "on_hold"; a null
        // tag fails equals and falls through to the empty layout.
        if (bean != null && "on_hold".equals(fromSource)) {

            getBinding().emptyLayout.setVisibility(View.GONE);
            String reason;
            // Line haul orders look up the reason code in getOnHoldModel7, and all other transport
            // methods use getOnHoldModel6.
            if (TransportTypeUtil.isLineHaul(bean.getTransportationMethod())) {
                reason = ConfigManager.getInstance().getOnHoldModel7().getDescriptionByCode(bean.getOnHoldReason());
            } else {
                reason = ConfigManager.getInstance().getOnHoldModel6().getDescriptionByCode(bean.getOnHoldReason());
            }
            getBinding().tvTitle0.setText(StringResourceIds.on_hold_reason);
            getBinding().tvContent0.setText(reason);
            getBinding().tvTitle0.setVisibility(View.VISIBLE);
            getBinding().tvContent0.setVisibility(View.VISIBLE);
        } else {
            getBinding().emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void start(Context context, TransportOrderBean bean,
            String from) {
        Intent intent = new Intent(context, TransportOrderDetailRemarkActivity.class);
        // The bean is stored under the same key that bindOnHoldReason reads with
        // getSerializableExtra.
        intent.putExtra("key_transport_order_bean", bean);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }
}
