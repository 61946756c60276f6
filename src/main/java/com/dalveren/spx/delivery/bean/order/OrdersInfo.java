/*
 * Serializable model of a paged order response: groups of delivery orders, the page number and
 * size, and a count read from unpin_order_count. Each OrdersBean group has an id, a type, a total
 * and its own list of DeliveryOrderBean. Getters and setters pass lists by reference, so changes
 * made through a returned list reach this object.
 */
package com.dalveren.spx.delivery.bean.order;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;

import java.io.Serializable;
import java.util.List;

public class OrdersInfo implements Serializable {

    public List<OrdersBean> orders;
    @SerializedName("unpin_order_count")
    public int unPinOrders;
    public int page_no;
    public int page_size;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public int getPageNo() {
        return page_no;
    }

    public int getPageSize() {
        return page_size;
    }

    public int getUnPinOrders() {
        return unPinOrders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public void setPageNo(int page_no) {
        this.page_no = page_no;
    }

    public void setPageSize(int page_size) {
        this.page_size = page_size;
    }

    public void setUnPinOrders(int unPinOrders) {
        this.unPinOrders = unPinOrders;
    }

    /**
     * One group of orders. getOrderItem and setOrderItem read and write the orders field, whose
     * JSON key is orders.
     */
    public static class OrdersBean implements Serializable{

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * id has no getter or setter and is reachable only through the field or toString.
         */
        public int id;
        public int type;
        public int total;
        public List<DeliveryOrderBean> orders;

        public List<DeliveryOrderBean> getOrderItem() {
            return orders;
        }

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public void setOrderItem(List<DeliveryOrderBean> orderItem) {
            this.orders = orderItem;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Prints every field. The order list goes through List.toString, so the output grows with
         * the number of orders.
         */
        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3623, new Class[]{}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "OrdersBean{" +
                    "id=" + id +
                    ", type=" + type +
                    ", total=" + total +
                    ", orders=" + orders +
                    '}';
        }
    }
}
