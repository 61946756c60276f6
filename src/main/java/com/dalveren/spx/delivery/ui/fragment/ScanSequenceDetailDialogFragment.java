/*
 * Bottom-anchored dialog that shows one smart-sequence search result: a one-based card number, a
 * group title and a detail row for the matched entity. newInstance puts the
 * SmartSequenceSearchBean into the arguments, onCreate reads it and picks a context, onCreateView
 * inflates the binding, onStart styles the window, and onViewCreated fills the header and passes
 * the entity to bindEntity. bindEntity picks bindOrderGroup, bindLockerGroup or bindOrder by the
 * entity's runtime type. Each of these fills the shared ItemSequenceDetailBinding, and each passes
 * its tag list to setTags, which shows the tags in a flow layout limited to two lines.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.FragmentSmartSequenceScanResultBinding;
import com.dalveren.spx.base.databinding.ItemSequenceDetailBinding;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.widget.FlowLabelLayout;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.bean.DeliveryOrderTagInfo;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.diff.external.SellerPolicy;
import com.dalveren.spx.delivery.helper.ReceiverRemarkHelper;
import com.dalveren.spx.delivery.sort.bean.SmartSequenceSearchBean;
import com.dalveren.spx.delivery.ui.adapter.DeliveryTagAdapter;
import com.dalveren.spx.delivery.ui.adapter.NewExpressListAdapter;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScanSequenceDetailDialogFragment extends DialogFragment {

    /**
     * Robust redirect; when PatchProxy reports a call as supported, the proxied result is returned
     * and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when there are no arguments; onViewCreated then logs a warning and leaves the views
     * unfilled.
     */
    public SmartSequenceSearchBean searchBean;
    public FragmentSmartSequenceScanResultBinding binding;
    /**
     * Used for string and drawable lookups in the bind methods; onCreate falls back to the
     * application context when getContext returns null.
     */
    public Context context;

    public static ScanSequenceDetailDialogFragment newInstance(@NonNull SmartSequenceSearchBean cardDetailBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cardDetailBean}, null, changeQuickRedirect, true, 7107, new Class[]{SmartSequenceSearchBean.class}, ScanSequenceDetailDialogFragment.class);
        if (result.isSupported) {
            return (ScanSequenceDetailDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        // putSerializable requires the bean to be Serializable; onCreate reads it back under the
        // same key.
        bundle.putSerializable("key_scan_sequence_detail_data", cardDetailBean);
        ScanSequenceDetailDialogFragment fragment = new ScanSequenceDetailDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7108, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchBean = (SmartSequenceSearchBean) getArguments().getSerializable("key_scan_sequence_detail_data");
        }
        // Resolved once here so the bind methods never have to handle a null context.
        context = getContext() != null ? getContext() : AppContextHolder.getAppContext();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7109, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // All bind methods read this field, so they can only run after onCreateView.
        binding = FragmentSmartSequenceScanResultBinding.inflateDefault(inflater);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The dialog window exists by onStart, so size and placement are applied here rather than
        // in onCreateView.
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps every other window setting; only width,
            // height, gravity and dim are replaced.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            // A dim of zero leaves the screen behind the sheet undarkened.
            layoutParams.dimAmount = 0.0f;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setAttributes(layoutParams);
            // The window ends with the rounded-top drawable as its background, which suits a sheet
            // pinned to the bottom.
            dialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), DrawableRes2.bg_rect_top_radius_8, null));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7111, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (searchBean == null) {
            Logger2.warn("ScanSequenceDetailDialogFragment", "mCardDetailBean is null");
            return;
        }
        // Adding one turns the stored index into a display number: a card sequence of 4 shows as
        // "5".
        binding.sequence.setText(String.valueOf(searchBean.getCardSeq() + 1));
        binding.groupName.setText(buildGroupTitle());
        if (searchBean.getOrder() != null) {
            bindEntity(searchBean.getOrder());
        } else {
            // With no entity the whole detail block is hidden and only the number and group title
            // remain.
            binding.sequenceDetail.getRoot().setVisibility(View.GONE);
        }
    }

    @NonNull
    public final String buildGroupTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7112, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The group index is also shown one-based: group sequence 2 and name "North" give "3.
        // North".
        return (searchBean.getGroupSeq() + 1) + ". " + searchBean.getGroupName();
    }

    public final void bindEntity(@NonNull ExpressDisplayEntity orderItemBean) {
        if (PatchProxy.proxy(new Object[]{orderItemBean}, this, changeQuickRedirect, false, 7113, new Class[]{ExpressDisplayEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        ItemSequenceDetailBinding itemDetailBinding = binding.sequenceDetail;
        // The detail block is made visible before dispatch; an entity of none of the three types
        // leaves it visible with the layout's default content.
        itemDetailBinding.getRoot().setVisibility(View.VISIBLE);
        if (orderItemBean instanceof DeliveryOrderGroupBean) {
            bindOrderGroup((DeliveryOrderGroupBean) orderItemBean, itemDetailBinding);
        } else if (orderItemBean instanceof DeliveryLockerGroupBean) {
            bindLockerGroup((DeliveryLockerGroupBean) orderItemBean, itemDetailBinding);
        } else if (orderItemBean instanceof DeliveryOrderBean) {
            bindOrder((DeliveryOrderBean) orderItemBean, itemDetailBinding);
        }
    }

    /**
     * Fills the detail row for a service-point group: its name, a pending-order count or opening
     * hours, its address, and a single SP tag.
     */
    public final void bindOrderGroup(@NonNull DeliveryOrderGroupBean group, @NonNull ItemSequenceDetailBinding itemBinding) {
        if (PatchProxy.proxy(new Object[]{group, itemBinding}, this, changeQuickRedirect, false, 7114, new Class[]{DeliveryOrderGroupBean.class, ItemSequenceDetailBinding.class}, Void.TYPE).isSupported) {
            return;
        }
        itemBinding.tvOrderId.setText(group.getGroupName());
        List<DeliveryOrderTagInfo> tagList = new ArrayList<>();
        // Every group row carries the SP tag, so setTags is never given an empty list from here.
        tagList.add(new DeliveryOrderTagInfo(0, getString(DeliveryStringIds.tag_sp)));
        boolean displayDeliverySteperInstruction = false;
        List<String> todaySpOpenHours = group.getTodaySpOpenHours();
        Logger2.debug("ScanSequenceDetailDialogFragment", " todaySpOpenHours = " + todaySpOpenHours + " groupName = " + group.getGroupName());
        // Opening hours are shown only in an extended variant and only when the group provides an
        // hours list.
        if (AppEnvironment.isAnyExtendedVariant() && todaySpOpenHours != null) {
            displayDeliverySteperInstruction = true;
            itemBinding.tvReceiveTitle.setVisibility(View.VISIBLE);
            itemBinding.tvReceiveTitle.setTextSize(14);
            itemBinding.tvReceiveTitle.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes2.font_title_color_second));
            // In this branch the title line shows the to-do order count, and the buyer-name line
            // is restyled to hold the hours.
            itemBinding.tvReceiveTitle.setText(context.getString(DeliveryStringIds.unit_format_dos, group.getTodoOrders()));
            itemBinding.tvBuyerName.setTextSize(12);
            itemBinding.tvBuyerName.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes2.text_gray_color));
            // The first two entries fill the two slots of the open-hours format, so ["09:00",
            // "18:00"] fills both; a list with fewer than two entries, including an empty one,
            // shows the closed text.
            if (todaySpOpenHours.size() >= 2) {
                String orderInfo = context.getString(DeliveryStringIds.app_display_sp_operating_hours_open);
                String displayStr = String.format(orderInfo, todaySpOpenHours.get(0), todaySpOpenHours.get(1));
                itemBinding.tvBuyerName.setText(displayStr);
            } else {
                itemBinding.tvBuyerName.setText(getString(DeliveryStringIds.app_display_sp_operating_hours_closed));
            }
        } else {
            // Without hours, the to-do count goes into the buyer-name line instead of the title.
            itemBinding.tvBuyerName.setText(getString(DeliveryStringIds.unit_format_dos, group.getTodoOrders()));
        }

        // The receive-info block is shown only when the hours branch ran.
        itemBinding.layoutReceiveInfo.setVisibility(displayDeliverySteperInstruction ? View.VISIBLE : View.GONE);
        itemBinding.tvReceiverRemark.setVisibility(View.GONE);

        String address = group.getReceiverAddress();
        if (!TextUtils.isEmpty(address)) {
            itemBinding.tvBuyerAddress.setVisibility(View.VISIBLE);
            // The address text shown comes from NewExpressListAdapter.assembleAddressInfo, given
            // the view and a common_space_48 width reserve, rather than from the raw string.
            CharSequence ellipsizedAddress = NewExpressListAdapter.assembleAddressInfo(context, itemBinding.tvBuyerAddress, address, (int) getResources().getDimension(DimenRes.common_space_48));
            itemBinding.tvBuyerAddress.setText(ellipsizedAddress);
        } else {
            itemBinding.tvBuyerAddress.setVisibility(View.GONE);
        }

        FlowLabelLayout tagsLayout = itemBinding.flowLabelLayout;
        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams)tagsLayout.getLayoutParams());
        // When the receive-info block is hidden, a negative margin of common_space_20 moves the
        // tag row up; when it is shown the margin is zero.
        params.topMargin = displayDeliverySteperInstruction ? 0 : -(int) getResources().getDimension(DimenRes.common_space_20);
        tagsLayout.setLayoutParams(params);
        setTags(tagsLayout, tagList);
    }

    /**
     * Fills the detail row for a locker group: its name, a delivery or retrieval summary, its
     * address and a single locker tag. It leaves the tag margin and the receive-title views as the
     * layout sets them.
     */
    public final void bindLockerGroup(@NonNull DeliveryLockerGroupBean lockerGroupBean, @NonNull ItemSequenceDetailBinding itemBinding) {
        if (PatchProxy.proxy(new Object[]{lockerGroupBean, itemBinding}, this, changeQuickRedirect, false, 7115, new Class[]{DeliveryLockerGroupBean.class, ItemSequenceDetailBinding.class}, Void.TYPE).isSupported) {
            return;
        }
        itemBinding.tvOrderId.setText(lockerGroupBean.getLockerName());
        List<DeliveryOrderTagInfo> tagInfos = new ArrayList<>();
        tagInfos.add(new DeliveryOrderTagInfo(0, getString(DeliveryStringIds.tag_locker)));

        // The summary is built in two parts. Delivery alone gives the delivery text. Retrieval
        // alone gives the retrieval flag, a space, the pending number and the orders word. Both
        // joins the two parts with " & ", as in "<delivery text> & <retrieval flag> 3 <orders>".
        String lockerInfoStr = null;
        if (lockerGroupBean.isNeedDelivery()) {
            lockerInfoStr = context.getString(DeliveryStringIds.locker_to_delivery_orders, lockerGroupBean.getTodoDeliveryOrders());
        }
        if (lockerGroupBean.isNeedRetrieval()) {
            if (TextUtils.isEmpty(lockerInfoStr)) {
                lockerInfoStr = getString(DeliveryStringIds.locker_retrieval_flag);
            } else {
                lockerInfoStr = lockerInfoStr
                        + " & "
                        + getString(DeliveryStringIds.locker_retrieval_flag);
            }

            // The pending retrieval count is appended only when retrieval is needed, after any " &
            // " join.
            lockerInfoStr = lockerInfoStr + " " + lockerGroupBean.getPendingRetrievalNumber() + " " + getString(DeliveryStringIds.orders);
        }
        if (TextUtils.isEmpty(lockerInfoStr)) {
            // INVISIBLE rather than GONE keeps the line's space, so the rows below do not move up
            // when neither flag is set.
            itemBinding.tvBuyerName.setVisibility(View.INVISIBLE);
        } else {
            itemBinding.tvBuyerName.setVisibility(View.VISIBLE);
            itemBinding.tvBuyerName.setText(lockerInfoStr);
        }

        String address = lockerGroupBean.getReceiverAddress();
        if (!TextUtils.isEmpty(address)) {
            itemBinding.tvBuyerAddress.setVisibility(View.VISIBLE);
            final CharSequence ellipsizedAddress =
                    NewExpressListAdapter.assembleAddressInfo(
                            context,
                            itemBinding.tvBuyerAddress,
                            address,
                            (int) getResources().getDimension(DimenRes.common_space_48));
            itemBinding.tvBuyerAddress.setText(ellipsizedAddress);
        } else {
            itemBinding.tvBuyerAddress.setVisibility(View.GONE);
        }

        // tags
        setTags(itemBinding.flowLabelLayout, tagInfos);

        // Delivery steper
        itemBinding.tvReceiverRemark.setVisibility(View.GONE);
    }

    /**
     * Fills the detail row for a single order: id, address, name, a set of tags, a COD-change
     * notice, the delivery window and the receiver remark.
     */
    public final void bindOrder(@NonNull DeliveryOrderBean deliveryOrderBean, @NonNull ItemSequenceDetailBinding itemBinding) {
        if (PatchProxy.proxy(new Object[]{deliveryOrderBean, itemBinding}, this, changeQuickRedirect, false, 7116, new Class[]{DeliveryOrderBean.class, ItemSequenceDetailBinding.class}, Void.TYPE).isSupported) {
            return;
        }
        itemBinding.tvOrderId.setText(deliveryOrderBean.getOrderId());
        // Locker orders show the locker's address and name instead of the receiver's.
        String address = deliveryOrderBean.isLockerOrder() ? deliveryOrderBean.getLockerAddress() : deliveryOrderBean.getReceiverAddress();
        if (!TextUtils.isEmpty(address)) {
            itemBinding.tvBuyerAddress.setVisibility(View.VISIBLE);
            final CharSequence ellipsizedAddress =
                    NewExpressListAdapter.assembleAddressInfo(
                            context,
                            itemBinding.tvBuyerAddress,
                            address,
                            (int) getResources().getDimension(DimenRes.common_space_48));
            itemBinding.tvBuyerAddress.setText(ellipsizedAddress);
        } else {
            itemBinding.tvBuyerAddress.setVisibility(View.GONE);
        }
        itemBinding.tvBuyerName.setVisibility(View.VISIBLE);
        itemBinding.tvBuyerName.setText(deliveryOrderBean.isLockerOrder() ? deliveryOrderBean.getLockerName() : deliveryOrderBean.getReceiverName());

        // setTags sorts this list by DeliveryOrderTagInfo's own ordering; Collections.sort is
        // stable, so the order of the adds below only settles ties.
        List<DeliveryOrderTagInfo> tagInfos = new ArrayList<>();
        if (deliveryOrderBean.getDeliveryOrderTag().isExpedite()) {
            DeliveryOrderTagInfo prioritizeTag = new DeliveryOrderTagInfo(12, getString(DeliveryStringIds.tag_prioritize));
            tagInfos.add(prioritizeTag);
        }
        if (deliveryOrderBean.isSpOrder()) {
            DeliveryOrderTagInfo spTag = new DeliveryOrderTagInfo(0, getString(DeliveryStringIds.tag_sp));
            tagInfos.add(spTag);
        }
        // The buyer address tag is shown by its configured location type name; an empty name adds
        // no tag.
        String locationTypeName = ConfigManager.getInstance().getLocationTypeName(deliveryOrderBean.getBuyerAddressTag());
        if (!TextUtils.isEmpty(locationTypeName)) {
            DeliveryOrderTagInfo buyerAddressTag = new DeliveryOrderTagInfo(0, locationTypeName);
            tagInfos.add(buyerAddressTag);
        }
        itemBinding.tvReceiveTitle.setVisibility(View.VISIBLE);
        itemBinding.tvReceiveTitle.setText(DeliveryStringIds.receiver);

        // A COD order adds exactly one tag: the mutual-check tag in variant C when the video flag
        // is set, otherwise the COD tag.
        if (DeliveryOrderUtils.isCodPaymentMethod(deliveryOrderBean.getPaymentMethod())) {
            DeliveryOrderTagInfo codInfoTag = new DeliveryOrderTagInfo(11, getString(DeliveryStringIds.tag_cod));
            tagInfos.add(AppEnvironment.isVariantC() && deliveryOrderBean.isShowVideoFlag()
                    ? new DeliveryOrderTagInfo(11, getString(DeliveryStringIds.tag_id_mutual_check)) : codInfoTag);
        }

        // The helper returns null when there is no contact tag, and then nothing is added.
        DeliveryOrderTagInfo contactById = DeliveryInstructionUtil.buildContactTagInfo(deliveryOrderBean);
        if (contactById != null) {
            tagInfos.add(contactById);
        }

        // As with the contact tag, a null result means no instruction tag.
        DeliveryOrderTagInfo deliveryInstructionTag = DeliveryInstructionUtil.buildReceiveTagInfo(deliveryOrderBean);
        if (deliveryInstructionTag != null) {
            tagInfos.add(deliveryInstructionTag);
        }

        // The COD-change notice needs both the list config switch and the order's own flag; the
        // amount is formatted with FormatUtils before it goes into the notice text.
        boolean enableCodChange = CDiffManager.getInstance().getService(DeliveryListConfig.class).enableCodAmountChange();
        if (enableCodChange && deliveryOrderBean.isCodAmountChange()) {
            itemBinding.llCodChanged.setVisibility(View.VISIBLE);
            String amount = FormatUtils.formatDecimalAmount(deliveryOrderBean.getCodAmount(), false);
            itemBinding.tvCodChanged.setText(context.getString(DeliveryStringIds.notice_cod_amount_has_been_change, amount));
        } else {
            itemBinding.llCodChanged.setVisibility(View.GONE);
        }

        if (deliveryOrderBean.asfTagShow()) {
            DeliveryOrderTagInfo asfTag = new DeliveryOrderTagInfo(10, getString(DeliveryStringIds.tag_asf));
            tagInfos.add(asfTag);
        }

        // The return-fee tag needs external-seller support as well as a fee that still has to be
        // paid.
        if (CDiffManager.getInstance().getService(SellerPolicy.class).supportExternalSeller()) {
            if (deliveryOrderBean.isReturnFeeNeedPay()) {
                DeliveryOrderTagInfo rsfTag = new DeliveryOrderTagInfo(8, getString(DeliveryStringIds.tag_rsf));
                tagInfos.add(rsfTag);
            }
        }

        // This check does not depend on the COD branch above, which can also add a mutual-check
        // tag in variant C.
        String mutualCheckTag = DeliveryOrderUtils.getMutualCheckTag(context, deliveryOrderBean.isShowVideoFlag());
        if (!TextUtils.isEmpty(mutualCheckTag)) {
            DeliveryOrderTagInfo idFaceChecking = new DeliveryOrderTagInfo(10, mutualCheckTag);
            tagInfos.add(idFaceChecking);
        }
        // Only the value 1 adds the receptionist tag; any other value adds nothing.
        if (deliveryOrderBean.getAllowLeaveAtReceptionist() == 1) {
            DeliveryOrderTagInfo receptionistTag = new DeliveryOrderTagInfo(0, getString(DeliveryStringIds.tag_receptionist));
            tagInfos.add(receptionistTag);

        }

        if (deliveryOrderBean.isReturnOrder()) {
            DeliveryOrderTagInfo returnTag = new DeliveryOrderTagInfo(3, getString(DeliveryStringIds.tag_return));
            tagInfos.add(returnTag);
        }
        FlowLabelLayout tagsLayout = itemBinding.flowLabelLayout;
        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams)tagsLayout.getLayoutParams());
        // Order rows use a fixed positive top margin, unlike the zero or negative margin in
        // bindOrderGroup.
        params.topMargin = (int) getResources().getDimension(DimenRes.space_12);
        tagsLayout.setLayoutParams(params);
        setTags(tagsLayout, tagInfos);

        // Delivery_window
        TextView textView = itemBinding.tvDeliveryWindow;
        String delivery_window = deliveryOrderBean.getDeliveryWindow();
        if (TextUtils.isEmpty(delivery_window)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The window text is drawn with a clock icon by UiUtils.createIconText, given the view
            // and the same common_space_48 reserve as the address.
            final CharSequence ellipseTime = UiUtils.createIconText(delivery_window, AppCompatResources.getDrawable(context, DrawableRes2.ic_time_16), textView, (int) getResources().getDimension(DimenRes.common_space_48));
            textView.setText(ellipseTime);
        }

        // Delivery steper
        boolean displayDeliverySteperInstruction = ReceiverRemarkHelper.isNormalOrder(deliveryOrderBean);
        String deliveryInstruction = deliveryOrderBean.getReceiverRemarkFromOps();
        // The ops remark is shown only when it is non-empty and ReceiverRemarkHelper treats the
        // order as normal; otherwise the line is hidden.
        if (!StringUtils.isEmpty(deliveryInstruction) && displayDeliverySteperInstruction) {
            itemBinding.tvReceiverRemark.setVisibility(View.VISIBLE);
            itemBinding.tvReceiverRemark.setText(deliveryInstruction);
        } else {
            itemBinding.tvReceiverRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tags in the flow layout. An empty list hides the layout. This happens only in
     * bindOrder, because both group binders always add one tag.
     */
    public final void setTags(@NonNull FlowLabelLayout tagsLayout, List<DeliveryOrderTagInfo> tagInfos) {
        if (PatchProxy.proxy(new Object[]{tagsLayout, tagInfos}, this, changeQuickRedirect, false, 7117, new Class[]{FlowLabelLayout.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringCheckUtil.isCollectionEmpty(tagInfos)) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            // The "..." entry is added to the caller's list itself, so that list grows by one; its
            // place after sorting depends on DeliveryOrderTagInfo's ordering.
            tagInfos.add(new DeliveryOrderTagInfo(-1, "..."));
            Collections.sort(tagInfos);
            tagsLayout.setVisibility(View.VISIBLE);
            DeliveryTagAdapter tagAdapter = new DeliveryTagAdapter(context, tagInfos);
            tagsLayout.setAdapter(tagAdapter);
            // The layout is limited to two lines of tags.
            tagsLayout.setMaxLines(2);
        }
    }
}
