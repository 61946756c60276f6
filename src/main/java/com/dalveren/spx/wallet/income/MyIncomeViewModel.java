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
import com.dalveren.spx.base.utils.rx.RxUtils;
import com.dalveren.spx.wallet.R;
import com.dalveren.spx.wallet.income.converter.AttachmentConverter;
import com.dalveren.spx.wallet.income.converter.BankCardConverter;
import com.dalveren.spx.wallet.income.converter.BaseInfoConverter;
import com.dalveren.spx.wallet.income.converter.SelfPurchaseConverter;
import com.dalveren.spx.wallet.income.converter.interfaces.IncomeConverter;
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

    public MutableLiveData<List<IncomeItem>> incomeItems = new MutableLiveData<>();

    /**
     * Starts as null, so the first selectMonth always fetches.
     */
    public MutableLiveData<IncomeMonth> selectedMonth = new MutableLiveData<>(null);

    /**
     * Starts as an empty list rather than null.
     */
    public MutableLiveData<List<ScrollableBarChartView.BarData>> monthlyBars = new MutableLiveData<>(Collections.emptyList());

    public MutableLiveData<String> incomePdfUrl = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> noData = new MutableLiveData<>(false);


    public List<IncomeConverter<IncomeDetails>> converters;

    public IncomeMonthRange monthRange;

    public final IncomeRepository repository;

    public PaymentDisplayConfigInfo paymentDisplayConfig;


    public MyIncomeViewModel(@NonNull Application app) {
        super(app);
        this.repository = new IncomeRepository();
        initConverters();
        // The PDF URL is read once here, so later config changes do not update it, whereas the
        // repository re-reads config on every request.
        loadPaymentConfig();
    }

    public static MyIncomeViewModel get(ViewModelStoreOwner o, Application app) {
        return new ViewModelProvider(o, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(MyIncomeViewModel.class);
    }

    /**
     * 请求数据分两步：
     * step.1 查询有收入日期
     * step.2 查询指定月份收入详情
     * <p>
     * -----step.1-----
     * <p>
     * UI层触发 -> （loading） -> 请求 -> {@link #monthlyBars}
     * <p>
     * -----step.2-----
     * <p>
     * 请求 -> （数据转换） -> {@link #incomeItems}，月份 -> {@link #selectedMonth}
     * <p>
     * 查询任务若失败：{@link #noData}
     * 无收入日期：{@link #noData}
     */
    public void loadIncome() {
        loading.setValue(true);
        addDisposable(repository.getIncomeMonths()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (!result.isStrictSuccess()) {
                        loading.setValue(false);
                        noData.setValue(true);
                        return Single.never();
                    }

                    List<MonthlyIncome> incomes = result.data.getMonthlyIncomes();
                    if (incomes == null || incomes.isEmpty()) {
                        loading.setValue(false);
                        noData.setValue(true);
                        return Single.never();
                    }

                    handleIncomeMonths(result.data);
                    // A null month asks for details with an empty month text. The month returned
                    // in the response then becomes selectedMonth.
                    return repository.getIncomeDetails(null);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading.setValue(false))
                .subscribe(result -> {
                    if (result.isStrictSuccess()) {
                        handleIncomeDetails(result.data);
                    } else {
                        noData.setValue(true);
                    }
                }, throwable -> {
                    // A failed request only shows a toast. noData stays as it was, unlike a
                    // non-success result, which sets it.
                    ToastUtils.showToast(R.string.network_error);
                }));
    }

    /**
     * 所选月份与当前月份不同时才重新请求。
     */
    public void selectMonth(int range, int date) {
        IncomeMonth current = selectedMonth.getValue();
        // range is compared with year and date with month. A null selection always fetches.
        if (current == null || current.getYear() != range || current.getMonth() != date)
            fetchIncome(new IncomeMonth(range, date));
    }

    /**
     * 展示单条收入的details。
     */
    public void openDetails(IncomeDetailsEntry detailsInfo, Context context) {
        if (Objects.isNull(detailsInfo) || Objects.isNull(context) || Objects.isNull(detailsInfo.getDetails()))
            return;
        MyIncomeDetailsActivity.start(context, detailsInfo.getDetails(), detailsInfo.getTitle());
    }

    public final void addItem(List<IncomeItem> list, IncomeItem item) {
        if (list != null && item != null)
            list.add(item);
    }

    public final List<ScrollableBarChartView.BarData> toBars(List<MonthlyIncome> average) {
        if (average == null)
            return Collections.emptyList();

        List<ScrollableBarChartView.BarData> result = new ArrayList<>();

        for (MonthlyIncome income : average) {
            IncomeMonth month = IncomeMonth.Companion.parse(income.getMonth());
            result.add(new ScrollableBarChartView.BarData(income.getAmount(), month));
        }

        // sort asc
        Collections.sort(result, (first, second) -> {
            IncomeMonth p1 = first.getMonth();
            IncomeMonth p2 = second.getMonth();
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
    public final List<IncomeItem> convert(IncomeDetails details) {
        if (details == null)
            return new LinkedList<>();

        List<IncomeItem> data = new LinkedList<>();

        // Converter order decides item order. addItem drops null results, so a converter returning
        // null leaves its item out.
        for (IncomeConverter<IncomeDetails> converter : converters) {
            addItem(data, (IncomeItem) converter.convert(details));
        }

        return data;
    }

    public IncomeMonthRange getMonthRange() {
        return monthRange;
    }

    public final void fetchIncome(IncomeMonth month) {
        loading.setValue(true);
        addDisposable(repository.getIncomeDetails(month)
                .compose(RxUtils.applySingleSchedulers())
                .doFinally(() -> loading.setValue(false))
                .subscribe(result -> {
                            if (result.isStrictSuccess()) {
                                handleIncomeDetails(result.data);
                            }
                        }, e -> Logger.d("fetchIncomeData failed. error: " + e))
        );
    }

    public final void handleIncomeDetails(IncomeDetails data) {
        // Any exception from converting or parsing the month is caught here. If only the month
        // parse fails, incomeItems has already been replaced but selectedMonth keeps its old
        // value.
        try {
            List<IncomeItem> items = convert(data);
            incomeItems.setValue(items);
            selectedMonth.setValue(IncomeMonth.Companion.parse(data.getMonth()));
        } catch (Exception e) {
            Logger.d("Response parse error");
            ToastUtils.showToast(R.string.network_error);
        }
    }

    public final void handleIncomeMonths(IncomeMonthsResult data) {
        IncomeMonth start = IncomeMonth.Companion.parse(data.getStartMonth());
        IncomeMonth end = IncomeMonth.Companion.parse(data.getEndMonth());
        // monthRange is set before monthlyBars is published, so bar observers can already read
        // getMonthRange.
        monthRange = new IncomeMonthRange(start, end);
        monthlyBars.setValue(toBars(data.getMonthlyIncomes()));
    }

    public final void initConverters() {
        this.converters = new LinkedList<>();
        converters.add(new BaseInfoConverter());
        converters.add(new AttachmentConverter());
        converters.add(new BankCardConverter());
        converters.add(new SelfPurchaseConverter());
    }

    public final void loadPaymentConfig() {
        paymentDisplayConfig = ConfigManager.getInstance().getPaymentConfigManager().getPaymentDisplayConfig();

        if (paymentDisplayConfig != null) {
            incomePdfUrl.setValue(paymentDisplayConfig.getIncomePdfUrl());
        }
    }

}
