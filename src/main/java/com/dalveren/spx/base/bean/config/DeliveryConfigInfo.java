/*
 * Wraps delivery settings read from JSON: a general section, a scope section, an old-config
 * switch, a deprecated upload-migration flag and a list of release URLs. The getters for the two
 * sections and the URL list never return null: missing sections become the static EMPTY constants
 * of their bean classes, and a missing URL list becomes an immutable empty list. toString prints
 * the raw fields instead, so it can show null where those getters would not.
 */
package com.dalveren.spx.base.bean.config;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public class DeliveryConfigInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("general_conf")
    public DeliveryGeneralConfigBean general;

    @SerializedName("delivery_conf")
    public DeliveryScopeConfigBean scope;

    @SerializedName("is_read_old_conf")
    public int isReadOldConf;

    /**
     * Read through isMigrateUploadApi, which treats only the value 1 as true; 0, 2 or any other
     * value reads as false.
     */
    @Deprecated
    @SerializedName("is_request_new_upload_url")
    public int migrateUploadApi;

    /**
     * 新版本url
     */
    @SerializedName("refactor_release_urls")
    public List<String> refactorReleaseUrls;

    @NonNull
    public DeliveryGeneralConfigBean getGeneral() {
        // Returns the static EMPTY instance when general_conf is missing, so callers can read the
        // section without a null check.
        return (general == null) ? DeliveryGeneralConfigBean.EMPTY : general;
    }

    public int getIsReadOldConf() {
        return isReadOldConf;
    }

    @NonNull
    public List<String> getRefactorReleaseUrls() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10246, new Class[0], List.class);
        if (result.isSupported) {
            return (List<String>)result.result;
        }
        // After any supported proxy result, a missing refactor_release_urls becomes an immutable
        // empty list that callers cannot add to.
        return (refactorReleaseUrls == null) ? Collections.emptyList() : refactorReleaseUrls;
    }

    @NonNull
    public DeliveryScopeConfigBean getScope() {
        // Same fallback as getGeneral: a missing delivery_conf yields the static
        // DeliveryScopeConfigBean.EMPTY.
        return (scope == null) ? DeliveryScopeConfigBean.EMPTY : scope;
    }

    @Deprecated
    public boolean isMigrateUploadApi() {
        return migrateUploadApi == 1;
    }

    public void setRefactorReleaseUrls(List<String> refactorReleaseUrls) {
        this.refactorReleaseUrls = refactorReleaseUrls;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result;
        result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10247, new Class[0], String.class);
        if (result.isSupported) {
            return (String)result.result;
        }
        // The labels differ from the field names, and migrateUploadApi is not printed.
        return "DeliveryConfigInfo{" +
            "generalConfigBean=" + general +
            ", scopeConfigBean=" + scope +
            ", refactorReleaseUrls=" + refactorReleaseUrls +
            ", isReadOldConf=" + isReadOldConf +
            '}';
    }
}
