/*
 * Base list adapter for search result rows that all use one item layout. Subclasses bind rows by
 * calling bindResultFields with the order id, address, name and phone. Set the keyword and
 * searchType first, because bindResultFields reads both when it runs to choose which texts get the
 * keyword and whether the phone row appears.
 */
package com.dalveren.spx.delivery.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.sc.common.util.ViewUtils;
import com.dalveren.spx.base.bean.delivery.SearchDisplayEntity;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public abstract class BaseSearchAdapter
        extends BaseQuickAdapter<SearchDisplayEntity, BaseViewHolder> {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Read only while a row is bound, so a new keyword affects only rows bound after it is set.
   */
  public String keyword;
  // 0 highlights every field; other values pick which field matches the keyword
  public int searchType = 0;

  public BaseSearchAdapter() {
    super(LayoutIds.item_search_result);
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public void setSearchType(int searchType) {
    this.searchType = searchType;
  }

  public void bindResultFields(
      BaseViewHolder helper, String orderId, String address, String name, String phoneNum) {
    // When the Robust proxy reports the call as supported, it has already handled it and the
    // normal binding is skipped.
    if (PatchProxy.proxy(new Object[]{helper, orderId, address, name, phoneNum}, this,
            changeQuickRedirect, false, 6688,
            new Class[]{BaseViewHolder.class, String.class, String.class, String.class, String.class},
            void.class).isSupported) {
      return;
    }
    // A field gets the keyword only for type 0 or its own type (order id 2, address 1, name 3);
    // any other type passes null. For example, searchType 1 gives the keyword to the address and
    // null to the order id and name.
    TextView tvOrderId = helper.getView(ViewIds.tv_order_id);

    ViewUtils.highlightKeyword(
        tvOrderId,
        orderId,
        searchType == 0 || searchType == 2 ? keyword : null);

    TextView tvAddress = helper.getView(ViewIds.tv_address);
    ViewUtils.highlightKeyword(
        tvAddress,
        address,
        searchType == 0 || searchType == 1 ? keyword : null);

    TextView tvName = helper.getView(ViewIds.tv_name);
    ViewUtils.highlightKeyword(
        tvName,
        name,
        searchType == 0 || searchType == 3 ? keyword : null);

    // The phone row is hidden entirely, not just left unhighlighted, unless the type is 0 or 4, so
    // searchType 2 shows no phone.
    if (searchType == 0 || searchType == 4) {

      helper.setVisible(ViewIds.container_phone, true);

      TextView tvPhone = helper.getView(ViewIds.tv_phone);

      ViewUtils.highlightKeyword(tvPhone, phoneNum, keyword);

    } else {
      helper.setGone(ViewIds.container_phone, false);
    }
  }
}
