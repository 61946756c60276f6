/*
 * Stores a list of strings in one Room column as JSON and reads it back, using the same patch
 * check before each JsonUtils call as the general converters.
 */
package com.dalveren.spx.base.bean.converter;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.JsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class UploadPhotoLocalBeanTypeConverter {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Object and Class arrays must match this signature because a supported proxy result is
     * cast straight to String.
     */
    @TypeConverter
    public String awbCodeListToString(List<String> awbCodeList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{awbCodeList}, this, changeQuickRedirect, false, 10387, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return JsonUtils.toJson(awbCodeList);
    }

    @TypeConverter
    public List<String> stringToAwbCodeList(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 10388, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        // The TypeToken keeps List<String> after erasure so each element is read back as a String.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return (List<String>) JsonUtils.fromJsonWithType(json, type);
    }
}
