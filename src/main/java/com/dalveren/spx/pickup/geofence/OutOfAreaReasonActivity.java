/*
 * Screen that fetches out-of-area reasons from the pickup hold configuration, shows them as a
 * single-choice radio list and returns the chosen one. onCreate runs initViews before
 * loadReasonConfig because the fetch callback fills reasonAdapter, which only initViews creates.
 * Picking an item stores its proof code or reason text in selectedReason and enables Next. Next
 * returns that string under OutOfAreaReasonContract.KEY_SELECT_REASON with RESULT_OK and finishes.
 * Each lifecycle override wraps its super call in ActivityLifecycleManager begin and end calls.
 */
package com.dalveren.spx.pickup.geofence;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.OutOfAreaReasonConfig;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.pickup.databinding.ActivityOutOfAreaReasonBinding;

import java.util.List;

public class OutOfAreaReasonActivity extends BaseViewBindingActivity<ActivityOutOfAreaReasonBinding> {

    /**
     * Created in initViews and null until then.
     */
    public SingleOnHoldReasonAdapter reasonAdapter;
    /**
     * Null until the user checks an item. It then holds the proof code, or the reason text when
     * the proof code is empty.
     */
    public String selectedReason;

    /**
     * Launch path for callers using startActivityForResult, which receive the reason under
     * KEY_SELECT_REASON in onActivityResult. OutOfAreaReasonContract launches the same screen for
     * Activity Result API callers.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OutOfAreaReasonActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The begin/end pair brackets super.onCreate and the whole setup, including starting the
        // config fetch.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        initViews();
        loadReasonConfig();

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

    /**
     * Shows the loading indicator, fetches the hold configuration and replaces the list with its
     * reasons. On failure it shows and logs the error, and the list keeps whatever it held before.
     */
    public final void loadReasonConfig() {
        setLoadingVisible(true);
        // doFinally hides the loading indicator after success, after failure and on disposal, so
        // it does not stay up once the request ends.
        ConfigManager.getInstance()
                .getPickupHoldModel()
                .fetch(5)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result -> {
                            // Passes -1 as the checked position, the same value initViews uses,
                            // and replaces any previously shown list.
                            reasonAdapter.setNewCheckedData(result.data.getReasons(), -1);
                        },
                        e -> {
                            // The error is shown to the user and logged; no retry is attempted.
                            ApiErrorHelper.showThrowable(e);
                            Logger2.error("getOutOfAreaReasonConfigModel error", e);
                        });
    }

    public void initViews() {
        // Back uses the normal back handling, so no result is set and the caller receives the
        // default cancelled result.
        getBinding().commonTitle.setOnBackClickListener(v -> onBackPressed());
        // Starts with no data and -1 as the checked position; loadReasonConfig fills it later.
        reasonAdapter = new SingleOnHoldReasonAdapter(null, -1);
        getBinding().recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnCheckedChangeListener((outOfAreaReason, checkedPosition) -> {
            // Prefer the proof code; fall back to the reason text.
            if (!TextUtils.isEmpty(outOfAreaReason.getProofCode())) {
                selectedReason = outOfAreaReason.getProofCode();
            } else {
                selectedReason = outOfAreaReason.getReason();
            }
            // A reason with an empty proof code and a null reason text leaves selectedReason null,
            // which keeps Next disabled.
            getBinding().btnNext.setEnabled(selectedReason != null);
        });
        getBinding().btnNext.setOnClickListener(v -> {
            // Repeats the null check so a click cannot return a null reason even when the button
            // is enabled.
            if (selectedReason != null) {
                setResult(RESULT_OK, new Intent().putExtra(OutOfAreaReasonContract.KEY_SELECT_REASON, selectedReason));
                finish();
            }
        });
    }

    /**
     * Single-choice adapter that renders each out-of-area reason as a radio row.
     */
    public static class SingleOnHoldReasonAdapter extends SingleChoiceAdapter<OutOfAreaReasonConfig.OutOfAreaReason> {
        public SingleOnHoldReasonAdapter(List<OutOfAreaReasonConfig.OutOfAreaReason> data, int checkedPosition) {
            super(LayoutIds.item_single_config_normal_radio_start, data, checkedPosition);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIds.compound_button);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<OutOfAreaReasonConfig.OutOfAreaReason> item) {
            helper.itemView.setBackgroundResource(ColorRes2.foreground_color);
            CompoundButton compoundButton = getCheckBox(helper);
            // The label is the model's description, in English or the other language as
            // LanguageUtils.isEnglish() decides on each bind.
            compoundButton.setText(item.getModel().getDescription(LanguageUtils.isEnglish()));
            compoundButton.setChecked(item.isCurrentChecked());
            // Both branches set the enabled state and text color, so a recycled row never keeps
            // the previous row's appearance. Rows that are not checkable are disabled and use the
            // secondary font color.
            if (item.isCheckable()) {
                compoundButton.setEnabled(true);
                compoundButton.setTextColor(ContextCompat.getColor(compoundButton.getContext(), ColorRes2.font_color));
            } else {
                compoundButton.setEnabled(false);
                compoundButton.setTextColor(ContextCompat.getColor(compoundButton.getContext(), ColorRes2.font_color_second));
            }
            // Divider visibility depends on whether this is the last item, compared by reference
            // with getLastItem().
            helper.setGone(ViewIds.divider, item != getLastItem());
        }
    }
}
