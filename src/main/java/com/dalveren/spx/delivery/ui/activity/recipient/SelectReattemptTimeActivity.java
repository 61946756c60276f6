/*
 * Runs the screen where a courier picks a new delivery date and either an all-day or a
 * specific-hour slot for an on-hold order. The date picker, the slot-type list and the hour dialog
 * each write one of three shared fields: dateData, rescheduleType and selectedHour. Those fields
 * are read by getMinHour and updateHintVisibility. The Next button calls submitReschedule, which
 * checks the fields, writes a time window into the model passed in the Intent and opens the remark
 * screen. Each method first asks PatchProxy whether to hand the call elsewhere; if the result is
 * supported, the body below does not run.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import com.dalveren.sc.tracing.CachingTracer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.util.DateCompareUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.DateScrollerData;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.delivery.LockerDetailBean;
import com.dalveren.spx.base.model.LockerOnHoldModel;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.ui.adapter.SingleConfigNormalAdapter;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.DatePickerView;
import com.dalveren.spx.base.widget.dialog.RescheduleTimeDialog;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.locker.activity.LockerOnHoldAddRemarkActivity;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectReattemptTimeActivity extends BaseActivity {

    /**
     * Checked by PatchProxy.proxy at the start of every method here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ViewIds.btn_next)
    public Button btnNext;
    @BindView(ViewIds.tv_reschedule_time_hint)
    public TextView mTvRescheduleHint;
    @BindView(ViewIds.recycler_view)
    public RecyclerView recyclerView;
    @BindView(ViewIds.date_picker)
    public DatePickerView mDatePickerView;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; stays null if onCreate's body
     * never reached the bind.
     */
    public Unbinder unbinder;
    /**
     * The model read from the Intent; submitReschedule writes the chosen window into it and passes
     * it on.
     */
    public UpdateOnHoldModel updateModel;

    /**
     * -1 means no slot type is chosen; otherwise it is the ConfigType type from buildTimeTypes, 2
     * or 3.
     */
    public int rescheduleType = -1;
    /**
     * The date picked in the date picker; null until a date is chosen.
     */
    public DateScrollerData dateData;
    /**
     * Hour of day chosen in the hour dialog, or -1 when none is chosen or the chosen hour was
     * cleared as already past.
     */
    public int selectedHour = -1;
    public SingleConfigNormalAdapter adapter;
    /**
     * Read from the Intent in onCreate; used as the parent of this page's span and handed on to
     * AddRemarkActivity.
     */
    public String rootSpanId;

    /**
     * Non-null only when started through startLockerReattempt; it then changes the Next button's
     * label.
     */
    public LockerDetailBean lockerBean;

    /**
     * Stores the model under "update_order_model", the key onCreate reads back. The model must be
     * serializable for the Intent.
     */
    public static Intent createIntent(Context context, UpdateOnHoldModel model) {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context,
                model}, null, changeQuickRedirect, true, 6404, new Class[]{Context.class, UpdateOnHoldModel.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }

        Intent intent = new Intent(context, SelectReattemptTimeActivity.class);
        intent.putExtra("update_order_model", model);
        return intent;
    }

    /**
     * The locker bean is stored under the key onCreate checks to relabel the Next button. A
     * LockerOnHoldModel also makes submitReschedule open the locker remark screen.
     */
    public static void startLockerReattempt(Context context, LockerOnHoldModel model, LockerDetailBean lockerDetailBean) {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{context,
                model, lockerDetailBean}, null, changeQuickRedirect, true, 6403, new Class[]{Context.class, LockerOnHoldModel.class, LockerDetailBean.class}, Void.TYPE).isSupported) {
            Intent intent = createIntent(context, model);
            intent.putExtra("KEY_DELIVERY_ORDER_LOCKER_BEAN", lockerDetailBean);
            context.startActivity(intent);
        }
    }

    /**
     * The span id is stored under "root_span_id" so onCreate can make its page span a child of it.
     */
    public static void startWithRootSpanId(Context context, UpdateOnHoldModel model, String rootSpanId) {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{context, model,
                rootSpanId}, null, changeQuickRedirect, true, 6402, new Class[]{Context.class, UpdateOnHoldModel.class, String.class}, Void.TYPE).isSupported) {
            Intent intent = createIntent(context, model);
            intent.putExtra("root_span_id", rootSpanId);
            context.startActivity(intent);
        }
    }

    // Earliest selectable hour for the given date: the next hour if it is today, otherwise 0.
    public final int getMinHour(DateScrollerData dateData) {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dateData}, this, changeQuickRedirect, false, 6410, new Class[]{DateScrollerData.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }

        // With no date there is nothing to compare, so no hour is excluded.
        if (dateData == null) {
            return 0;
        }

        Calendar calendar = Calendar.getInstance();

        Calendar input = Calendar.getInstance();
        input.setTimeInMillis(dateData.getTime());

        // Example: at 14:30 today this returns 15, so the current, partly gone hour cannot be
        // picked; at 23:10 it returns 24.
        if (DateCompareUtils.isSameDay(calendar, input)) {
            return calendar.get(Calendar.HOUR_OF_DAY) + 1;
        } else {
            return 0;
        }
    }

    public final List<ConfigType> buildTimeTypes() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6411, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }

        // Type 2 is the all-day slot and type 3 the specific-hour slot; submitReschedule and the
        // adapter listener in onCreate branch on these numbers.
        List<ConfigType> list = new ArrayList<>();
        list.add(new ConfigType(2, getString(DeliveryStringIds.delivery_time_all_day)));
        list.add(new ConfigType(3, getString(DeliveryStringIds.specific_time_slot)));
        return list;
    }

    public final void submitReschedule() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6407, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // All three missing-input cases show the same please-select-date toast. A specific-hour
        // slot also needs an hour, but all-day does not.
        if (dateData == null || rescheduleType == -1 ||
                (rescheduleType == 3 && selectedHour == -1)) {
            ToastUtils.showShortToast(DeliveryStringIds.please_select_date);
            return;
        }

        // computeTimeWindow gets the slot type, the date's time and the hour. Its first two
        // entries are joined with a comma, for example "A,B", as the model's reschedule time.
        long[] timeWindow = DeliveryOrderUtils.computeTimeWindow(rescheduleType, dateData.getTime(), selectedHour);
        updateModel.setRescheduleTime(timeWindow[0] + "," + timeWindow[1]);

        // 如果是locker的model 需要跳转的页面和平时不一样
        if (updateModel instanceof LockerOnHoldModel) {
            LockerOnHoldAddRemarkActivity.start(this, (LockerOnHoldModel) updateModel);
        } else {
            AddRemarkActivity.launch(this, updateModel, rootSpanId);
        }
    }

    /**
     * The hint shows the chosen hour and can be tapped to reopen the dialog. It is shown only when
     * asked and an hour is set, so asking with selectedHour -1 still hides it.
     */
    public final void updateHintVisibility(boolean visible) {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6409, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (visible && selectedHour >= 0) {
                mTvRescheduleHint.setVisibility(View.VISIBLE);
                mTvRescheduleHint.setText(DateCompareUtils.formatHour(selectedHour));
            } else {
                mTvRescheduleHint.setVisibility(View.GONE);
            }
        }
    }

    public final void showTimeDialog() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6408, new Class[0], Void.TYPE).isSupported) {
            // The dialog starts on the current hour, which can be -1, and is told the earliest
            // allowed hour for the chosen date.
            RescheduleTimeDialog dialog = new RescheduleTimeDialog(this, selectedHour,
                    getMinHour(dateData));
            dialog.setOnCheckedChangeListener((hour, boundary) -> {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.proxy(new Object[]{dialog,
                        hour, new Integer(boundary)}, null, changeQuickRedirect2, true, 6416, new Class[]{RescheduleTimeDialog.class, Integer.class, Integer.TYPE}, Void.TYPE).isSupported) {

                    return;
                }

                // Confirm is enabled only while an hour is checked, so confirming cannot store -1
                // through this path.
                dialog.getConfirmButton().setEnabled(hour != -1);
                Logger2.debug("onCheckedChanged: hour=" + hour + ", position=" + boundary);
            });

            dialog.getConfirmButton().setOnClickListener(v -> {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (!PatchProxy.proxy(new Object[]{dialog,
                        v}, this, changeQuickRedirect2, false, 6415, new Class[]{RescheduleTimeDialog.class, View.class}, Void.TYPE).isSupported) {

                    // selectedHour changes only on confirm. Closing the dialog any other way keeps
                    // the previous hour.
                    selectedHour = dialog.getSelectedHour();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.setOnDismissListener(dialog2 -> {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (!PatchProxy.proxy(new Object[]{dialog2}, this, changeQuickRedirect2, false, 6414, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {

                    // If the dialog closes with no hour, the specific-slot choice is unchecked in
                    // the list. This keeps the list from showing a slot with no hour behind it.
                    if (selectedHour == -1) {
                        adapter.clearSelection();
                    }

                    updateHintVisibility(true);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6412, new Class[0], Void.TYPE).isSupported) {
            super.onBackPressed();
            // Runs after super.onBackPressed and pairs with setPageSpan in onCreate.
            finishPageSpan();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 6405, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // Marks the start of creation before super.onCreate; createEnd is the last step of
            // this method.
            ActivityLifecycleManager.createBegin(this);
            super.onCreate(bundle);
            // Must be read before the span is built because the span uses it as its parent.
            rootSpanId = getIntent().getStringExtra("root_span_id");
            setPageSpan(
                    CachingTracer.getCurrent()
                            .buildSpan("select_reschedule")
                            .asChildOf(rootSpanId)
                            .start());
            setContentView(LayoutIds.activity_select_reattempt_time);
            // Must follow setContentView, since binding looks up views in the inflated layout.
            // Every use of btnNext, recyclerView and mDatePickerView below depends on it.
            unbinder = ButterKnife.bind(this);
            updateModel = (UpdateOnHoldModel) getIntent().getSerializableExtra("update_order_model");
            lockerBean = (LockerDetailBean) getIntent().getSerializableExtra("KEY_DELIVERY_ORDER_LOCKER_BEAN");
            if (lockerBean != null) {
                btnNext.setText(getString(DeliveryStringIds.confirm));
            }
            List<ConfigType> buildTimeTypes = buildTimeTypes();
            SingleConfigNormalAdapter adapter = new SingleConfigNormalAdapter(buildTimeTypes, -1);
            // Kept in a field so the dialog's dismiss listener and the date listener can clear its
            // selection later.
            this.adapter = adapter;
            recyclerView.setAdapter(adapter);
            adapter.setOnCheckedChangeListener((ConfigType configType, int position) -> {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (!PatchProxy.proxy(new Object[]{configType,
                        new Integer(position)}, this, changeQuickRedirect2, false, 6418, new Class[]{ConfigType.class, Integer.TYPE},
                        Void.TYPE).isSupported) {

                    // A null type is treated as no choice. Choosing specific-hour opens the hour
                    // dialog at once; choosing anything else hides the hint but leaves
                    // selectedHour as it was.
                    rescheduleType = configType != null ? configType.getType() : -1;
                    if (rescheduleType == 3) {
                        showTimeDialog();
                    } else {
                        updateHintVisibility(false);
                    }
                }
            });

            mDatePickerView.loadDates(365, true);
            mDatePickerView.setOnCheckedChangeListener((date, position) -> {
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (!PatchProxy.proxy(new Object[]{date,
                        new Integer(position)}, this, changeQuickRedirect2, false, 6417, new Class[]{DateScrollerData.class, Integer.TYPE},
                        Void.TYPE).isSupported) {

                    if (date != null) {
                        LegacyLogUtils.logWarn("date selected: " + date.getYear() + "/" + date.getMonth() + "/" + date.getDayOfMonth());
                    }

                    dateData = date;
                    // Only the first position is checked. For it, getMinHour is above zero only
                    // when that date is today.
                    if (position == 0) {
                        int minHour = getMinHour(date);
                        // Example: at 14:30 minHour is 15. A chosen hour of 10 is cleared and its
                        // hint hidden, while 16 is kept. If the specific-slot type was active, its
                        // list choice is cleared too, so a new hour has to be picked.
                        if (minHour > 0 && minHour > selectedHour) {
                            selectedHour = -1;
                            updateHintVisibility(false);
                            if (rescheduleType == 3) {
                                adapter.clearSelection();
                            }
                        }
                    }
                }
            });

            // Preselects the first date in the picker when the page opens.
            mDatePickerView.selectPosition(0);
            ActivityLifecycleManager.createEnd(this);
        }
    }

    @Override
    public void onDestroy() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6413, new Class[0], Void.TYPE).isSupported) {
            // The null check avoids a crash when onCreate's body did not run the bind.
            super.onDestroy();
            Unbinder unbinder2 = unbinder;
            if (unbinder2 != null) {
                unbinder2.unbind();
            }
        }
    }

    @OnClick({ViewIds.btn_next, ViewIds.tv_reschedule_time_hint})
    public void onViewClicked(View view) {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6406, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The Next button submits. Tapping the hour hint reopens the dialog so the hour can be
            // changed.
            int id = view.getId();
            if (id == ViewIds.btn_next) {
                submitReschedule();
            } else if (id == ViewIds.tv_reschedule_time_hint) {
                showTimeDialog();
            }
        }
    }

    @Override
    public void onRestart() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6420, new Class[0], Void.TYPE).isSupported) {

            // Begin and end calls bracket super.onRestart, as onStart and onResume do, so
            // lifecycle timing covers only the framework call.
            ActivityLifecycleManager.restartBegin(this);
            super.onRestart();
            ActivityLifecycleManager.restartEnd(this);
        }
    }

    @Override
    public void onResume() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6421, new Class[0], Void.TYPE).isSupported) {

            ActivityLifecycleManager.resumeBegin(this);
            super.onResume();
            ActivityLifecycleManager.resumeEnd(this);
        }
    }

    @Override
    public void onStart() {
        ChangeQuickRedirect changeQuickRedirect = SelectReattemptTimeActivity.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6419, new Class[0], Void.TYPE).isSupported) {

            ActivityLifecycleManager.startBegin(this);
            super.onStart();
            ActivityLifecycleManager.startEnd(this);
        }
    }
}
