/*
 * Collects delivery proof for one order, or for a batch of orders, and then either submits it or
 * opens the next step. The proof can include a recipient name, a remark, a CPF or document number,
 * an OTP, photos and a collect address type. onCreate reads the intent into orderModel and
 * orderModels, takes the proof rule and builds the document validator. initViews then binds the
 * views, creates the photo listener, lays out every section from the rule through refreshViews,
 * and registers this activity as the presenter's callback. Every input change recomputes whether
 * the confirm button is enabled through updateConfirmEnabled. A confirm tap verifies the OTP and
 * the photo files, then calls submitRecipient or submitBatch, and the presenter reports results
 * back through the OrderUpdateCallback methods. Wrong OTP entries are counted in otpInputCount and
 * saved through RecipientOtpTimesSyncRepo; the fifth wrong entry submits the order as on-hold.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import com.dalveren.sc.tracing.CachingTracer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.WorkerThread;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.RecipientCpfInfoBean;
import com.dalveren.spx.base.bean.delivery.RecipientOtpInfoBean;
import com.dalveren.spx.base.bean.log.OtpLogBean;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.databinding.ActivityAddRemarkNewBinding;
import com.dalveren.spx.base.helper.RecipientProofHelper;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.ProofRuleProvider;
import com.dalveren.spx.base.manager.RecipientDocHelper;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.ui.activity.VideoPlayerActivity;
import com.dalveren.spx.base.ui.fragment.AddRemarkVideoListFragment;
import com.dalveren.spx.base.utils.CpfUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.dialog.RecipientTypeDialog;
import com.dalveren.spx.base.widget.popup.SoftKeyboardObserver;
import com.dalveren.spx.capture.CustomCaptureConfig;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DimenRes;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.contract.OrderUpdateCallback;
import com.dalveren.spx.delivery.contract.RecipientPresenter;
import com.dalveren.spx.delivery.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.delivery.diff.DeliveryListConfig;
import com.dalveren.spx.delivery.helper.massdelivery.MassDeliveryUploadProcessor;
import com.dalveren.spx.delivery.listener.AbstractPodImageListener;
import com.dalveren.spx.delivery.manager.RecipientDocValidator;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.repo.local.LocalLastMileRepository;
import com.dalveren.spx.delivery.sync.RecipientOtpTimesSyncRepo;
import com.dalveren.spx.delivery.ui.activity.CorrectAddressActivity;
import com.dalveren.spx.delivery.ui.activity.OnHoldOrDeliveredActivity;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.dalveren.spx.delivery.ui.adapter.CollectAddressTypeAdapter;
import com.dalveren.spx.delivery.ui.adapter.TypeSelectionAdapter;
import com.dalveren.spx.delivery.utils.DeliveryInstructionUtil;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.delivery.utils.OtpOnHoldUtil;
import com.dalveren.spx.delivery.utils.RecipientCpfRepository;
import com.dalveren.spx.delivery.utils.RecipientSessionTracker;
import com.dalveren.spx.proof.utils.AwbUtils;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.dialog.CenterDialog;

import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements OrderUpdateCallback so the presenter can report on-hold results, submit results and
 * failures back to this screen. The callback is registered near the end of initViews, after the
 * first refreshViews.
 */
public class AddRemarkNewActivity extends BaseViewBindingActivity<ActivityAddRemarkNewBinding>
    implements OrderUpdateCallback {

  /**
   * One presenter serves both single and batch submissions; onDestroy releases its recipient
   * through clearRecipient.
   */
  public final RecipientPresenter presenter = new UpdateOrderPresenter();
  /**
   * Rule lists taken from the intent; they are read only when showProofRuleDialog builds
   * RecipientTypeDialog.
   */
  public ArrayList<ProofRuleItem> recipientRules;
  public ArrayList<ProofRuleItem> noOneRules;
  /**
   * The photo listener replaces this whole list on each image change. Its size is compared with
   * getMandatoryPhotoCount to enable the confirm button, and it is put onto the model or models at
   * submit time.
   */
  public List<ExtraPhotoInfoBean> extraPhotos = new ArrayList<>();
  /**
   * The order being edited. In batch mode readIntentData sets it to the first element of
   * orderModels, so anything written to it (proof rule, collect address type, OTP info) lands on
   * that first model.
   */
  public UpdateOrderModel orderModel;
  /**
   * readIntentData replaces this initial list with the intent extra, which is null for single
   * launches, so isBatchMode checks for null as well as for an empty list.
   */
  public List<UpdateOrderModel> orderModels = new ArrayList<>();
  /**
   * The last name the driver typed that differs from the model's name; refreshViews puts it back
   * into the name field when the rule is not the self rule.
   */
  public String lastInputName = "";
  /**
   * The model's name at the last refreshViews; the name watcher compares against it so that a
   * prefilled name is not stored as typed input.
   */
  public String lastRecipientName;
  /**
   * Decides which sections refreshViews shows; the proof rule dialog replaces it with the rule it
   * stores on the model.
   */
  public IProofRule proofRule;
  /**
   * Set from LanguageUtils.isEnglish in onCreate and passed to every guide text getter of the
   * rule.
   */
  public boolean guideEnabled;
  /**
   * Created as a RecipientDocValidator in onCreate; gives the document type code, input type, hint
   * and local duplicate check used by the document section.
   */
  public ProofRuleProvider documentHelper;
  public PdaTextView confirmButton;
  public EditText recipientNameInput;
  public EditText remarkInput;
  public EditText cpfInput;
  public EditText documentInput;
  public EditText otpEditText;
  public TextView photoRequiredMark;
  public TextView otpHintView;
  public TextView cpfErrorText;
  public TextView docErrorText;
  public TextView otpErrorText;
  public TextView recipientNameTip;
  public TextView photoGuideText;
  public TextView otpTip;
  public TextView remarkCounterText;
  public TextView remarkTip;
  public TextView photoCountText;
  public ViewGroup spOrderLayout;
  public ViewGroup recipientNameLayout;
  public ViewGroup remarkLayout;
  public ViewGroup photoSection;
  public ViewGroup cpfLayout;
  public ViewGroup otpLayout;
  public ShowImagesLayout photoLayout;
  public ScCommonTitle titleBar;
  /**
   * Created in initViews on whichever picker layout matches the mode; submitRecipient and
   * submitBatch read its selected position and proof state.
   */
  public AbstractPodImageListener imageChangeListener;
  /**
   * Wrong OTP entries for this order. bindOtpInput loads it from the repo, each non-empty check in
   * verifyOtp adds one, and a match resets it to 0. When it reaches 5, on-hold is submitted
   * automatically.
   */
  public int otpInputCount = 0;
  /**
   * This field is static, so its value is shared by all instances of this screen; onCreate clears
   * it, so a screen never starts with another order's OTP.
   */
  public static String lastOtpValue = "";
  /**
   * Whether the full video list is open; ll_more_video flips it and setVideoListExpanded applies
   * it.
   */
  public boolean videoListExpanded;
  /**
   * Kept so that a tap on the recipient type row while this dialog is showing does not open a
   * second one.
   */
  public RecipientTypeDialog proofDialog;
  /**
   * Starts as the no-op span so tracingSpan.context() has an object to call; onCreate replaces it
   * with the span found by the root span id.
   */
  @NonNull public Span tracingSpan = io.opentracing.noop.NoopSpan.INSTANCE;
  /**
   * Runs the batch upload; the batch branch of each presenter callback forwards to it.
   */
  public MassDeliveryUploadProcessor massDeliveryHelper = new MassDeliveryUploadProcessor();

  /**
   * The photo limit comes from AppEnvironment.getMaxRetries. It caps the single-order picker in
   * initViews and is the denominator of the photo count text.
   */
  public final int getMaxPhotoCount() {
    return AppEnvironment.getMaxRetries();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The page span is started as a child of the root span whose id came from launchSingle or
    // launchBatch; batch mode renames it further down.
    ActivityLifecycleManager.createBegin(this);
    final String rootSpanId = getIntent().getStringExtra("root_span_id");
    tracingSpan = CachingTracer.getCurrent().findSpan(rootSpanId);
    setPageSpan(CachingTracer.getCurrent().buildSpan("/ux/api/driver/lm/delivery/single/fill_in_proof").asChildOf(tracingSpan).start());
    super.onCreate(savedInstanceState);
    lastOtpValue = "";
    guideEnabled = LanguageUtils.isEnglish();
    // readIntentData returns true only when orderModel ends up as a RecipientModel or an
    // UpdateOnHoldModel; any other case shows a toast and closes the screen.
    if (readIntentData(getIntent())) {
      proofRule = getProofRule();
      // Without a proof rule no section can be laid out, so the screen closes. createEnd is called
      // here because this return skips the call at the end of onCreate.
      if (proofRule == null) {
        ToastUtils.showShortToast(DeliveryStringIds.internal_error);
        finish();
        finishPageSpan();
        ActivityLifecycleManager.createEnd(this);
        return;
      }

      if (getPageSpan() != null && isBatchMode()) {
        getPageSpan().setOperationName("/ux/api/driver/lm/delivery/mass/fill_in_public_proof");
      }
      // Built before initViews because refreshViews and initRecipientDocType both read
      // documentHelper.
      documentHelper = new RecipientDocValidator(proofRule, orderModel);
      initViews();
    } else {
      ToastUtils.showShortToast(DeliveryStringIds.internal_error);
      finish();
      finishPageSpan();
    }
    ActivityLifecycleManager.createEnd(this);
  }

  /**
   * The extra keys must match those read in readIntentData. This path leaves
   * update_order_model_list unset, so isBatchMode stays false.
   */
  public static void launchSingle(
      Context from,
      UpdateOrderModel model,
      ArrayList<ProofRuleItem> selectRecipient,
      ArrayList<ProofRuleItem> selectNoOne,
      String rootSpanId) {
    Intent intent = new Intent(from, AddRemarkNewActivity.class);
    intent.putExtra("update_order_model", model);
    intent.putExtra("select_recipient", selectRecipient);
    intent.putExtra("select_no_one", selectNoOne);
    intent.putExtra("root_span_id", rootSpanId);
    from.startActivity(intent);
  }

  /**
   * The first model in the list becomes orderModel in readIntentData; a non-empty list puts every
   * method of this screen into batch mode.
   */
  public static void launchBatch(
      Context from,
      ArrayList<UpdateOrderModel> models,
      ArrayList<ProofRuleItem> selectRecipient,
      ArrayList<ProofRuleItem> selectNoOne,
      String rootSpanId) {
    Intent intent = new Intent(from, AddRemarkNewActivity.class);
    intent.putExtra("update_order_model_list", models);
    intent.putExtra("select_recipient", selectRecipient);
    intent.putExtra("select_no_one", selectNoOne);
    intent.putExtra("root_span_id", rootSpanId);
    from.startActivity(intent);
  }

  /**
   * Presenter callback after an on-hold update succeeds. It runs after an OTP-triggered on-hold
   * from submitOtpResult and after submitRecipient sends an UpdateOnHoldModel.
   */
  @Override
  public void onOrderUpdated(DeliveryOrderBean driverOrderBean, UpdateOrderInfo orderInfo) {
    Logger2.info("AddRemarkNewActivity", "handleOnHoldSuccess");

    // OTP checked order: jump to the recipient OTP failure page
    if (getOtpOption() != 0
            && driverOrderBean != null
            && driverOrderBean.isOrderCheckOtp()) {
      // reset the stored OTP input count
      RecipientOtpTimesSyncRepo.saveInputTimes(driverOrderBean.getDeliveryOrderId(), 0);
      OnHoldOrDeliveredActivity.start(
              this, orderModel.getTrackingNumber(), "on_hold", driverOrderBean);
      return;
    }

    // Any other on-hold success shows a toast and opens the result page labelled On-Hold, with the
    // same-address update list built from orderModel and the returned order info.
    ToastUtils.showShortToast(DeliveryStringIds.update_pw_ok);
    SignInSuccessActivity.startWithOrder(
            this,
            orderModel.getTrackingNumber(),
            "On-Hold",
            driverOrderBean,
            DeliveryOrderUtils.buildSameAddressUpdateList(orderModel, orderInfo));
  }

  /**
   * CPF validation runs only when the field loses focus, so errors do not appear while typing;
   * every text change only recomputes the confirm button. refreshViews calls this method whenever
   * the CPF section is shown.
   */
  public final void bindCpfInput() {
    cpfInput.setOnFocusChangeListener(
        (v, hasFocus) -> {
          if (!hasFocus) {
            String cpf = cpfInput.getText().toString().trim();
            validateCpf(cpf);
          }
          updateConfirmEnabled();
        });

    cpfInput.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {
            requestRefreshConfirm(AddRemarkNewActivity.this);
          }
        });
  }

  /**
   * CPF field validation
   * @param cpf cpf value
   */
  public final void validateCpf(String cpf) {
    // An empty CPF is an error only when getCpfOption is 1; any other option hides the error.
    // showCpfError reads -1 as hide.
    if (TextUtils.isEmpty(cpf)) {
      if (getCpfOption() == 1) {
        showCpfError(DeliveryStringIds.cpf_cannot_be_empty);
      } else {
        showCpfError(-1);
      }
      return;
    }
    // Length is checked before the checksum so that it gets its own message. For example,
    // "1234567890" has 10 characters, shows cpf_length_error and never reaches CpfUtils.
    if (cpf.length() != 11) {
      showCpfError(DeliveryStringIds.cpf_length_error);
      return;
    }
    // Only a CPF that passes CpfUtils.isValidCpf starts the local duplicate count in
    // checkCpfDuplicate.
    if (CpfUtils.isValidCpf(cpf)) {
      showCpfError(-1);
      checkCpfDuplicate(cpfInput.getText().toString().trim());
    } else {
      showCpfError(DeliveryStringIds.invalid_cpf);
    }
  }

  /**
   * OTP entry box binding
   */
  public final void bindOtpInput() {

    // get the OTP biz input times
    final DeliveryOrderBean deliveryOrder = orderModel.getDeliveryOrderBean();
    // The saved attempt count for this order is read on the io scheduler and applied on the main
    // thread. If 5 or more attempts are already used, on-hold is submitted at once with
    // lastOtpValue. Without an order bean no count is loaded and otpInputCount stays at its
    // current value.
    if (deliveryOrder != null) {
      Single.just(
              new Result<Integer>(
                  RecipientOtpTimesSyncRepo.getInputTimes(deliveryOrder.getDeliveryOrderId()), 0))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(
              () -> {
                // Clears the confirm button spinner whether the read succeeds or fails, because
                // setLoading only toggles that button.
                setLoading(false);
              })
          .as(autoDispose())
          .subscribe(
              result -> {
                otpInputCount = result.data;

                // if retry 5 times, submit the recipient OTP failure, directly submit update onhold api
                if (otpInputCount >= 5) {
                  submitOtpResult(lastOtpValue);
                }
              });
    }

    // On focus loss the typed OTP is first saved into the static lastOtpValue, because isOtpValid
    // reads that field rather than the EditText.
    otpEditText.setOnFocusChangeListener(
        (v, hasFocus) -> {
          if (!hasFocus) {
            lastOtpValue = otpEditText.getText().toString().trim();
            isOtpValid();
          }
          updateConfirmEnabled();
        });

    otpEditText.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {
            requestRefreshConfirm(AddRemarkNewActivity.this);
          }
        });
  }

  /**
   * A touch on the scroll container hides the keyboard, and returning false lets the scroll view
   * still handle the event. When the keyboard hides, the focused EditText loses focus, which runs
   * the CPF, OTP and document focus listeners that validate those fields.
   */
  @SuppressLint("ClickableViewAccessibility")
  public final void bindTouchAndKeyboard() {
    getBinding().containerScroll.setOnTouchListener(
        (v, event) -> {
          ViewUtils.hideKeyboard(getBinding().tvConfirm);
          return false;
        });
    SoftKeyboardObserver.attach(
        getWindow().getDecorView(),
        new SoftKeyboardObserver.SoftKeyboardListener() {
          @Override
          public void onKeyboardHidden(int heightDiff) {
            View focusedView = getCurrentFocus();
            if (focusedView instanceof EditText) {
              focusedView.clearFocus();
            }
          }

          @Override
          public void onKeyboardShown(int heightDiff) {

          }
        });
  }

  /**
   * OTP verification
   * @param inputOtp input otp value
   * @return otp verification result
   */
  public final boolean verifyOtp(String inputOtp) {
    // When the remote DeliveryListConfig turns OTP checking off, every input passes and no attempt
    // is counted.
    if (!CDiffManager.getInstance()
        .get(DeliveryListConfig.class)
        .isOtpCheckEnabled()) {
      return true;
    }

    // Empty input uses no attempt; its result comes only from the required-field check in
    // isOtpValid.
    if (TextUtils.isEmpty(inputOtp)) {
      return isOtpValid();
    }

    // The attempt is counted before the comparison, and showOtpError uses the new count. After the
    // second wrong entry, for example, the hint shows 5 - 2 = 3 tries left.
    otpInputCount++;
    // A match clears the error and records a passing OTP with the current count, then the counter
    // goes back to 0 for any later check.
    if (StringCheckUtil.isOtpEqual(orderModel.getDeliveryOrderBean().getOtpCode().trim(), inputOtp)) {
      showOtpError(-1);
      recordOtpInfo(true, inputOtp);
      updateConfirmEnabled();
      otpInputCount = 0;

      return true;
    } else if (otpInputCount < 5) {
      showOtpError(DeliveryStringIds.otp_keyword_error_input_times_hint);
    } else {
      submitOtpResult(inputOtp);
    }
    return false;
  }

  /**
   * OTP not pass, as onhold
   * @param inputOtp input opt value
   */
  public final void submitOtpResult(String inputOtp) {
    // The failing OTP is recorded on orderModel first, so the OTP info carries the final input and
    // count. The on-hold reason is then fetched, an on-hold model is built from it and orderModel,
    // and that model goes to the presenter, whose success lands in onOrderUpdated. The count is
    // saved only after the request is sent.
    recordOtpInfo(false, inputOtp);
    OtpOnHoldUtil.getOtpOnHoldReason()
        .observeOn(AndroidSchedulers.mainThread())
        .as(autoDispose())
        .subscribe(
            result -> {
              UpdateOnHoldModel onHoldModel =
                  OtpOnHoldUtil.buildOnHoldModel(result.data, orderModel);

              presenter.updateOnHold(
                  onHoldModel, FeatureToggles.isDeliveryOfflineModeEnabled(), null);

              // persist the OTP input count
              syncOtpInputCount();
            });
  }

  @SuppressLint("SwitchIntDef")
  public void submitRecipient() {
    // With AWB2 support, a proof that the image listener marks invalid is reported through
    // AwbUtils; submission goes on regardless.
    if (ConfigManager.getInstance().isSupportAwb2() && !imageChangeListener.isProofValid()) {
      AwbUtils.reportTakePhotoScene(imageChangeListener.getProofHelper());
    }
    fillRemark(orderModel);
    // The photos go to the model as a new list, so later changes to extraPhotos do not reach the
    // model's list.
    if (!extraPhotos.isEmpty()) {
      // photo
      orderModel.setExtraPhotos(new ArrayList<>(extraPhotos));
    }
    // On-hold models go straight to the presenter; recipient models take the next-status routing
    // below, after the OTP count is saved and the name, CPF or document are filled in.
    if (orderModel instanceof UpdateOnHoldModel) {
      presenter.updateOnHold(
          (UpdateOnHoldModel) orderModel, FeatureToggles.isDeliveryOfflineModeEnabled(), null);
    } else {
      finishPageSpanAfter(-1L);
      // persist the OTP input count
      syncOtpInputCount();
      RecipientModel model = (RecipientModel) orderModel;
      fillRecipientName(model);
      fillRecipientCpf(model);
      if (!TextUtils.isEmpty(otpEditText.getText())) {
        model.setOtpInfoBean(orderModel.getOtpInfoBean());
      }
      // The blur exception flag is the image listener's selected position, or 0 when there is no
      // listener.
      model.setDoBlurExceptionFlag(
              imageChangeListener != null ? imageChangeListener.getSelectedPosition() : 0);
      // getNextStatus picks the next step: 1 opens the signature screen and 3 the correct-address
      // screen, both with the trace id; 5 submits here through the presenter. Any other value only
      // logs a warning.
      int nextStatus = model.getNextStatus();
      switch (nextStatus) {
        case 1:
          FleetOrderNewSignatureActivity.startWithRecipient(this, model, tracingSpan.context().toTraceId());
          break;
        case 3:
          CorrectAddressActivity.startWithRecipient(this, model, tracingSpan.context().toTraceId());
          break;
        case 5:
          presenter.submitRecipient(model, true, tracingSpan);
          break;
        default:
          Logger2.warn("wrong status: " + nextStatus);
          break;
      }
    }
  }

  public final void showProofRuleDialog() {
    // Only a ProofRuleItem rule can be changed, and a dialog that is already showing blocks a
    // second one.
    boolean shown = proofDialog != null && proofDialog.isShowing();
    if (!(proofRule instanceof ProofRuleItem) || shown) {
      return;
    }
    RecipientModel model = (RecipientModel) orderModel;
    proofDialog =
        new RecipientTypeDialog(
                this,
                ConfigManager.getInstance().getContactlessEnabled(),
                ConfigManager.getInstance().getContactlessOne(),
                recipientRules,
                noOneRules,
                (ProofRuleItem) proofRule,
                DeliveryInstructionUtil.hasBuyerMustReceive(
                    model.getDeliveryOrderBean(), model.getSameAddressOrderList()));
    // On selection, the rule and contactless flag are written to the model and both helpers apply
    // the rule. proofRule is then read back from the model so later getters use the new rule, the
    // OTP count is saved, and refreshViews rebuilds every section for the new rule.
    proofDialog.setListener(
        (rule, hasFlag) -> {
          model.setProofRuleItem(rule);
          model.setContactlessFlag(hasFlag);
          OtpOnHoldUtil.applyProofRule(model, rule);
          RecipientProofHelper.applyProofRule(model);
          proofRule = model.getProofRule();
          syncOtpInputCount();
          refreshViews();
        });
    proofDialog.show();
  }

  public void submitBatch() {
    finishPageSpanAfter(-1L);
    setLoading(true);
    // Models are prepared on the io scheduler because copyExtraPhotosToModel copies an image file
    // for each photo of every model after the first.
    addDisposables(
        Single.fromCallable(
                () -> {
                  ArrayList<RecipientModel> models = new ArrayList<>();
                  // The index decides how photos are handled: model 0 gets the original photo
                  // entries, and every later model gets file copies named with its own tracking
                  // number.
                  for (int i = 0; i < orderModels.size(); i++) {
                    RecipientModel model = (RecipientModel) orderModels.get(i);
                    copyExtraPhotosToModel(i, model);
                    fillRemark(model);
                    fillRecipientName(model);
                    fillRecipientCpf(model);
                    // Every prepared model is marked not to save documents. The result handler
                    // turns this back on only for the first, which is the same object as
                    // orderModel.
                    model.setSupportSaveDoc(false);
                    model.setDoBlurExceptionFlag(imageChangeListener != null ? imageChangeListener.getSelectedPosition() : 0);
                    models.add(model);
                  }
                  return models;
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                recipientModels -> {
                  // An empty result means there were no models, so nothing is submitted and the
                  // spinner set above stays on.
                  if (recipientModels == null || recipientModels.isEmpty()) {
                    return;
                  }
                  RecipientModel firstItem = (RecipientModel) orderModel;
                  firstItem.setSupportSaveDoc(true);
                  // The first model's next status routes the whole batch. Statuses 1 and 3 clear
                  // the spinner and open the next screen with the full list. Status 5 leaves the
                  // spinner to the upload helper, which receives setLoading as a callback.
                  int nextStatus = firstItem.getNextStatus();
                  switch (nextStatus) {
                    case 1:
                      setLoading(false);
                      FleetOrderNewSignatureActivity.startWithRecipientList(
                          this, recipientModels, tracingSpan.context().toTraceId());
                      break;
                    case 3:
                      setLoading(false);
                      CorrectAddressActivity.startWithRecipientList(
                          this, recipientModels, tracingSpan.context().toTraceId());
                      break;
                    case 5:
                      // The helper is reset before this upload, then each model is sent to the
                      // presenter. onOrderUpdateResult and onUpdateFailed pass those results to
                      // the helper while in batch mode.
                      massDeliveryHelper.reset();
                      massDeliveryHelper.startUpload(recipientModels, tracingSpan);
                      massDeliveryHelper.showUploadProgressDialog(this, this::setLoading);
                      for (RecipientModel item : recipientModels) {
                        presenter.updateRecipient(item, true, null, false);
                      }
                      break;
                    default:
                      setLoading(false);
                      Logger2.warn("wrong status: " + nextStatus);
                      break;
                  }
                }));
  }

  /**
   * Persist the OTP input count
   */
  public final void syncOtpInputCount() {
    // Nothing is written when the model has no order bean or OTP checking is off. So the repo only
    // holds counts keyed by a real delivery order id.
    if (orderModel.getDeliveryOrderBean() == null
        || !CDiffManager.getInstance()
            .get(DeliveryListConfig.class)
            .isOtpCheckEnabled()) {
      return;
    }
    RecipientOtpTimesSyncRepo.saveInputTimes(
        orderModel.getDeliveryOrderBean().getDeliveryOrderId(), otpInputCount);
  }

  /**
   * CPF duplicate verification
   * @param cpf cpf value
   */
  public final void checkCpfDuplicate(String cpf) {
    // Without an order bean there is no order or task id to query, so the duplicate check is
    // skipped.
    DeliveryOrderBean deliveryOrder = orderModel.getDeliveryOrderBean();
    if (deliveryOrder == null) {
      return;
    }

    // The query carries the order id, task id and receiver name, phone and address along with the
    // CPF.
    RecipientCpfInfoBean param =
        new RecipientCpfInfoBean(
            deliveryOrder.getOrderId(), deliveryOrder.getAssignmentTaskId(), cpf);

    param.setReceiverName(deliveryOrder.getReceiverName());
    param.setReceiverPhone(deliveryOrder.getReceiverPhone());
    param.setReceiverAddress(deliveryOrder.getReceiverAddress());
    setLoadingVisible(true);
    // countByCpf runs on the io scheduler, and the spinner shown by setLoadingVisible is hidden in
    // doFinally on both success and error.
    addDisposables(
        Single.defer(
                () -> Single.just(new Result<>(RecipientCpfRepository.countByCpf(param), 0)))
            .compose(IoMainSchedulers.ioToMainTransformer())
            .doFinally(() -> setLoadingVisible(false))
            .subscribe(
                result -> {
                  int sameCpfCount = result.data;
                  // The notice shows when the count reaches one less than the configured limit;
                  // with a limit of 3, for example, a count of 2 already shows it. Variant K uses
                  // the tally message.
                  if (sameCpfCount >= (ConfigManager.getInstance().getSameCpfLimitCount2() - 1)) {
                    showNoticeDialog(
                        AppEnvironment.isVariantK()
                            ? DeliveryStringIds.same_cpf_over_times_tally
                            : DeliveryStringIds.same_cpf_over_times);
                  }
                }));
  }

  /**
   * The spinner and clickability change together so the confirm button cannot be tapped while
   * busy; calls made before initViews sets confirmButton are ignored.
   */
  public void setRefreshing(boolean show) {
    PdaTextView button = confirmButton;
    if (button != null) {
      button.setRefreshing(show);
      confirmButton.setClickable(!show);
    }
  }

  /**
   * The base class's loading state is shown only as the confirm button spinner.
   */
  @Override
  public void setLoading(boolean show) {
    setRefreshing(show);
  }

  /**
   * Document duplicate verification
   * @param prescription document number
   */
  public final void checkDocumentDuplicate(String prescription) {
    // validateProofLocally runs on the io scheduler. A false result shows a notice whose text
    // depends on getProofRuleCount: 1 gives the same-CPF text, any other count the RG duplicate
    // text.
    addDisposables(
      Single.defer(
              () -> Single.just(new Result<>(documentHelper.validateProofLocally(prescription), 0)))
          .compose(IoMainSchedulers.ioToMainTransformer())
          .subscribe(
              result -> {
                Boolean isNational = result.data;
                if (!isNational) {
                  showNoticeDialog(
                          documentHelper.getProofRuleCount() == 1
                                  ? DeliveryStringIds.same_cpf_over_times
                          : DeliveryStringIds.rg_duplication_check_failed);
                }
              }));
  }

  /**
   * record the OTP operation time and geoLocation
   * @param haveValue is otp passed
   * @param otpValue input otp value
   */
  public final void recordOtpInfo(boolean haveValue, String otpValue) {
    // Reuses the model's existing OTP info when there is one, so fields not set here stay as they
    // were. The time is server milliseconds divided by 1000, so 5500 becomes 5.
    RecipientOtpInfoBean otpInfo = orderModel.getOtpInfoBean();
    if (otpInfo == null) {
      otpInfo = new RecipientOtpInfoBean();
    }
    otpInfo.setOtpPass(haveValue);
    // Called from verifyOtp before the counter is reset, so a passing record still holds the
    // attempt count that led to the match.
    otpInfo.setInputOtpCount(otpInputCount);
    otpInfo.setFinalTimeOtpStr(otpValue);
    otpInfo.setOperaTime(NetClient.getServerTime() / 1000L);
    otpInfo.setLat(LocationUtils.getLastLatitude());
    otpInfo.setLng(LocationUtils.getLastLongitude());

    orderModel.setOtpInfoBean(otpInfo);
  }

  /**
   * -1 means hide for all three error helpers; any other value is a string resource shown in the
   * view.
   */
  public final void showCpfError(@StringRes int errorResId) {
    if (errorResId == -1) {
      cpfErrorText.setVisibility(View.GONE);
    } else {
      cpfErrorText.setVisibility(View.VISIBLE);
      cpfErrorText.setText(errorResId);
    }
  }

  public final void showDocError(@StringRes int errorResId) {
    if (errorResId == -1) {
      docErrorText.setVisibility(View.GONE);
    } else {
      docErrorText.setVisibility(View.VISIBLE);
      docErrorText.setText(errorResId);
    }
  }

  public final void showOtpError(@StringRes int errorResId) {
    if (errorResId == -1) {
      otpErrorText.setVisibility(View.GONE);
    } else {
      otpErrorText.setVisibility(View.VISIBLE);
      // Only the attempts hint takes an argument, the tries left as 5 - otpInputCount; other
      // messages are set as plain resources.
      if (errorResId == DeliveryStringIds.otp_keyword_error_input_times_hint) {
        otpErrorText.setText(getString(errorResId, 5 - otpInputCount));
      } else {
        otpErrorText.setText(errorResId);
      }
    }
  }

  public IProofRule getProofRule() {
    return orderModel != null ? orderModel.getProofRule() : null;
  }

  /**
   * Rebuilds every section from proofRule. initViews calls it once, and the proof rule dialog
   * calls it again after each change. For the remark, CPF, OTP and name sections, option 0 hides
   * the section, 1 also shows its required mark, and other nonzero values show the section without
   * the mark.
   */
  public final void refreshViews() {
    if (orderModel.getDeliveryOrderBean().isSpOrder() || isBatchMode()) {
      spOrderLayout.setVisibility(View.GONE);
      getBinding().divider1.setVisibility(View.GONE);
    }

    if (proofRule instanceof ProofRuleItem) {
      getBinding().tvRecipientType.setText(((ProofRuleItem) proofRule).getRuleName());
    }

    // updateConfirmEnabled treats the remark as required exactly when remarkTip is visible, so the
    // mark's visibility set here is also the rule.
    if (proofRule.getRemarkOption() != 0) {
      remarkLayout.setVisibility(View.VISIBLE);
      remarkTip.setVisibility(
          proofRule.getRemarkOption() == 1
              ? View.VISIBLE
              : View.GONE);
      remarkInput.setHint(proofRule.getRemarkGuide(this, guideEnabled));
      remarkInput.addTextChangedListener(
          new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
              // The counter shows the length over 100; for example, 37 characters read "37/100".
              String addRemarkTip = s.length() + "/100";
              remarkCounterText.setText(addRemarkTip);
              requestRefreshConfirm(AddRemarkNewActivity.this);
            }
          });
    } else {
      remarkTip.setVisibility(View.GONE);
      remarkLayout.setVisibility(View.GONE);
    }

    // In document mode the CPF block is hidden and the document type block is set up. Otherwise
    // the CPF block follows getCpfOption, and its required mark is otpHintView.
    if (RecipientDocHelper.isRecipientDocEnabled()) {
      hideCpfSection();
      initRecipientDocType();
    } else {
      hideRecipientDocSection();
      if (getCpfOption() != 0) {
        cpfLayout.setVisibility(View.VISIBLE);
        cpfErrorText.setVisibility(View.GONE);
        otpHintView.setVisibility(
                getCpfOption() == 1
                        ? View.VISIBLE
                        : View.GONE);
        bindCpfInput();
      } else {
        hideCpfSection();
      }
    }

    // The OTP block needs a recipient model, an order that checks OTP and a nonzero OTP option.
    // monitorOtp runs in both branches, and its last argument says whether the input is shown.
    if (orderModel instanceof RecipientModel
        && orderModel.getDeliveryOrderBean() != null
        && orderModel.getDeliveryOrderBean().isOrderCheckOtp()
        && getOtpOption() != 0) {
      otpLayout.setVisibility(View.VISIBLE);
      otpErrorText.setVisibility(View.GONE);
      otpTip.setVisibility(
              getOtpOption() == 1
                      ? View.VISIBLE
                      : View.GONE);
      bindOtpInput();
      monitorOtp(
          orderModel.getDeliveryOrderBean().getOtpCode(),
          orderModel.getDeliveryOrderBean().isCheckOtp(),
          orderModel.getDeliveryOrderBean().getDeliveryOrderId(),
          true);
    } else {
      otpLayout.setVisibility(View.GONE);
      otpErrorText.setVisibility(View.GONE);
      otpTip.setVisibility(View.GONE);
      if (orderModel.getDeliveryOrderBean() != null) {
        monitorOtp(
            orderModel.getDeliveryOrderBean().getOtpCode(),
            orderModel.getDeliveryOrderBean().isCheckOtp(),
            orderModel.getDeliveryOrderBean().getDeliveryOrderId(),
            false);
      } else {
        Logger2.info("AddRemarkNewActivity", "otp flow: UpdateOrderModel.getDeliveryOrderBean() is null");
      }
    }

    // Batch mode switches photoSection and its mark to the reception-area views and sets
    // photo-from 0 on the rule; photoLayout below is chosen by the same mode.
    if (isBatchMode()) {
      // batch mode
      photoSection = getBinding().containerPhotoReceptionArea;
      photoRequiredMark = getBinding().tvPhotoReceptionAreaRequiredMark;
      proofRule.setPhotoFromConfig(0);
    }

    photoLayout =
        isBatchMode()
            ? getBinding().imageAreaPickerLayout
            : getBinding().imagePickerLayout;
    initPhotoLayout();
    // Existing photos are turned back into ImageInfo entries, skipping nulls and using photo-from
    // as the sort index; then the listener's proof state is reset.
    if (proofRule.getPhotoOption() != 0) {
      photoSection.setVisibility(View.VISIBLE);
      getBinding().tvPhotoTitle.setText(
        proofRule.updateProofPhotoTitleWithMandatroyCount(this, getString(DeliveryStringIds.photo)));
      photoRequiredMark.setVisibility(
          proofRule.getMandatoryPhotoCount() > 0 ? View.VISIBLE : View.GONE);
      photoGuideText.setText(proofRule.getPhotoOverAllGuide(this, guideEnabled));
      List<ShowImagesLayout.ImageInfo> infoList = new ArrayList<>();
      for (ExtraPhotoInfoBean info : extraPhotos) {
        if (info == null) {
          continue;
        }
        ShowImagesLayout.ImageInfo imageInfo =
            new ShowImagesLayout.ImageInfo(info.getImagePath());
        imageInfo.setReplace(imageInfo.isReplace());
        imageInfo.setSortIndex(info.getPhotoFrom());
        imageInfo.setShootingTime(info.getShootingTime());
        imageInfo.setLng(info.getLng());
        imageInfo.setLat(info.getLat());
        infoList.add(imageInfo);
      }
      photoLayout.setImages(infoList);
      imageChangeListener.resetProof();
    } else {
      photoRequiredMark.setVisibility(View.GONE);
      photoSection.setVisibility(View.GONE);
    }

    if (proofRule.getRecipientNameOption() != 0) {
      recipientNameLayout.setVisibility(View.VISIBLE);
      recipientNameTip.setVisibility(
          proofRule.getRecipientNameOption() == 1
              ? View.VISIBLE
              : View.GONE);
      String recipientNameGuide = proofRule.getRecipientNameGuide(this, guideEnabled);
      // isSelf reads the first element of splitToBytes on the combined recipient type; when it
      // equals 1, the model's stored name is prefilled.
      boolean isSelf =
          proofRule instanceof ProofRuleItem
              && ProofRuleUtils.splitToBytes(((ProofRuleItem) proofRule).getCombinedRecipientType())[0]
                  == 1;
      // For recipient models the name field gets the stored name for a self rule, else the last
      // typed name, else nothing. lastRecipientName is set first so the watcher can tell a
      // prefilled name from typing.
      if (orderModel instanceof RecipientModel) {
        boolean nameExists = !TextUtils.isEmpty(orderModel.getRecipientName());
        String outName = lastRecipientName = orderModel.getRecipientName();
        if (isSelf && nameExists) {
          recipientNameInput.setText(outName);
          recipientNameInput.setSelection(orderModel.getRecipientName().length());
        } else if (!TextUtils.isEmpty(lastInputName)) {
          recipientNameInput.setText(lastInputName);
          recipientNameInput.setSelection(lastInputName.length());
        } else {
          recipientNameInput.setText("");
        }
      } else if (recipientNameGuide != null) {
        recipientNameInput.setHint(recipientNameGuide);
      }
      recipientNameInput.addTextChangedListener(
          new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
              // Text equal to the prefilled name is not kept as lastInputName, so switching rules
              // does not carry over a name the driver never typed.
              if (!s.toString().equals(lastRecipientName)) {
                lastInputName = s.toString();
              }
              requestRefreshConfirm(AddRemarkNewActivity.this);
            }
          });
    } else {
      recipientNameTip.setVisibility(View.GONE);
      recipientNameLayout.setVisibility(View.GONE);
    }

    // Recipient models get status 2 and the delivery proof title, and the button reads Next unless
    // status 5 submits here. Type 3 shows the no-one guide until it is marked shown; other types
    // show the guide when the config's isShowSelectAll is on.
    if (orderModel instanceof RecipientModel) {
      RecipientModel model = (RecipientModel) orderModel;
      model.setStatus(2);
      titleBar.setCenterTitle(DeliveryStringIds.delivery_proof);
      if (model.getNextStatus() != 5) {
        confirmButton.setText(DeliveryStringIds.next);
      }
      if (model.getType() == 3) {
        if (proofRule.getPhotoOption() != 0
            && !CacheAccess.AppSettings.isLmPodNoOneGuideShown()) {
          showWatermarkGuide(model, getString(DeliveryStringIds.watermark_noone_pod_guide_message));
        }
      } else {
        if (proofRule.getPhotoOption() != 0
            && CDiffManager.getInstance()
                .get(DeliveryListConfig.class)
                .isShowSelectAll()) {
          showWatermarkGuide(model, getString(DeliveryStringIds.watermark_pod_guide_message));
        }
      }
    } else {
      titleBar.setCenterTitle(DeliveryStringIds.on_hold_proof);
    }

    updateConfirmEnabled();
  }

  /**
   * Compares the expected OTP with the local and remote order data and reports any mismatch.
   * @param expectedOtp expected otp
   * @param expectedIsCheckOtp expected check-otp flag
   * @param trackingNo tracking no
   * @param actualIsCheckOtp whether the OTP input is shown
   */
  @WorkerThread
  public final void monitorOtp(
      String expectedOtp,
      boolean expectedIsCheckOtp,
      @NonNull String trackingNo,
      boolean actualIsCheckOtp) {
    // Runs only when the OTP monitor remote config is on. The local bean is read at call time, and
    // the order details are then requested with the trackingNo argument, which refreshViews fills
    // with the delivery order id.
    if (!RemoteConfigManager.getInstance().isConfigOtpMonitor()) {
      return;
    }

    // get the driver orderBean
    final DeliveryOrderBean localOrderBean =
        LocalLastMileRepository.getInstance().getDriverOrderBean(trackingNo);

    // call another api to get the otp
    NetworkServices.getInstance()
        .getDeliveryService()
        .getDeliveryOrderDetailsWithSpan(
            null,
            "scan",
            trackingNo,
            DeliveryOrderUtils.getOrderTypeCode(trackingNo))
        .subscribeOn(Schedulers.io())
        // 确保了该上游observable不会发送onError信号
        .onErrorReturn(error -> new Result<>(null, -500))
        .observeOn(AndroidSchedulers.mainThread())
        .as(autoDispose())
        .subscribe(
            result -> {
              // A network failure becomes a Result with code -500, which fails isStrictSuccess and
              // falls through to the local-only comparison. On success the expected values are
              // compared with both sources. A mismatch is a different check flag, a null expected
              // OTP while either source has one, or an expected OTP that differs from either. For
              // example, expected "A", local "A" and network "B" is reported.
              if (result.isStrictSuccess() && localOrderBean != null) {
                final DeliveryOrderBean netOrderBean = result.data;
                String localOpt = localOrderBean.getOtpCode();
                boolean localOtpIsChecked = localOrderBean.isCheckOtp();
                String netOpt = netOrderBean.getOtpCode();
                boolean netOtpIsChecked = netOrderBean.isCheckOtp();

                boolean isCheckEqual =
                    expectedIsCheckOtp == localOtpIsChecked
                        && expectedIsCheckOtp == netOtpIsChecked;
                boolean inExpectedOtpIsNullButLoadOtpIsNot =
                    expectedOtp == null && (localOpt != null || netOpt != null);
                boolean otpIsNotEqual =
                    (expectedOtp != null)
                        && (!expectedOtp.equals(localOpt) || !expectedOtp.equals(netOpt));
                if (inExpectedOtpIsNullButLoadOtpIsNot || otpIsNotEqual || !isCheckEqual) {
                  reportOtpMismatch(
                      trackingNo,
                      expectedOtp,
                      expectedIsCheckOtp,
                      localOpt,
                      localOtpIsChecked,
                      netOpt,
                      netOtpIsChecked,
                      actualIsCheckOtp);
                }
              } else if (localOrderBean != null) {
                // If the network failed but a local bean exists, only local values are compared
                // and the network fields are reported as null and false; with no local bean
                // nothing is compared.
                Logger2.info("AddRemarkNewActivity", "otpMonitor getNetWorkData failed.");
                String localOpt = localOrderBean.getOtpCode();
                boolean localOtpIsChecked = localOrderBean.isCheckOtp();

                boolean isCheckEqual = expectedIsCheckOtp == localOtpIsChecked;
                boolean inExpectedOtpIsNullButLoadOtpIsNot =
                    expectedOtp == null && localOpt != null;
                boolean otpIsNotEqual =
                    expectedOtp != null && !expectedOtp.equals(localOpt);
                if (inExpectedOtpIsNullButLoadOtpIsNot || otpIsNotEqual || !isCheckEqual) {
                  reportOtpMismatch(
                      trackingNo,
                      expectedOtp,
                      expectedIsCheckOtp,
                      localOpt,
                      localOtpIsChecked,
                      null,
                      false,
                      actualIsCheckOtp);
                }
              }
            });
  }

  public final void reportOtpMismatch(
      @NonNull String trackingNo,
      String expectedOtp,
      boolean expectedIsCheckOtp,
      String localOpt,
      boolean localOtpIsChecked,
      String netOpt,
      boolean netOtpIsChecked,
      boolean actualIsCheckOtp) {
    // The message is logged and also recorded in Firebase Crashlytics as a non-fatal exception.
    String message =
        "otpInfo was not the same:  otpLog="
            + OtpLogBean.newOtpLog(
                trackingNo,
                expectedOtp,
                expectedIsCheckOtp,
                localOpt,
                localOtpIsChecked,
                netOpt,
                netOtpIsChecked,
                actualIsCheckOtp);
    Logger2.warn("AddRemarkNewActivity", message);
    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
  }

  @Override
  public String getPageName() {
    return RecipientSessionTracker.getAddRemarkKey(orderModel);
  }

  public void initPhotoLayout() {
    // A missing photoLayout is logged and skipped. With custom capture the required count and
    // guideline are set; otherwise capture type 0 is set.
    if (photoLayout == null) {
      Logger2.error("AddRemarkNewActivity", "initShowImageLayout error:mShowImagesLayout ==null ");
      return;
    }
    if (CustomCaptureConfig.instance.isCustomCaptureSupported()) {
      photoLayout.setRequiredImgCount(getMandatoryPhotoCount());
      photoLayout.setGuideline(proofRule.getPhotoGuide(this, guideEnabled));
    } else {
      photoLayout.setCaptureType(0);
    }
  }

  /**
   * Batch mode needs exactly one mandatory photo whatever the rule says; updateConfirmEnabled and
   * the picker's required count both use this value.
   */
  public final int getMandatoryPhotoCount() {
    return isBatchMode() ? 1 : proofRule.getMandatoryPhotoCount();
  }

  /**
   * Shows the watermark POD guide
   * @param model recipient model
   * @param guideContent guide content
   */
  public final void showWatermarkGuide(RecipientModel model, String guideContent) {
    // Shows the guide overlay and hides the address type required mark. Confirming records the
    // guide as seen under the no-one key for type 3, or the general key otherwise, and hides the
    // overlay.
    getBinding().podGuideContainer.setVisibility(View.VISIBLE);
    getBinding().guideDescription.setText(guideContent);
    getBinding().tvGuideConfirm.setVisibility(View.VISIBLE);
    getBinding().tvAddressTypeRequiredMark.setVisibility(View.GONE);
    getBinding().tvGuideConfirm.setOnClickListener(
        v -> {
          if (model.getType() == 3) {
            CacheAccess.AppSettings.markLmPodNoOneGuideShown();
          } else {
            CacheAccess.AppSettings.markLmPodGuideShown();
          }
          getBinding().podGuideContainer.setVisibility(View.GONE);
        });
  }

  public final void copyExtraPhotosToModel(int position, RecipientModel model) {
    for (ExtraPhotoInfoBean extraPhoto : extraPhotos) {
      // Model 0 shares the original entries. Later models get a file copy named with their
      // tracking number and a copied bean pointing at it. Paths already in the model are skipped,
      // so a repeat call adds no duplicates, and a copy that returns an empty path is skipped.
      if (position > 0) {
        String newImagePath =
            ImageFileUtil.copyFile(
                extraPhoto.getImagePath(), model.getTrackingNumber() + "_");
        if (!TextUtils.isEmpty(newImagePath)
            && !model.isImagePathContained(newImagePath)) {
          ExtraPhotoInfoBean photoInfo = extraPhoto.copy();
          photoInfo.setImagePath(newImagePath);
          model.getExtraPhotos().add(photoInfo);
          Logger2.info("AddRemarkNewActivity", "tn=:" + model.getTrackingNumber() + " newImagePath:" + newImagePath);
        }
      } else {
        if (!model.isImagePathContained(extraPhoto.getImagePath())) {
          model.getExtraPhotos().add(extraPhoto);
          Logger2.info("AddRemarkNewActivity", "tn=:" + model.getTrackingNumber() + " imagePath:" + extraPhoto.getImagePath());
        }
      }
    }
  }

  /**
   * Valid when the address type block is hidden, or when orderModel has a collect address type,
   * either preset from the order or picked.
   */
  public boolean isCollectAddressValid() {
    return getBinding().clAddressType.getVisibility() == View.GONE
        || !TextUtils.isEmpty(orderModel.getCollectAddressType());
  }

  public final boolean isBatchMode() {
    return orderModels != null && !orderModels.isEmpty();
  }


  /**
   * Returns whether the resolved orderModel is one of the two supported types. In batch mode the
   * first list element replaces any single model.
   */
  public boolean readIntentData(Intent intent) {
    if (intent != null) {
      orderModel = (UpdateOrderModel) intent.getSerializableExtra("update_order_model");
    }
    recipientRules = (ArrayList<ProofRuleItem>) intent.getSerializableExtra("select_recipient");
    noOneRules = (ArrayList<ProofRuleItem>) intent.getSerializableExtra("select_no_one");
    orderModels = (ArrayList<UpdateOrderModel>) intent.getSerializableExtra("update_order_model_list");
    if (orderModels != null && !orderModels.isEmpty()) {
      orderModel = orderModels.get(0);
    }
    return orderModel instanceof RecipientModel || orderModel instanceof UpdateOnHoldModel;
  }

  public final boolean isCpfValid() {
    // Option 1 needs a non-empty, valid CPF; option 2 accepts empty or valid; any other option
    // passes. Length is left to CpfUtils here.
    if (getCpfOption() == 1) {
      return !TextUtils.isEmpty(cpfInput.getText()) && CpfUtils.isValidCpf(cpfInput.getText().toString());
    } else if (getCpfOption() == 2) {
      return TextUtils.isEmpty(cpfInput.getText())
          || CpfUtils.isValidCpf(cpfInput.getText().toString());
    }
    return true;
  }

  public final boolean isDocValid() {
    // Without document mode the CPF rules apply. A code of 0 from getProofRuleCode counts as
    // valid. Doc option 1 requires a valid number; CPF option 2 on the rule accepts empty or
    // valid; anything else passes.
    if (!RecipientDocHelper.isRecipientDocEnabled()) {
      return isCpfValid();
    }
    String doc = documentInput.getText().toString().trim();
    final boolean isValid = documentHelper.getProofRuleCode(doc) == 0;
    if (proofRule.getRecipientDocOption() == 1) {
      return isValid;
    }
    if (proofRule.getRecipientCpfOption() == 2) {
      return TextUtils.isEmpty(doc) || isValid;
    }
    return true;
  }

  public final boolean isOtpValid() {
    // Reads lastOtpValue rather than the field, so it follows the value saved at the last focus
    // loss or confirm tap. As a side effect it shows or clears the empty-OTP error.
    if (getOtpOption() == 0 || otpLayout.getVisibility() == View.GONE) {
      return true;
    }

    if (TextUtils.isEmpty(lastOtpValue) && getOtpOption() == 1) {
      showOtpError(DeliveryStringIds.otp_cannot_be_empty);
      return false;
    } else {
      showOtpError(-1);
    }
    return true;
  }

  public final int getCpfOption() {
    // The CPF option is the rule's value passed through DeliveryListConfig.getItemColor; every CPF
    // visibility and validity check uses this result, not the raw rule value.
    return CDiffManager.getInstance()
        .get(DeliveryListConfig.class)
        .getItemColor(proofRule.getRecipientCpfOption());
  }

  public final int getOtpOption() {
    // The OTP option is the rule's value passed through DeliveryListConfig.getSpanCount; 0 hides
    // the OTP block and skips the OTP checks.
    return CDiffManager.getInstance()
        .get(DeliveryListConfig.class)
        .getSpanCount(proofRule.getRecipientOtpOption());
  }

  /**
   * Prepare the recipient name value info
   * @param model recipient info
   */
  public final void fillRecipientName(UpdateOrderModel model) {
    // An empty field leaves the model's existing name; the CPF and remark helpers below follow the
    // same rule.
    if (!TextUtils.isEmpty(recipientNameInput.getText())) {
      model.setRecipientName(recipientNameInput.getText().toString());
    }
  }

  /**
   * Prepare recipient document or CPF info
   * @param model recipient info
   */
  public final void fillRecipientCpf(RecipientModel model) {
    // Document mode stores the type from getProofRuleCount and the trimmed number. CPF mode stores
    // the CPF text untrimmed.
    if (RecipientDocHelper.isRecipientDocEnabled()) {
      if (!TextUtils.isEmpty(documentInput.getText())) {
        model.setRecipientDocumentType(documentHelper.getProofRuleCount());
        model.setRecipientDocumentNumber(documentInput.getText().toString().trim());
      }
    } else {
      if (!TextUtils.isEmpty(cpfInput.getText())) {
        model.setRecipientCpf(cpfInput.getText().toString());
      }
    }
  }

  /**
   * Prepare remark info
   * @param model recipient info
   */
  public final void fillRemark(UpdateOrderModel model) {
    if (!TextUtils.isEmpty(remarkInput.getText())) {
      model.setRemark(remarkInput.getText().toString());
    }
  }

  public final void updateConfirmEnabled() {
    // Every condition must hold: enough photos, a name unless its mark is hidden, a valid address
    // type, a remark unless its mark is hidden, a valid document or CPF, and a valid OTP. The
    // required marks' visibility therefore also decides which fields are required.
    confirmButton.setEnabled(
        extraPhotos.size() >= getMandatoryPhotoCount()
            && (!TextUtils.isEmpty(recipientNameInput.getText())
                || recipientNameTip.getVisibility() == View.GONE)
            && isCollectAddressValid()
            && (!TextUtils.isEmpty(remarkInput.getText())
                || remarkTip.getVisibility() == View.GONE)
            && isDocValid()
            && isOtpValid());
  }

  @Override
  public void onUpdateFailed(int errorCode, String errMsg, String traceId) {
    Logger2.info("AddRemarkNewActivity", "handleError errorCode=" + errorCode);
    // Only batch mode reacts, passing the error to the upload helper; in single mode the failure
    // is only logged here.
    if (isBatchMode()) {
      massDeliveryHelper.handleError(
          this, orderModel.getTrackingNumber(), this::setLoading, errorCode, errMsg, traceId);
    }
  }

  @Override
  public void onOrderUpdateResult(DeliveryOrderBean driverOrderBean, UpdateOrderInfo orderInfo) {
    Logger2.info("AddRemarkNewActivity", "handleSignatureSuccess");
    // Batch mode passes each success to the upload helper with the first model's tracking number.
    // Single mode opens the result page, labelled On-Hold when the returned order is an exception
    // order and sign_success otherwise.
    if (isBatchMode()) {
      massDeliveryHelper.handleSignatureSuccess(
          this, orderInfo, orderModel.getTrackingNumber(), this::setLoading);
    } else {
      boolean isExceptionOrder =
          orderInfo.getOrderBean() != null && orderInfo.getOrderBean().isExceptionOrder();

      SignInSuccessActivity.startWithOrder(
          this,
          orderModel.getTrackingNumber(),
          isExceptionOrder ? "On-Hold" : "sign_success",
          driverOrderBean,
          DeliveryOrderUtils.buildSameAddressUpdateList(orderModel, orderInfo));
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The page span is finished and the OTP attempt count saved, so wrong entries still count when
    // the screen is reopened.
    finishPageSpan();
    // record the otp biz input times
    syncOtpInputCount();
  }

  public void onViewClicked(View view) {
    Logger2.info("AddRemarkNewActivity", "onConfirmClicked view isClickable=" + view.isClickable());
    if (view.getId() == ViewIds.tv_confirm) {
      // The OTP text is saved first so verifyOtp and isOtpValid see the current value. A disabled
      // button or a failed OTP stops here.
      lastOtpValue = otpEditText.getText().toString().trim();
      if (!confirmButton.isEnabled() || !verifyOtp(lastOtpValue)) {
        return;
      }
      // Photos whose files are missing are removed from the active picker and a toast is shown,
      // and nothing is submitted; otherwise the mode decides between batch and single submission.
      ArrayList<Integer> missingIndexes =
          ImageFileUtil.findMissingPhotoIndices(extraPhotos);
      if (missingIndexes.isEmpty()) {
        if (isBatchMode()) {
          submitBatch();
        } else {
          submitRecipient();
        }
      } else {
        ImageFileUtil.removeImages(
            missingIndexes,
            isBatchMode() ? getBinding().imageAreaPickerLayout : getBinding().imagePickerLayout,
            0);
        ToastUtils.showShortToast(DeliveryStringIds.hint_photos_not_found);
      }
    }
  }

  /**
   * Hide the CPF section
   */
  public final void hideCpfSection() {
    // otpHintView is bound to the CPF required mark in initViews, so it is hidden along with the
    // CPF block.
    cpfLayout.setVisibility(View.GONE);
    cpfErrorText.setVisibility(View.GONE);
    otpHintView.setVisibility(View.GONE);
  }

  /**
   * Init the recipient document section
   */
  public final void initRecipientDocType() {
    // Option 0 hides the document block; option 1 also shows both required marks. The helper gets
    // the current rule before it builds the type list.
    if (proofRule.getRecipientDocOption() == 0) {
      // hide
      hideRecipientDocSection();
      return;
    }
    getBinding().documentTypeContainer.setVisibility(View.VISIBLE);
    final boolean onlyDocNumber = proofRule.getRecipientDocOption() == 1;
    getBinding().tvDocumentTypeRequiredMark.setVisibility(onlyDocNumber ? View.VISIBLE : View.GONE);
    getBinding().tvDocumentNumberRequiredMark.setVisibility(onlyDocNumber ? View.VISIBLE : View.GONE);
    documentHelper.setProofRule(proofRule);
    // The type adapter starts with position 0 checked, and the helper's current count sets the
    // keyboard type and the hint.
    SingleChoiceAdapter typeSelectionAdapter =
        new TypeSelectionAdapter(documentHelper.getProofRules(), 0);
    setDocInputType(documentHelper.getProofRuleCount());
    documentInput.setHint(documentHelper.getProofLayoutId());
    // Choosing a type passes the pair's second value to setProofStatus, then refreshes the input
    // type, hint, error text and button.
    typeSelectionAdapter.setOnCheckedChangeListener(
        (SingleChoiceAdapter.OnCheckedChangeListener<Pair>) (data, position) -> {
          documentHelper.setProofStatus((Integer) data.second);
          setDocInputType(documentHelper.getProofRuleCount());
          documentInput.setHint(documentHelper.getProofLayoutId());
          updateDocType();
          updateConfirmEnabled();
        });

    getBinding().rvDocumentType.setLayoutManager(new GridLayoutManager(this, 2));
    getBinding().rvDocumentType.setAdapter(typeSelectionAdapter);
    // On focus loss a valid code (0) runs the local duplicate check, except when the count is 1
    // and isProofRequired is true.
    documentInput.setOnFocusChangeListener(
        (v, hasFocus) -> {
          if (!hasFocus) {
            int docTypeCode = updateDocType();
            if (docTypeCode == 0) {
              String rescription = documentInput.getText().toString().trim();
              if (documentHelper.getProofRuleCount() == 1
                  && documentHelper.isProofRequired()) {
                return;
              }
              checkDocumentDuplicate(rescription);
            }
          }
          updateConfirmEnabled();
        });

    documentInput.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {
            requestRefreshConfirm(AddRemarkNewActivity.this);
          }
        });
  }

  public final int updateDocType() {
    String document = documentInput.getText().toString().trim();
    int docTypeCode = documentHelper.getProofRuleCode(document);
    // Code 6 hides the error unless doc option is 1; any other code shows the message from
    // getProofLayoutIdFor. The code is returned for the focus listener's duplicate check.
    if (docTypeCode != 6
        || proofRule.getRecipientDocOption() == 1) {
      showDocError(documentHelper.getProofLayoutIdFor(docTypeCode));
    } else {
      showDocError(-1);
    }
    return docTypeCode;
  }

  public final void hideRecipientDocSection() {
    getBinding().documentTypeContainer.setVisibility(View.GONE);
  }

  public final void setDocInputType(int docType) {
    // A count of 1 gives a numeric keyboard; any other value gives plain text.
    if (docType == 1) {
      documentInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else {
      documentInput.setInputType(InputType.TYPE_CLASS_TEXT);
    }
  }

  public final void setTransferFile(boolean transferFileMode) {
    // Both picker layouts are set, so the setting holds whichever one the mode uses.
    getBinding().imagePickerLayout.setTransferFile(transferFileMode);
    getBinding().imageAreaPickerLayout.setTransferFile(transferFileMode);
  }

  public final void showNoticeDialog(@IdRes int messageId) {
    // A one-button notice with the title and cancel hidden and no handler on confirm.
    new CenterDialog(this, LayoutIds.dialog_notify_normal_new)
        .setTextResource(ViewIds.tv_message, messageId)
        .setTextResource(ViewIds.tv_confirm, DeliveryStringIds.ok)
        .setViewVisibility(ViewIds.tv_cancel, View.GONE)
        .setViewVisibility(ViewIds.tv_title, View.GONE)
        .setClickListener(ViewIds.tv_confirm, null)
        .show();
  }

  public final void initVideoSection() {
    // Only valid videos are shown. The first fills the summary row, and tapping it opens the
    // player with its recorded and download paths; two or more valid videos add the expandable
    // list.
    List<ExtraVideoInfoBean> videoList = orderModel.getExtraVideos();
    if (videoList.isEmpty()) {
      return;
    }
    List<ExtraVideoInfoBean> validVideo = new ArrayList<>();
    for (ExtraVideoInfoBean info : videoList) {
      if (info.isVideoValid()) {
        validVideo.add(info);
      }
    }
    if (validVideo.isEmpty()) {
      return;
    }
    getBinding().llGroupVideo.setVisibility(View.VISIBLE);
    getBinding().rlVideo.setVisibility(View.VISIBLE);
    ExtraVideoInfoBean videoInfo = validVideo.get(0);
    getBinding().fragmentVideoListContainer.setVisibility(View.GONE);
    ImageLoaderUtils.loadUrl(this, videoInfo.getVideoFirstFramePath(), getBinding().ivRecordedVideo);
    getBinding().tvVideoTrackingNumber.setText(videoInfo.getTrackingNumber());
    getBinding().tvVideoDuration.setText(
            "("
                + FormatUtils.formatDurationMinSec(videoInfo.getVideoTotalDuration())
                + ")");
    getBinding().tvVideoRecordTime.setText(
            FormatUtils.formatDate(videoInfo.getRecordTime(), "MM-dd-yyyy HH:mm"));
    getBinding().rlVideo.setOnClickListener(
        v -> {
          VideoPlayerActivity.startWithFilePaths(
              this, videoInfo.getVideoRecordedPath(), videoInfo.getVideoDownloadPath());
        });
    // The list fragment is committed before it receives the videos, and the container height is
    // set from the count; the current expanded flag is applied before the toggle listener is
    // added.
    if (validVideo.size() > 1) {
      getBinding().llMoreVideo.setVisibility(View.VISIBLE);
      getBinding().tvMoreVideo.setText(
          getString(DeliveryStringIds.title_view_all_video) + " (" + validVideo.size() + ")");
      AddRemarkVideoListFragment videoListFragment = new AddRemarkVideoListFragment();
      getSupportFragmentManager()
              .beginTransaction()
              .replace(ViewIds.fragment_video_list_container, videoListFragment)
              .commit();
      videoListFragment.setVideoList(validVideo);
      setVideoListHeight(validVideo.size());
      setVideoListExpanded(videoListExpanded);
      findViewById(ViewIds.ll_more_video)
          .setOnClickListener(
              view -> {
                setVideoListExpanded(videoListExpanded = !videoListExpanded);
              });
    }
  }

  public final void setVideoListHeight(int size) {
    // Height is the row height times the row count, with lists of 1 to 4 still getting 4 rows. For
    // example, 6 videos give 6 rows and 2 videos give 4.
    ViewGroup.LayoutParams layoutParams =
        getBinding().fragmentVideoListContainer.getLayoutParams();
    if (size > 4 || size <= 0) {
      layoutParams.height =
          (int) (size * getResources().getDimension(DimenRes.header_height_new));
    } else {
      layoutParams.height =
          (int) (4 * getResources().getDimension(DimenRes.header_height_new));
    }
    getBinding().fragmentVideoListContainer.setLayoutParams(layoutParams);
  }

  public final void setVideoListExpanded(boolean isOpened) {
    // The open list and the single summary row are never visible together; the arrow image follows
    // the state.
    getBinding().fragmentVideoListContainer.setVisibility(isOpened ? View.VISIBLE : View.GONE);
    getBinding().ivMoreVideo.setImageDrawable(
        isOpened ? getDrawable(DrawableRes2.ic_arrow_up) : getDrawable(DrawableRes2.ic_arrow_down));
    getBinding().rlVideo.setVisibility(isOpened ? View.GONE : View.VISIBLE);
  }

  /**
   * The fields are bound and imageChangeListener is created before refreshViews, because
   * refreshViews calls imageChangeListener.resetProof(). The presenter is attached only after the
   * first refresh.
   */
  public void initViews() {
    titleBar = getBinding().commonTitle;
    titleBar.setOnBackClickListener(
        view -> {
          onBackPressed();
        });
    spOrderLayout = getBinding().clRecipientType;
    recipientNameLayout = getBinding().clRecipientName;
    remarkLayout = getBinding().containerRemark;
    photoSection = getBinding().containerPhoto;
    cpfLayout = getBinding().containerCpfInfo;
    otpLayout = getBinding().containerOtpInfo;
    recipientNameInput = getBinding().etName;
    remarkInput = getBinding().etRemark;
    cpfInput = getBinding().etCpf;
    documentInput = getBinding().etDocumentNumber;
    otpEditText = getBinding().etOtpInfoDesc;
    remarkCounterText = getBinding().tvRemarkCount;
    photoGuideText = getBinding().tvPhotoGuide;
    recipientNameTip = getBinding().tvRecipientNameRequiredMark;
    remarkTip = getBinding().tvRemarkRequiredMark;
    photoRequiredMark = getBinding().tvPhotoRequiredMark;
    photoCountText = getBinding().tvPhotoCount;
    otpHintView = getBinding().tvCpfRequiredMark;
    cpfErrorText = getBinding().tvCpfError;
    docErrorText = getBinding().tvDocumentNumberError;
    otpTip = getBinding().tvOtpRequiredMark;
    otpErrorText = getBinding().tvOtpError;
    confirmButton = getBinding().tvConfirm;
    // Only the single-order picker gets the photo limit; the batch area picker keeps its own
    // setting.
    getBinding().imagePickerLayout.setMaxItemCount(getMaxPhotoCount());
    final ShowImagesLayout showImagesLayout =
        isBatchMode() ? getBinding().imageAreaPickerLayout : getBinding().imagePickerLayout;

    // photo listen
    showImagesLayout.setImageChangeListener(
            imageChangeListener =
          new AbstractPodImageListener(orderModel, showImagesLayout, this::setLoadingVisible, this::updateAwbHint) {
                    @Override
                    public void onImagesChanged(
                            List<ShowImagesLayout.ImageInfo> oldImages,
                            List<ShowImagesLayout.ImageInfo> newImages,
                            int sortType) {
                        // On every change the photo list is rebuilt from the listener, the count
                        // text updated as size over limit, and, with AWB2, the hint set to manual
                        // once no photos remain.
                        extraPhotos = getPhotoInfoList();
                        if (photoCountText != null) {
                          String tip = extraPhotos.size() + "/" + getActivityMaxPhotoLimit(AddRemarkNewActivity.this);
                          photoCountText.setText(tip);
                        }
                        if (ConfigManager.getInstance().isSupportAwb2() && extraPhotos.isEmpty()) {
                          refreshAwbHint(AddRemarkNewActivity.this, true, true);
                        }
                        requestRefreshConfirm(AddRemarkNewActivity.this);
                    }
      });
    setTransferFile(RemoteConfigManager.getInstance().isEpodStorageImproved());
    // OnSingleClickListener wraps the confirm tap and passes it to onViewClicked, where the OTP
    // and photo checks happen.
    getBinding().tvConfirm.setOnClickListener(
        new OnSingleClickListener() {
          @Override
          public void onSingleClick(View view) {
            onViewClicked(view);
          }
        });
    // Variant H replaces the photo guide with a take-N-photos hint using the photo limit;
    // refreshViews below may overwrite it from the rule when photos are enabled.
    if (AppEnvironment.isVariantH()) {
      getBinding()
          .tvPhotoGuide
          .setText(getString(DeliveryStringIds.hint_recipient_take_x_photos, getMaxPhotoCount()));
    }
    refreshViews();
    getBinding().clRecipientType.setOnClickListener(v -> showProofRuleDialog());
    presenter.setOrderUpdateCallback(this);
    initVideoSection();
    initCollectAddressType();
    bindTouchAndKeyboard();
  }

  public final void initCollectAddressType() {
    // Shown only when the order needs an address type and the config has types. The model starts
    // with the order's own type, and the checked position is its index, or -1 when no type
    // matches.
    DeliveryOrderBean item = orderModel.getDeliveryOrderBean();
    List<String> typeList = ConfigManager.getInstance().getDeliveryAddressTypes();
    if (item != null
        && item.needCollectAddressType()
        && !typeList.isEmpty()) {
      getBinding().clAddressType.setVisibility(View.VISIBLE);
      getBinding().rvAddressType.setLayoutManager(new GridLayoutManager(this, 2));
      orderModel.setCollectAddressType(item.getCollectAddressType());
      String orderType = item.getCollectAddressType();
      int checkedPosition = -1;
      for (int i = 0; i < typeList.size(); i++) {
        if (Objects.equals(orderType, typeList.get(i))) {
          checkedPosition = i;
          break;
        }
      }
      SingleChoiceAdapter typeSelectionAdapter =
          new CollectAddressTypeAdapter(typeList, checkedPosition);
      getBinding().rvAddressType.setAdapter(typeSelectionAdapter);
      typeSelectionAdapter.setOnCheckedChangeListener(
          (SingleChoiceAdapter.OnCheckedChangeListener<String>) (nowChecked, position) -> {
            Logger2.debug("onAddressTypeChanged: " + nowChecked + ", sameAsOrigin=" + Objects.equals(orderType, nowChecked));
            // Each pick is written to orderModel, which isCollectAddressValid reads when the
            // button is recomputed.
            orderModel.setCollectAddressType(nowChecked);
            updateConfirmEnabled();
          });
    } else {
      getBinding().clAddressType.setVisibility(View.GONE);
    }

    updateConfirmEnabled();
  }

  /**
   * refresh the confirm view
   */
  public static void requestRefreshConfirm(AddRemarkNewActivity activity) {
    // Static bridge used by the text watchers and image listener to recompute the confirm button
    // on the given activity.
    activity.updateConfirmEnabled();
  }

  public static void refreshAwbHint(AddRemarkNewActivity activity, boolean match, boolean manual) {
    activity.updateAwbHint(match, manual);
  }

  public static int getActivityMaxPhotoLimit(AddRemarkNewActivity activity) {
    return activity.getMaxPhotoCount();
  }

  public final void updateAwbHint(boolean match, boolean manual) {
    // With the toggle on, manual hides the hint; otherwise match true shows the not-match text and
    // false the no-AWB text. With the toggle off the hint stays hidden.
    if (FeatureToggles.isAwbHintEnabled()) {
      getBinding().tvNoAwbHint.setVisibility(manual ? View.GONE : View.VISIBLE);
      if (!manual) {
        if (match) {
          getBinding().tvNoAwbHint.setText(getString(DeliveryStringIds.awb_not_match_hint));
        } else {
          getBinding().tvNoAwbHint.setText(getString(DeliveryStringIds.no_awb_hint));
        }
      }
    } else {
      getBinding().tvNoAwbHint.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the presenter's recipient after the base teardown.
    presenter.clearRecipient();
  }

  @Override
  public void onStart() {
    // Each lifecycle step is wrapped in begin and end calls to ActivityLifecycleManager, like
    // onCreate.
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
}
