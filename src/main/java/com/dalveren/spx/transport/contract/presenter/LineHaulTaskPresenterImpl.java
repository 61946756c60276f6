package com.dalveren.spx.transport.contract.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.sc.common.bean.Result;
import com.dalveren.spx.base.bean.config.ProofRuleItem;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.model.UpdateOrderModel;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.transport.bean.DeliveryLineHaulTaskParams;
import com.dalveren.spx.transport.bean.VanOnHoldParams;
import com.dalveren.spx.transport.bean.VanRecipientParams;
import com.dalveren.spx.transport.bean.VanUpdateOrderInfo;
import com.dalveren.spx.transport.contract.LineHaulTaskPresenter;
import com.dalveren.spx.transport.contract.LineHaulTaskView;
import com.dalveren.spx.transport.model.VanOnHoldModel;
import com.dalveren.spx.transport.model.VanRecipientModel;
import com.dalveren.spx.transport.network.TransportNetwork;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Uploads a proof's files (the signature first, then the extra photos) through the transport attachment upload, then
 * sends the TO's delivery or on-hold, or the line-haul task's delivery, with the urls. A delivered or on-hold TO
 * refreshes every tab of the van home (event 101, -1).
 */
public class LineHaulTaskPresenterImpl implements LineHaulTaskPresenter {

    public LineHaulTaskView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(LineHaulTaskView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        disposables.clear();
    }

    @Override
    public void start() {
    }

    @Override
    public void submitVanRecipient(VanRecipientModel model) {
        List<String> files = new ArrayList<>();
        if (!TextUtils.isEmpty(model.getSignaturePhotoPath())) {
            files.add(model.getSignaturePhotoPath());
        }
        files.addAll(photoPaths(model));
        boolean signed = !TextUtils.isEmpty(model.getSignaturePhotoPath());
        submit(upload(files).flatMap(urls -> TransportNetwork.getInstance().getService().deliverTransportOrder(
                new VanRecipientParams(model, signed ? urls.get(0) : null, signed ? urls.subList(1, urls.size()) : urls,
                        model.getProofRuleItem()))), order -> view.handleVanRecipientSuccess(order));
    }

    @Override
    public void submitOnHold(VanOnHoldModel model) {
        submit(upload(photoPaths(model)).flatMap(urls -> TransportNetwork.getInstance().getService()
                .putTransportOrderOnHold(new VanOnHoldParams(model, urls))), order -> view.handleOnHold(order));
    }

    @Override
    public void deliverWithProof(String taskNumber, @Nullable String signaturePath, ProofRuleItem rule) {
        showLoading(true);
        disposables.add(TransportNetwork.getInstance().getService()
                .deliverLineHaulTask(new DeliveryLineHaulTaskParams(taskNumber, rule),
                        TextUtils.isEmpty(signaturePath) ? null : ImageFileUtil.buildPartAt(1, signaturePath, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (result.isSuccess()) {
                        EventBus.getDefault().post(new TabUpdateEvent(101, -1));
                        view.handleLineHaulTaskSignatureSuccess(taskNumber);
                    } else {
                        view.handleError(result.retcode, result.message);
                    }
                }, e -> {
                    if (view != null) {
                        view.handleError(-1, e.getMessage());
                    }
                }));
    }

    private static List<String> photoPaths(UpdateOrderModel model) {
        List<String> paths = new ArrayList<>();
        if (model.getExtraPhotos() != null) {
            for (ExtraPhotoInfoBean photo : model.getExtraPhotos()) {
                paths.add(photo.getImagePath());
            }
        }
        return paths;
    }

    /** The files' urls in their order; a refused upload fails with its message. */
    private static Single<List<String>> upload(List<String> files) {
        return Observable.fromIterable(files)
                .concatMapSingle(path -> TransportNetwork.getInstance().getService()
                        .uploadAttachment(ImageFileUtil.buildPartAt(1, path, 0))
                        .map(result -> {
                            if (!result.isStrictSuccess()) {
                                throw new Exception(result.message);
                            }
                            return result.data.getUrl();
                        }))
                .toList();
    }

    private interface OrderCallback {
        void onOrder(com.dalveren.spx.transport.bean.TransportOrderBean order);
    }

    private void submit(Single<Result<VanUpdateOrderInfo>> request, OrderCallback onSuccess) {
        showLoading(true);
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> showLoading(false))
                .subscribe(result -> {
                    if (view == null) {
                        return;
                    }
                    if (result.isStrictSuccess() && result.data.transport_info != null) {
                        EventBus.getDefault().post(new TabUpdateEvent(101, -1));
                        onSuccess.onOrder(result.data.transport_info);
                    } else {
                        view.handleError(result.retcode, result.message);
                    }
                }, e -> {
                    if (view != null) {
                        view.handleError(-1, e.getMessage());
                    }
                }));
    }

    private void showLoading(boolean loading) {
        if (view != null) {
            view.showLoading(loading);
        }
    }
}
