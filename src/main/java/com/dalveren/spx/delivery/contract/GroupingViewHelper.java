/*
 * Static helpers that each take a GroupingListView first, followed by data for page rendering,
 * counts, headers, toasts, tab index and selected or unselected groupings. Every method body here
 * is empty, so no call changes the view or its lists.
 */
package com.dalveren.spx.delivery.contract;

import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.GroupingOrderDisplayEntity;
import com.dalveren.spx.delivery.bean.grouping.TodoGroupingSequenceBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class GroupingViewHelper {

    public static void renderGroupingPage(GroupingListView view, boolean hasMore, String todoSequenceBeanListBeanPageBean,
        int page, int isShareTrip, List<CheckedItem<GroupingOrderDisplayEntity>> associatedOrders, boolean listData) {

    }

    /**
     * Same shape as GroupingListView.addDisposable: one Disposable beside the view.
     */
    public static void bindDisposable(GroupingListView view, Disposable disposable) {

    }

    public static void clearGroupingList(GroupingListView view, List<TodoGroupingSequenceBean> groupings) {

    }

    public static void updateGroupingCount(GroupingListView view, int applicableSeller, List<ExpressDisplayEntity> expressList, boolean onPackageShopKeeper) {

    }

    public static void updateGroupingHeader(GroupingListView view, String imgUrl, boolean showMoreIcon,
        boolean hasMore) {

    }

    public static void showToast(GroupingListView view, String errTitle, boolean reCalculatePackageCount) {

    }

    public static void showUnselectedOrders(GroupingListView view, List<TodoGroupingSequenceBean> groupings) {

    }

    /**
     * Argument list follows GroupingListView.updateCheckedItems: a checked-item list, an int and a
     * flag.
     */
    public static void notifyGroupingChanged(GroupingListView view, List<CheckedItem<GroupingOrderDisplayEntity>> checkedItems, int itemId, boolean isPickingSequenceUpdate) {

    }

    public static void showExpressDetail(GroupingListView view, ExpressDisplayEntity orderScanSource) {

    }

    /**
     * Takes a tab index, the kind of value GroupingListView.setSelectedTab accepts.
     */
    public static void setTabIndex(GroupingListView view, int prevTabIndex) {

    }

    public static void showSelectedOrders(GroupingListView view, List<TodoGroupingSequenceBean> groupings) {

    }
}
