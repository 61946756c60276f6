/*
 * Drives a RecyclerView of drive-report form rows: the constructor maps item types to layouts, and
 * convert() fills each row by checking which bean class it holds. Answers in some rows change how
 * other rows behave. The title type 1 answer is copied into choiceAnswer, which decides how the
 * plate row works and which rows are shown. The title type 2 answer text is copied into
 * selectedAnswerText, which sets input modes and date ranges. Selection rows open search dialogs,
 * upload rows write picked images back into their bean, and amount rows add up their proofs.
 * choiceAnswer, selectedAnswerText, selectionPosition, dateInputPosition and tripTimestamp change
 * only while the matching rows are bound or edited, so other rows read whatever those fields held
 * at that moment. Many edits end with viewModel.setPageLoading(true).
 */
package com.dalveren.spx.home.ui.adapter.drivereport;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.BottomDialog;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.DecimalInputFilter;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.widget.dialog.DateFilterDialog;
import com.dalveren.spx.home.R;
import com.dalveren.spx.home.bean.drivereport.DriveReportFormDisplayEntity;
import com.dalveren.spx.home.bean.drivereport.DriveReportQuestionsBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportTripInfoListBean;
import com.dalveren.spx.home.bean.drivereport.DriveReportVehicleListBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormAmountProofBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormApprovalRemarkBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormCategoryHeaderBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormMultiChoiceBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormOpsAdjustAmountRemarkBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSelectionBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSingleChoiceAndInputBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormSpaceDividerBean;
import com.dalveren.spx.home.bean.drivereport.ReportFormUploadPhotoBean;
import com.dalveren.spx.home.bean.drivereport.ReportProofBean;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.activity.drivereport.DriveReportFormActivity;
import com.dalveren.spx.home.ui.dialog.DriveReportAmountAndProofDialog;
import com.dalveren.spx.home.ui.dialog.DriveReportMultipleHubWithSearchDialog;
import com.dalveren.spx.home.ui.dialog.DriveReportMultipleLHTripsWithSearchDialog;
import com.dalveren.spx.home.ui.dialog.DriveReportSingleLHTripsWithSearchDialog;
import com.dalveren.spx.home.ui.dialog.DriveReportSingleSelectionWithSearchDialog;
import com.dalveren.spx.home.ui.dialog.DriveReportTripDetailDialog;
import com.dalveren.spx.home.utils.DriveReportFormHelper;
import com.dalveren.spx.home.viewmodel.DriveReportViewModel;
import com.dalveren.spx.home.widget.DriveReportFormLimitedInputView;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Each row is a DriveReportFormDisplayEntity whose item type picks one of the layouts registered
 * in the constructor; convert() then branches on the bean's class, not on that type number, so
 * both must agree for a row to find the views it touches.
 */
public class DriveReportFormAdapter extends BaseMultiItemQuickAdapter<DriveReportFormDisplayEntity, BaseViewHolder> {
    /**
     * Shared with the hosting screen: setPageLoading(true) follows answer changes, and
     * setSubmitLoading brackets each plate check request so it is true while a request is in
     * flight.
     */
    public final DriveReportViewModel viewModel;
    /**
     * Holds the same instance as this; the trip-type listener and the single line-haul dialog
     * listener reach notify and getData through it.
     */
    public final DriveReportFormAdapter adapterSelf;
    /**
     * Sent with every plate check, and compared with 1 and 2 to decide the no-plate toast, the
     * input modes of title types 6 and 30, the line-haul trip row of title type 31 and whether
     * tripTimestamp is recorded.
     */
    public final int formType;

    /**
     * The latest plate check request; each new check disposes the previous one first, so only the
     * newest response can clear or set the plate answer.
     */
    public Disposable requestDisposable;


    /**
     * Item types 2 and 3 share the choice-with-input layout, so both go through the same views.
     * The adapter starts with no rows until data is supplied.
     */
    public DriveReportFormAdapter(DriveReportViewModel viewModel, int formType, boolean isFromEdit) {
        super(null);
        this.viewModel = viewModel;
        this.adapterSelf = this;
        this.formType = formType;
        addItemType(1, R.layout.home_item_drive_report_form_space);
        addItemType(0, R.layout.home_item_drive_report_form_question_header);
        addItemType(2, R.layout.home_item_drive_report_form_choice_with_input);
        addItemType(3, R.layout.home_item_drive_report_form_choice_with_input);
        addItemType(6, R.layout.home_item_drive_report_form_upload_photo);
        addItemType(5, R.layout.home_item_drive_report_form_list_select);
        addItemType(7, R.layout.home_item_drive_report_form_approval_status_header);
        addItemType(8, R.layout.home_item_drive_report_form_ajust_amount_header);
        addItemType(9, R.layout.home_item_drive_report_amount_and_proof_edit);
    }

    /**
     * Passed to each single-choice sub-adapter when set. Amount-proof rows bind only when this is
     * a DriveReportFormActivity, because they need its fragment manager.
     */
    public Activity activity;
    /**
     * Its size decides how the plate row behaves when the trip-type answer is 1: empty shows no
     * arrow (and a toast when formType is 1), one entry is auto-selected, and more than one opens
     * the picker dialog.
     */
    public List<DriveReportVehicleListBean.DriveReportVehicleBriefBean> vehicleList = new ArrayList<>();

    /**
     * Layout position of the last bound title type 3 (plate) row. Changing the trip type clears
     * the answers of the row at this position, and it stays 0 until that row binds.
     */
    public int selectionPosition;
    /**
     * Layout position of the title type 6 date row. refreshSequenceNumbers notifies renumbered
     * rows only after this position.
     */
    public int dateInputPosition;

    /**
     * Mirror of the title type 1 answer. Its first value is tested against 1 and 3 by
     * isAnswerTypeOne and isAnswerTypeThree, and sent to the plate check and the selection dialog.
     * The starting (-1, "") matches neither test.
     */
    public Pair<Integer, String> choiceAnswer = new Pair<>(-1, "");
    /**
     * Text of the title type 2 answer. It feeds updateInputModeForPlate, updateInputModeForLhTrip
     * and the isVariantC branches of the calendar range builders.
     */
    public String selectedAnswerText = "";
    /**
     * Milliseconds read from the title type 6 answer when formType is 2. Trip dialogs receive it
     * divided by 1000, e.g. 90000 becomes 90, and it stays 0 until that row binds.
     */
    public long tripTimestamp = 0L;

    /**
     * Each of the dialog fields below is dismissed by its show method before a new one is created,
     * so at most one dialog of each kind is open from this adapter.
     */
    @Nullable
    public DriveReportMultipleHubWithSearchDialog multipleHubDialog;
    @Nullable
    public DriveReportMultipleLHTripsWithSearchDialog multipleLhTripsDialog;
    @Nullable
    public DriveReportSingleSelectionWithSearchDialog singleSelectionDialog;
    @Nullable
    public DriveReportSingleLHTripsWithSearchDialog singleLhTripDialog;
    @Nullable
    public DriveReportTripDetailDialog tripDetailDialog;
    /**
     * Replaced on every showDateTimePicker call. The previous instance is not dismissed here.
     */
    public DateFilterDialog calendarDialog;

    /**
     * Header, divider and the two remark rows have no sequence or title views, so they are
     * skipped. Every other row gets its sequence string and a title looked up from its title type.
     */
    public final void bindSequenceAndTitle(BaseViewHolder helper, DriveReportFormDisplayEntity item) {
        if (!(item instanceof ReportFormCategoryHeaderBean)
                && !(item instanceof ReportFormSpaceDividerBean)
                && !(item instanceof ReportFormApprovalRemarkBean)
                && !(item instanceof ReportFormOpsAdjustAmountRemarkBean)) {
            helper.setText(R.id.tv_sequence, item.getSequenceStr());
            helper.setText(R.id.tv_title, DriveReportFormHelper.getReportItemTitle(item.getTitleType()));
        }
    }

    /**
     * Also skips amount-proof rows. Listeners call this after changing a bean's error flag, so
     * only the message views refresh instead of the whole row being rebound.
     */
    public final void updateErrorMessage(@NonNull BaseViewHolder helper, DriveReportFormDisplayEntity item) {
        if (!(item instanceof ReportFormCategoryHeaderBean)
                && !(item instanceof ReportFormSpaceDividerBean)
                && !(item instanceof ReportFormApprovalRemarkBean)
                && !(item instanceof ReportFormOpsAdjustAmountRemarkBean)
                && !(item instanceof ReportFormAmountProofBean)) {
            helper.setText(R.id.tv_error_msg, item.getErrorMsg());
            helper.setGone(R.id.tv_error_msg, item.isShowErrorMsg());
        }
    }

    /**
     * The must-answer marker is shown when the bean says the row must be answered. Row kinds
     * without that view are skipped.
     */
    public final void bindMustAnswer(@NonNull BaseViewHolder helper, DriveReportFormDisplayEntity item) {
        if (!(item instanceof ReportFormCategoryHeaderBean)
                && !(item instanceof ReportFormSpaceDividerBean)
                && !(item instanceof ReportFormApprovalRemarkBean)
                && !(item instanceof ReportFormOpsAdjustAmountRemarkBean)) {
            helper.setGone(R.id.tv_must_answer, item.isMustAnswer());
        }
    }

    /**
     * Header text comes from the section-title lookup keyed by the header's title type.
     */
    public final void convertCategoryHeader(BaseViewHolder helper, ReportFormCategoryHeaderBean categoryHeaderBean) {
        helper.setText(R.id.tv_header_title, DriveReportFormHelper.getTripSectionTitle(categoryHeaderBean.getTitleType()));
    }

    /**
     * Binds a single-choice row, which may have a free-text input. It first settles the stored
     * answer and the shared fields for title types 1 and 2, then swaps the input's text watcher.
     * It then shows either the bare input or a new choice adapter, whose listener writes the
     * answer back and updates dependent rows.
     */
    public final void convertSingleChoice(BaseViewHolder helper, ReportFormSingleChoiceAndInputBean singleChoiceBean) {
        int titleTypePosition = singleChoiceBean.getTitleType();
        List<Pair<Integer, String>> choices = singleChoiceBean.getChoiceList();
        boolean hasManualInput = singleChoiceBean.getHasManualInput();
        // Passes false because this runs while binding. The upload row it changes binds with the
        // new must-answer flag on its own, and the check listener below passes true so the upload
        // row redraws when the answer changes later.
        updateMustAnswerOfUpload(singleChoiceBean, false);
        helper.setGone(R.id.tv_must_answer, singleChoiceBean.isMustAnswer());
        int initialItemPosition;
        // For the trip-type row the stored answer is replaced by the equal list entry, or by (-1,
        // "") if none matches. For example, an answer missing from a three-item list gives index
        // -1 and resets to (-1, ""). The result is then mirrored into choiceAnswer for the plate
        // row.
        if (1 == titleTypePosition) {
            initialItemPosition = indexOfChoice(singleChoiceBean.getChoiceAnswer(), singleChoiceBean.getChoiceList());
            if (initialItemPosition >= 0 && initialItemPosition < choices.size()) {
                singleChoiceBean.setChoiceAnswer(choices.get(initialItemPosition));
            } else {
                singleChoiceBean.setChoiceAnswer(new Pair<>(-1, ""));
            }
            choiceAnswer = singleChoiceBean.getChoiceAnswer();
        } else if (2 == titleTypePosition) {
            initialItemPosition = indexOfChoice(singleChoiceBean.getChoiceAnswer(), singleChoiceBean.getChoiceList());

            selectedAnswerText = singleChoiceBean.getChoiceAnswer().second;
            singleChoiceBean.getChoiceAnswer().first.intValue();
        } else {
            initialItemPosition = indexOfChoice(singleChoiceBean.getChoiceAnswer(), singleChoiceBean.getChoiceList());
        }

        // Views are recycled, so the watcher left by the previous bind is read from the tag and
        // removed. Otherwise typing here would still write into the bean this view showed before.
        DriveReportFormLimitedInputView limitedInputView = helper.getView(R.id.drive_report_form_limited_input_view);
        Object currentTextWatcherTag = limitedInputView.getTag();
        if (currentTextWatcherTag instanceof TextWatcher) {
            TextWatcher lastTextWatcher = (TextWatcher) currentTextWatcherTag;
            if (lastTextWatcher != null) {
                limitedInputView.unregisterTextWatcher(lastTextWatcher);
            }
        }
        // Sets the listener, mode, filters and text for the input before its visibility is chosen
        // below.
        if (hasManualInput) bindLimitedInput(titleTypePosition, singleChoiceBean, limitedInputView, helper);


        // A manual-input row with no choices shows only the input and hides the list. A
        // non-editable bean forces mode 2 whatever its own input mode is.
        if (hasManualInput && singleChoiceBean.getChoiceList().isEmpty()) {
            limitedInputView.setVisibility(View.VISIBLE);
            int inputMode = singleChoiceBean.getEditable() ? singleChoiceBean.getInputMode() : 2;
            limitedInputView.setMode(inputMode);
            helper.setGone(R.id.recycler_view, false);

        } else {
            // A new choice adapter is built on every bind, starting from the index found above, so
            // the checked state always comes from the bean.
            helper.setGone(R.id.recycler_view, true);
            DriveReportFormSingleChoiceAdapter adapter = new DriveReportFormSingleChoiceAdapter(
                    R.layout.home_item_drive_report_form_single_choice_item,
                    singleChoiceBean.getChoiceList(),
                    initialItemPosition,
                    singleChoiceBean.getEditable(),
                    titleTypePosition,
                    true);
            if (activity != null) {
                adapter.setActivity(activity);
            }
            RecyclerView recyclerView = helper.getView(R.id.recycler_view);
            recyclerView.setAdapter(adapter);

            // The input is visible only for manual-input rows whose checked choice is the last
            // one. With three choices, index 2 shows it, while index 0 or -1 hides it.
            limitedInputView.setVisibility(
                    !hasManualInput || (adapter.getCheckedPosition() != adapter.getData().size() - 1)
                            ? View.GONE
                            : View.VISIBLE);
            int inputMode = singleChoiceBean.getEditable() ? singleChoiceBean.getInputMode() : 2;
            limitedInputView.setMode(inputMode);

            // Runs on each check change: toggles the input, stores the answer (or (-1, "") when
            // unchecked), clears the error and updates the linked upload row before the trip-type
            // or type-2 follow-up.
            adapter.setOnCheckedChangeListener((item, position) -> {
                limitedInputView.setVisibility(hasManualInput && position == adapter.getData().size() - 1 ? View.VISIBLE : View.GONE);
                if (item == null) {
                    singleChoiceBean.setChoiceAnswer(new Pair<>(-1, ""));

                } else {
                    singleChoiceBean.setChoiceAnswer(item);
                }
                singleChoiceBean.setShowErrorMsg(false);
                updateErrorMessage(helper, singleChoiceBean);

                updateMustAnswerOfUpload(singleChoiceBean, true);
                viewModel.setPageLoading(true);
                // A trip-type change is saved as the chosen position in app settings. The plate
                // row's answers are cleared and rebound, and the rows shown or hidden by answer
                // type 3 are recomputed and renumbered.
                if (1 == titleTypePosition) {
                    // 行驶类型
                    choiceAnswer = singleChoiceBean.getChoiceAnswer();
                    CacheAccess.AppSettings.setDriveReportTypeOfTripOption(position);
                    //重置选中车牌车次数据
                    DriveReportFormDisplayEntity entity = getData().get(selectionPosition);
                    // selectionPosition is 0 until the plate row binds, so the class check keeps
                    // this from touching an unrelated row.
                    if (entity instanceof ReportFormSelectionBean) {
                        ((ReportFormSelectionBean) entity).setSelectedAnswers(new ArrayList<>());
                    }
                    //刷新选车牌车次View
                    adapterSelf.notifyItemChanged(selectionPosition);
                    refreshSequenceNumbers();
                } else if (2 == titleTypePosition) {
                    if (item != null) {
                        selectedAnswerText = item.second;
                        item.first.intValue();
                    }
                    List<DriveReportFormDisplayEntity> data = getData();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) instanceof ReportFormSingleChoiceAndInputBean) {
                            if (6 == data.get(i).getTitleType()
                                    || 30 == data.get(i).getTitleType()
                                    || 31 == data.get(i).getTitleType()) {
                                notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            });
        }
        // Registering here and keeping the watcher in the tag lets the next bind of this view find
        // and remove it.
        limitedInputView.registerTextWatcher();
        limitedInputView.setTag(limitedInputView.getTextWatcher());
    }

    /**
     * Builds unchecked CheckedItems from the choice list and then checks each one whose pair's
     * first value equals a stored answer's first value, so answers match by id, not text. A new
     * adapter is made on every bind, and its listener copies the full checked list back into the
     * bean.
     */
    public final void convertMultiChoice(BaseViewHolder helper, ReportFormMultiChoiceBean multiChoiceBean) {
        helper.setGone(R.id.tv_must_answer, multiChoiceBean.isMustAnswer());
        List checkedItems = CheckedItem.generateMultiCheckedList(multiChoiceBean.getChoiceList(), false);

        for (Pair<Integer, String> answer : multiChoiceBean.getAnswers()) {
            for (CheckedItem checkedItem : (List<CheckedItem>) checkedItems) {
                if (answer.first.equals(((Pair) checkedItem.getModel()).first)) {
                    checkedItem.changeCurrentChecked(true);
                    break;
                }
            }
        }
        DriveReportFormLimitedInputView inputView = helper.getView(R.id.drive_report_form_limited_input_view);
        inputView.registerTextWatcher();
        inputView.setVisibility(multiChoiceBean.getHasManualInput() ? View.VISIBLE : View.GONE);

        // Remark edits go straight into the bean. The stored remark is then written into the input
        // so the recycled view shows this row's text.
        inputView.setOnItemTextChangedListener(multiChoiceBean::setRemark);
        inputView.getEditText().setText(multiChoiceBean.getRemark());


        DriveReportFormMultipleChoiceAdapter adapter = new DriveReportFormMultipleChoiceAdapter(checkedItems, multiChoiceBean.getEditable());
        ((RecyclerView)helper.getView(R.id.recycler_view)).setAdapter(adapter);
        // Editable rows use mode 0; read-only rows use mode 2, the same read-only mode the
        // single-choice input falls back to.
        inputView.setMode(multiChoiceBean.getEditable() ? 0 : 2);

        // The whole checked list replaces the answers on each toggle, so the order of answers
        // follows the adapter, not the click order.
        adapter.setOnMultiCheckedChangeListener((item, position, isCurrentChecked, checkedCount, checkedIndex) -> {
            multiChoiceBean.setAnswers(adapter.getCheckedItemList());
            viewModel.setPageLoading(true);
            multiChoiceBean.setShowErrorMsg(false);
            updateErrorMessage(helper, multiChoiceBean);
        });
    }

    /**
     * Takes effect the next time the plate row binds; the row is not refreshed here.
     */
    public void setVehicleList(@Nullable List<DriveReportVehicleListBean.DriveReportVehicleBriefBean> vehicleList) {
        this.vehicleList = vehicleList;
    }

    /**
     * Binds a selection row. Title type 3 is the plate row with a live check, title type 31 with
     * formType 2 shows line-haul trip info, and others show the joined answer texts. A click
     * toggles the expanded flag and opens the dialog for the row's title type; each dialog's
     * dismiss toggles it back.
     */
    public final void convertSelection(BaseViewHolder helper, ReportFormSelectionBean multiChoiceBean) {
        helper.setGone(R.id.tv_must_answer, multiChoiceBean.isMustAnswer());

        int titleTypePosition = multiChoiceBean.getTitleType();
        CheckBox contentView = helper.getView(R.id.cb_content);
        EditText editTextView = helper.getView(R.id.et_content);
        contentView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.GONE);
        // The plate watcher from the previous bind is taken from the tag and removed, so a
        // recycled CheckBox does not run a check for another row.
        Object lastPlateWatcher = contentView.getTag();
        if (lastPlateWatcher instanceof TextWatcher) {
            contentView.removeTextChangedListener((TextWatcher) lastPlateWatcher);
            contentView.setTag(null);
        }

        if (3 == titleTypePosition) {
            contentView.setText(multiChoiceBean.getFirstAnswerPair().second);
            editTextView.setText(multiChoiceBean.getFirstAnswerPair().second);
            //车牌实时搜索
            TextWatcher plateWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0 && isAnswerTypeOne()
                            && canEditSelection(multiChoiceBean)
                    ) {
                        DisposableUtils.dispose(requestDisposable);
                        viewModel.setSubmitLoading(true);
                        requestDisposable = HomeNetworkManager.getInstance()
                                .getDefaultService()
                                .checkDriveReport(formType, s.toString(), choiceAnswer.first, AccountManager.getInstance().getUid2())
                                .compose(IoMainSchedulers.ioToMainTransformer())
                                .doFinally(() -> viewModel.setSubmitLoading(false))
                                .subscribe(results -> {
                                    if (!results.isSuccess()) {
                                        contentView.setText("");
                                        multiChoiceBean.setSelectedAnswers(new ArrayList<>());
                                        DriveReportFormHelper.handleRequestError(mContext, results);
                                    }
                                }, ApiErrorHelper::showThrowable);
                    }
                }
            };
            contentView.addTextChangedListener(plateWatcher);
            contentView.setTag(plateWatcher);
            // Trip-type 1 picks plates from vehicleList. Empty gives no arrow, a single plate is
            // filled in without a dialog, and two or more show the arrow that leads to the picker.
            if (this.isAnswerTypeOne()) {
                if (vehicleList.isEmpty()) {
                    // Handle case where no vehicles are available
                    if (formType == 1) {
                        ToastUtils.showShortToast(mContext.getString(R.string.drive_report_not_have_own_plate));
                    }

                    contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else if (vehicleList.size() == 1) {
                    // The click handler opens the picker only when there is more than one vehicle,
                    // so the arrow is removed to match.
                    setPlateSelection(multiChoiceBean, vehicleList.get(0));
                    contentView.setText(multiChoiceBean.getSelectedAnswers().get(0).second);
                    contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                } else {
                    contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_arrow_up_down_flat, 0);
                }
            } else if (this.isAnswerTypeThree()) {
                contentView.setVisibility(View.GONE);
                editTextView.setVisibility(View.VISIBLE);
            } else {
                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_arrow_up_down_flat, 0);
            }
            selectionPosition = helper.getLayoutPosition();
        } else if (31 == titleTypePosition && formType == 2){
            contentView.setMaxLines(6); // Set the maximum number of lines
            contentView.setText(multiChoiceBean.getExtraSelectionInfo());
            TextView viewDetails = helper.getView(R.id.tv_view_details);
            if (viewDetails != null) {
                if (AppEnvironment.isVariantC()) {
                    viewDetails.setVisibility(View.GONE);
                } else {
                    viewDetails.setVisibility(View.VISIBLE);
                    viewDetails.setText(R.string.view_trip_details);
                    viewDetails.setOnClickListener(v -> {
                        showTripDetailDialog(multiChoiceBean);
                    });
                }
            }
        }else {
            // Answer texts are joined with "、", e.g. ["A", "B"] shows as "A、B".
            contentView.setText(TextUtils.join("、", DriveReportFormHelper.extractPairSecondStrings(multiChoiceBean.getSelectedAnswers())));
        }

        // Done, Send, Next or a hardware Enter sends the typed plate for checking and returns true
        // to consume the key. A successful result stores it as the single answer (0, text) and
        // clears the error; a failure only reports it and keeps the old answer.
        editTextView.setOnEditorActionListener((v, actionId, event) -> {
            // Handle the Enter key press
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                editTextView.clearFocus();
                ViewUtils.hideSoftInput(editTextView);
                DisposableUtils.dispose(requestDisposable);
                viewModel.setSubmitLoading(true);
                requestDisposable = HomeNetworkManager.getInstance()
                        .getDefaultService()
                        .checkDriveReport(formType, v.getText().toString(), choiceAnswer.first, AccountManager.getInstance().getUid2())
                        .compose(IoMainSchedulers.ioToMainTransformer())
                        .doFinally(() -> viewModel.setSubmitLoading(false))
                        .subscribe(results -> {
                            if (!results.isSuccess()) {
                                DriveReportFormHelper.handleRequestError(mContext, results);
                            } else {
                                List<Pair<Integer, String>> lastValue = new ArrayList<>();
                                lastValue.add(new Pair<>(0, v.getText().toString()));
                                multiChoiceBean.setSelectedAnswers(lastValue);
                                viewModel.setPageLoading(true);
                                multiChoiceBean.setShowErrorMsg(false);
                                updateErrorMessage(helper, multiChoiceBean);
                            }
                        }, ApiErrorHelper::showThrowable);
                return true;
            }
            return false;
        });

        // Both views follow the bean's editable flag. Only one of them is visible at a time.
        contentView.setEnabled(multiChoiceBean.getEditable());
        editTextView.setEnabled(multiChoiceBean.getEditable());

        // The expanded flag drives the CheckBox arrow state. It is flipped here and flipped back
        // by each dialog's dismiss listener. Plate rows with trip-type 1 open the picker only for
        // two or more vehicles; other plate rows open it with an empty vehicle list.
        contentView.setOnClickListener(v -> {
            multiChoiceBean.setExpanded(!multiChoiceBean.isExpanded());
            contentView.setChecked(multiChoiceBean.isExpanded());
            if (3 == titleTypePosition) {
                if (isAnswerTypeOne()) {
                    if (vehicleList.size() > 1) {
                        // Plate mode
                        showSingleSelectionDialog(helper, multiChoiceBean, contentView, vehicleList);
                    }
                } else {
                    showSingleSelectionDialog(helper, multiChoiceBean, contentView, Collections.emptyList());
                }
            } else if (5 == titleTypePosition) {
                showMultipleHubDialog(helper, multiChoiceBean, contentView);
            } else if (31 == titleTypePosition && formType == 2) {
                if (AppEnvironment.isVariantC()) {
                    showSingleLhTripDialog(helper, multiChoiceBean, contentView);
                } else {
                    showMultipleLhTripsDialog(helper, multiChoiceBean, contentView);
                }
            }
        });
    }

    /**
     * Binds a photo row: optional remark input, the image grid built from the bean's local/remote
     * pairs, and a listener that rebuilds those pairs whenever the selection changes.
     */
    public final void convertUploadPhoto(BaseViewHolder helper, ReportFormUploadPhotoBean uploadPhotoBean) {
        Logger2.info(
                "DriveReportFormAdapter",
                "convertUploadPhotoBean titleType=" + DriveReportFormHelper.getReportItemTitle(uploadPhotoBean.getTitleType()));
        helper.setGone(R.id.tv_must_answer, uploadPhotoBean.isMustAnswer());
        DriveReportFormLimitedInputView inputView = helper.getView(R.id.drive_report_form_limited_input_view);
        inputView.registerTextWatcher();
        if (uploadPhotoBean.isNeedRemark()) {
            inputView.setVisibility(View.VISIBLE);
            inputView.setOnItemTextChangedListener(uploadPhotoBean::setRemark);
            inputView.setMode(0);
            inputView.getEditText().setText(uploadPhotoBean.getRemark());
        } else {
            inputView.setVisibility(View.GONE);
        }

        ShowImagesLayout imagePickerLayout = helper.getView(R.id.image_picker_layout);
        // Label is images shown over the maximum, e.g. 2 images with a limit of 5 shows "2/5".
        List<ShowImagesLayout.ImageInfo> imageInfos = DriveReportFormHelper.buildShowImageList(uploadPhotoBean.getLocalPathAndRemoteUrlPair());
        helper.setText(R.id.tv_photo_count, imageInfos.size() + "/" + uploadPhotoBean.getMaxPhotoCount());
        // The grid is cleared before the new list is set, because recycled grids would otherwise
        // keep the previous row's images.
        imagePickerLayout.clearImages(false);
        imagePickerLayout.setImageList(imageInfos, false);
        imagePickerLayout.setDialogAttrInfo(buildImageDialogAttr());
        imagePickerLayout.setImageChangeListener(new ImageSelectionCallback() {
            @Override
            public void onSizeChanged(int oldSize, int newSize) {
            }

            @Override
            public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> imageList, List<ShowImagesLayout.ImageInfo> changedList,
                                           int index) {
                // Pairs are rebuilt by index. An index the bean marks as remote keeps its existing
                // pair; any other index becomes a local file path and shoot time with an empty
                // remote bean. This relies on the grid keeping remote images at the same indices
                // as the bean.
                List<Pair<DriveReportQuestionsBean.ProofBean, DriveReportQuestionsBean.ProofBean>> localPathAndRemoteUrlPair = new ArrayList<>();
                Logger2.info(
                        "DriveReportFormAdapter",
                        "onImageChange titleType=" + DriveReportFormHelper.getReportItemTitle(uploadPhotoBean.getTitleType()));
                for (int i = 0; i < imageList.size(); i++) {
                    if (uploadPhotoBean.isPathPairByIndexFromRemote(i)) {
                        localPathAndRemoteUrlPair.add(uploadPhotoBean.getPathPairByIndex(i));
                        Logger2.info(
                                "DriveReportFormAdapter",
                                "onImageChange fromRemote=" + uploadPhotoBean.getPathPairByIndex(i));
                    } else {
                        String filePath = ImageCompressUtils.getFilePath(mContext, imageList.get(i).getUri());

                        long shootTime = imageList.get(i).getShootingTime();
                        DriveReportQuestionsBean.ProofBean localBean = new DriveReportQuestionsBean.ProofBean();
                        localBean.setUrl(filePath);
                        localBean.setShootTime(shootTime);
                        DriveReportQuestionsBean.ProofBean remoteBean = new DriveReportQuestionsBean.ProofBean();
                        localPathAndRemoteUrlPair.add(new Pair<>(localBean, remoteBean));
                        Logger2.info("DriveReportFormAdapter", "onImageChange localBean=" + localBean);
                    }
                }
                uploadPhotoBean.setLocalPathAndRemoteUrlPair(localPathAndRemoteUrlPair);

                // The count label is updated again when the selection changes.
                helper.setText(R.id.tv_photo_count, imageList.size() + "/" + uploadPhotoBean.getMaxPhotoCount());
                viewModel.setPageLoading(true);
                uploadPhotoBean.setShowErrorMsg(false);
                updateErrorMessage(helper, uploadPhotoBean);
            }

            @Override
            public void onItemSelected(ShowImagesLayout.ImageInfo imageInfo) {
            }
        });
    }

    /**
     * Opens a new date dialog. The range is applied only when both ends are given. The last
     * setConfirmListener argument is true exactly when no hour is picked.
     */
    public final void showDateTimePicker(EditText contentView, ReportFormSingleChoiceAndInputBean multiChoiceBean,
                                    @Nullable DateFilterDialog.DateSelection minDate,
                                    @Nullable DateFilterDialog.DateSelection maxDate,
                                    boolean isShowTimeFilter,
                                    BaseViewHolder helper) {
        calendarDialog = new DateFilterDialog(mContext, isShowTimeFilter);
        if (minDate != null && maxDate != null) {
            calendarDialog.setSelectionRange(minDate, maxDate);
        }
        calendarDialog.setConfirmListener((date, filterTime) -> {
            final long timeStamp;
            // With the hour filter, the chosen day is set to the picked hour and cleared below it,
            // e.g. hour 14 gives 14:00:00.000 of that day. The answer is stored as the millisecond
            // string, not the shown text.
            if (isShowTimeFilter) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date.getTimeInMillis());
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.HOUR_OF_DAY, filterTime);
                timeStamp = calendar.getTimeInMillis();
                contentView.setText(FormatUtils.formatDate(timeStamp, "yyyy/MM/dd HH:mm"));
                multiChoiceBean.setInputAnswer(String.valueOf(timeStamp));
            } else {
                contentView.setText(FormatUtils.formatDate(date.getTimeInMillis(), "yyyy/MM/dd"));
                multiChoiceBean.setInputAnswer(String.valueOf(date.getTimeInMillis()));
            }

            viewModel.setPageLoading(true);
            // The error is recomputed only for must-answer rows, so optional rows never show an
            // error from here.
            if (multiChoiceBean.isMustAnswer()) {
                multiChoiceBean.setShowErrorMsg(!multiChoiceBean.isAnswered());
                updateErrorMessage(helper, multiChoiceBean);
            }
        }, isShowTimeFilter ? false : true);
        calendarDialog.show();
    }

    /**
     * && binds tighter than ||, so the header/divider class test applies only to title type 2.
     * Types 7–12, 14, 15, 100 and 101 match any bean class. For example, type 7 as a single choice
     * gives true, and type 2 as a single choice gives false.
     */
    public final boolean isToggleableEntity(DriveReportFormDisplayEntity item) {
        return 7 == item.getTitleType()
                || 8 == item.getTitleType()
                || 9 == item.getTitleType()
                || 10 == item.getTitleType()
                || 11 == item.getTitleType()
                || 12 == item.getTitleType()
                || 100 == item.getTitleType()
                || 101 == item.getTitleType()
                || 14 == item.getTitleType()
                || 15 == item.getTitleType()
                || 2 == item.getTitleType()
                && ((item instanceof ReportFormSpaceDividerBean)
                || (item instanceof ReportFormCategoryHeaderBean));
    }

    /**
     * Lower end of the time picker. When isVariantC is true, pickup text gives the report day at
     * its own hour, and line-haul text gives now minus 7 days at the current hour. Every other
     * case gives the report day from hour 0.
     */
    public final DateFilterDialog.DateSelection buildCalendarMinRange(long reportTime) {
        Calendar current = Calendar.getInstance();
        if (AppEnvironment.isVariantC()) {
            if (DriveReportFormHelper.isPickupText(mContext, selectedAnswerText)) {
                current.setTimeInMillis(reportTime);
                current.add(Calendar.DATE, 0);
                int lastHour = current.get(Calendar.HOUR_OF_DAY);
                return DateFilterDialog.createEndSelection(new CalendarBean(current), lastHour);
            } else if (DriveReportFormHelper.isLineHaulText(mContext, selectedAnswerText)) {
                current.add(Calendar.DATE, -7);
                int lastHour = current.get(Calendar.HOUR_OF_DAY);
                return DateFilterDialog.createEndSelection(new CalendarBean(current), lastHour);
            }
        }
        current.setTimeInMillis(reportTime);
        current.add(Calendar.DATE, 0);
        return DateFilterDialog.createEndSelection(new CalendarBean(current), 0);
    }

    /**
     * Upper end of the time picker. When isVariantC is true, pickup text gives the day after the
     * report at hour 9, and line-haul text gives now at the current hour. Every other case gives
     * the day after the report at hour 24.
     */
    public final DateFilterDialog.DateSelection buildCalendarMaxRange(long reportTime) {
        Calendar current = Calendar.getInstance();
        if (AppEnvironment.isVariantC()) {
            if (DriveReportFormHelper.isPickupText(mContext, selectedAnswerText)) {
                current.setTimeInMillis(reportTime);
                current.add(Calendar.DATE, 1);
                return DateFilterDialog.createStartSelection(new CalendarBean(current), 9);
            } else if (DriveReportFormHelper.isLineHaulText(mContext, selectedAnswerText)) {
                int currentHour = current.get(Calendar.HOUR_OF_DAY);
                return DateFilterDialog.createStartSelection(new CalendarBean(current), currentHour);
            }
        }
        current.setTimeInMillis(reportTime);
        current.add(Calendar.DATE, 1);
        return DateFilterDialog.createStartSelection(new CalendarBean(current), 24);
    }

    /**
     * Selection is locked only when the form is being edited and exactly one vehicle exists, the
     * case where the plate was auto-filled.
     */
    public final boolean canEditSelection(ReportFormSelectionBean multiChoiceBean) {
        return !(multiChoiceBean.isFromEdit() && vehicleList.size() == 1);
    }

    /**
     * Stores the plate as the single answer with id -1.
     */
    public final void setPlateSelection(ReportFormSelectionBean multiChoiceBean,
                                   DriveReportVehicleListBean.DriveReportVehicleBriefBean vehicle) {
        List<Pair<Integer, String>> selectedList = new ArrayList<>();
        selectedList.add(new Pair<>(-1, vehicle.getPlateNumber()));
        multiChoiceBean.setSelectedAnswers(selectedList);
    }

    /**
     * The confirmed item becomes the only answer and its text is shown. The trip-type answer and
     * the editable flag are passed to the dialog.
     */
    public final void showSingleSelectionDialog(BaseViewHolder helper, ReportFormSelectionBean multiChoiceBean,
                                           CheckBox contentView,
                                           List<DriveReportVehicleListBean.DriveReportVehicleBriefBean> vehicleList) {
        if (singleSelectionDialog != null) {
            singleSelectionDialog.dismiss();
        }

        singleSelectionDialog = new DriveReportSingleSelectionWithSearchDialog(
                mContext, formType, choiceAnswer.first, vehicleList, multiChoiceBean.getEditable());
        singleSelectionDialog.setOnDialogConfirmListener(item -> {
            List<Pair<Integer, String>> selectedList = new ArrayList<>();
            selectedList.add(item);
            multiChoiceBean.setSelectedAnswers(selectedList);
            helper.setText(R.id.cb_content, selectedList.get(0).second);
            viewModel.setPageLoading(true);
            multiChoiceBean.setShowErrorMsg(false);
            updateErrorMessage(helper, multiChoiceBean);
        });
        // Reverses the flip made by the click, so the arrow closes however the dialog ends.
        singleSelectionDialog.setOnDismissListener(dialog -> {
            multiChoiceBean.setExpanded(!multiChoiceBean.isExpanded());
            contentView.setChecked(multiChoiceBean.isExpanded());
        });

        singleSelectionDialog.show();
    }

    /**
     * The dialog gets a copy of the current answers, so it does not edit the bean's list directly,
     * plus the ids from getSelectedTripIds. Each confirmed hub is shown through a string resource
     * filled with its id and name, joined by "、".
     */
    public final void showMultipleHubDialog(BaseViewHolder helper, ReportFormSelectionBean multiChoiceBean, CheckBox view) {
        List<Integer> trips = getSelectedTripIds();
        if (multipleHubDialog != null) {
            multipleHubDialog.dismiss();
        }
        multipleHubDialog = new DriveReportMultipleHubWithSearchDialog(mContext, new ArrayList<>(multiChoiceBean.getSelectedAnswers()),
                trips);

        multipleHubDialog.show();
        multipleHubDialog.setOnDialogConfirmListener(items -> {
            multiChoiceBean.setSelectedAnswers(items);
            List<String> titles = new ArrayList<>();
            for (Pair<Integer, String> item : multiChoiceBean.getSelectedAnswers()) {
                String title = mContext.getResources().getString(R.string.home_account_name_and_id, item.first, item.second);
                titles.add(title);
            }
            helper.setText(R.id.cb_content, TextUtils.join("、", titles));
            viewModel.setPageLoading(true);
            multiChoiceBean.setShowErrorMsg(false);
            updateErrorMessage(helper, multiChoiceBean);
        });
        multipleHubDialog.setOnDismissListener(dialog -> {
            multiChoiceBean.setExpanded(!multiChoiceBean.isExpanded());
            view.setChecked(multiChoiceBean.isExpanded());
        });


    }

    /**
     * Seeds the dialog with the current trip numbers and tripTimestamp in seconds. On confirm the
     * answers become (0, tripNumber) pairs and the built info text is kept in the bean, so a later
     * rebind shows the same text.
     */
    public final void showMultipleLhTripsDialog(BaseViewHolder helper, ReportFormSelectionBean multiChoiceBean, CheckBox view) {
        if (multipleLhTripsDialog != null) {
            multipleLhTripsDialog.dismiss();
        }
        List<String> tripNumbers = new ArrayList<>();
        for (Pair<Integer, String> item : multiChoiceBean.getSelectedAnswers()) {
            tripNumbers.add(item.second);
        }
        multipleLhTripsDialog = new DriveReportMultipleLHTripsWithSearchDialog(mContext, tripNumbers, tripTimestamp / 1000);

        multipleLhTripsDialog.show();
        multipleLhTripsDialog.setOnDialogConfirmListener(items -> {
            List<Pair<Integer, String>> trips = toTripAnswerPairs(items);
            multiChoiceBean.setSelectedAnswers(trips);

            SpannableStringBuilder infoText = DriveReportFormHelper.buildTripInfoText(items, mContext);
            multiChoiceBean.setExtraSelectionInfo(infoText);
            helper.setText(R.id.cb_content, infoText);
            Logger2.debug("DriveReportFormAdapter", "update line haul trips to:" + infoText);

            viewModel.setPageLoading(true);
            multiChoiceBean.setShowErrorMsg(false);
            updateErrorMessage(helper, multiChoiceBean);
        });
        multipleLhTripsDialog.setOnDismissListener(dialog -> {
            multiChoiceBean.setExpanded(!multiChoiceBean.isExpanded());
            view.setChecked(multiChoiceBean.isExpanded());
        });
    }

    /**
     * Background color and text both come from the bean.
     */
    public final void convertApprovalRemark(BaseViewHolder baseHelper, ReportFormApprovalRemarkBean approvalRemarkBean) {
        baseHelper.setBackgroundColor(R.id.container, approvalRemarkBean.getRemarkBgColor());
        baseHelper.setText(R.id.tv_approval_status_remark, approvalRemarkBean.getApprovalRemark());
    }
    public final void convertOpsAdjustRemark(BaseViewHolder baseHelper, ReportFormOpsAdjustAmountRemarkBean opsAdjustRemarkBean) {
        baseHelper.setText(R.id.tv_approval_status_remark, opsAdjustRemarkBean.getAdjustAmountInfo());
    }

    /**
     * Single-trip picker. A null confirm is ignored. A picked trip becomes the only answer, and
     * its info text is shown and kept. Mileage/fuel, toll and Mell rows are hidden for short-haul
     * trips and shown otherwise, then the list is renumbered and refreshed from the first such
     * row.
     */
    public final void showSingleLhTripDialog(BaseViewHolder helper, ReportFormSelectionBean formSelectionBean, CheckBox contentView) {
        if (singleLhTripDialog != null) {
            singleLhTripDialog.dismiss();
        }

        String tripNumber = StringCheckUtil.isCollectionEmpty(formSelectionBean.getSelectedAnswers()) ? ""
                : formSelectionBean.getSelectedAnswers().get(0).second;
        singleLhTripDialog = new DriveReportSingleLHTripsWithSearchDialog(mContext, tripNumber, tripTimestamp / 1000);

        singleLhTripDialog.show();
        singleLhTripDialog.setOnDialogConfirmListener(item -> {
            if (item == null) {
                return;
            }
            List<DriveReportTripInfoListBean.DriveReportTripBean> tripAnswers = Collections.singletonList(item);
            List<Pair<Integer, String>> lastValue = toTripAnswerPairs(tripAnswers);
            formSelectionBean.setSelectedAnswers(lastValue);

            SpannableStringBuilder infoText = DriveReportFormHelper.buildTripInfoText(tripAnswers, mContext);
            formSelectionBean.setExtraSelectionInfo(infoText);
            helper.setText(R.id.cb_content, infoText);

            Logger2.info("DriveReportFormAdapter",
                    "update Single line haul trip answer:" + lastValue + "\n trips info: " + infoText);

            List<DriveReportFormDisplayEntity> data = adapterSelf.getData();
            int startUpdateLimitedIndex = 0;
            for (int i = 0; i < data.size(); i++) {
                DriveReportFormDisplayEntity itemBean = data.get(i);
                if (itemBean != null
                        && (DriveReportFormHelper.isMileageOrFuelEntity(itemBean)
                        || DriveReportFormHelper.isTollEntity(itemBean)
                        || DriveReportFormHelper.isMellEntity(itemBean)
                )) {
                    // Records the first matching index. If nothing matches it stays 0 and the
                    // range below covers the whole list; e.g. matches at 8 and 10 in 12 rows
                    // refresh rows 8 to 11.
                    if (startUpdateLimitedIndex == 0) {
                        startUpdateLimitedIndex = i;
                    }
                    itemBean.setItemVisible(!item.isShortHaulTrip());
                    notifyItemChanged(i);

                }
            }
            // Renumbering must follow the visibility change so hidden rows get no number; the
            // helper takes an ArrayList, hence the cast of getData().
            DriveReportFormHelper.assignSequenceNumbers((ArrayList<DriveReportFormDisplayEntity>) data);

            notifyItemRangeChanged(startUpdateLimitedIndex, data.size() - startUpdateLimitedIndex);
            viewModel.setPageLoading(true);

            formSelectionBean.setShowErrorMsg(false);
            updateErrorMessage(helper, formSelectionBean);
        });
        singleLhTripDialog.setOnDismissListener(dialog -> {
            formSelectionBean.setExpanded(!formSelectionBean.isExpanded());
            contentView.setChecked(formSelectionBean.isExpanded());
        });
    }

    /**
     * Shows details for every selected trip number, using tripTimestamp in seconds like the picker
     * dialogs.
     */
    public final void showTripDetailDialog(@NonNull ReportFormSelectionBean formSelectionBean) {
        if (tripDetailDialog != null) {
            tripDetailDialog.dismiss();
        }
        List<String> tripNumbers = new ArrayList<>();
        for (Pair<Integer, String> item : formSelectionBean.getSelectedAnswers()) {
            tripNumbers.add(item.second);
        }

        tripDetailDialog = new DriveReportTripDetailDialog(mContext, tripNumbers, tripTimestamp / 1000);

        tripDetailDialog.show();
    }

    /**
     * Pair equality compares both first and second, so (1, "A") does not match (1, "B"). It
     * returns -1 when nothing matches or the list is empty.
     */
    public final int indexOfChoice(Pair<Integer, String> target, List<Pair<Integer, String>> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(target)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Mode 3 only when the type-2 text is line-haul or pickup and formType is 2; otherwise mode 2.
     */
    public final void updateInputModeForLhTrip(ReportFormSingleChoiceAndInputBean singleChoiceBean) {
        if (DriveReportFormHelper.isLineHaulOrPickupText(mContext, selectedAnswerText)
            && formType == 2) {
            singleChoiceBean.setInputMode(3);
        } else {
            singleChoiceBean.setInputMode(2);
        }
    }

    /**
     * Falls back to the current time for any unparsable input, e.g. "abc" or null, so the calendar
     * range builders always get a usable value.
     */
    public final long parseTimeMillis(String timeString) {
        long timestamp = System.currentTimeMillis();
        try {
            timestamp = Long.parseLong(timeString);
        } catch (Exception ignored) {
        }
        return timestamp;
    }

    /**
     * Mode 3 when any type-2 text is stored and formType is 1; otherwise mode 2.
     */
    public final void updateInputModeForPlate(ReportFormSingleChoiceAndInputBean singleChoiceBean) {
        if (!TextUtils.isEmpty(selectedAnswerText) && 1 == formType) {
            singleChoiceBean.setInputMode(3);
        } else {
            singleChoiceBean.setInputMode(2);
        }
    }

    public final boolean isTitleTypeTwentyTwo(ReportFormSingleChoiceAndInputBean singleChoiceBean) {
        return 22 == singleChoiceBean.getTitleType();
    }

    public final boolean isTitleTypeThirtyTwo(ReportFormSingleChoiceAndInputBean singleChoiceBean) {
        return 32 == singleChoiceBean.getTitleType();
    }

    public final boolean isTitleTypeTwentyFour(ReportFormSingleChoiceAndInputBean singleChoiceBean) {
        return 24 == singleChoiceBean.getTitleType();
    }

    public final boolean isTitleTypeTwentySix(ReportFormSingleChoiceAndInputBean singleChoiceBean) {
        return 26 == singleChoiceBean.getTitleType();
    }

    /**
     * Links each amount question to its photo row: 22 to 23, 24 to 25, 26 to 27 and 32 to 33.
     * Photos are required unless the answer id is 2, so (-1, "") still makes them required. Only
     * the first matching upload row changes, and its error is cleared.
     */
    public final void updateMustAnswerOfUpload(ReportFormSingleChoiceAndInputBean singleChoiceBean, boolean notify) {
        if (isTitleTypeTwentyTwo(singleChoiceBean) || isTitleTypeTwentyFour(singleChoiceBean) || isTitleTypeTwentySix(singleChoiceBean)
            || isTitleTypeThirtyTwo(singleChoiceBean)) {
            List<DriveReportFormDisplayEntity> data = getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof ReportFormUploadPhotoBean) {
                    boolean uploadMatch = (isTitleTypeTwentyTwo(singleChoiceBean)
                            && 23 == data.get(i).getTitleType()
                        || isTitleTypeTwentyFour(singleChoiceBean)
                                && 25 == data.get(i).getTitleType()
                        || isTitleTypeTwentySix(singleChoiceBean)
                                && 27 == data.get(i).getTitleType()
                        || isTitleTypeThirtyTwo(singleChoiceBean)
                                && 33 == data.get(i).getTitleType());
                    if (uploadMatch) {
                        int selectCodePosition = singleChoiceBean.getChoiceAnswer().first;
                        data.get(i).setMustAnswer(selectCodePosition != 2);
                        data.get(i).setShowErrorMsg(false);
                        if (notify) {
                            notifyItemChanged(i);
                        }
                        break;
                    }
                }
            }
        }
    }

    public final boolean isAnswerTypeOne() {
        return 1 == choiceAnswer.first;
    }

    public final boolean isAnswerTypeThree() {
        return 3 == choiceAnswer.first;
    }

    /**
     * Shows toggleable rows unless the trip-type answer is 3, then numbers visible rows that carry
     * a title as "%02d. ", e.g. 1 gives "01. " and 12 gives "12. ". Toggled rows and renumbered
     * rows after dateInputPosition are notified once each through the set. Rows at or before that
     * position get their new label only at their next bind.
     */
    public final void refreshSequenceNumbers() {
        List<DriveReportFormDisplayEntity> displayEntityList = getData();
        int sequence = 1;
        Set<Integer> toNotifyPositions = new HashSet<>();
        for (int i = 0; i < displayEntityList.size(); i++) {
            if (isToggleableEntity(displayEntityList.get(i))) {
                boolean noLineHaulTitle = !isAnswerTypeThree();
                displayEntityList.get(i).setItemVisible(noLineHaulTitle);
                toNotifyPositions.add(i);
            }
            if (displayEntityList.get(i).isItemVisible()
                    && !(displayEntityList.get(i) instanceof ReportFormCategoryHeaderBean)
                    && !(displayEntityList.get(i) instanceof ReportFormSpaceDividerBean)
                    && !(displayEntityList.get(i) instanceof ReportFormApprovalRemarkBean)
                    && !(displayEntityList.get(i) instanceof ReportFormOpsAdjustAmountRemarkBean)
                    ) {
                displayEntityList.get(i).setSequenceStr(
                        String.format(Locale.getDefault(), "%02d. ", sequence));
                sequence++;
                if (i > dateInputPosition) {
                    toNotifyPositions.add(i);
                }
            }
        }
        for (Integer toNotifyPosition : toNotifyPositions) {
            this.notifyItemChanged(toNotifyPosition);
        }
        viewModel.setPageLoading(true);
    }

    public final boolean isFeatureEnabled() {
        return AppEnvironment.isVariantC();
    }

    /**
     * Hidden rows keep their slot but collapse the content and divider. Some layouts lack these
     * views, hence the null checks.
     */
    public final void bindItemVisibility(BaseViewHolder helper, DriveReportFormDisplayEntity item) {
        View contentContainer = helper.getView(R.id.content_container);
        if (contentContainer != null) {
            contentContainer.setVisibility(item.isItemVisible() ? View.VISIBLE : View.GONE);
        }
        View lineView = helper.getView(R.id.divider);
        if (lineView != null) {
            lineView.setVisibility(item.isItemVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Set before rows bind, since choice adapters and amount rows read it during binding.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * When isVariantC is true the image dialog item gets state 1; otherwise it keeps its default
     * state.
     */
    public final BottomDialog.ActionItem buildImageDialogAttr() {
        if (isFeatureEnabled()) {
            BottomDialog.ActionItem attrInfo = new BottomDialog.ActionItem();
            attrInfo.setState(1);
            return attrInfo;
        } else {
            return new BottomDialog.ActionItem();
        }
    }

    /**
     * Prepares the free-text input of a single-choice row: its text listener, its click action,
     * its mode and filters, and the shown text. Title types 6 and 30 are date inputs: they are not
     * written by typing but through the picker opened on click.
     */
    public final void bindLimitedInput(
            int titleTypePosition,
            ReportFormSingleChoiceAndInputBean singleChoiceBean,
            DriveReportFormLimitedInputView limitedInputView,
            BaseViewHolder helper) {

        limitedInputView.setOnItemTextChangedListener(text -> {
            // Edits are ignored for the date types and while the input is hidden. For types 16 and
            // 17 the error is recomputed only if it is already showing, so typing can clear it but
            // never raise it.
            if (6 != titleTypePosition
                    && 30 != titleTypePosition
                    && helper.getView(R.id.drive_report_form_limited_input_view).getVisibility() == View.VISIBLE) {
                singleChoiceBean.setInputAnswer(text);
                viewModel.setPageLoading(true);
                if (singleChoiceBean.isMustAnswer()) {
                    boolean ignoreConditionCheck = (16 == titleTypePosition
                            || 17 == titleTypePosition)
                                    && !singleChoiceBean.isShowErrorMsg();
                    if (!ignoreConditionCheck) {
                        singleChoiceBean.setShowErrorMsg(!singleChoiceBean.isAnswered());
                        updateErrorMessage(helper, singleChoiceBean);
                    }
                }
            }
        });
        EditText editText = limitedInputView.getEditText();
        limitedInputView.setOnEditTextClickListener(
                () -> bindInputByTitle(titleTypePosition, editText, singleChoiceBean, helper));

        // The date row records its position for refreshSequenceNumbers, and both date types
        // recompute their input mode from selectedAnswerText before it is read below.
        if (6 == titleTypePosition) {
            updateInputModeForPlate(singleChoiceBean);
            dateInputPosition = helper.getLayoutPosition();
        } else if (30 == titleTypePosition) {
            updateInputModeForLhTrip(singleChoiceBean);

        }

        int inputMode = singleChoiceBean.getInputMode();

        // Filters are cleared first because recycled EditTexts would otherwise keep the previous
        // row's number or length filter.
        editText.setFilters(new InputFilter[0]);
        // Mode 1 is typed input. Types 16 and 17 take digits only, types 21, 22, 24, 26 and 32
        // also allow a decimal point, and each of those goes through a DecimalInputFilter.
        // Anything else is text capped at 50 characters.
        if (inputMode == 1) {
            limitedInputView.setMode(1);
            limitedInputView.setUnit(singleChoiceBean.getUnit());
            limitedInputView.setHint(singleChoiceBean.getHint());
            if (17 == titleTypePosition
                    || 16 == titleTypePosition) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setFilters(new InputFilter[]{new DecimalInputFilter(999999, 0, 0)});
            } else if (21 == titleTypePosition
                    || 22 == titleTypePosition
                    || 24 == titleTypePosition
                    || 26 == titleTypePosition
                    || 32 == titleTypePosition
            ) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setFilters(new InputFilter[]{new DecimalInputFilter(Integer.MAX_VALUE, 0, 2)});
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            }
        } else if (inputMode == 0) {
            limitedInputView.setMode(0);
            limitedInputView.setHint(singleChoiceBean.getHint());
        } else if (inputMode == 3) {
            limitedInputView.setMode(3);
            editText.setText(singleChoiceBean.getInputAnswer());
        } else {
            limitedInputView.setMode(2);
            editText.setText(singleChoiceBean.getInputAnswer());
        }
        // The date row shows its stored millisecond answer as yyyy/MM/dd, with 0 passed as the
        // parse fallback. With formType 2 the same value becomes tripTimestamp. The time row stays
        // blank until answered, then shows yyyy/MM/dd HH:mm.
        if (6 == titleTypePosition) {
            editText.setText(
                    FormatUtils.formatDate(
                            CommonUtils.parseLongOrDefault(singleChoiceBean.getInputAnswer(), 0),
                            "yyyy/MM/dd"));
            if (formType == 2) {
                tripTimestamp = CommonUtils.parseLongOrDefault(singleChoiceBean.getInputAnswer(), 0);
            }
        } else if (30 == titleTypePosition) {
            limitedInputView.setHint(singleChoiceBean.getHint());
            editText.setText(TextUtils.isEmpty(singleChoiceBean.getInputAnswer()) ? ""
                    : FormatUtils.formatDate(CommonUtils.parseLongOrDefault(singleChoiceBean.getInputAnswer(), 0),
                            "yyyy/MM/dd HH:mm"));
        } else {
            editText.setText(singleChoiceBean.getInputAnswer());
        }
    }

    /**
     * Title type 6 opens a day-only picker without limits. Title type 30 opens an hour picker
     * bounded around the report time taken from the initial answer, or around now when that does
     * not parse.
     */
    public void bindInputByTitle(int titleTypePosition, EditText editText,
                                 ReportFormSingleChoiceAndInputBean singleChoiceAndInputBean,
                                 BaseViewHolder baseViewHolder) {
        if (6 == titleTypePosition) {
            showDateTimePicker(editText, singleChoiceAndInputBean, null, null, false, baseViewHolder);
        } else if (30 == titleTypePosition) {
            long reportTimeStamp = parseTimeMillis(singleChoiceAndInputBean.getInitialAnswer());
            showDateTimePicker(
                    editText, singleChoiceAndInputBean,
                    buildCalendarMinRange(reportTimeStamp),
                    buildCalendarMaxRange(reportTimeStamp), true,
                    baseViewHolder);
        }
    }

    /**
     * Null trips are skipped and each kept trip becomes (0, tripNumber). Null or empty input
     * returns an empty list.
     */
    public final List<Pair<Integer, String>> toTripAnswerPairs(@NonNull List<DriveReportTripInfoListBean.DriveReportTripBean> trips) {
        List<Pair<Integer, String>> lastValue = new ArrayList<>();
        if (StringCheckUtil.isCollectionEmpty(trips)) {
            return lastValue;
        }
        for (DriveReportTripInfoListBean.DriveReportTripBean trip : trips) {
            if (trip == null) {
                continue;
            }
            lastValue.add(new Pair<>(0, trip.getTripNumber()));
        }
        return lastValue;
    }

    /**
     * With offline mode on, it returns only the answer id of the first single-choice row of title
     * type 2. Otherwise it collects every answer id of the first multi-choice row of title type 2.
     * It returns an empty list when no such row exists.
     */
    public final List<Integer> getSelectedTripIds() {
        List<Integer> ret = new ArrayList<>();
        for (DriveReportFormDisplayEntity item : getData()) {
            if (AppEnvironment.isOfflineModeOn() ) {
                if (item instanceof ReportFormSingleChoiceAndInputBean && 2 == item.getTitleType()) {
                    return Collections.singletonList(((ReportFormSingleChoiceAndInputBean) item).getChoiceAnswer().first);
                }
            } else {
                if (item instanceof ReportFormMultiChoiceBean && 2 == item.getTitleType()) {
                    for (Pair<Integer, String> answer : ((ReportFormMultiChoiceBean) item).getAnswers()) {
                        ret.add(answer.first);
                    }
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Does nothing for null or empty input. Trips are sorted and limited, then written as answers
     * and info text into the first title type 31 row. The search stops at that first row even when
     * it is not a selection bean.
     */
    public void updateTripInfo(@Nullable DriveReportTripInfoListBean tripInfoBean) {
        if (tripInfoBean == null || StringCheckUtil.isCollectionEmpty(tripInfoBean.getTripInfoList())) {
            return;
        }
        List<DriveReportTripInfoListBean.DriveReportTripBean> trips = DriveReportFormHelper.sortAndLimitTrips(tripInfoBean.getTripInfoList());



        List<DriveReportFormDisplayEntity> data = getData();
        for (int i = 0; i < data.size(); i++) {
            DriveReportFormDisplayEntity item = data.get(i);
            if (item != null && item.getTitleType() == 31) {
                if (item instanceof ReportFormSelectionBean) {
                    ReportFormSelectionBean selectionBean = (ReportFormSelectionBean) item;
                    selectionBean.setSelectedAnswers(toTripAnswerPairs(trips));
                    selectionBean.setExtraSelectionInfo(DriveReportFormHelper.buildTripInfoText(trips, mContext));
                    notifyItemChanged(i);
                    viewModel.setPageLoading(true);
                }
                break;
            }
        }

    }

    /**
     * Shared views are bound first, then the kind-specific part, and visibility last so a hidden
     * row stays collapsed whatever the branch did. Single-choice rows hide the multiple marker and
     * multi-choice rows show it.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, DriveReportFormDisplayEntity item) {
        bindSequenceAndTitle(helper, item);
        updateErrorMessage(helper, item);
        bindMustAnswer(helper, item);
        if (item instanceof ReportFormCategoryHeaderBean) {
            convertCategoryHeader(helper, (ReportFormCategoryHeaderBean) item);
        } else if (item instanceof ReportFormSingleChoiceAndInputBean) {
            helper.setGone(R.id.tv_multiple, false);
            convertSingleChoice(helper, (ReportFormSingleChoiceAndInputBean) item);
        } else if (item instanceof ReportFormMultiChoiceBean) {
            helper.setGone(R.id.tv_multiple, true);
            convertMultiChoice(helper, (ReportFormMultiChoiceBean) item);
        } else if (item instanceof ReportFormUploadPhotoBean) {
            convertUploadPhoto(helper, (ReportFormUploadPhotoBean) item);
        } else if (item instanceof ReportFormSelectionBean) {
            convertSelection(helper, (ReportFormSelectionBean) item);
        } else if (item instanceof ReportFormApprovalRemarkBean) {
            convertApprovalRemark(helper, (ReportFormApprovalRemarkBean) item);
        } else if (item instanceof ReportFormOpsAdjustAmountRemarkBean) {
            convertOpsAdjustRemark(helper, (ReportFormOpsAdjustAmountRemarkBean) item);
        } else if (item instanceof ReportFormAmountProofBean) {
            convertAmountProof(helper, (ReportFormAmountProofBean) item);
        }
        bindItemVisibility(helper, item);
    }

    /**
     * Binds the amount-and-proof row. The total is shown only when non-empty and not zero, so "0"
     * hides it. Adding is disabled at 10 proofs, with the icon faded to 0.1. A new proof adapter
     * is built per bind, and both its changes and the add dialog recompute the total and rebind
     * this row.
     */
    public final void convertAmountProof(BaseViewHolder helper, @NonNull ReportFormAmountProofBean item) {
        if (!(activity instanceof DriveReportFormActivity)) {
            return;
        }
        boolean isAmountNotEmpty = !StringUtils.isEmpty(item.getTotalCost()) && CommonUtils.parseDoubleOrDefault(item.getTotalCost(), 0) != 0;
        helper.setGone(R.id.tv_total_amount_title, isAmountNotEmpty);
        helper.setGone(R.id.tv_total_amount, isAmountNotEmpty);
        helper.setText(R.id.tv_total_amount, item.getTotalCost() + " " + FormatUtils.getCurrencyCode());

        boolean disableWholeView = item.getProofList().size() >= 10;
        helper.setEnabled(R.id.ll_add, !disableWholeView);
        helper.setEnabled(R.id.tv_add, !disableWholeView);
        helper.setEnabled(R.id.iv_add, !disableWholeView);
        ((ImageView) helper.getView(R.id.iv_add)).setAlpha(disableWholeView ? 0.1f : 1.0f);

        helper.setGone(R.id.rv_proof, !StringCheckUtil.isCollectionEmpty(item.getProofList()));
        ReportEditAmountProofAdapter itemAdapter = new ReportEditAmountProofAdapter(
                ((DriveReportFormActivity) activity).getSupportFragmentManager(),
                item.getProofList(),
                item.getTitleType());
        RecyclerView proofView = helper.getView(R.id.rv_proof);
        proofView.setLayoutManager(new LinearLayoutManager(activity));
        proofView.setAdapter(itemAdapter);
        // Edits inside the proof list write the adapter's data back into the bean and rebind so
        // the total and the add limit update.
        itemAdapter.setOnDataChangeListener(() -> {
            updateAmountProofTotal(itemAdapter.getData(), item);
            notifyItemChanged(helper.getLayoutPosition());
        });

        // The add dialog starts with no data. A confirmed entry is appended, the total is
        // recomputed and the row is rebound.
        helper.getView(R.id.ll_add).setOnClickListener(view -> {
            DriveReportAmountAndProofDialog amountAndProofDialog = DriveReportAmountAndProofDialog
                    .newInstance(null, item.getTitleType(), true);
            amountAndProofDialog.setOnConfirmedListener(newInfo -> {
                itemAdapter.addData(newInfo);
                updateAmountProofTotal(itemAdapter.getData(), item);
                notifyItemChanged(helper.getLayoutPosition());
            });
            if (activity instanceof DriveReportFormActivity) {
                amountAndProofDialog
                        .show(((DriveReportFormActivity) activity).getSupportFragmentManager(),
                                "DriveReportAmountAndProofDialog");
            }
        });
    }

    /**
     * Replaces the bean's proof list and sums each amount with BigDecimal, storing the sum as a
     * string; an empty list stores "0".
     */
    public final void updateAmountProofTotal(@NonNull List<ReportProofBean> proofList, @NonNull ReportFormAmountProofBean amountProofBean) {
        amountProofBean.setProofList(proofList);
        BigDecimal totalCost = new BigDecimal(0);
        for (ReportProofBean proofBean : proofList) {
            totalCost = totalCost.add(new BigDecimal(proofBean.getAmount()));
        }
        amountProofBean.setTotalCost(totalCost.toString());
        Logger2.info("DriveReportFormAdapter", "updateReportFormAmountProofBean update Proof List= " + amountProofBean.getProofList());
        Logger2.info("DriveReportFormAdapter", "updateReportFormAmountProofBean update total cost= " + amountProofBean.getTotalCost());
    }

}
