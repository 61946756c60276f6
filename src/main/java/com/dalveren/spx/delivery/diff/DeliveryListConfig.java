/*
 * Per-variant switchboard for a delivery order list. Implementations choose the layout to inflate,
 * which parts of rows and headers to show, and the paging, refresh and selection behaviour, and
 * they supply binding callbacks for contacts, group rows and icons. It also inherits the
 * IDiffValues contract. Each implementation must write every abstract method, while isShowTitle
 * and the seven defaults at the end return false unless overridden.
 */
package com.dalveren.spx.delivery.diff;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalveren.sc.common.base.CommonActivity;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.diff.IDiffValues;
import com.dalveren.spx.delivery.helper.AddressLevelHelper;

import java.util.Comparator;
import java.util.List;

public interface DeliveryListConfig extends IDiffValues {
    @LayoutRes int getLayoutRes();
    void setupLayout(@NonNull RelativeLayout parent);
    boolean isMultiSelect();
    boolean isEnableSort();
    int getPageSize();
    boolean isShowStatus();
    boolean isShowBadge();
    boolean isShowDivider();
    boolean isShowCheckbox();
    boolean isShowPod();
    /**
     * Takes the same parameter list as ContactViewHelper.showContactInfo, so an implementation can
     * forward to it directly.
     */
    void bindContact(CommonActivity activity, View view, DeliveryOrderBean orderBean, int size, List< SameAddressOrderEntity > addressOrderBeanList);
    boolean isShowHeader();
    boolean isShowGroupHeader();
    boolean isShowSelectAll();
    default boolean isShowTitle() { return false; }
    boolean isShowTotal();
    boolean isShowTime();
    boolean isShowWeight();
    boolean isShowSign();
    boolean isEnableRefresh();
    boolean isEnableLoadMore();
    boolean isBatchMode();
    boolean isShowEmpty();
    boolean isShowFooter();
    int getSpanCount(int itemType);
    String getTitle();
    void bindGroupItem(@NonNull BaseViewHolder helper, @NonNull DeliveryOrderGroupBean groupBean, @NonNull int pos);
    void loadIcon(@NonNull ImageView iconView, int globalPosition);
    int getItemColor(int pos);
    int get4plDesc();
    /**
     * Builds a ProofRuleItem comparator from a base comparator and an ordering array, both marked
     * non-null; how the array shapes the order is left to each implementation.
     */
    Comparator<ProofRuleItem> buildComparator(@NonNull Comparator<ProofRuleItem> comparator, @NonNull  String[] orderList) ;

    AddressLevelHelper.AddressStrategy getSortRule();
    boolean isCollapsible();
    /**
     * The switches from here down default to false, so an implementation overrides only the ones
     * it turns on.
     */
    default boolean isRouteLoadingSkipped() { return false; }
    default boolean isRecommendPinEnabled() { return false; }
    default boolean isShowTaskInfo() { return false; }
    default boolean enableCodAmountChange() { return false; }
    default boolean isOtpCheckEnabled() { return false; }
    default boolean isPolylineSupported() { return false; }
    default boolean showPendingPaymentMore() { return false; }
}
