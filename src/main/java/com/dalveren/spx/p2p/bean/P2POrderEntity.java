/*
 * Holds one order's data in mutable public fields: identifiers and numeric status codes, seller
 * and buyer names, phones, addresses and coordinates, preformatted weight, dimension and distance
 * text, notification text and route state. The getters and setters only read or store a field,
 * with no checks, so values are never validated here and callers may also write the public fields
 * directly. The one derived accessor, isIgnoredRedeliverOrder, is computed from inRoute. The class
 * is Serializable; the map bitmap is transient and weakly held, so it is lost on serialization and
 * may be cleared at any time, while every other field is written with the object.
 */
package com.dalveren.spx.p2p.bean;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.dalveren.spx.base.bean.issue.IssueTicketBean;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class P2POrderEntity implements Serializable {
    public String orderSN;
    public String orderId;
    /**
     * Plain int code with no transition rules here; setStatus stores any value, and nothing in
     * this class copies status into preStatus, so callers that track the previous code must set
     * preStatus themselves.
     */
    public int status;
    public int preStatus;
    public int orderMode;
    public String paymentMethod;
    /**
     * Stored as a double, so amounts are binary floating point; 0.0 is also what an entity reports
     * when the amount was never set.
     */
    public double codAmount;
    public String formatWeight;
    public String formatDimension;
    public String formatPickupDistance;
    public String formatDeliveryDistance;
    public long modifyTime;
    public String sellerAddress;
    public String sellerName;
    public String sellerPhone;
    /**
     * Coordinates default to 0.0 when never set, which is a real point rather than a missing-value
     * marker, so an unset seller or buyer position can't be told apart from one at 0.0, 0.0.
     */
    public double sellerLat;
    public double sellerLng;
    public String buyerAddress;
    public String buyerName;
    public String buyerPhone;
    public double buyerLat;
    public double buyerLng;
    /**
     * The initializer matches Java's default of false; the accessors are named isFullBody and
     * setFullBody rather than after the field.
     */
    public boolean isFullBody = false;
    public String notificationTitle;
    public String notificationBody;
    /**
     * Stored exactly as given; this class neither sets nor compares it, and it stays 0 when unset.
     */
    public long enqueueElapsedTime;
    public String routeDistance;
    /**
     * Sole source of both isInRoute and isIgnoredRedeliverOrder, so setting it flips the two
     * answers together.
     */
    public boolean inRoute;
    /**
     * Transient, so Java serialization skips it and a deserialized entity has null here; the
     * WeakReference lets the garbage collector reclaim the descriptor, so a non-null reference can
     * still yield null from get().
     */
    public transient WeakReference<BitmapDescriptor> bitmap;
    public int routeActionType;
    /**
     * Unlike bitmap, this is written by Java serialization, so a non-null ticket must itself be
     * serializable or writing the entity fails with NotSerializableException.
     */
    public IssueTicketBean ticketBean;
    public boolean needRestrictAction;

    /**
     * Returns the reference itself, which is null until setBitmap is called and again after
     * deserialization; callers must check both the reference and its get() result.
     */
    public WeakReference<BitmapDescriptor> getBitmap() {
        return bitmap;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public double getBuyerLat() {
        return buyerLat;
    }

    public double getBuyerLng() {
        return buyerLng;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public double getCodAmount() {
        return codAmount;
    }

    public long getEnqueueElapsedTime() {
        return enqueueElapsedTime;
    }

    public String getFormatDeliveryDistance() {
        return formatDeliveryDistance;
    }

    public String getFormatDimension() {
        return formatDimension;
    }

    public String getFormatPickupDistance() {
        return formatPickupDistance;
    }

    public String getFormatWeight() {
        return formatWeight;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getPreStatus() {
        return preStatus;
    }

    public int getRouteActionType() {
        return routeActionType;
    }

    public String getRouteDistance() {
        return routeDistance;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public double getSellerLat() {
        return sellerLat;
    }

    public double getSellerLng() {
        return sellerLng;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public int getStatus() {
        return status;
    }

    public IssueTicketBean getTicketBean() {
        return ticketBean;
    }

    public boolean isFullBody() {
        return isFullBody;
    }

    /**
     * Derived, not stored: returns the negation of inRoute. A freshly created entity has inRoute
     * false, so it reports true here until setInRoute(true) is called.
     */
    public boolean isIgnoredRedeliverOrder() {
        return !inRoute;
    }

    public boolean isInRoute() {
        return inRoute;
    }

    public boolean isNeedRestrictAction() {
        return needRestrictAction;
    }

    public void setBitmap(WeakReference<BitmapDescriptor> bitmap) {
        this.bitmap = bitmap;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public void setBuyerLat(double buyerLat) {
        this.buyerLat = buyerLat;
    }

    public void setBuyerLng(double buyerLng) {
        this.buyerLng = buyerLng;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setCodAmount(double codAmount) {
        this.codAmount = codAmount;
    }

    public void setEnqueueElapsedTime(long enqueueElapsedTime) {
        this.enqueueElapsedTime = enqueueElapsedTime;
    }

    public void setFormatDeliveryDistance(String formatDeliveryDistance) {
        this.formatDeliveryDistance = formatDeliveryDistance;
    }

    public void setFormatDimension(String formatDimension) {
        this.formatDimension = formatDimension;
    }

    public void setFormatPickupDistance(String formatPickupDistance) {
        this.formatPickupDistance = formatPickupDistance;
    }

    public void setFormatWeight(String formatWeight) {
        this.formatWeight = formatWeight;
    }

    public void setFullBody(boolean fullBody) {
        isFullBody = fullBody;
    }

    public void setInRoute(boolean inRoute) {
        this.inRoute = inRoute;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNeedRestrictAction(boolean needRestrictAction) {
        this.needRestrictAction = needRestrictAction;
    }

    public void setNotificationBody(String notificationBody) {
        this.notificationBody = notificationBody;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMode(int orderMode) {
        this.orderMode = orderMode;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPreStatus(int preStatus) {
        this.preStatus = preStatus;
    }

    public void setRouteActionType(int routeActionType) {
        this.routeActionType = routeActionType;
    }

    public void setRouteDistance(String routeDistance) {
        this.routeDistance = routeDistance;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public void setSellerLat(double sellerLat) {
        this.sellerLat = sellerLat;
    }

    public void setSellerLng(double sellerLng) {
        this.sellerLng = sellerLng;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicketBean(IssueTicketBean ticketBean) {
        this.ticketBean = ticketBean;
    }

    @Override
    public String toString() {
        // Lists most fields but leaves out routeDistance, inRoute, bitmap, ticketBean and
        // needRestrictAction; string fields are quoted, so a null one prints as 'null' inside
        // quotes.
        return "P2POrderEntity{" +
                "orderSN='" + orderSN + '\'' +
                ", orderId='" + orderId + '\'' +
                ", status=" + status +
                ", preStatus=" + preStatus +
                ", orderMode=" + orderMode +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", codAmount=" + codAmount +
                ", formatWeight='" + formatWeight + '\'' +
                ", formatDimension='" + formatDimension + '\'' +
                ", formatPickupDistance='" + formatPickupDistance + '\'' +
                ", formatDeliveryDistance='" + formatDeliveryDistance + '\'' +
                ", modifyTime=" + modifyTime +
                ", sellerAddress='" + sellerAddress + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", sellerPhone='" + sellerPhone + '\'' +
                ", sellerLat=" + sellerLat +
                ", sellerLng=" + sellerLng +
                ", buyerAddress='" + buyerAddress + '\'' +
                ", buyerName='" + buyerName + '\'' +
                ", buyerPhone='" + buyerPhone + '\'' +
                ", buyerLat=" + buyerLat +
                ", buyerLng=" + buyerLng +
                ", isFullBody=" + isFullBody +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationBody='" + notificationBody + '\'' +
                ", enqueueElapsedTime=" + enqueueElapsedTime +
                ", routeActionType=" + routeActionType +
                '}';
    }
}
