/*
 * Group header whose expandable children are the line-haul tasks; getSubItems returns the parsed
 * list unchanged, so it is null when line_haul_task_list is absent.
 */
package com.dalveren.spx.transport.bean;

import com.dalveren.spx.base.bean.transport.TransportDisplayEntity;

import java.io.Serializable;
import java.util.List;

public class TaskGroupedPathBean extends GroupedPathBean<BriefTaskBean> implements Serializable, TransportDisplayEntity {
    @Override
    public List<BriefTaskBean> getSubItems() {
        return getLineHaulTaskList();
    }

    @Override
    public int getItemType() {
        // The constant comes from the imported base TransportDisplayEntity.
        return ITEM_TYPE_GROUP_HEADER_TASK;
    }
}
