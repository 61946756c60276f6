/*
 * Pairs an integer type code with a name and a localized name, read from JSON and passable between
 * components as a Serializable object. The two-argument constructor leaves nameLocal null, and
 * there is no setter for it, so it is filled only by deserialization or by direct access to the
 * public field.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ConfigType implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 配置类型
     */
    @SerializedName("type")
    public int    type;
    /**
     * 配置类型名称
     */
    @SerializedName("name")
    public String name;
    /**
     * 配置类型名称 (本地化)
     */
    @SerializedName("name_local")
    public String nameLocal;

    public ConfigType() {
    }

    public ConfigType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNameLocal() {
        return nameLocal;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10244, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        // nameLocal is left out of this text, so two entries that differ only in localized name
        // print the same.
        return "ConfigType{" + "type=" + type + ", name='" + name + '\'' + '}';
    }
}
