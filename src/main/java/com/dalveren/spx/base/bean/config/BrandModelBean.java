/*
 * Decides whether the running device belongs to one brand entry with optional exact-model and
 * model-prefix lists. containsCurrentDevice first compares the brand case-insensitively with
 * Build.BRAND and then checks the upper-cased Build.MODEL against the lists; the other methods are
 * plain accessors for the three fields.
 */
package com.dalveren.spx.base.bean.config;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Locale;

public class BrandModelBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("brand")
    public String brand;

    @SerializedName("model_list")
    public List<String> modelList;

    @SerializedName("model_prefix_list")
    public List<String> modelPrefixList;

    public boolean containsCurrentDevice() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10242, new Class[0], boolean.class);
        if (result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        }

        // An entry with an empty or missing brand matches no device.
        if (TextUtils.isEmpty(brand)) {
            return false;
        }

        if (!brand.equalsIgnoreCase(Build.BRAND)) {
            return false;
        }

        // With both lists absent the brand alone decides; an empty but non-null list does not
        // count as absent and matches nothing.
        if (modelList == null && modelPrefixList == null) {
            return true;
        }

        // Only the device model is upper-cased, while list entries are compared as given, so
        // lower-case entries never match: a model "ab-c12" matches "AB-C12" or prefix "AB-", not
        // "ab-".
        String curModel = Build.MODEL.toUpperCase(Locale.US);
        if (modelList != null && modelList.contains(curModel)) {
            return true;
        }

        if (modelPrefixList != null) {
            for (String prefix : modelPrefixList) {
                // Empty prefixes are skipped, since every string starts with an empty one and
                // would match any model.
                if (!TextUtils.isEmpty(prefix)) {
                    if (curModel.startsWith(prefix)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getBrand() {
        return brand;
    }

    public List<String> getModelList() {
        return modelList;
    }

    public List<String> getModelPrefixList() {
        return modelPrefixList;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModelList(List<String> modelList) {
        this.modelList = modelList;
    }

    public void setModelPrefixList(List<String> modelPrefixList) {
        this.modelPrefixList = modelPrefixList;
    }
}
