/*
 * Counts finished single-return uploads, successes and errors alike, against the size of the
 * recipient list it was given. When the count equals that size, it hands every return order to the
 * mass success screen. The caller sets the list with setRecipientModels and zeroes the count with
 * resetHandledCount before the upload callbacks arrive. Both callbacks then share mRecipientModels
 * and mHandleOrderCount. The last one to arrive runs the data-update callback, launches
 * ReturnSubmitSuccessActivity and finishes the activity.
 */
package com.dalveren.spx.rts.helper.massreturn;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.ui.activity.recipient.ReturnSubmitSuccessActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Manages result callback from single return upload activity/task, and navigate to success page for
 * mass return when all single return upload done.
 */
public class MassReturnUploadProcessor {
    /** 列表总数 */
    public List<ReturnRecipientModel> mRecipientModels = Collections.emptyList();
    /** 已经处理过的return order数量 */
    public int mHandleOrderCount;


    /**
     * Adds one to the count for each model whose delivery order id equals the bean's id, so two
     * models with the same id add two. Until setRecipientModels is called the list is empty, so
     * nothing is counted.
     */
    @MainThread
    public void handleSignatureSuccess(@NonNull Activity activity,
            ReturnOrderBean returnOrderBean, String transactionId, Runnable dataUpdate) {
        Logger.log("MassReturnUploadProcessor", "handleSignatureSuccess. returnOrderBean:" + returnOrderBean);
        for (ReturnRecipientModel recipientModel : mRecipientModels) {
            if (recipientModel.getReturnOrder().getDeliveryOrderId().equals(returnOrderBean.getDeliveryOrderId())) {
                mHandleOrderCount++;
                // The check is for equality, so navigation fires once, on the callback that brings
                // the count to the size. With three models, the third match triggers it and later
                // calls do not.
                if (mHandleOrderCount == mRecipientModels.size()) {
                    navigateToSuccess(activity, transactionId, mRecipientModels,dataUpdate);
                }
            }
        }
    }

    @MainThread
    public void handleError(@NonNull Activity activity, @NonNull String transactionId, Runnable dataUpdate) {
        // Unlike the success path, no model is matched here; each error callback counts as one
        // handled order.
        mHandleOrderCount++;
        Logger.log("MassReturnUploadProcessor", "handleError. trackingNumber:" + transactionId + " mHandleOrderCount:" + mHandleOrderCount);
        if (mHandleOrderCount == mRecipientModels.size()) {
            navigateToSuccess(activity,transactionId,mRecipientModels,dataUpdate);
        }
    }

    /**
     * Collects all return orders and sets status to "sign_success" if any order has status 4,
     * otherwise "sign_failure". The && makes the switch one-way: statuses [3, 4, 1] give
     * sign_success, and [3, 1] stay sign_failure.
     */
    public final void navigateToSuccess(@NonNull Activity activity, @NonNull String transactionId, List<ReturnRecipientModel> models,Runnable dataUpdate) {
        ArrayList<ReturnOrderBean> beans = new ArrayList<>();
        String status = "sign_failure";
        for (ReturnRecipientModel model: models) {
            beans.add(model.getReturnOrder());
            if("sign_failure".equals(status)&&model.getReturnOrder().getStatus()==4){
                status = "sign_success";
            }
        }
        // dataUpdate runs before the success screen is launched and before this activity finishes.
        dataUpdate.run();
        ReturnSubmitSuccessActivity.launchMass(activity, transactionId, status, beans);
        activity.finish();
    }

    @MainThread
    public void setRecipientModels(List<ReturnRecipientModel> recipientModels) {
        // Stores the caller's list reference and leaves the handled count as it is, so
        // resetHandledCount must be called separately.
        mRecipientModels = recipientModels;
    }

    @MainThread
    public void resetHandledCount() {
        mHandleOrderCount = 0;
    }
}
