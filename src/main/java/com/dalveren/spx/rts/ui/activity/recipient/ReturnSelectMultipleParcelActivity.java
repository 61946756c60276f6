/*
 * Lets the user pick which of a seller's return parcels to handle together, then sends the checked
 * ones either to recipient selection or to an on-hold reason screen. The launch helpers put a
 * return order and same-seller orders into the intent; onCreate or onNewIntent turns them into
 * orderList plus the selectedOrderIds set, and setupContent builds the adapter from
 * buildCheckedItems. Every check change goes through updateSelectionUi, which redraws the header
 * totals in one of two layouts and enables the action buttons. Scanning more parcels returns IDs
 * to onActivityResult, which widens selectedOrderIds and rebuilds the list while keeping existing
 * checks.
 */
package com.dalveren.spx.rts.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.bean.rts.SameSellerOrderEntity;
import com.dalveren.spx.base.bean.rts.SameSellerOrderInfo;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.rts.DimenRes;
import com.dalveren.spx.rts.DrawableRes2;
import com.dalveren.spx.rts.R2;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.ViewIds;
import com.dalveren.spx.rts.diff.IReturnExternalDiff;
import com.dalveren.spx.rts.ui.activity.ReturnHomeActivity;
import com.dalveren.spx.rts.ui.activity.ReturnMultipleScanActivity;
import com.dalveren.spx.rts.ui.adapter.ReturnSelectMultipleParcelAdapter;
import com.dalveren.spx.rts.utils.ReturnRecipientUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.dalveren.userguide.UserGuide;
import com.dalveren.userguide.bubble.BubbleOffset;
import com.dalveren.userguide.core.GuideBubble;
import com.dalveren.userguide.core.GuideBuilder;
import com.dalveren.userguide.listener.BubbleViewListener;
import com.dalveren.userguide.model.BubbleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

@Route(path = "/rts/ReturnSelectMultipleParcelActivity")
public class ReturnSelectMultipleParcelActivity extends BaseActivity {
    /**
     * Intent key for the ReturnOrderBean; it is put in as a Parcelable/Serializable extra by the
     * launchers and read back with getSerializableExtra in onCreate and onNewIntent.
     */
    public static final String KEY_RETURN_ORDER_BEAN = "key_return_order_bean";
    /**
     * Intent key for the SameSellerOrderInfo whose list supplies every order shown on the page.
     */
    private static final String SAME_SELLER_ORDER_INFO = "same_seller_order_info";
    /**
     * Intent key for the parcelable list of orders that start out checkable.
     */
    private static final String SAME_SELLER_ORDER_LIST = "same_seller_order_list";
    /**
     * Request code passed to the scan screen; onActivityResult ignores any result that does not
     * carry it.
     */
    private static final int REQUEST_CODE_SCAN = 1001;
    /**
     * Key under which the scan screen's result intent carries the scanned return order IDs.
     */
    private static final String KEY_SCANNED_ID_LIST = "key_scanned_id_list";

    /**
     * Every method first passes its arguments to PatchProxy with this redirect; when the returned
     * result reports isSupported, the method body is skipped and any proxied result is returned
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layout_ship_notification)
    public ConstraintLayout mLayoutShipNoti;
    @BindView(R2.id.iv_ship_notification_close)
    public ImageView mIvShipNotificationClose;
    @BindView(R2.id.select_parcel)
    public ConstraintLayout mSelectParcel;
    @BindView(R2.id.ship_notification)
    public ImageView mShipNotification;
    @BindView(R2.id.guide_content)
    public TextView mGuideContent;
    @BindView(R2.id.tv_shiptotal_orders_count)
    public TextView mTvShipTotalOrderCount;
    @BindView(R2.id.tv_shiptotal_paid_fee)
    public TextView mTvShipTotaPayFee;
    @BindView(R2.id.tv_shiptotal_paid_unit)
    public TextView mTvShipTotalUnit;
    @BindView(R2.id.tv_shiptotal_unpaid_hint)
    public TextView mTvShipTotal;
    @BindView(R2.id.tv_as_unpaid_fee)
    public TextView mTvShipLaterTotalFee;
    @BindView(R2.id.cb_select_all)
    public CheckBox mCbSelectAll;
    @BindView(R2.id.cb_select_all_2)
    public CheckBox mCbSelectAll2;
    @BindView(R2.id.tv_total)
    public TextView mTvTotal;
    @BindView(R2.id.tv_total_amount)
    public TextView mTvTotalAmount;
    @BindView(R2.id.tv_total_hint)
    public TextView mTvTotalHint;
    @BindView(R2.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.tv_negative)
    public TextView mTvNegative;
    @BindView(R2.id.tv_positive)
    public PdaTextView mTvPositive;
    @BindView(R2.id.btn_scan)
    public FloatingActionButton mBtnScan;
    @BindView(R2.id.common_title)
    public ScCommonTitle mCommonTitle;
    @BindView(R2.id.guide_line)
    public Guideline mGuideLine;

    /**
     * Created anew by each setupContent call, so listeners registered on an older adapter no
     * longer apply after onNewIntent.
     */
    public MultiChoiceAdapter<SameSellerOrderEntity> adapter;
    /**
     * Never null once onCreate gets past its first check; onNewIntent may replace it, and
     * checkDeliveryOrderSelected may pass it to ReturnRecipientUtils before navigation.
     */
    public ReturnOrderBean returnOrder;
    /**
     * Every order the page lists, checkable or not; onCreate finishes the activity if this ends up
     * empty.
     */
    public final List<SameSellerOrderEntity> orderList = new ArrayList<>();
    /**
     * Return order IDs whose rows are checkable and placed first; onActivityResult only ever adds
     * to it, while onNewIntent clears and refills it.
     */
    public final Set<String> selectedOrderIds = new ArraySet<>();
    /**
     * Stays true after the ship-fee guide has been shown or found already shown, so later calls to
     * updateSelectionUi skip the cache lookup.
     */
    public boolean guideShown;
    /**
     * Reset and recomputed by each updateSelectionUi call; the offline confirm dialog for the
     * positive button uses it to choose its message.
     */
    public boolean hasShipFee = false;
    /**
     * Kept only so onDestroy can dismiss the guide bubble if it is still showing.
     */
    public GuideBubble guideHandle;

    /**
     * Starts the page with all orders from sameSellerOrderInfo; with no order list extra, onCreate
     * makes only the bean's delivery order checkable.
     */
    public static void launchWithInfo(@NonNull Context context,
            @NonNull ReturnOrderBean bean,
            @NonNull SameSellerOrderInfo sameSellerOrderInfo) {
        if (PatchProxy.proxy(new Object[]{context, bean, sameSellerOrderInfo}, null, changeQuickRedirect, true, 18746, new Class[]{Context.class, ReturnOrderBean.class, SameSellerOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnSelectMultipleParcelActivity.class);
        intent.putExtra(KEY_RETURN_ORDER_BEAN, bean);
        intent.putExtra(SAME_SELLER_ORDER_INFO, sameSellerOrderInfo);
        context.startActivity(intent);
    }

    /**
     * Starts the page with all orders from sameSellerOrderInfo, and only those in
     * sameSellerOrderEntities checkable.
     */
    public static void launchWithInfoAndList(@NonNull Context context,
            @NonNull ReturnOrderBean bean,
            @NonNull SameSellerOrderInfo sameSellerOrderInfo,
            @NonNull ArrayList<SameSellerOrderEntity> sameSellerOrderEntities) {
        if (PatchProxy.proxy(new Object[]{context, bean, sameSellerOrderInfo, sameSellerOrderEntities}, null, changeQuickRedirect, true, 18748, new Class[]{Context.class, ReturnOrderBean.class, SameSellerOrderInfo.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnSelectMultipleParcelActivity.class);
        intent.putExtra(KEY_RETURN_ORDER_BEAN, bean);
        intent.putExtra(SAME_SELLER_ORDER_INFO, sameSellerOrderInfo);
        intent.putParcelableArrayListExtra(SAME_SELLER_ORDER_LIST, sameSellerOrderEntities);
        context.startActivity(intent);
    }


    /**
     * Starts the page where the given list is both the shown orders and the checkable ones; with
     * clearTop, an existing instance on the task is reused and receives the intent through
     * onNewIntent.
     */
    public static void launchWithListClearTop(@NonNull Context context,
            @NonNull ReturnOrderBean bean,
            @NonNull ArrayList<SameSellerOrderEntity> sameSellerOrderEntities,
            boolean clearTop) {
        if (PatchProxy.proxy(new Object[]{context, bean, sameSellerOrderEntities, Byte.valueOf(clearTop ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18747, new Class[]{Context.class, ReturnOrderBean.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, ReturnSelectMultipleParcelActivity.class);
        intent.putExtra(KEY_RETURN_ORDER_BEAN, bean);
        intent.putParcelableArrayListExtra(SAME_SELLER_ORDER_LIST, sameSellerOrderEntities);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @SuppressLint("RestrictedApi")
    public final void updateScanButtonVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: 3 rows with 3 checkable hides the scan button, while 2 of 3 checkable shows it
        // so the user can scan in the rest.
        boolean isAllSelected = adapter.getCheckableCount() == adapter.getData().size();
        mBtnScan.setVisibility(isAllSelected ? View.GONE : View.VISIBLE);
    }

    // Orders in selectedOrderIds come first; the rest follow under a header and cannot be checked
    public final List<CheckedItem<SameSellerOrderEntity>> buildCheckedItems(Set<String> checkedOrderIds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{checkedOrderIds}, this, changeQuickRedirect, false, 18761, new Class[]{Set.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Empty orderList yields an empty list, and the header and divider flags are left
        // untouched.
        List<CheckedItem<SameSellerOrderEntity>> checkedFirst = new ArrayList<>();
        if (orderList.isEmpty()) {
            return checkedFirst;
        }

        List<CheckedItem<SameSellerOrderEntity>> uncheckedItems = new ArrayList<>();

        for (SameSellerOrderEntity orderEntity : orderList) {
            // Flags are set on the shared entity objects, so they are reset here before each
            // rebuild; otherwise a header from an earlier build would remain on a row that is no
            // longer first among the non-checkable ones.
            orderEntity.setShowHeader(false);
            orderEntity.setShowDivider(true);

            // Membership in selectedOrderIds decides whether a row is checkable; checkedOrderIds
            // only decides its starting check state, so an ID that is checked but not selected
            // stays unchecked and uncheckable.
            if (selectedOrderIds.contains(orderEntity.getReturnOrderId())) {
                checkedFirst.add(new CheckedItem<>(orderEntity, checkedOrderIds.contains(orderEntity.getReturnOrderId())));
                continue;
            }

            uncheckedItems.add(new CheckedItem<>(orderEntity, false, false));
        }
        // In merge mode the last checkable row loses its divider. Example: orders A, B, C with
        // selected {A, C} and checked {A} give A checked, then C unchecked without divider, then B
        // with the header.
        if (!checkedFirst.isEmpty() && AccountManager.getInstance().isLocalFunctionMerge()) {
            SameSellerOrderEntity lasted = checkedFirst.get(checkedFirst.size() - 1).getModel();
            lasted.setShowDivider(false);
        }
        if (!uncheckedItems.isEmpty()) {
            SameSellerOrderEntity firstSpOrder = uncheckedItems.get(0).getModel();
            // Only the first non-checkable row shows the header, which marks where the
            // non-checkable group starts.
            firstSpOrder.setShowHeader(true);
            checkedFirst.addAll(uncheckedItems);
        }
        return checkedFirst;
    }

    @NonNull
    public final ArrayList<SameSellerOrderEntity> collectCheckedOrders() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18757, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<SameSellerOrderEntity> result = new ArrayList<>();
        // Non-checkable rows are left out entirely; each checkable row is returned with update
        // status 2 if checked and 1 if not, so the next screen gets every checkable order plus its
        // choice.
        for (CheckedItem<SameSellerOrderEntity> item : adapter.getData()) {
            if (!item.isCheckable()) {
                continue;
            }
            SameSellerOrderEntity order = item.getModel();
            order.setUpdateStatus(item.isCurrentChecked() ? 2 : 1);
            result.add(order);
        }
        return result;
    }

    public final void setupContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18751, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs from onCreate and again from onNewIntent, rebuilding the adapter and re-registering
        // every listener on the current state.
        mTvPositive.setText(StringResources.status_returned);

        // The adapter starts with exactly the selected orders checked, because the same set is
        // passed for both the checkable test and the checked test.
        adapter = new ReturnSelectMultipleParcelAdapter(buildCheckedItems(selectedOrderIds));
        mRecyclerView.setAdapter(adapter);

        mCbSelectAll.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18769, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (mCbSelectAll.isChecked()) {
                // The false argument is passed straight to the adapter; the checkbox state read
                // here has already flipped by the time onClick runs.
                adapter.checkAll(false);
            } else {
                adapter.uncheckAll(false);
            }
        });

        adapter.setOnMultiCheckedChangeListener((model, position, isChecked, checkedCount, total) -> {
            if (PatchProxy.proxy(new Object[]{model, Integer.valueOf(position), Byte.valueOf(isChecked ? (byte) 1 : (byte) 0), Integer.valueOf(checkedCount), Integer.valueOf(total)}, this, changeQuickRedirect, false, 18768, new Class[]{SameSellerOrderEntity.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The total passed here is the checkable count, not the row count, so select-all
            // reflects only checkable rows.
            updateSelectionUi(adapter.getCheckableCount(), checkedCount);
        });

        // Both UI updates run once here because the listener only fires on later check changes.
        updateScanButtonVisibility();
        updateSelectionUi(adapter.getCheckableCount(), adapter.getCheckedCount());

        // The title's back arrow and the system back key both lead to the same confirmation
        // dialog.
        mCommonTitle.setOnBackClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18767, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            showLeaveConfirmDialog();
        });
    }

    public final void showLeaveConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancel is given no action of its own; only confirming leaves the page.
        FluentDialog dialog = new FluentDialog(this, RtsLayouts.dialog_notify_normal_new);
        dialog.setText(ViewIds.tv_title, StringResources.title_notification);
        dialog.setText(ViewIds.tv_message, StringResources.hint_select_multiple_leave_confirm);
        dialog.setText(ViewIds.tv_cancel, StringResources.cancel);
        dialog.setText(ViewIds.tv_confirm, StringResources.leave);
        dialog.setViewVisibility(ViewIds.divider_button, View.VISIBLE);
        dialog.setOnClickListener(ViewIds.tv_cancel, null);
        dialog.setOnClickListener(ViewIds.tv_confirm, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18762, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Destination depends on mode: merge mode routes to the merge pickup home screen, a
            // return order from the delivery function goes to the express list, and anything else
            // goes to the return home screen.
            if (AccountManager.getInstance().isLocalFunctionMerge()) {
                Router2.navigateWithContext("/merge/MergePickupReturnHomeActivity", this);
            } else if (returnOrder != null && returnOrder.isFromDeliveryFunction()) {
                ReturnRecipientUtils.navigateToExpressList(this, 0);
            } else {
                ReturnHomeActivity.start(view.getContext());
            }
        });
        dialog.show();
    }

    public final void checkDeliveryOrderSelected() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no row is checked; the action buttons are disabled in that case
        // anyway.
        List<SameSellerOrderEntity> selectedList = adapter.getCheckedData();
        if (selectedList.isEmpty()) {
            return;
        }
        boolean selectedCurrent = false;
        for (SameSellerOrderEntity entity : selectedList) {
            // The search stops at the first checked row whose return order ID equals the bean's
            // delivery order ID.
            if (Objects.equals(returnOrder.getDeliveryOrderId(), entity.getReturnOrderId())) {
                selectedCurrent = true;
                break;
            }
        }
        if (!selectedCurrent) {
            // When that order is not checked, the bean is passed to ReturnRecipientUtils with the
            // first checked row; this runs before navigation reads returnOrder, so any change it
            // makes is what the next screen receives.
            ReturnRecipientUtils.applySameSellerEntity(returnOrder, selectedList.get(0));
        }
    }

    public final void updateSelectionUi(int total, int selected) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(total), Integer.valueOf(selected)}, this, changeQuickRedirect, false, 18752, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so a fee seen in an earlier selection does not linger after those rows are
        // unchecked.
        hasShipFee = false;

        AccountManager accountManager = AccountManager.getInstance();
        // Legacy layout, used only when neither external sellers are supported nor merge mode is
        // on: a select-all box and a count line with the fee views hidden.
        if (!CDiffManager.getInstance().getDiff(IReturnExternalDiff.class).isSupportExternalSeller() && !accountManager.isLocalFunctionMerge()) {
            // The total > 0 test stops select-all from showing as checked when no row is
            // checkable, where 0 == 0 would hold.
            mCbSelectAll.setChecked(selected == total && total > 0);
            int spCount = 0, cbCount = 0;
            List<SameSellerOrderEntity> checkedData = adapter.getCheckedData();
            for (SameSellerOrderEntity entity : checkedData) {
                // Checked rows of order type 5 are counted apart from all others; for example,
                // three checked rows with one of type 5 fill the format with 2 and 1.
                if (entity.getReturnOrderType() == 5) {
                    cbCount++;
                } else {
                    spCount++;
                }
            }

            mTvTotal.setText(getString(StringResources.format_total_order_and_to, spCount, cbCount));
            mTvTotalAmount.setVisibility(View.GONE);
            mTvTotalHint.setVisibility(View.GONE);
        } else {
            // Merge mode changes the title, and when external sellers are not supported it also
            // hides the paid-fee views and shrinks the select panel to the new header height.
            if (accountManager.isLocalFunctionMerge()) {
                mCommonTitle.setCenterTitle(StringResources.confirm_return);
                if (!CDiffManager.getInstance().getDiff(IReturnExternalDiff.class).isSupportExternalSeller()) {
                    mTvShipTotal.setVisibility(View.GONE);
                    mTvShipTotaPayFee.setVisibility(View.GONE);
                    mTvShipTotalUnit.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = mSelectParcel.getLayoutParams();
                    layoutParams.height = getResources().getDimensionPixelSize(DimenRes.header_height_new);
                    mSelectParcel.setLayoutParams(layoutParams);
                }
            }

            mCbSelectAll.setVisibility(View.GONE);
            mTvTotal.setVisibility(View.GONE);
            mTvTotalAmount.setVisibility(View.GONE);
            mTvTotalHint.setVisibility(View.GONE);
            // The guideline start is moved to the same header height so the list begins below the
            // alternative select panel.
            mGuideLine.setGuidelineBegin(getResources().getDimensionPixelSize(DimenRes.header_height_new));
            mSelectParcel.setVisibility(View.VISIBLE);

            mCbSelectAll2.setChecked(selected == total && total > 0);
            mTvShipTotalOrderCount.setText(getString(StringResources.format_total_order, selected));
            // Re-registered on every call; each call replaces the previous listener with one that
            // acts the same.
            mCbSelectAll2.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, ReturnSelectMultipleParcelActivity.this, changeQuickRedirect, false, 18766, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mCbSelectAll2.isChecked()) {
                    adapter.checkAll(false);
                } else {
                    adapter.uncheckAll(false);
                }
            });

            double shipPrice = 0.0;
            double unpaidFee = 0.0d;
            List<SameSellerOrderEntity> checkedData = adapter.getCheckedData();
            for (SameSellerOrderEntity entity : checkedData) {
                // Only checked rows that support a ship fee count; SP orders among them add zero
                // yet still set hasShipFee. Example: a non-SP row with ship fee 3.5 and later-pay
                // fee 2 plus an SP row gives shipPrice 3.5 and unpaidFee 2.
                if (entity.supportShipFee()) {
                    unpaidFee += entity.isSpOrder() ? 0.0d : entity.getTotalLaterPayFee();
                    shipPrice += entity.isSpOrder() ? 0.0d : entity.getDeliveryPayShipFee();
                    hasShipFee = true;
                }
            }
            mTvShipTotaPayFee.setText(FormatUtils.formatDecimalAmount(shipPrice, false));
            mTvShipTotalUnit.setText(FormatUtils.getCurrencyCode());

            // A positive later-pay total is shown struck through, with an info icon whose tap
            // shows a toast; at zero both are hidden.
            if (unpaidFee > 0) {
                String fee = FormatUtils.formatAmountTrimmed(unpaidFee);
                mTvShipLaterTotalFee.setText(fee);
                mTvShipLaterTotalFee.setVisibility(View.VISIBLE);
                mTvShipLaterTotalFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                mShipNotification.setVisibility(View.VISIBLE);
                mShipNotification.setOnClickListener(v -> {
                    if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 18765, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ToastUtils.showShortToast(StringResources.ship_notification);
                });
            } else {
                mTvShipLaterTotalFee.setVisibility(View.GONE);
                mShipNotification.setVisibility(View.GONE);
            }

            // The guide bubble is shown at most once: the in-memory flag covers this page, the
            // cached app setting covers later launches.
            if (guideShown || CacheAccess.AppSettings.isReturnShipGuideFlagsShown()) {
                guideShown = true;
            } else {
                // The bubble only appears once a nonzero ship price is on screen, so the anchor
                // text has something to point at.
                if (shipPrice > 0) {
                    GuideBuilder builder = UserGuide.with(this);
                    builder.setKey("KEY_RETURN_SHIP_GUIDE_FLAGS_SHOWN");
                    BubbleConfig config = BubbleConfig.create();
                    config.setLayout(RtsLayouts.layout_simple_bubble, ViewIds.popup_bubble);
                    config.setCloseId(ViewIds.iv_close);
                    config.setViewListener(new BubbleViewListener() {
                        @Override
                        public void onViewCreated(View view, GuideBubble bubble) {
                            TextView hint = view.findViewById(ViewIds.tv_msg);
                            hint.setText(getString(StringResources.select_parcels_return_ship_hint));
                            ImageView ivClose = view.findViewById(ViewIds.iv_close);
                            ivClose.setImageResource(DrawableRes2.ic_guide_close_24);
                        }
                    });
                    config.setAnchor(mTvShipTotal, new BubbleOffset(0, 1), 0, 8);
                    builder.addBubble(config);
                    guideHandle = builder.show();
                    guideShown = true;
                    // Marked in the cache right after showing, so it will not show again even if
                    // the user never closes it.
                    CacheAccess.AppSettings.markReturnShipGuideFlagsShown();
                }
            }
        }

        // Both actions need at least one checked row.
        mTvPositive.setEnabled(selected > 0);
        mTvNegative.setEnabled(selected > 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 18760, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes, missing data and an empty ID list all leave the
        // page unchanged.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK && data != null) {
            ArrayList<String> scannedIds = data.getStringArrayListExtra(KEY_SCANNED_ID_LIST);
            if (scannedIds == null || scannedIds.isEmpty()) return;

            // Scanned IDs become checkable; IDs not in orderList change nothing when the list is
            // rebuilt.
            selectedOrderIds.addAll(scannedIds);

            Set<String> checkedIds = new ArraySet<>();
            // The current checks are gathered first because buildCheckedItems rebuilds every row
            // from scratch. Example: A checked and B not, scanning C gives checked {A, C}, with B
            // staying unchecked.
            for (CheckedItem<SameSellerOrderEntity> item : adapter.getData()) {
                if (item.isCheckable() && item.isCurrentChecked()) {
                    checkedIds.add(item.getModel().getReturnOrderId());
                }
            }
            checkedIds.addAll(scannedIds);

            // The scan button is updated after the rebuild, since newly checkable rows may now
            // cover every row.
            adapter.replaceData(buildCheckedItems(checkedIds));
            updateSelectionUi(adapter.getCheckableCount(), adapter.getCheckedCount());
            updateScanButtonVisibility();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLeaveConfirmDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18749, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creation is bracketed by createBegin and createEnd, and each early return calls
        // createEnd itself so no begin is left without an end.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(RtsLayouts.activity_return_select_multiple_parcel);
        ButterKnife.bind(this);

        // Without a return order the page cannot navigate anywhere, so it closes at once.
        returnOrder = (ReturnOrderBean) getIntent().getSerializableExtra(KEY_RETURN_ORDER_BEAN);
        if (returnOrder == null) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        SameSellerOrderInfo sameSellerOrderInfo = (SameSellerOrderInfo) getIntent().getSerializableExtra(SAME_SELLER_ORDER_INFO);
        List<SameSellerOrderEntity> sameSellerOrderEntityList = getIntent().getParcelableArrayListExtra(SAME_SELLER_ORDER_LIST);
        // Info plus list: info gives the shown orders, list gives the checkable ones. Info alone:
        // only the bean's delivery order is checkable. List alone: the list is both. Neither
        // leaves orderList empty, and the page finishes.
        if (sameSellerOrderInfo != null && sameSellerOrderEntityList != null) {
            if (sameSellerOrderInfo.getList() != null) {
                orderList.addAll(sameSellerOrderInfo.getList());
            }
            for (SameSellerOrderEntity entity : sameSellerOrderEntityList) {
                selectedOrderIds.add(entity.getReturnOrderId());
            }
        } else if (sameSellerOrderInfo != null) {
            selectedOrderIds.add(returnOrder.getDeliveryOrderId());
            if (sameSellerOrderInfo.getList() != null) {
                orderList.addAll(sameSellerOrderInfo.getList());
            }
        } else if (sameSellerOrderEntityList != null) {
            for (SameSellerOrderEntity entity : sameSellerOrderEntityList) {
                selectedOrderIds.add(entity.getReturnOrderId());
            }
            orderList.addAll(sameSellerOrderEntityList);
        }

        // An info object with a null or empty list also ends up here and closes the page.
        if (orderList.isEmpty()) {
            finish();
            ActivityLifecycleManager.createEnd(this);
            return;
        }

        setupContent();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bubble is dismissed before the activity is destroyed so it does not stay on screen.
        if (guideHandle != null) {
            guideHandle.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 18750, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // Only an intent carrying both a bean and an order list, as launchWithListClearTop sends,
        // replaces the page contents; any other new intent is logged and ignored.
        if (intent == null) return;
        ReturnOrderBean returnOrderBean = (ReturnOrderBean) intent.getSerializableExtra(KEY_RETURN_ORDER_BEAN);
        final List<SameSellerOrderEntity> sameSellerOrderEntityList = intent.getParcelableArrayListExtra(SAME_SELLER_ORDER_LIST);
        LegacyLogUtils.logWarn("onNewIntent returnOrder=" + returnOrderBean + ", orderList=" + sameSellerOrderEntityList);
        if (returnOrderBean == null || sameSellerOrderEntityList == null) return;
        // Old state is dropped entirely, so checks and scanned additions made before are lost and
        // the new list becomes both the shown and checkable orders.
        selectedOrderIds.clear();
        orderList.clear();
        this.returnOrder = returnOrderBean;
        for (SameSellerOrderEntity entity : sameSellerOrderEntityList) {
            selectedOrderIds.add(entity.getReturnOrderId());
        }
        orderList.addAll(sameSellerOrderEntityList);
        setupContent();
    }

    @OnClick({R2.id.tv_positive, R2.id.tv_negative, R2.id.btn_scan})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18755, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // Positive leads to recipient selection, negative to the on-hold reason screen; both first
        // run checkDeliveryOrderSelected and then pass the orders from collectCheckedOrders.
        if (id == ViewIds.tv_positive) {
            // When the offline mode toggle is on and there is no network, the user confirms in a
            // dialog first; the close icon gets no action of its own, and only the confirm button
            // proceeds.
            if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isConnected(this)) {
                FluentDialog dialog = new FluentDialog(ReturnSelectMultipleParcelActivity.this, RtsLayouts.dialog_confirm_delivery_offline, -1);
                dialog.setText(ViewIds.tv_title, StringResources.return_title_return_offline);
                // Uses hasShipFee as left by the last updateSelectionUi; in the legacy layout it
                // stays false, so the plain message is shown.
                dialog.setText(ViewIds.tv_msg2, hasShipFee
                        ? StringResources.return_msg_confirm_cod_return_offline
                        : StringResources.return_msg_confirm_return_offline);
                dialog.setOnClickListener(ViewIds.iv_close, null);
                dialog.setOnClickListener(ViewIds.btn_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18764, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    checkDeliveryOrderSelected();
                    ReturnSelectRecipientNewTypeActivity.startWithSameSellerOrders(ReturnSelectMultipleParcelActivity.this, returnOrder.getDeliveryOrderId(),
                            returnOrder, collectCheckedOrders());
                });
                dialog.show();
                return;
            }
            checkDeliveryOrderSelected();
            ReturnSelectRecipientNewTypeActivity.startWithSameSellerOrders(ReturnSelectMultipleParcelActivity.this, returnOrder.getDeliveryOrderId(),
                    returnOrder, collectCheckedOrders());
        } else if (id == ViewIds.tv_negative) {
            if (FeatureToggles.isReturnOfflineModeEnabled() && !NetworkUtils2.isConnected(this)) {
                FluentDialog dialog = new FluentDialog(ReturnSelectMultipleParcelActivity.this, RtsLayouts.dialog_confirm_delivery_offline, -1);
                dialog.setText(ViewIds.tv_title, StringResources.on_hold_title_for_offline);
                dialog.setText(ViewIds.tv_msg2, StringResources.on_hold_msg_confirm_for_offline);
                dialog.setOnClickListener(ViewIds.iv_close, null);
                dialog.setOnClickListener(ViewIds.btn_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18763, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    checkDeliveryOrderSelected();
                    ReturnSelectOnHoldReasonActivity.start(ReturnSelectMultipleParcelActivity.this, returnOrder,
                            collectCheckedOrders());
                });
                dialog.show();
                return;
            }

            checkDeliveryOrderSelected();
            ReturnSelectOnHoldReasonActivity.start(ReturnSelectMultipleParcelActivity.this, returnOrder,
                    collectCheckedOrders());
        } else if (id == ViewIds.btn_scan) {
            // In merge mode the scan button just closes this page instead of opening the scanner.
            if (AccountManager.getInstance().isLocalFunctionMerge()) {
                finish();
                return;
            }
            List<CheckedItem<SameSellerOrderEntity>> data = adapter.getData();

            ArrayList<SameSellerOrderEntity> checkedIds = new ArrayList<>();
            ArrayList<SameSellerOrderEntity> uncheckedIds = new ArrayList<>();

            // The list passed to the scan screen holds the rows that are not checkable, that is,
            // the orders not yet selected.
            for (CheckedItem<SameSellerOrderEntity> item : data) {
                if (item.isCheckable()) {
                    uncheckedIds.add(item.getModel());
                } else {
                    checkedIds.add(item.getModel());
                }
            }
            // Started for a result; the scanned IDs come back to onActivityResult under
            // REQUEST_CODE_SCAN.
            ReturnMultipleScanActivity.startReturnMultipleScan(this, REQUEST_CODE_SCAN, checkedIds);
        }
    }


    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restart, resume and start each bracket the super call with ActivityLifecycleManager
        // begin and end calls, as onCreate does.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18772, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
