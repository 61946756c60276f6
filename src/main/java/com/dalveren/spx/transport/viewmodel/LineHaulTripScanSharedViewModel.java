/*
 * Keeps the state that several observers of a trip scan share as LiveData: an RFID result, a
 * scan-enabled flag, a count, a scan code, error and progress flags, a station, and a pair of
 * ToInfoBean values. Every mutator first offers the call to the Robust patch proxy and skips its
 * own body when a patch handles it. Methods named set write with setValue and must run on the main
 * thread. Methods named post write with postValue and may run on any thread. The RFID result and
 * the station have both forms, while the count has only the post form.
 */
package com.dalveren.spx.transport.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.bean.TripStationInfoBean;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;

public class LineHaulTripScanSharedViewModel extends BaseViewModel {
    // Set by the Robust patch loader when a hotfix is applied.
    public static ChangeQuickRedirect changeQuickRedirect;

    public LineHaulTripScanSharedViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Written by setRfidResult on the main thread and by postRfidResult from any thread. A pending
     * post delivered after a set overwrites the value that was set in between.
     */
    public MutableLiveData<RfidScanPagingRespToInfoBean> rfidResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> scanEnabled = new MutableLiveData<>();

    /**
     * Among the methods here only postCount writes this, so updates arrive asynchronously even
     * when posted from the main thread. A burst of posts delivers just the last count.
     */
    public MutableLiveData<Integer> count = new MutableLiveData<>();

    public MutableLiveData<String> scanCode = new MutableLiveData<>();

    public MutableLiveData<Boolean> errorShown = new MutableLiveData<>();

    public MutableLiveData<Boolean> progressShown = new MutableLiveData<>();

    /**
     * Has the same set/post mix as rfidResult. If postStation(A) is followed by setStation(B)
     * before the post runs, observers end up with A.
     */
    public MutableLiveData<TripStationInfoBean> station = new MutableLiveData<>();

    public MutableLiveData<ToInfoBean> fromInfo = new MutableLiveData<>();
    public MutableLiveData<ToInfoBean> toInfo = new MutableLiveData<>();

    /**
     * Returns the mutable holder rather than LiveData, so a caller can write the result directly
     * without going through the patch proxy in the setters.
     */
    public MutableLiveData<RfidScanPagingRespToInfoBean> getRfidResult() {
        return rfidResult;
    }

    public LiveData<ToInfoBean> getFromInfo() {
        return fromInfo;
    }

    public LiveData<ToInfoBean> getToInfo() {
        return toInfo;
    }

    public LiveData<Boolean> getScanEnabled() {
        return scanEnabled;
    }

    /**
     * Also returns the mutable holder, which gives callers a synchronous setValue path that
     * postCount does not offer.
     */
    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public LiveData<String> getScanCode() {
        return scanCode;
    }

    public LiveData<Boolean> getErrorShown() {
        return errorShown;
    }

    public LiveData<Boolean> getProgressShown() {
        return progressShown;
    }

    public LiveData<TripStationInfoBean> getStation() {
        return station;
    }

    /**
     * Active observers on the main thread receive the new flag before this call returns.
     */
    public void setScanEnabled(boolean scanEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(scanEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 3298, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        this.scanEnabled.setValue(scanEnabled);
    }

    public void setErrorShown(boolean value) {
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                3300, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        errorShown.setValue(value);
    }

    public void setProgressShown(boolean value) {
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                3301, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        progressShown.setValue(value);
    }

    public void setStation(TripStationInfoBean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3302,
                new Class[]{TripStationInfoBean.class}, void.class).isSupported) {
            return;
        }
        station.setValue(value);
    }

    public void setFromInfo(ToInfoBean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3304, new Class[]{ToInfoBean.class},
                void.class).isSupported) {
            return;
        }
        fromInfo.setValue(value);
    }

    public void setToInfo(ToInfoBean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3305, new Class[]{ToInfoBean.class},
                void.class).isSupported) {
            return;
        }
        toInfo.setValue(value);
    }

    /**
     * A null or repeated code is stored and dispatched as is, because LiveData does not filter out
     * values equal to the current one.
     */
    public void setScanCode(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3299, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        scanCode.setValue(value);
    }

    /**
     * The posting counterpart of setRfidResult, for callers that are off the main thread, such as
     * a paging response callback.
     */
    public void postRfidResult(RfidScanPagingRespToInfoBean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3308,
                new Class[]{RfidScanPagingRespToInfoBean.class}, void.class).isSupported) {
            return;
        }
        rfidResult.postValue(result);
    }

    /**
     * The Integer box is only built for the proxy's argument array; postValue autoboxes the int
     * again.
     */
    public void postCount(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 3306,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        count.postValue(value);
    }

    /**
     * The posting counterpart of setStation. Only the last station posted before the main thread
     * runs is delivered.
     */
    public void postStation(TripStationInfoBean value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3303,
                new Class[]{TripStationInfoBean.class}, void.class).isSupported) {
            return;
        }
        station.postValue(value);
    }

    /**
     * Used from the main thread when the result must be visible to observers immediately, not
     * after a posted hop.
     */
    public void setRfidResult(RfidScanPagingRespToInfoBean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3307,
                new Class[]{RfidScanPagingRespToInfoBean.class}, void.class).isSupported) {
            return;
        }
        rfidResult.setValue(result);
    }
}
