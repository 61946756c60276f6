/*
 * Gson-mapped response holding the total cost string and the list of ReportProofBean records. Its
 * getters replace null with empty values, so callers can iterate and display without null checks,
 * while the setters store values as given.
 */
package com.dalveren.spx.home.bean.drivereport;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开销凭证接口响应包含两部分
 * 1.总开销
 * 2.开销凭证列表
 */
public class ReportProofListBean implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    //开销总数 eg.30.00
    @SerializedName("total_cost")
    public String totalCost;

    //凭证列表
    @SerializedName("record_list")
    public List<ReportProofBean> mProofBeanList;

    /**
     * Returns a new empty ArrayList when record_list was absent or null; that list is not stored,
     * so adding to it leaves the bean unchanged.
     */
    @NonNull
    public List<ReportProofBean> getProofBeanList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18991, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        return mProofBeanList == null ? new ArrayList<>() : mProofBeanList;
    }

    /**
     * A null total_cost becomes an empty string, and a value such as 30.00 is returned as sent,
     * with no parsing or formatting.
     */
    @NonNull
    public String getTotalCost() {
        return totalCost == null ? "" : totalCost;
    }

    /**
     * Stores the reference as given, null included; getProofBeanList still guards against null on
     * read.
     */
    public void setProofBeanList(List<ReportProofBean> proofBeanList) {
        mProofBeanList = proofBeanList;
    }


    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    @NonNull
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18992, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // totalCost is quoted and the list is not, so a missing total prints as totalCost='null'.
        return "ReportProofListBean{" +
                "totalCost='" + totalCost + '\'' +
                ", mProofBeanList=" + mProofBeanList +
                '}';
    }
}
