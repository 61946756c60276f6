/*
 * Holds the three kinds of receiver remark that Gson fills from the ops_remark,
 * driver_predefine_remark and driver_free_text_remark keys, and turns them into one ordered list
 * of ReceiverRemarkBean for display. The getters turn a null list into a new empty ArrayList and a
 * null string into "", so getOpsRemarkStr and convertToReceiverRemarkInfo can loop and test
 * without null checks. Most methods first call Robust's PatchProxy with their own method number
 * and return the patch's value whenever it reports isSupported.
 */
package com.dalveren.spx.base.bean.delivery;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义remark
 */
public class ReceiverRemarkInfo implements Serializable {

    /**
     * 运营配置的remark
     */
    @SerializedName("ops_remark")
    public List<String> opsRemark;

    /**
     * 司机自定义的精选或输入的remark
     */
    @SerializedName("driver_predefine_remark")
    public List<String> driverPreDefineRemark;

    /**
     * 司机自定义的自由输入的remark
     */
    @SerializedName("driver_free_text_remark")
    public String driverFreeTextRemark;

    @NonNull
    public List<String> getOpsRemark() {
        // The number 10482 identifies this method to a patch; if a patch claims the call, its list
        // is returned and the field is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10482, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<String> local = opsRemark;
        // When the field is null a fresh list is made on each call, so adding to the result does
        // not store anything in the field; otherwise the field's own list is returned.
        return local == null ? new ArrayList<>() : local;
    }

    @NonNull
    public List<String> getDriverPreDefineRemark() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10483, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<String> local = driverPreDefineRemark;
        return local == null ? new ArrayList<>() : local;
    }

    @NonNull
    public String getDriverFreeTextRemark() {
        // This getter has no patch hook, so its body always runs.
        String local = driverFreeTextRemark;
        return local == null ? "" : local;
    }

    @NonNull
    public String getOpsRemarkStr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10484, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        for (String item : getOpsRemark()) {
            // Every item, the last one included, is followed by "; ", so ["a", "b"] gives "a; b; "
            // and an empty or null list gives "".
            builder.append(item).append("; ");
        }
        return builder.toString();
    }

    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 运营配置的remark排在最前面
     * 再分别是 司机精选 | 司机自定义 | 自由输入
     *
     * @return List<ReceiverRemarkBean>
     */
    @NonNull
    public List<ReceiverRemarkBean> convertToReceiverRemarkInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10485, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Order of the result: ops remarks first with the flag true, then driver predefined
        // remarks with false, then the free text last; for example ops ["a"], predefined ["b"] and
        // free text "c" give a(true), b(false), c(false, free text).
        List<ReceiverRemarkBean> protocolRemarkList = new ArrayList<>();
        for (String s : getOpsRemark()) {
            protocolRemarkList.add(new ReceiverRemarkBean(s, true));
        }
        for (String s : getDriverPreDefineRemark()) {
            protocolRemarkList.add(new ReceiverRemarkBean(s, false));
        }
        // A null or empty free text adds no bean, so the list may be empty when all three sources
        // are empty.
        if (!StringUtils.isEmpty(getDriverFreeTextRemark())) {
            ReceiverRemarkBean bean = new ReceiverRemarkBean(getDriverFreeTextRemark(), false);
            bean.setFreeTextRemarkFlag(true);
            protocolRemarkList.add(bean);
        }
        return protocolRemarkList;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10486, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the raw fields rather than the getters, so unset values print as null instead of
        // an empty list or "".
        return "ReceiverRemarkInfo{" + "opsRemark=" + opsRemark + ", driverPreDefineRemark=" + driverPreDefineRemark
            + ", driverFreeTextRemark='" + driverFreeTextRemark + '\'' + '}';
    }
}
