/*
 * Collects delivery evidence for a ticket: whether the parcel was received, the recipient type
 * rule, a document type and number, the recipient name and photos. onCreate runs initData, which
 * reads the intent extras and builds the submit model and proof rule provider, then initViews,
 * then observeViewModel. refreshView rebuilds every section from the current proof rule and
 * parcelReceived, and each input change calls updateConfirmButton, which enables or disables
 * tvConfirm. On confirm, the inputs are written into recipientModel and the flow either opens the
 * signature screen or shows a confirm dialog that submits through submitEvidenceModel. A
 * successful submit posts two events and opens the ticket detail screen.
 */
package com.dalveren.spx.home.biz.pnr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.CodeStateEvent;
import com.dalveren.spx.base.helper.RecipientProofHelper;
import com.dalveren.spx.base.manager.ProofRuleProvider;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.RecipientTypeDialog;
import com.dalveren.spx.base.widget.popup.SoftKeyboardObserver;
import com.dalveren.spx.home.biz.pnr.adapter.TypeSelectionAdapter;
import com.dalveren.spx.home.biz.pnr.model.PnrRecipientModel;
import com.dalveren.spx.home.biz.pnr.model.PnrSubmitEvidenceModel;
import com.dalveren.spx.home.databinding.ActivityPnrProvideEvidenceBinding;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PnrProvideEvidenceActivity extends BaseViewBindingActivity<ActivityPnrProvideEvidenceBinding> {
    /**
     * Starts true, so the first render checks the Yes button and shows the full evidence form.
     * Only the radio group listener changes it, and refreshView, isRecipientDocValid and
     * updateConfirmButton all read it.
     */
    public boolean parcelReceived = true;
    public PnrRecipientModel recipientModel;
    /**
     * Both lists come from the intent and are only passed on, unchanged, to RecipientTypeDialog.
     */
    public List<ProofRuleItem> selectedRecipients, selectedNoOne;

    public PnrImageListener photoManager;
    public ProofRuleProvider recipientDocManager;
    public RecipientTypeDialog ruleSelectDialog;
    public PnrSubmitEvidenceModel submitEvidenceModel;

    /**
     * Holds the name the user typed, so that when refreshView rebuilds the name section it can put
     * the text back into etName.
     */
    public String recipientNameInput;
    /**
     * Kept so refreshView can remove the previous watcher before adding a new one; without that,
     * each refresh would stack another watcher on etName.
     */
    private SimpleTextWatcher nameWatcher;
    /**
     * Set from LanguageUtils.isEnglish() and used only when building the photo guide text.
     */
    public boolean isDomestic;

    /**
     * The lists are copied into ArrayLists so they go in as Serializable extras whatever List type
     * the caller passes, and initData casts them back to ArrayList. The extra keys must match the
     * ones initData reads.
     */
    public static void start(@NonNull Context context, PnrRecipientModel recipientModel, List<ProofRuleItem> selectedRecipients, List<ProofRuleItem> selectedNoOne) {
        Intent intent = new Intent(context, PnrProvideEvidenceActivity.class);
        intent.putExtra("update_order_model", recipientModel);
        intent.putExtra("select_recipient", new ArrayList<>(selectedRecipients));
        intent.putExtra("select_no_one", new ArrayList<>(selectedNoOne));
        context.startActivity(intent);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        super.setLoadingVisible(visible);
        // While loading, confirm is not clickable, so repeated taps cannot start a second submit.
        // Both the photo listener and the submit model's loading state drive this method.
        getBinding().tvConfirm.setClickable(!visible);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // The order matters: initViews and refreshView use recipientModel and recipientDocManager
        // from initData, and observeViewModel needs submitEvidenceModel.
        initData();
        initViews();
        observeViewModel();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initData() {
        if (getIntent() != null) {
            recipientModel = (PnrRecipientModel) getIntent().getSerializableExtra("update_order_model");
            selectedRecipients = (ArrayList<ProofRuleItem>) getIntent().getSerializableExtra("select_recipient");
            selectedNoOne = (ArrayList<ProofRuleItem>) getIntent().getSerializableExtra("select_no_one");
        }
        isDomestic = LanguageUtils.isEnglish();
        IDeliveryProvider deliveryProvider = Router2.getService(IDeliveryProvider.class);
        submitEvidenceModel = PnrSubmitEvidenceModel.obtain(this, getApplication());
        if (deliveryProvider != null) {
            // recipientDocManager is built from the model's proof rule only when the service
            // resolves. The document section code calls it without a null check.
            recipientDocManager = deliveryProvider.createOrderUpdateTask(recipientModel.getProofRule(), recipientModel);
        }
    }

    public final void initViews() {
        // photoManager is created before refreshView because refreshView registers it as the
        // picker's change listener and reads its photo list. The callback updates the count text
        // (two photos gives "2/3") and re-evaluates the confirm button.
        photoManager = new PnrImageListener(recipientModel, getBinding().imagePickerLayout, this::setLoadingVisible) {
            @Override
            public void onImagesUpdated(List<ShowImagesLayout.ImageInfo> images, List<ShowImagesLayout.ImageInfo> items, int index) {
                getBinding().tvPhotoCount.setText(getPhotoInfos().size() + "/3");
                updateConfirmButton();
            }
        };

        refreshView();

        getBinding().tvRecipientTypeDesc.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showRuleDialog();
            }
        });

        getBinding().tvConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The enabled state is checked again so a click on a disabled button does nothing.
                if (getBinding().tvConfirm.isEnabled()) {
                    // If any picked photo file is missing, those photos are removed from the
                    // picker, a toast is shown and nothing is submitted, so the user has to
                    // confirm again.
                    ArrayList<Integer> damagedPhoto = ImageFileUtil.findMissingPhotoIndices(photoManager.getPhotoInfos());
                    if (damagedPhoto.isEmpty()) {
                        submitRecipient();
                    } else {
                        ImageFileUtil.removeImages(damagedPhoto, getBinding().imagePickerLayout, 0);
                        ToastUtils.showShortToast(HomeStringIds.hint_photos_not_found);
                    }
                }
            }
        });

        // The model gets the initial value before the listener exists, so it matches the checked
        // button from the start.
        recipientModel.setParcelReceived(parcelReceived);
        getBinding().rgParcelReceived.check(parcelReceived ? HomeViewIds.rb_yes : HomeViewIds.rb_no);
        // refreshView runs only on a real change, but the model is updated on every callback.
        getBinding().rgParcelReceived.setOnCheckedChangeListener((group, checkedId) -> {
            boolean value = checkedId == HomeViewIds.rb_yes;
            if (value != parcelReceived) {
                parcelReceived = value;
                refreshView();
            }
            recipientModel.setParcelReceived(parcelReceived);
        });

        initListeners();
    }

    public final void observeViewModel() {
        // 提交结果
        submitEvidenceModel.getLoadingState().observe(this, this::setLoadingVisible);
        submitEvidenceModel.getSubmitResultLiveData().observe(this, isSuccess -> {
            // Only an explicit TRUE acts; false or null results are ignored. Events with codes 1
            // and 0 are posted before the ticket detail screen opens with the ticket id.
            if (Boolean.TRUE.equals(isSuccess)) {
                EventBus.getDefault().post(new CodeStateEvent(1, true));
                EventBus.getDefault().post(new CodeStateEvent(0, true));
                PnrTicketDetailActivity.open(this, recipientModel.getPnrTicketId(), null);
            }
        });
    }
    public final void submitRecipient() {
        // The photo list is copied into a new list. The document number is trimmed but the name is
        // stored as typed.
        recipientModel.setExtraPhotos(new ArrayList<>(photoManager.getPhotoInfos()));
        recipientModel.setRecipientDocumentNumber(getBinding().documentNumberInput.getText().toString().trim());
        recipientModel.setRecipientName(getBinding().etName.getText().toString());

        // Next status 1 opens the signature screen with the filled model, and 5 asks for
        // confirmation before submitting. Any other value does nothing.
        switch (recipientModel.getNextStatus()) {
            case 1:
                PnrReceiverSignatureActivity.open(PnrProvideEvidenceActivity.this, recipientModel);
                break;
            case 5:
                showConfirmDialog();
                break;
        }
    }

    public final void checkRecipientDuplicate(String docNumber) {
        // Single.defer builds the result at subscription, so validateProofLocally runs on the io
        // thread that subscribeOn names. A dialog appears only for an explicit FALSE, and its text
        // depends on whether the rule count is 1.
        addDisposables(
            Single.defer(() -> Single.just(new Result<>(recipientDocManager.validateProofLocally(docNumber), 0)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDispose())
                .subscribe(
                    it -> {
                        if (Boolean.FALSE.equals(it.data)) {
                            showNotifyDialog((recipientDocManager.getProofRuleCount() == 1) ? HomeStringIds.same_cpf_over_times : HomeStringIds.rg_duplication_check_failed);
                        }
                    }
                )
        );
    }

    public final void updateRecipientRule(RecipientModel recipientModel, ProofRuleItem rule) {
        // When the first byte from splitToBytes of the combined recipient type is 1 and the build
        // is not variant A2, the passed model's name is prefilled from the delivery order's
        // receiver name. refreshView then shows that name in etName through its isPaylater path.
        recipientModel.setRuleName(rule.getRuleName());

        if (ProofRuleUtils.splitToBytes(rule.getCombinedRecipientType())[0] == 1
                && !AppEnvironment.isVariantA2()) {
            recipientModel.setRecipientName(recipientModel.getDeliveryOrderBean().getReceiverName());
        }
    }

    public final void initListeners() {
        // Touching the container hides the keyboard. Returning false lets the touch go on to
        // normal handling.
        getBinding().container.setOnTouchListener((view, motionEvent) -> {
            ViewUtils.hideSoftInput(getBinding().tvConfirm);
            return false;
        });

        SoftKeyboardObserver.attach(
                this.getWindow().getDecorView(),
                new SoftKeyboardObserver.SoftKeyboardListener() {
                    @Override
                    public void onKeyboardShown(int keyboardHeight) {
                    }
                    @Override
                    public void onKeyboardHidden(int keyboardHeight) {
                        // When the keyboard hides, the focused EditText is cleared. For
                        // documentNumberInput this fires its focus-change listener, so validation
                        // and the duplicate check also run when the keyboard is dismissed.
                        View view = getCurrentFocus();
                        if (view instanceof EditText) {
                            view.clearFocus();
                        }
                    }
                }
        );
    }

    public final boolean isRecipientDocValid() {
        String docNumber = getBinding().documentNumberInput.getText().toString().trim();
        // The code is computed first even on paths that do not use it. A result of 0 means the
        // number passes.
        boolean isDocValid = recipientDocManager.getProofRuleCode(docNumber) == 0;
        // When the order flow is 2, the document never blocks confirm. This matches
        // setupRecipientDocSection, which hides the section in that case.
        if (recipientModel.getPnrTicketBean().getOrderInfo() != null && recipientModel.getPnrTicketBean().getOrderInfo().getOrderFlow() == 2) {
            return true;
        }
        if (recipientModel.getProofRule().getRecipientDocOption() == 1) {
            //如果有证件须填写和验证
            return isDocValid;
        } else if (recipientModel.getProofRule().getRecipientCpfOption() == 2) {
            //如果证件号可以不填，跳过校验
            return TextUtils.isEmpty(docNumber) || isDocValid;
        } else {
            //否则不考虑证件验证
            return true;
        }
    }

    public final void hideRecipientSection() {
        getBinding().documentTypeContainer.setVisibility(View.GONE);
    }

    public final void setupRecipientDocSection() {
        // The section is hidden when the document option is 0, when the parcel was not received,
        // or when the order flow is 2.
        boolean subPickup = recipientModel.getProofRule().getRecipientDocOption() == 0 || !parcelReceived || (recipientModel.getPnrTicketBean().getOrderInfo() != null && recipientModel.getPnrTicketBean().getOrderInfo().getOrderFlow() == 2);
        if (subPickup) {
            hideRecipientSection();
            return;
        }
        getBinding().documentTypeContainer.setVisibility(View.VISIBLE);

        // The required marks show only for option 1, which is also the only option in which
        // isRecipientDocValid demands a valid number.
        boolean isMustCheck = recipientModel.getProofRule().getRecipientDocOption() == 1;
        getBinding().tvDocumentNumberMark.setVisibility(isMustCheck ? View.VISIBLE : View.GONE);
        getBinding().tvDocumentTypeMark.setVisibility(isMustCheck ? View.VISIBLE : View.GONE);

        // The rule must be set before the provider is asked for its rules, count and hint, since
        // those are read right after.
        recipientDocManager.setProofRule(recipientModel.getProofRule());
        SingleChoiceAdapter<Pair<String, Integer>> adapter = new TypeSelectionAdapter(recipientDocManager.getProofRules(), 0);
        setInputTypeForType(recipientDocManager.getProofRuleCount());
        getBinding().documentNumberInput.setHint(recipientDocManager.getProofLayoutId());
        // Picking a type sets the provider's proof status from the pair's second value, then
        // refreshes the keyboard type, hint, error text and confirm state for that type.
        adapter.setOnCheckedChangeListener((pair, optionId) -> {
            recipientDocManager.setProofStatus(pair.second);
            setInputTypeForType(recipientDocManager.getProofRuleCount());
            getBinding().documentNumberInput.setHint(recipientDocManager.getProofLayoutId());
            checkDocStatus();
            updateConfirmButton();
        });
        getBinding().rvDocumentType.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().rvDocumentType.setAdapter(adapter);

        getBinding()
            .documentNumberInput
            .setOnFocusChangeListener(
                (v, hasFocus) -> {
                    if (!hasFocus) {
                        // The duplicate check runs only when the number passes local validation
                        // (code 0), and it is skipped when there is one rule and proof is
                        // required. That early return also skips updateConfirmButton on that path.
                        int proofStatus = checkDocStatus();
                        if (proofStatus == 0) {
                            String docNumber = getBinding().documentNumberInput.getText().toString().trim();
                            boolean shouldCheckDuplicateRecipient = !(recipientDocManager.getProofRuleCount() == 1 && recipientDocManager.isProofRequired());
                            if (!shouldCheckDuplicateRecipient) {
                                return;
                            }
                            checkRecipientDuplicate(docNumber);
                        }
                    }
                    updateConfirmButton();
                }
            );

        getBinding().documentNumberInput.addTextChangedListener(
            new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit re-evaluates confirm, so typing a valid number can enable it
                    // without leaving the field.
                    updateConfirmButton();
                }
            }
        );
    }

    public final void refreshView() {
        // Status is set to 2 on every render, whatever was set before.
        recipientModel.setStatus(2);

        // Sections are set up before updateConfirmButton at the end, because that method reads the
        // visibility of the photo and name required marks set here.
        setupRecipientDocSection();

        boolean isPickUp = !parcelReceived;
        getBinding().clRecipientType.setVisibility(isPickUp ? View.GONE : View.VISIBLE);
        getBinding().tvRecipientTypeDesc.setText(recipientModel.getProofRule().getRuleName());

        // 照片相关
        getBinding().imagePickerLayout.setImageChangeListener(photoManager);
        // Photo option 0 or a not-received parcel hides the whole photo section. Otherwise the
        // section shows, and the required mark appears only for option 1.
        if (recipientModel.getProofRule().getPhotoOption() == 0
                || isPickUp) {
            getBinding().tvPhotoRequiredMark.setVisibility(View.GONE);
            getBinding().containerPhoto.setVisibility(View.GONE);
        } else {
            getBinding().containerPhoto.setVisibility(View.VISIBLE);
            getBinding().tvPhotoRequiredMark.setVisibility(
                    recipientModel.getProofRule().getPhotoOption() == 1 ? View.VISIBLE : View.GONE);

            getBinding().tvTakePhotoTip.setText(recipientModel.getProofRule().getPhotoGuide(this, isDomestic));

            // The picker is rebuilt from photoManager's list, skipping null entries. Each image
            // keeps its path, source as sort index, shooting time and coordinates.
            List<ShowImagesLayout.ImageInfo> targetList = new ArrayList<>();
            for (ExtraPhotoInfoBean info : photoManager.getPhotoInfos()) {
                if (info == null) {
                    continue;
                }

                ShowImagesLayout.ImageInfo newInfo = new ShowImagesLayout.ImageInfo(info.getImagePath());
                newInfo.setReplace(newInfo.isReplace());
                newInfo.setSortIndex(info.getPhotoFrom());
                newInfo.setShootingTime(info.getShootingTime());
                newInfo.setLng(info.getLng());
                newInfo.setLat(info.getLat());
                targetList.add(newInfo);
            }
            getBinding().imagePickerLayout.setImages(targetList);
        }

        // The name row shows for any non-zero name option while the parcel is received. Option 1
        // also shows the required mark, which updateConfirmButton treats as making the name
        // mandatory.
        boolean shouldShowRecipientName =
            (recipientModel.getProofRule().getRecipientNameOption()
                != 0) && !isPickUp;

        if (shouldShowRecipientName) {
            getBinding().clRecipientName.setVisibility(View.VISIBLE);
            getBinding().tvNameRequiredMark.setVisibility(
                (recipientModel.getProofRule().getRecipientNameOption() == 1) ?
                    View.VISIBLE : View.GONE);

            boolean isPaylater = ProofRuleUtils.splitToBytes(recipientModel.getProofRule().getCombinedRecipientType())[0] == 1;
            boolean isSilentRecognition = !TextUtils.isEmpty(recipientModel.getRecipientName());
            String currentRecipient = recipientModel.getRecipientName();
            // The old watcher is removed before setText, and the new one is added after it, so
            // writing text here does not change recipientNameInput.
            if (nameWatcher != null) {
                getBinding().etName.removeTextChangedListener(nameWatcher);
            }

            // A prefilled model name wins only when the first type byte is 1. Otherwise the user's
            // saved text is restored, or the field is cleared.
            if (isPaylater && isSilentRecognition) {
                getBinding().etName.setText(currentRecipient);
                getBinding().etName.setSelection(recipientModel.getRecipientName().length());
            } else {
                if (!TextUtils.isEmpty(recipientNameInput)) {
                    getBinding().etName.setText(recipientNameInput);
                    getBinding().etName.setSelection(recipientNameInput.length());
                } else {
                    getBinding().etName.setText("");
                }
            }
            // 监听文本变化
            nameWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // 只有在文本不同于模态中的原始值时才更新
                    if (!s.toString().equals(currentRecipient)) {
                        recipientNameInput = s.toString();
                    }
                    updateConfirmButton();
                }
            };
            getBinding().etName.addTextChangedListener(nameWatcher);
        } else {
            getBinding().tvNameRequiredMark.setVisibility(View.GONE);
            getBinding().clRecipientName.setVisibility(View.GONE);
        }

        updateConfirmButton();
    }

    public final void showRuleDialog() {
        // No new dialog opens while one is already showing or when the model has no current rule.
        boolean isRuleSelectDialogShowing = ruleSelectDialog != null && ruleSelectDialog.isShowing();
        ProofRuleItem currentRule = recipientModel != null ? recipientModel.getProofRule() : null;
        if (currentRule != null && !isRuleSelectDialogShowing) {
            ruleSelectDialog = new RecipientTypeDialog(
                this, false, false, selectedRecipients, selectedNoOne, currentRule, true);
            ruleSelectDialog.setListener(
                (rule, isContactless) -> {
                    // After a rule is picked, the model takes the rule and contactless flag,
                    // updateRecipientRule may prefill the name, applyProofRule runs, and
                    // refreshView re-renders every section for the new rule.
                    recipientModel.setProofRuleItem(rule);
                    recipientModel.setContactlessFlag(isContactless);
                    updateRecipientRule(recipientModel, rule);
                    RecipientProofHelper.applyProofRule(recipientModel);
                    refreshView();
                }
            );

            ruleSelectDialog.show();
        }
    }

    /**
     * 校验证件号并显示对应提示，返回校验结果码，0 表示通过
     */
    public final int checkDocStatus() {
        // The same trimmed text that isRecipientDocValid and submitRecipient use is checked here.
        String docNumber = getBinding().documentNumberInput.getText().toString().trim();
        int status = recipientDocManager.getProofRuleCode(docNumber);
        // Code 6 hides the error unless the document is mandatory (option 1). Any other code shows
        // the message the provider maps to it. The raw code is returned so the focus listener can
        // go on only on 0.
        if (status == 6 &&
                recipientModel.getProofRule().getRecipientDocOption() != 1) {
            showErrorMessage(-1);
        } else {
            showErrorMessage(recipientDocManager.getProofLayoutIdFor(status));
        }

        return status;
    }

    public final void showErrorMessage(@StringRes int resId) {
        // -1 is the value meaning no error: it hides the error view instead of setting text.
        if (resId == -1) {
            getBinding().tvDocumentNumberError.setVisibility(View.GONE);
        } else {
            getBinding().tvDocumentNumberError.setVisibility(View.VISIBLE);
            getBinding().tvDocumentNumberError.setText(resId);
        }
    }

    public final void setInputTypeForType(int proofRuleCombineType) {
        // The caller passes the provider's rule count: a count of 1 gives a numeric keyboard, and
        // any other count gives a text keyboard.
        if (proofRuleCombineType == 1) {
            getBinding().documentNumberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            getBinding().documentNumberInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    public final void updateConfirmButton() {
        // A photo or name is needed only while its required mark is visible.
        boolean isPhotoNotEmpty = !photoManager.getPhotoInfos().isEmpty() || getBinding().tvPhotoRequiredMark.getVisibility() == View.GONE;
        boolean isNameNotEmpty = !TextUtils.isEmpty(getBinding().etName.getText()) || getBinding().tvNameRequiredMark.getVisibility() == View.GONE;
        // A not-received parcel enables confirm whatever the other inputs hold. Example: parcel
        // received, photo mark visible, no photos means disabled even with a valid name and
        // document.
        boolean isEnable = (isPhotoNotEmpty && isNameNotEmpty && isRecipientDocValid()) || !parcelReceived;
        Logger2.info("PnrProvideEvidenceActivity", "switchConfirmViewEnabled. isEnable:" + isEnable + ",isPhotoNotEmpty:" + isPhotoNotEmpty + ",isNameNotEmpty:" + isNameNotEmpty + ",isRecipientDocValid:" + isRecipientDocValid());
        getBinding().tvConfirm.setEnabled(isEnable);
    }

    public final void showNotifyDialog(@IdRes int message) {
        // A single OK button, with title and cancel hidden. OK only dismisses the dialog.
        FluentDialog dialog =
            new FluentDialog(this, LayoutIds.dialog_notify_normal_new)
                .setTextResource(HomeViewIds.tv_message, message)
                .setTextResource(HomeViewIds.tv_confirm, HomeStringIds.ok)
                .setViewVisibility(HomeViewIds.tv_cancel, View.GONE)
                .setViewVisibility(HomeViewIds.tv_title, View.GONE)
                .bindDismissClick(HomeViewIds.tv_confirm, null);
        dialog.show();
    }

    public final void showConfirmDialog() {
        FluentDialog dialog = new FluentDialog(this, LayoutIds.dialog_confirm_evidence);
        dialog.bindDismissClick(HomeViewIds.btn_confirm, (view) -> {
            // Confirm submits the model. The result comes back through the observers set up in
            // observeViewModel.
            submitEvidenceModel.submitEvidence(recipientModel);
        }).bindDismissClick(HomeViewIds.btn_cancel, (view) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Each of these lifecycle overrides wraps the super call between the matching begin and end
     * calls of ActivityLifecycleManager, as onCreate does.
     */
    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
