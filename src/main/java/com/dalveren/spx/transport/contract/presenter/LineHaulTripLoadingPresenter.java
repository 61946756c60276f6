package com.dalveren.spx.transport.contract.presenter;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.spx.base.bean.report.CodeGetWayEnum;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.SoundPlayer;
import com.dalveren.spx.transport.DrawableResourceIds;
import com.dalveren.spx.transport.bean.LineHaulTripLoadingParams;
import com.dalveren.spx.transport.bean.ToInfoBean;
import com.dalveren.spx.transport.contract.TripInfoView;
import com.dalveren.spx.transport.network.TransportNetwork;

import com.dalveren.sc.tracing.CachingTracer;
import io.opentracing.Span;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one trip by scan or by typed input. Starting a new load cancels the one still running.
 */
public class LineHaulTripLoadingPresenter {

    public TripInfoView view;

    public Disposable loadingDisposable;

    /**
     * isInput chooses the input or the scan endpoint. Both are sent the same params.
     */
    public void loadTrip(long tripId, @NonNull String tripNo, boolean isInput, CodeGetWayEnum codeGetWay, Span rootSpan) {
        LineHaulTripLoadingParams params = new LineHaulTripLoadingParams(tripId, tripNo, codeGetWay);
        Span tripInfoSpan = CachingTracer.getCurrent().buildSpan("API").asChildOf(rootSpan).start();
        final Single<Result<ToInfoBean>> load;
        if (isInput) {
            load = TransportNetwork.getInstance().getService().loadCargo(tripInfoSpan.context().toSpanId(), params);
        } else {
            load = TransportNetwork.getInstance().getService().unloadCargo(tripInfoSpan.context().toSpanId(), params);
        }

        AppContextHolder.getContext();

        // Dispose before setLoading(true). Disposing runs the old chain's doFinally, which would
        // otherwise hide the new loader.
        DisposableUtils.dispose(loadingDisposable);

        view.setLoading(true);

        loadingDisposable = load.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                if (view != null) {
                    view.setLoading(false);
                    view.onLoadingFinished();
                }
            })
            .subscribe(result -> checkTripInfo(tripInfoSpan, isInput, result), throwable -> {
                ApiErrorHelper.handleThrowable(throwable, true);
                SoundPlayer.playFailure();
            });
    }

    private void checkTripInfo(Span tripInfoSpan, boolean isInput, Result<ToInfoBean> toInfoBean) {
        tripInfoSpan.finish();
        view.setRefreshing(true);
        if (toInfoBean.isStrictSuccess()) {
            SoundPlayer.playSuccess();
            if (view != null) {
                view.onTripInfoLoaded(isInput, toInfoBean.data);
            }
        } else {
            ToastUtils.showResult(DrawableResourceIds.ic_subtract, toInfoBean);
            SoundPlayer.playFailure();
        }
    }

    public void attachView(TripInfoView view) {
        this.view = view;
    }

    /**
     * Clear view first so the doFinally triggered by dispose makes no view calls.
     */
    public void detachView() {
        this.view = null;
        DisposableUtils.dispose(loadingDisposable);
    }
}
