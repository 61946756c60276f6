/*
 * Drives the monthly incentive preview: it keeps the selected month and function type, requests
 * the monthly summary and bonus targets, and publishes results and request state through LiveData.
 * Construction runs initData, which sets the date range, the preselected date and the payment
 * display config that later chooses between amount and points. Selections and refresh call
 * fetchData and, for the current month, loadBonusTargets. Both subscribe on an IO thread, deliver
 * on the main thread and are tracked with addDisposable. createDetailRequest builds paged
 * daily-list requests from the same selection.
 */
package com.dalveren.spx.home.biz.incentive;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.config.PaymentDisplayConfigInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.biz.incentive.util.IncentiveCommonUiUtil;
import com.dalveren.spx.home.diff.IHomeDiff;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.network.service.HomeDriverApi;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthlyPreviewViewModel extends BaseIncentivesViewModel {

  /**
   * errorLiveData, hasDataLiveData and loadingLiveData start at false; the other LiveData fields
   * hold null until first set.
   */
  public MutableLiveData<IncentiveStatSection> previewLiveData = new MutableLiveData<>();
  public MutableLiveData<List<MonthlyBonusTargetItem>> monthlyItemsLiveData = new MutableLiveData<>();
  public MutableLiveData<String> disclaimerLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>(false);
  public MutableLiveData<Boolean> hasDataLiveData = new MutableLiveData<>(false);
  public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
  public MutableLiveData<String> pdfUrlLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
  public MutableLiveData<Boolean> failureLiveData = new MutableLiveData<>();

  /**
   * Read once in initData and may be null; when it is null, getDisplayMode uses the variant
   * default, and no disclaimer or PDF URL is published.
   */
  public PaymentDisplayConfigInfo paymentConfig;

  public DatePickerConfig dateRange;
  public DateItem selectedDate;
  public FunctionType functionType = IncentiveCommonUiUtil.getDefaultFunctionType();

  /**
   * ViewModelProvider returns the instance already stored for owner if one exists, so the
   * constructor and initData run only when that owner has none yet.
   */
  public static MonthlyPreviewViewModel getInstance(ViewModelStoreOwner owner, Application application) {
    return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(MonthlyPreviewViewModel.class);
  }

  public MonthlyPreviewViewModel(@NonNull Application application) {
    super(application);
    initData();
  }

  public String getDisplayTotal() {
    return getTotalLabel(getDisplayMode());
  }

  /**
   * paymentConfig must be read before initDisclaimer, which depends on it.
   */
  public final void initData() {
    dateRange = createDefaultDateRange();
    selectedDate = dateRange.getPreSelectedDate();
    paymentConfig = ConfigManager.getInstance().getReturnHoldModel().getValue();
    initDisclaimer();
    if (paymentConfig != null) {
      pdfUrlLiveData.setValue(paymentConfig.getIncentivePdfUrl());
    }
  }

  /**
   * Unlike onDateSelected, this reloads bonus targets whatever month is selected.
   */
  public void refresh() {
    initDisclaimer();
    fetchData(selectedDate, functionType);
    loadBonusTargets(selectedDate);
  }

  public final void initDisclaimer() {
    // Publishes only when a display date is configured. A null parse result or any exception is
    // logged and leaves disclaimerLiveData as it was. The date is shown as a two-digit day and a
    // two-digit month.
    if (paymentConfig != null && !TextUtils.isEmpty(paymentConfig.getIncentiveDisplayDate())) {
      try {
        Date date =
            IncentiveCommonUiUtil.parseConfigDate(
                paymentConfig.getIncentiveDisplayDate(), paymentConfig.getIncentiveDisplayTime());
        if (date == null) {
          Logger.log("MonthlyPreviewViewModel", "initDisclaimer date is null");
          return;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM", Locale.getDefault());
        disclaimerLiveData.setValue(format.format(date));
      } catch (Exception e) {
        Logger.error("MonthlyPreviewViewModel", "initDisclaimer failed", e);
      }
    }
  }

  public void openDailyDetails(DailyDetailsStatItem item, Context context) {
    // startTime is taken as seconds since the epoch and scaled to milliseconds. The calendar uses
    // the app time zone, so the day passed on is the local day there. Calendar.MONTH is
    // zero-based, hence the +1.
    Date date = new Date(item.getStartTime() * 1000L);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeZone(AppEnvironment.getTimeZone());
    calendar.setTime(date);
    MyIncentiveDailyDetailsActivity.DailyDetailsParams builder = MyIncentiveDailyDetailsActivity.createParams();
    builder.setDisplayMode(getDisplayMode());
    builder.setFunctionType(functionType);
    builder.setYear(calendar.get(Calendar.YEAR));
    builder.setMonth(calendar.get(Calendar.MONTH) + 1);
    builder.setDay(calendar.get(Calendar.DAY_OF_MONTH));
    MyIncentiveDailyDetailsActivity.start(context, builder.build());
  }

  public void onDateSelected(int year, int month, int day) {
    Logger.log("MonthlyPreviewViewModel", "onDateSelected year: " + year + ",month: " + month);
    // months past December roll over into the next year
    if (month > 12) {
      // For example, year Y with month 13 becomes year Y+1, month 1.
      year += 1;
      month -= 12;
      Logger.log("MonthlyPreviewViewModel", "adjust date to year: " + year + ", month: " + month);
    }
    DateItem asis = selectedDate;
    DateItem tobe = new DateItem(year, month, day);
    // selectedDate is replaced before the equality check, so even an equal selection stores the
    // new DateItem instance.
    selectedDate = tobe;
    if (tobe.equals(asis)) {
      // the same date is selected, abandon
      return;
    }
    fetchData(selectedDate, functionType);
    DateItem currentMonth = currentMonth();
    // Bonus targets are requested only when the selection equals currentMonth(), which has a year
    // and month only; otherwise the bonus section is marked as having no data.
    if (selectedDate.equals(currentMonth)) {
      loadBonusTargets(selectedDate);
    } else {
      hasDataLiveData.setValue(false);
    }
  }

  public void onFunctionSelected(FunctionTypeOption option) {
    Logger.log("MonthlyPreviewViewModel", "onFunctionSelected: " + option.getName());
    if (functionType.equals(option.getType())) {
      // the same function type selected, abandon
      return;
    }
    // Only the summary is refetched, because loadBonusTargets takes only the date.
    functionType = option.getType();
    fetchData(selectedDate, functionType);
  }

  public final void applyMonthlyData(MonthlyBonusTargetsResponse monthlyData) {
    // A null response, a null list and an empty list all mark the bonus section empty and leave
    // monthlyItemsLiveData unchanged.
    if (monthlyData == null || monthlyData.getMonthlyBonusTargets() == null || monthlyData.getMonthlyBonusTargets().isEmpty()) {
      hasDataLiveData.setValue(false);
      return;
    }
    hasDataLiveData.setValue(true);
    monthlyItemsLiveData.setValue(monthlyData.getMonthlyBonusTargets());
  }

  public final void applySummary(MonthlyDataStatisResponse resultData) {
    // resultData is used without a null check; fetchData calls this only after a strict success.
    // Rows are built with includeAllTypes set to true.
    List<OrderStatItem> items = buildItems(resultData.getDeliveredOrders(),
            resultData.getPickedUpOrders(),
            resultData.getReturnedOrders(), true);

    // The total is the estimated amount in AMOUNT mode and the estimated points in any other mode,
    // paired with the matching unit label.
    String total = getDisplayMode() == DisplayMode.AMOUNT ? resultData.getEstimatedAmount() : resultData.getEstimatedPoint();
    IncentiveStatSection preview = new IncentiveStatSection(total, getDisplayTotal(), items);

    previewLiveData.setValue(preview);
  }

  public DatePickerConfig getDateRange() {
    return dateRange;
  }

  public DisplayMode getDisplayMode() {
    // POINTS on variant L and AMOUNT otherwise, used when the config is missing or its mode value
    // maps to no DisplayMode.
    DisplayMode hardcodeMode =
        AppEnvironment.isVariantL() ? DisplayMode.POINTS : DisplayMode.AMOUNT;
    if (paymentConfig == null) {
      return hardcodeMode;
    }

    return DisplayMode.Companion.fromValue(paymentConfig.getIncentiveDisplayMode()) != null ? DisplayMode.Companion.fromValue(paymentConfig.getIncentiveDisplayMode()) : hardcodeMode;
  }

  public List<FunctionTypeOption> buildFunctionOptions() {
    List<FunctionTypeOption> options = new ArrayList<>();

    ResUtil resUtil = new ResUtil(getApplication());
    // Options are listed in the order ALL, PICK_UP, DELIVERY, RETURN, each with a localized label.
    options.add(new FunctionTypeOption(FunctionType.ALL, resUtil.getString(HomeStringIds.all_functions)));
    options.add(new FunctionTypeOption(FunctionType.PICK_UP, resUtil.getString(HomeStringIds.pickup)));
    options.add(new FunctionTypeOption(FunctionType.DELIVERY, resUtil.getString(HomeStringIds.delivery)));
    options.add(new FunctionTypeOption(FunctionType.RETURN, resUtil.getString(HomeStringIds.title_return)));

    return options;
  }

  public final DatePickerConfig createDefaultDateRange() {
    DateItem min;
    if (AppEnvironment.isVariantL()) {
      min = new DateItem(2023, 12);
    } else {
      min = new DateItem(2023, 6, 5);
    }

    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.MONTH, 0);
    // year is read before normalizing, so the cap below compares the actual current year.
    int year = calendar.get(Calendar.YEAR);
    // normalizeCalendar moves calendar itself to its week start and returns that same object, so
    // the max date must be read before the seven-day shift below.
    Calendar startCalendar = normalizeCalendar(calendar);
    int dayOfMonth = startCalendar.get(Calendar.DAY_OF_MONTH);
    DateItem max =
        new DateItem(
            startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, dayOfMonth);
    // Once the current year is past the cap year, the maximum is pinned to a fixed date instead of
    // the current week start.
    if (year > 2030) {
      max = new DateItem(2030, 12, 30);
    }

    // Stepping back seven days from the week start and normalizing again lands on the start of the
    // previous week, which becomes the preselected date.
    calendar.add(Calendar.DAY_OF_MONTH, -7);
    Calendar preSelectedCalendar = normalizeCalendar(calendar);

    DateItem preSelectedDate =
        new DateItem(
            preSelectedCalendar.get(Calendar.YEAR),
            (preSelectedCalendar.get(Calendar.MONTH) + 1),
            preSelectedCalendar.get(Calendar.DAY_OF_MONTH));
    return new DatePickerConfig(min, max, preSelectedDate);
  }

  @NonNull
  public final Calendar normalizeCalendar(@NonNull Calendar calendar) {
    long weekStartMillis = CommonUtils.getWeekStartMillis(calendar.getTimeInMillis(), false);
    calendar.setTimeInMillis(weekStartMillis);
    return calendar;
  }

  @Override
  public FunctionType getFunctionType() {
    return functionType;
  }

  public final void loadBonusTargets(DateItem date) {
    // When the diff service reports no bonus-target support, no request is made and the section is
    // marked empty.
    IHomeDiff diff = CDiffManager.getInstance().getService(IHomeDiff.class);
    if (!diff.supportBonusTargets()) {
      Logger.log("MonthlyPreviewViewModel", "do not support bonus targets");
      hasDataLiveData.setValue(false);
      return;
    }
    String month = date.formatDate();
    Single<Result<MonthlyBonusTargetsResponse>> request =
        HomeNetworkManager.getInstance().getDefaultService().getMonthlyIncentiveBonusTarget(month);
    addDisposable(request
        .compose(IoMainSchedulers.ioToMainTransformer())
        .subscribe(result -> {
                // A result that is not a strict success hides the bonus section; a thrown error is
                // only logged, so hasDataLiveData keeps its previous value.
                if (!result.isStrictSuccess()) {
                  hasDataLiveData.setValue(false);
                } else {
                  applyMonthlyData(result.data);
                }
        }, throwable -> {
            Logger.error("MonthlyPreviewViewModel", "request failed", throwable);
        }));
  }

  public final void fetchData(DateItem date, FunctionType functionType) {
    Single<Result<MonthlyDataStatisResponse>> request = createPreviewRequest(date, functionType);
    // Loading is raised before subscribing and cleared on both the result path and the error path.
    loadingLiveData.setValue(true);
    addDisposable(request
      .compose(IoMainSchedulers.ioToMainTransformer())
      .subscribe(result -> {
              loadingLiveData.setValue(false);
              // Only strict success clears the error flag and publishes the summary. A failed
              // result sets both errorLiveData and failureLiveData. A thrown error sets
              // errorLiveData and shows the error through ApiErrorHelper, but leaves
              // failureLiveData untouched.
              if (result.isStrictSuccess()) {
                errorLiveData.setValue(false);
                applySummary(result.data);
                successLiveData.setValue(true);
              } else {
                errorLiveData.setValue(true);
                failureLiveData.setValue(true);
              }
      }, throwable -> {
              loadingLiveData.setValue(false);
              Logger.error("MonthlyPreviewViewModel", "request failed", throwable);
              ApiErrorHelper.showThrowable(throwable);
              errorLiveData.setValue(true);
      }));
  }

  public Single<Result<DailyListPreviewResponse>> createDetailRequest(int page, int pageSize) {
    // Reads the selection at call time, so a page requested after a selection change uses the new
    // date and type.
    DateItem date = selectedDate;
    FunctionType type = functionType;
    HomeDriverApi service = HomeNetworkManager.getInstance().getLongTimeoutService();
    // ALL sends a null function filter; any other type sends its value, the same as in
    // createPreviewRequest.
    if(type == FunctionType.ALL) {
      return service.getMonthlyIncentiveDailyList(date.formatDate(), null, page, pageSize);
    }
    return service.getMonthlyIncentiveDailyList(date.formatDate(), type.getValue(), page, pageSize);
  }

  public final Single<Result<MonthlyDataStatisResponse>> createPreviewRequest(DateItem date, FunctionType type) {
    HomeDriverApi service = HomeNetworkManager.getInstance().getLongTimeoutService();
    if (type == FunctionType.ALL) {
      return service.getMonthlyIncentiveDataStatis(date.formatDate(), null);
    }
    return service.getMonthlyIncentiveDataStatis(date.formatDate(), type.getValue());
  }

  public final DateItem currentMonth() {
    // Uses the device's default time zone, whereas openDailyDetails uses the app time zone. The
    // result has a year and a one-based month only.
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int monthOfYear = calendar.get(Calendar.MONTH) + 1;
    return new DateItem(year, monthOfYear);
  }

  /**
   * postValue lets background threads set loading. The value reaches observers later on the main
   * thread, and only the last value posted before then is delivered.
   */
  public void setLoading(boolean loading) {
    this.loadingLiveData.postValue(loading);
  }

  public void showFailure() {
    this.errorLiveData.postValue(true);
  }
}
