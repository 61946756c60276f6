/*
 * Base view model that turns delivered, picked-up and returned order counts into display rows. A
 * subclass reports the function type through getFunctionType, and that type decides which rows are
 * built. Each row gets a localized title from the application resources. getTotalLabel picks the
 * unit label shown beside a total for a given display mode.
 */
package com.dalveren.spx.home.biz.incentive;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.widget.cropiwa.util.ResUtil;
import com.dalveren.spx.home.HomeStringIds;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseIncentivesViewModel extends BaseViewModel {

  public BaseIncentivesViewModel(@NonNull Application application) {
    super(application);
  }

  public abstract FunctionType getFunctionType();

  /**
   * Builds one row for a single function type, or three rows for ALL in the order delivered,
   * picked up, returned; any other type yields an empty list. Only the count that matches the type
   * is used, so for PICK_UP the delivered and returned counts are ignored.
   */
  public List<OrderStatItem> buildItems(
      int deliveredOrders, int pickedUpOrders, int hoReturnOrders, boolean includeAllTypes) {
    List<OrderStatItem> items = new LinkedList<>();
    FunctionType type = getFunctionType();
    switch (type) {
      case PICK_UP:
        items.add(createPickedUpItem(pickedUpOrders, includeAllTypes));
        break;
      case DELIVERY:
        items.add(createDeliveredItem(deliveredOrders, includeAllTypes));
        break;
      case RETURN:
        items.add(createReturnedItem(hoReturnOrders, includeAllTypes));
        break;
      case ALL:
        items.add(createDeliveredItem(deliveredOrders, includeAllTypes));
        items.add(createPickedUpItem(pickedUpOrders, includeAllTypes));
        items.add(createReturnedItem(hoReturnOrders, includeAllTypes));
        break;
      default:
        break;
    }
    return items;
  }

  public final OrderStatItem createDeliveredItem(int deliveredOrders, boolean includeAllTypes) {
    ResUtil resUtil = new ResUtil(getApplication());
    return createItem(resUtil.getString(HomeStringIds.delivered), deliveredOrders, includeAllTypes);
  }

  public final OrderStatItem createPickedUpItem(int pickedUpOrders, boolean includeAllTypes) {
    ResUtil resUtil = new ResUtil(getApplication());
    return createItem(resUtil.getString(HomeStringIds.picked_up), pickedUpOrders, includeAllTypes);
  }

  public final OrderStatItem createReturnedItem(int hoReturnOrders, boolean includeAllTypes) {
    ResUtil resUtil = new ResUtil(getApplication());
    return createItem(resUtil.getString(HomeStringIds.returned), hoReturnOrders, includeAllTypes);
  }

  /**
   * The count is shown as plain decimal text, so 42 becomes "42"; includeAllTypes is passed to the
   * row unchanged.
   */
  public final OrderStatItem createItem(String title, int orders, boolean includeAllTypes) {
    return new OrderStatItem(
        title,
        String.valueOf(orders),
        includeAllTypes);
  }

  /**
   * AMOUNT yields the currency code and POINTS the localized point word; any other mode, including
   * null, yields an empty string.
   */
  public String getTotalLabel(DisplayMode displayMode) {
    if (displayMode == DisplayMode.AMOUNT) {
      return FormatUtils.getCurrencyCode();
    } else if (displayMode == DisplayMode.POINTS) {
      return new ResUtil(getApplication()).getString(HomeStringIds.point);
    }
    return "";
  }
}
