/*
 * A dialog where a driver enters a parcel weight and optional length, width and height, with
 * parcel size presets from the config cache shown as tabs. Text watchers copy each field into the
 * driverInput fields. Dimension edits try to match a preset tab, while selecting a tab writes the
 * preset's dimensions, and its weight unless the driver typed one, back into the fields. The
 * updatingFields flag marks these code-driven writes so the two paths don't set each other off.
 * setOrder fills the inputs from an order or clears them, and confirm copies the inputs into that
 * order and hands it to the WeightChangeListener.
 */
package com.dalveren.spx.pickup.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.helper.NumRangeInputFilter;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.bean.config.ParcelSizeItem;
import com.dalveren.spx.pickup.bean.config.WeightDimensionLimitBean;
import com.dalveren.spx.pickup.bean.take.PickupFeeOrderBean;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.PickupStringIds;
import com.dalveren.spx.pickup.manager.PickupConfigCacheManager;
import com.dalveren.spx.pickup.utils.PickupHelper;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PickupParcelWeightDialog extends FluentDialog {

    @BindView(ViewIdResources.et_weight)
    public EditText mEtWeight;
    @BindView(ViewIdResources.tv_title)
    public TextView mTvTitle;
    @BindView(ViewIdResources.tv_weight_info)
    public TextView mTvWeightInfo;
    @BindView(ViewIdResources.iv_close)
    public ImageView mIvClose; //x，关闭
    @BindView(ViewIdResources.tv_confirm)
    public TextView mTvConfirm; //confirm
    @BindView(ViewIdResources.et_length)
    public EditText mEtLength; //长度
    @BindView(ViewIdResources.et_width)
    public EditText mEtWidth; //宽度
    @BindView(ViewIdResources.et_height)
    public EditText mEtHeight; //高度
    @BindView(ViewIdResources.switch_dimen)
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch mSwitchDimen; //尺寸输入
    @BindView(ViewIdResources.container_dimen)
    public ViewGroup mDimenContainer; //长宽高输入区域父容器
    @BindView(ViewIdResources.iv_select_parcel_size)
    public ImageView mIvSelectParcelSize;
    @BindView(ViewIdResources.tab_parcel_size)
    public TabLayout mTabParcelSize;
    @BindView(ViewIdResources.container_parcel_size)
    public View mParcelSizeContainer;
    /**
     * Found by findViewById rather than bound, so it may be null, and every use checks it.
     */
    @Nullable
    public View virtualParcelSizeView;

    /**
     * Copy of the cached presets. Tabs are built in list order, so a tab position equals a list
     * index.
     */
    @NonNull
    public final List<ParcelSizeItem> parcelSizeItems = new ArrayList<>();
    public PickupFeeOrderBean feeOrder;
    public WeightChangeListener weightChangeListener;
    /**
     * Index of the applied preset, or -1 for none. Confirm reports any value of 0 or more as
     * dimensions entered by parcel size.
     */
    public int selectedParcelSizeIndex = -1;
    /**
     * While true, weight text written by code doesn't set skipWeight, and dimension text written
     * by code doesn't make measureContent pick a tab.
     */
    public boolean updatingFields = false;
    /**
     * True once the driver has typed a non-empty weight. Applying a preset then leaves the weight
     * field untouched.
     */
    public boolean skipWeight = false;
    /**
     * The weight field value times 1000, e.g. a typed 1.25 gives 1250.
     */
    public double driverInputWeight = 0;
    public int driverInputLength = 0;
    public int driverInputWidth = 0;
    public int driverInputHeight = 0;

    /**
     * These are defaults only. loadWeightLimits replaces both with cached config values when
     * present, and does so before the input filters are built from them.
     */
    public int maxWeight = AppEnvironment.isRemoteAndVariantI() ? 2000 : 200;
    public int maxDimension = 1000;

    public PickupParcelWeightDialog(@NonNull Context context) {
        this(context, null);
    }

    public PickupParcelWeightDialog(@NonNull Context context,
                                    @Nullable WeightChangeListener listener) {
        this(context, PickupLayoutRes.dialog_pickup_parcel_weight, listener);
    }

    public PickupParcelWeightDialog(@NonNull Context context,
                                    @LayoutRes int layoutResId,
                                    @Nullable WeightChangeListener listener) {
        super(context, layoutResId, ViewGroup.LayoutParams.MATCH_PARENT);

        this.weightChangeListener = listener;
        // Binding has to come before bindListeners, which uses the bound views and triggers the
        // first reset.
        ButterKnife.bind(this);
        virtualParcelSizeView = findViewById(ViewIdResources.view_virtual_parcel_size);
        bindListeners();
    }

    /**
     * Under variant L, confirm stays enabled while the weight is empty.
     */
    public boolean isWeightOptional() {
        return AppEnvironment.isVariantL();
    }

    // selects the parcel size tab whose dimensions match the entered ones, or none
    public final void measureContent() {
        if (parcelSizeItems.isEmpty()) {
            return;
        }

        // Returning while updatingFields is set keeps code that fills dimensions one at a time,
        // such as applyParcelSize, from matching a tab against a half-written set.
        if (updatingFields) {
            return;
        }

        int matchedPosition = -1;
        int i = 0;
        // The first matching preset wins. E.g. typing 30, 20, 10 when the preset at index 2 has
        // those values selects tab 2, and with no match -1 clears the selection.
        for (int size = parcelSizeItems.size(); i < size; i++) {
            if (parcelSizeItems.get(i).isSameDimension(driverInputLength, driverInputWidth, driverInputHeight)) {
                matchedPosition = i;
                break;
            }
        }

        Logger2.debug("changeParcelSizeConfigAfterDimensionChanged matchedIndex=" + matchedPosition);
        selectParcelSizeTab(matchedPosition);
    }

    @Nullable
    public ParcelSizeItem getSelectedParcelSize() {
        // Returns null for -1 or for any index past the current list size.
        if (selectedParcelSizeIndex >= 0 && selectedParcelSizeIndex < parcelSizeItems.size()) {
            return parcelSizeItems.get(selectedParcelSizeIndex);
        }
        return null;
    }

    public final void loadParcelSizes() {
        // A null or empty cache leaves the list empty, and setupParcelSizeTabs then hides the
        // parcel size area.
        parcelSizeItems.clear();
        List<ParcelSizeItem> cache = PickupConfigCacheManager.getInstance().getParcelSizeCache().getValue();
        if (!StringCheckUtil.isCollectionEmpty(cache)) {
            parcelSizeItems.addAll(cache);
        }
    }

    /**
     * With no presets both size views are hidden. Otherwise one unselected tab per item is
     * rebuilt, and the tab-selection and picker-button handlers are attached.
     */
    public final void setupParcelSizeTabs() {
        if (parcelSizeItems.isEmpty()) {
            if (virtualParcelSizeView != null) {
                virtualParcelSizeView.setVisibility(View.GONE);
            }
            mParcelSizeContainer.setVisibility(View.GONE);
            return;
        }
        if (virtualParcelSizeView != null) {
            virtualParcelSizeView.setVisibility(View.VISIBLE);
        }
        mParcelSizeContainer.setVisibility(View.VISIBLE);
        mTabParcelSize.removeAllTabs();
        for (ParcelSizeItem item : parcelSizeItems) {
            TabLayout.Tab tab = mTabParcelSize.newTab()
                    .setCustomView(PickupLayoutRes.pickup_layout_custom_tab_parcel_size)
                    .setText(item.getDisplayName());
            mTabParcelSize.addTab(tab, false);
        }
        mTabParcelSize.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中的时候确保打开是尺寸输入开关
                if (!mSwitchDimen.isChecked()) {
                    mSwitchDimen.setChecked(true);
                }
                // The switch is turned on first, so the dimension inputs are visible when
                // applyParcelSize fills them.
                PickupParcelWeightDialog.this.applyParcelSize(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //打开列表弹窗
        mIvSelectParcelSize.setOnClickListener(view -> {
            // The picker gets the preset list and the current index, and a pick goes through
            // selectParcelSizeTab just like a tab tap.
            ParcelSizeDialog dialog = new ParcelSizeDialog(view.getContext(), parcelSizeItems, selectedParcelSizeIndex);
            dialog.setOnCheckedChangeListener((item, pos) -> {
                //选中了特定尺寸 ， 则关闭弹窗，显示对应选中tab
                selectParcelSizeTab(pos);
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    @CallSuper
    public void bindListeners() {
        mIvClose.setOnClickListener(view -> dismiss());
        mSwitchDimen.setOnCheckedChangeListener((button, isChecked) -> {
            mDimenContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            // Turning the switch off hides the inputs and drops any preset selection. Turning it
            // on only shows them.
            if (!isChecked) {
                selectParcelSizeTab(-1);
            }
        });
        mEtWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String weightValue = s.toString().trim();
                // Only a non-empty weight entered while updatingFields is false counts as
                // driver-entered. Clearing the field, or code writing it with the flag set, makes
                // skipWeight false.
                skipWeight = !updatingFields && !TextUtils.isEmpty(weightValue);
                driverInputWeight = FormatUtils.parseDoubleOrDefault(weightValue, 0) * 1000;
                mTvConfirm.setEnabled(!TextUtils.isEmpty(weightValue) || isWeightOptional());
            }
        });
        // The watcher runs only on text changes, so in the optional case confirm is also enabled
        // up front.
        if (isWeightOptional()) {
            mTvConfirm.setEnabled(true);
        }
        mEtLength.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each dimension watcher stores its parsed value, with 0 as the default, and then
                // tries to match a preset against the three current values.
                driverInputLength = FormatUtils.parseIntOrDefault(s.toString(), 0);
                measureContent();
            }
        });
        mEtWidth.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                driverInputWidth = FormatUtils.parseIntOrDefault(s.toString(), 0);
                measureContent();
            }
        });
        mEtHeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                driverInputHeight = FormatUtils.parseIntOrDefault(s.toString(), 0);
                measureContent();
            }
        });
        mTvConfirm.setOnClickListener(view -> {
            // Without both a listener and an order nothing is written back, but the dialog still
            // closes.
            if (weightChangeListener != null && feeOrder != null) {
                feeOrder.setDriverInputWeight(driverInputWeight);
                feeOrder.setDriverInputLength(driverInputLength);
                feeOrder.setDriverInputWidth(driverInputWidth);
                feeOrder.setDriverInputHeight(driverInputHeight);
                feeOrder.setDimenInputByParcelSize(selectedParcelSizeIndex >= 0);
                // The order's skip flag depends only on whether the weight field is empty, not on
                // this class's skipWeight field.
                feeOrder.setSkipWeight(TextUtils.isEmpty(mEtWeight.getText()));
                weightChangeListener.onWeightChanged(feeOrder);
            }
            dismiss();
        });
        // Limits load before the filters use them, presets load before tabs are built, and
        // resetFields runs last so the watchers registered above set the state fields from empty
        // inputs.
        loadWeightLimits();
        applyInputFilters();
        loadParcelSizes();
        setupParcelSizeTabs();
        resetFields();
    }

    public final void loadWeightLimits() {
        WeightDimensionLimitBean limit = PickupConfigCacheManager.getInstance().getWeightDimensionLimitCache().getValue();
        if (limit != null) {
            maxWeight = limit.getMaxWeight();
            maxDimension = limit.getMaxDimension();
        }
    }

    public final void applyInputFilters() {
        mEtWeight.setFilters(new InputFilter[]{new NumRangeInputFilter(maxWeight, 0, 3)});
        mEtLength.setFilters(new InputFilter[]{new NumRangeInputFilter(maxDimension, 1, 3)});
        mEtWidth.setFilters(new InputFilter[]{new NumRangeInputFilter(maxDimension, 1, 3)});
        mEtHeight.setFilters(new InputFilter[]{new NumRangeInputFilter(maxDimension, 1, 3)});
    }

    @CallSuper
    public void resetFields() {
        mSwitchDimen.setChecked(false);
        mEtWeight.setText("");
        updatingFields = true;
        mEtLength.setText("");
        mEtWidth.setText("");
        updatingFields = false;
        mEtHeight.setText("");
    }

    public final void selectParcelSizeTab(int position) {
        // tabs[0] is the tab selected now, or null if none, and tabs[1] is the target. getTabAt
        // gives null for -1 or an out-of-range position.
        TabLayout.Tab[] tabs = new TabLayout.Tab[2];
        tabs[0] = mTabParcelSize.getTabAt(mTabParcelSize.getSelectedTabPosition());
        tabs[1] = mTabParcelSize.getTabAt(position);
        Logger2.debug("selectParcelSizeTab pos=" + position + ", tab=" + tabs[1]);
        // Selecting an existing tab fires onTabSelected, which applies the preset. A null target
        // only clears the selection, so the position is applied here directly, which stores the
        // index and changes no field.
        mTabParcelSize.selectTab(tabs[1]);
        if (tabs[1] == null) {
            if (tabs[0] != null) {
                tabs[0].setContentDescription("");
            }
            applyParcelSize(position);
        }
    }

    public void applyParcelSize(int position) {
        // The index is stored even when no item exists there, so -1 is what records "no preset".
        this.selectedParcelSizeIndex = position;
        ParcelSizeItem item = getSelectedParcelSize();
        Logger2.info("setSelectedParcelSizePosition pos=" + position + ", config=" + item);
        if (item != null) {
            // Fields are written with the flag set, so their watchers neither set skipWeight nor
            // run measureContent. setTextIfChanged skips values that are already equal.
            updatingFields = true;
            setTextIfChanged(mEtLength, String.valueOf(item.getLength()));
            setTextIfChanged(mEtWidth, String.valueOf(item.getWidth()));
            setTextIfChanged(mEtHeight, String.valueOf(item.getHeight()));
            if (!skipWeight) {
                setTextIfChanged(mEtWeight, String.valueOf(item.getWeight()));
            }
            updatingFields = false;
        }
    }

    /**
     * A sender weight of 0 or more becomes the weight hint and an info line of the sender weight
     * label followed by a value such as "1.5kg". A negative one clears both.
     */
    public final void updateWeightHint(double senderWeight) {
        //更新提示文本
        if (senderWeight >= 0) {
            String weightValue = PickupHelper.formatAmountPlain(senderWeight);
            mEtWeight.setHint(weightValue);
            String info = getContext().getString(PickupStringIds.sender_weight) + " " + weightValue + "kg";
            mTvWeightInfo.setText(info);
        } else {
            mEtWeight.setHint("");
            mTvWeightInfo.setText("");
        }
    }

    @CallSuper
    public void fillFromOrder(@NonNull PickupFeeOrderBean order) {
        mEtWeight.setHint(PickupHelper.formatAmountPlain(order.getSenderWeight()));
        // A positive driver weight is written with updatingFields false, so its watcher marks it
        // as driver-entered and a preset applied later keeps it.
        if (order.getDriverWeight() > 0) {
            mEtWeight.setText(PickupHelper.formatAmountPlain(order.getDriverWeight()));
        } else {
            mEtWeight.setText("");
        }
        updateWeightHint(order.getSenderWeight());

        // Length and width are written with the flag set, so they never start tab matching.
        updatingFields = true;
        //长宽高
        boolean hasDimension = false;
        mEtLength.setHint(String.valueOf(order.getSenderLength()));
        if (order.getDriverLength() > 0) {
            mEtLength.setText(PickupHelper.formatAmount(order.getDriverLength(), false));
            hasDimension = true;
        } else {
            mEtLength.setText("");
        }
        mEtWidth.setHint(String.valueOf(order.getSenderWidth()));
        if (order.getDriverWidth() > 0) {
            mEtWidth.setText(PickupHelper.formatAmount(order.getDriverWidth(), false));
            hasDimension = true;
        } else {
            mEtWidth.setText("");
        }
        // When the order's dimensions came from a preset, height is written with the flag off. Its
        // watcher then runs measureContent on all three values and reselects the matching tab.
        // Otherwise no matching runs, and the selection is cleared below.
        if (order.isDimenInputByParcelSize()) {
            updatingFields = false;
        }
        mEtHeight.setHint(String.valueOf(order.getSenderHeight()));
        if (order.getDriverHeight() > 0) {
            mEtHeight.setText(PickupHelper.formatAmount(order.getDriverHeight(), false));
            hasDimension = true;
        } else {
            mEtHeight.setText("");
        }
        updatingFields = false;
        if (!order.isDimenInputByParcelSize()) {
            selectParcelSizeTab(-1);
        }
        // The switch follows whether any driver dimension was positive. When it turns off, its
        // listener also clears the preset selection.
        mSwitchDimen.setChecked(hasDimension);
    }

    /**
     * A null order resets the inputs, and otherwise they are filled from the order. Confirm writes
     * back into the stored order.
     */
    public void setOrder(@Nullable PickupFeeOrderBean order) {
        this.feeOrder = order;
        if (order == null) {
            resetFields();
        } else {
            fillFromOrder(order);
        }
    }

    public final void setTextIfChanged(@NonNull EditText editText, String newValue) {
        // Skipping an identical setText keeps the field's watcher from firing when nothing
        // changed.
        String oldValue = editText.getText().toString();
        if (!Objects.equals(oldValue, newValue)) {
            editText.setText(newValue);
        }
    }

    public void setOnWeightChangeListener(@Nullable WeightChangeListener listener) {
        weightChangeListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Focus and the soft keyboard are requested 150 ms after showing, and skipped if the
        // dialog was dismissed in the meantime.
        mEtWeight.postDelayed(() -> {
            if (!isShowing()) return;
            //聚焦到重量输入框
            mEtWeight.requestFocus();
            mEtWeight.setSelection(mEtWeight.getText().length());
            ViewUtils.showSoftInput(mEtWeight);
        }, 150);
    }

    public interface WeightChangeListener {
        void onWeightChanged(@NonNull PickupFeeOrderBean order);
    }

}
