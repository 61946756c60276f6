/*
 * Converts delivery orders, order groups and locker groups into map locations, navigation text and
 * list entities for display. orderToMapLocation and groupToMapLocation each turn one item into a
 * Location2 of address plus coordinates, and toMapLocationList runs them over a mixed entity list
 * to build a Route2. The text getters return a "lat,lng" string when the coordinates pass
 * LocationUtils.isValidCoordinate, and otherwise fall back to an address or name, giving an empty
 * string rather than null. buildOrdersAndEntities and buildDisplayEntities flatten a
 * recommended-sort response into a header-then-orders list with a single all-orders count.
 */
package com.dalveren.spx.delivery.helper;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.spx.base.bean.delivery.DeliveryLockerGroupBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderGroupBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayBean;
import com.dalveren.spx.base.bean.delivery.ExpressDisplayEntity;
import com.dalveren.spx.base.bean.delivery.LockerDetailBean;
import com.dalveren.spx.base.diff.IFleetOrderGeoDiff;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.map.SPLatLng;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.delivery.bean.HeaderEntity;
import com.dalveren.spx.delivery.bean.order.OrdersInfo;
import com.dalveren.spx.delivery.bean.order.RecommendSortOrdersInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpressDisplayHelper {

    /**
     * Returns null for a null order; otherwise it always returns a Location2, whose coordinates
     * stay null when none of the sources below is valid.
     */
    public static com.dalveren.spx.base.map.Location2 orderToMapLocation(DeliveryOrderBean order) {

        if (order == null) {
            return null;
        }

        // Prefer the recommended geo, then the receiver geo, then the pinned geo
        SPLatLng latLng = null;
        // The recommended geo counts only when the geo diff enables it, and the pinned geo only
        // when that diff enables pinned geo and the order type is 1; a valid receiver geo needs no
        // flag.
        if (CDiffManager.getInstance().getDiff(IFleetOrderGeoDiff.class).supportRecommendReceiverGeo()
                && LocationUtils.isValidCoordinate(order.getRecommendReceiverGeoLat(), order.getRecommendReceiverGeoLng())) {
            latLng = new SPLatLng(order.getRecommendReceiverGeoLat(), order.getRecommendReceiverGeoLng());
        } else if (LocationUtils.isValidCoordinate(order.getReceiverLatitude(), order.getReceiverLongitude())) {
            latLng = new SPLatLng(order.getReceiverLatitude(), order.getReceiverLongitude());
        } else if (CDiffManager.getInstance().getDiff(IFleetOrderGeoDiff.class).supportPinnedGeo()
                && order.getOrderType() == 1 && LocationUtils.isValidCoordinate(order.getPinGeoLat(), order.getPinGeoLng())) {
            latLng = new SPLatLng(order.getPinGeoLat(), order.getPinGeoLng());
        }

        // The address text is chosen separately from the coordinates, taken from the navigation
        // address when the config flag is on and from the receiver address otherwise.
        String receiverAddress;
        if (ConfigManager.getInstance().isSupportNavigationAddress2()) {
            receiverAddress = order.getNavigationAddress();
        } else {
            receiverAddress = order.getReceiverAddress();
        }
        return new com.dalveren.spx.base.map.Location2(receiverAddress, latLng);
    }

    /**
     * Group coordinates are used as stored, without a validity check; any other ExpressDisplayBean
     * subtype yields a location with null coordinates but keeps the group's receiver address.
     */
    public static com.dalveren.spx.base.map.Location2 groupToMapLocation(ExpressDisplayBean group) {

        if (group == null) {
            return null;
        }

        SPLatLng latLng = null;

        if (group instanceof DeliveryOrderGroupBean) {
            DeliveryOrderGroupBean orderGroupBean = (DeliveryOrderGroupBean) group;
            latLng = new SPLatLng(orderGroupBean.getGeoLat(), orderGroupBean.getGeoLng());
        } else if (group instanceof DeliveryLockerGroupBean) {
            DeliveryLockerGroupBean lockerGroupBean = (DeliveryLockerGroupBean) group;
            latLng = new SPLatLng(lockerGroupBean.getGeoLat(), lockerGroupBean.getGeoLng());
        }

        return new com.dalveren.spx.base.map.Location2(group.getReceiverAddress(), latLng);
    }

    @NonNull
    public static String getOrderNavigationText(final DeliveryOrderBean orderInfo) {

        if (orderInfo == null) {
            return "";
        }

        if (LocationUtils.isValidCoordinate(orderInfo.getRecommendReceiverGeoLat(), orderInfo.getRecommendReceiverGeoLng())) {
            return orderInfo.getRecommendReceiverGeoLat() + "," + orderInfo.getRecommendReceiverGeoLng();
        }

        if (LocationUtils.isValidCoordinate(orderInfo.getReceiverLatitude(), orderInfo.getReceiverLongitude())) {
            return orderInfo.getReceiverLatitude() + "," + orderInfo.getReceiverLongitude();
        }

        if (CDiffManager.getInstance().getDiff(IFleetOrderGeoDiff.class).supportPinnedGeo()) {
            if (orderInfo.getOrderType() == 1 && LocationUtils.isValidCoordinate(orderInfo.getPinGeoLat(), orderInfo.getPinGeoLng())) {
                return orderInfo.getPinGeoLat() + "," + orderInfo.getPinGeoLng();
            }
        }

        String receiverAddress;
        if (ConfigManager.getInstance().isSupportNavigationAddress2()) {
            receiverAddress = orderInfo.getNavigationAddress();
        } else {
            receiverAddress = orderInfo.getReceiverAddress();
        }

        // Locker orders always navigate by the locker address, overriding whichever address the
        // config flag chose.
        if (orderInfo.isLockerOrder()) {
            receiverAddress = orderInfo.getLockerAddress();
        }

        return receiverAddress == null ? "" : receiverAddress;

    }

    @NonNull
    public static String getGroupLocationText(final DeliveryOrderGroupBean orderInfo) {

        if (orderInfo == null) {
            return "";
        }

        // Valid group coordinates win over the group name; a group with neither gives an empty
        // string.
        if (LocationUtils.isValidCoordinate(orderInfo.getGeoLat(), orderInfo.getGeoLng())) {
            return orderInfo.getGeoLat() + "," + orderInfo.getGeoLng();
        }

        return orderInfo.getGroupName() != null ? orderInfo.getGroupName() : "";
    }

    @NonNull
    public static String getLockerLocationText(LockerDetailBean lockerDetailBean) {

        if (lockerDetailBean == null) {
            return "";
        }

        // Same rule for lockers: valid coordinates first, then the locker address, then an empty
        // string.
        if (LocationUtils.isValidCoordinate(lockerDetailBean.getLockerLat(), lockerDetailBean.getLockerLng())) {
            return lockerDetailBean.getLockerLat() + "," + lockerDetailBean.getLockerLng();
        }

        return lockerDetailBean.getLockerAddress() != null ? lockerDetailBean.getLockerAddress() : "";
    }

    @NonNull
    public static com.dalveren.spx.base.map.Route2 toMapLocationList(List<ExpressDisplayEntity> expressDisplayEntities) {

        List<com.dalveren.spx.base.map.Location2> list = new ArrayList<>();

        com.dalveren.spx.base.map.Location2 sourceAddress = null;

        if (expressDisplayEntities != null) {
            for (ExpressDisplayEntity entity : expressDisplayEntities) {
                if (entity instanceof DeliveryOrderBean) {
                    list.add(orderToMapLocation((DeliveryOrderBean) entity));
                } else if (entity instanceof DeliveryOrderGroupBean || entity instanceof DeliveryLockerGroupBean) {
                    list.add(groupToMapLocation((ExpressDisplayBean) entity));
                }
            }
        }

        return new com.dalveren.spx.base.map.Route2(list, null);
    }

    @NonNull
    public static Pair<OrdersInfo, List<ExpressDisplayEntity>> buildOrdersAndEntities(
        RecommendSortOrdersInfo info) {

        if (info == null) {
            // The pair itself is never null, but both halves are null for a null response.
            return Pair.create(null, null);
        } else {
            OrdersInfo ordersInfo = new OrdersInfo();
            List<OrdersInfo.OrdersBean> ordersBeans = new ArrayList<>();
            // A single bucket of type 0 carries the response total; no per-type buckets are built.
            OrdersInfo.OrdersBean all = new OrdersInfo.OrdersBean();
            all.setType(0);
            all.setTotal(info.getTotal());
            ordersBeans.add(all);
            List<ExpressDisplayEntity> entities =
                buildDisplayEntities(info.getDistrictOrders());
            ordersInfo.setOrders(ordersBeans);
            return Pair.create(ordersInfo, entities);
        }
    }

    /**
     * Each district contributes a HeaderEntity numbered by its position, followed by its orders.
     * For two districts with 3 and 2 orders, the list is header 0, three orders, header 1, two
     * orders: seven entries in all.
     */
    public static List<ExpressDisplayEntity> buildDisplayEntities(List<RecommendSortOrdersInfo.DistrictOrdersBean> info) {

        List<ExpressDisplayEntity> entities = new ArrayList<>();
        if (info != null) {
            int size = info.size();
            for (int i = 0; i < size; i++) {
                RecommendSortOrdersInfo.DistrictOrdersBean group = info.get(i);
                entities.add(new HeaderEntity(i, group.getAddress_type(), group.getAddress_name()));
                // A district with null orders still gets its header.
                if (group.getOrders() != null) {
                    entities.addAll(group.getOrders());
                }
            }
        }
        return entities;
    }
}
