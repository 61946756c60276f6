/*
 * Lets the user choose which of several orders that share one delivery address to deliver or put
 * on hold together. Orders come in through onCreate or onNewIntent. They are stored in
 * originalItems, and the ones counted as scanned are stored in selectedIds. buildDisplayList then
 * orders them into displayItems: scanned orders with video first, scanned orders without video
 * next, and unscanned orders last under a header. setupViews binds the adapter and reruns
 * refreshSelectionState on every check change; that method recomputes totals, button states and
 * OTP locks. The scan and video screens report back through onActivityResult, and the QR payment
 * flow reports back through paymentHelper's listener callbacks.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.NetworkUtils2;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.QrCodeBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.pay.PaymentOptionBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.bean.video.VideoCompressBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.activity.RecordVideoActivity;
import com.dalveren.spx.base.ui.activity.VideoPlayerActivity;
import com.dalveren.spx.base.ui.adapter.pay.PaymentOptionAdapter;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.PaymentStatusUtil;
import com.dalveren.spx.base.utils.RecordVideoUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.popup.CustomPopWindow;
import com.dalveren.spx.delivery.bean.order.SameAddressOrderInfo;
import com.dalveren.spx.delivery.contract.ExtraVideoCallback;
import com.dalveren.spx.delivery.contract.OrderSelectionView;
import com.dalveren.spx.delivery.contract.presenter.SingleVideoPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;
import com.dalveren.spx.delivery.ColorIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.AnimRes;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.helper.PaymentQrCodeRequester;
import com.dalveren.spx.delivery.helper.QrCodeDispatcher;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.ui.activity.CodPaymentActivity;
import com.dalveren.spx.delivery.ui.activity.ExpressListActivity;
import com.dalveren.spx.delivery.ui.activity.NewMultipleScanActivity;
import com.dalveren.spx.delivery.ui.adapter.SelectMultipleParcelAdapter;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.SameAddressOrderCache;
import com.dalveren.spx.delivery.widget.CustomContactView;
import com.dalveren.spx.delivery.widget.PaymentSelectDialog;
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
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements QrCodeListener so paymentHelper can hand QR results to this screen. Implements
 * ExtraVideoCallback so video info for an order can arrive through onExtraVideoInfo and be merged
 * into videoInfoMap.
 */
public class SelectMultipleParcelActivity extends BaseActivity implements PaymentQrCodeRequester.QrCodeListener, ExtraVideoCallback {
    /**
     * Read by the PatchProxy.proxy guard at the top of most methods. When the proxy reports
     * isSupported, the method returns at once, returning the proxy's result if it has a return
     * value, and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Floating scan button. updateScanButtonVisibility hides it once every order in the list is
     * checkable.
     */
    @BindView(ViewIds.btn_scan)
    public FloatingActionButton mBtnScan;
    /**
     * Confirm button. refreshSelectionState enables it only while at least one item is checked and
     * orderBean is set. setPositiveLoading also toggles its spinner and enabled state during a QR
     * request.
     */
    @BindView(ViewIds.tv_positive)
    public PdaTextView mTvPositive;
    /**
     * Select-all checkbox. refreshSelectionState checks it only when checkedCount equals the
     * checkable total and that total is above zero, so an empty list never shows as all selected.
     */
    @BindView(ViewIds.cb_select_all_ship)
    public CheckBox mCbSelectAll2;

    /**
     * On-hold button. It is enabled under the same rules as the confirm button, and is also
     * disabled while any checked order already has its collection recorded.
     */
    @BindView(ViewIds.tv_negative)
    public TextView mTvNegative;
    /**
     * OTP hint. setupViews shows it when any order in the adapter is high-value.
     */
    @BindView(ViewIds.tv_high_value_hint)
    public TextView mHighValueHint;
    @BindView(ViewIds.ll_btn)
    public LinearLayout mLlBtn;
    /**
     * Shows the number of checked orders.
     */
    @BindView(ViewIds.tv_total_order_count)
    public TextView mTvShipTotalOrderCount;
    /**
     * Shows the summed unpaid amount of the checked orders.
     */
    @BindView(ViewIds.tv_total_ship_fee_pay)
    public TextView mTvShipTotalAmount;
    @BindView(ViewIds.iv_close)
    public ImageView mIvShipNotiClose;
    @BindView(ViewIds.layout_ship_notification)
    public ConstraintLayout mLayoutShipNoti;
    @BindView(ViewIds.tv_total_ship_fee_pay_unit)
    public TextView mTvShipTotalUnit;
    @BindView(ViewIds.tv_total_ship)
    public TextView mTvShipTotal;
    @BindView(ViewIds.layout_select_parcel)
    public ConstraintLayout mSelectParcel;
    @BindView(ViewIds.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(ViewIds.common_title)
    public ScCommonTitle mCommonTitle;
    /**
     * Header guideline. It moves between the normal header height and the taller height used when
     * the OTP hint is shown.
     */
    @BindView(ViewIds.guideline)
    public Guideline mGuideLine;

    /**
     * Created in setupViews and stays null until then. getSelectedOrderItems and checkOtpOrders
     * test for null; the other methods assume setupViews has already run.
     */
    public MultiChoiceAdapter<SameAddressOrderEntity> adapter;
    /**
     * Delivery order IDs counted as scanned. Only items whose ID is in this set become checkable
     * in buildDisplayList. As a set, it collapses an ID that is scanned twice.
     */
    public final Set<String> selectedIds = new ArraySet<>();
    /**
     * Video info keyed by tracking number, which is compared against each entity's delivery order
     * ID. A ConcurrentHashMap accepts no null keys or values.
     */
    public final Map<String, ExtraVideoInfoBean> videoInfoMap = new ConcurrentHashMap<>();
    /**
     * Every order for this address, in arrival order. buildDisplayList reads this list each time
     * it rebuilds and never reorders it.
     */
    public final List<CheckedItem<SameAddressOrderEntity>> originalItems = new ArrayList<>();
    /**
     * buildDisplayList clears and refills this same list object. The assignments from its return
     * value therefore keep pointing at one list, and the adapter's data is replaced with it.
     */
    public List<CheckedItem<SameAddressOrderEntity>> displayItems = new ArrayList<>();
    public PaymentQrCodeRequester paymentHelper = new PaymentQrCodeRequester();

    /**
     * Reset and recomputed on each refreshSelectionState. It selects the COD variant of the
     * offline delivery confirmation message.
     */
    public boolean hasCodOrder = false;
    public SameAddressOrderInfo sameAddressInfo;
    /**
     * Filled by proceedToRecipient with the checked order IDs. The retry button in the QR error
     * dialog reuses it.
     */
    public ArrayList<String> checkedOrderIds;
    public DeliveryOrderBean orderBean;
    public FluentDialog offlineConfirmDialog;
    public FluentDialog paymentDialog;
    public FluentDialog contactDialog;
    /**
     * Unpaid COD sum of the checked orders, set by refreshSelectionState.
     */
    public double codTotal;
    /**
     * Unpaid ASF sum, set only in the external-seller branch of refreshSelectionState. In the
     * other branch it keeps its previous value, which starts at 0.
     */
    public double asfTotal;
    /**
     * Set on the first refreshSelectionState pass whether or not the guide bubble was shown, so
     * the bubble can only appear on that first pass.
     */
    public boolean guideShown;
    public GuideBubble userGuide;
    /**
     * Index into displayItems of the item whose video record or playback was last launched; -1
     * means none. handleVideoResult checks its range before using it.
     */
    public int editPosition = -1;
    /**
     * Retry button from the QR error dialog. setPositiveLoading toggles it together with
     * mTvPositive.
     */
    public PdaTextView pendingButton = null;
    /**
     * Attached to this activity in onCreate. preloadVideos asks it for the current order's video.
     */
    public final OrderSelectionView videoPresenter = new SingleVideoPresenter();

    /**
     * Passes one order plus its same-address info. onCreate then counts only that order's tracking
     * number as scanned and starts a video preload for it.
     */
    public static void launch(Context context, DeliveryOrderBean bean, SameAddressOrderInfo info) {
        if (PatchProxy.proxy(new Object[]{context, bean, info}, null, changeQuickRedirect, true, 6339, new Class[]{Context.class, DeliveryOrderBean.class, SameAddressOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SelectMultipleParcelActivity.class);
        intent.putExtra("order_item_bean", bean);
        intent.putExtra("same_address_order_info", info);
        context.startActivity(intent);
    }

    /**
     * Every entity in orders is counted as scanned when it arrives. onCreate reads only the orders
     * list; the pending list is read only by onNewIntent, which adds those orders as unscanned.
     */
    public static void launchWithOrders(Context context, DeliveryOrderBean bean, ArrayList<SameAddressOrderEntity> orders, ArrayList<SameAddressOrderEntity> pendingOrders, boolean skipCurrentPage) {
        if (PatchProxy.proxy(new Object[]{context, bean, orders, pendingOrders, skipCurrentPage ? (byte) 1 : 0}, null, changeQuickRedirect, true, 6340, new Class[]{Context.class, DeliveryOrderBean.class, ArrayList.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, SelectMultipleParcelActivity.class);
        intent.putExtra("order_item_bean", bean);
        intent.putParcelableArrayListExtra("same_address_order_list", orders);
        intent.putParcelableArrayListExtra("pending_same_address_order_info", pendingOrders);
        if (skipCurrentPage) {
            // Activities above an existing instance of this screen are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Enforces the OTP rule on the given items: a high-value order cannot be checked together with
     * other orders. Each locked item is unchecked and marked unable to check. The first checked
     * order decides which side stays open.
     */
    public final void checkOtpOrders(List<CheckedItem<SameAddressOrderEntity>> scanItem) {
        if (PatchProxy.proxy(new Object[]{scanItem}, this, changeQuickRedirect, false, 6372, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no high-value item in the list, every item is unlocked.
        if (StringCheckUtil.isCollectionEmpty(scanItem) || !hasHighValueItem(scanItem)) {
            for (CheckedItem<SameAddressOrderEntity> item : scanItem) {
                item.getModel().setUnableToCheck(false);
            }
            Logger2.debug("SelectMultipleParcelActivity", "scanItem not have otp order");
        } else {
            // Nothing is checked yet, so nothing is locked. The user may start with any order.
            if (adapter != null && StringCheckUtil.isCollectionEmpty(adapter.getCheckedItemList())) {
                for (CheckedItem<SameAddressOrderEntity> reset : scanItem) {
                    reset.getModel().setUnableToCheck(false);
                }
                return;
            }
            // The first entry of the adapter's checked list is the anchor. It falls back to the
            // first item's model only when the adapter has not been built yet.
            SameAddressOrderEntity firstSelectedOrder = adapter != null ? adapter.getCheckedItemList().get(0) : scanItem.get(0).getModel();
            boolean isFirstSelectedOrderNeedOtp = isHighValue(firstSelectedOrder);
            // Example: the anchor A is high-value and the list is A and B. B is unchecked and
            // locked, so only A stays checkable.
            if (isFirstSelectedOrderNeedOtp) {
                // Falls back to a non-null string so equals is never called on null.
                String selectedOrderId = firstSelectedOrder.getDeliveryOrderId() != null ? firstSelectedOrder.getDeliveryOrderId() : "";
                for (CheckedItem<SameAddressOrderEntity> item : scanItem) {
                    if (item.getModel() == null || !selectedOrderId.equals(item.getModel().getDeliveryOrderId())) {
                        item.changeCurrentChecked(false);
                        item.getModel().setUnableToCheck(true);
                    }
                }
                Logger2.debug("SelectMultipleParcelActivity", "isFirstSelectedOrderNeedOtp=true" + scanItem);
            } else {
                // Example: the anchor is a normal order N and the list is N and H, where H is
                // high-value. H is unchecked and locked, so only normal orders can join N.
                for (CheckedItem<SameAddressOrderEntity> item : scanItem) {
                    if (item.getModel() != null && item.getModel().isShowHighValue()) {
                        item.changeCurrentChecked(false);
                        item.getModel().setUnableToCheck(true);
                    }
                }
                Logger2.debug("SelectMultipleParcelActivity", "isFirstSelectedOrderNeedOtp=false" + scanItem);
            }
        }
    }

    /**
     * Recomputes everything that depends on the current selection. totalCount is the adapter's
     * checkable count and checkedCount is the number checked. It runs on every check change, after
     * a scan result, and once in setupViews.
     */
    public final void refreshSelectionState(int totalCount, int checkedCount) {
        if (PatchProxy.proxy(new Object[]{totalCount, checkedCount}, this, changeQuickRedirect, false, 6349, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // orderBean can be null after onNewIntent supplies only pending orders. In that case
        // neither action button can be enabled.
        mTvPositive.setEnabled(checkedCount > 0 && orderBean != null);
        // Cleared first because each loop below sets it again only while it finds a matching
        // checked order.
        hasCodOrder = false;
        // OTP locks are reapplied to the scanned items on every selection change, because the
        // anchor order may have changed.
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isOtpCheckEnabled()) {
            List<CheckedItem<SameAddressOrderEntity>> scanItem = getSelectedOrderItems();
            checkOtpOrders(scanItem);
        }
        // The external-seller branch sums COD and ASF of fee-bearing orders. The other branch sums
        // COD only, across COD-method orders.
        if (CDiffManager.getInstance().get(SellerPolicy.class).supportExternalSeller()) {
            mCbSelectAll2.setChecked(checkedCount == totalCount && totalCount > 0);
            boolean hasUnpaidCodAsf = false;
            double codTotalAmount = 0;
            double asfTotalAmount = 0;

            // Only checked orders are summed. Each fee-bearing one also marks hasCodOrder.
            for (SameAddressOrderEntity entity : adapter.getCheckedItemList()) {
                if (entity.supportShippingFee(this)) {
                    codTotalAmount += entity.getUnpaidCodAmount();
                    asfTotalAmount += entity.getUnpaidAsfAmount();
                    hasCodOrder = true;
                    // One checked fee-bearing order with COD or ASF already collected is enough to
                    // disable the on-hold button below.
                    if (entity.isCodCollected() || entity.isAsfCollected()) {
                        hasUnpaidCodAsf = true;
                    }
                }
            }
            // Example: checked orders with COD 100 and ASF 5, and with COD 50 and ASF 0, give
            // codTotal 150, asfTotal 5 and a displayed total of 155.
            double totalAmount = codTotalAmount + asfTotalAmount;
            mTvNegative.setEnabled(checkedCount > 0 && !hasUnpaidCodAsf && orderBean != null);
            // The guideline uses the taller OTP-hint height while any order is high-value, and the
            // normal header height otherwise.
            mGuideLine.setGuidelineBegin(getResources().getDimensionPixelSize(hasHighValueSelected() ? DimenRes.header_height_add_otp_hint : DimenRes.header_height_new));
            mTvShipTotalAmount.setText(FormatUtils.formatDecimalAmount(totalAmount, false));
            mTvShipTotalUnit.setText(FormatUtils.getCurrencyCode());
            // Stored so the payment dialogs and the no-permission payment screen can reuse the
            // split amounts.
            codTotal = codTotalAmount;
            asfTotal = asfTotalAmount;
            mTvShipTotalOrderCount.setText(getString(DeliveryStringIds.format_total_order, checkedCount));
            // The bubble needs an amount to point at. It appears at most once per install, through
            // the persisted flag, and at most once per activity, through guideShown.
            if (!guideShown && totalAmount > 0 && !CacheAccess.AppSettings.isShipGuideFlagsShown()) {
                GuideBuilder builder = UserGuide.with(this);
                builder.setLabel("KEY_SHIP_GUIDE_FLAGS_SHOWN");
                BubbleConfig bubbleConfig = BubbleConfig.newInstance();
                bubbleConfig.setLayoutRes(LayoutIds.layout_simple_bubble, ViewIds.popup_bubble);
                bubbleConfig.setCloseId(ViewIds.iv_close);
                bubbleConfig.setOnBubbleViewCreatedListener(new BubbleViewListener() {

                    @Override
                    public void onViewCreated(View bubbleView, GuideBubble bubble) {
                        TextView bubbleTextView = bubbleView.findViewById(ViewIds.tv_msg);
                        bubbleTextView.setText(getString(DeliveryStringIds.select_parcels_ship_hint));
                        ImageView imageView = bubbleView.findViewById(ViewIds.iv_close);
                        imageView.setImageResource(DrawableRes2.ic_guide_close_24);
                    }
                });
                bubbleConfig.setAnchor(mTvShipTotal, new BubbleOffset(0, 1), 0, 8);
                builder.addBubble(bubbleConfig);
                // The bubble is kept so onDestroy can dismiss it. The flag is then persisted so
                // the bubble is not shown again.
                userGuide = builder.show();
                guideShown = true;
                CacheAccess.AppSettings.markShipGuideFlagsShown();
            } else {
                guideShown = true;
            }

        } else {
            mCbSelectAll2.setChecked(checkedCount == totalCount && totalCount > 0);
            boolean hasCodCollected = false;
            double codTotalAmount = 0;
            for (SameAddressOrderEntity entity : adapter.getCheckedItemList()) {
                if (DeliveryOrderUtils.isCodPaymentMethod(entity.getPaymentMethod())) {
                    codTotalAmount += entity.getUnpaidCodAmount();
                    hasCodOrder = true;
                    if (entity.isCodCollected()) {
                        hasCodCollected = true;
                    }
                }
            }
            // Here the order count comes from the adapter's checked list rather than from
            // checkedCount.
            mTvShipTotalOrderCount.setText(getString(DeliveryStringIds.format_total_order, adapter.getCheckedItemList().size()));
            codTotal = codTotalAmount;
            // When nothing is owed, the amount row and its labels are hidden rather than showing
            // zero.
            if (codTotalAmount > 0) {
                mTvShipTotalAmount.setVisibility(View.VISIBLE);
                mTvShipTotalUnit.setVisibility(View.VISIBLE);
                mTvShipTotal.setVisibility(View.VISIBLE);
                mTvShipTotalAmount.setText(FormatUtils.formatDecimalAmount(codTotalAmount, false));
                mTvShipTotalUnit.setText(FormatUtils.getCurrencyCode());
            } else {
                mTvShipTotalAmount.setVisibility(View.GONE);
                mTvShipTotalUnit.setVisibility(View.GONE);
                mTvShipTotal.setVisibility(View.GONE);
            }
            mTvNegative.setEnabled(checkedCount > 0 && !hasCodCollected && orderBean != null);
        }
        // When OTP checking is on, the first displayed item is always locked and kept checked, so
        // it stays part of every selection.
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isOtpCheckEnabled() && !StringCheckUtil.isCollectionEmpty(displayItems) && displayItems.get(0).getModel() != null) {
            displayItems.get(0).getModel().setUnableToCheck(true);
            adapter.setItemChecked(0, true);
        }
    }

    /**
     * Hides the scan button once the checkable count equals the list size, meaning every order has
     * been scanned. Example: 3 of 3 checkable hides it; 2 of 3 shows it.
     */
    @SuppressLint("RestrictedApi")
    public final void updateScanButtonVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean isAllSelected = adapter.getCheckableCount() == adapter.getData().size();
        mBtnScan.setVisibility(isAllSelected ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows a dropdown under the title bar with a contact-receiver entry. The negative offsets
     * move it left and up by dimension resources.
     */
    public final void showMoreMenu(View anchor) {
        if (PatchProxy.proxy(new Object[]{anchor}, this, changeQuickRedirect, false, 6367, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        View contentView = LayoutInflater.from(anchor.getContext()).inflate(LayoutIds.popup_multiple_parcels_more_menu, null, false);
        TextView tvContact = contentView.findViewById(ViewIds.tv_contact_receiver);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(anchor.getContext()).setContentView(contentView).setAnimationStyle(AnimRes.popup_show).setFocusable(true).setOutsideTouchable(true).create();
        tvContact.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{popWindow, v}, this, changeQuickRedirect, false, 6374, new Class[]{CustomPopWindow.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Contact details come from orderBean, so without it the user is only asked to scan
            // parcels.
            if (orderBean == null) {
                ToastUtils.showShortToast(DeliveryStringIds.msg_scan_parcels);
                return;
            }
            // The dialog is kept in contactDialog so onResume can refresh its contact data while
            // it is showing.
            contactDialog = createContactDialog();
            contactDialog.show();
            popWindow.dismissPopup();
        });
        int xOffset = -getResources().getDimensionPixelOffset(DimenRes.popup_window_more_menu_horizontal_offset);
        int yOffset = -getResources().getDimensionPixelOffset(DimenRes.space_8);
        popWindow.showAsDropDown(mCommonTitle, xOffset, yOffset, 8388613);
    }

    /**
     * Builds the receiver info dialog. The contact view gets the chat status and full order list
     * from sameAddressInfo, plus the currently checked orders.
     */
    public final FluentDialog createContactDialog() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6368, new Class[0], FluentDialog.class);
        if (result.isSupported) {
            return (FluentDialog) result.result;
        }
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_receiver_info, -1).setClickListener(ViewIds.iv_close, null);
        View dialogView = dialog.getContentView();
        CustomContactView contactView = dialogView.findViewById(ViewIds.contact_view);
        contactView.bindContactView(this, orderBean, sameAddressInfo.getChatStatus(), sameAddressInfo.getList(), adapter.getCheckedItemList());
        return dialog;
    }

    /**
     * Closes only the offline-confirm and payment dialogs. The contact dialog and the other
     * dialogs are not tracked here.
     */
    public final void dismissDialogs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (offlineConfirmDialog != null) {
            offlineConfirmDialog.dismiss();
        }
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
    }

    /**
     * 构建展示列表：已扫描订单在前（有视频的优先），其余订单在后，并标记 Header/Divider
     *
     * @param selectedId 需要勾选的订单ID集合
     * @return 处理后的展示列表
     */
    public final List<CheckedItem<SameAddressOrderEntity>> buildDisplayList(@Nullable Set<String> selectedId) {
        // Example: originalItems is A, B, C; selectedIds holds A and C; only C has video info. The
        // result is C, A, then B, with B carrying the unscanned header.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selectedId}, this, changeQuickRedirect, false, 6360, new Class[]{Set.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Cleared in place so the list object shared with the field and the adapter stays the
        // same.
        displayItems.clear();
        if (originalItems.isEmpty()) {
            return displayItems;
        }
        List<CheckedItem<SameAddressOrderEntity>> withVideo = new ArrayList<>();
        List<CheckedItem<SameAddressOrderEntity>> withoutVideo = new ArrayList<>();
        List<CheckedItem<SameAddressOrderEntity>> unscannedItems = new ArrayList<>();
        for (CheckedItem<SameAddressOrderEntity> item : originalItems) {
            // Null entries and items without a model are dropped from the display.
            if (item == null || item.getModel() == null) {
                continue;
            }
            // Header, hint and divider flags are reset on each rebuild so marks from an earlier
            // layout do not remain.
            item.getModel().setShowHeader(false);
            item.getModel().setShowHint(false);
            item.getModel().setHideDivider(false);
            // Video info is attached from the map, or cleared when the map has none, so the model
            // always matches videoInfoMap.
            ExtraVideoInfoBean info = videoInfoMap.get(item.getModel().getDeliveryOrderId());
            boolean hasVideoData = false;
            if (info != null) {
                item.getModel().setExtraVideoInfoBean(info);
                hasVideoData = true;
            }
            if (!hasVideoData) {
                item.getModel().setExtraVideoInfoBean(null);
            }
            // Scanned orders become checkable and unscanned ones are locked.
            if (selectedIds.contains(item.getModel().getDeliveryOrderId())) {
                item.setCheckable(true);
                // Only IDs in the argument are newly checked and stamped with the current driver
                // ID. Other scanned items keep their existing check state.
                if (selectedId != null && !selectedId.isEmpty() && selectedId.contains(item.getModel().getDeliveryOrderId())) {
                    item.getModel().setDriverId(AccountManager.getInstance().getUidString());
                    item.changeCurrentChecked(true);
                }
                // An item whose video is still loading is grouped with the video items so its
                // placeholder stays near the top.
                if (hasVideoData || item.getModel().isVideoLoading()) {
                    withVideo.add(item);
                } else {
                    withoutVideo.add(item);
                }
            } else {
                item.setCheckable(false);
                unscannedItems.add(item);
            }
        }
        displayItems.addAll(withVideo);
        displayItems.addAll(withoutVideo);
        // With OTP checking on, the first scanned item is locked and the OTP rules are applied to
        // the scanned part only.
        if (CDiffManager.getInstance().get(DeliveryListConfig.class).isOtpCheckEnabled()) {
            if (!StringCheckUtil.isCollectionEmpty(displayItems) && displayItems.get(0).getModel() != null) {
                displayItems.get(0).getModel().setUnableToCheck(true);
            }
            checkOtpOrders(displayItems);
        }
        // The last scanned item drops its divider because a section boundary follows it.
        if (!displayItems.isEmpty()) {
            displayItems.get(displayItems.size() - 1).getModel().setHideDivider(true);
        }
        // sortAndMarkHeaders may add a second header at the first order that is not the current
        // driver's. The first unscanned item always gets the section header.
        if (!unscannedItems.isEmpty()) {
            sortAndMarkHeaders(unscannedItems);
            unscannedItems.get(0).getModel().setShowHeader(true);
            // The hint appears only when no order at all has been scanned.
            if (selectedIds.isEmpty()) {
                unscannedItems.get(0).getModel().setShowHint(true);
            }
            unscannedItems.get(unscannedItems.size() - 1).getModel().setHideDivider(true);
            displayItems.addAll(unscannedItems);
        }
        return displayItems;
    }

    /**
     * Collects the unscanned, locked orders. The action buttons cache them as pending orders for
     * the next screen.
     */
    public final ArrayList<SameAddressOrderEntity> getNonCheckableOrders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6354, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<SameAddressOrderEntity> unCheckable = new ArrayList<>();
        // 获取不可勾选的订单
        for (CheckedItem<SameAddressOrderEntity> item : adapter.getData()) {
            if (!item.isCheckable()) {
                unCheckable.add(item.getModel());
            }
        }
        return unCheckable;
    }

    /**
     * Returns all scanned orders, checked or not. It also stamps each one's update status: 0 when
     * checked, -1 when not, so the next screen can tell them apart.
     */
    public final ArrayList<SameAddressOrderEntity> getCheckableOrders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6353, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<SameAddressOrderEntity> checkable = new ArrayList<>();
        for (CheckedItem<SameAddressOrderEntity> item : adapter.getData()) {
            if (item.isCheckable()) {
                item.getModel().setUpdateStatus(item.isCurrentChecked() ? 0 : -1);
                checkable.add(item.getModel());
            }
        }
        return checkable;
    }

    /**
     * Returns the adapter items whose ID is in selectedIds, regardless of check state. Returns an
     * empty list before the adapter exists.
     */
    public final List<CheckedItem<SameAddressOrderEntity>> getSelectedOrderItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6373, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<CheckedItem<SameAddressOrderEntity>> selectedItems = new ArrayList<>();
        if (adapter == null) {
            return selectedItems;
        }
        for (CheckedItem<SameAddressOrderEntity> item : adapter.getData()) {
            if (item.getModel() != null && selectedIds.contains(item.getModel().getDeliveryOrderId())) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Called from onCreate and from onNewIntent. Each call builds a new adapter and sets the
     * listeners again, so it must follow any change to originalItems, selectedIds or videoInfoMap.
     */
    public final void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6348, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 初始化列表数据（此时会同时处理 otp 状态）
        displayItems = buildDisplayList(selectedIds);

        // actionType：2 拍摄，5 重拍，3 查看，4 编辑
        adapter = new SelectMultipleParcelAdapter(displayItems, (position, actionType) -> {

            // The position is stored before launching so handleVideoResult can find the item when
            // the result returns.
            switch (actionType) {
                case 2:
                case 5:
                    editPosition = position;
                    // Recording starts only when RecordVideoUtil reports enough storage. Otherwise
                    // a single-button notice is shown.
                    if (RecordVideoUtil.hasEnoughSpace()) {
                        // 跳转录制页
                        int requestCode = actionType == 5 ? 1004 : 1002;
                        RecordVideoActivity.startRecordWithTrackingNumber(this, adapter.getData().get(position).getModel().getDeliveryOrderId(), requestCode);
                    } else {
                        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                                .setText(ViewIds.tv_message, DeliveryStringIds.hint_video_enough_space)
                                .setText(ViewIds.tv_confirm, DeliveryStringIds.ok)
                                .setViewVisibility(ViewIds.tv_cancel, View.GONE)
                                .setVisibility(ViewIds.tv_title, android.view.View.GONE)
                                .setTextColor(ViewIds.tv_message, ColorIds.notification_title_color)
                                .setClickListener(ViewIds.tv_confirm, null);
                        dialog.show();
                    }
                    break;

                // View and edit both use the video info already attached to the item, and both
                // return with request code 1003.
                case 3:
                case 4:
                    editPosition = position;
                    ExtraVideoInfoBean extra = adapter.getData().get(position).getModel().getExtraVideoInfoBean();
                    if (actionType == 3) {
                        VideoPlayerActivity.startWithLocalFilesForResult(this, extra.getVideoDownloadPath(), extra.getVideoDownloadDuration(), extra.getVideoRecordedPath(), extra.getVideoRecordedDuration(), adapter.getData().get(position).getModel().getDeliveryOrderId(), 1003, extra.getVideoFirstFramePath());
                    } else {
                        RecordVideoActivity.startRecordWithFiles(this, extra.getVideoDownloadPath(), extra.getVideoDownloadDuration(), extra.getVideoRecordedPath(), extra.getVideoRecordedDuration(), adapter.getData().get(position).getModel().getDeliveryOrderId(), 1003, extra.getVideoFirstFramePath());
                    }
                    break;
            }
        });
        mRecyclerView.setAdapter(adapter);

        // The click has already toggled the box when this runs, so isChecked holds the state the
        // user asked for.
        mCbSelectAll2.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6386, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (mCbSelectAll2.isChecked()) {
                adapter.checkAll(false);
            } else {
                adapter.uncheckAll(false);
            }
        });

        // The refresh uses the adapter's checkable count rather than the listener's totalCount, so
        // locked unscanned items do not count toward select-all.
        adapter.setOnMultiCheckedChangeListener((item, position, isChecked, checkedCount, totalCount) -> {
            if (PatchProxy.proxy(new Object[]{item, position, isChecked ? (byte) 1 : 0, checkedCount, totalCount}, this, changeQuickRedirect, false, 6385, new Class[]{SameAddressOrderEntity.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            refreshSelectionState(adapter.getCheckableCount(), checkedCount);
        });

        // Sets the initial scan button and selection state once the adapter is attached.
        updateScanButtonVisibility();
        refreshSelectionState(adapter.getCheckableCount(), adapter.getCheckedCount());

        // The title back arrow uses the same leave confirmation as the system back key.
        mCommonTitle.setOnBackClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6384, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                return;
            }
            showLeaveConfirm();
        });

        // The more-menu icon and its popup are added only when supportNewMultipleParcels is on.
        if (CDiffManager.getInstance().get(IAppDiff.class).supportNewMultipleParcels()) {
            // 检查开关状态
            mCommonTitle.getFirstRightIcon().setImageDrawable(ContextCompat.getDrawable(this, DrawableRes2.ic_more_vertical));
            mCommonTitle.getFirstRightIcon().setVisibility(View.VISIBLE);
            mCommonTitle.getFirstRightIcon().setClickable(true);
            mCommonTitle.getFirstRightIcon().setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6383, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                    return;
                }
                showMoreMenu(view);
            });
        }

        // A high-value order anywhere in the list shows the OTP hint and moves the guideline to
        // the taller header height. This must follow refreshSelectionState above, which also sets
        // the guideline.
        mHighValueHint.setVisibility(hasHighValueSelected() ? View.VISIBLE : View.GONE);
        if (hasHighValueSelected()) {
            mGuideLine.setGuidelineBegin(getResources().getDimensionPixelSize(DimenRes.header_height_add_otp_hint));
        }
    }


    /**
     * Clears the loading flag on the matching item and records the result in videoInfoMap. A
     * failed or empty result is stored as a placeholder with remote download off, so the item
     * still counts as having video data. The list is then rebuilt with only this tracking number
     * passed for checking.
     */
    @Override
    public void onExtraVideoInfo(ExtraVideoInfoBean extraVideoInfoBean, DeliveryOrderBean order, boolean success) {
        if (PatchProxy.proxy(new Object[]{extraVideoInfoBean, order, success ? (byte) 1 : 0}, this, changeQuickRedirect, false, 6343, new Class[]{ExtraVideoInfoBean.class, DeliveryOrderBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (CheckedItem<SameAddressOrderEntity> item : originalItems) {
            if (item != null && item.getModel() != null) {
                if (!TextUtils.isEmpty(order.getTrackingNumber()) && order.getTrackingNumber().equals(item.getModel().getDeliveryOrderId())) {
                    item.getModel().setVideoLoading(false);
                }
            }
        }

        // The placeholder stops the item from falling back to the no-video group or waiting on a
        // load that has failed.
        if (!success || extraVideoInfoBean == null) {
            Logger2.warn("showLoadingVideoView failed, add noVideoInfo");
            ExtraVideoInfoBean noVideoInfo = new ExtraVideoInfoBean();
            noVideoInfo.setTrackingNumber(order.getTrackingNumber());
            noVideoInfo.setNeedDownloadFromRemote(false);
            videoInfoMap.put(order.getTrackingNumber(), noVideoInfo);
        } else {
            videoInfoMap.put(order.getTrackingNumber(), extraVideoInfoBean);
        }
        // The adapter may not exist yet if the result arrives before setupViews has run.
        if (adapter != null) {
            Set<String> idsNeedRefresh = new ArraySet<>();
            idsNeedRefresh.add(order.getTrackingNumber());
            List<CheckedItem<SameAddressOrderEntity>> refreshed = displayItems = buildDisplayList(idsNeedRefresh);
            adapter.replaceData(refreshed);
        }

    }

    /**
     * 验证当前选择是否允许继续操作
     *
     * @param isArrived 为 true 时校验有效视频订单与其他订单不能同时选择
     * @return true 表示允许继续，false 表示存在冲突需中止
     */
    public final boolean validateSelection(boolean isArrived) {
        // Counts the checked orders. An order with valid video counts as verified. An order whose
        // video info is not valid and has no unbox rejection stops everything with a toast. Any
        // other checked order counts as a non-video order.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isArrived ? (byte) 1 : 0}, this, changeQuickRedirect, false, 6352, new Class[]{Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int verifyVideoCount = 0;
        int nonVideoOrderCount = 0;
        for (CheckedItem<SameAddressOrderEntity> orderItem : adapter.getData()) {
            if (orderItem.isCurrentChecked()) {
                if (orderItem.getModel().getExtraVideoInfoBean() != null) {
                    ExtraVideoInfoBean videoInfo = orderItem.getModel().getExtraVideoInfoBean();
                    if (videoInfo.isVideoValid()) {
                        verifyVideoCount++;
                        continue;
                    }
                    if (!videoInfo.hasRejectUnbox()) {
                        ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_loading_notice), getString(DeliveryStringIds.lm_msg_check_unbox_choice_first));
                        return false;
                    }
                }
                nonVideoOrderCount++;
            }
        }
        // Example: one checked order with valid video plus one plain order fails when isArrived is
        // true, which the tv_negative branch passes. The same pair passes for tv_positive.
        if (isArrived && verifyVideoCount > 0 && nonVideoOrderCount > 0) {
            ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_loading_notice), getString(DeliveryStringIds.lm_msg_orders_cant_be_selected_together));
            return false;
        }
        return true;
    }

    /**
     * Request code 1001 is the scan screen. Its ID list takes precedence over its video ID list,
     * and only one of the two is applied. Codes 1002, 1003 and 1004 are the video screens and go
     * to handleVideoResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6357, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            ArrayList<ExtraVideoInfoBean> videoInfoList = data.getParcelableArrayListExtra("key_scanned_video_list");
            ArrayList<String> scanVideoIdList = data.getStringArrayListExtra("KEY_RESULT_SCANNED_VIDEO_ID_LIST");
            ArrayList<String> scanIdList = data.getStringArrayListExtra("key_scanned_id_list");
            Logger2.info("SelectMultipleParcelActivity", "onActivityResult scan code, idList=" + scanIdList + "\nvideoIdList=" + scanVideoIdList + "\nvideoInfoList=" + videoInfoList);
            List<CheckedItem<SameAddressOrderEntity>> refreshed;
            if (scanIdList != null && !scanIdList.isEmpty()) {
                // The IDs are added before the rebuild because buildDisplayList makes only IDs in
                // selectedIds checkable, and it checks only the ones passed in.
                selectedIds.addAll(scanIdList);
                refreshed = displayItems = buildDisplayList(new ArraySet<>(scanIdList));
                adapter.replaceData(refreshed);
                refreshSelectionState(adapter.getCheckableCount(), adapter.getCheckedCount());
                updateScanButtonVisibility();
            } else if (scanVideoIdList != null && !scanVideoIdList.isEmpty()) {
                selectedIds.addAll(scanVideoIdList);
                // Video info is stored before the rebuild so the newly scanned orders are placed
                // with the video group.
                if (videoInfoList != null && !videoInfoList.isEmpty()) {
                    for (ExtraVideoInfoBean videoInfo : videoInfoList) {
                        videoInfoMap.put(videoInfo.getTrackingNumber(), videoInfo);
                    }
                }
                refreshed = displayItems = buildDisplayList(new ArraySet<>(scanVideoIdList));
                adapter.replaceData(refreshed);
                refreshSelectionState(adapter.getCheckableCount(), adapter.getCheckedCount());
                updateScanButtonVisibility();
            }
        } else if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1004:
                case 1002:
                case 1003:
                    handleVideoResult(requestCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * super is never called, so back only opens the leave confirmation and does not close the
     * screen directly.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLeaveConfirm();
    }

    /**
     * createEnd is called on every path that gets past the proxy guard, so lifecycle timing stays
     * paired. The screen finishes when no order bean arrives or when no orders load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6341, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_select_multiple_parcel);
        ButterKnife.bind(this);
        // Attached before any preload so the presenter can report video info back to this
        // activity.
        videoPresenter.attachSelectionView(this);
        orderBean = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
        if (orderBean == null) {
            finish();
            ActivityLifecycleManager.createEnd(this);
        } else {
            paymentHelper.setQrListener(this);
            sameAddressInfo = (SameAddressOrderInfo) getIntent().getSerializableExtra("same_address_order_info");
            if (sameAddressInfo != null) {
                // In the same-address-info path only the current order is counted as scanned. The
                // others start unscanned until scanned.
                selectedIds.add(orderBean.getTrackingNumber());
                List<CheckedItem<SameAddressOrderEntity>> items = new ArrayList<>();
                if (sameAddressInfo.getList() != null) {
                    for (SameAddressOrderEntity order : sameAddressInfo.getList()) {
                        items.add(new CheckedItem<>(order, false, false));
                    }
                    originalItems.addAll(items);
                }
                preloadVideos(orderBean);
            } else {
                List<SameAddressOrderEntity> orderList = getIntent().getParcelableArrayListExtra("same_address_order_list");
                List<CheckedItem<SameAddressOrderEntity>> items = new ArrayList<>();
                if (orderList != null) {
                    for (SameAddressOrderEntity order : orderList) {
                        selectedIds.add(order.getDeliveryOrderId());
                        items.add(new CheckedItem<>(order, false, false));
                        // Video info carried by an incoming entity is kept so the entity lands in
                        // the video group.
                        if (order.getExtraVideoInfoBean() != null) {
                            videoInfoMap.put(order.getDeliveryOrderId(), order.getExtraVideoInfoBean());
                        }
                    }
                    originalItems.addAll(items);
                }
            }
            if (originalItems.isEmpty()) {
                finish();
                ActivityLifecycleManager.createEnd(this);
            } else {
                setupViews();
                ActivityLifecycleManager.createEnd(this);
            }
        }
    }

    /**
     * Clears the QR listener so a payment response arriving after destruction does not reach this
     * activity. It also closes the guide bubble and the tracked dialogs.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (userGuide != null) {
            userGuide.dismiss();
        }
        super.onDestroy();
        if (videoPresenter != null) {
            videoPresenter.onSelectionStart();
        }
        paymentHelper.setQrListener(null);
        dismissDialogs();
    }

    /**
     * The intent is ignored when it carries neither an order bean nor pending orders. Otherwise
     * all selection, order and video state is replaced and setupViews rebuilds the screen.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 6347, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        DeliveryOrderBean bean = (DeliveryOrderBean) intent.getSerializableExtra("order_item_bean");
        List<SameAddressOrderEntity> orderList = intent.getParcelableArrayListExtra("same_address_order_list");
        List<SameAddressOrderEntity> pendingOrders = intent.getParcelableArrayListExtra("pending_same_address_order_info");
        LegacyLogUtils.logDebug("onNewIntent orderItemBean=" + bean + ", orderList=" + orderList);
        if (bean == null && pendingOrders == null) {
            return;
        }
        selectedIds.clear();
        originalItems.clear();
        videoInfoMap.clear();
        // orderBean may become null here when only pending orders arrive. The action buttons then
        // stay disabled.
        orderBean = bean;
        List<CheckedItem<SameAddressOrderEntity>> items = new ArrayList<>();
        if (orderList != null) {
            for (SameAddressOrderEntity order : orderList) {
                selectedIds.add(order.getDeliveryOrderId());
                items.add(new CheckedItem<>(order, false, false));
                if (order.getExtraVideoInfoBean() != null) {
                    videoInfoMap.put(order.getDeliveryOrderId(), order.getExtraVideoInfoBean());
                }
            }
        }
        // Pending orders join the list without being added to selectedIds, so they show as
        // unscanned.
        if (pendingOrders != null) {
            for (SameAddressOrderEntity order : pendingOrders) {
                items.add(new CheckedItem<>(order, false, false));
                if (order.getExtraVideoInfoBean() != null) {
                    videoInfoMap.put(order.getDeliveryOrderId(), order.getExtraVideoInfoBean());
                }
            }
        }
        originalItems.addAll(items);
        setupViews();
    }

    /**
     * While the contact dialog is open, its contact data is refreshed whenever the screen resumes.
     * Any failure is logged instead of interrupting the resume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        //更新联系人信息
        if (contactDialog != null && contactDialog.isShowing()) {
            try {
                View view = contactDialog.getContentView();
                CustomContactView contactViews;
                contactViews = view.findViewById(ViewIds.contact_view);
                contactViews.updateContactProvider(orderBean, this, sameAddressInfo.getChatStatus(), sameAddressInfo.getList());
            } catch (Exception e) {
                Logger2.error("SelectMultipleParcelActivity", "onResume has failed", e);
            }
        }
        ActivityLifecycleManager.resumeEnd(this);
    }

    /**
     * Confirm checks the selection and continues online or through an offline confirmation. Hold
     * checks with isArrived set and opens the on-hold reasons. Scan opens the scanner for request
     * 1001.
     */
    @OnClick({ViewIds.cb_select_all_ship, ViewIds.tv_positive, ViewIds.tv_negative, ViewIds.btn_scan})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6351, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == ViewIds.tv_positive) {
            if (!validateSelection(false)) {
                return;
            }
            if (NetworkUtils2.isConnected(this)) {
                // Online, proceedToRecipient decides between the payment choice dialog and the
                // recipient screen.
                proceedToRecipient(orderBean.getTrackingNumber(), orderBean);
            } else {
                dismissDialogs();
                // Offline, the user confirms first and then goes straight to the recipient screen,
                // with no payment choice.
                int message = hasCodOrder ? DeliveryStringIds.lm_msg_confirm_cod_delivery_offline : DeliveryStringIds.lm_msg_confirm_delivery_offline;
                offlineConfirmDialog = new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                        .setText(ViewIds.tv_msg2, message)
                        .setClickListener(ViewIds.iv_close, null)
                        .setClickListener(ViewIds.btn_confirm, v -> {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6382, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            SelectRecipientNewTypeActivity.startWithOrders(this, orderBean.getTrackingNumber(), orderBean.getPaymentMethod(), orderBean, getCheckableOrders());
                        });
                offlineConfirmDialog.show();
            }
            // Unscanned orders are cached as pending right at the click, before any dialog is
            // confirmed.
            if (CDiffManager.getInstance().get(IAppDiff.class).supportNewMultipleParcels()) {
                ArrayList<SameAddressOrderEntity> pendingOrders = getNonCheckableOrders();
                SameAddressOrderCache.setPendingOrders(pendingOrders);
            }
        } else if (id == ViewIds.tv_negative) {
            if (!validateSelection(true)) {
                return;
            }
            // The offline on-hold confirmation appears only when the offline-mode toggle is on and
            // the network is unavailable.
            if (FeatureToggles.isDeliveryOfflineModeEnabled() && !NetworkUtils2.isNetworkAvailable()) {
                dismissDialogs();
                new FluentDialog(this, LayoutIds.dialog_confirm_delivery_offline, -1)
                        .setText(ViewIds.tv_title, DeliveryStringIds.on_hold_title_for_offline)
                        .setText(ViewIds.tv_msg2, DeliveryStringIds.on_hold_msg_confirm_for_offline)
                        .setClickListener(ViewIds.iv_close, null)
                .setClickListener(ViewIds.btn_confirm, v -> {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6381, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    SelectOnHoldReasonActivity.start(this, orderBean.getTrackingNumber(), orderBean, getCheckableOrders());
                }).show();
            } else {
                SelectOnHoldReasonActivity.start(this, orderBean.getTrackingNumber(), orderBean, getCheckableOrders());
            }
            if (CDiffManager.getInstance().get(IAppDiff.class).supportNewMultipleParcels()) {
                ArrayList<SameAddressOrderEntity> pendingOrders = getNonCheckableOrders();
                SameAddressOrderCache.setPendingOrders(pendingOrders);
            }
        } else if (id == ViewIds.btn_scan) {
            // Unscanned, non-checkable orders are collected in existedOrders, and that list is
            // passed to the scan screen.
            List<CheckedItem<SameAddressOrderEntity>> allOrders = adapter.getData();
            ArrayList<SameAddressOrderEntity> existedOrders = new ArrayList<>();
            ArrayList<SameAddressOrderEntity> unExistedOrders = new ArrayList<>();
            for (CheckedItem<SameAddressOrderEntity> item : allOrders) {
                if (item.isCheckable()) {
                    unExistedOrders.add(item.getModel());
                } else {
                    existedOrders.add(item.getModel());
                }
            }
            NewMultipleScanActivity.startForResultWithPending(this, 1001, existedOrders);

        }
    }

    /**
     * Clears the loading state first. Failure opens the no-permission payment screen with codTotal
     * plus asfTotal. Success without data shows an error dialog offering cash or a retry.
     * Transaction status 3 is handled with the already-paid toast and goes to the recipient
     * screen. Any other data opens QR payment.
     */
    @Override
    public void onQrCodeResultWithScene(boolean success, @Nullable QrCodeBean data, int paymentScene) {
        if (PatchProxy.proxy(new Object[]{success ? (byte) 1 : 0, data, paymentScene}, this, changeQuickRedirect, false, 6363, new Class[]{Boolean.TYPE, QrCodeBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showLoading(false);
        setPositiveLoading(false);
        if (!success) {
            CodPaymentActivity.startNoPermissionPayment(this, codTotal + asfTotal, false, orderBean, getCheckableOrders(), paymentScene);
        } else {
            if (data == null) {
                if (paymentDialog != null) {
                    paymentDialog.dismiss();
                }

                paymentDialog = new FluentDialog(this, LayoutIds.dialog_notify_normal)
                        .setText(ViewIds.tv_title, DeliveryStringIds.title_notification)
                        .setText(ViewIds.tv_message, DeliveryStringIds.shopee_pay_api_error_hint)
                        .setText(ViewIds.tv_cancel, DeliveryStringIds.pay_by_cash)
                        .setText(ViewIds.tv_confirm, DeliveryStringIds.scan_retry)
                        .setViewVisibility(ViewIds.iv_close, View.VISIBLE)
                        .setClickListener(ViewIds.tv_cancel, v -> {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6378, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            //payByCash
                            SelectRecipientNewTypeActivity.startWithOrders(this, orderBean.getTrackingNumber(), orderBean.getPaymentMethod(), orderBean, getCheckableOrders());
                        })
                        .setClickListener(ViewIds.tv_confirm, (view) -> {
                            if (PatchProxy.proxy(new Object[]{paymentScene, view}, this, changeQuickRedirect, false, 6377, new Class[]{Integer.TYPE, android.view.View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The retry button is stored so setPositiveLoading spins and disables
                            // it during the new request.
                            pendingButton = (PdaTextView) view;
                            this.startPayment(checkedOrderIds, paymentScene);
                        })
                        .setClickListener(ViewIds.iv_close, view -> {
                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6376, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            paymentDialog.dismiss();
                        });
                paymentDialog.show();
            } else if (data.getTransactionStatus() == 3) {
                ToastUtils.showLongToast(DeliveryStringIds.already_paid_hint);
                SelectRecipientNewTypeActivity.startWithOrders(this, orderBean.getTrackingNumber(), orderBean.getPaymentMethod(), orderBean, getCheckableOrders());
            } else {
                CodPaymentActivity.startPaymentWithQrCode(this, orderBean, data, getCheckableOrders(), paymentScene);
            }
        }
    }

    /**
     * 视频预加载
     */
    public final void preloadVideos(DeliveryOrderBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6342, new Class[]{DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item != null && item.isShowVideoFlag()) {
            for (CheckedItem<SameAddressOrderEntity> i : originalItems) {
                if (i != null && i.getModel() != null) {
                    if (item.getTrackingNumber().equals(i.getModel().getDeliveryOrderId())) {
                        i.getModel().setVideoLoading(true);
                    }
                }
            }
            videoPresenter.showSelectedOrder(orderBean);
        }
    }

    /**
     * The SLA event reports 0 when the order has a shipping fee above zero and -1 otherwise. The
     * checked IDs are collected for the payment flow.
     */
    public final void proceedToRecipient(String trackingNumber, DeliveryOrderBean orderBean) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, orderBean}, this, changeQuickRedirect, false, 6362, new Class[]{String.class, DeliveryOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }

        SlaReporter.reportCustomSlaEvent("/custom/api/common/finance/payment_amount", 200, 0L, orderBean.getTotalShippingFee() > 0.0 ? 0 : -1, null);

        checkedOrderIds = new ArrayList<>();
        boolean needSyncMode = false;
        for (CheckedItem<SameAddressOrderEntity> item : adapter.getData()) {
            if (item.isCurrentChecked()) {
                checkedOrderIds.add(item.getModel().getDeliveryOrderId());
                // One eligible checked order is enough to switch to the payment choice dialog,
                // provided one of the payment modes is enabled.
                if (!needSyncMode && DeliveryOrderUtils.isEligibleForSameAddressSync(item.getModel())) {
                    needSyncMode = true;
                }
            }
        }
        if (needSyncMode && FeatureSwitchUtil.isAnyModeEnabled()) {
            showPaymentSelectDialog(trackingNumber, orderBean.getPaymentMethod(), this.orderBean, checkedOrderIds);
        } else {
            SelectRecipientNewTypeActivity.startWithOrders(this, trackingNumber, orderBean.getPaymentMethod(), this.orderBean, getCheckableOrders());
        }
    }

    /**
     * Needs the compress bean and a valid editPosition. Stored video info is updated only when the
     * map already holds the tracking number. The presenter update runs in either case, with its
     * flag true only for request 1002.
     */
    public final void handleVideoResult(int requestCode, @NonNull Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, data}, this, changeQuickRedirect, false, 6358, new Class[]{Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        VideoCompressBean compressBean = (VideoCompressBean) data.getSerializableExtra("key_compress_bean");
        if (compressBean == null) {
            return;
        }
        Logger2.info("SelectMultipleParcelActivity", requestCodeName(requestCode) + " video success, compressBean=" + compressBean);
        // editPosition can be stale if the list was rebuilt to a shorter size while the video
        // screen was open.
        if (editPosition < 0 || editPosition >= displayItems.size()) {
            Logger2.warn("SelectMultipleParcelActivity", "invalid mEditVideoPos: " + editPosition + ", data size=" + displayItems.size());
            return;
        }
        ExtraVideoInfoBean extra = videoInfoMap.get(compressBean.getTrackingNumber());
        if (extra != null) {
            Logger2.info("SelectMultipleParcelActivity", "find display video and update");
            extra.updateWithRecordResult(compressBean);
            displayItems.get(editPosition).getModel().setExtraVideoInfoBean(extra);
            adapter.notifyItemChanged(editPosition);
        }
        SingleVideoPresenter.updateLocalVideo(compressBean, requestCode == 1002);

    }

    /**
     * 订单是否需要 otp 操作
     *
     * @param itemList 待检查的订单列表
     * @return true：有需要otp操作的订单
     */
    public final boolean hasHighValueItem(@NonNull List<CheckedItem<SameAddressOrderEntity>> itemList) {
        // Returns true at the first item whose model is high-value. Null models are skipped, and
        // an empty list gives false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemList}, this, changeQuickRedirect, false, 6370, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (CheckedItem<SameAddressOrderEntity> item : itemList) {
            if (item.getModel() != null && item.getModel().isShowHighValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Log label for a video request code. Example: 1004 gives "reshoot", and an unknown 1001 gives
     * "requestCode=1001".
     */
    public final String requestCodeName(int requestCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestCode}, this, changeQuickRedirect, false, 6359, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (requestCode) {
            case 1002:
                return "take";
            case 1003:
                return "edit";
            case 1004:
                return "reshoot";
            default:
                return "requestCode=" + requestCode;
        }
    }

    /**
     * Spins and disables, or stops and enables, the confirm button and any stored retry button
     * together.
     */
    public final void setPositiveLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{loading ? (byte) 1 : 0}, this, changeQuickRedirect, false, 6364, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mTvPositive != null) {
            mTvPositive.setRefreshing(loading);
            mTvPositive.setEnabled(!loading);
        }
        if (pendingButton != null) {
            pendingButton.setRefreshing(loading);
            pendingButton.setEnabled(!loading);
        }
    }

    /**
     * Preselects the saved payment method and shows codTotal plus asfTotal. Confirm does nothing
     * until an option is chosen. A chosen option is saved, then starts a QR request if it is a QR
     * option, or opens the recipient screen otherwise.
     */
    public final void showPaymentSelectDialog(String trackingNumber, String paymentMethod, DeliveryOrderBean orderBean, ArrayList<String> checkedOrderIds) {
        if (PatchProxy.proxy(new Object[]{trackingNumber, paymentMethod, orderBean, checkedOrderIds}, this, changeQuickRedirect, false, 6366, new Class[]{String.class, String.class, DeliveryOrderBean.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        List<PaymentOptionBean> list = DeliveryOrderUtils.buildPaymentOptions(this);
        PaymentOptionAdapter dialogAdapter = new PaymentOptionAdapter(list, DeliveryOrderUtils.indexOfPaymentOption(list, PaymentStatusUtil.getPaymentMethodType()));
        PaymentSelectDialog dialog = PaymentSelectDialog.create(this, dialogAdapter);
        dialog.setTitleText(getString(DeliveryStringIds.payment_select_payment_collection));
        dialog.setConfirmText(getString(DeliveryStringIds.confirm));
        dialog.setAmountInfo(FormatUtils.formatDecimalAmount(codTotal + asfTotal, false), FormatUtils.getCurrencyCode(), codTotal, asfTotal);
        dialog.setConfirmListener(v -> {
            if (PatchProxy.proxy(new Object[]{dialogAdapter, checkedOrderIds, trackingNumber, paymentMethod, orderBean, dialog, v}, this, changeQuickRedirect, false, 6375, new Class[]{PaymentOptionAdapter.class, ArrayList.class, String.class, String.class, DeliveryOrderBean.class, PaymentSelectDialog.class, android.view.View.class}, Void.TYPE).isSupported) {
                return;
            }
            PaymentOptionBean bean = dialogAdapter.getCheckedModel();
            if (bean != null) {
                int scene = bean.getPaymentOption();
                PaymentStatusUtil.savePaymentOption(scene);
                if (PaymentStatusUtil.isQrPaymentOption(scene)) {
                    startPayment(checkedOrderIds, scene);
                } else {
                    SelectRecipientNewTypeActivity.startWithOrders(this, trackingNumber, paymentMethod, orderBean, getCheckableOrders());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The message differs in the last-mile environment. Confirm opens the express list; cancel
     * only closes the dialog.
     */
    public final void showLeaveConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int msg;
        if (AppEnvironment.isLastMile()) {
            msg = DeliveryStringIds.lm_msg_multiple_leave_confirm;
        } else {
            msg = DeliveryStringIds.hint_select_multiple_leave_confirm;
        }
        new FluentDialog(this, LayoutIds.dialog_notify_normal_new).setText(ViewIds.tv_title, DeliveryStringIds.title_notification).setText(ViewIds.tv_message, msg).setText(ViewIds.tv_cancel, DeliveryStringIds.cancel).setText(ViewIds.tv_confirm, DeliveryStringIds.leave).setClickListener(ViewIds.tv_cancel, null).setClickListener(ViewIds.tv_confirm, v -> {
            if (PatchProxy.proxy(new Object[]{v}, null, changeQuickRedirect, true, 6380, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                return;
            }
            ExpressListActivity.startExpressList(v.getContext());
        }).setViewVisibility(ViewIds.divider_button, View.VISIBLE).show();
    }

    /**
     * When sorting by driver is enabled, the current driver's orders move first. Collections.sort
     * is stable, so order within each group is kept. The first order of another driver gets a
     * header, and the item before it loses its divider.
     */
    public final void sortAndMarkHeaders(@NonNull List<CheckedItem<SameAddressOrderEntity>> orderList) {
        if (PatchProxy.proxy(new Object[]{orderList}, this, changeQuickRedirect, false, 6361, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (orderList.isEmpty()) {
            return;
        }
        //判断是否是别人单，显示提示
        if (AccountManager.getInstance().isSortByDriverEnabled()) {
            Collections.sort(orderList, (o1, o2) -> {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, null, changeQuickRedirect, true, 6379, new Class[]{CheckedItem.class, CheckedItem.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                SameAddressOrderEntity e1 = o1.getModel();
                SameAddressOrderEntity e2 = o2.getModel();
                //判断此单是不是别人
                boolean isSelfOrder1 = e1.isBelongToCurrentDriver();
                boolean isSelfOrder2 = e2.isBelongToCurrentDriver();
                if (isSelfOrder1 && isSelfOrder2) {
                    return 0;
                }
                if (isSelfOrder1) {
                    return -1;
                }
                if (isSelfOrder2) {
                    return 1;
                }
                return 0;
            });
            // Example: X(other), Y(own), Z(other) sorts to Y, X, Z. X gets the header and Y hides
            // its divider.
            for (int i = 0; i < orderList.size(); i++) {
                if (!orderList.get(i).getModel().isBelongToCurrentDriver()) {
                    orderList.get(i).getModel().setShowHeader(true);
                    if (i > 0) {
                        orderList.get(i - 1).getModel().setHideDivider(true);
                    }
                    break;
                }
            }
        }
    }

    //是否有贵重物品需要otp操作
    public boolean hasHighValueSelected() {
        // Scans every model in the adapter, checked or not, so any high-value order in the list
        // counts. The adapter must already exist.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6369, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isHasOtpOrder = false;
        for (SameAddressOrderEntity item : adapter.getAllModels()) {
            if (item != null && item.isShowHighValue()) {
                isHasOtpOrder = true;
                break;
            }
        }
        return isHasOtpOrder;
    }

    /**
     * 判断传入订单是否为贵重订单
     *
     * @param order 要判断的订单
     * @return 是否为贵重订单
     */
    public final boolean isHighValue(SameAddressOrderEntity order) {
        // A null order is treated as not high-value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 6371, new Class[]{SameAddressOrderEntity.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (order == null) {
            return false;
        }
        return order.isShowHighValue();
    }

    /**
     * Shows loading and disables the action buttons until a QR callback turns loading off. The
     * request covers the given tracking numbers for the chosen payment scene.
     */
    public final void startPayment(ArrayList<String> taringNumberList, int scene) {
        if (PatchProxy.proxy(new Object[]{taringNumberList, scene}, this, changeQuickRedirect, false, 6365, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showLoading(true);
        setPositiveLoading(true);
        paymentHelper.requestPayQrCodes(taringNumberList, scene);
    }

    @Override
    public void onQrCodeResult(boolean result, QrCodeBean data) {
        QrCodeDispatcher.dispatchQrResult(this, result, data);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
