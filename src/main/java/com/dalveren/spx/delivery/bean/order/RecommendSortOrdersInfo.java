/*
 * Serializable model of a recommended sort response: a total and a list of district groups read
 * from the list key. Each DistrictOrdersBean describes an address by id, level, name and type, and
 * holds the delivery orders for it. Getters and setters pass lists by reference and return null
 * for absent fields.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

import java.io.Serializable;
import java.util.List;

public class RecommendSortOrdersInfo implements Serializable{

    @SerializedName("total")
    public int total;
    @SerializedName("list")
    public List<DistrictOrdersBean> districtOrders;

    public List<DistrictOrdersBean> getDistrictOrders() {
        return districtOrders;
    }

    public int getTotal() {
        return total;
    }

    public void setDistrictOrders(List<DistrictOrdersBean> districtOrders) {
        this.districtOrders = districtOrders;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DistrictOrdersBean implements Serializable{

        public int address_id;
        public int address_level;
        public String address_name;
        public String address_type;
        /**
         * Orders for this address; null when the group had no orders key.
         */
        public List<DeliveryOrderBean> orders;

        public int getAddress_id() {
            return address_id;
        }

        public int getAddress_level() {
            return address_level;
        }

        public String getAddress_name() {
            return address_name;
        }

        public String getAddress_type() {
            return address_type;
        }

        public List<DeliveryOrderBean> getOrders() {
            return orders;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setAddress_level(int address_level) {
            this.address_level = address_level;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public void setAddress_type(String address_type) {
            this.address_type = address_type;
        }

        public void setOrders(List<DeliveryOrderBean> orders) {
            this.orders = orders;
        }
    }
}
