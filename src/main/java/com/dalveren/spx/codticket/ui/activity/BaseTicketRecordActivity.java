/*
 * Base for the ticket record list screens. It puts a subclass-made adapter into paging and builds
 * three filters: status, payment channel and date range. Each selection is stored in a public
 * field and triggers reloadPaging. Each filter checkbox opens its popup or dialog when checked,
 * and the picker's dismiss listener unchecks the box again. The popups and the dialog are built on
 * first use and then reused. While alive, the activity listens on EventBus and turns loading back
 * on for one tab-update event.
 */
package com.dalveren.spx.codticket.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingPagingActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.widget.dialog.SelectDateRangeDialog;
import com.dalveren.spx.base.widget.popup.SingleChoicePopup;
import com.dalveren.spx.codticket.ArrayIds;
import com.dalveren.spx.codticket.CodTicketStringIds;
import com.dalveren.spx.codticket.databinding.ActivityCodTicketRecordBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTicketRecordActivity<T> extends BaseViewBindingPagingActivity<T, ActivityCodTicketRecordBinding> {
    public BaseQuickAdapter listAdapter;
    /**
     * Replaced in onCreate with the month-name resource array and indexed by month minus one.
     */
    public String[] monthNames = new String[12];
    public SingleChoicePopup<ConfigType> statusPopup;
    public SingleChoicePopup<ConfigType> paymentPopup;
    public SelectDateRangeDialog dateRangeDialog;
    public ConfigType selectedStatus;
    /**
     * Stays null until a choice is made in the payment popup; selectedStatus also starts null.
     */
    public ConfigType selectedPayment = null;
    /**
     * Range key built by CommonUtils.buildDateRangeKey with a comma separator, or null when the
     * dialog confirms without both dates.
     */
    public String selectedDateRange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        monthNames = getResources().getStringArray(ArrayIds.datescroller_month_array);

        // The adapter must exist before initPaging, which takes it along with the swipe layout and
        // the recycler view.
        listAdapter = createAdapter();
        initPaging(getBinding().swipeRefreshLayout, getBinding().recyclerView, listAdapter);

        initFilters();

        setupExtras();
        // Registered last and unregistered in onDestroy; EventBus requires an @Subscribe method on
        // this class, which onMessageEvent supplies.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabUpdateEvent event) {
        // Only event 101 with arg 111 turns loading back on; every other TabUpdateEvent is
        // ignored.
        if ((event.getEvent() == 101 && event.getArg() == 111))
            setLoadingEnabled(true);
    }

    public void setupExtras() {
    }

    public abstract BaseQuickAdapter createAdapter();

    /**
     * Only the status popup is dismissed here; showDateRangePicker calls this before opening the
     * dialog.
     */
    public final void dismissPopup() {
        if (statusPopup != null) {
            statusPopup.dismiss();
        }
    }

    @SuppressLint("WrongConstant")
    public final void initFilters() {
        final List<ConfigType> statusList = new ArrayList<>();
        statusList.add(new ConfigType(0, getString(CodTicketStringIds.all)));

        // The loop order 1, 3, 4, 2 sets the order of entries after All. Ids 2, 3 and 1 get the
        // cancelled, successful and in-progress labels; any other id, here only 4, falls to the
        // failed label.
        for (int statusId : new int[]{1, 3, 4, 2}) {
            StringBuilder statusStringBuilder = new StringBuilder();
            switch (statusId) {
                case 2:
                    statusStringBuilder.append(getString(CodTicketStringIds.cod_ticket_status_cancelled));
                    break;
                case 3:
                    statusStringBuilder.append(getString(CodTicketStringIds.successful));
                    break;
                case 1:
                    statusStringBuilder.append(getString(CodTicketStringIds.in_progress));
                    break;
                default:
                    statusStringBuilder.append(getString(CodTicketStringIds.failed));
                    break;
            }
            statusList.add(new ConfigType(statusId, statusStringBuilder.toString()));
        }

        // The listener fires on every check change, but only the change to checked opens the
        // popup, because dismissing the popup unchecks the box and must not reopen it.
        getBinding().cbTicketStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showStatusPopup(statusList);
            }
        });

        getBinding().cbDateFilter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showDateRangePicker();
            }
        });

        // Entries 3 and 5 appear only when their toggle or variant check is true, so the list
        // holds four to six items. Each entry keeps its fixed id whatever its position.
        final List<ConfigType> paymentTypeList = new ArrayList<>();
        paymentTypeList.add(new ConfigType(0, getString(CodTicketStringIds.all)));
        paymentTypeList.add(new ConfigType(4, getString(CodTicketStringIds.shopee_payment)));
        if (FeatureToggles.isSpecialDeliveryEnabled()) {
            paymentTypeList.add(new ConfigType(3, getString(CodTicketStringIds.text_dragon_pay)));
        }
        paymentTypeList.add(new ConfigType(2, getString(CodTicketStringIds.shopee_pay)));
        if (AppEnvironment.isVariantI()) {
            paymentTypeList.add(new ConfigType(5, getString(CodTicketStringIds.prompt_pay)));
        }
        paymentTypeList.add(new ConfigType(1, getString(CodTicketStringIds.cod_bank_transfer)));
        getBinding().cbTicketChannel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                showPaymentPopup(paymentTypeList);
            }
        });
    }

    public final void showDateRangePicker() {
        dismissPopup();

        // The dialog is built once, and the initial range from selectDateRangeFromNow is applied
        // only then, so reopening the dialog does not reset the range here.
        if (dateRangeDialog == null) {
            dateRangeDialog = new SelectDateRangeDialog(this);
            dateRangeDialog.setOnDateRangeConfirmListener(this::onDateRangeSelected);
            dateRangeDialog.setOnDismissListener(dialog -> getBinding().cbDateFilter.setChecked(false));
            dateRangeDialog.selectDateRangeFromNow(0, 6, 0, 0, 0, 0);
        }
        dateRangeDialog.show();
    }

    public final void showPaymentPopup(List<ConfigType> paymentList) {
        // Built once from the first list passed in; later calls reuse that popup and ignore the
        // list argument. showStatusPopup works the same way.
        if (paymentPopup == null) {
            paymentPopup = SingleChoicePopup.create(this, paymentList, 0);
            paymentPopup.setOnDismissListener(() -> getBinding().cbTicketChannel.setChecked(false));
            // Choosing an entry stores it, closes the popup (whose dismiss listener unchecks the
            // box) and reloads the list.
            paymentPopup.setOnCheckedChangeListener((config, position) -> {
                selectedPayment = config;
                paymentPopup.dismiss();
                reloadPaging();
            });
        }
        paymentPopup.showAsDropDown(getBinding().cbTicketChannel, 0, 0);
    }

    public final void showStatusPopup(List<ConfigType> statusList) {
        if (statusPopup == null) {
            statusPopup = SingleChoicePopup.create(this, statusList, 0);
            statusPopup.setOnDismissListener(() -> getBinding().cbTicketStatus.setChecked(false));
            statusPopup.setOnCheckedChangeListener((config, position) -> {
                selectedStatus = config;
                statusPopup.dismiss();
                reloadPaging();
            });
        }
        statusPopup.showAsDropDown(getBinding().cbTicketStatus, 0, 0);
    }

    public final void onDateRangeSelected(CalendarBean startDate, CalendarBean stopDate) {
        LegacyLogUtils.logWarn("onRangeConfirm start=" + startDate + ", end=" + stopDate);

        String textString;
        // If either date is missing, the date filter is cleared and the default label is restored
        // before the reload.
        if (startDate == null || stopDate == null) {
            selectedDateRange = null;
            getBinding().cbDateFilter.setText(CodTicketStringIds.date_filter);
        } else {
            if (startDate.equals(stopDate)) {
                // Months are 1-based. If start and stop are both month 3, day 5, the label is
                // monthNames[2] followed by a space and 5. A range from 3/5 to 3/9 gives both
                // labels joined by a dash.
                textString = monthNames[startDate.getMonth() - 1] + " " + startDate.getDay();
            } else {
                textString = monthNames[startDate.getMonth() - 1] + " " + startDate.getDay() + "-" +
                        monthNames[stopDate.getMonth() - 1] + " " + stopDate.getDay();
            }
            getBinding().cbDateFilter.setText(textString);
            selectedDateRange = CommonUtils.buildDateRangeKey(startDate, stopDate, ",");
        }

        // Both branches reach this reload, so clearing the range also refreshes the list.
        reloadPaging();
    }
}
