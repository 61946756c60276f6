/*
 * Lets the user pick a reason for holding a set of orders, or type a free-text one, and then
 * submits those orders with that reason. onCreate reads the task id, order ids and unscanned count
 * from the extras written by start, wires the reason list and confirm button, and calls
 * fetchReasons to fill the single-choice adapter. The confirm button copies either the checked
 * reason or the typed remark into the remark field before confirmDelivery sends taskId, orderIds
 * and remark; handleConfirmResult then opens the express list or the result screen. The last list
 * position is treated as the free-text item by the check listener, the confirm button and the
 * adapter.
 */
package com.dalveren.spx.delivery.ui.activity.onwfleet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.fragment.BaseDialogFragment;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.ConfirmDeliveryOrderBean;
import com.dalveren.spx.delivery.databinding.ActivityOwnFleetOnholdBinding;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.fragment.InterceptionDialogFragment;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OwnFleetOnHoldActivity extends BaseViewBindingActivity<ActivityOwnFleetOnholdBinding> {

    /**
     * Taken from the RecyclerView in onCreate and possibly null; when null, every "last position"
     * check compares against -1 instead of the real last index.
     */
    private LinearLayoutManager layoutManager;
    private RemarkChoiceAdapter adapter;
    /**
     * taskId and orderIds come from the intent; remark is assigned only by the confirm button,
     * immediately before confirmDelivery reads it.
     */
    private String taskId;
    private ArrayList<String> orderIds;
    private String remark;

    /**
     * The extra keys must match the ones read in onCreate; unScanNumber is used only to fill the
     * hint text.
     */
    public static void start(final Context context, final String taskId, final ArrayList<String> orderIds,
                             final int unScanNumber) {
        final Intent subIntent = new Intent(context, OwnFleetOnHoldActivity.class);
        subIntent.putExtra("key_task_id", taskId);
        subIntent.putStringArrayListExtra("key_order_id", orderIds);
        subIntent.putExtra("key_un_scan_number", unScanNumber);
        context.startActivity(subIntent);
    }

    /**
     * One-button dialog whose confirm view just dismisses it; used for the specific error codes in
     * confirmDelivery.
     */
    private void showErrorDialog(String message) {
        new FluentDialog(this, LayoutIds.dialog_payment_rule_vaild_fail)
                .setViewText(ViewIds.tv_message, message)
                .bindDismissClick(ViewIds.tv_confirm, null)
                .show();
    }

    /**
     * doFinally hides the loading indicator on success and on error alike; subscription is tied to
     * the activity's lifecycle through autoDispose.
     */
    private void fetchReasons() {
        setLoadingVisible(true);
        NetworkServices.getInstance().getDeliveryService().getUntakeReasons()
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoadingVisible(false))
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        List<String> newData = new ArrayList<>();
                        // Null lists and empty or null reason strings are skipped, so a server
                        // reply of ["a", "", "b"] yields two listed reasons.
                        if (result.data.getUntakeReasons() != null) {
                            for (String reason : result.data.getUntakeReasons()) {
                                if (!TextUtils.isEmpty(reason)) {
                                    newData.add(reason);
                                }
                            }
                        }
                        // Appended after the server reasons, so it always sits at getItemCount() -
                        // 1; e.g. three server reasons put it at position 3, the index the confirm
                        // logic treats as free text.
                        newData.add(getString(DeliveryStringIds.relationship_others));
                        getBinding().errorView.root.setVisibility(View.GONE);
                        // -1 means nothing is checked after a reload.
                        adapter.setNewCheckedData(newData, -1);
                    } else {
                        // A reply that is not a strict success is shown the same way as a
                        // transport error, with a tappable retry view.
                        showNetworkError();
                    }
                }, error -> {
                    Logger2.warn("OwnFleetOnHoldActivity", error);
                    showNetworkError();
                });
    }

    /**
     * Null or empty failures mean every order was accepted, so the toast counts orderIds.size();
     * otherwise the result screen receives the full submitted count plus the failed ids. Both
     * branches post the tab update and finish this screen.
     */
    private void handleConfirmResult(ArrayList<String> failedOrderIds) {
        if (failedOrderIds == null || failedOrderIds.isEmpty()) {
            ToastUtils.showShortToast(getString(DeliveryStringIds.order_accept_hint, orderIds.size()));
            ExpressListActivity.startExpressList(this);
        } else {
            OwnFleetResultActivity.start(this, orderIds.size(), failedOrderIds);
        }
        EventBus.getDefault().post(new TabUpdateEvent(101, 101));
        finish();
    }

    /**
     * Disabling the button while the request runs blocks repeat submits of the same orders.
     */
    private void setLoading(boolean isLoading) {
        getBinding().btnConfirm.setEnabled(!isLoading);
        getBinding().btnConfirm.setRefreshing(isLoading);
    }

    private void showNetworkError() {
        getBinding().errorView.root.setVisibility(View.VISIBLE);
        getBinding().errorView.tvEmpty.setText(DeliveryStringIds.lm_msg_poor_network);
        // The listener is reset on each error; tapping the error view reruns fetchReasons, which
        // hides this view again on success.
        getBinding().errorView.root.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                fetchReasons();
            }
        });
    }

    /**
     * Order of stages: on strict success the order cache refresh is started in doOnSuccess before
     * the subscriber reacts, and doFinally re-enables the button either way.
     */
    void confirmDelivery() {
        setLoading(true);
        NetworkServices.getInstance().getDeliveryService().confirmDeliveryOrder(new ConfirmDeliveryOrderBean(taskId, orderIds, remark))
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(() -> setLoading(false))
                .doOnSuccess(result -> {
                    if (result.isStrictSuccess()) {
                        LastMileRepository.getInstance().refreshOrderCacheAsync(taskId);
                    }
                })
                .as(autoDispose())
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        // When the server returns prompts, result handling waits until the prompt
                        // dialog is dismissed; with no prompts it runs at once.
                        if (!result.data.getPromptParamList().isEmpty()) {
                            final BaseDialogFragment dialog = InterceptionDialogFragment.Companion.newInstanceFromPrompts(result.data.getPromptParamList());
                            dialog.setOnDismissListener(dialog1 -> {
                                handleConfirmResult(result.data.getFailedBusinessIds());
                            });
                            dialog.show(getSupportFragmentManager(), null);
                        } else {
                            handleConfirmResult(result.data.getFailedBusinessIds());
                        }
                    } else {
                        // Three retcodes get a blocking dialog, the last one showing the server's
                        // own message; any other failure goes to ApiErrorHelper.reportResult.
                        if (result.retcode == -4100060) {
                            showErrorDialog(AppContextHolder.getString(DeliveryStringIds.payment_rule_invalid_hint));
                        } else if (result.retcode == -4100067) {
                            showErrorDialog(AppContextHolder.getString(DeliveryStringIds.driver_invalid));
                        } else if (result.retcode == 141801010) {
                            showErrorDialog(result.message);
                        } else {
                            ApiErrorHelper.reportResult(result);
                        }
                    }
                }, error -> {
                    Logger2.warn("OwnFleetOnHoldActivity", error);
                    ApiErrorHelper.showThrowable(error);
                });
    }

    /**
     * The check listener and the confirm button must be set up before fetchReasons fills the
     * adapter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        taskId = getIntent().getStringExtra("key_task_id");
        orderIds = getIntent().getStringArrayListExtra("key_order_id");
        // Falls back to 0 when the extra is missing.
        int unScanNumber = getIntent().getIntExtra("key_un_scan_number", 0);
        getBinding().tvHint.setText(getString(DeliveryStringIds.uncomplete_at_hint, unScanNumber));

        layoutManager = (LinearLayoutManager) getBinding().rvReason.getLayoutManager();

        adapter = new RemarkChoiceAdapter(null, -1);
        adapter.setOnCheckedChangeListener((data, pos) -> {
            // Checking the last item (the free-text entry) enables confirm only if some remark has
            // already been typed; any other item enables it straight away.
            if (pos == (layoutManager != null ? layoutManager.getItemCount() - 1 : -1)) {
                getBinding().btnConfirm.setEnabled(!TextUtils.isEmpty(adapter.getRemark()));
            } else {
                getBinding().btnConfirm.setEnabled(true);
            }
        });
        getBinding().btnConfirm.setOnClickListener(v -> {
            // Same last-position rule as the check listener; must stay in step with where
            // fetchReasons appends the free-text entry.
            final int lastPos = layoutManager != null ? layoutManager.getItemCount() - 1 : -1;
            if (adapter.getCheckedPosition() != lastPos) {
                // a listed reason is checked; the last item takes a free-text remark
                remark = adapter.getCheckedModel();
            } else {
                remark = adapter.getRemark();
            }
            OwnFleetOnHoldActivity.this.confirmDelivery();
        });

        getBinding().rvReason.setAdapter(adapter);
        fetchReasons();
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

    /**
     * Inner class so it can reach the activity's binding, layout manager and system services; it
     * keeps the typed remark across rebinds of the free-text row.
     */
    private class RemarkChoiceAdapter extends SingleChoiceAdapter<String> {

        @Nullable
        private String remark;
        private InputMethodManager inputMethodManager;

        public RemarkChoiceAdapter(List<String> data, int checkedPosition) {
            super(LayoutIds.item_single_config_normal_start_radio_revmap, data, checkedPosition);
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder helper) {
            return helper.getView(ViewIds.compound_button);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CheckedItem<String> item) {
            helper.itemView.setBackgroundResource(ColorRes2.foreground_color);
            EditText etAddRemark = helper.itemView.findViewById(ViewIds.et_add_remark);
            TextView tvRemarkCount = helper.itemView.findViewById(ViewIds.tv_remark_count);
            CompoundButton checkBox = getCheckBox(helper);
            checkBox.setText(item.getModel());
            checkBox.setChecked(item.isCurrentChecked());

            // The text field and counter show only on a row that is checked while isLastChecked()
            // holds; every other row hides them.
            if (item.isCurrentChecked() && isLastChecked()) {
                // A recycled holder may still carry the watcher from an earlier bind, so it is
                // removed first; otherwise each bind would add one more watcher writing to remark.
                etAddRemark.removeTextChangedListener((TextWatcher) helper.getAssociatedObject());
                // Restores text typed before a rebind and puts the cursor at its end.
                if (!TextUtils.isEmpty(remark)) {
                    etAddRemark.setText(remark);
                    etAddRemark.setSelection(remark.length());
                    showRemarkCount(remark, tvRemarkCount);
                }
                SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        remark = s.toString();
                        // Mirrors the check listener rule: confirm is enabled only while the
                        // remark is non-empty.
                        getBinding().btnConfirm.setEnabled(!TextUtils.isEmpty(remark));
                        showRemarkCount(remark, tvRemarkCount);
                    }
                };
                etAddRemark.setVisibility(View.VISIBLE);
                tvRemarkCount.setVisibility(View.VISIBLE);
                etAddRemark.addTextChangedListener(textWatcher);
                // Stored on the holder so the next bind can find and remove it.
                helper.setAssociatedObject(textWatcher);
                focusRemarkInput(etAddRemark);
            } else {
                etAddRemark.setVisibility(View.GONE);
                tvRemarkCount.setVisibility(View.GONE);
            }

            // Non-checkable items are disabled and drawn in the secondary font colour.
            if (item.isCheckable()) {
                checkBox.setEnabled(true);
                checkBox.setTextColor(ContextCompat.getColor(checkBox.getContext(), ColorRes2.font_color));
            } else {
                checkBox.setEnabled(false);
                checkBox.setTextColor(ContextCompat.getColor(checkBox.getContext(), ColorRes2.font_color_second));
            }
        }

        @Nullable
        public String getRemark() {
            return remark;
        }

        /**
         * When the row at getLastPosition() scrolls out of view, its input loses focus and the
         * keyboard is hidden so it does not stay open for an off-screen field.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            if (holder.getAdapterPosition() == getLastPosition() && inputMethodManager != null) {
                EditText etAddRemark = holder.itemView.findViewById(ViewIds.et_add_remark);
                etAddRemark.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
            }
        }

        /**
         * Scrolls to the last data index so the focused input is visible, then toggles the soft
         * keyboard.
         */
        private void focusRemarkInput(EditText etAddRemark) {
            etAddRemark.setFocusable(true);
            etAddRemark.setFocusableInTouchMode(true);
            etAddRemark.requestFocus();
            OwnFleetOnHoldActivity.this.layoutManager.scrollToPosition(getData().size() - 1);
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        /**
         * Shows the typed length over 200, e.g. "late" gives "4/200"; this method only displays
         * the count.
         */
        private void showRemarkCount(String remark, TextView tvRemarkCount) {
            tvRemarkCount.setText(remark.length() + "/200");
        }
    }

}
