/*
 * Implements one level of a chain of linked address fields where the user types to search and must
 * pick a match. Each text change of three or more characters sends a query through the presenter
 * obtained from the strategy, scoped by this field's IndistinctAddress and level. At most five
 * results appear in a popup. Picking one writes its name, stores it at this level and resets the
 * following field. bindOrder has to run before reset, propagateToNext or a search, because those
 * use the strategy and presenter it sets. Validation on focus loss clears edited text that was
 * never confirmed by a pick when the level requires a match.
 */
package com.dalveren.spx.delivery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.widget.listener.SimpleTextWatcher;
import com.dalveren.sc.common.widget.listener.TextWatcherDefaults;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.widget.RecommendAddressEditLayout;
import com.dalveren.spx.base.widget.popup.ListPopupWindow;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.StyleableIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.address.BaseAddress;
import com.dalveren.spx.delivery.bean.address.IndistinctAddress;
import com.dalveren.spx.delivery.contract.AddressListView;
import com.dalveren.spx.delivery.contract.AddressPickerView;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is its own TextWatcher, popup item listener and AddressListView, so text edits, row
 * taps and result callbacks all land on this instance.
 */
public class MatchAddressEditLayout extends RecommendAddressEditLayout
        implements SimpleTextWatcher, BaseQuickAdapter.OnItemClickListener, AddressListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = MatchAddressEditLayout.class.getSimpleName();

    public ListPopupWindow popupWindow;

    /**
     * Static, so every instance sends the same page size; limitResults still trims the displayed
     * list to five.
     */
    public static int pageSize = 20;
    public int pageIndex = 1;

    public IndistinctAddress indistinctAddress;
    /**
     * Trimmed result list last handed to the popup; an empty list after a search with no hits.
     */
    public List<BaseAddress> matchedAddresses;
    /**
     * When false, isValid accepts any text; bindOrder sets it from whether the strategy supports
     * this level.
     */
    public boolean requireMatch = true;

    public int addressLevel;
    public MatchAddressEditLayout lastEditLayout;
    public MatchAddressEditLayout nextEditLayout;

    /**
     * Cleared by every user edit and set to true only through a popup row tap, so it means the
     * current text came from a pick.
     */
    public boolean manuallySelected = false;
    /**
     * Becomes true on the first user edit and is never cleared here; until then isValid passes
     * whatever text is present, including prefilled text set through setText.
     */
    public boolean textEdited = false;

    public AddressPickerView searchContract;
    public AddressLevelHelper.AddressStrategy addressHelper;

    public MatchAddressEditLayout(Context context) {
        this(context, null);
    }

    public MatchAddressEditLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchAddressEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        // The watcher is added after super so editText exists; setText detaches it briefly so
        // programmatic text never counts as an edit.
        editText.addTextChangedListener(this);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false,
                7522, new Class[]{Context.class, AttributeSet.class, int.class}, void.class).isSupported) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(
                attrs, StyleableIds.MatchAddressEditLayout, defStyleAttr, 0);
        a.getDimension(StyleableIds.MatchAddressEditLayout_popup_x_offset, 0);
        a.getDimension(StyleableIds.MatchAddressEditLayout_popup_y_offset, 0);
        // The TypedArray must be recycled after reading.
        a.recycle();
    }

    /**
     * After this, requestSearch does nothing because searchContract is null, and reset no longer
     * copies upper levels because lastEditLayout is null.
     */
    public void unlink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7544, new Class[0], void.class).isSupported) {
            return;
        }
        if (searchContract != null) {
            searchContract.clearAddresses();
            searchContract = null;
        }
        dismissPopup();
        lastEditLayout = null;
        nextEditLayout = null;
    }

    /**
     * The strategy is stored before buildAddress runs, so this field keeps its own
     * IndistinctAddress built from the order. A null presenter leaves the field bound but without
     * search. Otherwise the presenter is attached to this view and primed with the current address
     * and level.
     */
    public void bindOrder(int addressLevel, AddressLevelHelper.AddressStrategy strategy, DeliveryOrderBean order) {
        if (PatchProxy.proxy(new Object[]{new Integer(addressLevel), strategy, order}, this, changeQuickRedirect, false,
                7523, new Class[]{int.class, AddressLevelHelper.AddressStrategy.class, DeliveryOrderBean.class},
                void.class).isSupported) {
            return;
        }
        addressHelper = strategy;
        this.addressLevel = addressLevel;
        indistinctAddress = addressHelper.buildAddress(order);

        requireMatch = addressHelper.isLevelSupported(addressLevel);

        searchContract = addressHelper.createPresenter(this.addressLevel);
        if (searchContract == null) {
            return;
        }
        searchContract.attachAddressView(this);
        searchContract.selectAddress(indistinctAddress, this.addressLevel);
    }

    public void setLastEditLayout(MatchAddressEditLayout lastEditLayout) {
        this.lastEditLayout = lastEditLayout;
    }

    public void setNextEditLayout(MatchAddressEditLayout nextEditLayout) {
        this.nextEditLayout = nextEditLayout;
    }

    /**
     * Invoked by the previous field when its value changes. It clears the text without firing the
     * watcher and copies the previous field's address into this one for this level. It then clears
     * its own level through propagateToNext(null), which may reset the next field in turn, and
     * finally re-primes the presenter. For province, city and district fields, a new province
     * resets city, and city resets district.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7539, new Class[0], void.class).isSupported) {
            return;
        }
        manuallySelected = false;
        setText("");
        if (lastEditLayout != null) {
            addressHelper.copyAddress(
                    lastEditLayout.getIndistinctAddress(), indistinctAddress, addressLevel);
        }
        propagateToNext(null);
        if (searchContract != null) {
            searchContract.selectAddress(indistinctAddress, addressLevel);
        }
    }

    /**
     * The cascade continues only while updateLevel returns true; a false result stops it here and
     * leaves later fields as they are.
     */
    public void propagateToNext(BaseAddress address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 7538,
                new Class[]{BaseAddress.class}, void.class).isSupported) {
            return;
        }
        if (!addressHelper.updateLevel(indistinctAddress, address, addressLevel)) {
            return;
        }
        if (nextEditLayout != null) {
            nextEditLayout.reset();
        }
    }

    /**
     * Null and empty both give 0.
     */
    public int getQueryLength(String query) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 7534,
                new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return TextUtils.isEmpty(query) ? 0 : query.length();
    }

    public IndistinctAddress getIndistinctAddress() {
        return indistinctAddress;
    }

    /**
     * With allowEmpty, empty text passes without any other check. Otherwise, invalid input is
     * wiped and applySelection(null, false) clears this level and resets later fields.
     */
    public boolean validateInput(boolean allowEmpty) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(allowEmpty ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 7528, new Class[]{boolean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (allowEmpty && TextUtils.isEmpty(getText())) {
            return true;
        }
        boolean valid = isValid();
        if (!valid) {
            setText("");
            applySelection(null, false);
        }
        return valid;
    }

    public boolean hasInputText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7530, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(getText());
    }

    /**
     * Example: the user types "Spr" and leaves without tapping a row. textEdited is true and
     * manuallySelected is false, so the result is false when requireMatch is set. An edited field
     * that was emptied is also invalid.
     */
    public boolean isValid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7529, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!textEdited) return true;
        return requireMatch ? (manuallySelected && !TextUtils.isEmpty(getText())) : true;
    }

    /**
     * Removing and re-adding the watcher keeps programmatic text from setting textEdited, clearing
     * manuallySelected or starting a search.
     */
    @Override
    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 7536, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        editText.removeTextChangedListener(this);
        super.setText(text);
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherDefaults.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this,
                changeQuickRedirect, false, 7525, new Class[]{CharSequence.class, int.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        LegacyLogUtils.logError(TAG, "onTextChanged:" + s);
        // Flags are updated before the search so a user edit always invalidates a previous pick.
        textEdited = true;
        manuallySelected = false;
        onQueryChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextWatcherDefaults.afterTextChanged(this, s);
    }

    public void onQueryChanged(String query) {
        if (PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 7532, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // While the inherited readyToEdit flag is set, typing never searches or closes the popup.
        if (readyToEdit) {
            return;
        }
        int queryLength = getQueryLength(query);
        // For example, "ab" closes the popup and "abc" sends a search.
        if (queryLength < 3) {
            dismissPopup();
            return;
        }
        requestSearch(query);
    }

    /**
     * The current text is searched again only when the previous level is filled both before and
     * after the inherited icon handling. The three-character minimum still applies.
     */
    @Override
    public void handleIconClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7526, new Class[0], void.class).isSupported) {
            return;
        }
        if (!checkParentSelected()) return;
        super.handleIconClick();
        if (!checkParentSelected()) return;
        searchCurrentText();
    }

    public void searchCurrentText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7531, new Class[0], void.class).isSupported) {
            return;
        }
        onQueryChanged(editText.getText().toString());
    }

    /**
     * The query is scoped by this field's IndistinctAddress and level; without a bound presenter,
     * nothing happens.
     */
    public void requestSearch(String query) {
        if (PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 7533, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (searchContract == null) {
            return;
        }
        searchContract.showAddressDetail(pageIndex, pageSize, query, indistinctAddress, addressLevel);
    }

    @Override
    public void showAddressList(List<? extends BaseAddress> addresses) {
        if (PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 7540, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // The popup is created once, on the first result, and reused; this instance receives its
        // row taps.
        if (popupWindow == null) {
            popupWindow = new AddressPopupWindow(getContext());
            popupWindow.setOnItemClickListener(this);
        }
        matchedAddresses = limitResults(addresses);
        // The popup is shown even when the list is empty; the toast below then explains the empty
        // result.
        popupWindow.showList(matchedAddresses, this);

        if (matchedAddresses == null || matchedAddresses.size() == 0) {
            ToastUtils.showLongToast(DeliveryStringIds.msg_no_matched_address);
        }
    }

    @Override
    public void showAddressError(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 7542,
                new Class[]{Throwable.class}, void.class).isSupported) {
            return;
        }
        ToastUtils.showLongToast(throwable.getMessage());
    }

    public final void dismissPopup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7543, new Class[0], void.class).isSupported) {
            return;
        }
        // Does nothing until a first result list has created the popup.
        if (popupWindow == null) return;
        popupWindow.dismiss();
    }

    // The previous level must be filled in before this one can be edited
    public final boolean checkParentSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7527, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only the presence of text in the previous field is checked, not whether it came from a
        // pick. Focus is requested with the listener detached, so onFocusChange does not validate
        // during the request. The listener is restored afterwards and the field is disabled.
        if (lastEditLayout != null && !lastEditLayout.hasInputText()) {
            editText.setOnFocusChangeListener(null);
            editText.requestFocus();
            editText.setOnFocusChangeListener(this);
            editText.setEnabled(false);
            ToastUtils.showShortToast(getResources().getString(DeliveryStringIds.msg_select_parent_address));
            return false;
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 7524, new Class[]{View.class, boolean.class}, void.class).isSupported) {
            return;
        }
        super.onFocusChange(v, hasFocus);
        // Validation runs only on losing focus, with allowEmpty false, so an edited empty field in
        // a requireMatch level is cleared along with its level.
        if (hasFocus) return;
        validateInput(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false,
                7535, new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
            return;
        }
        BaseAddress baseAddress = (BaseAddress) adapter.getItem(position);
        LegacyLogUtils.logError(
                TAG,
                "onItemClick(): position:"
                        + position
                        + "  baseAddress:"
                        + (baseAddress == null ? "null" : baseAddress.toString())
                        + " mAddressLevel:"
                        + addressLevel);
        // Passing true marks the text as a pick, which isValid needs when a match is required.
        applySelection(baseAddress, true);
    }

    /**
     * The name becomes the text without firing the watcher and the popup closes. The level is
     * written and later fields may be reset. Last, manuallySelected records whether a user pick
     * produced the value; validateInput passes null and false to clear it.
     */
    public final void applySelection(BaseAddress address, boolean manually) {
        if (PatchProxy.proxy(new Object[]{address, new Byte(manually ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 7537, new Class[]{BaseAddress.class, boolean.class},
                void.class).isSupported) {
            return;
        }
        setText(address == null ? "" : address.getName());
        dismissPopup();
        propagateToNext(address);
        manuallySelected = manually;
    }

    /**
     * Returns a new list in the original order, empty for null or empty input. With 12 results,
     * only indices 0 to 4 are kept.
     */
    public List<BaseAddress> limitResults(List<? extends BaseAddress> addresses) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{addresses}, this, changeQuickRedirect, false, 7541,
                new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList<BaseAddress> limits = new ArrayList<>();
        if (addresses == null || addresses.isEmpty()) {
            return limits;
        }
        int count = Math.min(addresses.size(), 5);
        for (int i = 0; i < count; i++) {
            limits.add(addresses.get(i));
        }
        return limits;
    }

    /**
     * Popup list whose rows each show one address name.
     */
    public class AddressPopupWindow extends ListPopupWindow<BaseAddress> {
        public AddressPopupWindow(Context context) {
            super(context, LayoutIds.dialog_list, ViewIds.rl_list, LayoutIds.item_list_dialog);
        }

        @Override
        public void convertItem(BaseViewHolder helper, BaseAddress item) {
            helper.setText(ViewIds.tv_item, item.getName());
        }
    }
}
