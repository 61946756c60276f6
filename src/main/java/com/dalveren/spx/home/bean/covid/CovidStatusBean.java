/*
 * Groups the health, test and vaccination results from one JSON response and counts how many of
 * them are invalid. Each part can be absent or replaced through its setter. The count calls
 * isInvalid on each present part, so for the health and test parts it depends on the server time
 * at the moment of the call.
 */
package com.dalveren.spx.home.bean.covid;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class CovidStatusBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("health_result")
    public CovidHealthResultBean healthResult;

    @SerializedName("test_result")
    public CovidTestResultBean testResult;

    @SerializedName("vaccination_result")
    public CovidVaccinationResultBean vaccinationResult;

    public CovidHealthResultBean getHealthResult() {
        return healthResult;
    }

    /**
     * Returns a value from 0 to 3, and a null part adds nothing. Example: vaccination status 0, no
     * test result and health status 3 give 2, from the vaccination and health parts.
     */
    public int getInvalidResultCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18940, new Class[]{}, Integer.TYPE);
        if (proxy.isSupported) return (int) proxy.result;
        int cntInvalidItem = 0;

        if (vaccinationResult != null && vaccinationResult.isInvalid())
            cntInvalidItem++;
        if (testResult != null && testResult.isInvalid())
            cntInvalidItem++;
        if (healthResult != null && healthResult.isInvalid())
            cntInvalidItem++;
        return cntInvalidItem;
    }

    public CovidTestResultBean getTestResult() {
        return testResult;
    }

    public CovidVaccinationResultBean getVaccinationResult() {
        return vaccinationResult;
    }

    public void setHealthResult(CovidHealthResultBean healthResult) {
        this.healthResult = healthResult;
    }

    public void setTestResult(CovidTestResultBean testResult) {
        this.testResult = testResult;
    }

    public void setVaccinationResult(CovidVaccinationResultBean vaccinationResult) {
        this.vaccinationResult = vaccinationResult;
    }
}
