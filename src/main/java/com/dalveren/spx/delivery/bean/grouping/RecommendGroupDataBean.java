/*
 * Recommended group data read by Gson: entity_id and group_name come from those JSON keys. groupId
 * has no annotation, so Gson maps it by its field name "groupId"; the class is Serializable.
 */
package com.dalveren.spx.delivery.bean.grouping;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecommendGroupDataBean implements Serializable {
    @SerializedName("entity_id")
    public String entityId;
    @SerializedName("group_name")
    public String groupName;
    public String groupId;

    public String getEntityId() {
        return entityId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
