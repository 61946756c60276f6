/*
 * Collects the receiver's signature for a PNR recipient and drives the evidence submission that
 * follows. The recipient model arrives as a serializable intent extra and its status is set to 1;
 * a PnrSubmitEvidenceModel is then obtained for this activity. onCreate must run initData before
 * initViews and observeEvents, because both read these fields. Tapping Delivered saves the drawn
 * pad as an image and stores the returned path on the model; when the model's next status is 5, a
 * confirm dialog calls submitEvidence. A true submit result posts two CodeStateEvents and opens
 * the ticket detail screen.
 */
package com.dalveren.spx.home.biz.pnr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.CodeStateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.PaletteView;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.biz.pnr.model.PnrRecipientModel;
import com.dalveren.spx.home.biz.pnr.model.PnrSubmitEvidenceModel;
import com.dalveren.spx.home.databinding.ActivityPnrReceiverSignatureBinding;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class PnrReceiverSignatureActivity extends BaseViewBindingActivity<ActivityPnrReceiverSignatureBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra key used by open() to store the model and by initData to read it back.
     */
    private static final String KEY_RECIPIENT_MODEL = "recipient_model";
    private static final String TAG = "PnrReceiverSignatureActivity";
    /**
     * Null when the extra is absent. initViews, onClickDelivered, getSignatureOption and the
     * submit observer all dereference it directly, so open() has to supply a model.
     */
    public PnrRecipientModel recipientModel;
    /**
     * Supplies the loading and submit-result LiveData observed in observeEvents, and receives the
     * submitEvidence call from the confirm dialog.
     */
    public PnrSubmitEvidenceModel submitEvidenceModel;

    public static void open(@NonNull Context context, @NonNull PnrRecipientModel pnrRecipientModel) {
        if (!PatchProxy.proxy(new Object[]{context, pnrRecipientModel}, null, changeQuickRedirect, true, 19427, new Class[]{Context.class, PnrRecipientModel.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, PnrReceiverSignatureActivity.class);
            intent.putExtra(KEY_RECIPIENT_MODEL, pnrRecipientModel);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 19428, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(bundle);
        initData();
        initViews();
        observeEvents();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19447, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The boolean is boxed as a Byte, 1 or 0, for the hook's argument array.
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 19429, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setLoadingVisible(visible);
            // Both action buttons stop taking taps while loading, so a second save or rewrite
            // cannot start mid-request. This clickable flag is separate from the enabled state
            // that the draw callbacks manage.
            getBinding().btnOnRewrite.setClickable(!visible);
            getBinding().btnDelivered.setClickable(!visible);
        }
    }

    public final void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19430, new Class[0], Void.TYPE).isSupported) {
            if (getIntent() != null) {
                this.recipientModel = (PnrRecipientModel) getIntent().getSerializableExtra(KEY_RECIPIENT_MODEL);
                PnrRecipientModel pnrRecipientModel = this.recipientModel;
                if (pnrRecipientModel != null) {
                    // Status is forced to 1 on entry, before any view or later step reads the
                    // model.
                    pnrRecipientModel.setStatus(1);
                }
            }
            // Obtained whether or not the intent held a model.
            this.submitEvidenceModel = PnrSubmitEvidenceModel.obtain(this, getApplication());
        }
    }

    public final void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19431, new Class[0], Void.TYPE).isSupported) {
            getBinding().commonTitle.setOnBackClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19444, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            });
            // Reads recipientModel, so initData must already have run.
            getBinding().tvDeliveryProofHint.setText(this.recipientModel.getSignatureHint(this));
            // With signature option 1, Delivered starts disabled and becomes enabled only after
            // something is drawn. Any other option lets an empty pad be submitted.
            getBinding().btnDelivered.setEnabled(getSignatureOption() != 1);
            getBinding().btnOnRewrite.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19443, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only clears the pad. The buttons are updated through the draw callback below,
                // not here.
                getBinding().signView.clear();
            });
            getBinding().signView.setDrawCallBack(new PaletteView.DrawCallback() {

                @Override
                public void onDraw() {
                    // Any stroke enables both buttons, whatever the signature option.
                    PnrReceiverSignatureActivity.this.getBinding().btnDelivered.setEnabled(true);
                    PnrReceiverSignatureActivity.this.getBinding().btnOnRewrite.setEnabled(true);
                }

                @Override
                public void onCleared() {
                    // Only option 1 disables Delivered again, matching its starting state. Rewrite
                    // is disabled for every option, since the pad is empty.
                    if (PnrReceiverSignatureActivity.this.getSignatureOption() == 1) {
                        PnrReceiverSignatureActivity.this.getBinding().btnDelivered.setEnabled(false);
                    }
                    PnrReceiverSignatureActivity.this.getBinding().btnOnRewrite.setEnabled(false);
                }
            });
            getBinding().btnDelivered.setOnClickListener(new OnSingleClickListener() {

                @Override
                public void onSingleClick(View view) {
                    // Clicks are routed through OnSingleClickListener to the save-and-submit path.
                    PnrReceiverSignatureActivity.this.onClickDelivered(view);
                }
            });
        }
    }

    public final void observeEvents() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19432, new Class[0], Void.TYPE).isSupported) {
            // The loading LiveData feeds the overridden setLoadingVisible, so submit progress also
            // blocks both buttons.
            this.submitEvidenceModel.getLoadingState().observe(this, this::setLoadingVisible);
            this.submitEvidenceModel.getSubmitResultLiveData().observe(this, bool -> {
                if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 19442, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only an explicit TRUE reacts. False or null leaves the screen as it is.
                if (Boolean.TRUE.equals(bool)) {
                    // Both events are posted before navigating, with codes 1 and then 0.
                    EventBus.getDefault().post(new CodeStateEvent(1, true));
                    EventBus.getDefault().post(new CodeStateEvent(0, true));
                    // Opens the ticket detail with the recipient's ticket id and a null third
                    // argument.
                    PnrTicketDetailActivity.open(this, this.recipientModel.getPnrTicketId(), null);
                }
            });
        }
    }

    public final void onClickDelivered(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19433, new Class[]{View.class}, Void.TYPE).isSupported) {
            Logger2.info(TAG, "onClickDelivered view isClickable=" + view.isClickable());
            // This loading state covers only the image save. The submit that may follow reports
            // its own loading through the LiveData.
            setLoadingVisible(true);
            // The file name comes from the model, and the flag is true exactly when the signature
            // option is 1. observeOn delivers the result on the main thread.
            addDisposables(getBinding().signView.saveImage(this.recipientModel.getSignatureFileName(), getSignatureOption() == 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19441, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        setLoadingVisible(false);
                    })
                    .as(autoDispose())
                    .subscribe((Consumer<Result>) result -> {
                        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19440, new Class[]{Result.class}, Void.TYPE).isSupported) {
                            // Uses isSuccess. On success the result carries the saved file path as
                            // data.
                            if (result.isSuccess()) {
                                onSignatureSaved((String) result.data);
                            } else {
                                // Unsuccessful results are passed to ApiErrorHelper instead of
                                // showing a local toast.
                                ApiErrorHelper.reportResult(result);
                            }
                        }
                    }, (Consumer<Throwable>) th -> {
                        if (!PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 19439, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            Logger2.error(PnrReceiverSignatureActivity.TAG, "Failed to save signature file.", th);
                            // Thrown errors get the submit-failure toast, and nothing is stored on
                            // the model.
                            ToastUtils.showShortToast(HomeStringIds.msg_submit_fail);
                        }
                    }));
        }
    }

    public final void onSignatureSaved(String signaturePath) {
        if (!PatchProxy.proxy(new Object[]{signaturePath}, this, changeQuickRedirect, false, 19434, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The path is stored before the status check, so the model passed to submitEvidence
            // already carries it.
            this.recipientModel.setSignaturePhotoPath(signaturePath);
            // Only next status 5 leads to confirmation and submission. For any other value the
            // path is stored and nothing else happens here.
            if (this.recipientModel.getNextStatus() == 5) {
                showConfirmDialog();
            }
        }
    }

    public final int getSignatureOption() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19435, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Read fresh on each call from the model's proof rule. initViews, onCleared and
        // onClickDelivered therefore all see the current value.
        return this.recipientModel.getProofRule().getRecipientSignatureOption();
    }

    public final void showConfirmDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Built from the confirm-evidence layout on each call, so every successful save opens a
        // new dialog.
        final FluentDialog fluentDialog = new FluentDialog(this, LayoutIds.dialog_confirm_evidence);
        fluentDialog.bindDismissClick(HomeViewIds.btn_confirm, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19438, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Confirm starts submission. Its progress and outcome come back through the LiveData
            // observed in observeEvents.
            this.submitEvidenceModel.submitEvidence(this.recipientModel);
        }).bindDismissClick(HomeViewIds.btn_cancel, view -> {
            if (PatchProxy.proxy(new Object[]{fluentDialog, view}, null, changeQuickRedirect, true, 19437, new Class[]{FluentDialog.class, View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Cancel only closes the dialog. The saved path stays on the model, and tapping
            // Delivered again saves the pad and asks again.
            fluentDialog.dismiss();
        });
        fluentDialog.show();
    }
}
