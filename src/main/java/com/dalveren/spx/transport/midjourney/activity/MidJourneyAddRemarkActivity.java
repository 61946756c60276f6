/*
 * Drives the mid-journey checkpoint check-in screen, which adds a late reason, photos and a remark
 * to a MidJourneyCheckBean received through the intent. The submit path runs onSubmitClick, then
 * presenter.checkLocationOnce, then onCheckLocationOnce. That step either calls submitCheckIn
 * directly or first shows showLocationConfirmDialog. submitCheckIn calls presenter.uploadRemark,
 * and the outcome returns through showUploadResult. Shared state is the checkBean, which is
 * mutated along the way with the late reason, geo result, driver coordinates and remark, and
 * photoList, which is rebuilt on every picker change. The confirm button's enabled state is
 * recomputed from view visibility and these fields whenever any input changes.
 */
package com.dalveren.spx.transport.midjourney.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.BottomDialog;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.MidJourneyLateReasonBean;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.DrawableRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.databinding.LhActivityMidJourneyAddRemarkBinding;
import com.dalveren.spx.transport.midjourney.adapter.SingleLateReasonAdapter;
import com.dalveren.spx.transport.midjourney.bean.CheckLocationResultBean;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyCheckBean;
import com.dalveren.spx.transport.midjourney.presenter.CheckLocationPresenter;
import com.dalveren.spx.transport.midjourney.presenter.CheckLocationView;
import com.dalveren.spx.transport.midjourney.presenter.CheckLocationViewHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MidJourneyAddRemarkActivity extends BaseViewBindingActivity<LhActivityMidJourneyAddRemarkBinding> implements CheckLocationView {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Rebuilt from scratch by applyImageChange, so it always mirrors the picker's current full
    * selection rather than accumulating.
    */
   public List<ExtraPhotoInfoBean> photoList = new ArrayList<>();
   /**
    * Set in onCreate from the intent extra; every later method assumes it is non-null, which holds
    * because onCreate finishes the activity otherwise.
    */
   public MidJourneyCheckBean checkBean;
   /**
    * Created only after initViews succeeds, so it stays null on the missing-bean path; onDestroy
    * checks for that.
    */
   public CheckLocationPresenter presenter;
   /**
    * Records the geo result seen when the screen opened; onCheckLocationOnce compares the fresh
    * result against it to decide whether a confirm dialog is needed.
    */
   public boolean isGeoMatched = false;

   /**
    * Static entry points like this one take the activity explicitly and each first lets PatchProxy
    * intercept the call before forwarding to the instance method.
    */
   public static void dispatchImageChange(MidJourneyAddRemarkActivity activity, List images, int changeType) {
      if (PatchProxy.proxy(new Object[]{activity, images, new Integer(changeType)}, null, changeQuickRedirect, true, 2662, new Class[]{MidJourneyAddRemarkActivity.class, List.class, int.class}, void.class).isSupported) {
         return;
      }

      activity.applyImageChange(images, changeType);
   }

   public static void dispatchPhotoCountUpdate(MidJourneyAddRemarkActivity activity) {
      if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2663, new Class[]{MidJourneyAddRemarkActivity.class}, void.class).isSupported) {
         return;
      }

      activity.updatePhotoCountText();
   }

   public static void dispatchSubmitStateUpdate(MidJourneyAddRemarkActivity activity) {
      if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 2664, new Class[]{MidJourneyAddRemarkActivity.class}, void.class).isSupported) {
         return;
      }

      activity.updateSubmitEnabled();
   }

   public final ImageSelectionCallback createImageChangeListener() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2644, new Class[0], ImageSelectionCallback.class);
      return result.isSupported ? (ImageSelectionCallback) result.result : new ImageSelectionCallback() {
         @Override
         public void onItemSelected(ShowImagesLayout.ImageInfo imageInfo) {
         }

         @Override
         public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> images, List<ShowImagesLayout.ImageInfo> changedImages, int changeType) {
            // A change event with no changed images and a non-zero change type is treated as a
            // compression failure and toasted, but the list, counter and button are still
            // refreshed below.
            if (StringCheckUtil.isCollectionEmpty(changedImages) && changeType != 0) {
               ToastUtils.showShortToast(StringResourceIds.album_compress_error_toast_tip);
            }

            // The list must be rebuilt before the count text and submit state are updated, because
            // both read photoList.
            MidJourneyAddRemarkActivity.dispatchImageChange(MidJourneyAddRemarkActivity.this, images, changeType);
            MidJourneyAddRemarkActivity.dispatchPhotoCountUpdate(MidJourneyAddRemarkActivity.this);
            MidJourneyAddRemarkActivity.dispatchSubmitStateUpdate(MidJourneyAddRemarkActivity.this);
         }

         @Override
         public void onSizeChanged(int width, int height) {
         }
      };
   }

   public final BottomDialog.ActionItem createCameraTipDialogInfo() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2647, new Class[0], BottomDialog.ActionItem.class);
      if (result.isSupported) {
         return (BottomDialog.ActionItem) result.result;
      } else {
         // Tapping this picker item only shows a toast saying the photo must come from the camera;
         // it opens nothing.
         BottomDialog.ActionItem actionItem = new BottomDialog.ActionItem(ColorRes2.camera_tip_text_color, (view) -> {
            if (!PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2657, new Class[]{View.class}, void.class).isSupported) {
               ToastUtils.showShortToast(StringResourceIds.lh_mid_journey_photo_must_be_from_camera);
            }

         }, false);
         // setState(1) is applied before the item is handed to the picker in initViews.
         actionItem.setState(1);
         return actionItem;
      }
   }

   public final int findLateReasonIndex(@NonNull List<MidJourneyLateReasonBean> reasons) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{reasons}, this, changeQuickRedirect, false, 2643, new Class[]{List.class}, int.class);
      if (result.isSupported) {
         return (Integer) result.result;
      } else if (TextUtils.isEmpty(this.getBinding().tvLateReason.getText())) {
         return -1;
      } else {
         int index = 0;

         // Linear search for the first reason whose id matches the bean; for ids [3, 5, 7] and a
         // bean reason of 5, it returns 1.
         for(int lateCheckInReason = this.checkBean.getLateCheckInReason(); index < reasons.size(); ++index) {
            if (lateCheckInReason == reasons.get(index).getReasonId()) {
               return index;
            }
         }

         // A reason id not present in the list also yields -1, which leaves the dialog without a
         // preselection.
         return -1;
      }
   }

   public final void initViews() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2640, new Class[0], void.class).isSupported) {
         // The estimated time is formatted as "MM-dd HH:mm"; getExceptionCheckinTime() is passed
         // straight to formatUnixTime.
         String checkinTimeText = FormatUtils.formatUnixTime(this.checkBean.getExceptionCheckinTime(), "MM-dd HH:mm");
         // A geo result of 2 shows the outside-checkpoint-area notice and seeds isGeoMatched.
         boolean geoMatched = this.checkBean.getCheckGeoResult() == 2;
         // Server time is in milliseconds and the check-in time is scaled from seconds; for
         // example, 100 s becomes 100000 ms. Multiplying by 1000L keeps the product in long
         // arithmetic.
         boolean isLate = NetClient.getServerTime() > this.checkBean.getExceptionCheckinTime() * 1000L;
         this.getBinding().tvCheckpointName.setText(this.checkBean.getCheckPointName());
         this.getBinding().tvEstimateTime.setText(checkinTimeText);
         this.getBinding().tvOutsideCheckpointArea.setVisibility(geoMatched ? View.VISIBLE : View.GONE);
         this.isGeoMatched = geoMatched;
         // The late-reason row is shown only if the deadline has already passed on entry;
         // onSubmitClick can reveal it later.
         this.getBinding().clSelectLateReason.setVisibility(isLate ? View.VISIBLE : View.GONE);
         this.getBinding().tvLateReason.setOnClickListener((view) -> {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2661, new Class[]{View.class}, void.class).isSupported) {
               this.showLateReasonDialog();
            }
         });
         // The required mark's visibility doubles as the photo-required rule that
         // updateSubmitEnabled reads back.
         this.getBinding().tvPhotoRequiredMark.setVisibility(ConfigManager.getInstance().isMustUploadPhoto() ? View.VISIBLE : View.GONE);
         this.getBinding().imagePickerLayout.setImageChangeListener(this.createImageChangeListener());
         this.getBinding().imagePickerLayout.setDialogAttrInfo(this.createCameraTipDialogInfo());
         this.getBinding().etRemark.addTextChangedListener(this.createRemarkTextWatcher());
         this.getBinding().ivMidJourneyPhotoGuide.setOnClickListener((view) -> {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2660, new Class[]{View.class}, void.class).isSupported) {
               PhotoPreviewActivity.launch(this, DrawableRes2.ic_mid_journey_photo_guide);
            }
         });
         this.getBinding().tvConfirm.setOnClickListener((view) -> {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2659, new Class[]{View.class}, void.class).isSupported) {
               this.onSubmitClick();
            }
         });
         // Sets the initial button state once all the views it inspects have their visibility set.
         this.updateSubmitEnabled();
      }
   }

   public final SimpleTextWatcher createRemarkTextWatcher() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2645, new Class[0], SimpleTextWatcher.class);
      return result.isSupported ? (SimpleTextWatcher) result.result : new SimpleTextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
            // The counter shows the current length over 256, for example "12/256"; this watcher
            // does not cap the input itself.
            MidJourneyAddRemarkActivity.this.getBinding().tvRemarkCount.setText(editable.length() + "/256");
            MidJourneyAddRemarkActivity.dispatchSubmitStateUpdate(MidJourneyAddRemarkActivity.this);
         }
      };
   }

   public final void showLateReasonDialog() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2642, new Class[0], void.class).isSupported) {
         List<MidJourneyLateReasonBean> reasons = ConfigManager.getInstance().getLateReasonList2();
         // With a null or empty reason list, a toast is shown and no dialog opens, so the
         // late-reason label stays empty.
         if (StringCheckUtil.isCollectionEmpty(reasons)) {
            ToastUtils.showShortToast(StringResourceIds.lh_mid_journey_no_late_reason);
         } else {
            // The adapter is preselected with the index of the reason already chosen, or -1 for
            // none.
            SingleLateReasonAdapter adapter = new SingleLateReasonAdapter(reasons, this.findLateReasonIndex(reasons));
            SingleChoiceDialog dialog = new SingleChoiceDialog<>(this, adapter);
            dialog.setTitleText(this.getString(StringResourceIds.select_reason));
            dialog.setConfirmText(this.getString(StringResourceIds.confirm));
            dialog.setConfirmListener((view) -> {
               if (!PatchProxy.proxy(new Object[]{dialog, adapter, view}, this, changeQuickRedirect, false, 2658, new Class[]{SingleChoiceDialog.class, SingleLateReasonAdapter.class, View.class}, void.class).isSupported) {
                  // The dialog is dismissed on confirm even when nothing is checked.
                  dialog.dismiss();
                  MidJourneyLateReasonBean reason = adapter.getCheckedModel();
                  // With no checked reason, the label, the bean and the button state are left
                  // unchanged; the log line below still runs and prints null.
                  if (reason != null) {
                     this.getBinding().tvLateReason.setText(reason.getText());
                     this.checkBean.setLateCheckInReason(reason.getReasonId());
                     this.updateSubmitEnabled();
                  }

                  Logger2.info("MidJourneyAddRemarkActivity", "late reason =" + reason);
               }
            });
            dialog.show();
         }
      }
   }

   public final void submitCheckIn() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2654, new Class[0], void.class).isSupported) {
         // The remark is copied from the field at submit time, so the text sent is whatever is
         // entered when the upload starts.
         this.checkBean.setRemark(this.getBinding().etRemark.getText().toString());
         this.presenter.uploadRemark(this, this.photoList, this.checkBean);
      }
   }

   public static void openForCheckIn(@NonNull Context context, @NonNull MidJourneyCheckBean bean) {
      if (!PatchProxy.proxy(new Object[]{context, bean}, null, changeQuickRedirect, true, 2638, new Class[]{Context.class, MidJourneyCheckBean.class}, void.class).isSupported) {
         Intent intent = new Intent(context, MidJourneyAddRemarkActivity.class);
         // This key must match the one read in onCreate; the bean travels as a Serializable extra.
         intent.putExtra("key_mid_journey_bean", bean);
         context.startActivity(intent);
      }
   }

   public final void applyImageChange(List<ShowImagesLayout.ImageInfo> images, int changeType) {
      if (!PatchProxy.proxy(new Object[]{images, new Integer(changeType)}, this, changeQuickRedirect, false, 2646, new Class[]{List.class, int.class}, void.class).isSupported) {
         // A fresh list replaces the old one, so removals in the picker are reflected; the
         // previous list object is not reused.
         this.photoList = new ArrayList<>();

         for (ShowImagesLayout.ImageInfo imageInfo : images) {
            // Null entries in the picker list are skipped and never counted.
            if (imageInfo != null) {
               String path = ImageCompressUtils.getImagePath(this, imageInfo.getUri());
               // A path that does not exist is logged and reported with the trip id, but the photo
               // is still added to the list.
               if (!ImageFileUtil.fileExists(path)) {
                  Logger2.info("MidJourneyAddRemarkActivity", "invalidPath:" + this.checkBean.getTripId() + "_" + path);
                  ImageFileUtil.reportInvalidFile(path, imageInfo.getUri() + "_" + this.checkBean.getTripId());
               }

               // Fall back to the last known location when the photo has no valid coordinates
               boolean hasValidLocation = LocationUtils.isValidCoordinate(imageInfo.getLat(), imageInfo.getLng());
               ExtraPhotoInfoBean photoInfo = new ExtraPhotoInfoBean(path, hasValidLocation ? imageInfo.getLat() : LocationUtils.getLastLatitude(), hasValidLocation ? imageInfo.getLng() : LocationUtils.getLastLongitude(), imageInfo.getShootingTime(), imageInfo.getSortIndex());
               Logger2.info("MidJourneyAddRemarkActivity", "onImageChange changeType=" + changeType + ", info: " + photoInfo);
               this.photoList.add(photoInfo);
            }
         }

      }
   }

   public final void updatePhotoCountText() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2648, new Class[0], void.class).isSupported) {
         // The count is shown over 3, for example two photos give "2/3".
         this.getBinding().tvPhotoCount.setText(this.photoList.size() + "/3");
      }
   }

   public final void updateSubmitEnabled() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2649, new Class[0], void.class).isSupported) {
         boolean lateReasonReady;
         // An INVISIBLE row still counts as requiring a reason.
         if (TextUtils.isEmpty(this.getBinding().tvLateReason.getText()) && this.getBinding().clSelectLateReason.getVisibility() != View.GONE) {
            lateReasonReady = false;
         } else {
            lateReasonReady = true;
         }

         boolean photoReady;
         // Photos block submit only when the required mark is not GONE and the list is empty; one
         // photo is enough.
         if (this.getBinding().tvPhotoRequiredMark.getVisibility() != View.GONE && this.photoList.isEmpty()) {
            photoReady = false;
         } else {
            photoReady = true;
         }

         boolean enabled;
         if (lateReasonReady && photoReady) {
            enabled = true;
         } else {
            enabled = false;
         }

         this.getBinding().tvConfirm.setEnabled(enabled);
      }
   }

   @Override
   public void onCreate(@Nullable Bundle bundle) {
      if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 2639, new Class[]{Bundle.class}, void.class).isSupported) {
         // createBegin and createEnd bracket both branches, so the lifecycle tracker sees a
         // matching end even when the activity finishes early.
         ActivityLifecycleManager.createBegin(this);
         super.onCreate(bundle);
         this.checkBean = (MidJourneyCheckBean)this.getIntent().getSerializableExtra("key_mid_journey_bean");
         // A missing extra shows an internal-error toast and finishes immediately; initViews and
         // the presenter are never set up in that case.
         if (this.checkBean == null) {
            ToastUtils.showShortToast(StringResourceIds.internal_error);
            Logger2.warn("MidJourneyAddRemarkActivity", "onCreate mJourneyCheckParams is null");
            this.finish();
            ActivityLifecycleManager.createEnd(this);
         } else {
            this.initViews();
            // The presenter is created after initViews; this works because the confirm click that
            // uses it cannot fire until onCreate has returned.
            this.presenter = new CheckLocationPresenter();
            this.presenter.setView(this);
            Logger2.debug("MidJourneyAddRemarkActivity", "mMidJourneyCheckBean=" + this.checkBean);
            ActivityLifecycleManager.createEnd(this);
         }
      }
   }

   @Override
   public void onDestroy() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2641, new Class[0], void.class).isSupported) {
         super.onDestroy();
         // The presenter is null when onCreate bailed out on a missing bean.
         if (this.presenter != null) {
            this.presenter.cancelAll();
         }
      }

   }

   @Override
   public void onCheckLocationPolled(@NonNull CheckLocationResultBean resultBean) {
      // Polled results are handed to CheckLocationViewHelper without a PatchProxy check; the
      // submit path uses onCheckLocationOnce instead.
      CheckLocationViewHelper.dispatchCheckLocationResult(this, resultBean);
   }

   @Override
   public void onCheckLocationOnce(@NonNull CheckLocationResultBean resultBean) {
      if (!PatchProxy.proxy(new Object[]{resultBean}, this, changeQuickRedirect, false, 2651, new Class[]{CheckLocationResultBean.class}, void.class).isSupported) {
         Logger2.info("MidJourneyAddRemarkActivity", "handleCheckResult= " + resultBean);
         // The fresh geo result is written into the bean before branching, so the uploaded bean
         // carries it.
         this.checkBean.setCheckGeoResult(resultBean.getMatchGeoFenceResult());
         boolean geoMatched;
         if (resultBean.getMatchGeoFenceResult() == 2) {
            geoMatched = true;
         } else {
            geoMatched = false;
         }

         this.getBinding().tvOutsideCheckpointArea.setVisibility(geoMatched ? View.VISIBLE : View.GONE);
         // The confirm dialog appears only when the result changed to 2 since the screen opened;
         // any other combination submits directly. isGeoMatched is not updated here.
         if (!this.isGeoMatched && geoMatched) {
            this.showLocationConfirmDialog();
         } else {
            this.submitCheckIn();
         }

      }
   }

   @Override
   public void onRestart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2666, new Class[0], void.class).isSupported) {
         // Each lifecycle callback here is bracketed by the tracker's begin/end calls around the
         // super call.
         ActivityLifecycleManager.restartBegin(this);
         super.onRestart();
         ActivityLifecycleManager.restartEnd(this);
      }

   }

   @Override
   public void onResume() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2667, new Class[0], void.class).isSupported) {
         ActivityLifecycleManager.resumeBegin(this);
         super.onResume();
         ActivityLifecycleManager.resumeEnd(this);
      }

   }

   @Override
   public void onStart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2665, new Class[0], void.class).isSupported) {
         ActivityLifecycleManager.startBegin(this);
         super.onStart();
         ActivityLifecycleManager.startEnd(this);
      }

   }

   @Override
   public void showLoading(boolean show) {
      // The boolean is passed to PatchProxy as a Byte of 1 or 0.
      if (!PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2653, new Class[]{boolean.class}, void.class).isSupported) {
         this.setLoadingVisible(show);
      }

   }

   public void showLocationConfirmDialog() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2652, new Class[0], void.class).isSupported) {
         // The dialog is built around the checkpoint's name and coordinates and runs in check-in
         // mode.
         ConfirmGeoMapDialog.Builder builder = (new ConfirmGeoMapDialog.Builder(this, this.getSupportFragmentManager(), this.checkBean)).setCheckPointName(this.checkBean.getCheckPointName());
         builder.setLatitude(this.checkBean.getCheckPointLatitude());
         builder.setLongitude(this.checkBean.getCheckPointLongitude());
         builder.setCheckin(true);
         ConfirmGeoMapDialog dialog = builder.build();
         // Touching outside does not dismiss it, so the user must act on a button.
         dialog.setCanceledOnTouchOutside(false);
         dialog.setViewClickListener(ViewIds.tv_confirm, (view) -> {
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2656, new Class[]{View.class}, void.class).isSupported) {
               Logger2.info("MidJourneyAddRemarkActivity", "confirm check");
               // Before submitting, the bean's driver coordinates are overwritten with the last
               // known GeoInfo.
               GeoInfo geoInfo = LocationUtils.getLastGeoInfo();
               this.checkBean.setDriverLatitude(geoInfo.getLatitude());
               this.checkBean.setDriverLongitude(geoInfo.getLongitude());
               this.submitCheckIn();
            }
         });
         dialog.show();
      }
   }

   @Override
   public void showUploadResult(@NonNull Result<Object> result) {
      if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2655, new Class[]{Result.class}, void.class).isSupported) {
         if (result.isSuccess()) {
            ToastUtils.showIconToast(DrawableRes2.ic_success_white, this.getString(StringResourceIds.lh_mid_journey_check_in_success));
            // On success, a TabUpdateEvent(101, -1) is posted for other screens before this one
            // finishes.
            EventBus.getDefault().post(new TabUpdateEvent(101, -1));
            this.finish();
         } else {
            Logger2.warn("MidJourneyAddRemarkActivity", "uploadRemark fail=" + result);
            // On failure, the screen stays open and shows "retcode: message", so the user can
            // submit again.
            ToastUtils.showIconToast(DrawableRes2.ic_failed_white, result.retcode + ": " + result.message);
         }

      }
   }

   public final void onSubmitClick() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2650, new Class[0], void.class).isSupported) {
         boolean isLate = NetClient.getServerTime() > this.checkBean.getExceptionCheckinTime() * 1000L;
         boolean lateReasonShown;
         // Only VISIBLE counts as shown here, while updateSubmitEnabled treats anything not GONE
         // as requiring a reason.
         if (this.getBinding().clSelectLateReason.getVisibility() == View.VISIBLE) {
            lateReasonShown = true;
         } else {
            lateReasonShown = false;
         }

         // Became late while on this page: ask for a late reason before submitting
         if (isLate && !lateReasonShown) {
            // The click is consumed without a location check. Revealing the empty row makes
            // updateSubmitEnabled disable the button until a reason is picked.
            this.getBinding().clSelectLateReason.setVisibility(View.VISIBLE);
            ToastUtils.showShortToast(StringResourceIds.lh_mid_journey_submit_late_hint);
            this.updateSubmitEnabled();
         } else {
            // The location check is asynchronous; the flow continues in onCheckLocationOnce.
            this.presenter.checkLocationOnce(this.checkBean.convertToCheckPointParams());
         }

      }
   }
}
