/*
 * Collects a leave request (a leave type, a date range, a reason and attachments) and submits it
 * to the leave service. The balances passed in through start fill the type dialog. Picking a type
 * bounds the calendar and clears the dates. Picking dates runs a local balance check and then a
 * server conflict check, and both set hasConflict and the tip text. updateSubmitButton runs again
 * after each of these steps and after reason or photo edits; submitting compresses local images,
 * uploads them, merges their returned URLs with the ones already remote, creates the application
 * and finishes on success.
 */
package com.dalveren.spx.leave.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.leave.LeaveColorRes;
import com.dalveren.sc.leave.LeaveDrawableRes;
import com.dalveren.sc.leave.StringResourceIds;
import com.dalveren.sc.leave.databinding.LeaveActivityApplyBinding;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.leave.bean.ConflictTimeBean;
import com.dalveren.spx.leave.bean.LeaveBalanceInfo;
import com.dalveren.spx.leave.bean.params.CreateApplyParams;
import com.dalveren.spx.leave.event.LeaveEvent;
import com.dalveren.spx.leave.helper.LeaveDateHelper;
import com.dalveren.spx.leave.network.LeaveApiUrls;
import com.dalveren.spx.leave.network.LeaveNetworkManager;
import com.dalveren.spx.leave.widget.LeaveDateRange;
import com.dalveren.spx.leave.widget.LeaveSelectDateTimeView;
import com.dalveren.spx.leave.widget.LeaveTypeSelectDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LeaveApplyActivity extends BaseViewBindingActivity<LeaveActivityApplyBinding> {
    /**
     * PatchProxy.proxy consults this at the top of each method declared in the activity; when the
     * returned result is marked supported, the method returns early, or returns the proxied
     * result, instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Balances from the launching intent; the type dialog lists these entries, one leave type
     * each.
     */
    public ArrayList<LeaveBalanceInfo> leaveBalanceInfos;
    /**
     * Read from the intent with default 0; a value of 0 selects calendar display type 1, and any
     * other value selects display type 2.
     */
    public int timeUnit;
    /**
     * Type chosen in the dialog; it stays null until the first choice, and the date row will not
     * open while it is null.
     */
    public LeaveBalanceInfo selectedBalanceInfo;
    /**
     * Range last passed to applyDateRange; it is reset to null whenever a new leave type is
     * chosen, so a range checked against another type's balance is not kept.
     */
    public LeaveDateRange selectedDateRange;
    /**
     * Set true when the range exceeds the balance, when the server lists conflicts, or when the
     * server returns one of the two handled retcodes; cleared when the range is reset or checked
     * with no conflict. The apply button stays disabled while it is true.
     */
    public boolean hasConflict;

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, int timeUnit, ArrayList<LeaveBalanceInfo> leaveBalanceInfos) {
        if (PatchProxy.proxy(new Object[]{context, timeUnit, leaveBalanceInfos}, null, changeQuickRedirect, true, 9841, new Class[]{Context.class, Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, LeaveApplyActivity.class);
        intent.putExtra("leave_time_unit", timeUnit);
        intent.putParcelableArrayListExtra("leave_balance_info_list", leaveBalanceInfos);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9842, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // ActivityLifecycleManager receives the begin and end of creation, with the super call,
        // the intent reading and the view setup between them.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        leaveBalanceInfos = getIntent().getParcelableArrayListExtra("leave_balance_info_list");
        timeUnit = getIntent().getIntExtra("leave_time_unit", 0);
        // An empty balance list leaves nothing to pick in the type dialog, so an internal error is
        // shown and the activity finishes.
        if (StringCheckUtil.isCollectionEmpty(leaveBalanceInfos)) {
            showInternalErrorAndFinish();
        }

        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getBinding().selectDateView.setDisplayType(timeUnit == 0 ? 1 : 2);
        getBinding().selectDateView.setCanSelectEmpty(false);
        getBinding().selectDateView.selectToday();
        // The type row opens the dialog. The date row needs a type first because applyDateRange
        // compares the range against selectedBalanceInfo's balance.
        getBinding().leaveTypeDescText.setOnClickListener((view) -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9869, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            showLeaveTypeDialog();
        });
        getBinding().leaveDateDescText.setOnClickListener((view) -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9868, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (selectedBalanceInfo == null) {
                ToastUtils.showShortToast(StringResourceIds.leave_please_select_type);
                return;
            }

            // While open, the date picker takes the apply button's place; onClose and onSelect
            // below swap them back.
            getBinding().applyButton.setVisibility(View.GONE);
            getBinding().dateSelectLayout.setVisibility(View.VISIBLE);
        });

        // The first calendar range runs from now to the last day of the current year. maxCalendar
        // is cleared to 1 January of that year, and roll on DAY_OF_YEAR wraps within the year
        // without changing YEAR, so -1 lands on 31 December. miniCalendar only supplies the year,
        // and onLeaveTypeClick replaces this range once a type is chosen.
        Calendar miniCalendar = Calendar.getInstance(AppEnvironment.getTimeZone());
        Calendar todayCalendar = Calendar.getInstance(AppEnvironment.getTimeZone());
        todayCalendar.setTimeInMillis(System.currentTimeMillis());
        todayCalendar.add(Calendar.DATE, 0);
        Calendar maxCalendar = Calendar.getInstance(AppEnvironment.getTimeZone());
        maxCalendar.clear();
        maxCalendar.set(Calendar.YEAR, miniCalendar.get(Calendar.YEAR));
        maxCalendar.roll(Calendar.DAY_OF_YEAR, -1);
        getBinding().selectDateView.setCalendarRange(todayCalendar, maxCalendar);
        getBinding().selectDateView.setSelectDateTimeListener(new LeaveSelectDateTimeView.SelectDateTimeListener() {
            @Override
            public void onClose() {
                getBinding().applyButton.setVisibility(View.VISIBLE);
                getBinding().dateSelectLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSelect(@NonNull LeaveDateRange dateRange) {
                getBinding().applyButton.setVisibility(View.VISIBLE);
                getBinding().dateSelectLayout.setVisibility(View.GONE);
                getBinding().durationLayout.setVisibility(View.VISIBLE);
                // The duration text comes straight from the range; applyDateRange then stores the
                // range and runs the balance and conflict checks.
                getBinding().leaveDurationDescText.setText(getString(StringResourceIds.leave_x_days, LeaveDateHelper.formatDays(dateRange.getDurationDays())));
                applyDateRange(dateRange);
            }
        });
        getBinding().applyButton.setOnClickListener((view) -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9867, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            submitApply();
        });

        getBinding().reasonInput.addTextChangedListener(new SimpleTextWatcher() {
            public void afterTextChanged(Editable s) {
                // The counter is the current length over 200; for example, 57 characters give
                // "57/200".
                String string = s.length() + "/200";
                getBinding().leaveReasonCountText.setText(string);
                updateSubmitButton();
            }
        });

        // Image Upload
        getBinding().imagePickerLayout.setImageChangeListener(new ImageSelectionCallback() {
            @Override
            public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> list, List<ShowImagesLayout.ImageInfo> list1, int i) {
                // photoItems now refers to the list the picker handed over, and the loop rewrites
                // each entry's uri in place. When ImageCompressUtils can turn the uri into a file
                // path, that path is stored; otherwise the original uri string stays. submitApply
                // later splits these uri values into remote and local ones.
                photoItems = list;
                for (int i1 = 0; i1 < list.size(); i1++) {
                    String photoPath = ImageCompressUtils.getPathFromUri(LeaveApplyActivity.this, list.get(i1).uri);
                    photoItems.get(i1).uri = photoPath == null ? list.get(i1).uri : photoPath;
                }
                // The count is shown over 3; for example, two items give "2/3". The submit check
                // runs again because a required attachment may have just been added or removed.
                String string = photoItems.size() + "/3";
                getBinding().photoCountText.setText(string);
                updateSubmitButton();
            }

            @Override
            public void onItemSelected(ShowImagesLayout.ImageInfo imageInfo) {

            }

            @Override
            public void onSizeChanged(int i, int i1) {

            }
        });

    }

    /**
     * A null range clears the label, the tip, the duration row and the conflict flag. Otherwise
     * the range text is shown, and a range longer than the type's balance is flagged locally with
     * no server call. For example, a 3-day range against a balance of 2 is marked exceeded, while
     * 2 against 2 goes on to validateConflictTime. A non-null range needs selectedBalanceInfo to
     * be set.
     */
    public final void applyDateRange(LeaveDateRange dateRange) {
        if (PatchProxy.proxy(new Object[]{dateRange}, this, changeQuickRedirect, false, 9844, new Class[]{LeaveDateRange.class}, Void.TYPE).isSupported) {
            return;
        }
        selectedDateRange = dateRange;
        if (dateRange == null) {
            getBinding().leaveDateDescText.setText("");
            hasConflict = false;
            getBinding().selectDateTipsText.setVisibility(View.GONE);
            getBinding().durationLayout.setVisibility(View.GONE);
            return;
        }
        getBinding().leaveDateDescText.setText(LeaveDateHelper.formatLeaveRange(dateRange.getStartMillis(), dateRange.getStartIndex(),
                dateRange.getEndMillis(), dateRange.getEndIndex()));
        if (dateRange.getDurationDays() > selectedBalanceInfo.getBalance()) {
            hasConflict = true;
            getBinding().selectDateTipsText.setVisibility(View.VISIBLE);
            getBinding().selectDateTipsText.setTextColor(getResources().getColor(LeaveColorRes.leaveColorWrongTips));
            getBinding().selectDateTipsText.setText(StringResourceIds.leave_exceeded_balance);
            updateSubmitButton();
        } else {
            validateConflictTime(dateRange);
        }
    }

    /**
     * Builds a new adapter and dialog from leaveBalanceInfos each time it opens; the click
     * listener captures this dialog instance so onLeaveTypeClick can dismiss it.
     */
    public final void showLeaveTypeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LeaveTypeSelectDialog.LeaveTypeAdapter adapter = new LeaveTypeSelectDialog.LeaveTypeAdapter(leaveBalanceInfos);
        LeaveTypeSelectDialog leaveTypeSelectDialog = new LeaveTypeSelectDialog(this);
        adapter.setOnLeaveTypeClickListener(leaveBalanceInfo -> onLeaveTypeClick(leaveTypeSelectDialog, leaveBalanceInfo));
        leaveTypeSelectDialog.bindAdapter(adapter);
        leaveTypeSelectDialog.show();
    }

    private void onLeaveTypeClick(LeaveTypeSelectDialog dialog, LeaveBalanceInfo balanceInfo) {
        if (PatchProxy.proxy(new Object[]{dialog, balanceInfo}, this, changeQuickRedirect, false, 9863, new Class[]{LeaveTypeSelectDialog.class, LeaveBalanceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The label joins the type name with its remaining days. The attachment mark is shown only
        // when the type's attachment flag is 1, and that visibility is what updateSubmitButton
        // reads as an attachment requirement.
        selectedBalanceInfo = balanceInfo;
        String leaveTypeText = getString(LeaveDateHelper.getLeaveTypeNameRes(balanceInfo.getLeaveType()));
        String leaveTypeValue = getString(StringResourceIds.leave_type_x_days_left, leaveTypeText, LeaveDateHelper.formatDays(balanceInfo.getBalance()));
        getBinding().attachmentMarkText.setVisibility(balanceInfo.getAttachmentRequiredFlag() == 1 ? View.VISIBLE : View.GONE);
        // The date view goes back to today and the stored range is cleared, so dates picked under
        // the previous type's balance and bounds are dropped.
        getBinding().selectDateView.selectToday();
        getBinding().leaveTypeDescText.setText(leaveTypeValue);
        applyDateRange(null);
        if (selectedBalanceInfo != null) {
            Calendar miniCalendar = Calendar.getInstance(AppEnvironment.getTimeZone());
            // The forward-apply and carry-forward-expire times are multiplied by 1000 because they
            // are read as seconds and Calendar takes milliseconds; for example, 86400 becomes
            // 86400000.
            miniCalendar.setTimeInMillis(selectedBalanceInfo.getForwardApplyTime() * 1000L);
            Calendar maxCalendar = Calendar.getInstance(AppEnvironment.getTimeZone());
            maxCalendar.setTimeInMillis(selectedBalanceInfo.getCarryForwardExpireTime() * 1000L);
            getBinding().selectDateView.setCalendarRange(miniCalendar, maxCalendar);
        }
        updateSubmitButton();
        // The dialog is dismissed only after all state and views reflect the new type.
        dialog.dismiss();
    }

    public final void updateSubmitButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Enabled only when a range and a type are set, hasConflict is false, and either the
        // attachment mark is hidden or photoItems is not empty. The reason text is not part of the
        // rule.
        boolean canSubmit = selectedDateRange != null && selectedBalanceInfo != null && !hasConflict
                && (getBinding().attachmentMarkText.getVisibility() == View.GONE || !StringCheckUtil.isCollectionEmpty(photoItems));
        getBinding().applyButton.setEnabled(canSubmit);
    }

    public final void validateConflictTime(LeaveDateRange dateRange) {
        if (PatchProxy.proxy(new Object[]{dateRange}, this, changeQuickRedirect, false, 9845, new Class[]{LeaveDateRange.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the range and type to the validate endpoint while the loading indicator shows.
        // doFinally hides it after both success and error, and results are observed on the main
        // thread because the handlers update views.
        CreateApplyParams apply = new CreateApplyParams(dateRange.getStartMillis(), dateRange.getEndMillis(), selectedBalanceInfo.getLeaveType(), dateRange.getStartIndex(), dateRange.getEndIndex());
        setLoadingVisible(true);
        String url = LeaveApiUrls.getValidateLeaveUrl();
        addDisposables(LeaveNetworkManager.getInstance()
                .getService()
                .checkConflictTime(url, apply)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9866, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .subscribe((result) -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9865, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // There are three outcomes. A strict success with a non-empty conflict list
                    // shows those conflicts. Either of the two listed retcodes marks the range as
                    // conflicting and shows the expire-days tip. Anything else, including a
                    // success with no conflicts, counts as conflict-free through
                    // showConflictTimes(null).
                    if (result.isStrictSuccess() && !StringCheckUtil.isCollectionEmpty(result.data.getConflictTimeList())) {
                        showConflictTimes(result.data.getConflictTimeList());
                    } else if (result.retcode == 271501050 || result.retcode == -1200050) {
                        hasConflict = true;
                        getBinding().selectDateTipsText.setVisibility(View.VISIBLE);
                        getBinding().selectDateTipsText.setTextColor(getResources().getColor(LeaveColorRes.leaveColorWrongTips));
                        getBinding().selectDateTipsText.setText(getString(StringResourceIds.leave_apply_expire_days_tips));
                        updateSubmitButton();
                    } else {
                        showConflictTimes(null);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 9864, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A failed request is logged and its error shown, yet the range is still
                    // treated as conflict-free, so the button can become enabled.
                    Logger2.warn("validate conflict time failed:" + e);
                    showConflictTimes(null);
                    ApiErrorHelper.showThrowable(e);
                })
        );
    }

    public final void showConflictTimes(List<ConflictTimeBean.ConflictTime> conflictTimes) {
        if (PatchProxy.proxy(new Object[]{conflictTimes}, this, changeQuickRedirect, false, 9854, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null or empty list, hasConflict is cleared and one notice tip is chosen, in this
        // order: the weekend tip when isValidRange is true, else the proof-upload tip when the
        // range starts before now, else no tip. The start value is compared with the current time
        // divided by 1000, so it is read here as seconds. selectedDateRange must be non-null.
        if (StringCheckUtil.isCollectionEmpty(conflictTimes)) {
            hasConflict = false;
            if (selectedDateRange.isValidRange()) {
                getBinding().selectDateTipsText.setVisibility(View.VISIBLE);
                getBinding().selectDateTipsText.setTextColor(getResources().getColor(LeaveColorRes.leaveColorWaringTips));
                getBinding().selectDateTipsText.setText(StringResourceIds.leave_taken_weekend_tips);
            } else if (selectedDateRange.getStartMillis() < System.currentTimeMillis() / 1000L) {
                // upload attachments tips
                getBinding().selectDateTipsText.setVisibility(View.VISIBLE);
                getBinding().selectDateTipsText.setTextColor(getResources().getColor(LeaveColorRes.leaveColorWaringTips));
                getBinding().selectDateTipsText.setText(StringResourceIds.leave_upload_proof_tips);
            } else {
                getBinding().selectDateTipsText.setVisibility(View.GONE);
            }
            updateSubmitButton();
            return;
        }

        // Otherwise each conflicting range is formatted and followed by ", ", and the joined text
        // fills the conflict tip.
        hasConflict = true;
        StringBuilder conflictBuilder = new StringBuilder();
        for (ConflictTimeBean.ConflictTime time : conflictTimes) {
            conflictBuilder.append(LeaveDateHelper.formatLeaveRange(
                    time.getStartTime(),
                    time.getStartDayFlag(),
                    time.getEndTime(),
                    time.getEndDayFlag()
            ));
            conflictBuilder.append(", ");
        }
        getBinding().selectDateTipsText.setVisibility(View.VISIBLE);
        getBinding().selectDateTipsText.setTextColor(getResources().getColor(LeaveColorRes.leaveColorWrongTips));
        getBinding().selectDateTipsText.setText(getString(StringResourceIds.leave_conflict_time_tips, conflictBuilder.toString()));
        updateSubmitButton();
    }

    ////////////////// Start to upload images.  ////////////////////////
    public List<ShowImagesLayout.ImageInfo> photoItems = new ArrayList<>();

    public final void submitApply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These guards repeat the button's own type and range checks. The loop then splits
        // photoItems by isUrl: entries already on the server keep their URL, and local entries
        // become paths to compress and upload.
        if (selectedBalanceInfo == null) {
            ToastUtils.showShortToast(StringResourceIds.leave_please_select_type);
            return;
        }
        if (selectedDateRange == null) {
            ToastUtils.showShortToast(StringResourceIds.leave_please_select_date);
            return;
        }

        setLoadingVisible(true);
        List<String> urlList = new ArrayList<>();
        List<String> pathList = new ArrayList<>();

        for (int i = 0; i < photoItems.size(); i++) {
            if (photoItems.get(i).isUrl) {
                urlList.add(photoItems.get(i).uri);
            } else {
                pathList.add(photoItems.get(i).uri);
            }
        }

        Single<List<String>> result;
        // With no local paths, the existing URL list goes straight to the create request and
        // nothing is compressed or uploaded.
        if (pathList.isEmpty()) {
            result = Single.just(urlList);
        } else {
            // compressImages and the synchronous bitmap loads run on the io scheduler, because
            // subscribeOn on the final chain below applies upstream to this callable as well as to
            // the upload and create requests.
            result = Single.fromCallable(() -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pathList}, this, changeQuickRedirect, false, 9862, new Class[]{List.class}, List.class);
                        if (proxyResult.isSupported) {
                            return (List<String>) proxyResult.result;
                        }
                        return compressImages(pathList);
                    })
                    .flatMap(list -> {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{urlList, list}, this, changeQuickRedirect, false, 9860, new Class[]{List.class, List.class}, SingleSource.class);
                        if (proxyResult.isSupported) {
                            return (SingleSource<List<String>>) proxyResult.result;
                        }
                        // buildImageParts returns five slots, but only the first three go to
                        // uploadAttachments; with one local file, the second and third arguments
                        // are null.
                        MultipartBody.Part[] partArray = buildImageParts(list);
                        String url = LeaveApiUrls.getFileUploadUrl();
                        return LeaveNetworkManager.getInstance().getService().uploadAttachments(url, partArray[0], partArray[1], partArray[2])
                                .map((response) -> {
                                    PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{urlList, response}, null, changeQuickRedirect, true, 9861, new Class[]{List.class, Result.class}, List.class);
                                    if (mapProxyResult.isSupported) {
                                        return (List<String>) mapProxyResult.result;
                                    }
                                    // A non-success upload becomes an error carrying the retcode
                                    // and message, which skips the create request and reaches the
                                    // error handler below.
                                    if (!response.isStrictSuccess()) {
                                        throw new Exception("Upload photo failed, code=" + response.retcode + ", msg=" + response.message);
                                    }
                                    // Uploaded URLs are appended after the ones that were already
                                    // remote, so the attachment order is remote first, then newly
                                    // uploaded.
                                    urlList.addAll(response.data.getUrlList());
                                    return urlList;
                                });
                    });
        }

        String createApplyUrl = LeaveApiUrls.getCreateLeaveUrl();
        addDisposables(
                result.<Result<?>>flatMap((list) -> {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{createApplyUrl, list}, this, changeQuickRedirect, false, 9859, new Class[]{String.class, List.class}, SingleSource.class);
                            if (proxyResult.isSupported) {
                                return (SingleSource<Result<?>>) proxyResult.result;
                            }
                            ArrayList<String> urls = ImageFileUtil.stripPrefixes(list);
                            // The create request uses the same range and type fields as the
                            // validation call, then adds the duration, the reason as currently
                            // typed, and the attachment list after ImageFileUtil.stripPrefixes.
                            CreateApplyParams apply = new CreateApplyParams(selectedDateRange.getStartMillis(), selectedDateRange.getEndMillis(), selectedBalanceInfo.getLeaveType(),
                                    selectedDateRange.getStartIndex(), selectedDateRange.getEndIndex());
                            apply.setDuration(selectedDateRange.getDurationDays());
                            apply.setApplyReason(getBinding().reasonInput.getText().toString());
                            apply.setApplyAttach(urls);
                            return LeaveNetworkManager.getInstance().getService().applyLeave(createApplyUrl, apply);
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9858, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            setLoadingVisible(false);
                        })
                        .subscribe((response) -> {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9857, new Class[]{Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // On success, a LeaveEvent is posted on the default EventBus before
                            // the toast and finish. A non-success result is reported and the form
                            // stays open, with its inputs intact, for another try.
                            if (response.isStrictSuccess()) {
                                EventBus.getDefault().post(new LeaveEvent());
                                ToastUtils.showIconToast(LeaveDrawableRes.ic_success_ticket, getString(StringResourceIds.leave_applied_successfully));
                                finish();
                            } else {
                                ApiErrorHelper.reportResult(response);
                            }
                        }, e -> {
                            if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 9856, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Compression, upload and network failures all end here and are logged
                            // and shown; the form stays open.
                            Logger2.warn("create leave apply failed:" + e);
                            ApiErrorHelper.showThrowable(e);
                        })
        );
    }

    public static String getPdfFileName(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{index}, null, changeQuickRedirect, true, 9853, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // For example, index 2 gives "pdf2.pdf"; buildPartFromUri uses this name for every
        // non-image part, whatever its real type.
        return "pdf" + (index) + ".pdf";
    }

    public final List<String> compressImages(List<String> pathList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pathList}, this, changeQuickRedirect, false, 9848, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Output keeps input order. Empty paths are dropped. Paths with no ".jpg", ".jpeg" or
        // ".png" anywhere in their lowercased text pass through unchanged. Image paths are
        // re-encoded as JPEG into the app files directory: http ones are downloaded at quality
        // 100, and local ones are downscaled and saved at 90.
        List<String> cacheImages = new ArrayList<>();

        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            if (TextUtils.isEmpty(path)) {
                continue;
            }

            String lowerPath = path.toLowerCase();
            if (!lowerPath.contains(".jpg") && !lowerPath.contains(".jpeg") && !lowerPath.contains(".png")) {
                cacheImages.add(path);
            } else {
                // The name uses the position in pathList; for example, the third path gives
                // "leave_application_compressed_photo_3.jpg". The same names come back on every
                // submission, so earlier copies are overwritten.
                String targetName = "leave_application_compressed_photo_" + (i + 1) + ".jpg";
                File target = new File(BaseApplication.getApp().getFilesDir(), targetName);
                try {
                    if (path.startsWith("http")) {
                        downloadAndCompressImage(path, target);
                    } else {
                        compressImageToFile(path, target);
                    }
                    cacheImages.add(target.getAbsolutePath());
                } catch (Exception e) {
                    // One failure aborts the whole batch: the RuntimeException fails the
                    // fromCallable Single, so neither the upload nor the create request is sent.
                    Logger2.error("native compress image error!!", e);
                    throw new RuntimeException(e);
                }
            }
        }
        return cacheImages;
    }

    public final void compressImageToFile(String path, File target) throws Exception {
        if (PatchProxy.proxy(new Object[]{path, target}, this, changeQuickRedirect, false, 9850, new Class[]{String.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        BitmapFactory.Options options = ImageFileUtil.getImageBounds(path);
        // The shorter side is halved until it is at most 960, and the divisor doubles each time.
        // For a 3000x4000 image, 3000 becomes 1500 and then 750, giving a divisor of 4 and a size
        // multiplier of 0.25. A shorter side of 960 or less keeps divisor 1.
        int scaleTimes = 1;
        int smallEdge = Math.min(options.outHeight, options.outWidth);
        while (smallEdge > 960) {
            smallEdge /= 2;
            scaleTimes *= 2;
        }

        // Both caches are skipped, so the image is decoded fresh from the path at the reduced size
        // rather than taken from an earlier load.
        RequestOptions scaleOptions = RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE).sizeMultiplier(1.0f / scaleTimes);
        Bitmap bitmap = ImageLoaderUtils.getBitmapSync(BaseApplication.getApp(), path, scaleOptions);

        // The scaled bitmap is written as JPEG at quality 90, and the log records the divisor and
        // the resulting file size.
        ImageFileUtil.saveBitmapAsJpeg(bitmap, target, 90);
        Logger2.debug("copyAndCompressImage, target=" + target.getAbsolutePath() + ", inSampleSize=" + scaleTimes
                + ", file size=" + target.length());
    }

    /**
     * Reads the whole stream into memory and wraps it as a form part named "file" plus (i + 1).
     * For example, i = 0 gives "file1" with the name "pdf1.pdf". Throws when reading fails.
     */
    @Nullable
    public MultipartBody.Part buildPartFromUri(@Nullable String uriString, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uriString, i}, this, changeQuickRedirect, false, 9852, new Class[]{String.class, Integer.TYPE}, MultipartBody.Part.class);
        if (proxyResult.isSupported) {
            return (MultipartBody.Part) proxyResult.result;
        }
        InputStream inputStream = null;
        int j = i + 1;
        Uri uri = Uri.parse(uriString).getScheme() == null ? Uri.fromFile(new File(uriString)) : Uri.parse(uriString);
        ByteArrayOutputStream byteBuffer = null;
        RequestBody fileBody = null;
        try {
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len;
            inputStream = getContentResolver().openInputStream(uri);
            byteBuffer = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1, so the whole file sits in memory
            // before the body is built.
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            byte[] imageBytes = byteBuffer.toByteArray();
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageBytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Close failures are only printed, so they neither replace the built part nor hide a
            // read error.
            try {
                if (byteBuffer != null) {
                    byteBuffer.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (fileBody != null) {
            // The field and the file name both use i + 1, so slot 0 becomes field "file1" with
            // name "pdf1.pdf".
            return MultipartBody.Part.createFormData("file" + j, getPdfFileName(j), fileBody);
        }
        return null;
    }

    public final void downloadAndCompressImage(String url, File target) throws Exception {
        if (PatchProxy.proxy(new Object[]{url, target}, this, changeQuickRedirect, false, 9849, new Class[]{String.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loads the remote image synchronously with no memory or disk cache and no scaling, then
        // writes it as JPEG at quality 100; it runs inside the io-scheduled callable of
        // submitApply.
        RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Bitmap bitmap = ImageLoaderUtils.getBitmapSync(BaseApplication.getApp(), url, requestOptions);
        ImageFileUtil.saveBitmapAsJpeg(bitmap, target, 100);
    }

    public final MultipartBody.Part[] buildImageParts(List<String> pathList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pathList}, this, changeQuickRedirect, false, 9851, new Class[]{List.class}, MultipartBody.Part[].class);
        if (proxyResult.isSupported) {
            return (MultipartBody.Part[]) proxyResult.result;
        }
        // Fills five slots by position. Positions past the end of pathList stay null, non-image
        // paths are read whole by buildPartFromUri, and image paths go to
        // ImageFileUtil.buildPartAt with the same index. For two paths, slots 0 and 1 are filled
        // and slots 2 to 4 are null.
        MultipartBody.Part[] bodyArray = new MultipartBody.Part[5];
        for (int i = 0; i < 5; i++) {
            if (i >= pathList.size()) {
                bodyArray[i] = null;
                continue;
            } else {
                String lowerPath = pathList.get(i).toLowerCase();
                if (!lowerPath.contains(".jpg") && !lowerPath.contains(".jpeg") && !lowerPath.contains(".png")) {
                    bodyArray[i] = buildPartFromUri(pathList.get(i), i);
                } else {
                    bodyArray[i] = ImageFileUtil.buildPartAt(-1, pathList.get(i), i);
                }
            }
        }

        return bodyArray;
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // As in onCreate, the super call sits between matching begin and end calls on
        // ActivityLifecycleManager.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resume is wrapped in the same begin and end pair around the super call.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9872, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Start is wrapped in the same begin and end pair around the super call.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

}
