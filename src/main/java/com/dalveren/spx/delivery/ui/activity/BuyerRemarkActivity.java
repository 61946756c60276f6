/*
 * Shows the buyer remarks for one shipment as a list of checkable predefined remarks and lets the
 * driver change them and submit the result. onCreate reads the order id from the intent, builds
 * the views and list adapter, and then loads the remarks from the delivery service. The loaded
 * selections are copied into two beans: originalRemark stays as the baseline, and currentRemark is
 * edited by the adapter's check listener. When the config flag allows it, an extra free-text row
 * is placed last in the list, and its text lives in the inner adapter. After every edit,
 * updateSubmitState compares the two beans and enables the submit button only when something
 * differs. submit saves currentRemark, posts tab refresh events and closes the screen.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.StringUtils;
import com.dalveren.sc.common.widget.adapter.MultiChoiceAdapter;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.LoadingButton;
import com.dalveren.spx.delivery.ColorRes2;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.BuyerRemarkBean;
import com.dalveren.spx.delivery.bean.remark.PreDefineRemarkBean;
import com.dalveren.spx.delivery.bean.remark.RemarkInfo;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.ui.widget.ScCommonTitle;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every method guarded by PatchProxy first passes its arguments and a numeric id to
 * PatchProxy.proxy. If the returned result reports isSupported, the method returns at once, with
 * that result where the method has one, and the body below is skipped.
 */
public class BuyerRemarkActivity extends BaseActivity {

    /**
     * Static field that PatchProxy.proxy receives on each guarded call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MultiRemarkAdapter remarkAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public LoadingButton submitButton;
    public View emptyLayout;
    public TextView emptyText;
    public ScCommonTitle commonTitle;
    public String orderId;
    /**
     * Working copy that the checkbox listener edits. Its free text is set only in submit, so
     * before submit its free text is not compared with anything.
     */
    public BuyerRemarkBean currentRemark = new BuyerRemarkBean();
    /**
     * Baseline filled once by applyRemarkInfo from the loaded data. updateSubmitState compares
     * currentRemark and the adapter text against it.
     */
    public BuyerRemarkBean originalRemark = new BuyerRemarkBean();
    /**
     * Copied from the load result. Together with currentRemark.hasDriverRemark() it picks between
     * addRemark and updateRemark in submit.
     */
    public boolean hasOpsRemarkFlag = false;
    /**
     * Whether the free-text row is currently checked. It is set on load from whether the loaded
     * free text is non-empty, and then changed by the check listener.
     */
    public boolean freeTextSelected = false;

    /**
     * Starts the screen for one shipment. isKey only picks the title in initViews: add_remark when
     * true, edit_remark when false.
     */
    public static void launch(Context context, String shipmentId, boolean isKey) {
        if (PatchProxy.proxy(
                new Object[]{context, shipmentId, new Byte(isKey ? (byte) 1 : (byte) 0)},
                null,
                changeQuickRedirect,
                true,
                4990,
                new Class[]{Context.class, String.class, Boolean.TYPE},
                Void.TYPE)
                .isSupported) {
            return;
        }
        Intent intent = new Intent(context, BuyerRemarkActivity.class);
        intent.putExtra("order_id", shipmentId);
        intent.putExtra("key_remark_operation", isKey);
        context.startActivity(intent);
    }

    /**
     * Reports whether the free-text part differs from the loaded state. If the loaded text was
     * empty, any checked free-text row counts as a change, even before anything is typed.
     * updateSubmitState then keeps the button disabled while that text stays empty.
     */
    public final boolean isFreeTextChanged() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 5002, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // free text 改没
        if (StringUtils.isEmpty(originalRemark.getDriverFreeTextRemark())) {
            // 原来free text是空的
            return freeTextSelected;
        } else {
            // The loaded text was non-empty and the row is now unchecked, so the remark would be
            // dropped; that counts as a change.
            if (!freeTextSelected) {
                return true;
            }

            // The comparison ignores case. With "Leave at door" loaded, editing it to "leave at
            // door" counts as unchanged, so the button stays disabled.
            if (!originalRemark.getDriverFreeTextRemark().equalsIgnoreCase(remarkAdapter.getFreeText())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Wraps each bean in a CheckedItem and uses the bean's own isSelected flag as the initial
     * checked state. The order is kept, so the free-text row that loadRemarks appends stays last.
     */
    @NonNull
    public final List<CheckedItem<PreDefineRemarkBean>> toCheckedItems(
            @NonNull List<PreDefineRemarkBean> source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{source}, this, changeQuickRedirect, false, 4995, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<CheckedItem<PreDefineRemarkBean>>) proxyResult.result;
        }
        List<CheckedItem<PreDefineRemarkBean>> result = new ArrayList<>();

        for (PreDefineRemarkBean temp : source) {
            result.add(new CheckedItem<>(temp, temp.isSelected()));
        }

        return result;
    }

    /**
     * Both this method and updateRemark send the same currentRemark through saveReceiverRemark.
     * The choice between them in submit does not change the request made here.
     */
    public final Single<Result<Object>> addRemark() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 5000, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<Object>>) proxyResult.result;
        }
        return NetworkServices.getInstance().getDeliveryService().saveReceiverRemark(currentRemark);
    }

    public final Single<Result<Object>> updateRemark() {
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false, 4999, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single<Result<Object>>) proxyResult.result;
        }
        return NetworkServices.getInstance().getDeliveryService().saveReceiverRemark(currentRemark);
    }

    /**
     * Copies each selected predefined id into both beans, so the id sets start out equal and
     * selectedChanged starts false. The free text goes only into originalRemark.
     */
    public final void applyRemarkInfo(@NonNull RemarkInfo remarkInfo) {
        if (PatchProxy.proxy(
                new Object[]{remarkInfo},
                this,
                changeQuickRedirect,
                false,
                4996,
                new Class[]{RemarkInfo.class},
                Void.TYPE)
                .isSupported) {
            return;
        }
        for (PreDefineRemarkBean temp : remarkInfo.getRemarkBeanList()) {
            if (temp.isSelected()) {
                originalRemark.addDriverSelectRemark(temp.getPreDefineRemarkId());
                currentRemark.addDriverSelectRemark(temp.getPreDefineRemarkId());
            }
        }
        // currentRemark's free text is not set here. submit copies it from the adapter only when
        // the free-text row is checked and its text is non-empty.
        originalRemark.setDriverFreeTextRemark(remarkInfo.getFreeTextRemark());
        Logger2.debug("BuyerRemarkActivity", "original Remark = " + originalRemark);
    }

    /**
     * Reads the order id from the intent. A null intent or an empty id shows an internal-error
     * toast and calls finish().
     */
    public final void initOrderId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4992, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (getIntent() != null) orderId = getIntent().getStringExtra("order_id");

        // TextUtils.isEmpty treats both null and "" as missing, so currentRemark gets a shipment
        // id only when a real id is present.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showShortToast(DeliveryStringIds.internal_error);
            finish();
        } else currentRemark.setShipmentId(orderId);
    }

    /**
     * Inflates the layout and wires the list, the submit button and the check listener. It must
     * run before loadRemarks, which uses remarkAdapter, submitButton and the empty-state views.
     */
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4993, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        setContentView(LayoutIds.activity_buyer_remark);

        commonTitle = findViewById(ViewIds.common_title);

        // Created with no data. loadRemarks fills it later through replaceData.
        remarkAdapter = new MultiRemarkAdapter(null, false);
        recyclerView = findViewById(ViewIds.recycler_view);
        recyclerView.setAdapter(remarkAdapter);
        // Kept so the adapter's focusInput can scroll to the last row through getLayoutManager.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        submitButton = findViewById(ViewIds.btn_submit);
        submitButton.setOnClickListener(this::submit);

        emptyLayout = findViewById(ViewIds.layout_empty);
        emptyText = findViewById(ViewIds.tv_empty);

        // Sets the button state once before any data arrives. Both beans are still fresh at this
        // point and freeTextSelected is false.
        updateSubmitState();

        boolean isKey = getIntent().getBooleanExtra("key_remark_operation", false);
        commonTitle.setCenterTitle(isKey ? DeliveryStringIds.add_remark : DeliveryStringIds.edit_remark);
        // Called on each checkbox toggle. The first parameter is the toggled row's bean, despite
        // its name. The callback updates either the free-text flag or the set of selected ids in
        // currentRemark, and then re-checks the button.
        remarkAdapter.setOnMultiCheckedChangeListener(
                (view, position, selected, total, ruleType) -> {
                    if (PatchProxy.proxy(
                            new Object[]{
                                view,
                                Integer.valueOf(position),
                                new Byte(selected ? (byte) 1 : (byte) 0),
                                Integer.valueOf(total),
                                Integer.valueOf(ruleType)
                            },
                            this,
                            changeQuickRedirect,
                            false,
                            5009,
                            new Class[] {
                                PreDefineRemarkBean.class,
                                Integer.TYPE,
                                Boolean.TYPE,
                                Integer.TYPE,
                                Integer.TYPE
                            },
                            Void.TYPE)
                            .isSupported) {
                        return;
                    }
                    if (view == null) {
                        Logger2.info("BuyerRemarkActivity", "get select remarkBean is null");
                        return;
                    } else if (position == ruleType - 1
                            && ConfigManager.getInstance().isReceiverRemarkFreeTextEnable2()) {
                        // A toggle at position ruleType - 1 (for example, position 3 when ruleType
                        // is 4) is treated as the free-text row, but only while the free-text
                        // config flag is on. Its id is never added to currentRemark.
                        freeTextSelected = selected;
                    } else if (selected) {
                        // Any other row adds or removes its predefined id in currentRemark. The
                        // order does not matter because updateSubmitState compares the ids as
                        // sets.
                        currentRemark.addDriverSelectRemark(view.getPreDefineRemarkId());
                    } else {
                        currentRemark.deleteDriverSelectRemark(view.getPreDefineRemarkId());
                    }

                    // Runs after every handled toggle, so the button reflects the new state. An
                    // early return for a null bean skips it.
                    updateSubmitState();
                    Logger2.info(
                            "BuyerRemarkActivity",
                            "setOnMultiCheckedChangeListener mBuyerRemark = " + currentRemark);
                });
    }

    /**
     * Fetches the remarks for orderId on the IO scheduler and handles the result on the main
     * thread. autoDispose ties the subscription to this screen. doFinally hides the loading state
     * on success, failure or disposal alike.
     */
    public final void loadRemarks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4994, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Shown until doFinally clears it.
        setLoadingVisible(true);
        NetworkServices.getInstance()
                .getDeliveryService()
                .getReceiverRemark(orderId)
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(
                        () -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008, new Class[0], Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            setLoadingVisible(false);
                        })
                .as(autoDispose())
                .subscribe(
                        result -> {
                            if (PatchProxy.proxy(
                                            new Object[]{result}, this, changeQuickRedirect, false, 5007, new Class[]{Result.class}, Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            if (result.isStrictSuccess()) {
                                List<PreDefineRemarkBean> remarks = new ArrayList<>();

                                // Read before the list is built, so submit can later pick between
                                // addRemark and updateRemark.
                                hasOpsRemarkFlag = result.data.hasOpsRemark();
                                // Sets both beans' baseline before the adapter shows the items, so
                                // the first updateSubmitState below compares equal id sets.
                                applyRemarkInfo(result.data);

                                if (!StringCheckUtil.isCollectionEmpty(result.data.getRemarkBeanList())) {
                                    remarks.addAll(result.data.getRemarkBeanList());
                                }

                                // The synthetic free-text row is added after all predefined
                                // remarks. getLastIndex, focusInput's scroll and
                                // onViewDetachedFromWindow all treat the last row as this input.
                                if (ConfigManager.getInstance().isReceiverRemarkFreeTextEnable2()) {
                                    PreDefineRemarkBean temp = new PreDefineRemarkBean();
                                    temp.setFreeTextRemark(true);
                                    temp.setPreDefineRemark(getString(DeliveryStringIds.type_recommend));
                                    temp.setFreeTextRemarkStr(result.data.getFreeTextRemark());
                                    // Checked only when the loaded free text is non-empty. For
                                    // example, a loaded "" leaves the row unchecked, and
                                    // freeTextSelected is set to match on the next line.
                                    temp.setSelected(
                                            !StringUtils.isEmpty(result.data.getFreeTextRemark()));
                                    remarks.add(temp);
                                    // The adapter's freeText gets the loaded text, so
                                    // bindFreeTextInput can put it back into the EditText when the
                                    // row is checked.
                                    freeTextSelected = !StringUtils.isEmpty(result.data.getFreeTextRemark());
                                    remarkAdapter.setFreeText(result.data.getFreeTextRemark());
                                }
                                // Replaces the whole list with the checked items, which carry each
                                // bean's isSelected flag as their initial state.
                                remarkAdapter.replaceData(toCheckedItems(remarks));
                                updateSubmitState();
                                Logger2.debug("BuyerRemarkActivity", "remark list = " + remarks);
                            } else {
                                // A response that is not strictly successful is handled like a
                                // network error: it swaps the list for the error hint.
                                showLoadError();
                            }
                        },
                        throwable -> {
                            if (PatchProxy.proxy(
                                            new Object[]{throwable},
                                            this,
                                            changeQuickRedirect,
                                            false,
                                            5006,
                                            new Class[]{Throwable.class},
                                            Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            Logger2.warn("BuyerRemarkActivity", throwable);
                            showLoadError();
                        });
    }

    /**
     * Hides the list and the submit button and shows the empty layout with the error text. The
     * screen then offers no way to submit.
     */
    public final void showLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4997, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        submitButton.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        emptyText.setText(DeliveryStringIds.remark_page_error_hint);
    }

    /**
     * Enables submit only when (a) the free text or the id set differs from the baseline, and (b)
     * a checked free-text row has non-empty text.
     */
    public final void updateSubmitState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5001, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        boolean freeTextSelect = false;
        // The adapter text here is already trimmed by the watcher, so a checked row holding only
        // spaces still blocks submission.
        if (freeTextSelected && StringUtils.isEmpty(remarkAdapter.getFreeText())) {
            // freetext 选了，但是内容为空
        } else {
            freeTextSelect = true;
        }

        boolean freeTextChanged = isFreeTextChanged();
        // Both sides go through HashSet, so order and duplicates are ignored. For example, loaded
        // [1, 2] against current [2, 1] gives equal sets and no change.
        boolean selectedChanged =
                !new HashSet<>(originalRemark.getDriverSelectRemark())
                        .equals(new HashSet<>(currentRemark.getDriverSelectRemark()));
        boolean isChanged = freeTextChanged || selectedChanged;
        // Example: the loaded free text was empty and no ids changed. Checking the free-text row
        // makes freeTextChanged true, but freeTextSelect stays false until text is typed, so the
        // button stays disabled.
        submitButton.setEnable(isChanged && freeTextSelect);
    }

    /**
     * Order matters: the id is read first, then the views are built, then the load starts, which
     * uses the adapter and orderId. The steps are bracketed by the ActivityLifecycleManager begin
     * and end calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(
                new Object[]{savedInstanceState},
                this,
                changeQuickRedirect,
                false,
                4991,
                new Class[]{Bundle.class},
                Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);

        // finish() here does not stop onCreate. initViews and loadRemarks still run after it.
        initOrderId();
        initViews();
        loadRemarks();
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Inner, non-static adapter. It reaches the activity for getSystemService, getLayoutManager
     * and refreshSubmitState. It also owns the free-text string that the activity reads through
     * getFreeText.
     */
    public class MultiRemarkAdapter extends MultiChoiceAdapter<PreDefineRemarkBean> {

        /**
         * Trimmed text of the free-text input, written by the watcher in bindFreeTextInput and by
         * setFreeText. updateSubmitState and submit read it.
         */
        public String freeText;
        /**
         * Fetched once in the constructor. Every use of it below checks for null first.
         */
        public final InputMethodManager inputMethodManager;

        public MultiRemarkAdapter(
                List<PreDefineRemarkBean> data,
                boolean isCheckRemoveWhenKeyTypeNoSelect) {
            super(LayoutIds.item_receiver_remark, data, isCheckRemoveWhenKeyTypeNoSelect);
            inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        @Override
        public CompoundButton getCompoundButton(BaseViewHolder holder) {
            return holder.getView(ViewIds.compound_button);
        }

        /**
         * Binds one row: checked state, label, enabled look and, for the free-text row only, the
         * input and counter. Rows whose CheckedItem has no model are left untouched.
         */
        @Override
        public void convert(
                @NonNull BaseViewHolder helper, CheckedItem<PreDefineRemarkBean> item) {
            PreDefineRemarkBean remark = item.getModel();
            if (remark == null) {
                return;
            }

            helper.itemView.setBackgroundResource(ColorRes2.foreground_color);
            CompoundButton compoundButton = getCompoundButton(helper);
            TextView tv = helper.getView(ViewIds.tv_remark);
            EditText etRemark = helper.itemView.findViewById(ViewIds.et_add_remark);
            TextView tvRemarkCount = helper.itemView.findViewById(ViewIds.tv_remark_count);

            compoundButton.setChecked(item.isCurrentChecked());
            tv.setText(remark.getPreDefineRemark());

            // Rows that are not checkable are shown disabled, using the secondary font color.
            if (item.isCheckable()) {
                compoundButton.setEnabled(true);
                compoundButton.setTextColor(
                        ContextCompat.getColor(
                                compoundButton.getContext(), ColorRes2.font_color));
            } else {
                compoundButton.setEnabled(false);
                compoundButton.setTextColor(
                        ContextCompat.getColor(
                                compoundButton.getContext(), ColorRes2.font_color_second));
            }

            // freetext部分需要使用item.isCurrentChecked()来判断
            if (remark.isFreeTextRemark()) {
                // Uses the item's current checked state rather than the bean's isSelected flag, so
                // the input appears and disappears as the user toggles the row.
                bindFreeTextInput(helper, remark, item.isCurrentChecked());
            } else {
                etRemark.setVisibility(View.GONE);
                tvRemarkCount.setVisibility(View.GONE);
            }
        }

        /**
         * Returns size - 1 for a non-empty list and 0 for an empty one. Because loadRemarks
         * appends the free-text row last, this index is the free-text row whenever that row
         * exists.
         */
        public final int getLastIndex() {
            if (!StringCheckUtil.isCollectionEmpty(getData())) {
                return getData().size() - 1;
            }
            return 0;
        }

        public String getFreeText() {
            return freeText;
        }

        /**
         * Shows and fills the input when the row is checked, and hides it otherwise. Each bind
         * makes a new watcher and stores it on the holder, so the next bind of a recycled holder
         * can remove the old one.
         */
        public final void bindFreeTextInput(
                @NonNull BaseViewHolder helper, @NonNull PreDefineRemarkBean remark, boolean selected) {
            // 刷新UI之前暂时需要屏蔽之前的watcher
            EditText editText = helper.itemView.findViewById(ViewIds.et_add_remark);
            final TextView tvRemarkCount = helper.itemView.findViewById(ViewIds.tv_remark_count);
            if (selected) {
                // Every keystroke runs through this watcher: it stores the trimmed text, refreshes
                // the "n/500" counter and re-checks the submit button through the activity.
                final TextWatcher textWatcher =
                        new TextWatcher() {
                            @Override
                            public void beforeTextChanged(
                                    CharSequence s, int start, int count, int after) {}

                            @Override
                            public void onTextChanged(
                                    CharSequence s, int start, int before, int count) {}

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Trimming means the counter and the submit check see "abc " as
                                // "abc", which counts 3.
                                freeText = s.toString().trim();
                                showCount(freeText, tvRemarkCount);
                                BuyerRemarkActivity.refreshSubmitState(BuyerRemarkActivity.this);
                            }
                        };

                // Detaches the watcher stored on this holder from the previous bind. Without this,
                // recycled rows would pile up watchers that each write freeText.
                editText.removeTextChangedListener((TextWatcher) helper.getAssociatedObject());
                // 更新选中状态自己的freetext数据
                if (!TextUtils.isEmpty(freeText)) {
                    // The text is put back before the new watcher is attached, so this setText
                    // does not fire afterTextChanged. The cursor is then moved to the end.
                    editText.setText(freeText);
                    editText.setSelection(freeText.length());
                    showCount(freeText, tvRemarkCount);
                }
                editText.setVisibility(View.VISIBLE);
                tvRemarkCount.setVisibility(View.VISIBLE);
                // Attached only now, so only the user's typing from here on triggers the watcher.
                editText.addTextChangedListener(textWatcher);
                // Stored so the next bind of this holder can remove it at the
                // removeTextChangedListener call above.
                helper.setAssociatedObject(textWatcher);
                // Each bind of a checked free-text row asks for focus, scrolls to the last row and
                // toggles the keyboard.
                focusInput(editText);
            } else {
                // An unchecked row only hides its views. freeText keeps its last value.
                editText.setVisibility(View.GONE);
                tvRemarkCount.setVisibility(View.GONE);
            }
        }

        /**
         * When the last row leaves the window, its input loses focus and the keyboard is hidden.
         * With an empty list the check matches position 0.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Compares the holder's layout position with getLastIndex, which is the free-text row
            // when present.
            if (holder.getLayoutPosition() == getLastIndex() && inputMethodManager != null) {
                EditText editText = holder.itemView.findViewById(ViewIds.et_add_remark);
                editText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
            }
        }

        /**
         * Makes the input focusable, focuses it, scrolls the list to its last row and toggles the
         * soft keyboard.
         */
        public final void focusInput(EditText editText) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            int dataSize = getData().size();
            // Goes through the activity's static accessor to reach the layout manager saved in
            // initViews. The target is size - 1, the free-text row.
            BuyerRemarkActivity.getLayoutManager(BuyerRemarkActivity.this).scrollToPosition(dataSize - 1);
            // Only runs when the input method service was obtained in the constructor.
            if (inputMethodManager != null) inputMethodManager.toggleSoftInput(0, 2);
        }

        /**
         * Shows the length of the trimmed text against a fixed 500. For example, 12 characters
         * shows "12/500".
         */
        public final void showCount(String text, TextView tvRemarkCount) {
            int count = text.length();
            // This only builds the display string. Nothing in this method limits the input length.
            String target = count + "/" + 500;
            tvRemarkCount.setText(target);
        }

        /**
         * Called from loadRemarks with the loaded free text before the list data is replaced. The
         * text then shows up when the free-text row is bound checked.
         */
        public void setFreeText(@NonNull String freeText) {
            this.freeText = freeText;
        }
    }

    /**
     * Bound to the submit button in initViews. It finalizes currentRemark, sends it, and closes
     * the screen on strict success; on any failure the screen stays open with the button usable
     * again.
     */
    public void submit(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4998, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // submit 时，对 free text 进行赋值
        if (freeTextSelected && !StringUtils.isEmpty(remarkAdapter.getFreeText())) {
            // An unchecked row, or a checked row with empty text, leaves currentRemark's free text
            // as it was.
            currentRemark.setDriverFreeTextRemark(remarkAdapter.getFreeText());
        }
        Logger2.debug("BuyerRemarkActivity", "submit the remark=" + currentRemark);

        // The add path is chosen only when the load reported no ops remark and currentRemark has
        // no driver remark. Otherwise the update path is used.
        boolean isAdd = !hasOpsRemarkFlag && !currentRemark.hasDriverRemark();
        // Cleared in doFinally, so the loading state ends on success, error or disposal.
        submitButton.setLoading(true);
        (isAdd ? addRemark() : updateRemark())
                .compose(IoMainSchedulers.ioToMainTransformer())
                .doFinally(
                        () -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5005, new Class[0], Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            submitButton.setLoading(false);
                        })
                .as(autoDispose())
                .subscribe(
                        result -> {
                            if (PatchProxy.proxy(
                                            new Object[]{result}, this, changeQuickRedirect, false, 5004, new Class[]{Result.class}, Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            // Only a strict success shows the toast, posts the events and finishes
                            // the screen. Other results go to ApiErrorHelper.reportResult and the
                            // screen stays open.
                            if (result.isStrictSuccess()) {
                                ToastUtils.showShortToast(DeliveryStringIds.submit_success);
                                // Five TabUpdateEvents are posted to the default EventBus: type
                                // 101 with 0, 1, 2 and 3, then type 102 with 1.
                                EventBus.getDefault()
                                        .post(new TabUpdateEvent(101, 0));
                                EventBus.getDefault()
                                        .post(new TabUpdateEvent(101, 1));
                                EventBus.getDefault()
                                        .post(new TabUpdateEvent(101, 2));
                                EventBus.getDefault()
                                        .post(new TabUpdateEvent(101, 3));
                                EventBus.getDefault()
                                        .post(new TabUpdateEvent(102, 1));
                                // Finishes only after all events are posted.
                                finish();
                            } else {
                                // The edits stay in currentRemark, so the user can press submit
                                // again.
                                ApiErrorHelper.reportResult(result);
                            }
                        },
                        throwable -> {
                            if (PatchProxy.proxy(
                                            new Object[]{throwable},
                                            null,
                                            changeQuickRedirect,
                                            true,
                                            5003,
                                            new Class[]{Throwable.class},
                                            Void.TYPE)
                                    .isSupported) {
                                return;
                            }
                            Logger2.warn("BuyerRemarkActivity", throwable);
                            // Network or parsing errors are logged first and then shown to the
                            // user through ApiErrorHelper.
                            ApiErrorHelper.showThrowable(throwable);
                        });
    }

    /**
     * Like onResume and onStart below, this wraps the super call between ActivityLifecycleManager
     * begin and end calls for the same stage.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5012,
                new Class[0],
                Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5013,
                new Class[0],
                Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                5011,
                new Class[0],
                Void.TYPE)
                .isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    /**
     * Static accessor that the inner adapter uses in focusInput to scroll the list.
     */
    public static LinearLayoutManager getLayoutManager(BuyerRemarkActivity buyerRemarkActivity) {
        return buyerRemarkActivity.layoutManager;
    }

    /**
     * Static entry point used by the adapter's text watcher. It re-runs updateSubmitState on the
     * given activity after each text change.
     */
    public static void refreshSubmitState(BuyerRemarkActivity buyerRemarkActivity) {
        if (PatchProxy.proxy(
                new Object[]{buyerRemarkActivity}, null, changeQuickRedirect, true, 5010, new Class[]{BuyerRemarkActivity.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        buyerRemarkActivity.updateSubmitState();
    }
}
