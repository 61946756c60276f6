/*
 * Holds one page of RFID scan results: success, failure and abnormal counts, the per-parcel result
 * list, and flags and string totals without a SerializedName key. convertFromToInfoBean turns a
 * single ToInfoBean into a one-item page. The unload toast depends on call order: the unload flag
 * must be set true and the batch flag left false before asking for it, and it reads only
 * successful entries.
 */
package com.dalveren.spx.transport.bean.rfid;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.transport.bean.ToInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RfidScanPagingRespToInfoBean implements Serializable {
    @SerializedName("total_success")
    public int successQuantity;
    @SerializedName("total_failure")
    public int failQuantity;
    //需卸 卸货异常 待卸车
    @SerializedName("abnormal_to_quantity")
    public int abnormalToQuantity;
    @SerializedName("list")
    public List<RfidScanToInfoBean> rfidScanToInfoBeanList;
    /**
     * Both flags start false; setUnload and setBatchUnload change them and getUnloadExceptionToast
     * reads them.
     */
    public boolean mIsUnload = false;

    public boolean isBatchUnload = false;

    /**
     * Display totals held as strings; Gson maps them by field name since they carry no key
     * annotation, and the int constructor fills only the pending one.
     */
    public String totalSuccessQuantity;
    public String totalFailQuantity;
    public String totalPendingQuantity;

    @SerializedName("should_unload_total")
    public int shouldUnloadTotal;

    public RfidScanPagingRespToInfoBean() {
    }

    public int getAbnormalToQuantity() {
        return abnormalToQuantity;
    }

    public int getFailQuantity() {
        return failQuantity;
    }

    @NonNull
    public List<RfidScanToInfoBean> getRfidScanToInfoBeanList() {
        return rfidScanToInfoBeanList == null ? Collections.emptyList() : rfidScanToInfoBeanList;
    }

    @NonNull
    public List<RfidScanToInfoBean> getRfidScanToSuccessList(){
        // Builds a new list on each call from entries whose result is 1, so editing it leaves the
        // page untouched; for example results 1, 0, 1 give two entries. A null or empty source
        // gives the immutable empty list instead.
        if (rfidScanToInfoBeanList == null || rfidScanToInfoBeanList.isEmpty()) {
            return Collections.emptyList();
        }
        List<RfidScanToInfoBean> result = new ArrayList<>();
        for (RfidScanToInfoBean bean : rfidScanToInfoBeanList) {
            if (bean.isSuccessResult()) {
                result.add(bean);
            }
        }
        return result;
    }

    public int getShouldUnloadTotal() {
        return shouldUnloadTotal;
    }

    public int getSuccessQuantity() {
        return successQuantity;
    }

    public String getTotalFailQuantity() {
        return totalFailQuantity;
    }

    public String getTotalPendingQuantity() {
        return totalPendingQuantity;
    }

    public String getTotalSuccessQuantity() {
        return totalSuccessQuantity;
    }

    /**
     * Sets only the pending total, as a decimal string: 5 becomes "5"; the counts and list keep
     * their defaults.
     */
    public RfidScanPagingRespToInfoBean(int totalPendingQuantity) {
        this.totalPendingQuantity = String.valueOf(totalPendingQuantity);
    }


    /**
     * Copies the ToInfoBean's fields one by one into a new scan entry through its setters, then
     * wraps it in a page of one.
     */
    @NonNull
    public static RfidScanPagingRespToInfoBean convertFromToInfoBean(@NonNull ToInfoBean info){
        RfidScanToInfoBean rfidScanToInfoBean = new RfidScanToInfoBean();
        rfidScanToInfoBean.setParcelNumber(info.getParcelNumber());
        rfidScanToInfoBean.setResultFlag(info.getResultFlag());
        rfidScanToInfoBean.setTime(info.getTime());
        rfidScanToInfoBean.setMessage(info.getMessage());
        rfidScanToInfoBean.setLoadStationName(info.getLoadStationName());
        rfidScanToInfoBean.setScanNumber(info.getScanNumber());
        rfidScanToInfoBean.setUnLoadStationName(info.getUnLoadStationName());
        rfidScanToInfoBean.setUnLoadExceptionTags(info.getUnLoadExceptionTags());
        rfidScanToInfoBean.setToastMessage(info.getToastMessage());
        rfidScanToInfoBean.setRemark(info.getRemark());
        RfidScanPagingRespToInfoBean scanPagingRespToInfoBean = new RfidScanPagingRespToInfoBean();
        // A result flag of 1 counts as one success; any other value, such as 0 or 2, counts as one
        // failure.
        if (info.getResultFlag() == 1){
            scanPagingRespToInfoBean.setSuccessQuantity(1);
            scanPagingRespToInfoBean.setFailQuantity(0);
        }else {
            scanPagingRespToInfoBean.setSuccessQuantity(0);
            scanPagingRespToInfoBean.setFailQuantity(1);
        }
        // singletonList is fixed-size, so adding to this page's list throws; replace it through
        // the setter instead.
        scanPagingRespToInfoBean.setRfidScanToInfoBeanList(Collections.singletonList(rfidScanToInfoBean));
        return scanPagingRespToInfoBean;

    }

    /**
     * 获取卸车异常的提示文案
     * 卸车列表,仅单条卸车成功货物,且存在ToastMessage字段时提示内容为同ToastMessage字段内容
     * @return 可能为Null
     */
    @Nullable
    public String getUnloadExceptionToast(){
        // The unload flag must be true and the batch flag false; a page from convertFromToInfoBean
        // has the unload flag false, so it returns null until setUnload(true) is called.
        if (isUnload() && !isBatchUnload()) {//非批量卸车
            List<RfidScanToInfoBean> rfidScanToSuccessList = getRfidScanToSuccessList();
            if (!StringCheckUtil.isCollectionEmpty(rfidScanToSuccessList)){
                // Exactly one success is required; two successful entries give null even if both
                // carry a toast.
                if (rfidScanToSuccessList.size() == 1){
                    RfidScanToInfoBean rfidScanToInfoBean = rfidScanToSuccessList.get(0);
                    // TextUtils.isEmpty treats both null and an empty string as missing.
                    if (rfidScanToInfoBean != null && !TextUtils.isEmpty(rfidScanToInfoBean.getToastMessage())) {
                        return rfidScanToInfoBean.getToastMessage();
                    }
                }
            }
        }
        return null;
    }

    public boolean isBatchUnload() {
        return isBatchUnload;
    }

    public boolean isUnload() {
        return mIsUnload;
    }

    public void setAbnormalToQuantity(int abnormalToQuantity) {
        this.abnormalToQuantity = abnormalToQuantity;
    }

    public void setBatchUnload(boolean batchUnload) {
        isBatchUnload = batchUnload;
    }

    public void setFailQuantity(int failQuantity) {
        this.failQuantity = failQuantity;
    }

    public void setRfidScanToInfoBeanList(List<RfidScanToInfoBean> rfidScanToInfoBeanList) {
        this.rfidScanToInfoBeanList = rfidScanToInfoBeanList;
    }

    public void setShouldUnloadTotal(int shouldUnloadTotal) {
        this.shouldUnloadTotal = shouldUnloadTotal;
    }

    public void setSuccessQuantity(int successQuantity) {
        this.successQuantity = successQuantity;
    }

    public void setTotalFailQuantity(String totalFailQuantity) {
        this.totalFailQuantity = totalFailQuantity;
    }

    public void setTotalPendingQuantity(String totalPendingQuantity) {
        this.totalPendingQuantity = totalPendingQuantity;
    }

    public void setTotalSuccessQuantity(String totalSuccessQuantity) {
        this.totalSuccessQuantity = totalSuccessQuantity;
    }

    public void setUnload(boolean unload) {
        mIsUnload = unload;
    }


}
