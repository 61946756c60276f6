/*
 * Supplies delivery-list settings for DeliveryListConfig under CountrySupport's default value.
 * Several overrides return constants or the input they receive, while many forward to
 * ContactViewHelper with this config as the first argument. Four methods, loadIcon,
 * isShowSelectAll, bindGroupItem and getSortRule, first try PatchProxy with the shared
 * changeQuickRedirect hook and run their body only when no supported result comes back. Beyond
 * that, the code picks a payment logo, reads one cached app setting, and toggles the contact icons
 * on the first group row.
 */
package com.dalveren.spx.delivery.diff;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.cdiff_annotation.CountrySupport;
import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.utils.FeatureSwitchUtil;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.DrawableRes2;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;

import java.util.Comparator;
import java.util.List;

@CountrySupport
public class PaymentDeliveryDiff implements DeliveryListConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadIcon(ImageView iv_logo,int paymentCode) {
        if (PatchProxy.proxy(new Object[]{iv_logo, new Integer(paymentCode)}, this, changeQuickRedirect, false, 4238,
                new Class[]{ImageView.class, int.class}, void.class).isSupported) {
            return;
        }
        // Codes 10 and 12 each get their own logo, and code 3 depends on the special-feature
        // switch. Every other code, like code 3 with the switch off, gets the same fallback logo,
        // so the background is always set.
        switch (paymentCode) {
            case 10:
                iv_logo.setBackgroundResource(DrawableRes2.ic_shopee_logo);
                break;
            case 12:
                iv_logo.setBackgroundResource(DrawableRes2.ic_prompt_pay_big_logo);
                break;
            case 3:
                // The switch is read on every call, so a change to it affects only icons loaded
                // afterwards, not backgrounds already set.
                if (FeatureSwitchUtil.isSpecialFeatureEnabled()) {
                    iv_logo.setBackgroundResource(DrawableRes2.ic_qrph);
                } else {
                    iv_logo.setBackgroundResource(DrawableRes2.ic_shopeepay_logo);
                }
                break;
            default:
                iv_logo.setBackgroundResource(DrawableRes2.ic_shopeepay_logo);
        }
    }

    /**
     * Leaves the header layout as it is.
     */
    @Override
    public void setupLayout(RelativeLayout mHeaderLayout) {}


    @Override
    public int get4plDesc() { return DeliveryStringIds.format_4pl_tn; }

    @Override
    public boolean isShowSelectAll() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4237, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Select-all shows only until the cached setting records the guide as shown. The negation
        // turns a true setting into false.
        return !CacheAccess.AppSettings.isLmPodGuideShown();
    }

    @Override
    public boolean isMultiSelect() {
        // Like the other ContactViewHelper delegations here, this passes the config itself as the
        // first argument and returns whatever the helper computes.
        return ContactViewHelper.supportsContactInfo(this);
    }

    @Override
    public boolean isBatchMode() {
        return ContactViewHelper.isShowRecipient(this);
    }

    @Override
    public boolean isShowPod() {
        return false;
    }

    @Override
    public boolean isShowCheckbox() {
        return ContactViewHelper.isShowPhone(this);
    }

    @Override
    public void bindContact(CommonActivity activity, View root, DeliveryOrderBean orderBean, int position, List<SameAddressOrderEntity> data) {
        // Hands contact binding entirely to ContactViewHelper, forwarding every argument
        // unchanged.
        ContactViewHelper.showContactInfo(this, activity, root, orderBean, position, data);
    }


    @Override
    public boolean isCollapsible() {
        return ContactViewHelper.isContactInfoHidden(this);
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.activity_correct_address;
    }

    @Override
    public boolean isShowGroupHeader() {
        return ContactViewHelper.isShowRemark(this);
    }

    @Override
    public boolean isShowTotal() {
        return ContactViewHelper.isShowAddress(this);
    }

    @Override
    public boolean isShowTime() {
        return ContactViewHelper.isShowCod(this);
    }

    @Override
    public boolean isShowStatus() {
        return false;
    }

    @Override
    public void bindGroupItem(BaseViewHolder helper, @NonNull DeliveryOrderGroupBean group, int position) {
        if (PatchProxy.proxy(new Object[]{helper, group, new Integer(position)}, this, changeQuickRedirect, false, 4236,
                new Class[]{BaseViewHolder.class, DeliveryOrderGroupBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // Only the first group position gets the phone and message icons and their confirmation
        // marks. Any other position returns without touching the holder.
        if (position == 0 ){
            helper.setVisible(ViewIds.iv_phone, true);
            helper.setVisible(ViewIds.iv_message,true);
            // The check marks follow the group's contact flags, while the phone and message icons
            // themselves are always made visible at position 0.
            helper.setVisible(ViewIds.iv_phone_ok,group.isContactByPhone());
            helper.setVisible(ViewIds.iv_message_ok, group.isContactByMsg());
        }
    }

    @Override
    public boolean isShowWeight() {
        return false;
    }

    @Override
    public boolean isShowSign() {
        return ContactViewHelper.isShowSignature(this);
    }

    @Override
    public boolean isShowBadge() {
        return ContactViewHelper.isShowProof(this);
    }

    @Override
    public int getItemColor(int status) {
        return ContactViewHelper.getContactItemCount(this, status);
    }

    @Override
    public boolean isEnableSort() {
        return ContactViewHelper.isShowDiscount(this);
    }

    @Override
    public int getSpanCount(int status) {
        return ContactViewHelper.getContactItemHeight(this, status);
    }

    @Override
    public int getPageSize() {
        return ContactViewHelper.getContactStyle(this);
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public boolean isShowEmpty() {
        return false;
    }

    @Override
    public Comparator<ProofRuleItem> buildComparator(Comparator<ProofRuleItem> comparator, String[] orderTypeItems) {
        // Returns the caller's comparator as is, so orderTypeItems has no effect here.
        return comparator;
    }

    @Override
    public String getTitle() {
        // Date-time pattern in day-month-year order.
        return "dd-MM-yyyy HH:mm";
    }

    @Override
    public boolean isShowHeader() {
        return ContactViewHelper.isShowOrderCount(this);
    }

    @Override
    public boolean isEnableRefresh() {
        return false;
    }

    @Override
    public boolean isEnableLoadMore() {
        return ContactViewHelper.isShowAttachment(this);
    }

    @Override
    public boolean isShowDivider() {
        return false;
    }

    @Override
    public AddressLevelHelper.AddressStrategy getSortRule() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4239, new Class[0],
                AddressLevelHelper.AddressStrategy.class);
        if (result.isSupported) {
            return (AddressLevelHelper.AddressStrategy) result.result;
        }
        // Builds a new DefaultAddressStrategy on each unpatched call.
        return new AddressLevelHelper.DefaultAddressStrategy();
    }
}
