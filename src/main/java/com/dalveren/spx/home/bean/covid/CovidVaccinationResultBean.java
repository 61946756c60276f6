/*
 * Holds a vaccination result with a status and two proof URLs. isInvalid looks only for status 0
 * and ignores time. isNoVaccinationDoes narrows that to status 0 with neither URL present.
 */
package com.dalveren.spx.home.bean.covid;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class CovidVaccinationResultBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("vaccination_status")
    public int vaccinationStatus;

    @SerializedName("first_vaccination_url")
    public String firstVaccinationUrl;

    @SerializedName("second_vaccination_url")
    public String secondVaccinationUrl;

    @SerializedName("vaccination_mtime")
    public long vaccinationModifyTime;

    public String getFirstVaccinationUrl() {
        return firstVaccinationUrl;
    }

    public String getSecondVaccinationUrl() {
        return secondVaccinationUrl;
    }

    public long getVaccinationModifyTime() {
        return vaccinationModifyTime;
    }

    public int getVaccinationStatus() {
        return vaccinationStatus;
    }

    /**
     * Unlike the other result beans, this goes through no patch proxy and never consults server
     * time.
     */
    public boolean isInvalid() {
        return vaccinationStatus == 0;
    }

    public boolean isNoVaccinationDoes() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18944, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) return (boolean) proxy.result;
        // TextUtils.isEmpty treats null and empty strings alike, so a status 0 result with either
        // URL filled returns false here yet still counts as invalid.
        return vaccinationStatus == 0 && TextUtils.isEmpty(firstVaccinationUrl) && TextUtils.isEmpty(secondVaccinationUrl);
    }
}
