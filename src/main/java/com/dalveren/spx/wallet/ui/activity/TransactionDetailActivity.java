/*
 * Shows the detail screen for one wallet transaction. A caller opens it with
 * startTransactionDetail, which puts the transaction id in the intent; onCreate reads the id back,
 * attaches the adapter and sets up loading over the content container. requestData fetches the
 * TransactionBean for that id, and onDataLoaded hands the bean to the adapter before replacing its
 * rows with display entities built from it. The nested adapter binds each entity to its layout by
 * class (amount header, label and value pair, section header, trip order, or a three-step status
 * tracker), so every bind sets or clears each field it uses.
 */
package com.dalveren.spx.wallet.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.DividerView;
import com.dalveren.spx.p2p.bean.personal.P2PEarningOrderBean;
import com.dalveren.spx.wallet.bean.SingleTransactionIdInfo;
import com.dalveren.spx.wallet.bean.StatusTrackingDisplayBean;
import com.dalveren.spx.wallet.bean.TransactionAmountHeaderEntity;
import com.dalveren.spx.wallet.bean.TransactionBean;
import com.dalveren.spx.wallet.bean.TransactionDisplayEntity;
import com.dalveren.spx.wallet.bean.TransactionInfoPairEntity;
import com.dalveren.spx.wallet.bean.TransactionListHeaderEntity;
import com.dalveren.spx.wallet.bean.TransactionTrackingListEntity;
import com.dalveren.spx.wallet.bean.TransactionTripOrderEntity;
import com.dalveren.spx.wallet.WalletResourceIds;
import com.dalveren.spx.wallet.WalletLayouts;
import com.dalveren.spx.wallet.databinding.WalletActivityTransactionDetailBinding;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.network.WalletApiClient;
import com.dalveren.spx.wallet.WalletColorRes;
import com.dalveren.spx.wallet.helper.TransactionItemBuilder;
import com.dalveren.spx.wallet.utils.BankAccountUtils;

import java.util.List;

import io.reactivex.Single;
import lombok.Setter;

@Route(path = "/wallet/TransactionDetailActivity")
public class TransactionDetailActivity
        extends BaseViewBindingDetailLoadingActivity<TransactionBean, WalletActivityTransactionDetailBinding> {

    /**
     * Intent extra key shared by startTransactionDetail, which writes the id, and onCreate, which
     * reads it.
     */
    private static final String KEY_TRANSACTION_ID = "transaction_id";

    public String transactionId;

    public TransactionDetailAdapter adapter;

    /**
     * 跳转到交易详情界面
     *
     * @param transactionId 交易id
     */
    public static void startTransactionDetail(@NonNull Context context, String transactionId) {
        Intent intent = new Intent(context, TransactionDetailActivity.class);
        intent.putExtra(KEY_TRANSACTION_ID, transactionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // A null or empty id leads to a short error toast and finish(); the request in requestData
        // is built from this field.
        transactionId = getIntent().getStringExtra(KEY_TRANSACTION_ID);

        if (TextUtils.isEmpty(transactionId)) {
            ToastUtils.showShortToast(WalletStringIds.internal_error);
            finish();
        }

        // The account's function type becomes the adapter's titleStyle, which bindAmountHeader
        // passes on when it builds the header title.
        adapter = new TransactionDetailAdapter(AccountManager.getInstance().getFunctionType());
        getBinding().recyclerView.setAdapter(adapter);

        // The loading helper is bound to the content container only after the adapter is attached.
        initLoadingHelper(getBinding().contentContainer, null, null);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        // Each lifecycle override wraps its super call in begin and end calls to
        // ActivityLifecycleManager, so the timing covers only the work of the super call.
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

    @Override
    public Single<Result<TransactionBean>> requestData() {
        // Builds the detail request from the transactionId read in onCreate, wrapped in a
        // SingleTransactionIdInfo.
        return WalletApiClient.getInstance().getService().getTransactionDetail(new SingleTransactionIdInfo(transactionId));
    }

    @Override
    public void onDataLoaded(@NonNull TransactionBean detail) {
        // The bean must be set before replaceData, because bindAmountHeader reads transactionBean
        // while binding the new rows.
        adapter.setTransactionBean(detail);

        // Row entities come from the loaded bean; whether the function type is three changes what
        // TransactionItemBuilder produces.
        List<TransactionDisplayEntity> transactionDisplayEntityList = TransactionItemBuilder.
                buildDisplayEntities(this, detail,
                        AccountManager.getInstance().isFunctionTypeThree());
        adapter.replaceData(transactionDisplayEntityList);
    }

    /**
     * Multi-type list adapter for the detail rows; each row's layout is picked by its item type,
     * and convert then chooses a binder by the entity's class.
     */
    public static class TransactionDetailAdapter extends BaseMultiItemQuickAdapter<TransactionDisplayEntity, BaseViewHolder> {

        /**
         * Style value passed to BankAccountUtils.buildFunctionTitle for amount header titles; it
         * is fixed when the adapter is built.
         */
        public final int titleStyle;

        @Setter
        public TransactionBean transactionBean;

        // The build runs no annotation processor, so Lombok's setter is written out.
        public void setTransactionBean(TransactionBean transactionBean) {
            this.transactionBean = transactionBean;
        }

        public TransactionDetailAdapter(int titleStyle) {
            super(null);
            this.titleStyle = titleStyle;

            // Type numbers 1 to 6 map to the six row layouts, and must match the item type each
            // display entity reports so that its layout is inflated.
            addItemType(1, WalletLayouts.wallet_item_transaction_amount_header);
            addItemType(2, WalletLayouts.wallet_item_transaction_info_pair);
            addItemType(3, WalletLayouts.wallet_item_transaction_list_header);
            addItemType(4, WalletLayouts.wallet_item_transaction_trip_order);
            addItemType(5, WalletLayouts.wallet_item_transaction_tracking_list);
            addItemType(6, WalletLayouts.wallet_item_transaction_large_divider);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TransactionDisplayEntity item) {
            Context context = helper.itemView.getContext();
            // Entities that match none of these classes keep their inflated layout with no data
            // bound, which is how a plain layout such as the large divider can be shown.
            if (item instanceof TransactionAmountHeaderEntity) {
                bindAmountHeader(context, helper, (TransactionAmountHeaderEntity) item);
            } else if (item instanceof TransactionInfoPairEntity) {
                bindInfoPair(context, helper, ((TransactionInfoPairEntity) item));
            } else if (item instanceof TransactionListHeaderEntity) {
                bindListHeader(context, helper, (TransactionListHeaderEntity) item);
            } else if (item instanceof TransactionTripOrderEntity) {
                bindTripOrder(context, helper, (TransactionTripOrderEntity) item);
            } else if (item instanceof TransactionTrackingListEntity) {
                bindTrackingList(context, helper, (TransactionTrackingListEntity) item);
            }
        }

        public final void bindAmountHeader(
                @NonNull Context context,
                @NonNull BaseViewHolder helper,
                @NonNull TransactionAmountHeaderEntity item
        ) {
            String titleStr = item.getTitleStr();
            // An empty title still sets an empty string, so that a recycled holder does not show
            // an earlier row's title.
            if (!TextUtils.isEmpty(titleStr)) {
                helper.setText(WalletResourceIds.tv_title,
                        BankAccountUtils.buildFunctionTitle(context, titleStr, transactionBean, titleStyle));
            } else {
                helper.setText(WalletResourceIds.tv_title, "");
            }
            TextView tvAmount = helper.getView(WalletResourceIds.tv_amount);
            // Amounts of zero or more are green and negative amounts are orange; for example, -5
            // is orange.
            tvAmount.setText(BankAccountUtils.formatAmountWithSign(item.getRealAmount(), true, false));
            tvAmount.setTextColor(ContextCompat.getColor(context,
                    item.getRealAmount() >= 0 ? WalletColorRes.green_deep : WalletColorRes.orange_brand));
            // A pending row overrides the sign colour, so this check must come after the colour
            // set above.
            if (item.isShowPendingColor()) {
                tvAmount.setTextColor(ContextCompat.getColor(context, WalletColorRes.locker_redelivery_message_color));
            }
        }

        public final void bindInfoPair(
                @NonNull Context context,
                @NonNull BaseViewHolder helper,
                @NonNull TransactionInfoPairEntity item
        ) {
            // A hint resource of 0 means there is no hint, and the text is cleared instead of
            // being looked up as a string id.
            if (item.getHintRes() != 0) {
                helper.setText(WalletResourceIds.tv_hint, item.getHintRes());
            } else {
                helper.setText(WalletResourceIds.tv_hint, "");
            }
            TextView tvContent = helper.getView(WalletResourceIds.tv_content);
            ImageView ivCopyTip = helper.getView(WalletResourceIds.iv_copy_tip);

            tvContent.setText(item.getContent());

            // With the copy icon shown, the text is not selectable and a tap on the icon copies
            // the content; otherwise the icon is hidden and getCanCopy decides whether the text
            // can be selected.
            if (item.getShowCopyIcon()) {
                tvContent.setTextIsSelectable(false);
                ivCopyTip.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so after recycling it copies the content of
                // the row now shown.
                ivCopyTip.setOnClickListener(v -> CommonUtils.copyToClipboard(v.getContext(), item.getContent()));
            } else {
                tvContent.setTextIsSelectable(item.getCanCopy());
                ivCopyTip.setVisibility(View.GONE);
            }
        }

        public final void bindListHeader(
                @NonNull Context context,
                @NonNull BaseViewHolder helper,
                @NonNull TransactionListHeaderEntity item
        ) {
            helper.setText(WalletResourceIds.tv_title, item.getTitle());
            // Spacer and divider heights are given in dp by the entity and set as minimum heights
            // after conversion to pixels.
            helper.getView(WalletResourceIds.top_space)
                    .setMinimumHeight(ViewUtils.dpToPx(context, item.getSpaceHeightInDp()));
            helper.getView(WalletResourceIds.top_divider)
                    .setMinimumHeight(ViewUtils.dpToPx(context, item.getDividerHeightInDp()));
        }

        public final void bindTripOrder(
                @NonNull Context context,
                @NonNull BaseViewHolder helper,
                @NonNull TransactionTripOrderEntity item
        ) {
            P2PEarningOrderBean order = item.getOrder();
            helper.setText(WalletResourceIds.tv_order_sn, order.getOrderSN());
            // The second line joins the localized label and the order id with a colon, as in
            // label: id.
            helper.setText(WalletResourceIds.tv_spx_tn,
                    context.getString(WalletStringIds.spx_tn) + ": " + order.getOrderId());
            // The completion time is shown as month-day and 24-hour time, with no year.
            helper.setText(WalletResourceIds.tv_time,
                    FormatUtils.formatUnixTime(order.getCompleteTime(), "MM-dd HH:mm"));
        }

        public final void bindTrackingList(
                @NonNull Context context,
                @NonNull BaseViewHolder helper,
                @NonNull TransactionTrackingListEntity item
        ) {
            // The tracking row always has three fixed slots, and each slot is filled from the
            // matching tracking entry in the entity.
            bindTrackingStatus(context, item.getFirstTracking(),
                    helper.getView(WalletResourceIds.tv_title1),
                    helper.getView(WalletResourceIds.tv_content1),
                    helper.getView(WalletResourceIds.view_dot1),
                    helper.getView(WalletResourceIds.divider_view1));

            bindTrackingStatus(context, item.getSecondTracking(),
                    helper.getView(WalletResourceIds.tv_title2),
                    helper.getView(WalletResourceIds.tv_content2),
                    helper.getView(WalletResourceIds.view_dot2),
                    helper.getView(WalletResourceIds.divider_view2));

            bindTrackingStatus(context, item.getThirdTracking(),
                    helper.getView(WalletResourceIds.tv_title3),
                    helper.getView(WalletResourceIds.tv_content3),
                    helper.getView(WalletResourceIds.view_dot3),
                    helper.getView(WalletResourceIds.divider_view3));
        }

        public final void bindTrackingStatus(
                @NonNull Context context,
                @NonNull StatusTrackingDisplayBean statusTracking,
                @NonNull TextView tvTitle,
                @NonNull TextView tvContent,
                @NonNull View viewDot,
                @NonNull DividerView dividerView
        ) {
            tvTitle.setText(statusTracking.getTitle());

            // Steps that are not completed keep the secondary font colour for both the title and
            // the dot.
            int titleColor = WalletColorRes.font_color_second;
            int dotColor = WalletColorRes.font_color_second;

            if (statusTracking.isCompleted()) {
                // A completed step has a black title and a light green dot on success; on failure
                // both are orange.
                titleColor = statusTracking.isSuccess() ? WalletColorRes.black : WalletColorRes.orange_brand;
                dotColor = statusTracking.isSuccess() ? WalletColorRes.green_light : WalletColorRes.orange_brand;
            }

            // Empty content hides the content line completely with GONE, so no blank gap is left
            // under the title.
            if (!TextUtils.isEmpty(statusTracking.getContent())) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(statusTracking.getContent());
            } else {
                tvContent.setVisibility(View.GONE);
            }

            tvTitle.setTextColor(ContextCompat.getColor(context, titleColor));

            // The variable is reused here: it held a colour resource id and now holds the resolved
            // colour, which tints the dot and colours the divider stroke.
            dotColor = ContextCompat.getColor(context, dotColor);
            viewDot.setBackgroundTintList(ColorStateList.valueOf(dotColor));
            dividerView.setStrokeColor(dotColor);
        }
    }
}
