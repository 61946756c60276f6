/*
 * Describes one order as three Gson-mapped parts: buyer, order and seller. The nested classes are
 * static because Gson cannot build non-static inner classes without an outer instance. Each part
 * is null when its key is missing, so getBuyerInfo, getOrderInfo and getSellerInfo can return
 * null.
 */
package com.dalveren.spx.p2p.bean;

import com.google.gson.annotations.SerializedName;

public class P2POrderBean {
    @SerializedName("buyer_info")
    public SubBuyerInfo buyerInfo;

    @SerializedName("order_info")
    public SubOrderInfo orderInfo;

    @SerializedName("seller_info")
    public SubSellerInfo sellerInfo;

    public SubBuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public SubOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public SubSellerInfo getSellerInfo() {
        return sellerInfo;
    }

    public void setBuyerInfo(SubBuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    public void setOrderInfo(SubOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setSellerInfo(SubSellerInfo sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    /**
     * Buyer contact and location; latitude and longitude have no setters and change only through
     * Gson.
     */
    public static class SubBuyerInfo {
        @SerializedName("buyer_addr")
        public String buyerAddress;

        /**
         * Primitive doubles default to 0.0, so a missing coordinate reads as 0.0 and cannot be
         * told apart from a real zero.
         */
        @SerializedName("buyer_geo_lat")
        public double buyerLat;

        @SerializedName("buyer_geo_lng")
        public double buyerLng;

        @SerializedName("buyer_name")
        public String buyerName;

        @SerializedName("buyer_contact")
        public String buyerPhone;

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

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }
    }

    /**
     * Order state and figures. Distances, weight and dimension are kept as raw strings with no
     * parsing here, while amounts are doubles.
     */
    public static class SubOrderInfo {
        @SerializedName("order_mode")
        public int orderMode;

        /**
         * status and preStatus are separate int codes; this class neither checks nor relates them.
         */
        @SerializedName("status")
        public int status;

        @SerializedName("pre_status")
        public int preStatus;

        /**
         * The order_id key lands in spxTN, while orderSN holds a different key; getter names
         * follow the fields, not the JSON keys.
         */
        @SerializedName("order_id")
        public String spxTN;

        @SerializedName("shopee_order_sn")
        public String orderSN;

        @SerializedName("payment_method")
        public String paymentMethod;

        /**
         * Kept as strings, so any units or formatting in the JSON pass through unchanged.
         */
        @SerializedName("delivery_distance")
        public String deliveryDistance;

        @SerializedName("pickup_distance")
        public String pickupDistance;

        /**
         * An absent amount reads as 0.0 rather than null.
         */
        @SerializedName("cod_amount")
        public double codAmount;

        /**
         * Read from the mtime key and stored as received.
         */
        @SerializedName("mtime")
        public long modifyTime;

        @SerializedName("compensation")
        public double compensation;

        @SerializedName("parcel_weight")
        public String weight;

        @SerializedName("dimension")
        public String dimension;

        /**
         * Has no SerializedName. Gson creates this class through its implicit no-arg constructor,
         * so the false initializer holds when no matching key arrives. setNeedRestrictOrderAction
         * is the way to change it afterwards.
         */
        public boolean needRestrictOrderAction = false;

        public double getCodAmount() {
            return codAmount;
        }

        public double getCompensation() {
            return compensation;
        }

        public String getDeliveryDistance() {
            return deliveryDistance;
        }

        public String getDimension() {
            return dimension;
        }

        public long getModifyTime() {
            return modifyTime;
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

        public String getPickupDistance() {
            return pickupDistance;
        }

        public int getPreStatus() {
            return preStatus;
        }

        /**
         * Returns the value parsed from the order_id key.
         */
        public String getSpxTN() {
            return spxTN;
        }

        public int getStatus() {
            return status;
        }

        public String getWeight() {
            return weight;
        }

        public boolean isNeedRestrictOrderAction() {
            return needRestrictOrderAction;
        }

        public void setCodAmount(double codAmount) {
            this.codAmount = codAmount;
        }

        public void setCompensation(double compensation) {
            this.compensation = compensation;
        }

        public void setDeliveryDistance(String deliveryDistance) {
            this.deliveryDistance = deliveryDistance;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setNeedRestrictOrderAction(boolean needRestrictOrderAction) {
            this.needRestrictOrderAction = needRestrictOrderAction;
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

        public void setPickupDistance(String pickupDistance) {
            this.pickupDistance = pickupDistance;
        }

        public void setPreStatus(int preStatus) {
            this.preStatus = preStatus;
        }

        public void setSpxTN(String spxTN) {
            this.spxTN = spxTN;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Seller counterpart of SubBuyerInfo with the same layout: coordinates have no setters and
     * default to 0.0, while the strings default to null.
     */
    public static class SubSellerInfo {
        @SerializedName("seller_addr")
        public String sellerAddress;

        @SerializedName("seller_geo_lat")
        public double sellerLat;

        @SerializedName("seller_geo_lng")
        public double sellerLng;

        @SerializedName("seller_name")
        public String sellerName;

        @SerializedName("seller_contact")
        public String sellerPhone;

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

        public void setSellerAddress(String sellerAddress) {
            this.sellerAddress = sellerAddress;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }
    }
}
