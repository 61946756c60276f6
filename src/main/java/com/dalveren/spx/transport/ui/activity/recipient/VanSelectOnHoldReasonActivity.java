/*
 * Lets the user pick an on-hold reason for a transport order, then opens VanAddRemarkActivity with
 * a VanOnHoldModel built from the order and that reason. The order arrives in the launch intent
 * under "key_transport_order_bean". isIntentValid stores it in transportOrder, which both
 * fetchOnHoldReasons and submitReason read.
 */
package com.dalveren.spx.transport.ui.activity.recipient;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.model.VanOnHoldModel;

import io.reactivex.Single;

import java.util.List;

import com.dalveren.spx.base.manager.ConfigManager;

import com.dalveren.spx.transport.utils.TransportTypeUtil;

public class VanSelectOnHoldReasonActivity extends BaseSelectOnHoldReasonActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TransportOrderBean transportOrder;

    public static void launch(Context context, @NonNull TransportOrderBean transportOrderBean) {
        if (PatchProxy.proxy(new Object[]{context, transportOrderBean}, null, changeQuickRedirect, true, 3203, new Class[]{Context.class, TransportOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, VanSelectOnHoldReasonActivity.class);
        // isIntentValid reads this Serializable extra back under the same key.
        intent.putExtra("key_transport_order_bean", transportOrderBean);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    public Single<Result<List<OnHoldReasonItem>>> fetchOnHoldReasons() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3205, new Class[0], Single.class);
        if (proxy.isSupported) {
            return (Single) proxy.result;
        }
        // The reason list depends on the order's transportation method
        return TransportTypeUtil.isLineHaul(this.transportOrder.getTransportationMethod())
                ? ConfigManager.getInstance().getOnHoldModel7().fetchDefault()
                : ConfigManager.getInstance().getOnHoldModel6().fetchDefault();
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 3204, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (intent != null) {
            // Validation succeeds only when the order extra is present, so the other methods can
            // read transportOrder without a null check.
            this.transportOrder = (TransportOrderBean) getIntent().getSerializableExtra("key_transport_order_bean");
            return this.transportOrder != null;
        }
        return false;
    }

    @Override
    public void submitReason(@NonNull OnHoldReasonItem onHoldReasonItem) {
        if (PatchProxy.proxy(new Object[]{onHoldReasonItem}, this, changeQuickRedirect, false, 3206, new Class[]{OnHoldReasonItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Because this is a VanOnHoldModel, VanAddRemarkActivity accepts it, shows the on-hold
        // title and submits through submitOnHold.
        VanAddRemarkActivity.launch(this, new VanOnHoldModel(this.transportOrder, onHoldReasonItem));
    }
}
