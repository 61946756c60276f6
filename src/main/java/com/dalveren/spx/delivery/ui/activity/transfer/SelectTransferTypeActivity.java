/*
 * Lets the user choose between AT and Parcel, then opens the next screen based on that choice and
 * on the receive flag. start puts the flag into the intent. onCreate reads it back, sets the
 * title, tip and button text for transfer or receive mode, and fills a single-choice list whose
 * listener writes the chosen option's type into selectedType. The start button calls
 * proceedToNext, which opens one of three screens and then finishes this activity.
 */
package com.dalveren.spx.delivery.ui.activity.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.spx.base.databinding.ActivitySelectTransferTypeBinding;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.ui.activity.AddTransferParcelActivity;
import com.dalveren.spx.delivery.ui.activity.NewMultipleScanActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectTransferTypeActivity extends BaseViewBindingActivity<ActivitySelectTransferTypeBinding> {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the calling method returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent in onCreate; 1 means transfer mode, and any other value takes the
     * receive branches for the labels and in proceedToNext.
     */
    public int receiveFlag;
    // 1 = Parcel, 2 = AT
    public int selectedType = 1;

    /**
     * Only the flag travels in the intent, so the screen always opens with the default selection.
     */
    public static void start(Context context, int receiveFlag) {
        // When a patch takes over this call, isSupported is true and the launch below is skipped;
        // every method in the file opens with the same guard.
        if (PatchProxy.proxy(new Object[]{context, new Integer(receiveFlag)}, null, changeQuickRedirect, true, 6528, new Class[]{Context.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SelectTransferTypeActivity.class);
        intent.putExtra("key_transfer_receive_flag", receiveFlag);
        context.startActivity(intent);
    }

    public final boolean isTransferMode() {
        return receiveFlag == 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6529, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The default of 1 means an intent without the extra opens in transfer mode.
        receiveFlag = getIntent().getIntExtra("key_transfer_receive_flag", 1);
        getBinding().commonTitle.setCenterTitle(isTransferMode() ? DeliveryStringIds.transfer_mode : DeliveryStringIds.receive_mode);
        getBinding().tvTips.setText(isTransferMode() ? DeliveryStringIds.select_transfer_type : DeliveryStringIds.select_receive_type);
        getBinding().btnStartScan.setText(isTransferMode() ? DeliveryStringIds.start_transfer : DeliveryStringIds.start_scan);
        // AT is added first, so position 0 holds type 2 and position 1 holds type 1.
        List<TransferTypeOption> optionList = new ArrayList<>();
        optionList.add(new TransferTypeOption(2, "AT"));
        optionList.add(new TransferTypeOption(1, "Parcel"));
        SelectTransferTypeAdapter adapter = new SelectTransferTypeAdapter(optionList, 1);
        adapter.setOnCheckedChangeListener((item, position) -> {
            if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 6532, new Class[]{TransferTypeOption.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null item leaves the previous selectedType in place.
            if (item != null) {
                selectedType = item.getType();
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().btnStartScan.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6531, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            proceedToNext();
        });
        ActivityLifecycleManager.createEnd(this);
    }

    public final void proceedToNext() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same test as isTransferMode. Transfer mode hands the selected type to
        // AddTransferParcelActivity. Receive mode picks the screen by type: 2 goes to
        // TransferReceiveScanActivity, and any other value goes to the multiple-scan screen with
        // source "receive".
        if (receiveFlag == 1) {
            AddTransferParcelActivity.launchWithType(this, selectedType);
        } else {
            if (selectedType == 2) {
                TransferReceiveScanActivity.launchForReceive(this);
            } else {
                NewMultipleScanActivity.startFromSource(this, "receive");
            }
        }
        // Runs after every branch, so the picker is removed from the back stack and returning from
        // the next screen does not show it again.
        finish();
    }

    /**
     * Immutable pair of a type code, which proceedToNext reads, and the label shown on its radio
     * button.
     */
    public static class TransferTypeOption {
        public final int type;
        public final String label;

        public TransferTypeOption(int type, String label) {
            this.type = type;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Binds each option to the radio item layout; SingleChoiceAdapter hands each model to convert
     * wrapped in a CheckedItem that reports whether it is the current choice.
     */
    public static class SelectTransferTypeAdapter extends SingleChoiceAdapter<TransferTypeOption> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SelectTransferTypeAdapter(List<TransferTypeOption> data, int currentChecked) {
            super(LayoutIds.item_single_config_normal_radio, data, currentChecked);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{helper}, this, changeQuickRedirect, false, 6526, new Class[]{BaseViewHolder.class}, CompoundButton.class);
            if (result.isSupported) {
                return (CompoundButton) result.result;
            }
            // Looks the button up by id in the item layout given to the super constructor.
            return helper.getView(ViewIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<TransferTypeOption> item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 6527, new Class[]{BaseViewHolder.class, CheckedItem.class}, Void.TYPE).isSupported) {
                return;
            }
            CompoundButton radio = getCheckBox(helper);
            // The checked state is set on every bind, so a reused row view shows the state of its
            // current item and not of the one it showed before.
            radio.setChecked(item.isCurrentChecked());
            radio.setText(item.getModel().getLabel());
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each lifecycle callback wraps the super call in matching begin and end hooks from
        // ActivityLifecycleManager.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
