/*
 * Shows a bottom-sheet dialog where the courier attaches proof photos to one return order and then
 * confirms or closes. Arguments are read in onCreate, views are bound and set up in onViewCreated,
 * and a BasePhotoPresenter holds the photo list and drives the count label, the confirm button and
 * the AWB hint through callbacks into this fragment. Both the confirm and close actions build a
 * ReturnRecipientModel from the current photos and pass it to the ConfirmListener. A loading
 * overlay is attached to the host activity's content view rather than to the dialog, so onDismiss
 * detaches it.
 */
package com.dalveren.spx.rts.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.rts.ReturnOrderBean;
import com.dalveren.spx.base.databinding.DialogMassDeliverySelectPictureBinding;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.RecipientModel;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.capture.CustomCaptureConfig;
import com.dalveren.spx.proof.utils.AwbUtils;
import com.dalveren.spx.rts.DrawableRes2;
import com.dalveren.spx.rts.RtsLayouts;
import com.dalveren.spx.rts.StringResources;
import com.dalveren.spx.rts.model.ReturnRecipientModel;
import com.dalveren.spx.rts.ui.activity.massreturn.BasePhotoPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MassReturnSelectPictureDialogFragment extends DialogFragment {

/**
 * Filled from the "order_info" argument; stays null if reading the arguments failed.
 */
public ReturnOrderBean order;

public DialogMassDeliverySelectPictureBinding binding;

/**
 * Taken from the recipient in initArguments; it decides whether the photo section is active and
 * how many photos are mandatory.
 */
public IProofRule proofRule;

public DialogInterface.OnDismissListener dismissListener;

public ConfirmListener confirmListener;

/**
 * Overlay inflated into the activity's content view, not into the dialog, so it outlives the
 * dialog unless onDismiss removes it.
 */
public LinearLayout loadingView;

/**
 * Both objects are stored as Serializable extras under the same keys that initArguments reads
 * back.
 */
public static MassReturnSelectPictureDialogFragment newInstance(ReturnOrderBean orderBean,
                                                          RecipientModel model) {
    MassReturnSelectPictureDialogFragment fragment = new MassReturnSelectPictureDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable("order_info", orderBean);
    args.putSerializable("update_order_model", model);
    fragment.setArguments(args);
    return fragment;
}

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before onCreateView, so order, recipient and proofRule are set before initViews uses
    // them.
    initArguments();
}

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
    binding = DialogMassDeliverySelectPictureBinding.inflate(inflater);
    return binding.getRoot();
}

@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews();
}

@Override
public void onDismiss(@NonNull DialogInterface dialog) {
    // Removes the overlay from the activity before the listener runs and clears the field, so a
    // later showLoadingView can add a new overlay.
    super.onDismiss(dialog);
    if (loadingView != null && loadingView.getParent() != null) {
        ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        loadingView = null;
    }
    if (dismissListener != null) {
        dismissListener.onDismiss(dialog);
    }
}

@Override
public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
        // Copies the current window attributes so only width, height and gravity change; the sheet
        // spans the screen width, sits at the bottom and is as tall as its content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(ResourcesCompat
                .getDrawable(getResources(), DrawableRes2.bg_rect_white_top_radius_12, null));
        // Turns off cancelling, so the back key does not close the sheet; it closes only through
        // the close icon or the confirm button.
        dialog.setCancelable(false);
    }
}

public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
}

public final List<ExtraPhotoInfoBean> getExtraPhotos() {
    // Before initPhotoPicker creates the presenter, this returns an empty list, so
    // hasRequiredPhotos then depends only on the mandatory count.
    if (presenter != null) {
        return presenter.getPhotoList();
    }
    return Collections.emptyList();
}

public final void initArguments() {
    // A missing argument bundle or a null recipient throws inside the try; the error is logged and
    // the fields that were not yet assigned stay null.
    try {
        order =
                (ReturnOrderBean) getArguments().getSerializable("order_info");
        recipient = (RecipientModel) getArguments().getSerializable("update_order_model");
        proofRule = recipient.getProofRule();
    } catch (Exception e) {
        Logger2.error("MassDeliverySelectPictureDialogFragment", "Failed to init data.", e);
    }
}

public BasePhotoPresenter presenter;

/**
 * The same value sets the picker's item limit and the denominator of the count label.
 */
public final int getMaxPhotoCount() {
    return ProofRuleUtils.getMaxIndex();
}

public final void initPhotoPicker() {
    Context context = getContext() != null ? getContext() : AppContextHolder.getAppContext();
    // presenter is still null while this model is built, so the blur flag is 0 and no photos are
    // copied into it.
    presenter = new BasePhotoPresenter(buildRecipientModel(),
            binding.imagePickerLayout,
            this::setLoadingVisible,
            this::updateAwbHint) {
        @Override
        public void dispatchImageChange(List<ShowImagesLayout.ImageInfo> list,
                                        List<ShowImagesLayout.ImageInfo> removedList,
                                        int screen) {
            // For example, 2 photos with a maximum of 5 gives "2/5".
            binding.tvPhotoCount.setText(
                    MassReturnSelectPictureDialogFragment.this.presenter.getPhotoList().size() + "/"
                    + MassReturnSelectPictureDialogFragment.this.getMaxPhotoCount());
            binding.tvConfirm.setEnabled(MassReturnSelectPictureDialogFragment.this.hasRequiredPhotos());
            // Once the last photo is removed, passing true for the hide flag hides the AWB hint
            // whatever the first argument is.
            if (getPhotoList().isEmpty()) {
                MassReturnSelectPictureDialogFragment.this.updateAwbHint(true, true);
            }
        }
    };
    // Called after the presenter is created and before the photo list is set, so the required
    // count and guideline are in place first.
    configurePhotoGuide();

    binding.imagePickerLayout.setMaxItemCount(getMaxPhotoCount());
    binding.imagePickerLayout.setImageChangeListener(presenter);

    // A photo option of 0 hides the mandatory mark and leaves the picker empty.
    if (proofRule.getPhotoOption() != 0) {
        binding.tvPhotoRequiredMark
                .setVisibility(proofRule.getMandatoryPhotoCount() > 0 ? View.VISIBLE : View.GONE);
        binding.tvTakePhotoTip.setText(
                proofRule.getPhotoOverAllGuide(context, LanguageUtils.isEnglish()));
        List<ShowImagesLayout.ImageInfo> imageInfoList = new ArrayList<>();
        // Null entries are skipped; each other photo becomes an ImageInfo that keeps its path,
        // source index, shooting time and coordinates.
        for (ExtraPhotoInfoBean extraPhoto : getExtraPhotos()) {
            if (extraPhoto == null) {
                continue;
            }
            ShowImagesLayout.ImageInfo imageInfo =
                    new ShowImagesLayout.ImageInfo(extraPhoto.getImagePath());
            imageInfo.setReplace(imageInfo.isReplace());
            imageInfo.setSortIndex(extraPhoto.getPhotoFrom());
            imageInfo.setShootingTime(extraPhoto.getShootingTime());
            imageInfo.setLng(extraPhoto.getLng());
            imageInfo.setLat(extraPhoto.getLat());
            imageInfoList.add(imageInfo);
        }
        binding.imagePickerLayout.setImages(imageInfoList);
        // Called right after setImages so the tracker starts again from the photos loaded here.
        presenter.resetTracker();
    } else {
        binding.tvPhotoRequiredMark.setVisibility(View.GONE);
    }
}

@SuppressLint("InflateParams")
public final void showLoadingView() {
    // Adds at most one overlay, and only while an activity is attached; it fills the whole content
    // view.
    if (loadingView == null && getActivity() != null) {
        loadingView =
                (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(RtsLayouts.loading_view, null);
        ViewGroup parent = (ViewGroup) getActivity().getWindow().getDecorView()
                .findViewById(android.R.id.content);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(loadingView, params);
    }
}

public void configurePhotoGuide() {
    // Without custom capture support, the picker gets capture type 0 and no required count or
    // guideline.
    if (CustomCaptureConfig.instance.isCustomCaptureSupported()) {
        binding.imagePickerLayout.setRequiredImgCount(proofRule.getMandatoryPhotoCount());
        binding.imagePickerLayout.setGuideline(proofRule
                .getPhotoGuide(requireContext(), LanguageUtils.isEnglish()));
    } else {
        binding.imagePickerLayout.setCaptureType(0);
    }
}

public final boolean hasRequiredPhotos() {
    // True when at least one photo is attached or the rule requires none; for example, a mandatory
    // count of 2 with one photo still returns true.
    return !getExtraPhotos().isEmpty() || recipient.getProofRule().getMandatoryPhotoCount() <= 0;
}

public RecipientModel recipient;

public final ReturnRecipientModel buildRecipientModel() {
    ReturnRecipientModel model =
            new ReturnRecipientModel(order, recipient.getProofRule(), recipient.getContactlessFlag() == 1);
    model.setDoBlurExceptionFlag(presenter != null ? presenter.getChangeType() : 0);
    // Photos are copied into a new list only when the requirement is met; otherwise a toast is
    // shown and the model gets no extra photos.
    if (hasRequiredPhotos()) {
        model.setExtraPhotos(new ArrayList<>(getExtraPhotos()));
    } else {
        ToastUtils.showShortToast(StringResources.error_msg_add_order);
    }
    return model;
}

public final void initViews() {
    Context context = getContext() != null ? getContext() : AppContextHolder.getAppContext();
    binding.tvOrderId.setText(order.getDeliveryOrderId());
    binding.tvPhotoRequiredTitle.setText(
            proofRule.updateProofPhotoTitleWithMandatroyCount(context,
                    getString(StringResources.photo)));
    // Closing still builds a model, and it reaches the listener only when the photo requirement is
    // met, so the order can keep its photos without a confirm.
    binding.ivCloseIcon.setOnClickListener(v -> {
        ReturnRecipientModel partialModel = buildRecipientModel();
        if (confirmListener != null && hasRequiredPhotos()) {
            confirmListener.onConfirm(partialModel);
        }
        dismiss();
    });
    binding.tvConfirm.setOnClickListener(v -> {
        // The listener is called without its own photo check; tvConfirm is enabled or disabled by
        // dispatchImageChange through hasRequiredPhotos.
        if (confirmListener != null) {
            confirmListener.onConfirm(buildRecipientModel());
        }
        if (ConfigManager.getInstance().isSupportAwb2() && !presenter.isTrackingComplete()) {
            AwbUtils.reportTakePhotoScene(presenter.getTracker());
        }
        dismiss();
    });
    // The picker is set up before the overlay is added, so loading callbacks made during setup
    // find loadingView still null and are skipped.
    initPhotoPicker();
    showLoadingView();
}

public final void updateAwbHint(boolean isAwbNotMatched, boolean isHideAwbHint) {
    // With the feature toggle off, the hint is always hidden; with it on, the hide flag wins over
    // the mismatch flag.
    if (FeatureToggles.isAwbHintEnabled()) {
        binding.tvNoAwbHint.setVisibility(
                isHideAwbHint ? View.GONE : View.VISIBLE);
        if (isHideAwbHint) {
            return;
        }
        if (isAwbNotMatched) {
            binding.tvNoAwbHint.setText(getString(StringResources.awb_not_match_hint));
        } else {
            binding.tvNoAwbHint.setText(getString(StringResources.no_awb_hint));
        }
    } else {
        binding.tvNoAwbHint.setVisibility(View.GONE);
    }
}

public void setLoadingVisible(boolean visible) {
    if (loadingView == null) {
        return;
    }
    if (visible) {
        loadingView.setVisibility(View.VISIBLE);
    } else {
        // INVISIBLE keeps the overlay in the layout and only stops drawing it.
        loadingView.setVisibility(View.INVISIBLE);
    }
}

public void setConfirmListener(ConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
}

/**
 * Called with the model built from the sheet's current photos when the user confirms or closes.
 */
public interface ConfirmListener {
    public void onConfirm(ReturnRecipientModel model);
}
}
