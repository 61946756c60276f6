package com.dalveren.spx.home.biz.pnr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.bean.event.BaseEvent;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.event.CodeStateEvent;
import com.dalveren.spx.base.feature.share.ShareHelper;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.map.MapNavigationSelectUtil;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.widget.popup.PushPopupManager;
import com.dalveren.spx.home.biz.pnr.adapter.PnrTicketListAdapter;
import com.dalveren.spx.home.biz.pnr.bean.PnrTicketBean;
import com.dalveren.spx.home.biz.pnr.model.PnrRecipientModel;
import com.dalveren.spx.home.biz.pnr.model.PnrTicketStatusInfo;
import com.dalveren.spx.home.ColorRes2;
import com.dalveren.spx.home.databinding.ActivityPnrTicketDetailBinding;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeArrayResources;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PNR ticket detail page.
 *
 * <p>Displays ticket status, receiver info, order info, original delivery info with evidence image
 * gallery, and navigates to upload evidence.
 */
public class PnrTicketDetailActivity
        extends BaseViewBindingDetailLoadingActivity<PnrTicketBean, ActivityPnrTicketDetailBinding> {

    public PnrTicketBean ticket;

    public String ticketId;
    public ProofRuleItem primaryRule;
    public IDeliveryProvider deliveryProvider;
    public final List<ProofRuleItem> primaryRules = new ArrayList<>();
    public final List<ProofRuleItem> otherRules = new ArrayList<>();

    @Override
    public Single<Result<PnrTicketBean>> requestData() {
        // ticketId comes from the intent extra and is null if the caller did not supply it.
        return HomeNetworkManager.getInstance().getDefaultService().getPnrTicketDetail(ticketId);
    }

    @Override
    public void onDataLoaded(@NonNull PnrTicketBean ticket) {
        this.ticket = ticket;
        if (ticket.getOrderInfo() != null) {
            // Rules must be bound before bindTicket because the evidence button reads primaryRule
            // and both lists. Without order info, the lists keep whatever the previous bind left.
            bindProofRules(
                    ticket.getOrderInfo().getOrderAccount(),
                    ticket.getOrderInfo().getOrderFlow() == 2);
        }
        bindTicket(ticket);
    }

    public static void open(
            @NonNull Context context, @NonNull String ticketId, @Nullable PnrTicketBean ticket) {
        Intent intent = new Intent(context, PnrTicketDetailActivity.class);
        // These keys must match readIntentExtras. The ticket is read back with
        // getSerializableExtra, so it must keep working as a Serializable extra. It may be null,
        // in which case only ticketId drives the fetch.
        intent.putExtra("PNR_TICKET", ticket);
        intent.putExtra("PNR_TICKET_ID", ticketId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The lifecycle manager calls bracket each super call. Keep them around super in this
        // order.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        Logger2.info("PnrTicketDetailActivity", "onCreate");
        // A ticket passed in the intent is shown at once. onTicketLoaded rebinds everything once
        // the fetched copy arrives.
        readIntentExtras();
        if (ticket != null) {
            if (ticket.getOrderInfo() != null) {
                bindProofRules(
                        ticket.getOrderInfo().getOrderAccount(),
                        ticket.getOrderInfo().getOrderFlow() == 2);
            }
            bindTicket(ticket);
        }
        initLoadingHelper(getBinding().scrollView, null, getBinding().swipeRefreshLayout);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registration happened, for example when onCreate did not reach
        // register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Only CodeStateEvent is handled. Event 1 ends loading, and event 2 announces a new PNR
        // ticket.
        if (event instanceof CodeStateEvent) {
            Logger2.info(
                    "PnrTicketDetailActivity",
                    "onMessageEvent. Receive PnrViewUpdateEvent. event:" + event.event);
            switch (event.event) {
                case 1:
                    dismissLoading();
                    break;
                case 2:
                    // The popup is shown only while the decor view is visible.
                    boolean isInForeground =
                            getWindow() != null
                                    && getWindow().getDecorView().getVisibility() == View.VISIBLE;
                    if (isInForeground) {
                        PushPopupManager.getInstance()
                                .showPopupOnActivity(
                                        this, PnrTicketHelper.buildPushPopup(this, 0));
                        // The new-ticket flag is cleared only after the popup is actually shown.
                        // Otherwise it stays set.
                        KeyValueCache.getInstance(this).putBoolean("key_new_pnr_ticket", false);
                    }
                    break;
                default:
                    break;
            }
        }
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

    public final void readIntentExtras() {
        if (getIntent() != null) {
            // Both extras are null when the caller omitted them. deliveryProvider is looked up
            // even without an intent.
            ticket = (PnrTicketBean) getIntent().getSerializableExtra("PNR_TICKET");
            ticketId = getIntent().getStringExtra("PNR_TICKET_ID");
        }
        deliveryProvider = Router2.getService(IDeliveryProvider.class);
    }

    public final void bindTicket(@NonNull PnrTicketBean ticket) {
        bindProcessStatus(ticket);
        getBinding().tvTicketId.setText(ticket.getTicketId());
        getBinding().tvCreatedTime.setText(
                FormatUtils.formatTime(ticket.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        getBinding().tvDeadline.setText(
                FormatUtils.formatTime(ticket.getSlaDeadline() * 1000L, "yyyy-MM-dd HH:mm:ss"));

        bindReceiverInfo(ticket);
        bindOrderInfo(ticket);
        bindOriginalDelivery(ticket);

        getBinding().btnSubmit.setOnClickListener(v -> openProvideEvidence(ticket));
    }

    /**
     * Status 1 shows the pending tag and the evidence button. Status 2 shows only
     * the submitted-at line. Any other status hides all three.
     */
    public final void bindProcessStatus(PnrTicketBean ticket) {
        // Status 1: pending evidence submission; status 2: evidence submitted
        getBinding().tvStatusTag.setVisibility(
                ticket.getProcessStatus() == 1 ? View.VISIBLE : View.GONE);
        getBinding().btnSubmit.setVisibility(
                ticket.getProcessStatus() == 1 ? View.VISIBLE : View.GONE);
        getBinding().tvSubmitTime.setVisibility(
                ticket.getProcessStatus() == 2 ? View.VISIBLE : View.GONE);
        // For a status outside 1 to 5, ivStatus and tvStatus keep their previous content.
        switch (ticket.getProcessStatus()) {
            case 1:
                getBinding().tvStatus.setText(HomeStringIds.status_pending_submit_evidence);
                // This is the remaining time in milliseconds, and it goes negative after the
                // deadline. For example, a deadline of 10,000 s with a clock of 9,000,000 ms
                // leaves 1,000,000 ms.
                long slaTime = ticket.getSlaDeadline() * 1000L - System.currentTimeMillis();

                PnrTicketStatusInfo status = PnrTicketListAdapter.resolveStatusInfo(ticket.getProcessStatus(), slaTime);
                // Style 0 is the urgent look: red icon, remaining-hours text and orange tag. Every
                // other style uses the yellow look and hides the remaining time.
                if (status.getStyle() == 0) {
                    getBinding().ivStatus.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                    getResources(), DrawableRes2.ic_time_48_red, null));
                    getBinding().tvStatusHint.setVisibility(View.VISIBLE);
                    getBinding().tvStatusHint.setText(
                            getString(
                                    HomeStringIds.less_than_x_hours,
                                    String.valueOf(status.getTimeRange())));
                    getBinding().tvStatusTag.setTextColor(
                            ResourcesCompat.getColor(
                                    getResources(), ColorRes2.orange_common, null));
                    getBinding().tvStatusTag.setBackgroundTintList(
                            ResourcesCompat.getColorStateList(
                                    getResources(), ColorRes2.color_fff5f0, null));
                } else {
                    getBinding().ivStatus.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                    getResources(), DrawableRes2.ic_time_48_yellow, null));
                    getBinding().tvStatusHint.setVisibility(View.GONE);
                    getBinding().tvStatusTag.setTextColor(
                            ResourcesCompat.getColor(
                                    getResources(), ColorRes2.color_ff9900, null));
                    getBinding().tvStatusTag.setBackgroundTintList(
                            ResourcesCompat.getColorStateList(
                                    getResources(), ColorRes2.color_fff8db, null));
                }

                break;
            case 2:
                getBinding().ivStatus.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                getResources(), DrawableRes2.ic_delivered_48, null));
                getBinding().tvStatus.setText(HomeStringIds.evidence_submitted);
                String viewDetails = getString(HomeStringIds.view_details);
                String submittedAt =
                        getString(
                                HomeStringIds.submitted_at,
                                FormatUtils.formatTime(
                                        ticket.getSubmitTime() * 1000L,
                                        "yyyy-MM-dd HH:mm:ss"),
                                viewDetails);
                // Only the viewDetails part of the submitted text is clickable. The link reacts to
                // taps only because LinkMovementMethod is set below.
                CharSequence processedSpan =
                        ViewUtils.buildClickableText(
                                submittedAt,
                                viewDetails,
                                ContextCompat.getColor(this, ColorRes2.colorLink),
                                false,
                                v -> {
                                    // Taps are ignored when the ticket has no id.
                                    if (ticket.getTicketId() != null) {
                                        PnrEvidenceDetailActivity.open(this, ticket.getTicketId());
                                    }
                                });
                getBinding().tvSubmitTime.setText(processedSpan);
                getBinding().tvSubmitTime.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case 3:
                getBinding().ivStatus.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                getResources(), DrawableRes2.ic_delivered_48, null));
                getBinding().tvStatus.setText(HomeStringIds.status_submitted_by_agency);
                break;
            case 4:
                getBinding().ivStatus.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                getResources(), DrawableRes2.ic_cancel_48_grey, null));
                getBinding().tvStatus.setText(HomeStringIds.status_cancelled);
                break;
            case 5:
                getBinding().ivStatus.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                getResources(), DrawableRes2.ic_cancel_48_red, null));
                getBinding().tvStatus.setText(HomeStringIds.status_overdue);
                break;
            default:
                break;
        }
    }

    public final void bindReceiverInfo(@NonNull PnrTicketBean ticket) {
        if (ticket.getReceiverInfo() != null) {
            getBinding().clBuyerInfo.setVisibility(View.VISIBLE);
            setTextOrDash(getBinding().tvBuyerAddress, ticket.getReceiverInfo().getReceiverAddress());
            setTextOrDash(getBinding().tvBuyerName, ticket.getReceiverInfo().getReceiverName());
            setTextOrDash(getBinding().tvBuyerPhone, ticket.getReceiverInfo().getReceiverPhone());
            getBinding().ivNavigate.setOnClickListener(v -> MapNavigationSelectUtil.INSTANCE.forwardNaviMapByAddress(v.getContext(), resolveAddress(ticket)));
            getBinding().ivPhone.setOnClickListener(v -> callRecipient(ticket));
            // Opens the delivery detail built from this ticket.
            getBinding().ivMsg.setOnClickListener(v -> deliveryProvider.openDeliveryDetail(this, ticket.getDeliveryOrderBeanNewInstance()));
        } else {
            getBinding().clBuyerInfo.setVisibility(View.GONE);
        }
    }

    public final String resolveAddress(PnrTicketBean ticket) {
        if (ticket == null) return "";
        // Prefers a "lat,lng" string, for example "1.3,103.8", when the order has valid
        // coordinates. Otherwise it falls back to the receiver address, which may itself be null.
        // It returns "" when neither is available.
        if (ticket.getOrderInfo() != null && LocationUtils.isValidLocation(ticket.getOrderInfo().getLatitude(), ticket.getOrderInfo().getLongitude())) {
            return ticket.getOrderInfo().getLatitude() + "," + ticket.getOrderInfo().getLongitude();
        } else if (ticket.getReceiverInfo() != null) {
            return ticket.getReceiverInfo().getReceiverAddress();
        }
        return "";
    }

    public final void bindOrderInfo(@NonNull PnrTicketBean ticket) {
        if (ticket.getOrderInfo() != null) {
            getBinding().clOrderInfo.setVisibility(View.VISIBLE);

            // Order flow 1: delivery to buyer; order flow 2: return to seller
            if (ticket.getOrderInfo().getOrderFlow() == 1) {
                getBinding().tvBuyerInfo.setText(HomeStringIds.buyer_information);
                getBinding().tvDeliveredTimeTitle.setText(HomeStringIds.delivered_time);
            } else if (ticket.getOrderInfo().getOrderFlow() == 2) {
                getBinding().tvBuyerInfo.setText(HomeStringIds.seller_information);
                getBinding().tvDeliveredTimeTitle.setText(HomeStringIds.returned_time);
            }

            getBinding().tvDeliveredTime.setText(
                    FormatUtils.formatTime(
                            ticket.getOrderInfo().getDeliveredTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            setTextOrDash(getBinding().tvOrderId, ticket.getOrderInfo().getShipmentId());
            setTextOrDash(getBinding().tvAssignmentTask, ticket.getOrderInfo().getAssignmentTaskId());
            setTextOrDash(getBinding().tvOrderValue, FormatUtils.formatAmount(ticket.getOrderInfo().getOrderValue()));
            setTextOrDash(getBinding().tvProductDetail, joinWithComma(ticket.getOrderInfo().getProductDetail()));
        } else {
            getBinding().clOrderInfo.setVisibility(View.GONE);
        }
    }

    public final void bindOriginalDelivery(@NonNull PnrTicketBean ticket) {
        if (ticket.getOriginalDeliveryInfo() != null) {
            getBinding().clOriginalDeliveryInfo.setVisibility(View.VISIBLE);
            setTextOrDash(getBinding().tvRecipientType, ticket.getOriginalDeliveryInfo().getRecipientType());
            setTextOrDash(getBinding().tvRecipientName, ticket.getOriginalDeliveryInfo().getRecipientName());
            setTextOrDash(getBinding().tvRecipientDocument, ticket.getOriginalDeliveryInfo().getRecipientDocument());
            if (!TextUtils.isEmpty(ticket.getOriginalDeliveryInfo().getRemark())) {
                getBinding().tvRemark.setVisibility(View.VISIBLE);
                getBinding().tvRemark.setText(ticket.getOriginalDeliveryInfo().getRemark());
            } else {
                getBinding().tvRemark.setVisibility(View.GONE);
            }
        } else {
            getBinding().clOriginalDeliveryInfo.setVisibility(View.GONE);
        }

        // Empty paths are skipped. When the delivery info or its image list is null, layoutImages
        // visibility is not touched.
        List<ShowImagesLayout.ImageInfo> imageList = new ArrayList<>();
        if (ticket.getOriginalDeliveryInfo() != null
                && ticket.getOriginalDeliveryInfo().getImageList() != null) {
            for (String path : ticket.getOriginalDeliveryInfo().getImageList()) {
                if (TextUtils.isEmpty(path)) continue;
                imageList.add(
                        new ShowImagesLayout.ImageInfo(ImageFileUtil.getImagePath(path), true, false));
            }
            if (!imageList.isEmpty()) {
                getBinding().imagePickerLayout.setVisibility(View.VISIBLE);
                getBinding().imagePickerLayout.setImages(imageList);
            } else {
                getBinding().imagePickerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns "" for null or empty input, which setTextOrDash then shows as "-". For example,
     * ["a", "b"] gives "a, b". A null element is appended as "null".
     */
    public final String joinWithComma(@Nullable List<String> values) {
        if (values == null) return "";
        if (values.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        builder.append(values.get(0));
        if (values.size() > 1) {
            for (int i = 1; i < values.size(); i++) {
                builder.append(", ");
                builder.append(values.get(i));
            }
        }
        return builder.toString();
    }

    public final void openProvideEvidence(@NonNull PnrTicketBean ticket) {
        // The parcel number is "" when the ticket has no order info. primaryRule may still be null
        // if no rules were found.
        String parcelNo = ticket.getOrderInfo() != null ? ticket.getOrderInfo().getShipmentId() : "";
        PnrRecipientModel model = new PnrRecipientModel(parcelNo, ticket, primaryRule);
        model.getNextStatus();
        PnrProvideEvidenceActivity.start(this, model, primaryRules, otherRules);
    }

    /**
     * Rebuilds both rule lists from config. Buyer (1) or seller (4) rules become the primary item,
     * and if several match, the last one wins. Relationship (2) rules go to primaryRules and other
     * (3) rules go to otherRules; any other main type is dropped. If both lists end up empty,
     * primaryRule keeps its previous value, which is null on the first bind.
     */
    public final void bindProofRules(int orderAccount, boolean isSellerFlow) {
        primaryRules.clear();
        otherRules.clear();
        ProofRuleItem primary = null;
        List<ProofRuleItem> proofRulesBase;
        if (isSellerFlow) {
            proofRulesBase = loadSellerProofRules(orderAccount);
        } else {
            proofRulesBase = loadBuyerProofRules(orderAccount);
        }
        String[] relationshipArray = getResources().getStringArray(HomeArrayResources.relationship_type);
        String[] otherArray = getResources().getStringArray(HomeArrayResources.relationship_type_other_array_redirect);
        for (ProofRuleItem item : proofRulesBase) {
            int[] ruleId = ProofRuleUtils.parseRecipientType(item.getCombinedRecipientType());
            int mainType = ruleId[0];
            // Main type 1: buyer, 2: relationship, 3: other, 4: seller
            switch (mainType) {
                case 1:
                    item.setRuleName(getString(HomeStringIds.recipient_type_buyer_redirect));
                    primary = item;
                    break;
                case 2:
                    // Relationship names use a 1-based sub-type, so sub-type 3 maps to
                    // relationshipArray[2]. When the sub-type is out of range, the config name is
                    // left unchanged.
                    if (ruleId[1] >= 1 && ruleId[1] <= relationshipArray.length) {
                        item.setRuleName(relationshipArray[ruleId[1] - 1]);
                    }
                    primaryRules.add(item);
                    break;
                case 3:
                    // Unlike the relationship names, the other names use a 0-based sub-type, so
                    // sub-type 0 maps to otherArray[0].
                    if (ruleId[1] >= 0 && ruleId[1] < otherArray.length) {
                        item.setRuleName(otherArray[ruleId[1]]);
                    }
                    otherRules.add(item);
                    break;
                case 4:
                    item.setRuleName(getString(HomeStringIds.recipient_type_seller));
                    primary = item;
                    break;
                default:
                    break;
            }
        }

        // Orders rules by ascending sub-type, so sub-type 1 comes before sub-type 3.
        Comparator<ProofRuleItem> c =
                (o1, o2) -> {
                    int[] ruleId1 = ProofRuleUtils.parseRecipientType(o1.getCombinedRecipientType());
                    int[] ruleId2 = ProofRuleUtils.parseRecipientType(o2.getCombinedRecipientType());
                    return ruleId1[1] - ruleId2[1];
                };

        IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
        // When no provider is registered, primaryRules stays in config order. otherRules is always
        // sorted by the comparator.
        if (deliveryProvider != null)
            deliveryProvider.sortProofRules(c, relationshipArray, primaryRules);
        Collections.sort(otherRules, c);
        // The primary item is inserted after sorting so that it always stays at index 0 and is
        // what primaryRule picks.
        if (primary != null) primaryRules.add(0, primary);
        // When primaryRules is empty, the first sorted other rule becomes the primary rule.
        if (!primaryRules.isEmpty()) primaryRule = primaryRules.get(0);
        else if (!otherRules.isEmpty()) primaryRule = otherRules.get(0);
    }

    public final List<ProofRuleItem> loadSellerProofRules(int orderAccount) {
        return ConfigManager.getInstance()
                .getProofRuleConfig(3, 3)
                .getRulesWithFilter(orderAccount, null);
    }

    public final List<ProofRuleItem> loadBuyerProofRules(int orderAccount) {
        return ConfigManager.getInstance()
                .getProofRuleConfig(1, 3)
                .getRules(orderAccount);
    }

    /**
     * Does nothing when there is no receiver phone. After sharing, the delivery record's last
     * argument is true only when the message option was chosen.
     */
    public final void callRecipient(@NonNull PnrTicketBean ticket) {
        if (ticket.getReceiverInfo() == null || TextUtils.isEmpty(
                ticket.getReceiverInfo().getReceiverPhone())) {
            return;
        }

        ShareHelper.sharePhoneWithPermission(this, ticket.getReceiverInfo().getReceiverPhone(),
                (type, phone, statusCode) -> {
                    // The parcel number falls back to "" when there is no order info, just as in
                    // openProvideEvidence.
                    String parcelNo = ticket.getOrderInfo() != null ? ticket.getOrderInfo().getShipmentId() : "";
                    deliveryProvider.saveDeliveryRecord(parcelNo, ticket.getReceiverInfo().getReceiverPhone(), phone,
                            "com.dalveren.fms.choose.message".equals(type));
                });
    }

    /**
     * A null or empty value is shown as "-".
     */
    public final void setTextOrDash(@NonNull TextView textView, @Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        } else {
            textView.setText("-");
        }
    }
}
