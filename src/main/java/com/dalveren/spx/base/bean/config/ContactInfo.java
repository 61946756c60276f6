/*
 * Holds a contact's name, phone number and area read from JSON, with getters, setters and a
 * readable toString.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ContactInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 姓名
     */
    @SerializedName("name")
    public String name;
    /**
     * 手机号
     */
    @SerializedName("phone")
    public String phone;
    /**
     * 城市
     */
    @SerializedName("city")
    public String area;

    /**
     * The area field is read from and written to the JSON key city, as its annotation sets; the
     * Java name can change freely, but the key must match the payload.
     */
    public String getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10245, new Class[0], String.class);
        // A supported proxy result replaces the body; otherwise null fields print as the word null
        // inside the quotes.
        if (result.isSupported) {
            return (String)result.result;
        }
        return "ContactInfo{" + "name='" + name + '\'' + ", phone='" + phone + '\'' + ", area='" + area + '\'' + '}';
    }
}
