/*
 * Shows a pre-drive or post-drive report form and submits the driver's answers. onCreate reads the
 * report type, edit flag and report id from the intent. requestData then zips six requests into
 * one result, storing the vehicle list, last report, edited report, trip function ids and
 * parking-cost support in fields before passing the form config to onDataLoaded. applyFormConfig
 * turns that config and the stored fields into display entities for the adapter, loads matching
 * trips for new reports, and starts the progress count. Submit checks mandatory answers, then
 * hands the visible items to the view model, whose LiveData drive the loading state, the success
 * exit and two mismatch dialogs. Each method first offers the call to PatchProxy and runs its own
 * body only when the proxy reports it unsupported.
 */
package com.dalveren.spx.home.ui.activity.drivereport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.ui.activity.BaseViewBindingDetailLoadingActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.home.DrawableRes2;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.bean.drivereport.DriveReportBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportConfig;
import com.dalveren.spx.home.bean.drivereport.DriveReportDetailReqParams;
import com.dalveren.spx.home.bean.drivereport.DriveReportFormConfigBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportFormDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.DriveReportParams;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripInfoListBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripListReq;
import com.dalveren.spx.home.bean.drivereport.DriveReportVehicleListBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSelectionBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSingleChoiceAndInputBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSpaceDividerBean;
import com.dalveren.spx.home.databinding.HomeActivityDriveReportFormBinding;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.drivereport.DriveReportFormAdapter;
import com.dalveren.spx.home.utils.DriveReportFormHelper;
import com.dalveren.spx.home.viewmodel.DriveReportViewModel;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The base class loads one DriveReportFormConfigBean through requestData and hands it to
 * onDataLoaded; the second type parameter is the view binding reached through getBinding().
 */
public class DriveReportFormActivity extends BaseViewBindingDetailLoadingActivity<DriveReportFormConfigBean, HomeActivityDriveReportFormBinding> {
    /**
     * Passed to every PatchProxy.proxy call below; when the returned result reports isSupported,
     * the method returns that result (or returns at once when void) instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent with default 1. Type 1 selects the pre-drive title and the vehicle list
     * queried by uid. Type 2 adds the last-report fetch and the plate check. Any other value falls
     * into the post-drive branches wherever the code tests for 1.
     */
    public int reportType;
    /**
     * Set only by the zip in requestData, and read only for type 1 when the adapter's vehicle list
     * is filled.
     */
    public DriveReportVehicleListBean vehicleListBean;
    /**
     * Holds the last report for type 2 and an empty bean for other types. applyFormConfig resets
     * it to an empty bean when called with needReq false. It feeds the trip section, the
     * trip-function check and the trip-list request.
     */
    public DriveReportBean savedReport = new DriveReportBean();
    /**
     * Holds the report being edited when fromEdit is true, and an empty bean otherwise. It
     * supplies the prefilled values for each form section.
     */
    public DriveReportBean report = new DriveReportBean();
    public boolean fromEdit;
    /**
     * Id of the report being edited, 0 when the extra is missing. It is forwarded to both submit
     * paths in the view model.
     */
    public long uniqueId;
    public DriveReportViewModel viewModel;
    public DriveReportFormAdapter adapter;
    /**
     * Only the first config delivered to onDataLoaded is kept, so a later load rebuilds the form
     * from that first config.
     */
    public DriveReportFormConfigBean formConfig;
    /**
     * Stays false unless the config call succeeds and reports support. It is consulted only in the
     * variant-C other-fee section.
     */
    public boolean supportParkingCost = false;
    /**
     * Rebuilt from the keys of the function-mode SparseArray on each successful load, and passed
     * to the trip section.
     */
    public List<Integer> tripTypeIds = new ArrayList();

    /**
     * Opens the form for a new report, with no edit extras and request code 0. The caller sees
     * RESULT_OK in onActivityResult after a successful submit.
     */
    public static void launchForType(@NonNull Activity activity, int reportType) {
        if (!PatchProxy.proxy(new Object[]{activity, reportType}, (Object)null, changeQuickRedirect, true, 19950, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent(activity, DriveReportFormActivity.class);
            intent.putExtra("key_report_type", reportType);
            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Opens the form for an existing report; uniqueId selects which report detail requestData
     * fetches.
     */
    public static void launchForEdit(@NonNull Activity activity, int reportType, boolean isFromEdit, long uniqueId) {
        if (!PatchProxy.proxy(new Object[]{activity, reportType, isFromEdit, uniqueId}, (Object)null, changeQuickRedirect, true, 19951, new Class[]{Activity.class, Integer.TYPE, Boolean.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent(activity, DriveReportFormActivity.class);
            intent.putExtra("key_report_type", reportType);
            intent.putExtra("key_from_edit", isFromEdit);
            intent.putExtra("key_unique_id", uniqueId);
            activity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Driven by the view model's submit-loading state. A call with false also re-enables the
     * button that the submit click handler disabled.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 19955, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setLoadingVisible(visible);
            // The submit button stays disabled while loading is shown
            if (!visible) {
                this.getBinding().tvSubmit.setClickable(true);
            } else {
                this.getBinding().tvSubmit.setClickable(false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19952, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The lifecycle manager calls bracket the whole creation work, so the measured span
            // covers setup as well as super.onCreate.
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(savedInstanceState);
            // A missing extra means a pre-drive report (type 1).
            this.reportType = this.getIntent().getIntExtra("key_report_type", 1);
            this.fromEdit = this.getIntent().getBooleanExtra("key_from_edit", false);
            this.uniqueId = this.getIntent().getLongExtra("key_unique_id", 0L);
            // Type 1 gets the pre-drive title; every other value gets the post-drive title.
            this.getBinding().commonTitle.setCenterTitle(1 == this.reportType ? HomeStringIds.drive_report_pre_drive_report : HomeStringIds.drive_report_post_drive_report);
            // The view model is scoped to this activity, and the adapter below shares the same
            // instance.
            this.viewModel = (new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication()))).get(DriveReportViewModel.class);
            this.adapter = new DriveReportFormAdapter(this.viewModel, this.reportType, this.fromEdit);
            this.adapter.setActivity(this);
            this.getBinding().recyclerView.setAdapter(this.adapter);
            // The submit runs only after checkMandatoryAnswers passes. The button is then made
            // unclickable so repeated taps cannot start a second upload.
            this.getBinding().tvSubmit.setOnClickListener((v) -> {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19982, new Class[]{View.class}, Void.TYPE).isSupported && this.checkMandatoryAnswers()) {
                    this.getBinding().tvSubmit.setClickable(false);
                    List<DriveReportFormDisplayEntity> submitList = new ArrayList();
                    Iterator iterator = this.adapter.getData().iterator();

                    while(iterator.hasNext()) {
                        DriveReportFormDisplayEntity item = (DriveReportFormDisplayEntity)iterator.next();
                        // Hidden items are left out of the submission even if they hold answers.
                        if (item.isItemVisible()) {
                            submitList.add(item);
                        }
                    }

                    // The first argument is false here; only the pre-drive mismatch dialog later
                    // submits with true.
                    this.viewModel.uploadPhotosAndSubmit(this, false, this.reportType, submitList, this.uniqueId, this.fromEdit);
                }
            });
            // Observers are registered once, here, with this activity as lifecycle owner, so they
            // stop when it is destroyed.
            this.observeViewModel();
            this.initLoadingHelper(this.getBinding().scrollView, null, null);
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onDataLoaded(@NonNull DriveReportFormConfigBean data) {
        // Receives the form config that requestData's zip passed on after every prerequisite
        // succeeded.
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 19958, new Class[]{DriveReportFormConfigBean.class}, Void.TYPE).isSupported) {
            if (this.formConfig == null) {
                this.formConfig = data;
            }

            // needReq true keeps savedReport as loaded and lets new reports fetch the trip list.
            this.applyFormConfig(this.formConfig, true);
            // Only new post-drive reports check the chosen plate and trip type. The check runs 500
            // ms later on the main thread and reads the answers from the adapter data set just
            // above.
            if (this.reportType == 2 && !this.fromEdit) {
                AndroidSchedulers.mainThread().scheduleDirect(this::checkVehiclePlateNumber, 500L, TimeUnit.MILLISECONDS);
            }

        }
    }

    /**
     * needReq is true on the first load. It is false when the plate-check error callback rebuilds
     * the form, which clears savedReport so the trip section is built without the last report and
     * no trip list is requested.
     */
    public final void applyFormConfig(@NonNull DriveReportFormConfigBean data, boolean needReq) {
        if (!PatchProxy.proxy(new Object[]{data, needReq}, this, changeQuickRedirect, false, 19959, new Class[]{DriveReportFormConfigBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!needReq) {
                this.savedReport = new DriveReportBean();
            }

            ArrayList<DriveReportFormDisplayEntity> reportFormDisplayEntities = this.buildFormEntities(data);
            // Type 1 needs vehicleListBean, which only the zip in requestData assigns.
            if (this.reportType == 1) {
                this.adapter.setVehicleList(this.vehicleListBean.getVehicleList());
            }

            this.adapter.setNewData(reportFormDisplayEntities);
            // Edited reports skip the trip-list request and keep the trips stored in the report
            // itself.
            if (needReq && !this.fromEdit) {
                this.loadTripInfoList(reportFormDisplayEntities);
            }

            // After 500 ms the progress maximum is recounted, and pageLoading is set so the
            // observer recomputes progress from the new items.
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19975, new Class[0], Void.TYPE).isSupported) {
                    this.getBinding().progressBar.setMax(this.countMandatoryItems());
                    this.viewModel.setPageLoading(true);
                }
            }, 500L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Counts items that are both mandatory and visible. Example: five items, three mandatory, one
     * of those hidden, gives 2. The result is the progress bar's maximum.
     */
    public final int countMandatoryItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19954, new Class[0], Integer.TYPE);
        if (!proxyResult.isSupported) {
            int sum = 0;
            Iterator iterator = this.adapter.getData().iterator();

            while(iterator.hasNext()) {
                DriveReportFormDisplayEntity item = (DriveReportFormDisplayEntity)iterator.next();
                if (item.isMustAnswer() && item.isItemVisible()) {
                    ++sum;
                }
            }

            return sum;
        } else {
            return (Integer)proxyResult.result;
        }
    }

    public final void observeViewModel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19956, new Class[0], Void.TYPE).isSupported) {
            // Submit loading toggles both the loading view and the submit button's clickability
            // through setLoadingVisible.
            this.viewModel.getSubmitLoading().observe(this, this::setLoadingVisible);
            // Any emitted value is treated as success; the Boolean itself is not read.
            this.viewModel.getSubmitSuccessState().observe(this, (a) -> {
                if (!PatchProxy.proxy(new Object[]{a}, this, changeQuickRedirect, false, 19981, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    ToastUtils.showImageToast(ContextCompat.getDrawable(this, DrawableRes2.ic_status_done), this.getString(HomeStringIds.drive_report_submit_success));
                    // -1 is RESULT_OK; the empty intent carries no extras back to the caller.
                    this.setResult(-1, new Intent());
                    this.finish();
                }
            });
            // Progress counts mandatory items that are answered and visible. Example: four
            // mandatory visible items with three answered gives progress 3 of max 4. The maximum
            // is reset each time because visibility can change.
            this.viewModel.getPageLoading().observe(this, (a) -> {
                if (!PatchProxy.proxy(new Object[]{a}, this, changeQuickRedirect, false, 19980, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    int sum = 0;
                    Iterator iterator = this.adapter.getData().iterator();

                    while(iterator.hasNext()) {
                        DriveReportFormDisplayEntity item = (DriveReportFormDisplayEntity)iterator.next();
                        if (item.isMustAnswer() && item.isAnswered() && item.isItemVisible()) {
                            ++sum;
                        }
                    }

                    this.getBinding().progressBar.setMax(this.countMandatoryItems());
                    this.getBinding().progressBar.setProgress(sum);
                }
            });
            // The duplicate state opens the pre-drive mismatch dialog, whose confirm resubmits
            // with the first argument true.
            this.viewModel.getDuplicateState().observe(this, (a) -> {
                if (!PatchProxy.proxy(new Object[]{a}, this, changeQuickRedirect, false, 19979, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    this.showPreNotMatchDialog();
                }
            });
            // The limit-exceeded state opens the post-drive dialog, which only offers OK and does
            // not resubmit.
            this.viewModel.getLimitExceededState().observe(this, (a) -> {
                if (!PatchProxy.proxy(new Object[]{a}, this, changeQuickRedirect, false, 19978, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    this.showPostNotMatchDialog();
                }
            });
        }
    }

    @Override
    public Single<Result<DriveReportFormConfigBean>> requestData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19957, new Class[0], Single.class);
        if (!proxyResult.isSupported) {
            // The form config is requested per report type. Its own success is never checked in
            // the zip below; it is returned as it came.
            Single<Result<DriveReportFormConfigBean>> formConfigSingle = HomeNetworkManager.getInstance().getDefaultService().getDriveReportFormConfig(this.reportType);
            Single vehicleListSingleSingle;
            // Type 1 lists vehicles by uid with a second argument of 0; other types list the
            // vehicles bound to the driver.
            if (this.reportType == 1) {
                vehicleListSingleSingle = HomeNetworkManager.getInstance().getDefaultService().getDriveReportVehicleList(AccountManager.getInstance().getUid2(), 0);
            } else {
                vehicleListSingleSingle = HomeNetworkManager.getInstance().getDefaultService().getDriveReportVehicleListByDriver(AccountManager.getInstance().getUid2());
            }

            // The function modes arrive as a SparseArray whose keys become tripTypeIds.
            Single driverTripManager = DriverFunctionManager.getInstance().getFunctionModes(false);
            // Only type 2 fetches the last report, with DriveReportParams(1). Other types emit an
            // empty bean wrapped in a Result with code 0 at once.
            Single<Result<DriveReportBean>> reportSingle = 2 == this.reportType ? HomeNetworkManager.getInstance().getDefaultService().getLastDriveReport(new DriveReportParams(1)) : Single.just(new Result<>(new DriveReportBean(), 0));
            // The report detail is fetched only when editing; otherwise an empty bean is emitted
            // at once in the same way.
            Single<Result<DriveReportBean>> detailSingle = this.fromEdit ? HomeNetworkManager.getInstance().getDefaultService().getDriveReportDetail(new DriveReportDetailReqParams(this.uniqueId)) : Single.just(new Result<>(new DriveReportBean(), 0));
            // An error from the config call becomes a result with parking cost unsupported, so
            // this source alone cannot fail the zip.
            Single<Result<DriveReportConfig>> singleSupportParkingCost = HomeNetworkManager.getInstance().getDefaultService().getDriveReportConfig().onErrorReturn((throwable) -> {
                PatchProxyResult errorProxyResult = PatchProxy.proxy(new Object[]{throwable}, (Object)null, changeQuickRedirect, true, 19977, new Class[]{Throwable.class}, Result.class);
                if (!errorProxyResult.isSupported) {
                    DriveReportConfig defaultConfig = new DriveReportConfig(false);
                    return new Result<>(defaultConfig, 0);
                } else {
                    return (Result)errorProxyResult.result;
                }
            });
            // Any failed prerequisite aborts loading; otherwise the results are cached and the form config is passed on
            return Single.zip(formConfigSingle, vehicleListSingleSingle, reportSingle, driverTripManager, detailSingle, singleSupportParkingCost, (Result formConfigResult, Result vehicleListResult, Result reportResult, Result functionModesResult, Result detailResult, Result configResult) -> {
                PatchProxyResult zipProxyResult = PatchProxy.proxy(new Object[]{formConfigResult, vehicleListResult, reportResult, functionModesResult, detailResult, configResult}, this, changeQuickRedirect, false, 19976, new Class[]{Result.class, Result.class, Result.class, Result.class, Result.class, Result.class}, Result.class);
                if (zipProxyResult.isSupported) {
                    return (Result)zipProxyResult.result;
                } else if (!vehicleListResult.isStrictSuccess()) {
                    return Result.convertToNewResult(vehicleListResult);
                } else if (!reportResult.isStrictSuccess()) {
                    return Result.convertToNewResult(reportResult);
                } else if (!functionModesResult.isStrictSuccess()) {
                    return Result.convertToNewResult(functionModesResult);
                } else if (!detailResult.isStrictSuccess()) {
                    return Result.convertToNewResult(detailResult);
                } else {
                    // A config result that arrives but is not a strict success also leaves parking
                    // cost unsupported.
                    if (configResult.isStrictSuccess()) {
                        DriveReportConfig config = (DriveReportConfig)configResult.data;
                        this.supportParkingCost = config.isSupportParkingCost();
                    } else {
                        this.supportParkingCost = false;
                    }

                    this.vehicleListBean = (DriveReportVehicleListBean)vehicleListResult.data;
                    this.savedReport = (DriveReportBean)reportResult.data;
                    this.report = (DriveReportBean)detailResult.data;
                    // The list is cleared first so that a repeated load does not append duplicate
                    // ids.
                    this.tripTypeIds.clear();

                    // Example: modes keyed 2 and 5 give tripTypeIds [2, 5]. Only the keys are
                    // kept, not the values.
                    for(int i = 0; i < ((SparseArray)functionModesResult.data).size(); ++i) {
                        this.tripTypeIds.add(((SparseArray)functionModesResult.data).keyAt(i));
                    }

                    return formConfigResult;
                }
            });
        } else {
            return (Single)proxyResult.result;
        }
    }

    /**
     * Sections are appended in a fixed order: approval remark, ops adjust remark, trip, vehicle
     * condition, mileage, parking (outside variant C), toll, mell, other fees (variant C only),
     * other.
     */
    public final ArrayList<DriveReportFormDisplayEntity> buildFormEntities(@NonNull DriveReportFormConfigBean formConfig) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{formConfig}, this, changeQuickRedirect, false, 19964, new Class[]{DriveReportFormConfigBean.class}, ArrayList.class);
        if (!proxyResult.isSupported) {
            // Either bean can be null when a request returns no data, so each is replaced with an
            // empty bean before the helpers read it.
            if (this.savedReport == null) {
                this.savedReport = new DriveReportBean();
            }

            if (this.report == null) {
                this.report = new DriveReportBean();
            }

            ArrayList<DriveReportFormDisplayEntity> reportFormDisplayEntities = new ArrayList();
            DriveReportFormHelper.addApprovalRemark(reportFormDisplayEntities, this.report, this.fromEdit);
            DriveReportFormHelper.addOpsAdjustAmountRemark(reportFormDisplayEntities, this.report, this.fromEdit);
            DriveReportFormHelper.addTripSection(reportFormDisplayEntities, formConfig, this.reportType, this.savedReport, this.tripTypeIds, this.report, this.fromEdit);
            DriveReportFormHelper.addVehicleConditionSection(reportFormDisplayEntities, formConfig, this.reportType, this.report, this.fromEdit);
            DriveReportFormHelper.addMileageSection(reportFormDisplayEntities, formConfig, this.reportType, this.report, this.fromEdit);
            if (!AppEnvironment.isVariantC()) {
                DriveReportFormHelper.addParkingSection(reportFormDisplayEntities, formConfig, this.reportType, this.report, this.fromEdit);
            }

            DriveReportFormHelper.addTollSection(reportFormDisplayEntities, formConfig, this.reportType, this.report, this.fromEdit);
            DriveReportFormHelper.addMellSection(reportFormDisplayEntities, formConfig, this.reportType, this.report, this.fromEdit);
            boolean tripOpe;
            boolean parkingOperational;
            if (AppEnvironment.isVariantC()) {
                tripOpe = DriveReportFormHelper.isTripFunctionChecked(this.reportType, this.savedReport);
                // In variant C, a checked trip function keeps parking only when supportParkingCost
                // is true and always keeps toll. Example: checked with no support gives parking
                // false, toll true. Unchecked gives parking true, toll false.
                parkingOperational = !tripOpe || this.supportParkingCost;
                boolean tollOperational = tripOpe;
                DriveReportFormHelper.addOtherFeeSection(reportFormDisplayEntities, formConfig, this.reportType, this.report, this.fromEdit, parkingOperational, tollOperational);
            }

            DriveReportFormHelper.addOtherSection(reportFormDisplayEntities, formConfig, this.reportType, this.report, this.fromEdit);
            // A trailing divider is dropped
            tripOpe = reportFormDisplayEntities.get(reportFormDisplayEntities.size() - 1) instanceof ReportFormSpaceDividerBean;
            if (tripOpe) {
                reportFormDisplayEntities.remove(reportFormDisplayEntities.size() - 1);
            }

            // Numbering runs after the divider removal, so removing the divider cannot leave a gap
            // in the sequence.
            DriveReportFormHelper.assignSequenceNumbers(reportFormDisplayEntities);
            return reportFormDisplayEntities;
        } else {
            return (ArrayList)proxyResult.result;
        }
    }

    /**
     * Stops at the first mandatory, visible, unanswered item in adapter order. It scrolls to that
     * item's child view, marks the item to show its error, refreshes only that row, and returns
     * false so the submit is abandoned.
     */
    public final boolean checkMandatoryAnswers() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19953, new Class[0], Boolean.TYPE);
        if (!proxyResult.isSupported) {
            List<DriveReportFormDisplayEntity> entityList = this.adapter.getData();

            for(int index = 0; index < entityList.size(); ++index) {
                DriveReportFormDisplayEntity entity = entityList.get(index);
                if (entity.isMustAnswer() && !entity.isAnswered() && entity.isItemVisible()) {
                    // The adapter index is also used as the RecyclerView child index to find the
                    // row's y-position within the scroll view.
                    float scrollY = this.getBinding().recyclerView.getChildAt(index).getY();
                    this.getBinding().scrollView.smoothScrollTo(0, (int)scrollY);
                    entity.setShowErrorMsg(true);
                    this.adapter.notifyItemChanged(index);
                    return false;
                }
            }

            return true;
        } else {
            return (Boolean)proxyResult.result;
        }
    }

    public final void checkVehiclePlateNumber() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19961, new Class[0], Void.TYPE).isSupported) {
            String plateNumber = "";
            int tripType = -1;

            for (DriveReportFormDisplayEntity entity : this.adapter.getData()) {
                // Scans every item; a later answered match overwrites an earlier one for both the
                // trip type and the plate.
                if (entity.getTitleType() == 1 && entity instanceof ReportFormSingleChoiceAndInputBean && entity.isAnswered()) {
                    // The trip type is the first value of the chosen pair.
                    tripType = ((ReportFormSingleChoiceAndInputBean)entity).getChoiceAnswer().first;
                    continue;
                }

                if (entity.getTitleType() == 3 && entity instanceof ReportFormSelectionBean && entity.isAnswered()) {
                    ReportFormSelectionBean reportFormSelectionBean = (ReportFormSelectionBean)entity;
                    if (reportFormSelectionBean.getSelectedAnswers().size() > 0) {
                        // The plate is the second value of the first selected pair.
                        plateNumber = (String)((Pair)reportFormSelectionBean.getSelectedAnswers().get(0)).second;
                    }
                }
            }

            // The check is sent only when both a trip type and a non-empty plate were found.
            if (tripType != -1 && !TextUtils.isEmpty(plateNumber)) {
                LegacyLogUtils.logVerbose("DriveReportFormActivity", " tripType = " + tripType + " plateNumber = " + plateNumber);
                ((SingleSubscribeProxy)HomeNetworkManager.getInstance().getDefaultService().checkDriveReport(this.reportType, plateNumber, tripType, AccountManager.getInstance().getUid2()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(this.autoDispose())).subscribe((Consumer<Result>) (result) -> {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19970, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        // A successful result needs no action. On failure the helper handles the
                        // error code, and its click callback rebuilds the form with needReq false.
                        if (!result.isSuccess()) {
                            DriveReportFormHelper.handleErrorCode(this, result, (v) -> {
                                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19971, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    this.applyFormConfig(this.formConfig, false);
                                }
                            });
                        }
                    }
                }, (Consumer<Throwable>) (t) -> {
                    // A transport error is logged and shown to the user; the form stays as it is.
                    if (!PatchProxy.proxy(new Object[]{t}, (Object)null, changeQuickRedirect, true, 19969, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        LegacyLogUtils.logDebug("checkVehiclePlateNumber error: " + t);
                        ApiErrorHelper.showThrowable(t);
                    }
                });
            }
        }
    }

    /**
     * Runs only when the list is non-empty and holds an item with title type 31. It requests trips
     * for the uid and the saved report's date and plate.
     */
    public final void loadTripInfoList(ArrayList<DriveReportFormDisplayEntity> reportFormDisplayEntities) {
        if (!PatchProxy.proxy(new Object[]{reportFormDisplayEntities}, this, changeQuickRedirect, false, 19960, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            if (!StringCheckUtil.isCollectionEmpty(reportFormDisplayEntities)) {
                boolean hasTripSearchID = false;
                Iterator iterator = reportFormDisplayEntities.iterator();

                while(iterator.hasNext()) {
                    DriveReportFormDisplayEntity item = (DriveReportFormDisplayEntity)iterator.next();
                    if (item != null && item.getTitleType() == 31) {
                        hasTripSearchID = true;
                        break;
                    }
                }

                if (hasTripSearchID) {
                    DriveReportTripListReq req = new DriveReportTripListReq(AccountManager.getInstance().getUid2(), this.savedReport.getReportDateSec());
                    Logger2.info("DriveReportFormActivity", "load trip info list with plate number: " + this.savedReport.getPlateNumber());
                    req.setPlateNumber(this.savedReport.getPlateNumber());
                    ((SingleSubscribeProxy)HomeNetworkManager.getInstance().getDefaultService().getDriveReportTripList(req).map((result) -> {
                        PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{result}, (Object)null, changeQuickRedirect, true, 19974, new Class[]{Result.class}, Result.class);
                        if (!mapProxyResult.isSupported) {
                            // Only the trips matching the report are offered
                            if (result.isStrictSuccess()) {
                                result.data.setTripInfoList(result.data.getMatchedTripInfoList());
                            }

                            return result;
                        } else {
                            return (Result)mapProxyResult.result;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(this.autoDispose())).subscribe((Consumer<Result>) (result) -> {
                        if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19973, new Class[]{Result.class}, Void.TYPE).isSupported) {
                            if (result.isStrictSuccess()) {
                                // The adapter is checked for null before the matched trips are
                                // pushed into it.
                                if (this.adapter != null) {
                                    this.adapter.updateTripInfo((DriveReportTripInfoListBean)result.data);
                                }
                            } else {
                                // Both failure paths only log, so the trip item keeps whatever it
                                // had before.
                                Logger2.warn("getTripIdSearchList failed: " + result.message);
                            }

                        }
                    }, (Consumer<Throwable>) (t) -> {
                        if (!PatchProxy.proxy(new Object[]{t}, (Object)null, changeQuickRedirect, true, 19972, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            Logger2.error("getTripIdSearchList error: " + t);
                        }
                    });
                }
            }

        }
    }

    /**
     * On each touch-down (action 0), a touch outside the focused EditText hides the keyboard and
     * clears focus. The event is dispatched normally either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 19965, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (!proxyResult.isSupported) {
            // A touch outside the focused input hides the keyboard
            if (event.getAction() == 0) {
                View v = this.getCurrentFocus();
                // isTouchOutsideEditText returns false for null or non-EditText focus, so v is a
                // non-null EditText in this branch.
                if (this.isTouchOutsideEditText(v, event)) {
                    this.hideKeyboard(v.getWindowToken());
                    v.clearFocus();
                }
            }

            return super.dispatchTouchEvent(event);
        } else {
            return (Boolean)proxyResult.result;
        }
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle;
     * bounds are exclusive. Example: a view at (100, 200) of size 300x50: a touch at (250, 220) is
     * inside, so v requests focus and false is returned; a touch at (250, 260) returns true.
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 19966, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (!proxyResult.isSupported) {
            if (!(v instanceof EditText)) {
                return false;
            } else {
                int[] location = new int[]{0, 0};
                v.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                if (event.getX() > (float)left && event.getX() < (float)right && event.getY() > (float)top && event.getY() < (float)bottom) {
                    v.requestFocus();
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return (Boolean)proxyResult.result;
        }
    }

    /**
     * Does nothing for a null token. Flag 2 is HIDE_NOT_ALWAYS, so a keyboard the user opened
     * explicitly stays up.
     */
    public final void hideKeyboard(IBinder token) {
        if (!PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 19967, new Class[]{IBinder.class}, Void.TYPE).isSupported) {
            if (token != null) {
                AppContextHolder.getContext();
                InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(token, 2);
            }

        }
    }

    /**
     * Confirm dismisses the dialog and resubmits with the first argument true plus the same id and
     * edit flag. Cancel only dismisses.
     */
    public final void showPreNotMatchDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19962, new Class[0], Void.TYPE).isSupported) {
            (new FluentDialog(this, LayoutIds.dialog_driver_profile_confirm)).setTextResource(HomeViewIds.tv_title, HomeStringIds.title_notification).setTextResource(HomeViewIds.tv_confirm, HomeStringIds.submit).setTextResource(HomeViewIds.tv_content, HomeStringIds.drive_report_pre_form_not_match).setTextResource(HomeViewIds.tv_cancel, HomeStringIds.cancel).bindDismissClick(HomeViewIds.tv_confirm, (v) -> {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19968, new Class[]{View.class}, Void.TYPE).isSupported) {
                    this.viewModel.submitReport(true, this.uniqueId, this.fromEdit);
                }
            }).bindDismissClick(HomeViewIds.tv_cancel, null).show();
        }
    }

    /**
     * The dialog offers only an OK button that closes it; the form stays open for changes.
     */
    public final void showPostNotMatchDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19963, new Class[0], Void.TYPE).isSupported) {
            (new FluentDialog(this, LayoutIds.dialog_notification_confirm)).setTextResource(HomeViewIds.tv_title, HomeStringIds.title_notification).setTextResource(HomeViewIds.tv_confirm, HomeStringIds.ok).setTextResource(HomeViewIds.tv_content, HomeStringIds.drive_report_form_post_not_match).bindClickConfigurable(HomeViewIds.tv_confirm, null, true).show();
        }
    }

    /**
     * Each lifecycle override brackets its super call with the lifecycle manager's begin and end
     * calls, as onCreate does.
     */
    @Override
    public void onRestart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19984, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19985, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19983, new Class[0], Void.TYPE).isSupported) {
            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }
}
