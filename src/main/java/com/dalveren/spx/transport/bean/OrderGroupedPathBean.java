/*
 * Group header whose expandable children are the transport orders; getSubItems returns the parsed
 * list unchanged, so it is null when transport_info is absent.
 */
package com.dalveren.spx.transport.bean;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import java.io.Serializable;
import java.util.List;

public class OrderGroupedPathBean extends GroupedPathBean<BriefToBean> implements TransportDisplayEntity, Serializable {
    @Override
    public List<BriefToBean> getSubItems() {
        return getTransportOrderList();
    }

    @Override
    public int getItemType() {
        // The constant comes from the imported base TransportDisplayEntity.
        return ITEM_TYPE_GROUP_HEADER_TO;
    }
}
