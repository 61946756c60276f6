package com.dalveren.spx.transport.contract;

import androidx.annotation.Nullable;

import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.transport.model.VanOnHoldModel;
import com.dalveren.spx.transport.model.VanRecipientModel;

/** Delivers transport orders (TO) and line-haul tasks with their proof, and puts TOs on hold. */
public interface LineHaulTaskPresenter {

    void attachView(LineHaulTaskView view);

    void detachView();

    void start();

    /** A TO delivered with its recipient's proof (signature, photos, remark) as the model holds it. */
    void submitVanRecipient(VanRecipientModel model);

    void submitOnHold(VanOnHoldModel model);

    /** A line-haul task signed for, with its signature file. */
    void deliverWithProof(String taskNumber, @Nullable String signaturePath, ProofRuleItem rule);
}
