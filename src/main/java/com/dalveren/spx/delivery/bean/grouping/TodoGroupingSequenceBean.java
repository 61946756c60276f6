/*
 * Stores a driver's delivery to-do group as one row of a table that both LiteOrm and Room map, and
 * holds in-memory order, checked-item and display lists that neither ORM saves. The static
 * factories build a default group, a user-named group and an other-driver group. Each gets a
 * random UUID id, the current account uid and a fixed sequence, and the three sequences sort in a
 * set order. The list mutators create their list on first use. The list getters return an
 * immutable empty list while the field is null. SP, locker and other-driver flags mark a group as
 * unmovable and pick its tip text.
 */
package com.dalveren.spx.delivery.bean.grouping;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Dao;
import androidx.room.Entity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.CheckedItem;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.store.db.base.BaseDao;
import com.dalveren.spx.base.bean.delivery.DeliveryPersistentEntity;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.ItemData;
import com.dalveren.spx.base.bean.sequence.DeliveryTodoSequenceBean;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.delivery.DeliveryStringIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@Table("delivery_to_do_group_sequence")
@Entity(tableName = "delivery_to_do_group_sequence")
public class TodoGroupingSequenceBean implements Comparable<TodoGroupingSequenceBean>, ItemData, Cloneable,
		DeliveryPersistentEntity {


	public static final String TAG = "TodoGroupingSequenceBean";
	/**
	 * compareTo sorts ascending, so a group with this sequence sorts after a default group (0) and
	 * a new group (-1).
	 */
	public static final int OTHER_DRIVER_GROUP_SEQUENCE = 1000;
	// 列名
	public static final String COLUMN_GROUP_ID = "group_id";
	public static final String COLUMN_GROUP_NAME = "group_name";
	public static final String COLUMN_RECOMMEND_GROUP_NAME = "recommend_group_name";
	public static final String COLUMN_SEQUENCE = "sequence";
	public static final String COLUMN_DRIVER_ID = "driver_id";
	// 是否是算法分组列表里的数据
	public static final String COLUMN_GROUP_ALGORITHM_RECOMMEND = "group_algorithm_recommend";
	// 是否是默认分组
	public static final String COLUMN_GROUP_DEFAULT_FLAG = "group_default_flag";
	// 是否是SP分组
	public static final String COLUMN_SP_GROUP_FLAG = "sp_group_flag";
	// spGroup待办订单数量
	public static final String COLUMN_SP_GROUP_TODO_ORDERS = "sp_group_todo_orders";
	// 是否是其他司机的分组
	public static final String COLUMN_OTHER_DRIVER_GROUP_FLAG = "other_driver_group_flag";
	@NonNull
	@PrimaryKey(AssignType.BY_MYSELF)
	@Column(COLUMN_GROUP_ID)
	@androidx.room.PrimaryKey
	@ColumnInfo(name = COLUMN_GROUP_ID)
	public String groupId;
	// 名称
	@Column(COLUMN_GROUP_NAME)
	@ColumnInfo(name = COLUMN_GROUP_NAME)
	public String groupName;
	// 名称
	@Column(COLUMN_RECOMMEND_GROUP_NAME)
	@ColumnInfo(name = COLUMN_RECOMMEND_GROUP_NAME)
	public String recommendGroupName;
	// 顺序
	@Column(COLUMN_SEQUENCE)
	@ColumnInfo(name = COLUMN_SEQUENCE)
	public int sequence;
	/**
	 * Neither ORM stores this list; it stays null until a mutator creates it or a caller sets it.
	 */
	@Ignore
	@androidx.room.Ignore
	public List<DeliveryTodoSequenceBean> groupOrderList;
	/**
	 * Not stored by either ORM; null until the single-item setter creates it.
	 */
	@Ignore
	@androidx.room.Ignore
	public List<CheckedItem<GroupingOrderItemEntity>> groupCheckedOrderList;
	//主要用户展示
	@Ignore
	@androidx.room.Ignore
	public List<ExpressDisplayEntity> groupingDisplayChildList;
	/**
	 * The column name differs from the field name. This stored count is separate from
	 * groupOrderList, and no method here keeps the two in step.
	 */
	@Column("delivery_number")
	@ColumnInfo(name = "delivery_number")
	public int todoDeliveryOrders;
	/**
	 * UI-only state, not stored. clone copies it along with every other field.
	 */
	@Ignore
	@androidx.room.Ignore
	public boolean groupExpandedState;
	/**
	 * Stored flag. Not part of isUnableMovedGroup.
	 */
	@Column(COLUMN_GROUP_ALGORITHM_RECOMMEND)
	@ColumnInfo(name = COLUMN_GROUP_ALGORITHM_RECOMMEND)
	public boolean isAlgorithmGroup;
	//用户设置默认分组
	@Column(COLUMN_GROUP_DEFAULT_FLAG)
	@ColumnInfo(name = COLUMN_GROUP_DEFAULT_FLAG)
	public boolean isDefaultFlag;
	/**
	 * Not stored, so it is false after every load.
	 */
	@Ignore
	@androidx.room.Ignore
	public boolean isNeedLoadMore;
	/**
	 * One of the three flags that make isUnableMovedGroup true. It also selects the SP tip text
	 * when no stronger flag is set.
	 */
	@Column(COLUMN_SP_GROUP_FLAG)
	@ColumnInfo(name = COLUMN_SP_GROUP_FLAG)
	public boolean isSpGroup;

	/**
	 * Not stored; toString leaves it out.
	 */
	@Ignore
	@androidx.room.Ignore
	public boolean isSuspensionGroup;
	@Column(COLUMN_SP_GROUP_TODO_ORDERS)
	@ColumnInfo(name = COLUMN_SP_GROUP_TODO_ORDERS)
	public int spGroupTodoOrders;

	/**
	 * Stored under a literal column name, not a constant. It overrides the SP tip text.
	 */
	@Column("locker_group_flag")
	@ColumnInfo(name = "locker_group_flag")
	public boolean isLockerGroup;

	/**
	 * The factories fill it from AccountManager's uid.
	 */
	@Column(COLUMN_DRIVER_ID)
	@ColumnInfo(name = COLUMN_DRIVER_ID)
	public long driverId;

	/**
	 * Highest-priority flag in both tip methods.
	 */
	@Column(COLUMN_OTHER_DRIVER_GROUP_FLAG)
	@ColumnInfo(name = COLUMN_OTHER_DRIVER_GROUP_FLAG)
	public boolean isOtherDriverGroupFlag;
	// 值定义：com.dalveren.spx.base.bean.delivery.ItemData
	@Ignore
	@androidx.room.Ignore
	public int visibility = 0;

	/**
	 * Stored flag, plain accessors only.
	 */
	@Column("need_retrieval")
	@ColumnInfo(name = "need_retrieval")
	public boolean isNeedRetrieval;
	/**
	 * Stored flag, plain accessors only.
	 */
	@Column("need_delivery")
	@ColumnInfo(name = "need_delivery")
	public boolean isNeedDelivery;
	/**
	 * 是否是算法推荐的分组
	 */
	@Ignore
	@androidx.room.Ignore
	public boolean isAtRecommendGroup;
	/**
	 * 列表是否被选中
	 */
	@Ignore
	@androidx.room.Ignore
	public boolean isSelected;

	public TodoGroupingSequenceBean() {
		groupId = "";
	}

	/**
	 * Every flag stays false and every list stays null; callers set flags afterwards.
	 */
	@androidx.room.Ignore
	public TodoGroupingSequenceBean(@NonNull String groupId, String groupName, long driverId, int sequence) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.driverId = driverId;
		this.sequence = sequence;
	}

	/**
	 * Sequence 0 and the default flag set. The name is the localized default-group string from the
	 * application context.
	 */
	public static TodoGroupingSequenceBean generateDefaultGroup() {
		Context context = BaseApplication.getApp();
		String groupName = context.getString(DeliveryStringIds.delivery_default_group_name);
		String groupId = UUID.randomUUID().toString();
		long driverId = AccountManager.getInstance().getUid2();

		TodoGroupingSequenceBean groupDBBean = new TodoGroupingSequenceBean(groupId, groupName, driverId, 0);
		groupDBBean.setDefaultFlag(true);
		Logger2.info(TAG, "generateDefaultGroup:" + groupDBBean.getGroupScene());
		return groupDBBean;
	}

	/**
	 * Sequence -1 sorts this group before the default group. No flags are set, so it is movable.
	 */
	public static TodoGroupingSequenceBean generateNewGroup(String groupName) {
		String groupId = UUID.randomUUID().toString();
		long driverId = AccountManager.getInstance().getUid2();

		TodoGroupingSequenceBean groupDBBean = new TodoGroupingSequenceBean(groupId, groupName, driverId, -1);
		Logger2.info(TAG, "generateNewGroup:" + groupDBBean.getGroupScene());
		return groupDBBean;
	}

	/**
	 * Sequence 1000 plus the other-driver flag make this group sort last among the factory groups
	 * and block moves.
	 */
	public static TodoGroupingSequenceBean generateOtherDriverGroup() {
		Context context = BaseApplication.getApp();
		String groupName = context.getString(DeliveryStringIds.delivery_other_driver_group_name);
		String groupId = UUID.randomUUID().toString();
		long driverId = AccountManager.getInstance().getUid2();

		TodoGroupingSequenceBean groupDBBean = new TodoGroupingSequenceBean(groupId, groupName, driverId, OTHER_DRIVER_GROUP_SEQUENCE);
		groupDBBean.setOtherDriverGroupFlag(true);
		Logger2.info(TAG, "generateOtherDriverGroup:" + groupDBBean.getGroupScene());
		return groupDBBean;
	}

	/**
	 * Any of the three flags blocks moves. Suspension, default and algorithm flags have no effect
	 * here.
	 */
	public boolean isUnableMovedGroup() {
		return isSpGroup || isLockerGroup || isOtherDriverGroupFlag;
	}

	public boolean isSuspensionGroup() {
		return isSuspensionGroup;
	}

	public void setSuspensionGroup(boolean suspensionGroup) {
		isSuspensionGroup = suspensionGroup;
	}

	public boolean isAlgorithmGroup() {
		return isAlgorithmGroup;
	}

	public void setAlgorithmGroup(boolean algorithmGroup) {
		isAlgorithmGroup = algorithmGroup;
	}

	/**
	 * Replaces any existing list with a new one holding only this order, the same as
	 * setSpGroupOrderList.
	 */
	public void setLockerGroupOrderList(DeliveryTodoSequenceBean order) {
		groupOrderList = new ArrayList<>();
		groupOrderList.add(order);
	}

	public boolean isSpGroup() {
		return isSpGroup;
	}

	public void setSpGroup(boolean spGroup) {
		isSpGroup = spGroup;
	}

	/**
	 * Drops earlier orders; the result holds exactly one.
	 */
	public void setSpGroupOrderList(DeliveryTodoSequenceBean order) {
		groupOrderList = new ArrayList<>();
		groupOrderList.add(order);
	}

	public boolean isOtherDriverGroupFlag() {
		return isOtherDriverGroupFlag;
	}

	public void setOtherDriverGroupFlag(boolean otherDriverGroupFlag) {
		isOtherDriverGroupFlag = otherDriverGroupFlag;
	}

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public boolean isLockerGroup() {
		return isLockerGroup;
	}

	public void setLockerGroup(boolean lockerGroup) {
		isLockerGroup = lockerGroup;
	}

	public int getSpGroupTodoOrders() {
		return spGroupTodoOrders;
	}

	public void setSpGroupTodoOrders(int spGroupTodoOrders) {
		this.spGroupTodoOrders = spGroupTodoOrders;
	}

	public boolean isDefaultFlag() {
		return isDefaultFlag;
	}

	public void setDefaultFlag(boolean defaultFlag) {
		isDefaultFlag = defaultFlag;
	}

	public boolean isNeedLoadMore() {
		return isNeedLoadMore;
	}

	public void setNeedLoadMore(boolean needLoadMore) {
		isNeedLoadMore = needLoadMore;
	}

	public int getTodoDeliveryOrders() {
		return todoDeliveryOrders;
	}

	public void setTodoDeliveryOrders(int todoDeliveryOrders) {
		this.todoDeliveryOrders = todoDeliveryOrders;
	}

	/**
	 * Each call puts its order before earlier ones, so orders A then B yield [B, A].
	 */
	public void insertFrontGroupOrder(DeliveryTodoSequenceBean order) {
		if (groupOrderList == null) {
			groupOrderList = new ArrayList<>();
		}

		groupOrderList.add(0, order);
	}

	/**
	 * addAll at index 0 keeps the argument's order. For example, [C] plus insert [A, B] gives [A,
	 * B, C].
	 */
	public void insertFrontGroupOrder(List<DeliveryTodoSequenceBean> orderList) {
		if (groupOrderList == null) {
			groupOrderList = new ArrayList<>();
		}

		groupOrderList.addAll(0, orderList);
	}

	/**
	 * Appends after existing orders, creating the list if needed.
	 */
	public void insertBackGroupOrder(List<DeliveryTodoSequenceBean> orderList) {
		if (groupOrderList == null) {
			groupOrderList = new ArrayList<>();
		}

		groupOrderList.addAll(orderList);
	}

	/**
	 * This overload appends one order and keeps earlier ones, while the list overload replaces the
	 * field.
	 */
	public void setGroupOrderList(DeliveryTodoSequenceBean order) {
		if (groupOrderList == null) {
			groupOrderList = new ArrayList<>();
		}

		groupOrderList.add(order);
	}

	public int getGroupOrderTotal() {
		if (groupOrderList != null) {
			return groupOrderList.size();
		}
		return 0;
	}

	/**
	 * When present, returns the live list, so caller changes alter this bean. When null, returns
	 * an immutable empty list that throws UnsupportedOperationException on add.
	 */
	public List<DeliveryTodoSequenceBean> getGroupOrderList() {
		return groupOrderList == null ? Collections.emptyList() : groupOrderList;
	}

	/**
	 * Stores the reference as given, null included.
	 */
	public void setGroupOrderList(List<DeliveryTodoSequenceBean> groupOrderList) {
		this.groupOrderList = groupOrderList;
	}

	/**
	 * Appends one checked item, creating the list on first use.
	 */
	public void setGroupCheckedOrderList(CheckedItem<GroupingOrderItemEntity> checked) {
		if (groupCheckedOrderList == null) {
			groupCheckedOrderList = new ArrayList<>();
		}

		groupCheckedOrderList.add(checked);
	}

	public void setGroupCheckedOrderList(List<CheckedItem<GroupingOrderItemEntity>> groupCheckedOrderList) {
		this.groupCheckedOrderList = groupCheckedOrderList;
	}

	/**
	 * Same live-or-immutable-empty rule as getGroupOrderList.
	 */
	public List<CheckedItem<GroupingOrderItemEntity>> getGroupCheckedOrderList() {
		return groupCheckedOrderList == null ? Collections.emptyList() : groupCheckedOrderList;
	}

	/**
	 * Appends one display item, creating the list if needed.
	 */
	public void setGroupingDisplayChildList(ExpressDisplayEntity order) {
		if (groupingDisplayChildList == null) {
			groupingDisplayChildList = new ArrayList<>();
		}

		groupingDisplayChildList.add(order);
	}

	public void setGroupingDisplayChildList(List<ExpressDisplayEntity> groupingDisplayChildList) {
		this.groupingDisplayChildList = groupingDisplayChildList;
	}

	public List<ExpressDisplayEntity> getGroupingDisplayChildList() {
		// Same live-or-immutable-empty rule as getGroupOrderList.
		return groupingDisplayChildList == null ? Collections.emptyList() : groupingDisplayChildList;
	}

	/**
	 * Prepends one display item, so later calls appear first.
	 */
	public void insertFrontGroupDisplayOrder(ExpressDisplayEntity order) {
		if (groupingDisplayChildList == null) {
			groupingDisplayChildList = new ArrayList<>();
		}

		groupingDisplayChildList.add(0, order);
	}

	/**
	 * Appends in the argument's order.
	 */
	public void addGroupingDisplayChildList(List<ExpressDisplayEntity> orderList) {
		if (groupingDisplayChildList == null) {
			groupingDisplayChildList = new ArrayList<>();
		}

		groupingDisplayChildList.addAll(orderList);
	}

	public int getGroupDisplayOrderTotal() {

		return groupingDisplayChildList != null ? groupingDisplayChildList.size() : 0;
	}

	/**
	 * Starts with the SP text, then locker overrides it, then other-driver overrides both. A group
	 * with locker and other-driver flags gets the other-driver text. fromDriverDetail picks the
	 * cross-move variant. With no flag set, the SP text is still returned.
	 */
	public String getUnableMoveTips(boolean fromDriverDetail) {

		int toast = fromDriverDetail ? DeliveryStringIds.delivery_sp_group_cross_move_toast : DeliveryStringIds.delivery_sp_group_move_toast;
		if (isLockerGroup) {
			toast = fromDriverDetail ? DeliveryStringIds.locker_group_cross_move_toast : DeliveryStringIds.locker_group_order_move_toast;
		}
		if (isOtherDriverGroupFlag) {
			toast = fromDriverDetail ? DeliveryStringIds.other_driver_group_cross_move_toast : DeliveryStringIds.other_driver_group_order_move_toast;
		}

		return AppContextHolder.getString(toast);
	}

	/**
	 * Uses the same override order as getUnableMoveTips: SP, then locker, then other-driver.
	 */
	public String getUnableMoveInTips() {

		int toast = DeliveryStringIds.delivery_sp_group_can_not_move_toast;
		if (isLockerGroup) {
			toast = DeliveryStringIds.locker_select_target_group_not_move_tips;
		}
		if (isOtherDriverGroupFlag) {
			toast = DeliveryStringIds.other_driver_select_target_group_not_move_tips;
		}
		return AppContextHolder.getString(toast);
	}

	/**
	 * Joins driver, id and name with dashes; driverId 42, groupId "g1" and name "Home" give
	 * "42-g1-Home". The factory logs use it.
	 */
	public String getGroupScene() {
		return driverId + "-" + groupId + "-" + groupName;
	}

	/**
	 * Lists print through their elements' toString. Suspension, visibility, retrieval, delivery,
	 * recommend and selection fields are not included.
	 */
	@Override
	public String toString() {
		return "TodoGroupSequenceBean{" +
				"groupId='" + groupId + '\'' +
				", groupName=" + groupName +
				", recommendGroupName=" + recommendGroupName +
				", sequence=" + sequence +
				", groupOrderList=" + groupOrderList +
				", groupCheckedOrderList=" + groupCheckedOrderList +
				", groupingDisplayChildList=" + groupingDisplayChildList +
				", groupExpandedState=" + groupExpandedState +
				", isAlgorithmGroup=" + isAlgorithmGroup +
				", isDefaultFlag=" + isDefaultFlag +
				", isNeedLoadMore=" + isNeedLoadMore +
				", isSpGroup=" + isSpGroup +
				", spGroupTodoOrders=" + spGroupTodoOrders +
				", isLockerGroup=" + isLockerGroup +
				", driverId=" + driverId +
				", isOtherDriverGroupFlag=" + isOtherDriverGroupFlag +
				'}';
	}

	// 按 sequence 升序排列
	@Override
	public int compareTo(TodoGroupingSequenceBean other) {
		// Integer.compare avoids overflow that subtraction could hit with extreme values. Equal
		// sequences compare as 0.
		return Integer.compare(sequence, other.sequence);
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@NonNull
	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(@NonNull String groupId) {
		this.groupId = groupId;
	}

	public String getRecommendGroupName() {
		return recommendGroupName;
	}

	public void setRecommendGroupName(String recommendGroupName) {
		this.recommendGroupName = recommendGroupName;
	}

	public boolean isGroupExpandedState() {
		return groupExpandedState;
	}

	// 浅拷贝，失败时返回 null
	@Override
	public Object clone() {
		// The class implements Cloneable, so super.clone succeeds. The copy shares the three list
		// objects with the original, so adding through either changes both.
		TodoGroupingSequenceBean bean = null;
		try {
			bean = (TodoGroupingSequenceBean) super.clone();
		} catch (CloneNotSupportedException e) {
			LegacyLogUtils.logError("TodoGroupingSequenceBean clone exception" + e.getMessage());
		}
		return bean;
	}

	public void setGroupExpandedState(boolean groupExpandedState) {
		this.groupExpandedState = groupExpandedState;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	@Override
	public int getVisibility() {
		return visibility;
	}

	@Override
	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	public boolean isAtRecommendGroup() {
		return isAtRecommendGroup;
	}

	public void setAtRecommendGroup(boolean atRecommendGroup) {
		isAtRecommendGroup = atRecommendGroup;
	}

	public boolean isNeedRetrieval() {
		return isNeedRetrieval;
	}

	public void setNeedRetrieval(boolean needRetrieval) {
		isNeedRetrieval = needRetrieval;
	}

	public boolean isNeedDelivery() {
		return isNeedDelivery;
	}

	public void setNeedDelivery(boolean needDelivery) {
		isNeedDelivery = needDelivery;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	/**
	 * Room DAO that adds no queries of its own and inherits everything from BaseDao typed to this
	 * entity.
	 */
	@Dao
	public abstract static class DefaultDao extends BaseDao<TodoGroupingSequenceBean> {
	}
}
