/*
 * Holds the LiveData the income screen observes and drives its loads: refresh the payment display
 * config, fetch the months with income for the bar chart, then fetch one month's details and turn
 * them into sections. Details pass through the converters in a fixed order, and each non-null
 * section is appended to incomeItems. loading is raised around each request, and emptyState is set
 * when a result is not a strict success or the month list is empty. setYearMonth reloads details
 * only for a month other than selectedMonth, and monthRange holds the min and max months for the
 * chart.
 */
package com.dalveren.spx.wallet.income;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dalveren.sc.logger.api.Logger;
import com.dalveren.spx.base.bean.config.PaymentDisplayConfigInfo;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.wallet.WalletStringIds;
import com.dalveren.spx.wallet.income.converter.AdjustmentConverter;
import com.dalveren.spx.wallet.income.converter.BonusConverter;
import com.dalveren.spx.wallet.income.converter.IncentiveConverter;
import com.dalveren.spx.wallet.income.converter.TotalConverter;
import com.dalveren.spx.wallet.income.converter.interfaces.Converter;
import com.dalveren.spx.wallet.income.widget.ScrollableBarChartView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unchecked")
public class MyIncomeViewModel extends BaseViewModel {

    public MutableLiveData<List<Section>> incomeItems = new MutableLiveData<>();

    public MutableLiveData<DateItem> selectedMonth = new MutableLiveData<>(null);

    public MutableLiveData<List<ScrollableBarChartView.BarEntry>> barChartData = new MutableLiveData<>(Collections.emptyList());

    public MutableLiveData<String> pdfUrl = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);


    /**
     * The list order is the order of sections on screen; the list is filled once by initConverters
     * in the constructor.
     */
    public List<Converter<DriverIncomeResponse, Section>> converters;

    public DateRange monthRange;

    public final IncomeRepository repository;

    public PaymentDisplayConfigInfo paymentDisplayConfig;


    /**
     * The cached config is read here, so pdfUrl can have a value before loadData's refresh
     * completes.
     */
    public MyIncomeViewModel(@NonNull Application app) {
        super(app);
        this.repository = new IncomeRepository();
        initConverters();
        loadPaymentConfig();
    }

    /**
     * ViewModelProvider returns the same instance for the same owner, so screens sharing an owner
     * share this state.
     */
    public static MyIncomeViewModel getInstance(ViewModelStoreOwner o, Application app) {
        return new ViewModelProvider(o, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(MyIncomeViewModel.class);
    }

    /**
     * 请求数据分两步：
     * step.1 查询有收入日期
     * step.2 查询指定月份收入详情
     * <p>
     * -----step.1-----
     * <p>
     * UI层触发 -> （loading） -> 请求 -> {@link #barChartData}
     * <p>
     * -----step.2-----
     * <p>
     * 请求 -> （数据转换） -> {@link #incomeItems}，月份 -> {@link #selectedMonth}
     * <p>
     * 查询任务若失败：{@link #emptyState}
     * 无收入日期：{@link #emptyState}
     */
    public void loadData() {
        // On a successful refresh the cached config is reread so pdfUrl follows it; on failure
        // income still loads with whatever config is already cached.
        addDisposable(ConfigManager.getInstance().getReturnHoldModel().fetchDefault()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loadPaymentConfig();
                    loadIncome();
                }, throwable -> loadIncome()));
    }

    public void loadIncome() {
        loading.setValue(true);
        addDisposable(repository.getIncomeMonths()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // Single.never() emits neither success nor error, so the subscribe handlers
                    // below do not run for this case; loading is therefore cleared here directly.
                    if (!result.isStrictSuccess()) {
                        loading.setValue(false);
                        emptyState.setValue(true);
                        return Single.never();
                    }

                    List<IncomeListItem> incomes = result.data.getIncomeList();
                    if (incomes == null || incomes.isEmpty()) {
                        loading.setValue(false);
                        emptyState.setValue(true);
                        return Single.never();
                    }

                    // The chart and monthRange are published before the details request, so the
                    // bars can show even if that request fails.
                    handleIncomeMonths(result.data);
                    // No month is given, so selectedMonth is later taken from the response's
                    // current date in handleIncomeDetails.
                    return repository.getIncomeDetails(null);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading.setValue(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        handleIncomeDetails(result.data);
                    } else {
                        emptyState.setValue(true);
                    }
                }, throwable -> {
                    // A failed request only shows a toast. emptyState stays as it was, unlike a
                    // non-success result, which sets it.
                    ToastUtils.showShortToast(WalletStringIds.network_error);
                }));
    }

    /**
     * 所选月份与当前月份不同时才重新请求。
     */
    public void setYearMonth(int range, int date) {
        DateItem current = selectedMonth.getValue();
        // range is compared with the year and date with the month. With year 2023 month 5
        // selected, setYearMonth(2023, 5) does nothing and setYearMonth(2023, 6) fetches; with
        // nothing selected, any call fetches.
        if (current == null || current.getYear() != range || current.getMonth() != date)
            fetchIncome(new DateItem(range, date));
    }

    /**
     * 展示单条收入的details。
     */
    public void openDetails(SectionItem detailsInfo, Context context) {
        // Returns without opening anything when the item, the context or its child sections are
        // null.
        if (Objects.isNull(detailsInfo) || Objects.isNull(context) || Objects.isNull(detailsInfo.getChildSections()))
            return;
        MyIncomeDetailsActivity.start(context, detailsInfo.getChildSections(), detailsInfo.getTitle());
    }

    public final void addItem(List<Section> list, Section item) {
        if (list != null && item != null)
            list.add(item);
    }

    /**
     * A null list gives an empty immutable list. Otherwise each item's date string is parsed into
     * a DateItem and the bars are sorted by year, then month; items for year 2024 month 1 and year
     * 2023 month 12 come out in the order 2023/12, 2024/1.
     */
    public final List<ScrollableBarChartView.BarEntry> toBars(List<IncomeListItem> average) {
        if (average == null)
            return Collections.emptyList();

        List<ScrollableBarChartView.BarEntry> result = new ArrayList<>();

        for (IncomeListItem income : average) {
            DateItem month = DateItem.DateItemParser.parse(income.getDate());
            result.add(new ScrollableBarChartView.BarEntry(income.getAmount(), month));
        }

        // sort asc
        Collections.sort(result, (first, second) -> {
            DateItem p1 = first.getDate();
            DateItem p2 = second.getDate();
            int lastYear = Integer.compare(p1.getYear(), p2.getYear());
            if (lastYear != 0)
                return lastYear;
            return Integer.compare(p1.getMonth(), p2.getMonth());
        });

        return result;
    }

    /**
     * 转换数据
     */
    @NonNull
    public final List<Section> convert(DriverIncomeResponse details) {
        // A fresh mutable list is returned even for null input, so callers always get a list they
        // can change.
        if (details == null)
            return new LinkedList<>();

        List<Section> data = new LinkedList<>();

        // addItem skips null results, so a converter that returns null leaves out its section
        // without leaving a gap.
        for (Converter<DriverIncomeResponse, Section> converter : converters) {
            addItem(data, converter.convert(details));
        }

        return data;
    }

    public DateRange getSummary() {
        return monthRange;
    }

    /**
     * loading is set on the calling thread before subscribing; doFinally clears it after either
     * success or error.
     */
    public final void fetchIncome(DateItem month) {
        loading.setValue(true);
        addDisposable(repository.getIncomeDetails(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading.setValue(false))
                .subscribe(result -> {
                            if (result.isStrictSuccess()) {
                                handleIncomeDetails(result.data);
                            } else {
                                onFetchIncomeFailed();
                            }
                        }, e -> {
                            Logger.debug("fetchIncomeData failed. error: " + e);
                            onFetchIncomeFailed();
                        })
        );
    }

    /**
     * Shared by the non-success and error paths of fetchIncome; both leave incomeItems unchanged.
     */
    private void onFetchIncomeFailed() {
        ToastUtils.showShortToast(WalletStringIds.network_error);
        // Re-publish the month still shown so the picker and chart return to it.
        selectedMonth.setValue(selectedMonth.getValue());
    }

    /**
     * Items are published before the month is parsed, so if parsing curDate throws, incomeItems is
     * already updated while selectedMonth keeps its old value and a toast is shown.
     */
    public final void handleIncomeDetails(DriverIncomeResponse data) {
        try {
            List<Section> items = convert(data);
            incomeItems.setValue(items);
            selectedMonth.setValue(DateItem.DateItemParser.parse(data.getCurDate()));
        } catch (Exception e) {
            Logger.debug("Response parse error");
            ToastUtils.showShortToast(WalletStringIds.network_error);
        }
    }

    public final void handleIncomeMonths(DriverIncomeListResponse data) {
        // The min and max dates from the month list bound the range that getSummary returns.
        DateItem start = DateItem.DateItemParser.parse(data.getMinDate());
        DateItem end = DateItem.DateItemParser.parse(data.getMaxDate());
        // monthRange is set before barChartData is published, so bar observers can already read
        // getSummary.
        monthRange = new DateRange(start, end);
        barChartData.setValue(toBars(data.getIncomeList()));
    }

    /**
     * Replaces any earlier list; the add order below sets the section order: total, incentive,
     * bonus, adjustment.
     */
    public final void initConverters() {
        this.converters = new LinkedList<>();
        converters.add(new TotalConverter());
        converters.add(new IncentiveConverter());
        converters.add(new BonusConverter());
        converters.add(new AdjustmentConverter());
    }

    public final void loadPaymentConfig() {
        // Only reads the cache, with no fetch; when nothing is cached, pdfUrl keeps its previous
        // value.
        paymentDisplayConfig = ConfigManager.getInstance().getReturnHoldModel().getCachedData();

        if (paymentDisplayConfig != null) {
            pdfUrl.setValue(paymentDisplayConfig.getIncomePdfUrl());
        }
    }

}
