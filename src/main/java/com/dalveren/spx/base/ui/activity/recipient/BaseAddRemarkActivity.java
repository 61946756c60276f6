/*
 * Collects proof of delivery: a recipient name, a sender name, a remark and photos, checks them
 * against an IProofRule, and hands them to a subclass to submit. onCreate resolves tracing spans
 * and binds views, then asks the subclass to validate the intent and supply the rule. setupViews
 * uses the rule's options to show, hide or mark each section as required. Text watchers and the
 * image picker's callback all lead to updateSubmitEnabled, which gates the confirm button. Picker
 * changes are copied into extraPhotoInfos, which onViewClicked checks for missing files before
 * calling submitRemark.
 */
package com.dalveren.spx.base.ui.activity.recipient;

import io.opentracing.noop.NoopSpan;

import com.dalveren.sc.tracing.CachingTracer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.widget.listener.OnSingleClickListener;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.databinding.ActivityAddRemarkBinding;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.helper.ImagePickerHelper;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.capture.CustomCaptureConfig;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.opentracing.Span;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Remark & Photo Collection screen.
 */
public abstract class BaseAddRemarkActivity
    extends BaseViewBindingActivity<ActivityAddRemarkBinding> {
  public static final String logTag = BaseAddRemarkActivity.class.getSimpleName();

  // UI elements
  public ScCommonTitle titleBar;
  public ViewGroup remarkLayout;
  public ViewGroup photoLayout;
  public EditText recipientNameInput;
  public EditText remarkInput;
  public TextView remarkCounter;
  public TextView photoGuideText;
  public TextView recipientNameRequiredTag;
  public TextView remarkRequiredTag;
  public TextView photoRequiredTag;

  public ImageView photoIcon;
  public TextView photoTitle;
  public TextView senderNameTag;
  public TextView senderNameLabel;
  public FrameLayout photoContainer;
  public LinearLayout remarkHeaderLayout;
  public TextView photoCountHint;
  public ImageView senderNameClear;
  public LinearLayout photoHeaderLayout;
  public LinearLayout senderInfoLayout;

  public PdaTextView confirmButton;
  public ShowImagesLayout showImagesLayout;

  /**
   * Set in onCreate from LanguageUtils.isEnglish and passed to every guide-text lookup on
   * proofRule.
   */
  public boolean isRegionLocal;
  public IProofRule proofRule;
  /**
   * When true, setupViews hides the sender-name section and its required mark after the rule has
   * been applied, so sender name then also stops counting in updateSubmitEnabled.
   */
  public boolean senderNameHidden;
  /**
   * Replaced by a new list on each picker change rather than edited in place, so a reference kept
   * from earlier does not see later photos.
   */
  public List<ExtraPhotoInfoBean> extraPhotoInfos = new ArrayList<>();
  public Disposable requestDisposable;

  /**
   * Starts as the no-op span so getRootSpan returns a non-null span even before onCreate replaces
   * it.
   */
  @NonNull public Span rootSpan = NoopSpan.INSTANCE;

  // 手动指定该项凭证必传
  public boolean photoMandatory = false;

  @NonNull
  public Span getRootSpan() {
    return rootSpan;
  }

  // 创建根span
  public @NonNull Span createRootSpan() {
    // The parent span's id is passed in the launching intent under "root_span_id" and is looked up
    // in the current CachingTracer.
    String rootSpanId = getIntent().getStringExtra("root_span_id");
    return CachingTracer.getCurrent().findSpan(rootSpanId);
  }

  /**
   * Opened by onSizeChanged when a picture selection starts and finished and cleared in
   * onSelectionChanged; null when no selection is being timed.
   */
  public Span photoSpan;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    rootSpan = createRootSpan();
    // The root span is resolved first because the page span is built as its child.
    setPageSpan(CachingTracer.getCurrent().buildSpan("remark").asChildOf(rootSpan).start());
    super.onCreate(savedInstanceState);
    bindViews();
    isRegionLocal = LanguageUtils.isEnglish();

    Intent intent = getIntent();
    // isIntentValid runs first and, through short-circuit evaluation, createProofRule is only
    // called for a valid intent; setupViews needs a non-null proofRule because it reads it
    // throughout.
    if (isIntentValid(intent) && (proofRule = createProofRule()) != null) {
      setupViews();
    } else {
      // On either failure the screen shows an error toast, closes and ends its page span, so no
      // view setup happens.
      ToastUtils.showShortToast(StringResourceIds.internal_error);
      finish();
      finishPageSpan();
    }
  }

  public void setSubmitLoading(boolean loading) { // 显示button上的loading效果
    confirmButton.setRefreshing(loading);
    // Making the button unclickable while loading blocks repeat taps without touching its enabled
    // state, which updateSubmitEnabled owns.
    confirmButton.setClickable(!loading);
  }

  public void refreshPhotoList() {
    ImagePickerHelper.updatePickerLayoutAttrInfo(
        proofRule.getPhotoFromConfig(), getBinding().imagePickerLayout, extraPhotoInfos);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The page span is ended after the default back handling, tagged with the reason "click back".
    endPageSpanWithMessage("click back");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    DisposableUtils.dispose(requestDisposable);
  }

  /**
   * Must run after super.onCreate and before setupViews, since every later method reads these
   * fields.
   */
  public final void bindViews() {
    titleBar = getBinding().commonTitle;
    remarkLayout = getBinding().containerRemark;
    photoLayout = getBinding().containerPhoto;
    recipientNameInput = getBinding().etName;
    remarkInput = getBinding().etRemark;
    remarkCounter = getBinding().tvRemarkCount;
    photoGuideText = getBinding().tvTakePhotoTip;
    recipientNameRequiredTag = getBinding().tvNameRequiredMark;
    remarkRequiredTag = getBinding().tvRemarkRequiredMark;
    photoRequiredTag = getBinding().tvPhotoRequiredMark;
    photoHeaderLayout = getBinding().llGroupVideo;
    senderInfoLayout = getBinding().llVideo;
    photoIcon = getBinding().ivRecordedVideo;
    photoTitle = getBinding().tvRecordedVideoTitle;
    senderNameTag = getBinding().tvRecordedVideoLength;
    senderNameLabel = getBinding().tvRecordedVideoShootingTime;
    photoContainer = getBinding().fragmentVideoListContainer;
    remarkHeaderLayout = getBinding().llMoreVideo;
    photoCountHint = getBinding().tvMoreVideo;
    senderNameClear = getBinding().ivMoreVideo;
    confirmButton = getBinding().tvConfirm;
    showImagesLayout = getBinding().imagePickerLayout;

    // A single-click listener routes the confirm button to onViewClicked, where submission
    // happens.
    confirmButton.setOnClickListener(
        new OnSingleClickListener() {
          @Override
          public void onSingleClick(View v) {
            onViewClicked(v);
          }
        });
  }

  /**
   * Needs proofRule to be set. With photoMandatory true the limit is 1 whatever the rule says;
   * otherwise it is the rule's mandatory count, e.g. 2 means two photos before confirm can enable.
   */
  public final int getMandatoryPhotoLimit() {
    return this.photoMandatory ? 1 : this.proofRule.getMandatoryPhotoCount();
  }

  public void initShowImageLayout() {
    if (showImagesLayout == null) {
      Logger2.error(logTag, "initShowImageLayout error:mShowImagesLayout ==null ");
      return;
    }
    // Required count and guide lines are only applied when custom capture is supported; otherwise
    // the capture type is set to 0 instead.
    if (CustomCaptureConfig.instance.isCustomCaptureSupported()) {
      showImagesLayout.setRequiredImgCount(getMandatoryPhotoLimit());
      showImagesLayout.setGuideline(proofRule.getPhotoGuide(this, isRegionLocal));
    } else {
      showImagesLayout.setCaptureType(0);
    }
    // The maximum item count is set in both branches, so subclasses that override getMaxPhotoCount
    // change the picker limit too.
    showImagesLayout.setMaxItemCount(getMaxPhotoCount());
  }

  @SuppressLint("SetTextI18n")
  @CallSuper
  public void setupViews() {
    titleBar.setOnBackClickListener(v -> onBackPressed());
    initShowImageLayout();

    // For each section an option of 0 hides it, 1 shows it with a required mark, and any other
    // non-zero value shows it as optional.
    if (proofRule.getRecipientNameOption() != 0) {
      getBinding().clRecipientName.setVisibility(View.VISIBLE);
      recipientNameRequiredTag.setVisibility(
          proofRule.getRecipientNameOption() == 1 ? View.VISIBLE : View.GONE);
      String hint = proofRule.getRecipientNameGuide(this, isRegionLocal);
      if (hint != null) {
        recipientNameInput.setHint(hint);
      }
      recipientNameInput.addTextChangedListener(
          new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
              updateSubmitEnabled();
            }
          });
    } else {
      getBinding().clRecipientName.setVisibility(View.GONE);
    }

    if (proofRule.getSenderNameOption() != 0) {
      getBinding().clSenderName.setVisibility(View.VISIBLE);
      getBinding().tvSenderNameRequiredMark.setVisibility(
          proofRule.getSenderNameOption() == 1 ? View.VISIBLE : View.GONE);

      // Pre-filling happens only when the sender-name section is shown and the rule's pre-fill
      // option is non-zero; prefillSenderName does nothing unless a subclass overrides it.
      if (proofRule.getPreFillSenderNameOption() != 0) {
        prefillSenderName();
      }
      getBinding().etSenderName.addTextChangedListener(
          new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
              updateSubmitEnabled();
            }
          });
    } else {
      getBinding().clSenderName.setVisibility(View.GONE);
    }

    if (senderNameHidden) {
      getBinding().clSenderName.setVisibility(View.GONE);
      getBinding().tvSenderNameRequiredMark.setVisibility(View.GONE);
    }

    if (proofRule.getRemarkOption() != 0) {
      remarkLayout.setVisibility(View.VISIBLE);
      remarkRequiredTag.setVisibility(
          proofRule.getRemarkOption() == 1 ? View.VISIBLE : View.GONE);
      remarkInput.setHint(proofRule.getRemarkGuide(this, isRegionLocal));
      remarkInput.addTextChangedListener(
          new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
              // Shows the current length against 100, e.g. 42 characters gives "42/100".
              String counterText = s.length() + "/100";
              remarkCounter.setText(counterText);
              updateSubmitEnabled();
            }
          });
    } else {
      remarkLayout.setVisibility(View.GONE);
    }

    if (proofRule.getPhotoOption() != 0) {
      photoLayout.setVisibility(View.VISIBLE);
      // The photo title comes from the rule and includes its mandatory photo count.
      getBinding().tvPhotoRequiredTitle.setText(
          proofRule.updateProofPhotoTitleWithMandatroyCount(this, getString(StringResourceIds.photo)));
      photoRequiredTag.setVisibility(
          proofRule.getMandatoryPhotoCount() > 0 ? View.VISIBLE : View.GONE);
      String photoGuide = proofRule.getPhotoOverAllGuide(this, isRegionLocal);
      if (TextUtils.isEmpty(photoGuide)) {
        photoGuideText.setVisibility(View.GONE);
      } else {
        photoGuideText.setVisibility(View.VISIBLE);
        photoGuideText.setText(photoGuide);
      }
      // Re-checked here so the button reflects the photo requirement as soon as the section is
      // shown.
      updateSubmitEnabled();
    } else {
      photoLayout.setVisibility(View.GONE);
    }
    // Starts at zero selected out of the maximum, e.g. "0/3" with the default limit; the picker
    // callback keeps it current.
    getBinding().tvPhotoCount.setText("0/" + getMaxPhotoCount());
    onPhotoStateChanged();
    showImagesLayout.setImageChangeListener(
        new ImageSelectionCallback() {
          @Override
          public void onSelectionChanged(
              List<ShowImagesLayout.ImageInfo> newInfos,
              List<ShowImagesLayout.ImageInfo> oldInfos,
              int status) {
            // The selection span is finished only after a status-1 change while one is open and
            // the previous list's first image has a non-empty URI.
            if (status == 1
                && photoSpan != null
                && !StringCheckUtil.isCollectionEmpty(oldInfos)
                && !TextUtils.isEmpty(oldInfos.get(0).getUri())) { // 结束选图span
              photoSpan.finish();
              photoSpan = null;
            }
            // extraPhotoInfos is rebuilt first, because the state hook, the attribute update and
            // the count text that follow all read it.
            updateExtraPhotoInfos(newInfos);
            onPhotoStateChanged();
            ImagePickerHelper.updateWholeInfoAttrInfo(
                proofRule.getPhotoFromConfig(), newInfos, extraPhotoInfos, showImagesLayout);
            getBinding().tvPhotoCount.setText(extraPhotoInfos.size() + "/" + getMaxPhotoCount());
            onImageChanged(newInfos, oldInfos, status);
          }

          @Override
          public void onItemSelected(ShowImagesLayout.ImageInfo info) {}

          @Override
          public void onSizeChanged(int size, int type) {
            if (type == 0) {
              // The span name counts from 1, so with two images already present the next selection
              // is traced as "select_pic3".
              photoSpan =
                  CachingTracer.getCurrent().buildSpan("select_pic" + (size + 1)).asChildOf(getPageSpan()).start();
            }
          }
        });
    updateShowImages();
    updateSubmitEnabled();
  }

  /**
   * Hook for subclasses, called last in each picker change after extraPhotoInfos and the count
   * have been updated.
   */
  public void onImageChanged(
      List<ShowImagesLayout.ImageInfo> selectedImages,
      List<ShowImagesLayout.ImageInfo> allImages,
      int operationType) {}

  public abstract IProofRule createProofRule();

  public void prefillSenderName() {}

  public void onPhotoStateChanged() {}

  /**
   * Default limit of three photos, used by the picker and the count text.
   */
  public int getMaxPhotoCount() {
    return 3;
  }

  public abstract void submitRemark();

  public abstract boolean isIntentValid(Intent intent);

  @CallSuper
  public void updateExtraPhotoInfos(List<ShowImagesLayout.ImageInfo> imageInfos) {
    // Null entries are skipped. A file that cannot be found is recorded but still added, so
    // onViewClicked's missing-file check can remove it later.
    extraPhotoInfos = new ArrayList<>();
    for (ShowImagesLayout.ImageInfo tempInfo : imageInfos) {
      if (tempInfo == null) {
        continue;
      }
      String curFilePath = ImageCompressUtils.getFilePath(this, tempInfo.getUri());
      if (!ImageFileUtil.fileExists(curFilePath)) {
        ImageFileUtil.recordErrorWithTag(curFilePath, tempInfo.getUri());
      }
      // Photos with invalid coordinates take the last known device location instead of their own.
      boolean latlngValid = LocationUtils.isValidCoordinate(tempInfo.getLat(), tempInfo.getLng());
      ExtraPhotoInfoBean extraPhotoInfoBean =
          new ExtraPhotoInfoBean(
              curFilePath,
              latlngValid ? tempInfo.getLat() : LocationUtils.getLastLatitude(),
              latlngValid ? tempInfo.getLng() : LocationUtils.getLastLongitude(),
              tempInfo.getShootingTime(),
              tempInfo.getSortIndex());

      Logger2.info("setPickerLayoutListByFiles: ExtraPhotoInfoBean:" + extraPhotoInfoBean);
      extraPhotoInfos.add(extraPhotoInfoBean);
    }
    // Re-evaluated because the photo count may have crossed the mandatory limit.
    updateSubmitEnabled();
  }

  public void updateSubmitEnabled() {
    // A text field counts as filled when it is non-empty or its required mark is gone, so hidden
    // or optional fields never block; isAdditionalInputValid lets subclasses add further
    // conditions.
    boolean enabled =
        extraPhotoInfos.size() >= getMandatoryPhotoLimit()
            && (!TextUtils.isEmpty(recipientNameInput.getText())
                || recipientNameRequiredTag.getVisibility() == View.GONE)
            && isAdditionalInputValid()
            && (!TextUtils.isEmpty(remarkInput.getText())
                || remarkRequiredTag.getVisibility() == View.GONE)
            && (!TextUtils.isEmpty(getBinding().etSenderName.getText())
                || getBinding().tvSenderNameRequiredMark.getVisibility() == View.GONE);
    confirmButton.setEnabled(enabled);
  }

  public boolean isAdditionalInputValid() {
    return true;
  }

  public void onViewClicked(View v) {
    int id = v.getId();

    // Acts only while the button is enabled, so a click cannot submit while updateSubmitEnabled
    // still reports missing input.
    if (id == ViewIds.tv_confirm && confirmButton.isEnabled()) {
      ArrayList<Integer> invalidIndices =
          ImageFileUtil.findMissingPhotoIndices(extraPhotoInfos); // 检查图片是否存在
      if (invalidIndices.size() == 0) {
        // The page span is finished before the subclass submit runs.
        finishPageSpanAfter(-1L);
        submitRemark();
      } else {
        // Images whose files are gone are removed from the picker, and the user is told instead of
        // submitting.
        ImageFileUtil.removeImages(invalidIndices, showImagesLayout, 0);
        ToastUtils.showShortToast(StringResourceIds.hint_photos_not_found);
      }
    }
  }

  /**
   * Pushes whatever extraPhotoInfos holds into the picker, passing only each image path, so
   * coordinates and shooting time are not carried over.
   */
  public final void updateShowImages() { // 更新图片显示
    List<ShowImagesLayout.ImageInfo> imageInfoList = new ArrayList<>();
    for (ExtraPhotoInfoBean photoInfoBean : extraPhotoInfos) {
      imageInfoList.add(new ShowImagesLayout.ImageInfo(photoInfoBean.getImagePath()));
    }
    showImagesLayout.setImageList(imageInfoList, false);
  }
}
