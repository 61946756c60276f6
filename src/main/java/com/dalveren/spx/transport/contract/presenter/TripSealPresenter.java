package com.dalveren.spx.transport.contract.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.transport.bean.trip.LineHaulTripSealParams;
import com.dalveren.spx.transport.contract.TransportRefreshView;
import com.dalveren.spx.transport.network.TransportNetwork;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/**
 * Uploads a seal photo, then seals the trip with the uploaded image's url. Only one such chain
 * runs at a time, because a new call disposes the previous one.
 */
public class TripSealPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TransportRefreshView view;
    public Disposable disposable;

    public void setView(TransportRefreshView view) {
        this.view = view;
    }

    public void uploadSealPhoto(String path, long tripId) {
        if (PatchProxy.proxy(new Object[]{path, new Long(tripId)}, this, changeQuickRedirect, false, 2589, new Class[]{String.class, long.class}, void.class).isSupported) {
            return;
        }
        MultipartBody.Part part = ImageFileUtil.buildPartAt(1, path, 0);
        // Disposing before setLoading(true) matters. The cancelled chain's doFinally sets loading
        // to false, and doing it in this order keeps it from clearing the new call's loading
        // state.
        DisposableUtils.dispose(disposable);
        if (view != null) {
            view.setLoading(true);
        }
        // Upload the photo first, then seal the trip with the returned url
        disposable = TransportNetwork.getInstance().getService().uploadAttachment(part)
                .flatMap(result -> {
                    PatchProxyResult redirect = PatchProxy.proxy(new Object[]{new Long(tripId), result}, null, changeQuickRedirect, true, 2592, new Class[]{long.class, Result.class}, SingleSource.class);
                    if (redirect.isSupported) {
                        return (SingleSource) redirect.result;
                    }
                    if (result.isStrictSuccess()) {
                        return TransportNetwork.getInstance().getService().sealTrip(
                                new LineHaulTripSealParams(tripId, result.data.getUrl(),
                                        CodeGetWayEnum.GET_BY_INPUT));
                    }
                    // A failed upload skips sealTrip. It becomes a data-less Result carrying the
                    // upload's retcode and message, so it reaches reportResult rather than the
                    // error callback.
                    return Single.just(new Result<>(null, result.retcode, result.message));
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2591, new Class[0], void.class).isSupported) {
                        return;
                    }
                    if (view != null) {
                        view.setLoading(false);
                    }
                })
                .subscribe(result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 2590, new Class[]{Result.class}, void.class).isSupported) {
                        return;
                    }
                    // Only a successful seal refreshes the view, and failed results from either
                    // step are reported here.
                    if (result.isSuccess()) {
                        if (view != null) {
                            view.onRefresh();
                        }
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, ApiErrorHelper::showThrowable);
    }
}
