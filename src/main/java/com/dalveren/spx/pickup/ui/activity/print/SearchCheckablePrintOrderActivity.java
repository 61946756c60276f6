/*
 * Lets the user search print orders by keyword, tick results with checkboxes, and queue label
 * printing for the ticked shipment ids with a chosen number of copies. loadPagingBean fetches one
 * page from the short-timeout service and turns each order that has a shipment id into an
 * unchecked item, which the shared adapter then shows. The adapter's check-change listener keeps
 * the select-all box, the total text and the print button in step through updateSelectedCount.
 * Tapping print runs showPrintCopiesDialog, which checks Bluetooth permission and the selection
 * and asks for 1 to 10 copies. printOrders then queues the tasks, shows loading until they finish,
 * and opens the print history on success.
 */
package com.dalveren.spx.pickup.ui.activity.print;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.PagingBean;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.helper.paging.PagingType;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.ui.activity.BasePagingSearchActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.popup.InputNumberPopup;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.bean.print.PrintOrderBean;
import com.dalveren.spx.pickup.diff.ITrackingNumberDiff;
import com.dalveren.spx.pickup.manager.PrintAwbManager;
import com.dalveren.spx.pickup.network.NetworkManager;
import com.dalveren.spx.pickup.utils.BluetoothPrintUtil;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list item wraps a shipment id string, so the checked models are the ids that get printed.
 */
public class SearchCheckablePrintOrderActivity extends BasePagingSearchActivity<CheckedItem<String>> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchCheckablePrintOrderActivity.class));
    }

    @BindView(ViewIdResources.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(ViewIdResources.cb_select_all)
    public CheckBox mCbSelectAll;
    @BindView(ViewIdResources.tv_total)
    public TextView mTvTotal;
    @BindView(ViewIdResources.divider_checkbox)
    public View mDividerCheckbox;
    @BindView(ViewIdResources.tv_print)
    public TextView mTvPrint;
    /**
     * The same adapter instance is returned to the base class and used by the listeners, so the
     * selection they read is the one on screen.
     */
    public final CheckablePrintOrderAdapter adapter = new CheckablePrintOrderAdapter();

    @Override
    public MultiChoiceAdapter<String> createAdapter() {
        return adapter;
    }

    @Override
    public boolean isScanSupported() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return PickupLayoutRes.activity_search_print_order;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The first right icon in the title bar opens the print history screen.
        mCommonTitle.setFirstRightIconListener((v) -> PrintAwbHistoryActivity.start(v.getContext()));

        // A click listener fires only on user taps and not on setChecked, so the programmatic
        // setChecked in the adapter listener below does not call checkAll or uncheckAll back.
        mCbSelectAll.setOnClickListener((v) -> {
            if (mCbSelectAll.isChecked()) {
                adapter.checkAll();
            } else {
                adapter.uncheckAll();
            }
        });
        adapter.setOnMultiCheckedChangeListener(
                (model, position, isChecked, checkedCount, totalCount) -> {
                    updateSelectedCount(adapter.getCheckedCount());
                    // Select-all is ticked only when every row is checked and the list is not
                    // empty: 3 of 3 ticks it, 2 of 3 clears it, and 0 of 0 stays clear because of
                    // the totalCount check.
                    mCbSelectAll.setChecked((checkedCount == totalCount) && (totalCount > 0));
                });
        // Sets the starting total text and disables print while nothing is checked.
        updateSelectedCount(adapter.getCheckedCount());

        mTvPrint.setOnClickListener(v -> {
            // The checked items' models are the shipment ids collected in loadPagingBean.
            List<String> list = adapter.getCheckedItemList();
            showPrintCopiesDialog(list);
        });
    }

    @Override
    public Single<Result<PagingBean<CheckedItem<String>>>> loadPagingBean(
            int startRow, int pageSize, boolean isLatestData) {
        String keyword = getKeyword();
        // With no keyword, an empty page comes back at once and no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            return Single.just(new Result<>(PagingBean.fromList(null)));
        }
        return NetworkManager.getInstance()
                .getShortTimeoutService()
                .getPickupLabelPrintList(startRow, pageSize, null, keyword)
                .map(
                        response -> {
                            if (response.isStrictSuccess()) {
                                // Only orders that have a shipment id can be selected
                                List<CheckedItem<String>> data = new ArrayList<>();
                                for (PrintOrderBean orderBean :
                                        response.data.getList()) {
                                    if (!TextUtils.isEmpty(orderBean.getShipmentId())) {
                                        data.add(new CheckedItem<>(orderBean.getShipmentId(), false));
                                    }
                                }
                                // The count passed is the size of the server page, not of the
                                // filtered list. If 20 orders come back and 3 lack a shipment id,
                                // 17 items are shown but 20 is passed.
                                return new Result<>(new PagingBean<>(response.data.getList().size(), data), 0);
                            }
                            // On failure, an empty page is returned that carries the server's
                            // retcode and message.
                            return new Result<>(PagingBean.fromList(null), response.retcode, response.message);
                        });
    }

    @Override
    public void onSuccess(@NonNull PagingType type, @NonNull PagingBean<CheckedItem<String>> data) {
        super.onSuccess(type, data);
        // The selection bar and print button are hidden while finalList is empty and shown again
        // once it has items.
        int visibility = data.finalList.isEmpty() ? View.GONE : View.VISIBLE;
        mCbSelectAll.setVisibility(visibility);
        mTvTotal.setVisibility(visibility);
        mDividerCheckbox.setVisibility(visibility);
        mTvPrint.setVisibility(visibility);
    }

    @Override
    public String getSearchHint() {
        return CDiffManager.getInstance().getDiff(ITrackingNumberDiff.class).getInputHint(this);
    }

    @Override
    public String getEmptyText() {
        return getString(PickupStringIds.hint_search_print_order);
    }

    public final void showPrintCopiesDialog(List<String> tns) {
        // If the helper reports that it asked for Bluetooth permission, the flow stops, and
        // nothing here resumes it afterwards.
        if (BluetoothPrintUtil.requestBluetoothPermissionIfNeeded(this)) {
            return;
        }
        // The print button is already disabled at zero, but this guard also shows a toast when the
        // list is null or empty.
        if (StringCheckUtil.isCollectionEmpty(tns)) {
            ToastUtils.showShortToast(PickupStringIds.msg_please_select_order);
            return;
        }
        InputNumberPopup.Builder builder = getPageHelper()
                .createInputNumberPopupBuilder()
                .setTitle(PickupStringIds.print_number_of_copy)
                .setHint(PickupStringIds.number_of_copy)
                .setSubHint(PickupStringIds.max_ten_with_parentheses)
                .setRange(1, 10, 1);
        // The dialog can't be dismissed by cancelling. It ends through its listener.
        builder.setCancelable(false);
        builder.setListener(
                count -> {
                    printOrders(tns, count);
                    return true;
                });
        builder.show(false);
    }

    public final void printOrders(List<String> tns, int count) {
        // Loading is shown before subscribing, and doFinally hides it on success, error or
        // disposal.
        setLoadingVisible(true);
        // The subscription is registered with the activity through addDisposables.
        addDisposables(
                PrintAwbManager.getInstance()
                        .enqueuePrintTasks(tns, count)
                        .doFinally(
                                () -> {
                                    setLoadingVisible(false);
                                })
                        .subscribe(
                                result -> {
                                    // On success the print history opens. Otherwise ApiErrorHelper
                                    // reports the result.
                                    if (result.isSuccess()) {
                                        PrintAwbHistoryActivity.start(this);
                                    } else {
                                        ApiErrorHelper.reportResult(result);
                                    }
                                }));
    }

    public void updateSelectedCount(int count) {
        mTvTotal.setText(getString(PickupStringIds.format_total_order, count));
        // Print is enabled only when at least one order is checked.
        mTvPrint.setEnabled(count > 0);
    }

    /**
     * A multi-choice adapter over shipment id strings, drawn with the general pickup order row
     * layout.
     */
    public static class CheckablePrintOrderAdapter extends MultiChoiceAdapter<String> {
        public CheckablePrintOrderAdapter() {
            super(PickupLayoutRes.item_pickup_order_general, null, false);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, CheckedItem<String> item) {
            CompoundButton button = getCompoundButton(helper);
            // Makes the row's compound button visible each time the row is bound, so the row works
            // as a checkbox.
            button.setVisibility(View.VISIBLE);
            // The box is set from the item's current checked state, so recycled rows don't keep a
            // stale tick.
            button.setChecked(item.isCurrentChecked());
            helper.setText(ViewIdResources.tv_order_id, item.getModel());
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder helper) {
            // This view is the checkbox the multi-choice adapter uses for the row.
            return (CompoundButton) helper.getView(ViewIdResources.compound_button);
        }
    }
}
