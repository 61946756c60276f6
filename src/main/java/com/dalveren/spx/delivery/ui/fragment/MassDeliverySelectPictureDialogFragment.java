/*
 * Shows a bottom-anchored, non-cancelable dialog for attaching proof photos to one delivery order,
 * and returns the result as a RecipientModel. newInstance stores the order and recipient as
 * arguments. onCreate reads them back into fields, and onViewCreated then runs initView, which
 * sets the texts and click handlers, builds the image listener around the picker and adds a
 * loading overlay to the activity. The listener holds the photo state: getExtraPhotos,
 * hasRequiredPhotos and buildRecipientModel all read from it. The close and confirm actions pass a
 * built model to confirmListener and dismiss, and onDismiss removes the overlay and forwards the
 * event.
 */
package com.dalveren.spx.delivery.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.databinding.DialogMassDeliverySelectPictureBinding;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.capture.CustomCaptureConfig;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.listener.AbstractPodImageListener;
import com.dalveren.spx.proof.utils.AwbUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MassDeliverySelectPictureDialogFragment extends DialogFragment {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Set in onCreateView; every method that touches views uses it, so they can only run after the
    * view exists.
    */
   public DialogMassDeliverySelectPictureBinding binding;
   /**
    * Added to the activity's content view rather than to the dialog, so it stays there until
    * onDismiss removes it.
    */
   public LinearLayout loadingView;
   /**
    * Stays null until setupImageLayout runs; getExtraPhotos and buildRecipientModel fall back to
    * empty or zero values while it is null.
    */
   public AbstractPodImageListener imageListener;
   public RecipientModel recipient;
   public DeliveryOrderBean order;
   public IProofRule proofRule;
   public DialogInterface.OnDismissListener dismissListener;
   public MassDeliverySelectPictureDialogFragment.OnConfirmListener confirmListener;

   public static MassDeliverySelectPictureDialogFragment newInstance(DeliveryOrderBean order, RecipientModel recipient) {
      // Most methods here first pass their arguments to PatchProxy under their own number; when
      // the result reports isSupported, that result is used and the body is skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{order, recipient}, null, changeQuickRedirect, true, 7052, new Class[]{DeliveryOrderBean.class, RecipientModel.class}, MassDeliverySelectPictureDialogFragment.class);
      if (result.isSupported) {
         return (MassDeliverySelectPictureDialogFragment)result.result;
      } else {
         MassDeliverySelectPictureDialogFragment fragment = new MassDeliverySelectPictureDialogFragment();
         Bundle args = new Bundle();
         // These keys must match the ones initArguments reads back.
         args.putSerializable("order_info", order);
         args.putSerializable("update_order_model", recipient);
         fragment.setArguments(args);
         return fragment;
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7053, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
         super.onCreate(savedInstanceState);
         // Runs before the view is created, so order, recipient and proofRule are ready when
         // initView uses them.
         this.initArguments();
      }
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7054, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
      if (result.isSupported) {
         return (View)result.result;
      } else {
         this.binding = DialogMassDeliverySelectPictureBinding.inflate(inflater);
         return this.binding.getRoot();
      }
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7055, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
         super.onViewCreated(view, savedInstanceState);
         this.initView();
      }
   }

   @Override
   public void onDismiss(@NonNull DialogInterface dialog) {
      if (!PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 7057, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
         super.onDismiss(dialog);
         // The overlay sits in the activity window and would outlive the dialog; clearing the
         // field lets showLoadingView add a fresh overlay next time.
         if (this.loadingView != null && this.loadingView.getParent() != null) {
            ((ViewGroup)this.loadingView.getParent()).removeView(this.loadingView);
            this.loadingView = null;
         }
         if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
         }

      }
   }

   @Override
   public void onStart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7056, new Class[0], Void.TYPE).isSupported) {
         super.onStart();
         Dialog dialog = this.getDialog();
         if (dialog != null && dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes keeps every value except the three that are changed
            // below.
            lp.copyFrom(dialog.getWindow().getAttributes());
            // Width MATCH_PARENT and height WRAP_CONTENT with Gravity.BOTTOM make the dialog a
            // full-width panel at the bottom of the screen.
            lp.width = -1;
            lp.height = -2;
            lp.gravity = 80;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(this.getResources(), DrawableRes2.bg_rect_white_top_radius_12, null));
            // Back presses and outside touches no longer close it; only the close icon and the
            // confirm button call dismiss.
            dialog.setCancelable(false);
         }
      }
   }

   /**
    * Builds the model from the order's tracking number, the order itself, the recipient's proof
    * rule, and a contactless flag that is true only when the recipient's value equals 1. Photos
    * are attached only when hasRequiredPhotos holds. Example: with a mandatory count of 2 and no
    * photos, the model carries no extra photos.
    */
   public final RecipientModel buildRecipientModel() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7064, new Class[0], RecipientModel.class);
      if (result.isSupported) {
         return (RecipientModel)result.result;
      } else {
         RecipientModel model = new RecipientModel(this.order.getTrackingNumber(), this.order, this.recipient.getProofRule(), this.recipient.getContactlessFlag() == 1);
         // With no listener yet, the blur-exception flag falls back to 0.
         model.setDoBlurExceptionFlag(this.imageListener != null ? this.imageListener.getSelectedPosition() : 0);
         if (this.hasRequiredPhotos()) {
            // Copying the list keeps later changes in the listener's list out of the returned
            // model.
            model.setExtraPhotos(new ArrayList<>(this.getExtraPhotos()));
         }

         return model;
      }
   }

   public final List<ExtraPhotoInfoBean> getExtraPhotos() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7066, new Class[0], List.class);
      if (result.isSupported) {
         return (List)result.result;
      } else {
         // Without a listener this returns an empty list that cannot be changed, so callers only
         // read it.
         return this.imageListener != null ? this.imageListener.getPhotoInfoList() : Collections.emptyList();
      }
   }

   public final int getMaxImageCount() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7062, new Class[0], Integer.TYPE);
      // The same maximum limits the picker and forms the denominator of the photo counter.
      return result.isSupported ? (Integer)result.result : ProofRuleUtils.getMaxIndex();
   }

   /**
    * Reads the fields in order: order, then recipient, then proofRule. Any exception, such as
    * missing arguments or a null recipient, is logged and swallowed. Fields set before the failure
    * keep their values, and the rest stay null.
    */
   public final void initArguments() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7059, new Class[0], Void.TYPE).isSupported) {
         try {
            this.order = (DeliveryOrderBean)this.getArguments().getSerializable("order_info");
            this.recipient = (RecipientModel)this.getArguments().getSerializable("update_order_model");
            this.proofRule = this.recipient.getProofRule();
         } catch (Exception e) {
            Logger2.error("MassDeliverySelectPictureDialogFragment", "Failed to init data.", e);
         }

      }
   }

   public final void setupImageLayout() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7061, new Class[0], Void.TYPE).isSupported) {
         // Falls back to the application context when the fragment has none.
         Context context = this.getContext() != null ? this.getContext() : AppContextHolder.getAppContext();
         // buildRecipientModel runs before the new listener is assigned, so it sees the previous
         // listener, or null on the first call. The picker reports loading and AWB hint changes
         // back through setLoadingVisible and updateAwbHint.
         this.imageListener = new AbstractPodImageListener(this.buildRecipientModel(), this.binding.imagePickerLayout, this::setLoadingVisible, this::updateAwbHint) {
            @Override
            public void onImagesChanged(List<ShowImagesLayout.ImageInfo> imagePaths, List<ShowImagesLayout.ImageInfo> imageInfos, int currentIndex) {
               // Example: with 2 photos and a maximum of 5, the counter reads "2/5".
               String photoCount = this.getPhotoInfoList().size() + "/" + MassDeliverySelectPictureDialogFragment.this.getMaxImageCount();
               MassDeliverySelectPictureDialogFragment.this.binding.tvPhotoCount.setText(photoCount);
               // The confirm button follows hasRequiredPhotos after every change to the images.
               MassDeliverySelectPictureDialogFragment.this.binding.tvConfirm.setEnabled(MassDeliverySelectPictureDialogFragment.this.hasRequiredPhotos());
               if (this.getPhotoInfoList().isEmpty()) {
                  // An empty photo list hides the AWB hint.
                  MassDeliverySelectPictureDialogFragment.this.updateAwbHint(true, true);
               }

            }
         };
         // Sets the capture options before the maximum count and the listener are attached to the
         // picker.
         this.configureCapture();
         this.binding.imagePickerLayout.setMaxItemCount(this.getMaxImageCount());
         this.binding.imagePickerLayout.setImageChangeListener(this.imageListener);
         // A photo option of 0 skips the guide text and the preloading of images, and only hides
         // the required mark.
         if (this.proofRule.getPhotoOption() != 0) {
            // The required mark is shown only when the rule demands at least one photo.
            this.binding.tvPhotoRequiredMark.setVisibility(this.proofRule.getMandatoryPhotoCount() > 0 ? View.VISIBLE : View.GONE);
            this.binding.tvTakePhotoTip.setText(this.proofRule.getPhotoOverAllGuide(context, LanguageUtils.isEnglish()));
            List<ShowImagesLayout.ImageInfo> imageInfos = new ArrayList<>();

            // Each non-null photo from the listener becomes an ImageInfo with its path, a sort
            // index taken from photoFrom, its shooting time and its coordinates.
            for (ExtraPhotoInfoBean extraPhoto : this.getExtraPhotos()) {
               if (extraPhoto != null) {
                  ShowImagesLayout.ImageInfo imageInfo = new ShowImagesLayout.ImageInfo(extraPhoto.getImagePath());
                  imageInfo.setReplace(imageInfo.isReplace());
                  imageInfo.setSortIndex(extraPhoto.getPhotoFrom());
                  imageInfo.setShootingTime(extraPhoto.getShootingTime());
                  imageInfo.setLng(extraPhoto.getLng());
                  imageInfo.setLat(extraPhoto.getLat());
                  imageInfos.add(imageInfo);
               }
            }

            this.binding.imagePickerLayout.setImages(imageInfos);
            this.imageListener.resetProof();
         } else {
            this.binding.tvPhotoRequiredMark.setVisibility(View.GONE);
         }

      }
   }

   @SuppressLint({"InflateParams"})
   public final void showLoadingView() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7063, new Class[0], Void.TYPE).isSupported) {
         if (this.loadingView == null && this.getActivity() != null) {
            this.loadingView = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(LayoutIds.loading_view, null);
            ViewGroup root = (ViewGroup)this.getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            root.addView(this.loadingView, params);
         }

      }
   }

   /**
    * With custom capture, the picker gets the rule's mandatory count and photo guide; otherwise
    * its capture type is set to 0.
    */
   public void configureCapture() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7068, new Class[0], Void.TYPE).isSupported) {
         if (CustomCaptureConfig.instance.isCustomCaptureSupported()) {
            this.binding.imagePickerLayout.setRequiredImgCount(this.proofRule.getMandatoryPhotoCount());
            this.binding.imagePickerLayout.setGuideline(this.proofRule.getPhotoGuide(this.requireContext(), LanguageUtils.isEnglish()));
         } else {
            this.binding.imagePickerLayout.setCaptureType(0);
         }

      }
   }

   public final boolean hasRequiredPhotos() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7065, new Class[0], Boolean.TYPE);
      // True when there is at least one photo or the rule requires none. Example: a mandatory
      // count of 3 with 1 photo gives true, and 0 photos with a count of 0 also gives true.
      return result.isSupported ? (Boolean)result.result : !this.getExtraPhotos().isEmpty() || this.recipient.getProofRule().getMandatoryPhotoCount() <= 0;
   }

   /**
    * Needs order and proofRule to be set. The handlers are registered first, then the picker is
    * set up, and the overlay is added last.
    */
   public final void initView() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7060, new Class[0], Void.TYPE).isSupported) {
         Context context = this.getContext() != null ? this.getContext() : AppContextHolder.getAppContext();
         this.binding.tvOrderId.setText(this.order.getTrackingNumber());
         this.binding.tvPhotoRequiredTitle.setText(this.proofRule.updateProofPhotoTitleWithMandatroyCount(context, this.getString(DeliveryStringIds.photo)));
         this.binding.ivCloseIcon.setOnClickListener((v) -> {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7070, new Class[]{View.class}, Void.TYPE).isSupported) {
               // The model is built before the check, but it reaches confirmListener only when the
               // required photos are present. Otherwise a toast is shown, and the dialog closes
               // either way.
               RecipientModel model = this.buildRecipientModel();
               if (!this.hasRequiredPhotos()) {
                  ToastUtils.showShortToast(DeliveryStringIds.error_msg_add_order);
               }

               if (this.confirmListener != null && this.hasRequiredPhotos()) {
                  this.confirmListener.onConfirm(model);
               }

               this.dismiss();
            }
         });
         this.binding.tvConfirm.setOnClickListener((v) -> {
            if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7069, new Class[]{View.class}, Void.TYPE).isSupported) {
               // Unlike the close icon, this calls confirmListener without checking
               // hasRequiredPhotos.
               if (this.confirmListener != null) {
                  this.confirmListener.onConfirm(this.buildRecipientModel());
               }

               // After notifying, an invalid proof is reported only when AWB2 support is on.
               if (ConfigManager.getInstance().isSupportAwb2() && !this.imageListener.isProofValid()) {
                  AwbUtils.reportTakePhotoScene(this.imageListener.getProofHelper());
               }

               this.dismiss();
            }
         });
         this.setupImageLayout();
         this.showLoadingView();
      }
   }

   /**
    * With the feature toggle off, or an empty photo list, the hint is hidden. Otherwise it shows
    * the mismatch text when isPhotoAwbNotMatch is true, and the no-AWB text when it is false.
    */
   public final void updateAwbHint(boolean isPhotoAwbNotMatch, boolean isPhotoListEmpty) {
      // The booleans are wrapped as Byte values for the proxy call, while argTypes still declare
      // them as boolean.
      Object[] args = new Object[]{new Byte(isPhotoAwbNotMatch ? (byte) 1 : (byte) 0), new Byte(isPhotoListEmpty ? (byte) 1 : (byte) 0)};
      Class[] argTypes = new Class[]{Boolean.TYPE, Boolean.TYPE};
      if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 7067, argTypes, Void.TYPE).isSupported) {
         if (FeatureToggles.isAwbHintEnabled()) {
            this.binding.tvNoAwbHint.setVisibility(isPhotoListEmpty ? View.GONE : View.VISIBLE);
            if (!isPhotoListEmpty) {
               if (isPhotoAwbNotMatch) {
                  this.binding.tvNoAwbHint.setText(this.getString(DeliveryStringIds.awb_not_match_hint));
               } else {
                  this.binding.tvNoAwbHint.setText(this.getString(DeliveryStringIds.no_awb_hint));
               }
            }
         } else {
            this.binding.tvNoAwbHint.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Does nothing until showLoadingView has created the overlay. INVISIBLE hides the overlay but
    * keeps its place in the layout.
    */
   public void setLoadingVisible(boolean isVisible) {
      Object[] args = new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)};
      Class[] argTypes = new Class[]{Boolean.TYPE};
      if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 7058, argTypes, Void.TYPE).isSupported) {
         if (this.loadingView != null) {
            if (isVisible) {
               this.loadingView.setVisibility(View.VISIBLE);
            } else {
               this.loadingView.setVisibility(View.INVISIBLE);
            }

         }
      }
   }

   /**
    * Neither listener is kept in the arguments, so a fragment recreated from its arguments starts
    * with both set to null.
    */
   public void setDismissListener(DialogInterface.OnDismissListener listener) {
      this.dismissListener = listener;
   }

   public void setConfirmListener(MassDeliverySelectPictureDialogFragment.OnConfirmListener listener) {
      this.confirmListener = listener;
   }

   /**
    * Called with the model from buildRecipientModel just before the dialog dismisses itself.
    */
   public interface OnConfirmListener {
      void onConfirm(RecipientModel model);
   }
}
