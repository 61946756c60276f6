/*
 * Runs a bottom-sheet dialog where the user enters an amount, an optional remark and up to five
 * proof photos, prefilled from a ReportProofBean passed through newInstance when one is given.
 * onCreate reads the arguments and onViewCreated wires the inputs. Each input change then writes
 * the shared amount, remark and photoList fields, which updateConfirmButton checks. Confirm
 * uploads every photo not yet marked as from the service and rewrites its path to the returned
 * URL. performConfirm then builds a ReportProofBean from photoList, amount and remark, hands it to
 * the listener and dismisses. The upload subscription is held in disposable and is disposed on
 * dismiss or before a new upload starts.
 */
package com.dalveren.spx.home.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.BottomDialog;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.helper.DecimalInputFilter;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.StyleIds;
import com.dalveren.spx.home.bean.drivereport.DriveReportQuestionsBean;
import com.dalveren.spx.home.bean.drivereport.ReportProofBean;
import com.dalveren.spx.home.databinding.HomeDialogAmountAndProofBinding;
import com.dalveren.spx.home.viewmodel.DriveReportViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class DriveReportAmountAndProofDialog extends DialogFragment {
    /**
     * Static redirect consulted by PatchProxy at the top of every method and lambda here. When a
     * call is reported as supported, the method returns the proxied result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView. Every method that touches views dereferences it, so they must run
     * after inflation.
     */
    HomeDialogAmountAndProofBinding binding;
    private Disposable disposable;
    @Nullable
    private OnProofConfirmedListener confirmedListener;
    /**
     * Proof being edited, or null when adding. When present it prefills the amount, the remark and
     * the images.
     */
    @Nullable
    private ReportProofBean originalProofBean;
    /**
     * Read from the arguments and stays 0 when there are none. It selects the title suffix in
     * buildTitle.
     */
    private int questionType;
    @NonNull
    private final List<DriveReportQuestionsBean.ProofBean> proofList = new ArrayList<>();
    @NonNull
    private List<ExtraPhotoInfoBean> photoList = new ArrayList<>();
    /**
     * Latest amount text, with "00" appended when it ends in the dot string. It is null until the
     * amount listener first fires.
     */
    private String amount;
    /**
     * Latest remark text. It is null until the remark listener fires, and it does not affect the
     * confirm button.
     */
    private String remark;

    public static DriveReportAmountAndProofDialog newInstance(@Nullable ReportProofBean proofBean,
                                                              int questionType, boolean operateType) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{proofBean, new Integer(questionType),
                        new Byte(operateType ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                20707, new Class[]{ReportProofBean.class, int.class, boolean.class}, DriveReportAmountAndProofDialog.class);
        if (patchResult.isSupported) {
            return (DriveReportAmountAndProofDialog) patchResult.result;
        }
        Bundle bundle = new Bundle();
        // putSerializable means the bean travels as a Serializable and is read back by cast in
        // onCreate.
        bundle.putSerializable("key_original_proof_bean", proofBean);
        bundle.putInt("key_question_type", questionType);
        // true makes buildTitle use the add label, false the edit label.
        bundle.putBoolean("key_operate_type", operateType);
        DriveReportAmountAndProofDialog dialog = new DriveReportAmountAndProofDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20708,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // setStyle has to be called here, before onCreateDialog builds the dialog, for the
        // no-title style to take effect.
        setStyle(STYLE_NO_TITLE, StyleIds.CustomBottomDialog);
        if (getArguments() != null) {
            originalProofBean = (ReportProofBean) getArguments().get("key_original_proof_bean");
            questionType = getArguments().getInt("key_question_type");
        }
        // Also catches the no-arguments case where questionType stays 0. The dialog still opens,
        // and buildTitle falls back to the bare add/edit label.
        if (questionType <= 0) {
            Logger2.warn("DriveReportAmountAndProofDialog",
                    "question type error. mOriginalProofBean" + originalProofBean);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, 20711, new Class[]{Bundle.class}, Dialog.class);
        if (patchResult.isSupported) {
            return (Dialog) patchResult.result;
        }
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // An outside tap cannot dismiss the sheet and discard what was typed.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 20709, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (patchResult.isSupported) {
            return (View) patchResult.result;
        }
        // Kept in a field because the click, text and selection listeners update these views long
        // after this method returns.
        binding = HomeDialogAmountAndProofBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Layout is applied in onStart, once the dialog and its window exist. setDialogLayout
        // simply returns if either is missing.
        setDialogLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 20710, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.titleText.setText(buildTitle());
        binding.closeIcon.setOnClickListener(v -> {
            ChangeQuickRedirect changeQuickRedirect1 = DriveReportAmountAndProofDialog.changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect1, false, 20735,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dismiss();
        });
        binding.confirmButton.setOnClickListener(v -> {
            ChangeQuickRedirect changeQuickRedirect1 = DriveReportAmountAndProofDialog.changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect1, false, 20734,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Passes the photoList field itself. uploadPhoto rewrites the entries in place, so
            // performConfirm later reads the uploaded URLs from the same objects.
            uploadPhotos(photoList);
        });
        initAmountInput();
        initRemarkInput();
        initImageList();
        // These two run after all inputs are set up, so the button and counter reflect whatever
        // state the setup above produced.
        updateConfirmButton();
        updatePhotoCount();
    }

    @NonNull
    private String buildTitle() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20716,
                new Class[0], String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // With no arguments at all the add label is used.
        boolean addOperateType = getArguments() == null || getArguments().getBoolean("key_operate_type");
        String operateTitle =
                getString(addOperateType ? HomeStringIds.home_add : HomeStringIds.edit);
        // 34: parking cost, 35: sailing cost
        switch (questionType) {
            case 34:
                return operateTitle + " " + getString(HomeStringIds.home_title_parking_cost);
            case 35:
                return operateTitle + " " + getString(HomeStringIds.home_title_sailing_cost);
            default:
                return operateTitle;
        }
    }

    private void initAmountInput() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.amountInput.setMode(1);
        binding.amountInput.setUnit(FormatUtils.getCurrencyCode());
        binding.amountInput.setHint(getString(HomeStringIds.input));
        binding.amountInput.registerTextWatcher();
        binding.amountInput.setOnItemTextChangedListener(text -> {
            ChangeQuickRedirect changeQuickRedirect_ = DriveReportAmountAndProofDialog.changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect_, false, 20733,
                    new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // For example "12." becomes "12.00" in the stored amount. The text shown on screen is
            // not changed.
            if (!StringUtils.isEmpty(text) && text.endsWith(getString(HomeStringIds.text_dot))) {
                text += "00";
            }
            amount = text;
            updateConfirmButton();
        });
        EditText editText = binding.amountInput.getEditText();
        if (editText != null) {
            InputFilter filter = new DecimalInputFilter(Integer.MAX_VALUE, 0, 2);
            // setFilters replaces any filters the EditText already had with this single filter.
            editText.setFilters(new InputFilter[] {filter});
            // Numeric keyboard that allows a decimal point but no sign.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (originalProofBean != null) {
                editText.setText(String.valueOf(originalProofBean.getAmount()));
            }
        }
    }

    private void initRemarkInput() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20718, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.remarkInput.setMode(0);
        binding.remarkInput.registerTextWatcher();
        // The remark is stored as typed. It is never validated and plays no part in enabling
        // confirm.
        binding.remarkInput.setOnItemTextChangedListener(text -> remark = text);
        EditText editText = binding.remarkInput.getEditText();
        if (editText != null && originalProofBean != null) {
            editText.setText(originalProofBean.getRemark());
        }
    }

    private void initImageList() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20719, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BottomDialog.ActionItem dialogAttrInfo = new BottomDialog.ActionItem();
        dialogAttrInfo.setState(1);
        binding.imagePickerLayout.setImageChangeListener(createImageChangeListener());
        binding.imagePickerLayout.setDialogAttrInfo(dialogAttrInfo);
        if (originalProofBean != null) {
            List<ShowImagesLayout.ImageInfo> infoList = originalProofBean.convertToImageInfoList();
            // Caps prefilled images at five to match the "/5" counter. For example, seven stored
            // proofs show only the first five. subList is a view of infoList, not a copy.
            int count = Math.min(infoList.size(), 5);
            binding.imagePickerLayout.setImages(infoList.subList(0, count));
        }
    }

    private ImageSelectionCallback createImageChangeListener() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20720,
                new Class[0], ImageSelectionCallback.class);
        if (patchResult.isSupported) {
            return (ImageSelectionCallback) patchResult.result;
        }
        return new ImageSelectionCallback() {
            @Override
            public void onSizeChanged(int width, int height) {

            }

            @Override
            public void onItemSelected(ShowImagesLayout.ImageInfo imageInfo) {

            }

            @Override
            public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> imageInfoList,
                                           List<ShowImagesLayout.ImageInfo> compressedImageList,
                                           int changeType) {
                // An empty compressed list after a non-zero change type is reported as a
                // compression error. photoList is still rebuilt from imageInfoList regardless.
                if (StringCheckUtil.isEmpty(compressedImageList) && changeType != 0) {
                    ToastUtils.showShortToast(HomeStringIds.album_compress_error_toast_tip);
                }
                // photoList is replaced first so that the counter and the button both read the new
                // selection.
                updatePhotoList(imageInfoList, changeType);
                updatePhotoCount();
                updateConfirmButton();
            }
        };
    }

    private void setDialogLayout() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes keeps the window's other settings. Only width, height
            // and gravity change, which pins the dialog full-width to the bottom edge.
            params.copyFrom(window.getAttributes());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    private void updatePhotoList(List<ShowImagesLayout.ImageInfo> imageInfoList, int changeType) {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{imageInfoList, new Integer(changeType)}, this,
                changeQuickRedirect, false, 20721, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh list every time, so entries from an earlier selection are dropped rather than
        // duplicated. Null entries are skipped below.
        photoList = new ArrayList<>();
        for (final ShowImagesLayout.ImageInfo info : imageInfoList) {
            if (info == null) {
                continue;
            }

            final String path = ImageCompressUtils.getFilePath(AppContextHolder.getContext(), info.getUri());

            // A photo without a valid coordinate takes the last location known to LocationUtils.
            final boolean validLatLng = LocationUtils.isValidCoordinate(info.getLat(), info.getLng());
            ExtraPhotoInfoBean photoInfo = new ExtraPhotoInfoBean(
                    path,
                    validLatLng ? info.getLat() : LocationUtils.getLastLatitude(),
                    validLatLng ? info.getLng() : LocationUtils.getLastLongitude(),
                    info.getShootingTime(),
                    info.getSortIndex()
            );

            // Images that are already URLs are flagged here, so uploadPhotos skips them and keeps
            // their path as is.
            photoInfo.setFromService(info.isUrl());

            Logger2.info("DriveReportAmountAndProofDialog", "onImageChange changeType=" + changeType + ", info: " + photoInfo);
            photoList.add(photoInfo);
        }
    }

    private void updatePhotoCount() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For example, two photos show "2/5".
        String countText = photoList.size() + "/5";
        binding.proofCountText.setText(countText);
    }

    private void updateConfirmButton() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean havePhotos = !photoList.isEmpty();
        // Confirm is enabled only with at least one photo and an amount that parses above zero.
        // For example, "0.00" or unparseable text gives 0D and keeps the button disabled.
        boolean amountOk = !StringUtils.isEmpty(amount) && CommonUtils.parseDoubleOrDefault(amount, 0D) > 0D;
        binding.confirmButton.setEnabled(havePhotos && amountOk);
    }

    @Override
    public void dismiss() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20714, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();
        // Disposing cancels an upload still in flight, so its success and error callbacks do not
        // run after the dialog is gone.
        DisposableUtils.dispose(disposable);
    }

    public void setOnConfirmedListener(OnProofConfirmedListener listener) {
        confirmedListener = listener;
    }

    @SuppressLint("AutoDispose")
    private void uploadPhotos(@NonNull final List<ExtraPhotoInfoBean> photoList) {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{photoList}, this, changeQuickRedirect, false, 20724, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The progress bar is hidden again in doFinally, which runs on success, on error and on
        // disposal.
        showProgress(true);
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(binding.remarkInput.getWindowToken(), 0);
        }
        final ArrayList<Single<Result<UploadUrlInfo>>> uploadPhotoSingleList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            // Only photos not from the service get an upload. The index i is the position in the
            // whole list, service photos included.
            if (!photoList.get(i).isFromService()) {
                uploadPhotoSingleList.add(uploadPhoto(photoList.get(i), i));
            }
        }

        final Single<Result<Object>> uploadCombineSingle;
        // When every photo already came from the service, a Single of a Result built with 0
        // replaces the combined upload. The subscriber below still decides between performConfirm
        // and error reporting.
        if (uploadPhotoSingleList.isEmpty()) {
            Logger2.warn("DriveReportAmountAndProofDialog", "uploadPhotos uploadPhotoSingleList is null");
            uploadCombineSingle = Single.just(new Result<>(0));
        } else {
            uploadCombineSingle = DriveReportViewModel.zipUploadSingles(uploadPhotoSingleList);
        }

        // Cancels any previous upload first, so repeated confirm taps do not leave two
        // subscriptions rewriting the same photo objects.
        DisposableUtils.dispose(disposable);

        // Compression and upload run on the io scheduler. Results are delivered on the main thread
        // because the callbacks touch views and call dismiss.
        disposable = uploadCombineSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            ChangeQuickRedirect changeQuickRedirect1 = DriveReportAmountAndProofDialog.changeQuickRedirect;
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect1, false, 20732, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            showProgress(false);
        }).subscribe(result -> {
            ChangeQuickRedirect changeQuickRedirect1 = DriveReportAmountAndProofDialog.changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect1, false, 20731, new Class[]{Result.class}, Void.TYPE).isSupported) {
                return;
            }
            // On failure the dialog stays open with its inputs intact. Photos that did upload keep
            // their URL and service flag, so a retry sends only the rest.
            if (result.isSuccess()) {
                performConfirm();
            } else {
                Logger2.info("DriveReportAmountAndProofDialog", "uploadPhotos is fail");
                ApiErrorHelper.reportResult(result);
            }
        }, throwable -> {
            ChangeQuickRedirect changeQuickRedirect1 = DriveReportAmountAndProofDialog.changeQuickRedirect;
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect1, true, 20730, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            ApiErrorHelper.showThrowable(throwable);
            Logger2.warn("DriveReportAmountAndProofDialog", "uploadPhotos error " + throwable);
        });
    }

    private void performConfirm() {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each ProofBean takes the photo's current path, which is the uploaded URL for every photo
        // whose upload succeeded.
        proofList.clear();
        for (ExtraPhotoInfoBean photoInfoBean : photoList) {
            proofList.add(new DriveReportQuestionsBean.ProofBean(photoInfoBean.getImagePath(), photoInfoBean.getShootingTime()));
        }
        // Without a listener nothing is delivered, but the dialog still dismisses below.
        if (confirmedListener != null) {
            ReportProofBean proofBean = new ReportProofBean(proofList, amount, remark);
            confirmedListener.onProofConfirmed(proofBean);
            Logger2.info("DriveReportAmountAndProofDialog", "performConfirm ReportProofBean = " + proofBean);

        }
        dismiss();
    }

    private void showProgress(boolean show) {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20726, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (show) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @NonNull
    private Single<Result<UploadUrlInfo>> uploadPhoto(@NonNull ExtraPhotoInfoBean photo, int index) {
        ChangeQuickRedirect changeQuickRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{photo, new Integer(index)}, this,
                changeQuickRedirect, false, 20725, new Class[]{ExtraPhotoInfoBean.class, int.class}, Single.class);
        if (patchResult.isSupported) {
            return (Single<Result<UploadUrlInfo>>) patchResult.result;
        }
        // defer postpones compression and part building until subscription, so that work runs on
        // the io scheduler chosen in uploadPhotos rather than on the click thread.
        return Single.defer(() -> {
            ChangeQuickRedirect deferRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
            PatchProxyResult deferPatchResult = PatchProxy.proxy(new Object[]{photo, new Integer(index)}, this,
                    deferRedirect, false, 20728, new Class[]{ExtraPhotoInfoBean.class, int.class},
                    SingleSource.class);
            if (deferPatchResult.isSupported) {
                return (SingleSource) deferPatchResult.result;
            }

            // Compression is given the dialog title and the photo's index in photoList.
            String path = DriveReportViewModel.compressPhoto(buildTitle(), photo.getImagePath(), index);

            MultipartBody.Part part = null;
            if (!TextUtils.isEmpty(path)) {
                part = ImageFileUtil.buildPartAt(-1, path, 0);
            }
            // A missing path or part becomes a Result with code 1 and the submit-fail message
            // rather than an error signal, so it reaches the combined result as an ordinary value.
            if (part == null) {
                return Single.just(new Result<>(null, 1,
                        getString(HomeStringIds.msg_submit_fail)));
            }

            return DriveReportViewModel.uploadPhoto(part)
                    .flatMap(uploadFileResult -> {
                        ChangeQuickRedirect flatMapRedirect = DriveReportAmountAndProofDialog.changeQuickRedirect;
                        PatchProxyResult flatMapPatchResult = PatchProxy.proxy(new Object[]{photo, uploadFileResult}, null,
                                flatMapRedirect, true, 20729, new Class[]{ExtraPhotoInfoBean.class, Result.class},
                                SingleSource.class);
                        if (flatMapPatchResult.isSupported) {
                            return (SingleSource) flatMapPatchResult.result;
                        }
                        // Only a strict success carrying at least one URL rewrites the photo: its
                        // path becomes the first URL and it is marked as from the service. Either
                        // way the result is passed on unchanged.
                        if (uploadFileResult.isStrictSuccess() && !StringCheckUtil.isEmpty(uploadFileResult.data.getUrlList())) {
                            photo.setImagePath(uploadFileResult.data.getUrlAt(0));
                            photo.setFromService(true);
                        }
                        return Single.just(uploadFileResult);
                    });
        });
    }

    /**
     * Called on the main thread with the built proof, just before the dialog dismisses itself.
     */
    public interface OnProofConfirmedListener {
        void onProofConfirmed(@NonNull ReportProofBean proofBean);
    }
}
