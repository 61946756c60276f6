/*
 * Collects an optional remark and extra photos for a van order update, then submits it as either
 * an on-hold or a recipient update through a line-haul task presenter. isIntentValid reads the
 * UpdateOrderModel that launch packs under "update_to_model" and accepts only the two van model
 * types. setupViews then picks the title and transportOrder from that model and attaches this view
 * to the presenter. submitRemark copies the user's input into the model and routes it by type. The
 * presenter's callbacks open VanSignInSuccessActivity with a state string that the next screen
 * uses to choose its display and its back behaviour.
 */
package com.dalveren.spx.transport.ui.activity.recipient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity;
import com.dalveren.spx.transport.bean.TransportOrderBean;
import com.dalveren.spx.transport.model.VanOnHoldModel;
import com.dalveren.spx.transport.model.VanRecipientModel;

import java.util.ArrayList;

import com.dalveren.spx.transport.contract.LineHaulTaskPresenter;
import com.dalveren.spx.transport.contract.LineHaulTaskView;
import com.dalveren.spx.base.utils.ToastUtils;

import com.dalveren.spx.transport.contract.presenter.LineHaulTaskPresenterImpl;

import com.dalveren.sc.logger.api.Logger2;

import com.dalveren.spx.transport.StringResourceIds;

public class VanAddRemarkActivity extends BaseAddRemarkActivity implements LineHaulTaskView {
    /**
     * When PatchProxy reports a call as supported, each method below returns at once and skips its
     * own body. Where the method has a return value, it returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = VanAddRemarkActivity.class.getSimpleName();
    public UpdateOrderModel orderModel;
    /**
     * setupViews attaches this view to the presenter and onDestroy detaches it. The handle* and
     * showLoading methods below are the presenter's way of reporting back.
     */
    public LineHaulTaskPresenter presenter = new LineHaulTaskPresenterImpl();
    /**
     * Set in setupViews from the model's getToBean(). handleError reads its order number, so it
     * must be set before an error arrives.
     */
    public TransportOrderBean transportOrder;

    /**
     * isIntentValid reads the model back under the same "update_to_model" key, so both sides must
     * use the same string.
     */
    public static void launch(Context context, UpdateOrderModel updateOrderModel) {
        if (PatchProxy.proxy(new Object[]{context, updateOrderModel}, null, changeQuickRedirect, true, 3192, new Class[]{Context.class, UpdateOrderModel.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, VanAddRemarkActivity.class);
        intent.putExtra("update_to_model", updateOrderModel);
        context.startActivity(intent);
    }

    public void attachPresenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.presenter.start();
    }

    @Override
    public void handleError(int code, String message) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(code), message}, this, changeQuickRedirect, false, 3201, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug(TAG, "handleError: ");
        // The server message becomes the result screen's state, and the bean is null. With a null
        // bean the next screen can offer only the line-haul detail link. Any message that is not
        // one of its known state strings makes its handleBack do a plain finish().
        VanSignInSuccessActivity.launch(this, this.transportOrder.getToNumber(), message, null);
    }

    @Override
    public void showLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(loading ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3198, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setSubmitLoading(loading);
    }

    @Override
    public void handleVanRecipientSuccess(TransportOrderBean transportOrderBean) {
        if (PatchProxy.proxy(new Object[]{transportOrderBean}, this, changeQuickRedirect, false, 3200, new Class[]{TransportOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug(TAG, "handleVanOnHoldSuccess: ");
        // "Delivered" gives the delivered icon and text on the result screen, and its back action
        // returns to the list with code 5.
        VanSignInSuccessActivity.launch(this, transportOrderBean.getToNumber(), "Delivered", transportOrderBean);
    }

    @Override
    public void handleOnHold(TransportOrderBean transportOrderBean) {
        if (PatchProxy.proxy(new Object[]{transportOrderBean}, this, changeQuickRedirect, false, 3199, new Class[]{TransportOrderBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.debug(TAG, "handleVanOnHoldSuccess: ");
        // "On-Hold" gives the on-hold display, and its back action returns to the list with code
        // 8.
        VanSignInSuccessActivity.launch(this, transportOrderBean.getToNumber(), "On-Hold", transportOrderBean);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        this.presenter.detachView();
    }

    @Override
    public IProofRule createProofRule() {
        IProofRule proofRule;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3194, new Class[0], IProofRule.class);
        if (proxy.isSupported) {
            return (IProofRule) proxy.result;
        }
        // Gives null when no model was read from the intent, so callers must allow for a missing
        // proof rule.
        UpdateOrderModel updateOrderModel = this.orderModel;
        if (updateOrderModel != null) {
            proofRule = updateOrderModel.getProofRule();
        } else {
            proofRule = null;
        }
        return proofRule;
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 3193, new Class[]{Intent.class}, Boolean.TYPE);
        boolean valid = false;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null intent leaves orderModel as it was. A missing extra sets it to null, which fails
        // both instanceof checks below.
        if (intent != null) {
            this.orderModel = (UpdateOrderModel) intent.getSerializableExtra("update_to_model");
        }
        // Only on-hold and recipient models can be handled here
        UpdateOrderModel updateOrderModel = this.orderModel;
        if ((updateOrderModel instanceof VanOnHoldModel) || (updateOrderModel instanceof VanRecipientModel)) {
            valid = true;
        }
        return valid;
    }

    @Override
    public void submitRemark() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty remark leaves any remark already on the model untouched rather than clearing
        // it.
        if (!TextUtils.isEmpty(this.remarkInput.getText())) {
            this.orderModel.setRemark(this.remarkInput.getText().toString());
        }
        if (!this.extraPhotoInfos.isEmpty()) {
            // Copies the list, so later edits to extraPhotoInfos don't change what the model
            // holds.
            this.orderModel.setExtraPhotos(new ArrayList<>(this.extraPhotoInfos));
        }
        UpdateOrderModel updateOrderModel = this.orderModel;
        // Anything that is not on-hold is cast to VanRecipientModel. This relies on the model
        // having passed isIntentValid, which admits only these two types.
        if (updateOrderModel instanceof VanOnHoldModel) {
            this.presenter.submitOnHold((VanOnHoldModel) updateOrderModel);
        } else {
            this.presenter.submitVanRecipient((VanRecipientModel) updateOrderModel);
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupViews();
        UpdateOrderModel updateOrderModel = this.orderModel;
        // On-hold gets its own title. The recipient branch keeps the base title and sets status 2
        // on the model before it can be submitted.
        if (updateOrderModel instanceof VanOnHoldModel) {
            this.transportOrder = ((VanOnHoldModel) updateOrderModel).getToBean();
            this.titleBar.setCenterTitle(StringResourceIds.title_proof_of_return_on_hold);
        } else {
            VanRecipientModel vanRecipientModel = (VanRecipientModel) updateOrderModel;
            vanRecipientModel.setStatus(2);
            this.transportOrder = vanRecipientModel.getToBean();
        }
        // Attached only after transportOrder is set, because the error callback reads it.
        this.presenter.attachView(this);
    }

    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }
}
