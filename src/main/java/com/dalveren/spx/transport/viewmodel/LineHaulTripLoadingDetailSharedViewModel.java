/*
 * Shares three LiveData values between observers: a loading flag, an RFID scan paging result and
 * an unload quantity bean. Each setter first hands the call to the Robust patch proxy and returns
 * early when a patch handles it. The loading flag is written synchronously with setValue. The scan
 * result and the quantity go through postValue, so they can be pushed from a background thread and
 * reach observers later on the main thread.
 */
package com.dalveren.spx.transport.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.ui.activity.viewmodel.BaseViewModel;
import com.dalveren.spx.transport.bean.rfid.RfidScanPagingRespToInfoBean;
import com.dalveren.spx.transport.bean.trip.LineHaulUnloadToQuantityBean;

public class LineHaulTripLoadingDetailSharedViewModel extends BaseViewModel {
    // Set by the Robust patch loader when a hotfix is applied.
    public static ChangeQuickRedirect changeQuickRedirect;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<RfidScanPagingRespToInfoBean> getRfidScanResult() {
        return rfidScanResult;
    }

    public MutableLiveData<RfidScanPagingRespToInfoBean> rfidScanResult = new MutableLiveData<>();

    public final MutableLiveData<LineHaulUnloadToQuantityBean> unloadQuantity = new MutableLiveData<>();

    public LiveData<LineHaulUnloadToQuantityBean> getUnloadQuantity() {
        return unloadQuantity;
    }

    public LineHaulTripLoadingDetailSharedViewModel(@NonNull Application application) {
        super(application);
    }

    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                3295, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // setValue throws if it is called off the main thread, so this setter suits UI code and
        // not worker callbacks.
        this.loading.setValue(loading);
    }

    public void setRfidScanResult(RfidScanPagingRespToInfoBean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3296,
                new Class[]{RfidScanPagingRespToInfoBean.class}, void.class).isSupported) {
            return;
        }
        // postValue queues the result for the main thread. If several results are posted before
        // that runs, observers only see the last one.
        rfidScanResult.postValue(result);
    }

    public void setUnloadQuantity(@NonNull LineHaulUnloadToQuantityBean quantity) {
        if (PatchProxy.proxy(new Object[]{quantity}, this, changeQuickRedirect, false, 3297,
                new Class[]{LineHaulUnloadToQuantityBean.class}, void.class).isSupported) {
            return;
        }
        // As with the scan result, back-to-back posts collapse into the latest quantity. Observers
        // never see the intermediate beans.
        unloadQuantity.postValue(quantity);
    }
}
