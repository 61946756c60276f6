/*
 * Maps one delivery order group to both a Gson JSON object and a row of the LiteOrm table
 * delivery_order_group, keyed by the group id. It extends ExpressDisplayBean and implements
 * DeliveryUniqueInfo, and the overrides let a group stand in for a single shipment: getShipmentId
 * and getOrderId return the group id, and getPhoneNumber returns the receiver phone. The two
 * contact flags are in-memory state only, set through the interface setters. getItemType always
 * returns 2.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Conflict;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Strategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.DeliveryUniqueInfo;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;

import java.io.Serializable;

@Table("delivery_order_group")
public class DeliveryOrderGroupBean extends ExpressDisplayBean implements DeliveryUniqueInfo, Serializable {
	/**
	 * Column names are exposed as constants and reused in the annotations below, so queries and
	 * the mapping use identical names.
	 */
	public static final String COLUMN_TODO_ORDER_COUNT = "todo_orders";
	public static final String COLUMN_ONHOLD_ORDER_COUNT = "on_hold_orders";
	public static final String COLUMN_PRIMARY_KEY = "delivery_order_group_id";
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The key is assigned by the app rather than generated, and an insert with an existing id
	 * replaces the stored row instead of failing.
	 */
	@NotNull
	@PrimaryKey(AssignType.BY_MYSELF)
	@SerializedName("delivery_order_group_id")
	@Column(COLUMN_PRIMARY_KEY)
	@Conflict(Strategy.REPLACE)
	public String deliveryOrderGroupId;
	/**
	 * Coordinates are primitives, so a JSON object without them yields 0.0 rather than null.
	 */
	@SerializedName("geo_lat")
	@Column("geo_lat")
	public double geoLat;
	@SerializedName("geo_lng")
	@Column("geo_lng")
	public double geoLng;
	@SerializedName("group_name")
	@Column("group_name")
	public String groupName;
	/**
	 * Counts are primitive ints and default to 0 when absent from the JSON.
	 */
	@SerializedName("on_hold_orders")
	@Column(COLUMN_ONHOLD_ORDER_COUNT)
	public int onHoldOrders;
	@SerializedName("receiver_address")
	@Column("receiver_address")
	public String receiverAddress;
	@SerializedName("receiver_phone")
	@Column("receiver_phone")
	public String receiverPhone;
	@SerializedName("todo_orders")
	@Column(COLUMN_TODO_ORDER_COUNT)
	public int todoOrders;
	/**
	 * Not mapped to a column, so these flags are lost when the row is reloaded from the database.
	 */
	@Ignore
	public boolean isContactByPhone;
	@Ignore
	public boolean isContactByMsg;

	public String getDeliveryOrderGroupId() {
		return this.deliveryOrderGroupId;
	}


	public double getGeoLat() {
		return this.geoLat;
	}


	public double getGeoLng() {
		return this.geoLng;
	}


	public String getGroupName() {
		return this.groupName;
	}


	public int getOnHoldOrders() {
		return this.onHoldOrders;
	}


	public String getReceiverAddress() {
		return this.receiverAddress;
	}


	public String getReceiverPhone() {
		return this.receiverPhone;
	}


	public int getTodoOrders() {
		return this.todoOrders;
	}

	/**
	 * Constant for every instance, whatever the field values are.
	 */
	@Override
	public int getItemType() {
		return 2;
	}

	/**
	 * Same value as getReceiverPhone(), offered through the display/unique-info contract.
	 */
	@Override
	public String getPhoneNumber() {
		return this.receiverPhone;
	}

	/**
	 * The group id stands in for a shipment id.
	 */
	@Override
	public String getShipmentId() {
		return this.deliveryOrderGroupId;
	}

	@Override
	public String getOrderId() {
		// When no redirect handles the call, this falls through to the group id, so getOrderId and
		// getShipmentId return the same value.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5076, new Class[0],
				String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return getDeliveryOrderGroupId();
	}

	public boolean isContactByPhone() {
		return this.isContactByPhone;
	}

	public boolean isContactByMsg() {
		return this.isContactByMsg;
	}

	/**
	 * Interface setters update the non-persisted contact flags read by isContactByPhone and
	 * isContactByMsg.
	 */
	@Override
	public void setContactByPhone(boolean contactByPhone) {
		isContactByPhone = contactByPhone;
	}

	@Override
	public void setContactByMsg(boolean contactByMsg) {
		isContactByMsg = contactByMsg;
	}

	public void setDeliveryOrderGroupId(String deliveryOrderGroupId) {
		this.deliveryOrderGroupId = deliveryOrderGroupId;
	}

	public void setGeoLat(double geoLat) {
		this.geoLat = geoLat;
	}


	public void setGeoLng(double geoLng) {
		this.geoLng = geoLng;
	}


	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}


	public void setOnHoldOrders(int onHoldOrders) {
		this.onHoldOrders = onHoldOrders;
	}


	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}


	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}


	public void setTodoOrders(int todoOrders) {
		this.todoOrders = todoOrders;
	}
}
