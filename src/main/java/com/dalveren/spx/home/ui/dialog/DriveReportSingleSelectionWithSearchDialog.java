/*
 * Lets the user pick one vehicle plate and confirms the choice with a server check before handing
 * it to a listener. The plates come either from a list passed in, or from a search field whose
 * text changes each call searchVehicles. Each search call disposes the earlier pending search,
 * waits one second, queries one of two endpoints chosen by selectionType, and fills the adapter
 * with at most 20 plates. Checking a row enables the confirm button. Pressing it sends
 * checkDriveReport, and only a successful result reaches the listener and closes the dialog. Both
 * requests share the progress bar through setLoading.
 */
package com.dalveren.spx.home.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.home.bean.drivereport.DriveReportVehicleListBean;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.home.HomeStringIds;
import com.dalveren.spx.home.network.HomeNetworkManager;
import com.dalveren.spx.home.ui.adapter.drivereport.DriveReportFormSingleChoiceAdapter;
import com.dalveren.spx.home.utils.DriveReportFormHelper;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.SearchTitle;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DriveReportSingleSelectionWithSearchDialog extends FluentDialog {

    public DriveReportFormSingleChoiceAdapter adapter;
    /**
     * Must be set through setOnDialogConfirmListener before a confirm check can succeed, because
     * the success path calls it directly.
     */
    public SelectionConfirmListener confirmListener;

    /**
     * Chooses the search endpoint: 1 uses searchDriveReportVehicleByPlate with a second argument
     * of 0, and any other value uses searchDriveReportVehicle. It is also sent with the confirm
     * check.
     */
    public final int selectionType;
    public final Integer ownerId;
    /**
     * Decides the start state: when StringCheckUtil.isEmpty reports it empty, only the search
     * header is shown; otherwise these plates are listed and the header is hidden.
     */
    public List<DriveReportVehicleListBean.DriveReportVehicleBriefBean> vehicleList;
    public final boolean dividerEnabled;
    /**
     * Holds the pending delayed search, so that a newer keystroke or onStop can dispose it before
     * it completes.
     */
    public Disposable searchDisposable;
    /**
     * Holds the confirm check, so that a second tap disposes the previous request before starting
     * a new one.
     */
    public Disposable confirmDisposable;
    /**
     * Read when the delayed request is built and again when results arrive, so the latest typed
     * value decides what is sent and whether the list is shown.
     */
    public String searchKeyword;
    public EditText searchInput;

    /**
     * Filled by ButterKnife.bind in the constructor and set back to null by the binding's unbind.
     */
    @BindView(HomeViewIds.recycler_view) public RecyclerView mRecyclerView;
    @BindView(HomeViewIds.tv_title) public TextView mTvTitle;
    @BindView(HomeViewIds.iv_close) public ImageView mIvClose;
    @BindView(HomeViewIds.tv_confirm) public PdaTextView mTvConfirm;
    @BindView(HomeViewIds.layout_header) public SearchTitle mSearchTitle;
    @BindView(HomeViewIds.progress_bar) public ProgressBar mProgressBar;
    @BindView(HomeViewIds.divider) public View mDividerView;

    public Context context;

    public DriveReportSingleSelectionWithSearchDialog(
            Context context,
            int selectionType,
            Integer ownerId,
            List<DriveReportVehicleListBean.DriveReportVehicleBriefBean> vehicleList,
            boolean dividerEnabled) {
        super(context, LayoutIds.home_popup_drive_report_single_search, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binds the annotated view fields straight after the superclass constructor, so they are
        // usable by the time onCreate runs.
        ButterKnife.bind(this);
        this.context = context;
        this.selectionType = selectionType;
        this.ownerId = ownerId;
        this.vehicleList = vehicleList;
        this.dividerEnabled = dividerEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(HomeStringIds.drive_report_select_plate_number);
        searchInput = mSearchTitle.getSearchEdit();
        // The list stays hidden until a preset list is shown or a search returns rows.
        mRecyclerView.setVisibility(View.GONE);

        mIvClose.setOnClickListener(v -> dismiss());
        adapter = new DriveReportFormSingleChoiceAdapter(LayoutIds.home_item_drive_report_form_single_choice_with_divider_item, dividerEnabled);
        // Any change of selection re-evaluates the confirm button, which is enabled only for a
        // non-null item, and also hides the keyboard.
        adapter.setOnCheckedChangeListener((item, position) -> {
            mTvConfirm.setEnabled(item != null);
            ViewUtils.hideKeyboard(searchInput);
        });
        mRecyclerView.setAdapter(adapter);
        // A checked position of -1 means nothing is checked, so confirm starts disabled.
        mTvConfirm.setEnabled(adapter.getCheckedPosition() != -1);
        mTvConfirm.setOnClickListener(
                v -> {
                    Pair<Integer, String> model = adapter.getCheckedModel();
                    // Guards against a tap with nothing checked, even though the button is
                    // normally disabled in that state.
                    if (model == null) {
                        return;
                    }

                    setLoading(true);
                    DisposableUtils.dispose(confirmDisposable);
                    // Sends the chosen plate (model.second) with selectionType, ownerId and the
                    // account uid. doFinally hides the progress bar on success, on error or on
                    // dispose.
                    confirmDisposable =
                            HomeNetworkManager.getInstance()
                                    .getDefaultService()
                                    .checkDriveReport(selectionType, model.second, ownerId, AccountManager.getInstance().getUid2())
                                    .compose(IoMainSchedulers.ioToMainTransformer())
                                    .doFinally(() -> setLoading(false))
                                    .subscribe(
                                            result -> {
                                                // On success the pair goes to the listener and the
                                                // dialog closes. A failed result is shown through
                                                // DriveReportFormHelper and the dialog stays open
                                                // for another choice.
                                                if (result.isSuccess()) {
                                                    confirmListener.onSelected(model);
                                                    dismiss();
                                                } else {
                                                    DriveReportFormHelper.handleRequestError(context, result);
                                                }
                                            },
                                            ApiErrorHelper::showThrowable);
                });

        searchInput.setTextSize(16);
        searchInput.setHint(HomeStringIds.drive_report_vehicle_plate_number);
        // The field starts non-focusable, so it does not take focus when the dialog opens. A tap
        // makes it focusable and opens the keyboard.
        searchInput.setFocusable(false);
        searchInput.setOnClickListener(v -> focusAndShowKeyboard(searchInput));
        searchInput.addTextChangedListener(
                new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        // Every character change restarts the delayed search with the full current
                        // text. An empty text only hides the list.
                        searchVehicles(text.toString());
                    }
                });
        searchInput.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Done hides the keyboard and runs the same delayed search on the current
                    // text, replacing the one started by the last keystroke. Returning true
                    // consumes the action, and other actions return false.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm =
                                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        searchVehicles(searchInput.getText().toString());
                        return true;
                    } else {
                        return false;
                    }
                });
        // The divider's top margin is 16dp when the search header is shown and 0dp when the preset
        // list replaces it.
        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) mDividerView.getLayoutParams();
        // Without a preset vehicle list the user has to search; otherwise the preset list is shown directly
        if (StringCheckUtil.isEmpty(vehicleList)) {
            // The header's cancel text is hidden, so the header shows only the search field.
            mSearchTitle.getCancelTextView().setVisibility(View.GONE);
            mSearchTitle.setVisibility(View.VISIBLE);
            marginLayoutParams.topMargin =
                    ViewUtils.dp2px(AppContextHolder.getContext(), 16.0F);
        } else {
            mSearchTitle.setVisibility(View.GONE);
            marginLayoutParams.topMargin = ViewUtils.dp2px(AppContextHolder.getContext(), 0.0F);
            showAllVehicles();
        }
        // Reassigning the params applies the changed margin.
        mDividerView.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void onStop() {
        // Disposes a pending search so its result cannot update the views of a stopped dialog.
        DisposableUtils.dispose(searchDisposable);
        super.onStop();
    }

    /**
     * Shows the preset plates with nothing checked. vehicleList must be non-null here because
     * buildPlateItems iterates it.
     */
    public final void showAllVehicles() {
        adapter.setNewCheckedData(buildPlateItems(vehicleList), -1);
        mRecyclerView.setVisibility(View.VISIBLE);
        mTvConfirm.setEnabled(false);
    }

    /**
     * Maps each vehicle to a pair whose first value is always -1 and whose second value is the
     * plate number. For plates "A" and "B" the result is [(-1, "A"), (-1, "B")].
     */
    public final ArrayList<Pair<Integer, String>> buildPlateItems(
            List<DriveReportVehicleListBean.DriveReportVehicleBriefBean> vehicleList) {
        ArrayList<Pair<Integer, String>> plateNumbers = new ArrayList<>();
        for (DriveReportVehicleListBean.DriveReportVehicleBriefBean item : vehicleList) {
            plateNumbers.add(new Pair<>(-1, item.getPlateNumber()));
        }
        return plateNumbers;
    }

    public final void searchVehicles(String keyword) {
        // Hides the old results at once, so a stale list is not shown while the new search waits.
        mRecyclerView.setVisibility(View.GONE);
        searchKeyword = keyword;
        // An empty keyword returns before disposing the pending search. That search may still
        // finish, but its handler rechecks the keyword and keeps the list hidden.
        if (!isValidKeyword(searchKeyword)) {
            mTvConfirm.setEnabled(false);
            return;
        }
        // Wait a second so that a running search is replaced while the user keeps typing
        Single<Result<DriveReportVehicleListBean>> searchVehicleSingle =
                Single.just(1)
                        .delay(1, TimeUnit.SECONDS)
                        .flatMap(
                                ignore ->
                                        selectionType == 1
                                                ? HomeNetworkManager.getInstance()
                                                .getDefaultService()
                                                .searchDriveReportVehicleByPlate(searchKeyword, 0)
                                                : HomeNetworkManager.getInstance()
                                                        .getDefaultService()
                                                        .searchDriveReportVehicle(searchKeyword));
        // Cancels the previous search before subscribing. If "A" then "AB" is typed within a
        // second, the request for "A" is dropped during its wait and only "AB" is sent.
        DisposableUtils.dispose(searchDisposable);
        setLoading(true);
        searchDisposable =
                searchVehicleSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> setLoading(false))
                        .subscribe(
                                result -> {
                                    // The first 20 vehicles are kept by safeSubList. The adapter
                                    // gets the keyword together with the new rows, none of them
                                    // checked.
                                    if (result.isStrictSuccess()) {
                                        ArrayList<Pair<Integer, String>> plateNumbers =
                                                buildPlateItems(
                                                        DriveReportFormHelper.safeSubList(
                                                                result.data.getVehicleList(), 0, 20));
                                        adapter.setKeyword(searchKeyword);
                                        adapter.setNewCheckedData(plateNumbers, -1);
                                        // Rechecks the current keyword because the field may have
                                        // been cleared while this request ran, in which case the
                                        // rows stay hidden.
                                        mRecyclerView.setVisibility(
                                                isValidKeyword(searchKeyword) ? View.VISIBLE : View.GONE);
                                        // New rows start unchecked, so confirm stays disabled
                                        // until a row is picked.
                                        mTvConfirm.setEnabled(false);
                                    } else {
                                        // A non-successful result leaves the list hidden and is
                                        // reported through ApiErrorHelper.
                                        ApiErrorHelper.reportResult(result);
                                    }
                                },
                                ApiErrorHelper::showThrowable);
    }

    /**
     * Only null and "" are rejected, so a keyword made of spaces still triggers a search.
     */
    public final boolean isValidKeyword(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * Reverses the non-focusable setup from onCreate so the field can take input, then shows the
     * soft keyboard.
     */
    public final void focusAndShowKeyboard(EditText searchInput) {
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        ViewUtils.showSoftInput(searchInput);
    }

    public final void setLoading(boolean isLoading) {
        // The null check covers a doFinally callback that arrives after unbind has set the view to
        // null.
        if (mProgressBar != null) {
            if (isLoading) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public void setOnDialogConfirmListener(SelectionConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface SelectionConfirmListener {

        /**
         * Receives the confirmed pair: second is the plate number and first is -1, as built in
         * buildPlateItems.
         */
        void onSelected(Pair<Integer, String> item);
    }
}
