/*
 * Implements one level of a chain of linked address fields where the value can only be picked from
 * a list, never typed. Clicks on the layout or its mask view go to onClick. After checking that
 * the previous level is filled, onClick asks the presenter for up to 256 entries with an empty
 * query. The entries then appear in a single-choice dialog with the current text preselected.
 * Confirming writes the choice and resets later fields through propagateToNext. The icon's
 * selected state follows whether a dialog is open. bindOrder must run before any click or reset,
 * and detaching from the window drops the presenter and the neighbour links.
 */
package com.dalveren.spx.delivery.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.bean.config.ConfigType;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.ui.adapter.SingleConfigAdapter;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.RecommendAddressEditLayout;
import com.dalveren.spx.base.widget.dialog.SingleChoiceDialog;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.bean.address.BaseAddress;
import com.dalveren.spx.delivery.bean.address.IndistinctAddress;
import com.dalveren.spx.delivery.contract.AddressListView;
import com.dalveren.spx.delivery.contract.AddressPickerView;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PickAddressEditLayout extends RecommendAddressEditLayout implements AddressListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IndistinctAddress indistinctAddress;

    public int addressLevel;
    public PickAddressEditLayout prevLayout;
    public PickAddressEditLayout nextLayout;

    public AddressPickerView searchContract;
    public AddressLevelHelper.AddressStrategy addressHelper;

    /**
     * Pending choice for the open dialog; the text and levels change only when the dialog is
     * confirmed.
     */
    public BaseAddress selectedAddress;

    public PickAddressEditLayout(Context context) {
        this(context, null);
    }

    public PickAddressEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickAddressEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout and the visible mask view both send clicks to onClick. The icon starts
        // unselected, meaning no dialog is open.
        setOnClickListener(this);
        inputMaskView.setVisibility(View.VISIBLE);
        inputMaskView.setOnClickListener(this);
        editText.setHint(inputHintText);
        iconView.setSelected(false);
        iconView.setImageResource(DrawableRes2.selector_arrow_up_down_new);
    }

    /**
     * Each field builds its own IndistinctAddress from the order. Without a presenter, clicks only
     * show the no-match toast.
     */
    public void bindOrder(int addressLevel, AddressLevelHelper.AddressStrategy strategy, DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{new Integer(addressLevel), strategy, order}, this, changeQuickRedirect, false,
                7545, new Class[]{int.class, AddressLevelHelper.AddressStrategy.class, DeliveryOrderBean.class},
                void.class).isSupported) {
            return;
        }
        this.addressLevel = addressLevel;
        this.addressHelper = strategy;
        indistinctAddress = addressHelper.buildAddress(order);

        searchContract = addressHelper.createPresenter(this.addressLevel);
        if (searchContract == null) {
            return;
        }
        searchContract.attachAddressView(this);
        searchContract.selectAddress(indistinctAddress, this.addressLevel);
    }

    public void setPrePickLayout(PickAddressEditLayout prevLayout) {
        this.prevLayout = prevLayout;
    }

    public void setNextPickLayout(PickAddressEditLayout nextLayout) {
        this.nextLayout = nextLayout;
    }

    /**
     * Called by the previous field when its value changes. It clears the text, copies the previous
     * field's address into this one for this level, then clears this level. The reset continues
     * down the chain only while updateLevel returns true, and the presenter is re-primed last.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7550, new Class[0], void.class).isSupported) {
            return;
        }
        setText("");
        if (prevLayout != null) {
            addressHelper.copyAddress(
                    prevLayout.getIndistinctAddress(), indistinctAddress, addressLevel);
        }
        propagateToNext(null);
        if (searchContract != null) {
            searchContract.selectAddress(indistinctAddress, addressLevel);
        }
    }

    /**
     * A false result from updateLevel stops the cascade, and the next field keeps its value.
     */
    public void propagateToNext(BaseAddress address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 7549,
                new Class[]{BaseAddress.class}, void.class).isSupported) {
            return;
        }
        if (!addressHelper.updateLevel(indistinctAddress, address, addressLevel)) {
            return;
        }
        if (nextLayout != null) {
            nextLayout.reset();
        }
    }

    public IndistinctAddress getIndistinctAddress() {
        return indistinctAddress;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7546, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // With editing disabled, clicks are ignored.
        if (!enableEdit) {
            return;
        }
        // A click while the icon is selected only unselects it and opens nothing. Otherwise all
        // entries are requested as one page of 256 with an empty query.
        if (iconView.isSelected()) {
            iconView.setSelected(false);
        } else {
            if (!checkParentSelected()) return;
            if (searchContract != null) {
                searchContract.showAddressDetail(1, 256, "", indistinctAddress, addressLevel);
            } else {
                ToastUtils.showShortToast(DeliveryStringIds.msg_no_matched_address);
            }
        }
    }

    public final boolean checkParentSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7547, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the previous field's text is checked; an empty value blocks this field with a
        // toast.
        if (prevLayout != null && TextUtils.isEmpty(prevLayout.getText())) {
            ToastUtils.showShortToast(DeliveryStringIds.msg_select_parent_address);
            return false;
        }
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7555, new Class[0], void.class).isSupported) {
            return;
        }
        // After this, the presenter and links are gone, so using the field again needs bindOrder
        // and both link setters.
        super.onDetachedFromWindow();
        if (searchContract != null) {
            searchContract.clearAddresses();
            searchContract = null;
        }
        prevLayout = null;
        nextLayout = null;
    }

    @Override
    public void showAddressList(List<? extends BaseAddress> addresses) {
        if (PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 7551, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        List<ConfigType> items = toConfigTypes(addresses);
        // An empty or null list shows a toast and opens no dialog, and the icon stays unselected.
        if (items.isEmpty()) {
            ToastUtils.showShortToast(DeliveryStringIds.msg_no_matched_address);
            return;
        }
        iconView.setSelected(true);
        // toConfigTypes keeps addresses one-to-one and in order, so an index into items also
        // indexes addresses. For example, text "North" with items [South, North] preselects index
        // 1.
        int checkedIndex = findIndex(editText.getText().toString(), items);
        // Set before every dialog to the preselected row, or null when none matches. Confirm
        // applies whatever it holds, and null clears this level and the later ones.
        selectedAddress = checkedIndex >= 0 ? addresses.get(checkedIndex) : null;
        SingleChoiceDialog dialog = SingleChoiceDialog.create(getContext(), new SingleConfigAdapter(2, items, checkedIndex));
        dialog.setTitle(inputHintText);
        dialog.setOnCheckedChangeListener(
                (item, adapterPosition) -> {
                    if (PatchProxy.proxy(new Object[]{addresses, item, new Integer(adapterPosition)}, this,
                            changeQuickRedirect, false, 7558,
                            new Class[]{List.class, ConfigType.class, int.class}, void.class).isSupported) {
                        return;
                    }
                    LegacyLogUtils.logVerbose(
                            "onCheckedChanged: "
                                    + item
                                    + "， mLocationTypeCheckedPos="
                                    + adapterPosition);
                    // A negative position leaves the previous pending choice in place.
                    if (adapterPosition >= 0) {
                        selectedAddress = addresses.get(adapterPosition);
                    }
                });
        dialog.setConfirmListener(
                view -> {
                    if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 7557,
                            new Class[]{SingleChoiceDialog.class, View.class}, void.class).isSupported) {
                        return;
                    }
                    // The choice is applied before the dialog closes; the dismiss listener then
                    // unselects the icon.
                    applySelection(selectedAddress);
                    dialog.dismiss();
                });
        // Runs on confirm and on any other dismissal, so the icon is always unselected afterwards.
        // A cancel leaves the text and levels unchanged.
        dialog.setOnDismissListener(dialog1 -> {
            if (PatchProxy.proxy(new Object[]{dialog1}, this, changeQuickRedirect, false, 7556,
                    new Class[]{DialogInterface.class}, void.class).isSupported) {
                return;
            }
            iconView.setSelected(false);
        });
        dialog.show();
    }

    @Override
    public void showAddressError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 7552,
                new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        ToastUtils.showLongToast(throwable.getMessage());
    }

    /**
     * One ConfigType per address, in order, built from its id and name. Null or empty input gives
     * an immutable empty list.
     */
    public final List<ConfigType> toConfigTypes(List<? extends BaseAddress> addresses) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 7553,
                new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (addresses == null || addresses.isEmpty()) {
            return Collections.emptyList();
        }
        List<ConfigType> types = new ArrayList<>();
        for (BaseAddress address : addresses) {
            types.add(new ConfigType((int) address.getId(), address.getName()));
        }
        return types;
    }

    /**
     * Exact, case-sensitive name comparison. The first match wins, and -1 means no row is
     * preselected.
     */
    public final int findIndex(String name, List<ConfigType> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, items}, this, changeQuickRedirect, false, 7554,
                new Class[]{String.class, List.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals(name, items.get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null address clears the text and this level, and may reset every later field.
     */
    public final void applySelection(BaseAddress address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 7548,
                new Class[]{BaseAddress.class}, void.class).isSupported) {
            return;
        }
        setText(address == null ? "" : address.getName());
        propagateToNext(address);
    }
}
