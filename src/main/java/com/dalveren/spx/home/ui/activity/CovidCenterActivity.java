/*
 * Shows three records (a health self-check, a test result with one photo and a vaccination record
 * with two photos) and lets the user report or edit each of them. onCreate attaches the presenter,
 * and requestData supplies the status request. onDataLoaded stores the result and renders each
 * section through its on...Uploaded method with edit false. Each section then shows either a
 * result card or a report form, and a card's edit click re-enters the same method with edit true
 * to open the form prefilled. The submit handlers read the checkboxes, radio buttons and the
 * shared imagePairs slots and pass them to the presenter, while the set...Uploading methods toggle
 * each submit button's spinner.
 */
package com.dalveren.spx.home.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout.ImageInfo;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.event.BooleanEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.bean.covid.CovidHealthResultBean;
import com.dalveren.spx.home.bean.covid.CovidStatusBean;
import com.dalveren.spx.home.bean.covid.CovidTestResultBean;
import com.dalveren.spx.home.bean.covid.CovidVaccinationResultBean;
import com.dalveren.spx.home.contract.CovidPresenter;
import com.dalveren.spx.home.contract.CovidView;
import com.dalveren.spx.home.contract.presenter.CovidPresenterImpl;
import com.dalveren.spx.home.databinding.HomeActivityCovidCenterBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.utils.CovidHealthUtils;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered under this route path for ARouter navigation. The CovidView overrides below are the
 * section renderers and upload-state toggles; the submit handlers feed the presenter.
 */
@Route(path = "/home/CovidCenterActivity")
public class CovidCenterActivity extends BaseViewBindingDetailLoadingActivity<CovidStatusBean, HomeActivityCovidCenterBinding>
        implements CovidView {
    /**
     * Created with the activity, attached in onCreate and released in onDestroy; every submit
     * handler calls into it.
     */
    public CovidPresenter presenter = new CovidPresenterImpl();
    /**
     * Null until onDataLoaded runs. The section callbacks write into it when edit is false, so
     * they must not run with edit false before the first load.
     */
    public CovidStatusBean status;
    // Photo per slot: 0 = test report, 1 = first vaccination, 2 = second vaccination
    public Map<Integer, Pair<String, Boolean>> imagePairs = new ArrayMap<>();
    // Photos that are already stored on the server
    public ArrayList<String> uploadedUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createBegin and createEnd bracket the whole body, including super.onCreate, so the
        // measured span covers the base class setup as well.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Attached right after super.onCreate and detached by release in onDestroy, so calls to
        // the presenter belong between those two points.
        presenter.attachView(this);
        // Records in the app settings cache that this screen was opened, then posts
        // BooleanEvent(true) on the default EventBus for whatever subscribers listen for it.
        CacheAccess.AppSettings.markCovidCenterUsed();
        EventBus.getDefault().post(new BooleanEvent(true));
        // Hands the content container to the base class loading helper; the other two arguments
        // are passed as null.
        initLoadingHelper(getViewBinding().contentContainer, null, null);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class teardown has run.
        presenter.release();
    }

    @Override
    public Single<Result<CovidStatusBean>> requestData() {
        // Only builds the Single for the status request; nothing is subscribed here.
        return HomeNetworkManager.getInstance().getDefaultService()
                .getCovidStatus();
    }

    @Override
    public void onDataLoaded(@NonNull CovidStatusBean status) {
        // Stored first because the section methods called below with edit false write their beans
        // back into this object and read it in updateInvalidHint.
        this.status = status;
        updateInvalidHint();

        // Runs on every load, and each setter replaces the previous listener rather than adding
        // one, so reloading does not stack handlers.
        bindListeners();

        // Renders health, then test, then vaccination; a null section only hides its card and
        // leaves the rest intact.
        onHealthStatusUploaded(status.getHealthResult(), false);
        onTestResultUploaded(status.getTestResult(), false);
        onVaccinationUploaded(status.getVaccinationResult(), false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindListeners() {
        // Every checkbox change recomputes which boxes are enabled and whether confirm is
        // clickable. Calls to setChecked made elsewhere fire these listeners too when the state
        // actually changes.
        getViewBinding().cbHealthNone.setOnCheckedChangeListener((buttonView, isChecked) -> updateHealthCheckboxes());
        getViewBinding().cbHealthFever.setOnCheckedChangeListener((buttonView, isChecked) -> updateHealthCheckboxes());
        getViewBinding().cbHealthCough.setOnCheckedChangeListener((buttonView, isChecked) -> updateHealthCheckboxes());

        getViewBinding().tvHealthConfirm.setOnClickListener(v -> submitHealth());

        // Either radio changing re-evaluates the test confirm button, which also needs a photo in
        // slot 0.
        getViewBinding().rbTestNegative.setOnCheckedChangeListener((buttonView, isChecked) -> updateTestSubmitState());
        getViewBinding().rbTestPositive.setOnCheckedChangeListener((buttonView, isChecked) -> updateTestSubmitState());
        // setTestUploading and updateTestSubmitState drive the test section's submit button too.
        getViewBinding().tvTestConfirm.setOnClickListener(v -> submitTest());

        // setVaccinationUploading drives the vaccination section's submit button too.
        getViewBinding().tvVaccinationConfirm.setOnClickListener(v -> submitVaccination());

    }

    @Override
    public void onHealthStatusUploaded(CovidHealthResultBean healthResult, boolean edit) {
        // A null result hides the whole card and returns before status is touched, so status keeps
        // whatever health result it held.
        if (healthResult == null) {
            getViewBinding().cvHealthStatus.setVisibility(View.GONE);
            return;
        }

        // Normalised before any status or validity getter is read below.
        healthResult.fixStatus();

        // Only a non-edit call is a real result worth storing; edit mode just reopens the form
        // without changing the stored data or the hint.
        if (!edit) {
            status.setHealthResult(healthResult);
            updateInvalidHint();
        }

        getViewBinding().cvHealthStatus.setVisibility(View.VISIBLE);
        getViewBinding().tvHealthFever.setText(
                getString(R.string.covid_report_health_status_hint, healthResult.getHealthExpiredHour())
        );
        // Icon code: 1 gives the success icon, 2 a red notice and any other value a yellow notice.
        setStatusIcon(getViewBinding().ivHealthStatus, healthResult.getHealthStatus());

        // The result card is shown only for a valid result outside edit mode; an invalid result or
        // an edit request falls through to the report form.
        if (!healthResult.isInvalid() && !edit) {
            getViewBinding().clHealthStatusReport.setVisibility(View.GONE);
            getViewBinding().clHealthStatusResult.setVisibility(View.VISIBLE);

            Pair<String, String> result = CovidHealthUtils.getCovidHealthResultText(this, healthResult);
            // The third argument is true only when the health status code is 1.
            getViewBinding().clHealthStatusResult.showState(result.first, result.second,
                    healthResult.getHealthStatus() == 1);
            // The edit click reuses the same bean with edit true, which leads to the form branch
            // and the prefill below.
            getViewBinding().clHealthStatusResult.setEditClickListener(view -> onHealthStatusUploaded(healthResult, true));
        } else {
            getViewBinding().clHealthStatusReport.setVisibility(View.VISIBLE);
            getViewBinding().clHealthStatusResult.setVisibility(View.GONE);

            getViewBinding().tvHealthCough.setText(getString(R.string.covid_health_cough_hint, healthResult.getHealthExpiredHour()));
            // Clearing first disables confirm; the setChecked calls below then fire the checkbox
            // listeners, which re-enable it for whatever ends up checked.
            resetHealthChecks();
            if (edit) {
                // Code 0 excludes the others: when present only None is checked. Otherwise 1
                // checks fever and 2 checks cough, so a detail of [1, 2] checks both, after which
                // the listeners disable None and enable confirm.
                if (healthResult.getHealthDetail().contains(0)) {
                    getViewBinding().cbHealthNone.setChecked(true);
                } else {
                    if (healthResult.getHealthDetail().contains(1)) getViewBinding().cbHealthFever.setChecked(true);
                    if (healthResult.getHealthDetail().contains(2)) getViewBinding().cbHealthCough.setChecked(true);
                }
            }
        }
    }

    @Override
    public void setHealthUploading(boolean uploading) {
        // On completion the button is not blindly re-enabled; updateHealthCheckboxes recomputes
        // it, so a form with nothing checked stays disabled.
        if (uploading) {
            getViewBinding().tvHealthConfirm.setRefreshing(true);
            getViewBinding().tvHealthConfirm.setEnabled(false);
        } else {
            getViewBinding().tvHealthConfirm.setRefreshing(false);
            updateHealthCheckboxes();
        }

    }

    @Override
    public void onTestResultUploaded(CovidTestResultBean testResult, boolean edit) {
        if (testResult == null) {
            getViewBinding().cvTestStatus.setVisibility(View.GONE);
            return;
        }

        // Normalised before the validity and status checks below.
        testResult.fixStatus();

        if (!edit) {
            status.setTestResult(testResult);
            updateInvalidHint();
        }

        getViewBinding().cvTestStatus.setVisibility(View.VISIBLE);
        getViewBinding().tvNotice.setText(
                getString(R.string.covid_report_test_status_hint, testResult.getTestExpiredHour())
        );
        setStatusIcon(getViewBinding().ivTestStatus, testResult.getTestStatus());

        if (!testResult.isInvalid() && !edit) {
            getViewBinding().clTestStatusReport.setVisibility(View.GONE);
            getViewBinding().clTestStatusResult.setVisibility(View.VISIBLE);
            // Only the valid, non-edit branch records the stored test photo, in slot 0 with flag
            // true. Its prefixed path is added to uploadedUrls at most once, however many times
            // this runs.
            if (!TextUtils.isEmpty(testResult.getTestUrl())) {
                imagePairs.put(0, Pair.create(testResult.getTestUrl(), true));

                if (!uploadedUrls.contains(ImageFileUtil.prefixPath(testResult.getTestUrl()))) {
                    uploadedUrls.add(ImageFileUtil.prefixPath(testResult.getTestUrl()));
                }
            }

            // Status 1 shows the normal state with the hours left before expiry; any other code
            // shows the abnormal state and tip.
            if (testResult.getTestStatus() == 1) {
                getViewBinding().clTestStatusResult.showNormalState(
                        getString(R.string.covid_negative),
                        getString(R.string.covid_valid_time,
                                CovidHealthUtils.getRemainingHours(testResult.getTestExpiredTime()))
                );
            } else {
                getViewBinding().clTestStatusResult.showAbnormalState(
                        getString(R.string.covid_positive),
                        getString(R.string.covid_test_abnormal_tip)
                );
            }
            // Re-enters with edit true, so the same bean drives the prefilled form.
            getViewBinding().clTestStatusResult.setEditClickListener(view -> onTestResultUploaded(testResult, true));
        } else {
            getViewBinding().clTestStatusReport.setVisibility(View.VISIBLE);
            getViewBinding().clTestStatusResult.setVisibility(View.GONE);

            // Clears both radios, reinstalls the slot 0 picker listener and disables confirm
            // before any prefill.
            resetTestSection();
            if (edit) {
                // Codes 1 and 2 select a radio; any other code leaves both unchecked, so confirm
                // stays disabled until the user chooses.
                if (testResult.getTestStatus() == 1) {
                    getViewBinding().rbTestNegative.setChecked(true);
                } else if (testResult.getTestStatus() == 2) {
                    getViewBinding().rbTestPositive.setChecked(true);
                }
                // The stored photo is put back into the picker when slot 0 holds one; the button
                // state is recomputed last so both the radio and the photo count.
                if (imagePairs.get(0) != null) showPhotos(0);
                updateTestSubmitState();
            }
        }
    }

    @Override
    public void setTestUploading(boolean uploading) {
        if (uploading) {
            getViewBinding().tvTestConfirm.setRefreshing(true);
            getViewBinding().tvTestConfirm.setEnabled(false);
        } else {
            getViewBinding().tvTestConfirm.setRefreshing(false);
            // As with health, completion recomputes enablement from the radios and slot 0 instead
            // of forcing the button on.
            updateTestSubmitState();
        }
    }

    @Override
    public void onVaccinationUploaded(CovidVaccinationResultBean vaccinationResult, boolean edit) {
        if (vaccinationResult == null) {
            getViewBinding().cvVaccinationStatus.setVisibility(View.GONE);
            return;
        }

        // Unlike the other two sections, no fixStatus call is made before the bean is stored.
        if (!edit) {
            status.setVaccinationResult(vaccinationResult);
            updateInvalidHint();
        }

        getViewBinding().cvVaccinationStatus.setVisibility(View.VISIBLE);
        setStatusIcon(getViewBinding().ivVaccinationStatus, vaccinationResult.getVaccinationStatus());

        // Both vaccination photo slots are filled before choosing a branch, so the form branch
        // below can show them whether it was reached by editing or because no dose is recorded.
        if (!TextUtils.isEmpty(vaccinationResult.getFirstVaccinationUrl())) {
            imagePairs.put(1, Pair.create(vaccinationResult.getFirstVaccinationUrl(), true));

            if (!uploadedUrls.contains(ImageFileUtil.prefixPath(vaccinationResult.getFirstVaccinationUrl()))) {
                uploadedUrls.add(ImageFileUtil.prefixPath(vaccinationResult.getFirstVaccinationUrl()));
            }
        }

        if (!TextUtils.isEmpty(vaccinationResult.getSecondVaccinationUrl())) {
            imagePairs.put(2, Pair.create(vaccinationResult.getSecondVaccinationUrl(), true));

            if (!uploadedUrls.contains(ImageFileUtil.prefixPath(vaccinationResult.getSecondVaccinationUrl()))) {
                uploadedUrls.add(ImageFileUtil.prefixPath(vaccinationResult.getSecondVaccinationUrl()));
            }
        }

        // The result card is used unless the bean reports no vaccination dose or an edit was
        // requested. A valid record shows the full-vaccination text and an invalid one the
        // one-dose text.
        if (!vaccinationResult.isNoVaccinationDoes() && !edit) {
            getViewBinding().clVaccinationStatusReport.setVisibility(View.GONE);
            getViewBinding().clVaccinationStatusResult.setVisibility(View.VISIBLE);
            if (!vaccinationResult.isInvalid()) {
                getViewBinding().clVaccinationStatusResult.showNormalState(
                        getString(R.string.covid_vaccination_all),
                        getString(R.string.covid_vaccination_update_time,
                                FormatUtils.formatDate(vaccinationResult.getVaccinationModifyTime() * 1000L
                                        , "yyyy-MM-dd HH:mm")));
            } else {
                getViewBinding().clVaccinationStatusResult.showNormalState(
                        getString(R.string.covid_vaccination_one_done),
                        getString(R.string.covid_vaccination_update_time,
                                FormatUtils.formatDate(vaccinationResult.getVaccinationModifyTime() * 1000L
                                        , "yyyy-MM-dd HH:mm"))
                );
            }
            // Re-enters with edit true so the form opens with the stored photos.
            getViewBinding().clVaccinationStatusResult.setEditClickListener(view -> onVaccinationUploaded(vaccinationResult, true));
        } else {
            getViewBinding().clVaccinationStatusReport.setVisibility(View.VISIBLE);
            getViewBinding().clVaccinationStatusResult.setVisibility(View.GONE);

            // Listeners are bound before showPhotos so the pickers report changes into slots 1 and
            // 2.
            bindVaccinationPhotoListeners();
            if (imagePairs.get(1) != null) showPhotos(1);
            if (imagePairs.get(2) != null) showPhotos(2);
        }
    }

    @Override
    public void setVaccinationUploading(boolean uploading) {
        if (uploading) {
            getViewBinding().tvVaccinationConfirm.setRefreshing(true);
            getViewBinding().tvVaccinationConfirm.setEnabled(false);
        } else {
            getViewBinding().tvVaccinationConfirm.setRefreshing(false);
            // Unlike the other sections, completion re-enables this button unconditionally, since
            // no field is required here.
            getViewBinding().tvVaccinationConfirm.setEnabled(true);
        }
    }

    /**
     * Each box is unchecked before confirm is disabled on the last line, so that final setting
     * wins over any listener recomputation triggered by the unchecking.
     */
    public final void resetHealthChecks() {
        getViewBinding().cbHealthNone.setChecked(false);
        getViewBinding().cbHealthNone.setEnabled(true);

        getViewBinding().cbHealthFever.setChecked(false);
        getViewBinding().cbHealthFever.setEnabled(true);

        getViewBinding().cbHealthCough.setChecked(false);
        getViewBinding().cbHealthCough.setEnabled(true);

        getViewBinding().tvHealthConfirm.setEnabled(false);
    }

    /**
     * None and the symptoms exclude each other: None checked disables fever and cough, and either
     * symptom disables None. Confirm needs at least one box checked, so checking fever enables
     * confirm and disables None, and unchecking it reverses both.
     */
    public final void updateHealthCheckboxes() {
        getViewBinding().cbHealthFever.setEnabled(!getViewBinding().cbHealthNone.isChecked());
        getViewBinding().cbHealthCough.setEnabled(!getViewBinding().cbHealthNone.isChecked());
        getViewBinding().cbHealthNone.setEnabled(!getViewBinding().cbHealthFever.isChecked()
                && !getViewBinding().cbHealthCough.isChecked());
        getViewBinding().tvHealthConfirm.setEnabled(getViewBinding().cbHealthNone.isChecked()
                || getViewBinding().cbHealthFever.isChecked()
                || getViewBinding().cbHealthCough.isChecked());
    }

    public final void resetTestSection() {
        // clearCheck empties the group, and both radios are also set false explicitly before the
        // picker listener is replaced.
        getViewBinding().rgTestStatus.clearCheck();

        getViewBinding().rbTestNegative.setChecked(false);
        getViewBinding().rbTestPositive.setChecked(false);
        // Keeps only the first selected image in slot 0, as a file path from ImageCompressUtils
        // plus its isUrl flag. An empty selection stores null, which keeps confirm disabled.
        getViewBinding().testImagePicker.getShowImagesLayout()
                .setImageChangeListener(new ImageSelectionCallback() {
                    @Override
                    public void onSelectionChanged(List<ImageInfo> selectedImages,
                                                   List<ImageInfo> changedImages, int changedType) {
                        if (selectedImages.size() > 0) {
                            ImageInfo imageInfo = selectedImages.get(0);
                            Pair<String, Boolean> pair = Pair.create(
                                    ImageCompressUtils.getFilePath(
                                            CovidCenterActivity.this,
                                            selectedImages.get(0).getUri()
                                    ),
                                    imageInfo.isUrl()
                            );
                            imagePairs.put(0, pair);
                        } else {
                            imagePairs.put(0, null);
                        }
                        // Runs after every selection change so the confirm button follows the
                        // photo.
                        updateTestSubmitState();
                    }

                    @Override
                    public void onSizeChanged(int oldSize, int newSize) {

                    }

                    @Override
                    public void onItemSelected(ImageInfo imageInfo) {

                    }
                });
        // Starts disabled; updateTestSubmitState is what turns it back on.
        getViewBinding().tvTestConfirm.setEnabled(false);
    }

    /**
     * Enabled only when one result radio is checked and slot 0 holds a non-null photo.
     */
    public final void updateTestSubmitState() {
        getViewBinding().tvTestConfirm.setEnabled(
                (getViewBinding().rbTestNegative.isChecked() || getViewBinding().rbTestPositive.isChecked())
                && imagePairs.get(0) != null
        );
    }

    /**
     * Same slot-updating pattern as the test picker, for slots 1 and 2, but selection changes
     * never touch the confirm button.
     */
    public final void bindVaccinationPhotoListeners() {
        ShowImagesLayout firstLayout = getViewBinding().vaccinationFirstPicker.getShowImagesLayout();
        ShowImagesLayout secondLayout = getViewBinding().vaccinationSecondPicker.getShowImagesLayout();

        firstLayout.setImageChangeListener(new ImageSelectionCallback() {
            @Override
            public void onSelectionChanged(List<ImageInfo> selectedImages,
                                           List<ImageInfo> changedImages, int changedType) {
                if (selectedImages.size() > 0) {
                    Pair<String, Boolean> pair = Pair.create(
                            ImageCompressUtils.getFilePath(CovidCenterActivity.this,
                                    selectedImages.get(0).getUri()),
                            selectedImages.get(0).isUrl()
                    );
                    imagePairs.put(1, pair);
                } else {
                    imagePairs.put(1, null);
                }
            }

            @Override
            public void onSizeChanged(int oldSize, int newSize) {

            }

            @Override
            public void onItemSelected(ImageInfo imageInfo) {

            }
        });

        secondLayout.setImageChangeListener(new ImageSelectionCallback() {
            @Override
            public void onSelectionChanged(List<ImageInfo> selectedImages,
                                           List<ImageInfo> changedImages, int changedType) {
                if (selectedImages.size() > 0) {
                    Pair<String, Boolean> pair = Pair.create(
                            ImageCompressUtils.getFilePath(CovidCenterActivity.this,
                                    selectedImages.get(0).getUri()),
                            selectedImages.get(0).isUrl()
                    );
                    imagePairs.put(2, pair);
                } else {
                    imagePairs.put(2, null);
                }
            }

            @Override
            public void onSizeChanged(int oldSize, int newSize) {

            }

            @Override
            public void onItemSelected(ImageInfo imageInfo) {

            }
        });

        // Confirm is enabled even with no photos chosen; submitVaccination accepts null slots.
        getViewBinding().tvVaccinationConfirm.setEnabled(true);
    }

    public final void submitHealth() {
        // CovidHealthUtils builds the codes from the three boxes; an empty or null list shows a
        // failure toast and nothing is uploaded.
        List<Integer> healthDetail = CovidHealthUtils.getHealthDetailCodes(
                getViewBinding().cbHealthNone.isChecked(),
                getViewBinding().cbHealthFever.isChecked(),
                getViewBinding().cbHealthCough.isChecked()
        );
        if (!StringCheckUtil.isCollectionEmpty(healthDetail)) {
            presenter.uploadHealthStatus(healthDetail);
        } else {
            ToastUtils.showShortToast(R.string.msg_submit_fail);
        }
    }

    public final void submitTest() {
        // 2 when positive is checked and 1 otherwise; the confirm button is only enabled once a
        // radio is checked.
        int status;
        if (getViewBinding().rbTestPositive.isChecked()) {
            status = 2;
        } else {
            status = 1;
        }

        Pair<String, Boolean> pair = imagePairs.get(0);

        // Without a non-empty path in slot 0 nothing is sent.
        if (pair == null || pair.first == null || TextUtils.isEmpty(pair.first)) {
            ToastUtils.showShortToast(R.string.msg_submit_fail);
        } else {
            // A path not recorded as already uploaded must exist on disk; otherwise it is removed
            // from the picker, a toast is shown and the upload is skipped.
            if (!uploadedUrls.contains(pair.first) && !ImageFileUtil.fileExists(pair.first)) {
                getViewBinding().testImagePicker.getShowImagesLayout().removeImage(0);
                ToastUtils.showShortToast(R.string.hint_photos_not_found);
                return;
            }

            // A positive result needs confirmation in a dialog, while a negative one uploads
            // directly.
            if (getViewBinding().rbTestPositive.isChecked()) {
                confirmPositiveTest(status, pair);
            } else {
                presenter.uploadTestStatistic(status, pair);
            }
        }
    }

    /**
     * Title hidden; cancel only dismisses, and confirm dismisses and then uploads with the same
     * status and photo that submitTest checked.
     */
    public final void confirmPositiveTest(int status, @NonNull Pair<String, Boolean> pair) {
        (new FluentDialog(this, R.layout.dialog_notify_normal_new))
                .setViewVisibility(R.id.tv_title, View.GONE)
                .setTextResource(R.id.tv_message, R.string.covid_test_positive_confirm)
                .setTextColorById(R.id.tv_message, R.color.dialog_title_color)
                .bindDismissClick(R.id.tv_cancel, null)
                .bindDismissClick(R.id.tv_confirm, view ->
                        presenter.uploadTestStatistic(status, pair)
                )
                .setViewVisibility(R.id.divider_button, View.VISIBLE)
                .show();
    }

    public final void submitVaccination() {
        // Both photos are checked before returning, so each missing file is removed from its
        // picker and a single toast covers both. Null slots pass the check, so two empty slots
        // still reach the presenter as nulls.
        boolean canSubmit = true;
        Pair<String, Boolean> firstImagePair = imagePairs.get(1);
        Pair<String, Boolean> secondImagePair = imagePairs.get(2);

        if (firstImagePair != null && !uploadedUrls.contains(firstImagePair.first)
                && !ImageFileUtil.fileExists(firstImagePair.first)) {

            getViewBinding().vaccinationFirstPicker.getShowImagesLayout().removeImage(0);
            canSubmit = false;
        }

        if (secondImagePair != null && !uploadedUrls.contains(secondImagePair.first)
                && !ImageFileUtil.fileExists(secondImagePair.first)) {

            getViewBinding().vaccinationSecondPicker.getShowImagesLayout().removeImage(0);
            canSubmit = false;
        }

        if (!canSubmit) {
            ToastUtils.showShortToast(R.string.hint_photos_not_found);
            return;
        }

        presenter.uploadVaccinationStatistic(
                firstImagePair,
                secondImagePair
        );
    }

    /**
     * The tint is cleared for code 1 and set for the others because the same ImageView is
     * re-rendered on every load and edit.
     */
    public final void setStatusIcon(ImageView view, int status) {
        switch (status) {
            case 1:
                view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_success_20));
                view.setImageTintList(null);
                break;
            case 2:
                view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notice_20));
                view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.payment_fail)));
                break;
            default:
                view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notice_20));
                view.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow)));
        }
    }

    /**
     * Also called before any load; a null status hides the notice card.
     */
    public final void updateInvalidHint() {
        if (status != null && status.getInvalidResultCount() > 0) {
            getViewBinding().cvNotice.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().cvNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Index 0 selects the test picker and 1 the first vaccination picker; any other value selects
     * the second vaccination picker.
     */
    public final void showPhotos(@IntRange(from = 0, to = 2) int index) {
        ShowImagesLayout showImagesLayout;

        if (index == 0) {
            showImagesLayout = getViewBinding().testImagePicker.getShowImagesLayout();
        } else if (index == 1) {
            showImagesLayout = getViewBinding().vaccinationFirstPicker.getShowImagesLayout();
        } else {
            showImagesLayout = getViewBinding().vaccinationSecondPicker.getShowImagesLayout();
        }

        Pair<String, Boolean> pair = imagePairs.get(index);
        if (pair != null) {
            List<ImageInfo> infos = new ArrayList<>();
            // The displayed path is prefixed, and the slot's flag is passed as the second
            // argument; an empty slot clears the picker instead.
            infos.add(new ImageInfo(ImageFileUtil.prefixPath(pair.first), pair.second, false));
            showImagesLayout.setImages(infos);
        } else {
            showImagesLayout.clearImages(false);
        }
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its super call with begin and end markers, like
        // onCreate.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        // Same begin and end bracketing around the resume step.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        // Same begin and end bracketing around the start step.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
