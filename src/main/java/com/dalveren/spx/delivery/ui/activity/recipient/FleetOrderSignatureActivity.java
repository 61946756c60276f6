/*
 * Signature screen for a fleet delivery recipient, built on BaseSignatureActivity and acting as
 * the view of a SignaturePresenter. start packs a RecipientModel into the intent, and parseIntent
 * reads it back, sets its status to 1 and keeps its tracking number. initView then fills the
 * recipient header, picks the single- or multi-order layout and attaches the presenter. Once a
 * signature is saved, the model's next status decides whether to go on to remarks, address
 * correction, or submission through the presenter, whose success and failure callbacks open the
 * result screen. The presenter is detached in onDestroy.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ShipStringIds;
import res.ViewIds;

import contract.SignaturePresenter;
import contract.SignatureView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.widget.adapter.ClipAdapter;
import com.dalveren.sc.common.widget.adapter.SimpleViewHolder;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.ui.activity.recipient.BaseSignatureActivity;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.SignInSuccessActivity;

import presenter.SignaturePresenterImpl;

import service.MultiRecipientService;

import io.reactivex.Single;

import java.util.List;

import locator.ServiceLocator;

import log.AppLogger;

import helper.ProofOfDeliveryHelper;
import helper.RecipientUtils;

public class FleetOrderSignatureActivity extends BaseSignatureActivity implements SignatureView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created with the activity, attached at the end of initView and detached in onDestroy.
     */
    public final SignaturePresenter presenter = new SignaturePresenterImpl();
    /**
     * Set only in parseIntent; every later method reads it without a null check.
     */
    public RecipientModel recipientModel;
    public String trackingNumber;

    @Override
    public boolean parseIntent(@Nullable Intent intent) {
        // When a Robust patch reports the call as supported, its boxed result is returned and the
        // rest of the method is skipped; every method below follows this pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 6433, new Class[]{Intent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (intent == null) {
            return false;
        } else {
            // Read under the same key that start writes; a missing extra makes parseIntent return
            // false.
            this.recipientModel = (RecipientModel) getIntent().getSerializableExtra("recipient_model");
            RecipientModel recipientModel2 = this.recipientModel;
            if (recipientModel2 == null) {
                return false;
            }
            this.trackingNumber = recipientModel2.getTrackingNumber();
            this.recipientModel.setStatus(1);
            return true;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6434, new Class[0], Void.TYPE).isSupported) {
            super.initView();
            this.mLlRecipient.setVisibility(View.VISIBLE);
            this.mToRecipientContainer.setVisibility(View.GONE);
            // The type name and the hint text come from the model, with this activity as the
            // Context.
            this.mTvRecipientType.setText(this.recipientModel.getTypeName(this));
            this.mTvDeliveryProofHint.setText(this.recipientModel.getSignatureHint(this));
            // For several orders at one address, the logo is hidden and the summary block and
            // order list are shown. MultiRecipientService, found through ServiceLocator, fills the
            // summary views.
            if (this.recipientModel.isMultipleRecipient()) {
                this.mIvLogo.setVisibility(View.GONE);
                this.mMultiRecipientContainer.setVisibility(View.VISIBLE);
                ServiceLocator.getInstance().getService(MultiRecipientService.class).bindSummary(this, this.recipientModel, this.mTvTotalOrdersHint, this.mTvTotalCodHint, this.mTvTotalOrders, this.mTvTotalCod, this.mTvShipOrder, this.mTvShipFeePay);
                this.mRecyclerView.setAdapter(new SameAddressOrderAdapter(this.recipientModel.getSameAddressOrderList()));
            } else {
                this.mIvLogo.setVisibility(View.VISIBLE);
                this.mMultiRecipientContainer.setVisibility(View.GONE);
            }
            // The button keeps its base label only when the next status is 5, which
            // onSignatureSaved treats as immediate submission; any other next status shows "next"
            // instead.
            if (this.recipientModel.getNextStatus() != 5) {
                this.mBtnDelivered.setText(ShipStringIds.next);
            }
            this.presenter.attach(this);
        }
    }

    @Override
    public Single<GeoInfo> updateGeo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6439, new Class[0], Single.class);
        if (result.isSupported) {
            return (Single) result.result;
        }
        // The geo lookup is delegated to the model, with true passed as its second argument.
        return this.recipientModel.updateGeoSingle(this, true);
    }

    /**
     * No action is taken on this callback.
     */
    @Override
    public void onOrderUpdated(DeliveryOrderBean deliveryOrderBean, UpdateOrderInfo updateOrderInfo) {
    }

    @Override
    public int getSignatureOption() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6437, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The signature option comes from the model's proof rule and is not fixed by this screen.
        return this.recipientModel.getSignatureProofRule().getRecipientSignatureOption();
    }

    @Override
    public String getSignatureFileName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6436, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.recipientModel.getSignatureFileName();
    }

    @Override
    public String getPageName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6443, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return RecipientUtils.getPageName(this.recipientModel);
    }

    @Override
    @SuppressLint({"SwitchIntDef"})
    public void onSignatureSaved(String signaturePath) {
        if (!PatchProxy.proxy(new Object[]{signaturePath}, this, changeQuickRedirect, false, 6438, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The path is stored on the model before routing, so whichever screen or submission
            // comes next carries it.
            this.recipientModel.setSignaturePhotoPath(signaturePath);
            // Routing by next status: 2 opens AddRemarkActivity, 3 opens CorrectAddressActivity
            // and 5 submits through the presenter; any other value is only logged and the user
            // stays here. For example, a model whose next status is 3 goes to address correction
            // with its signature path already set.
            int nextStatus = this.recipientModel.getNextStatus();
            if (nextStatus == 2) {
                AddRemarkActivity.start(this, this.recipientModel);
            } else if (nextStatus == 3) {
                CorrectAddressActivity.start(this, this.recipientModel);
            } else if (nextStatus != 5) {
                AppLogger.warn("wrong status: " + nextStatus);
            } else {
                // Results come back through the SignatureView callbacks below.
                this.presenter.submit(this.recipientModel, true);
            }
        }
    }

    @Override
    public void showLoadingState(boolean show) {
        // The boolean is boxed as a Byte, 1 or 0, for the argument array of the patch proxy.
        if (!PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6440, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            showLoading(show);
        }
    }

    @Override
    public void onSubmitFailed(int errorCode) {
        if (!PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 6442, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Failure opens the result screen with the tracking number and the sign_failure tag;
            // unlike success, this activity is not finished.
            SignInSuccessActivity.launch(this, this.trackingNumber, "sign_failure");
        }
    }

    @Override
    public void onSubmitSuccess(DeliveryOrderBean deliveryOrderBean, UpdateOrderInfo updateOrderInfo) {
        if (!PatchProxy.proxy(new Object[]{deliveryOrderBean, updateOrderInfo}, this, changeQuickRedirect, false, 6441, new Class[]{DeliveryOrderBean.class, UpdateOrderInfo.class}, Void.TYPE).isSupported) {
            AppLogger.info("ProofOfDeliveryActivity", "upload signature success slsNum: " + this.trackingNumber);
            // Success passes the returned order and a summary built from the model and the update
            // info, then finishes so that back navigation does not return to the signature pad.
            SignInSuccessActivity.launchWithOrder(this, this.trackingNumber, "sign_success", deliveryOrderBean, ProofOfDeliveryHelper.buildSuccessInfo(this.recipientModel, updateOrderInfo));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6435, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Releases the view that initView attached.
            this.presenter.detach();
        }
    }

    public static void start(Context context, @NonNull RecipientModel recipientModel) {
        if (!PatchProxy.proxy(new Object[]{context, recipientModel}, null, changeQuickRedirect, true, 6432, new Class[]{Context.class, RecipientModel.class}, Void.TYPE).isSupported) {
            // The model is stored under recipient_model, the key that parseIntent reads.
            Intent intent = new Intent(context, FleetOrderSignatureActivity.class);
            intent.putExtra("recipient_model", recipientModel);
            context.startActivity(intent);
        }
    }

    /**
     * Lists the orders sharing the recipient's address in ClipAdapter's clipped list, whose footer
     * toggles between expanded and collapsed.
     */
    public static class SameAddressOrderAdapter extends ClipAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SameAddressOrderAdapter(@NonNull List<SameAddressOrderEntity> list) {
            super(list, LayoutIds.item_multiple_recipient_order, 0, 0);
        }

        @Override
        public void onBindItem(@NonNull SimpleViewHolder simpleViewHolder, Object item, int position) {
            if (!PatchProxy.proxy(new Object[]{simpleViewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, 6431, new Class[]{SimpleViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                // Items are cast to SameAddressOrderEntity, the element type of the list given to
                // the constructor.
                bindItem(simpleViewHolder, (SameAddressOrderEntity) item, position);
            }
        }

        @Override
        public void onBindFooter(@NonNull SimpleViewHolder simpleViewHolder, Object item, int position) {
            boolean expanded;
            // The footer is bound only when no patch handles the call and the item is a
            // FooterItem; otherwise the footer views are left as they are.
            if (!PatchProxy.proxy(new Object[]{simpleViewHolder, item, new Integer(position)}, this, changeQuickRedirect, false, 6430, new Class[]{SimpleViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported && (item instanceof ClipAdapter.FooterItem)) {
                // A negative collapsed count counts as expanded, zero or more as collapsed. For
                // example, -1 selects the arrow and shows the divider and extra space, while 2
                // deselects it and hides both.
                if (((ClipAdapter.FooterItem) item).getCollapsedCount() < 0) {
                    expanded = true;
                } else {
                    expanded = false;
                }
                View view = simpleViewHolder.getView(ViewIds.iv_expand);
                view.setSelected(expanded);
                simpleViewHolder.getView(ViewIds.divider).setVisibility(expanded ? View.VISIBLE : View.GONE);
                simpleViewHolder.getView(ViewIds.space_extra).setVisibility(expanded ? View.VISIBLE : View.GONE);
                // The listener is set again on each bind, and ClipAdapter's toggleExpand switches
                // the state.
                view.setOnClickListener(this::toggleExpand);
            }
        }

        @Override
        public SimpleViewHolder onCreateFooterHolder(@NonNull ViewGroup viewGroup, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 6429, new Class[]{ViewGroup.class, Integer.TYPE}, SimpleViewHolder.class);
            if (result.isSupported) {
                return (SimpleViewHolder) result.result;
            }
            // The footer uses its own layout, inflated without attaching to the parent as
            // RecyclerView requires.
            return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_clip_footer_multiple_recipient, viewGroup, false));
        }

        public void bindItem(@NonNull SimpleViewHolder simpleViewHolder, SameAddressOrderEntity sameAddressOrderEntity, int position) {
            if (!PatchProxy.proxy(new Object[]{simpleViewHolder, sameAddressOrderEntity, new Integer(position)}, this, changeQuickRedirect, false, 6428, new Class[]{SimpleViewHolder.class, SameAddressOrderEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
                // Only the order id is set here; MultiRecipientService fills the rest of the row.
                simpleViewHolder.getTextView(ViewIds.tv_order_id).setText(sameAddressOrderEntity.getDeliveryOrderId());
                ServiceLocator.getInstance().getService(MultiRecipientService.class).bindOrder(simpleViewHolder, sameAddressOrderEntity);
            }
        }
    }
}
