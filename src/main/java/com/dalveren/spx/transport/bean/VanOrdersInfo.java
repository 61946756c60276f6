/*
 * Paged response of order groups: list holds one OrdersBean per entry, and page_no and page_size
 * describe the page. Each OrdersBean wraps an id, a type and a total with its TransportOrderBean
 * list. No field has @SerializedName, so under Gson's default naming the JSON keys match the
 * snake_case field names as written. That is why the fields keep underscores while the accessors
 * use camelCase.
 */
package com.dalveren.spx.transport.bean;

import java.io.Serializable;
import java.util.List;

public class VanOrdersInfo implements Serializable {

    public List<OrdersBean> list;
    public int page_no;
    public int page_size;

    public List<OrdersBean> getList() {
        return list;
    }

    public int getPageNo() {
        return page_no;
    }

    public int getPageSize() {
        return page_size;
    }

    public void setList(List<OrdersBean> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        page_no = pageNo;
    }

    public void setPageSize(int pageSize) {
        page_size = pageSize;
    }

    /**
     * Serializable like the outer class, and TransportOrderBean is Serializable too, so a whole
     * VanOrdersInfo can be serialized with its nested lists.
     */
    public static class OrdersBean implements Serializable {

        public int id;
        public int total;
        public List<TransportOrderBean> transport_info;
        public int type;

        public int getTotal() {
            return total;
        }

        public List<TransportOrderBean> getTransportInfo() {
            return transport_info;
        }

        public int getType() {
            return type;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTransportInfo(List<TransportOrderBean> transport_info) {
            this.transport_info = transport_info;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
