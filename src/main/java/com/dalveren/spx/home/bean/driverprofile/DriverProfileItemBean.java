/*
 * Immutable row of the profile list that pairs an integer attribute key with its display string;
 * both fields are final and set once in the constructor.
 */
package com.dalveren.spx.home.bean.driverprofile;

/**
 * 个人资料的 list Item
 */
public class DriverProfileItemBean {

    public final int attributeKey;
    public final String attributeValue;

    public DriverProfileItemBean(int attributeKey, String attributeValue) {
        this.attributeKey = attributeKey;
        this.attributeValue = attributeValue;
    }

    public int getAttributeKey() {
        return attributeKey;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

}
