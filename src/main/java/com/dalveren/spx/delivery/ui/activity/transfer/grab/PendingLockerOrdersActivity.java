/*
 * Lists pending orders grouped under locker names. start puts an ArrayList of PendingLockerInfo
 * rows into the intent, and onCreate reads it back and hands it to PendingLockerAdapter. The
 * adapter maps each row's item type to one of two layouts and binds order rows and locker-name
 * rows differently. Visibility comes from the rows themselves: a name row may hide entirely, and
 * an order row may hide its divider.
 */
package com.dalveren.spx.delivery.ui.activity.transfer.grab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.databinding.ActivityPendingLockerOrdersBinding;

import java.util.ArrayList;
import java.util.List;

public class PendingLockerOrdersActivity extends BaseViewBindingActivity<ActivityPendingLockerOrdersBinding> {
    /**
     * The list is stored under the same key that onCreate reads, and each element is a
     * PendingLockerInfo, which is Parcelable.
     */
    public static void start(Context context, ArrayList<PendingLockerInfo> pendingLockerInfos) {
        Intent intent = new Intent(context, PendingLockerOrdersActivity.class);
        intent.putExtra("key_pending_order_list", pendingLockerInfos);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // A missing extra yields null, which goes to the adapter unchanged; the adapter's data
        // parameter is marked @Nullable.
        ArrayList<PendingLockerInfo> infoList = getIntent().getParcelableArrayListExtra("key_pending_order_list");
        PendingLockerAdapter adapter = new PendingLockerAdapter(infoList);
        getBinding().rvPendingLockerOrders.setAdapter(adapter);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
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

    public static class PendingLockerAdapter extends BaseMultiItemQuickAdapter<PendingLockerInfo, BaseViewHolder> {

        public PendingLockerAdapter(@Nullable List<PendingLockerInfo> data) {
            super(data);
            // ITEM_ORDER_INFO rows use the order layout and ITEM_LOCKER_NAME rows use the
            // locker-name layout, matching what PendingLockerOrderInfo and PendingLockerNameInfo
            // return from getItemType.
            addItemType(PendingLockerInfo.ITEM_ORDER_INFO, LayoutIds.item_grab_transfer_pending_locker_order);
            addItemType(PendingLockerInfo.ITEM_LOCKER_NAME, LayoutIds.item_grab_transfer_pending_locker_name);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PendingLockerInfo item) {
            // Binding is chosen by concrete class, not by item type, so a PendingLockerInfo of any
            // other class gets no text or visibility set.
            if (item instanceof PendingLockerOrderInfo) {
                bindOrderInfo(helper, (PendingLockerOrderInfo) item);
            } else if (item instanceof PendingLockerNameInfo) {
                bindLockerName(helper, (PendingLockerNameInfo) item);
            }
        }

        public final void bindLockerName(@NonNull BaseViewHolder helper, @NonNull PendingLockerNameInfo info) {
            helper.setText(ViewIds.tv_locker_name, info.getDisplayText());
            // Visibility is set both ways on every bind because row views are recycled; a view
            // hidden for one item must be shown again when it is reused for a visible one.
            helper.itemView.setVisibility(info.hideItem() ? View.GONE : View.VISIBLE);
        }

        public final void bindOrderInfo(@NonNull BaseViewHolder helper, @NonNull PendingLockerOrderInfo info) {
            helper.setText(ViewIds.tv_order_id, info.getDisplayText());
            // The divider is reset on every bind for the same recycling reason, so a reused row
            // never keeps the previous item's divider state.
            helper.setVisible(ViewIds.divider, !info.hideDivider());
        }
    }
}
