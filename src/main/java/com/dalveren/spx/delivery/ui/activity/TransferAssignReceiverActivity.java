/*
 * Screen for choosing a receiver, either from up to six recently used receivers shown as wrapping
 * chips or from a paged keyword search list. Both lists funnel clicks into onReceiverSelected,
 * which branches on the mode read from the launching intent. In the transfer-to-another mode,
 * selection runs an approval check, a confirmation dialog, and then the transfer request. In any
 * other mode, it posts the receiver on the EventBus and opens the add-parcel screen. Search state
 * (searchKeyword, pageIndex, searchDisposable) is shared between the input handlers, the load-more
 * callback and the result adapter's highlighting, and onCreate must read the extras before
 * initViews uses them.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.adapter.SingleChoiceAdapter;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.spx.base.ColorIds;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.MarkerEvent;
import com.dalveren.spx.base.event.SignalEvent;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.TransferOrderUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.delivery.bean.transfer.CreateToOtherReceiverTransferReq;
import com.dalveren.spx.delivery.bean.transfer.ReceiverInfoItem;
import com.dalveren.spx.delivery.bean.transfer.TransferInfo;
import com.dalveren.spx.delivery.databinding.ActivityAssignReceiverBinding;
import com.dalveren.spx.delivery.event.ReceiverInfoEvent;
import com.dalveren.spx.delivery.event.TaskSyncEvent;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransferAssignReceiverActivity extends BaseViewBindingActivity<ActivityAssignReceiverBinding> {

    /**
     * Selection scenario from the intent extra; null when the screen was opened through start(),
     * which sends no extras, so selections then take the non-transfer branch.
     */
    public String fromMode;

    /**
     * Transfer being reassigned, read from the serializable intent extra; null when launched
     * through start().
     */
    public TransferInfo transferInfo;

    /**
     * Adapter for the recent-receiver chips; replaced each time showReceiverList runs.
     */
    public ReceiverChoiceAdapter choiceAdapter;

    public SearchResultAdapter    searchAdapter;

    /**
     * The in-flight search subscription, kept so a newer search can dispose it before starting,
     * leaving only the latest request to update the list.
     */
    public Disposable searchDisposable;

    /**
     * Trimmed text of the latest input; it is read again when a response arrives, by load-more and
     * by SearchResultAdapter for highlighting.
     */
    public String searchKeyword = "";
    public int    pageSize      = 10;
    /**
     * One-based page of the next search request: reset to 1 for a new search and advanced by one
     * after each successful response, so a new search fetches page 1 and the next load-more
     * fetches page 2.
     */
    public int    pageIndex     = 1;

    /**
     * 构建审批通知的文本
     *
     * @param context      上下文，用于获取String对象
     * @param receiverText 收件人文本
     * @param status       审批状态
     * @return 文本
     */
    public static String buildApprovalNotification(Context context, String receiverText, int status) {
        // The receiver text sits directly after the prefix; showApprovalDialog relies on this
        // order to compute where to style the name.
        String approveTip = context.getString(StringResourceIds.transfer_receive_approval_notification_prefix) + receiverText + "?";
        // Only statuses 1, 2 and 3 add a suffix; 0 and any other value leave the prefix, receiver
        // text and "?" alone.
        switch (status) {
            case 1:
                approveTip += context.getString(StringResourceIds.transfer_receive_approval_notification_type1_suffix);
                break;
            case 2:
                approveTip += context.getString(StringResourceIds.transfer_receive_approval_notification_type2_suffix);
                break;
            case 3:
                approveTip += context.getString(StringResourceIds.transfer_receive_approval_notification_type3_suffix);
                break;
            case 0:
            default:
                break;
        }
        return approveTip;
    }

    /**
     * Opens the screen without a mode or transfer, so fromMode and transferInfo stay null.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, TransferAssignReceiverActivity.class));
    }

    /**
     * The two extra keys must match the ones read in onCreate.
     */
    public static void startWithTransfer(@NonNull Context context, @NonNull TransferInfo transferInfo, @Nullable String from) {
        Intent intent = new Intent(context, TransferAssignReceiverActivity.class);
        intent.putExtra("KEY_ASSIGN_RECEIVER_FROM_MODE", from);
        intent.putExtra("KEY_TRANSFER_INFO", transferInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each lifecycle override brackets its super call with ActivityLifecycleManager begin and
        // end calls.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        // Extras are read before initViews because the title, the search adapter and the chip
        // adapter all take fromMode.
        fromMode = getIntent().getStringExtra("KEY_ASSIGN_RECEIVER_FROM_MODE");
        transferInfo = (TransferInfo) getIntent().getSerializableExtra("KEY_TRANSFER_INFO");
        initViews();
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onRestart() {
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    public final void initViews() {
        // Only the transfer-to-another mode replaces the default title.
        if ("MODE_TRANSFER_TO_OTHER".equals(fromMode)) {
            getBinding().commonTitle.setCenterTitle(StringResourceIds.transfer_to_another);
        }
        // The right title icon opens a full-width rules dialog whose confirm and close views both
        // just dismiss it.
        getBinding().commonTitle.setFirstRightIconListener(v -> {
            FluentDialog dialog =
                    new FluentDialog(
                            TransferAssignReceiverActivity.this,
                            LayoutIds.dialog_transfer_approval_rules,
                            WindowManager.LayoutParams.MATCH_PARENT
                    ).bindDismissClick(ViewIds.tv_confirm, null)
                     .bindDismissClick(ViewIds.iv_close, null);
            dialog.show();
        });
        initSearchView();
        // The recent receivers are fetched once at creation and do not depend on the search input.
        loadDefaultReceivers();
    }

    public final void initSearchView() {
        // The result adapter keeps its own copy of the mode, passed back into onReceiverSelected
        // on click.
        searchAdapter = new SearchResultAdapter(fromMode);
        searchAdapter.openLoadAnimation();
        searchAdapter.bindToRecyclerView(getBinding().rvSearchResult);
        // Load-more reuses the current keyword with isNew false, so the page index continues
        // instead of resetting.
        searchAdapter.setOnLoadMoreListener(() -> searchReceivers(searchKeyword, false), getBinding().rvSearchResult);

        // 处理上一次搜索的内容
        handleSearchInput(searchKeyword);

        // 输入框文字变化
        getBinding().etSearchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-runs the length checks, so typing starts a fresh search as
                // soon as the text reaches two characters.
                applySearchText(TransferAssignReceiverActivity.this, s.toString());
            }
        });

        // 搜索点击
        getBinding().etSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            // The IME done action hides the keyboard if it is active and re-runs the same input
            // handling on the current text.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                handleSearchInput(getBinding().etSearchInput.getText().toString());
                return true;
            }
            return false;
        });

        // Clearing the text fires the watcher, which hides the icon and returns to the recent
        // panel.
        getBinding().ivClearInput.setOnClickListener(v -> getBinding().etSearchInput.setText(""));
    }

    /**
     * 获取最近搜索或分配的数据
     */
    public final void loadDefaultReceivers() {
        // The list is used only on a strict success; other results are reported through
        // ApiErrorHelper, and stream errors are shown as throwables.
        NetworkServices.getInstance()
                       .getDeliveryService()
                       .getRecentlyTransferReceivers()
                       .compose(IoMainSchedulers.ioToMainTransformer())
                       .as(autoDispose())
                       .subscribe(result -> {
                           if (result.isStrictSuccess()) {
                               List<ReceiverInfoItem> data = result.getData()
                                                                   .getList();
                               // Caps the chips at the first six entries, e.g. nine returned
                               // receivers show only indexes 0 to 5.
                               if (data.size() > 6) {
                                   data = data.subList(0, 6);
                               }
                               showReceiverList(data);
                           } else {
                               ApiErrorHelper.reportResult(result);
                           }
                       }, ApiErrorHelper::showThrowable);
    }

    /**
     * Static accessors used by the inner listener and adapter to reach the activity's search
     * state.
     */
    public static String getSearchKeyword(TransferAssignReceiverActivity activity) {
        return activity.searchKeyword;
    }

    public static void applySearchText(TransferAssignReceiverActivity activity, String text) {
        activity.handleSearchInput(text);
    }

    public final void handleSearchInput(String text) {
        // Null input is treated as empty, and surrounding spaces are dropped before the length
        // checks.
        searchKeyword = text == null ? "" : text.trim();
        int l = searchKeyword.length();
        // Empty or one-character input makes no request and shows the recent panel instead of
        // results; only the clear icon visibility differs.
        if (l <= 0) {
            getBinding().ivClearInput.setVisibility(View.GONE);
            setResultVisible(true);
        } else if (l < 2) {
            getBinding().ivClearInput.setVisibility(View.VISIBLE);
            setResultVisible(true);
        } else if (l > 1024) {
            getBinding().ivClearInput.setVisibility(View.VISIBLE);
            setResultVisible(true);
            ToastUtils.showShortToast(StringResourceIds.hint_search_input_exceed_max);
        } else {
            getBinding().ivClearInput.setVisibility(View.VISIBLE);
            // Lengths 2 to 1024 start a new search from page 1.
            searchReceivers(searchKeyword, true);
        }
    }

    public final void searchReceivers(String keyword, boolean isNew) {
        // A blank keyword makes no request, but still resets the load-more state so the footer
        // does not stay loading.
        if (keyword == null || keyword.trim()
                                      .length() == 0) {
            finishLoadMore(isNew);
            return;
        }

        // The previous search is dropped so a slower older response cannot overwrite newer
        // results.
        DisposableUtils.dispose(searchDisposable);
        setLoadingVisible(true);
        if (isNew) {
            // Load-more is switched off during a new search so a scroll cannot request the next
            // page of the old keyword while page 1 is loading.
            setLoadMoreEnabled(false);
            pageIndex = 1;
        }

        searchDisposable = NetworkServices.getInstance()
                                          .getDeliveryService()
                                          .searchTransferReceivers(keyword, pageIndex, pageSize)
                                          .compose(IoMainSchedulers.ioToMainTransformer())
                                          .doFinally(() -> setLoadingVisible(false))
                                          .as(autoDispose())
                                          .subscribe(result -> {
                                              if (result.isSuccess()) {
                                                  pageIndex += 1;
                                                  // If the input was cleared while the request ran,
                                                  // the results are discarded and the recent panel
                                                  // stays; the page index has already advanced.
                                                  if (!TextUtils.isEmpty(searchKeyword)) {
                                                      // The keyword captured at request time is passed on,
                                                      // not the current searchKeyword.
                                                      appendSearchResults(isNew, keyword, result.getData().getCount(), result.getData()
                                                                                                                             .getList());
                                                  } else {
                                                      setResultVisible(true);
                                                  }
                                              } else {
                                                  ApiErrorHelper.reportResult(result);
                                                  // Failure on a new search re-enables load-more;
                                                  // failure on a load-more page marks that page as
                                                  // failed.
                                                  finishLoadMore(isNew);
                                              }
                                          }, throwable -> {
                                              ApiErrorHelper.showThrowable(throwable);
                                              finishLoadMore(isNew);
                                          });
    }

    /**
     * Null check covers calls made before initSearchView has built the adapter.
     */
    public void setLoadMoreEnabled(boolean enable) {
        if (null != searchAdapter) {
            searchAdapter.setEnableLoadMore(enable);
        }
    }

    /**
     * A failed new search turns load-more back on, and a failed extra page shows the adapter's
     * load-failed state.
     */
    public void finishLoadMore(boolean isNew) {
        if (isNew) {
            searchAdapter.setEnableLoadMore(true);
        } else {
            searchAdapter.loadMoreFail();
        }
    }

    /**
     * isHint true shows the recent panel and hides the divider and the result list; false does the
     * opposite.
     */
    public final void setResultVisible(boolean isHint) {
        getBinding().divider.setVisibility(isHint ? View.GONE : View.VISIBLE);
        getBinding().rvSearchResult.setVisibility(isHint ? View.GONE : View.VISIBLE);
        getBinding().rlRecentSearch.setVisibility(isHint ? View.VISIBLE : View.GONE);
    }

    public void appendSearchResults(boolean isNew, String keyword, int uiCount, @NonNull List<ReceiverInfoItem> data) {
        setResultVisible(false);
        // 覆盖上一次查询的结果
        if (isNew) {
            searchAdapter.setNewData(data);
        } else {
            searchAdapter.addData(data);
            searchAdapter.notifyDataSetChanged();
        }
        // A zero count from the response ends paging; the isNew flag is passed to loadMoreEnd. Any
        // other count leaves paging open for the next page.
        if (uiCount == 0) {
            searchAdapter.loadMoreEnd(isNew);
        } else {
            searchAdapter.loadMoreComplete();
        }
    }

    /**
     * 把包裹转给选中的收件人
     *
     * @param item 收件人信息
     */
    public final void transferToReceiver(@NonNull ReceiverInfoItem item) {
        // Builds the request from the chosen receiver id, 0, the transfer's id and reason fields,
        // and null.
        setLoadingVisible(true);
        NetworkServices.getInstance()
                       .getDeliveryService()
                       .applyTransferToOtherReceiver(
                               new CreateToOtherReceiverTransferReq(
                                       item.getReceiverId(),
                                       0,
                                       transferInfo.getTransferId(),
                                       transferInfo.getTransferReasonType(),
                                       transferInfo.getTransferReason(),
                                       null
                               )
                       )
                       .compose(IoMainSchedulers.ioToMainTransformer())
                       .doFinally(() -> setLoadingVisible(false))
                       .onErrorReturn(throwable -> new Result<>(null, -500))
                       .as(autoDispose())
                       .subscribe(result -> {
                           // After a strict success, three events are posted so other screens can
                           // refresh, and then the detail screen is opened.
                           if (result.isStrictSuccess()) {
                               EventBus.getDefault()
                                       .post(new TaskSyncEvent());
                               EventBus.getDefault()
                                       .post(new MarkerEvent());
                               EventBus.getDefault()
                                       .post(new SignalEvent());
                               TransferDetailSupportAssignActivity.start(this);
                           } else {
                               ApiErrorHelper.reportResult(result);
                           }
                       }, ApiErrorHelper::showThrowable);
    }

    /**
     * 加载最近的收件人选择
     *
     * @param receivers 包裹转运的收件人
     */
    public final void showReceiverList(List<ReceiverInfoItem> receivers) {

        // The chips are laid out in a wrapping flexbox; convert in the chip adapter lets each chip
        // grow to fill its line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setAlignItems(4);
        flexboxLayoutManager.setJustifyContent(0);
        getBinding().rvReceiverRecentSelect.setLayoutManager(flexboxLayoutManager);

        // Checked position -1 starts with no chip selected.
        choiceAdapter = new ReceiverChoiceAdapter(
                receivers,
                -1,
                this::onReceiverSelected
        );
        choiceAdapter.setMode(fromMode);
        getBinding().rvReceiverRecentSelect.setAdapter(choiceAdapter);
    }

    /**
     * 选择收件人后
     *
     * @param receiverInfo 收件人
     * @param fromMode     选择场景
     */
    public void onReceiverSelected(@NonNull ReceiverInfoItem receiverInfo, String fromMode) {
        // The mode argument comes from the adapter that was clicked, not directly from the field,
        // though both hold the intent's value.
        if ("MODE_TRANSFER_TO_OTHER".equals(fromMode)) {
            // Choosing the same receiver the transfer already has is refused with a toast and no
            // request; with a null transferInfo the check is skipped.
            if (transferInfo != null && receiverInfo.getReceiverId() == transferInfo.getReceiverId()) {
                ToastUtils.showShortToast(StringResourceIds.remaining_transfer_same_receiver);
                return;
            }
            requestApprovalStatus(receiverInfo);
        } else {
            // Outside the transfer-to-another mode, the receiver is handed over through an
            // EventBus event before the add-parcel screen opens.
            EventBus.getDefault()
                    .post(new ReceiverInfoEvent(receiverInfo));
            AddTransferParcelActivity.launchDefault(this);
        }
    }

    /**
     * 单号转给其他收件人前，要请求下接口看看是否需要审批
     *
     * @param receiverInfo 收件人信息
     */
    public final void requestApprovalStatus(@NonNull ReceiverInfoItem receiverInfo) {
        setLoadingVisible(true);
        NetworkServices.getInstance()
                       .getDeliveryService()
                       .validateTransferApproval(receiverInfo.getReceiverId())
                       .compose(IoMainSchedulers.ioToMainTransformer())
                       .doFinally(() -> setLoadingVisible(false))
                       .as(autoDispose())
                       .subscribe(result -> {
                           // The approval status from the server decides which suffix the
                           // confirmation text gets; confirmation is required even when no suffix
                           // applies.
                           if (result.isStrictSuccess()) {
                               showApprovalDialog(receiverInfo, result.getData()
                                                                      .getApprovalStatus());
                           } else {
                               ApiErrorHelper.reportResult(result);
                           }
                       }, ApiErrorHelper::showThrowable);
    }

    public final void showApprovalDialog(@NonNull ReceiverInfoItem receiverInfo, int approvalStatus) {
        String name = TransferOrderUtils.formatOrderLabel(
                receiverInfo.getReceiverId(),
                receiverInfo.getReceiverName()
        );
        // The receiver label is built by TransferOrderUtils, and its length sets the styled range
        // below.
        String approveTip = buildApprovalNotification(this, name, approvalStatus);
        SpannableString spToTip = new SpannableString(approveTip);
        // The orange, bold span covers exactly the receiver label, e.g. a 6-character prefix and a
        // 9-character label give the range 6 to 15, relying on buildApprovalNotification placing
        // the label right after the prefix.
        spToTip.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, ColorIds.orange_brand)),
                getString(StringResourceIds.transfer_receive_approval_notification_prefix)
                        .length(),
                getString(StringResourceIds.transfer_receive_approval_notification_prefix)
                        .length() + name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spToTip.setSpan(
                new StyleSpan(Typeface.BOLD),
                getString(StringResourceIds.transfer_receive_approval_notification_prefix)
                        .length(),
                getString(StringResourceIds.transfer_receive_approval_notification_prefix)
                        .length() + name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        FluentDialog dialog =
                new FluentDialog(
                        this,
                        LayoutIds.dialog_notify_normal_new
                ).setTextResource(ViewIds.tv_title, StringResourceIds.title_notification)
                 .setViewText(ViewIds.tv_message, spToTip)
                 .setTextResource(ViewIds.tv_confirm, StringResourceIds.confirm)
                 .setTextResource(ViewIds.tv_cancel, StringResourceIds.cancel)
                 .bindDismissClick(ViewIds.tv_confirm, (view -> transferToReceiver(receiverInfo)))
                 .bindDismissClick(ViewIds.tv_cancel, null);
        dialog.show();
    }

    /**
     * 最近选择的收件人
     */
    public static class ReceiverChoiceAdapter extends SingleChoiceAdapter<ReceiverInfoItem> {

        @Nullable
        public final OnReceiverClickListener itemClickListener;

        /**
         * Set by setMode after construction; it stays null until then, and the listener receives
         * null.
         */
        public String mode = null;

        public ReceiverChoiceAdapter(List<ReceiverInfoItem> dataList, int checkedPosition, @Nullable OnReceiverClickListener itemClickListener) {
            super(LayoutIds.item_parcel_transfer_assign_receiver_type, dataList, checkedPosition);
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, CheckedItem<ReceiverInfoItem> item) {
            // Chip text is the bracketed id and the name, e.g. id 12 and name Ann give "[12] Ann".
            String receiverNamePro = "[" + item.getModel()
                                               .getReceiverId() + "] " + item.getModel()
                                                                             .getReceiverName();

            CompoundButton cb = getCheckBox(holder);
            cb.setText(receiverNamePro);
            cb.setChecked(item.isCurrentChecked());

            // FlexboxLayoutManager 下设置 item 的布局参数
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // The grow factor is set only when the item sits in a flexbox layout.
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams flp = (FlexboxLayoutManager.LayoutParams) layoutParams;
                flp.setFlexGrow(1.0f);
            }

            // The chip is checked before the task check, so a receiver with a task at another
            // station stays checked but only shows a toast and is not forwarded.
            cb.setOnClickListener(v -> {
                clearChecked();
                item.changeCurrentChecked(true);
                // The whole list is redrawn because clearChecked may have unchecked a chip at any
                // position.
                notifyDataSetChanged();
                if (item.getModel().isHasOtherStationTask()) {
                    ToastUtils.showShortToast(StringResourceIds.transfer_search_assigned_task);
                } else if (null != itemClickListener) {
                    itemClickListener.onItemSelected(item.getModel(), mode);
                }
            });
        }

        public final void clearChecked() {
            for (CheckedItem<ReceiverInfoItem> data : getData()) {
                data.changeCurrentChecked(false);
            }
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        @Override
        public CompoundButton getCheckBox(BaseViewHolder viewHolder) {
            // Each chip item layout must contain a compound button with this id.
            return viewHolder.getView(ViewIds.compound_button);
        }

        public interface OnReceiverClickListener {

            /**
             * 收件人item选中后的监听事件
             *
             * @param receiverInfo 收件人信息
             * @param mode         选择场景
             */
            void onItemSelected(@NonNull ReceiverInfoItem receiverInfo, String mode);
        }
    }

    /**
     * Inner, non-static adapter for search results; it needs the enclosing activity for selection
     * and for the current keyword used in highlighting.
     */
    public class SearchResultAdapter extends BaseQuickAdapter<ReceiverInfoItem, BaseViewHolder> {

        public String fromMode;

        public SearchResultAdapter(String fromMode) {
            super(LayoutIds.item_parcel_assign_receiver_search_result);
            this.fromMode = fromMode;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ReceiverInfoItem item) {
            // The bracketed id is built once and used both as the shown text and as the text to
            // highlight.
            String receiverIdText = "[" + item.getReceiverId() + "]";
            TextView receiverId = helper.getView(ViewIds.tv_receiver_id);
            TextView receiverName = helper.getView(ViewIds.tv_receiver_name);
            receiverId.setText(receiverIdText);
            receiverName.setText(item.getReceiverName());
            helper.getView(ViewIds.cl_receiver)
                  .setOnClickListener(v -> {
                      // 选中后
                      if (item.isHasOtherStationTask()) {
                          // 单号已分配不允许转至其他收件人
                          ToastUtils.showShortToast(StringResourceIds.transfer_search_assigned_task);
                      } else {
                          // Receivers without a task at another station go through the same
                          // selection path as the chips.
                          TransferAssignReceiverActivity.this.onReceiverSelected(item, fromMode);
                      }
                  });
            // Highlighting uses the activity's current keyword, so rows bound after the input
            // changes highlight the new keyword.
            ViewUtils.setHighlightText(
                    receiverId, receiverIdText,
                    getSearchKeyword(TransferAssignReceiverActivity.this)
            );
            ViewUtils.setHighlightText(
                    receiverName,
                    item.getReceiverName(),
                    getSearchKeyword(TransferAssignReceiverActivity.this)
            );
        }
    }
}
