/*
 * Supplies delivery-list settings through DeliveryListConfig, with each override tagged by
 * CountrySupport for the values it serves. Some methods first offer their arguments to PatchProxy
 * with the shared changeQuickRedirect hook and return a supported result instead of running their
 * body. The real logic binds the contact view with a highlighted parcel count, picks a payment
 * logo, and ranks proof rules by their position in a name array through createRuleComparator and
 * getStringAt. Most other overrides return constants or their input.
 */
package com.dalveren.spx.delivery.diff;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.BaseViewIds;
import com.dalveren.spx.base.ColorRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;
import com.dalveren.spx.delivery.widget.CustomContactView;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class IndonesiaDeliveryDiff implements DeliveryListConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @CountrySupport(supportCountries = 2)
    public AddressLevelHelper.AddressStrategy getSortRule() {
        // Each guarded method passes its arguments, their types and its return type with a number
        // distinct within this class. A supported result replaces the body entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4226, new Class[0],
                AddressLevelHelper.AddressStrategy.class);
        if (result.isSupported) {
            return (AddressLevelHelper.AddressStrategy) result.result;
        }
        return new AddressLevelHelper.PostcodeAddressStrategy();
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public void loadIcon(ImageView iv_logo, int paymentCode) {
        if (PatchProxy.proxy(new Object[]{iv_logo, new Integer(paymentCode)}, this, changeQuickRedirect, false, 4225,
                new Class[]{ImageView.class, int.class}, void.class).isSupported) {
            return;
        }
        // Payment code 10 selects one logo, and every other code, including unknown ones, falls to
        // the other. No case leaves the background unset.
        if (paymentCode == 10){
            iv_logo.setBackgroundResource(DrawableRes2.ic_shopee_logo_id);
        } else {
            iv_logo.setBackgroundResource(DrawableRes2.ic_qris_logo);
        }
    }

    @Override
    @CountrySupport(supportCountries = {1, 2, 3, 4, 5, 6})
    public void bindContact(CommonActivity activity, View root, DeliveryOrderBean orderBean, int position, List<SameAddressOrderEntity> data) {
        if (PatchProxy.proxy(new Object[]{activity, root, orderBean, new Integer(position), data}, this, changeQuickRedirect, false,
                4229, new Class[]{CommonActivity.class, View.class, DeliveryOrderBean.class, int.class, List.class},
                void.class).isSupported) {
            return;
        }
        // All three views are looked up from root without null checks, so root must contain
        // rl_contact_info, contact_view and tv_content.
        RelativeLayout rlContactInfo = root.findViewById(ViewIds.rl_contact_info);
        CustomContactView contactView = root.findViewById(ViewIds.contact_view);
        TextView tv_content = root.findViewById(BaseViewIds.tv_content);
        // The plain contact row is hidden and the custom contact view shown before binding, so
        // only the custom view displays contact details.
        rlContactInfo.setVisibility(View.GONE);
        contactView.setVisibility(View.VISIBLE);
        contactView.bindContact(activity, orderBean, position, data);

        // An empty same-address list still counts as one parcel, the current order; with three
        // entries the count is 3. data must not be null, since size is called on it.
        int orderNo = data.size() != 0 ? data.size() : 1;
        // Return orders get a space and a localized return hint appended after the count, so the
        // count and the hint fill one placeholder together. Other orders get no suffix.
        String suffix = orderBean.isReturnOrder() ?
                " " + root.getContext().getString(StringResourceIds.hint_return_in_low_case) : "";
        // Only the bare number is passed as the text to highlight in red. For three return
        // parcels, the format argument is "3 " plus the hint, while the highlight text is "3".
        ViewUtils.setHighlightText(tv_content, root.getContext().getString(StringResourceIds.hint_receiver_specific_multiple_parcels_confirmation, orderNo + suffix), Integer.toString(orderNo), ContextCompat.getColor(contactView.getContext(), ColorRes2.red));
    }

    @Override
    @CountrySupport(supportCountries = {7, 12})
    public void setupLayout(RelativeLayout mHeaderLayout) {
        if (PatchProxy.proxy(new Object[]{mHeaderLayout}, this, changeQuickRedirect, false, 4227,
                new Class[]{RelativeLayout.class}, void.class).isSupported) {
            return;
        }
        mHeaderLayout.setVisibility(View.GONE);
    }

    @Override
    @CountrySupport(supportCountries = {8, 10})
    public int get4plDesc() {
        return DeliveryStringIds.format_3pl_tn;
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public int getLayoutRes() {
        return LayoutIds.activity_correct_address_id;
    }

    /**
     * This override and those that follow through isShowDivider take no PatchProxy guard and
     * return fixed values or their input, independent of runtime state.
     */
    @Override
    @CountrySupport(supportCountries = 6)
    public boolean isMultiSelect() {
        return false;
    }

    @CountrySupport(supportCountries = {1, 2, 3, 4, 5})
    @Override
    public boolean isBatchMode() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {1, 4, 2, 3, 9})
    public boolean isShowPod() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 9)
    public boolean isShowCheckbox() {
        return true;
    }

    @CountrySupport(supportCountries = {1, 6, 9, 11, 7, 12})
    @Override
    public boolean isCollapsible() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {2, 3, 4, 5})
    public boolean isShowGroupHeader() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 9)
    public boolean isShowTotal() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 9)
    public boolean isShowTime() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 6)
    public boolean isShowStatus() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 5)
    public boolean isShowWeight() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = {9, 11})
    public boolean isShowSign() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 2)
    public boolean isShowBadge() {
        return true;
    }

    /**
     * Returns status unchanged as the color value, so the caller's argument passes straight
     * through.
     */
    @Override
    @CountrySupport(supportCountries = 9)
    public int getItemColor(int status) {
        return status;
    }

    @Override
    @CountrySupport(supportCountries = 6)
    public boolean isShowSelectAll() {
        return false;
    }


    @Override
    @CountrySupport(supportCountries = 9)
    public boolean isEnableSort() {
        return true;
    }

    /**
     * Binds nothing, leaving the group item views as the holder already has them.
     */
    @Override
    @CountrySupport(supportCountries = {7, 12})
    public void bindGroupItem(BaseViewHolder helper, @NonNull DeliveryOrderGroupBean group, int position) {
    }

    @Override
    @CountrySupport(supportCountries = 9)
    public int getSpanCount(int status) {
        return status;
    }

    @Override
    @CountrySupport(supportCountries = {9, 11})
    public int getPageSize() {
        return 1;
    }

    @Override
    @CountrySupport(supportCountries = {3, 5})
    public boolean isShowFooter() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 1)
    public boolean isShowEmpty() {
        return true;
    }

    /**
     * Returns a date-time pattern rather than title text, in year-month-day order.
     */
    @Override
    @CountrySupport(supportCountries = {7, 12})
    public String getTitle() {
        return "yyyy-MM-dd HH:mm";
    }

    @CountrySupport(supportCountries = 6)
    @Override
    public boolean isShowHeader() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 9)
    public boolean isEnableRefresh() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 9)
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    @CountrySupport(supportCountries = 3)
    public boolean isShowDivider() {
        return true;
    }

    /**
     * Ignores the incoming comparator and builds a fresh one from orderTypeItems on each unpatched
     * call.
     */
    @Override
    @CountrySupport(supportCountries = 6)
    public Comparator<ProofRuleItem> buildComparator(Comparator<ProofRuleItem> comparator, String[] orderTypeItems) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{comparator, orderTypeItems}, this, changeQuickRedirect, false, 4223,
                new Class[]{Comparator.class, String[].class}, Comparator.class);
        if (result.isSupported) {
            return (Comparator<ProofRuleItem>) result.result;
        }
        return createRuleComparator(orderTypeItems);
    }

    /**
     * Ranks each ProofRuleItem by where its rule name sits in proofRuleArray, using a fixed order
     * of array positions rather than the array's own order.
     */
    public final Comparator<ProofRuleItem> createRuleComparator(String[] proofRuleArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{proofRuleArray}, this, changeQuickRedirect, false, 4228,
                new Class[]{String[].class}, Comparator.class);
        if (result.isSupported) {
            return (Comparator<ProofRuleItem>) result.result;
        }
        // Positions 3, 4, 6, 0, 1, 7, 8, 2 and 5 get ranks 0 to 8 in that order. A name found at
        // two positions keeps the rank of the later put. Positions past the end all share
        // getStringAt's fallback key, so with a five-element array that key ends with rank 8 from
        // position 5.
        final Map<String, Integer> proofRuleSort = new ArrayMap<>();
        proofRuleSort.put(getStringAt(proofRuleArray, 3), 0);
        proofRuleSort.put(getStringAt(proofRuleArray, 4), 1);
        proofRuleSort.put(getStringAt(proofRuleArray, 6), 2);
        proofRuleSort.put(getStringAt(proofRuleArray, 0), 3);
        proofRuleSort.put(getStringAt(proofRuleArray, 1), 4);
        proofRuleSort.put(getStringAt(proofRuleArray, 7), 5);
        proofRuleSort.put(getStringAt(proofRuleArray, 8), 6);
        proofRuleSort.put(getStringAt(proofRuleArray, 2), 7);
        proofRuleSort.put(getStringAt(proofRuleArray, 5), 8);
        // The lambda captures proofRuleSort and is guarded as a static PatchProxy call, with a
        // null instance and the map passed alongside both items.
        Comparator<ProofRuleItem> comparator = (o1, o2) -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{proofRuleSort, o1, o2}, null, changeQuickRedirect, true, 4230,
                    new Class[]{Map.class, ProofRuleItem.class, ProofRuleItem.class}, int.class);
            if (patchResult.isSupported) {
                return (Integer) patchResult.result;
            }
            // A rule name absent from the map ranks 0, tying with the name at position 3. For
            // example, a name from position 0 (rank 3) against one from position 2 (rank 7) gives
            // -4, so the first sorts ahead. Ranks stay within 0 to 8, so the subtraction cannot
            // overflow.
            int result1 = proofRuleSort.get(o1.getRuleName()) != null ? proofRuleSort.get(o1.getRuleName()) : 0;
            int result2 = proofRuleSort.get(o2.getRuleName()) != null ? proofRuleSort.get(o2.getRuleName()) : 0;
            return result1 - result2;
        };
        return comparator;
    }

    /**
     * Bounds-checked read that returns an empty string for any index below 0 or past the end
     * instead of throwing. proofRuleArray itself must not be null.
     */
    public final String getStringAt(String[] proofRuleArray, int index) {
        int last = proofRuleArray.length - 1;
        if (index < 0 || index > last) {
            return "";
        }
        return proofRuleArray[index];
    }
}
