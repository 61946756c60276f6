/*
 * Shows the recorded outcome of one delivery order, either its on-hold details or its delivery
 * details, and lets the courier add proof photos to a delivered order. The order comes from the
 * start intent or is downloaded by tracking number, and bindOrderDetail then fills the info rows,
 * the document or CPF section, the video preview, the saved photos and the message history. Photos
 * picked in ShowImagesLayout are split into saved ones (selectedPhotos) and new compressed ones
 * (pickedPhotos). On confirm, updateRecipient uploads the new photos after watermarking them
 * through fetchCityInfoList, scans every photo for AWB codes in parallel, and saves the merged URL
 * list through the proof API. Every method first offers its call to PatchProxy and returns the
 * patched result instead when the proxy reports the call as supported.
 */
package com.dalveren.spx.delivery.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.android.picturepicker.api.ImageSelectionCallback;
import com.dalveren.android.picturepicker.utils.ImageCompressUtils;
import com.dalveren.android.picturepicker.widget.thumbnailview.ShowImagesLayout;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.PagingResp;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.util.DisposableUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sca.camerascanner.core.imagedecoder.ImageDecoder;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.photo.UploadImageCityInfo;
import com.dalveren.spx.base.bean.photo.UploadImageCityParams;
import com.dalveren.spx.base.bean.photo.UploadUrlInfo;
import com.dalveren.spx.base.bean.recipient.RecipientBean;
import com.dalveren.spx.base.bean.sync.MessageRecordInfo;
import com.dalveren.spx.base.common.ApiErrorHelper;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.event.TabUpdateEvent;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RecipientDocHelper;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.network.UploadPaths;
import com.dalveren.spx.base.provider.IDeliveryProvider;
import com.dalveren.spx.base.ui.activity.BaseActivity;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.ProofRuleUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.base.utils.rx.IoMainSchedulers;
import com.dalveren.spx.capture.CustomCaptureConfig;
import com.dalveren.spx.delivery.DeliveryStringIds;
import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.R2;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.delivery.bean.order.ExpressListResp;
import com.dalveren.spx.delivery.network.NetworkServices;
import com.dalveren.spx.delivery.offline.DeliveryDownloadJob;
import com.dalveren.spx.delivery.offline.DeliveryDownloadParams;
import com.dalveren.spx.delivery.offline.DeliveryScheduler;
import com.dalveren.spx.delivery.repo.LastMileRepository;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;
import com.dalveren.spx.offline.StartType;
import com.dalveren.spx.proof.ProofDataHelper;
import com.dalveren.spx.proof.bean.UploadPhotoLocalBean;
import com.dalveren.spx.proof.bean.params.ExtraPhotoInfoParams;
import com.dalveren.spx.proof.bean.params.UpdateRecipientParams;
import com.dalveren.spx.proof.network.ProofNetwork;
import com.dalveren.spx.proof.network.UploadSettingHelper;
import com.dalveren.spx.proof.utils.AwbUtils;
import com.dalveren.spx.ui.widget.PdaTextView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

/**
 * Holds the order, the screen source and the two photo lists as instance state shared by the
 * binding code, the upload chain and the image selection listener, so a change to one of these
 * fields is seen by all three.
 */
public class OnHoldOrDeliveredRemarkActivity extends BaseActivity {

    /**
     * Hook passed to every PatchProxy.proxy call in this class; whenever a call comes back with
     * isSupported set, the method returns early and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(ViewIds.ll_content)
    public LinearLayout mLlContent;
    @BindView(ViewIds.image_picker_layout)
    public ShowImagesLayout mShowImagesLayout;
    @BindView(ViewIds.tv_confirm)
    public PdaTextView mTvConfirm;
    @BindView(ViewIds.tv_content3)
    public TextView tvRemarkContent;
    @BindView(ViewIds.tv_photo_title)
    public TextView tvPhotoTitle;
    @BindView(ViewIds.rl_photo_proof)
    public RelativeLayout rlPhotoProof;
    /**
     * The three bound lists are parallel: index i of rlContentLayoutList, tvTitleList and
     * tvContentList together form one title and content row, so at most four info rows can be
     * shown.
     */
    @BindViews({
            R2.id.rl_content_layout_0,
            R2.id.rl_content_layout_1,
            R2.id.rl_content_layout_2,
            R2.id.rl_content_layout_3
    })
    public List<RelativeLayout> rlContentLayoutList;
    /**
     * Shown by bindOrderDetail only when no info row was filled and no saved photo is displayed.
     */
    @BindView(ViewIds.rl_empty_layout)
    public View rlEmptyLayout;
    @BindViews({
            R2.id.tv_title_0,
            R2.id.tv_title_1,
            R2.id.tv_title_2,
            R2.id.tv_title_3
    })
    public List<TextView> tvTitleList;

    @BindViews({
            R2.id.tv_content_0,
            R2.id.tv_content_1,
            R2.id.tv_content_2,
            R2.id.tv_content_3
    })
    public List<TextView> tvContentList;

    @BindView(ViewIds.ll_video)
    public LinearLayout mLlVideo;
    @BindView(ViewIds.iv_recorded_video)
    public ImageView mIvRecordedVideo;
    @BindView(ViewIds.tv_recorded_video_title)
    public TextView mTvRecordedVideoTitle;
    @BindView(ViewIds.tv_recorded_video_length)
    public TextView mTvRecordedVideoLength;
    @BindView(ViewIds.tv_recorded_video_shooting_time)
    public TextView mTvVideoShootingTime;

    @BindView(ViewIds.ll_recipient_document)
    public LinearLayout mLlRecipientDocument;
    @BindView(ViewIds.rl_doc_type)
    public RelativeLayout mRlDocType;
    @BindView(ViewIds.rl_doc_number)
    public RelativeLayout mRlDocNumber;
    @BindView(ViewIds.tv_doc_type_content)
    public TextView mTvDocTypeContent;
    @BindView(ViewIds.tv_doc_number_content)
    public TextView mTvDocNumberContent;

    @BindView(ViewIds.tv_content_cpf)
    public TextView mTvRecipientCpf;
    @BindView(ViewIds.rl_content_cpf)
    public RelativeLayout mRlRecipientCpf;
    @BindView(ViewIds.tv_message_title)
    public TextView mTvMessageTitle;

    /**
     * Value of the "from" extra; the code compares it with "on_hold" and "delivered", and any
     * other value leaves the info rows and the photo title unset and fetches no messages.
     */
    public String source;
    /**
     * Read from the "tracking_number" extra, then overwritten by the order's own number when an
     * order bean was passed; used for the download, the uploading check in uploadExtraPhotos and
     * as the watermark fallback.
     */
    public String trackingNumber;
    /**
     * Must be non-null before bindOrderDetail or updateRecipient runs; set either from the intent
     * in onCreate or from the first downloaded order.
     */
    public DeliveryOrderBean orderBean;
    /**
     * Subscription of the running submit chain; submitPhotos disposes it before starting a new one
     * and onDestroy disposes it, so a fresh submit cancels the earlier one.
     */
    public Disposable updateDisposable;
    public Unbinder unbinder;
    /**
     * When true, delivered orders get no reset of the photo layout and the photo section shows
     * only if saved photos exist.
     */
    public boolean disableAddPod = false;
    /**
     * Recomputed by showUnRemovablePhotos; true when at least one saved photo is displayed, which
     * keeps the photo section visible and the empty layout hidden.
     */
    public boolean hasUnremovablePhotos = false;
    /**
     * Photos already saved for the order, as URL items (isUrl true) or local record items; the
     * selection listener refills it with the items flagged unremovable, and submitPhotos splits it
     * again by isUrl.
     */
    public List<ShowImagesLayout.ImageInfo> selectedPhotos = new ArrayList<>();
    /**
     * New photos taken on this screen, held as compressed paths with location, shooting time and
     * source; the confirm button is visible only while this list is non-empty, and a successful
     * submit empties it.
     */
    public List<ExtraPhotoInfoBean> pickedPhotos = new ArrayList<>();

    /**
     * Opens the screen for an order that is already loaded, so onCreate binds it at once and no
     * download happens.
     */
    public static void startWithOrder(Context context, DeliveryOrderBean order, String from) {
        if (PatchProxy.proxy(new Object[]{context, order, from}, null, changeQuickRedirect, true, 5504,
                new Class[]{Context.class, DeliveryOrderBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, OnHoldOrDeliveredRemarkActivity.class);
        intent.putExtra("order_item_bean", order);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Same as startWithOrder but also passes disable_add_pod, which onCreate reads with a default
     * of false.
     */
    public static void startWithOrderAndPodFlag(Context context, DeliveryOrderBean order, String from, boolean disableAddPod) {
        // The boolean goes into the proxy argument array as a Byte of 1 or 0; setLoading passes
        // its flag the same way.
        if (PatchProxy.proxy(new Object[]{context, order, from, new Byte(disableAddPod ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5505, new Class[]{Context.class, DeliveryOrderBean.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, OnHoldOrDeliveredRemarkActivity.class);
        intent.putExtra("order_item_bean", order);
        intent.putExtra("from", from);
        intent.putExtra("disable_add_pod", disableAddPod);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with only a tracking number; onCreate then calls loadDeliveryOrder, and
     * nothing is bound until that download returns an order.
     */
    public static void startWithTrackingNumber(Context context, String trackingNumber, String from) {
        if (PatchProxy.proxy(new Object[]{context, trackingNumber, from}, null, changeQuickRedirect, true, 5503, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, OnHoldOrDeliveredRemarkActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Downloads the single order for trackingNumber under the "detail_remark" scene and binds it;
     * the loading view is shown before the request and hidden in doFinally on success, failure or
     * error alike.
     */
    public final void loadDeliveryOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5508, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        DeliveryDownloadParams.Builder builder = new DeliveryDownloadParams.Builder();
        builder.setSceneId("detail_remark");
        builder.setOrderIds(Collections.singletonList(trackingNumber));
        DeliveryDownloadJob.downloadExpressList(builder.build())
                .doOnError(throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5553, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only logs here; the same throwable still reaches the error consumer below,
                    // which logs it again and shows it to the user.
                    Logger2.error("DeliveryOffline", throwable);
                })
                .compose(IoMainSchedulers.applySchedulers())
                .doFinally(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5552, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoadingVisible(false);
                })
                .as(autoDispose())
                .subscribe((Consumer<Result>) result -> {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5551, new Class[]{Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Binds only when the result is a strict success and doList has at least one
                    // order; the first entry is taken because exactly one id was requested. In
                    // every other case the result is reported and the screen stays unbound.
                    if (result.isStrictSuccess() && !((ExpressListResp) result.data).getDoList().isEmpty()) {
                        orderBean = ((ExpressListResp) result.data).getDoList().get(0);
                        bindOrderDetail();
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5550, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Reached on a thrown error rather than a failed result; the order stays
                    // unset, so the screen keeps its empty initial views.
                    LegacyLogUtils.logFatal("OnHoldOrDeliveredRemarkActivity",
                            "loadData error " + throwable);
                    ApiErrorHelper.showThrowable(throwable);
                });
    }

    /**
     * Uploads the new photos and saves the full photo set on the order's recipient.
     * allPickedPhotos are earlier local photos not yet uploaded, unRemovablePhotoUrlList the URLs
     * already saved; pickedPhotos is read from the field. The URL list is extended in place with
     * the new upload URLs and, on success, becomes the displayed set of saved photos.
     */
    @SuppressLint("AutoDispose")
    public final void updateRecipient(@NonNull List<ShowImagesLayout.ImageInfo> allPickedPhotos,
                                      @NonNull List<String> unRemovablePhotoUrlList) {
        if (PatchProxy.proxy(new Object[]{allPickedPhotos, unRemovablePhotoUrlList}, this,
                changeQuickRedirect, false, 5526, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        //检查封面页与引流页条码
        updateDisposable = Single.<Result>defer(() -> {
                    PatchProxyResult deferProxyResult = PatchProxy.proxy(new Object[]{allPickedPhotos, unRemovablePhotoUrlList}, this,
                            changeQuickRedirect, false, 5544, new Class[]{List.class, List.class}, SingleSource.class);
                    if (deferProxyResult.isSupported) {
                        return (SingleSource) deferProxyResult.result;
                    }
                    // Upload and AWB detection run as two Singles joined by zip, so both must
                    // finish first; the combined Result carries the pair as data but takes retcode
                    // and message from the upload only, so detection never decides success. If
                    // either Single errors, zip fails and the error consumer runs.
                    return Single.zip(
                            //上传图片
                            uploadExtraPhotos(allPickedPhotos),
                            //检查封面页和引流页的条码（上传的和未上传的）
                            detectCodes(allPickedPhotos, unRemovablePhotoUrlList),
                            (uploadExtraResult, codeResult) -> {
                                PatchProxyResult zipProxyResult = PatchProxy.proxy(new Object[]{uploadExtraResult, codeResult}, null, changeQuickRedirect, true, 5545, new Class[]{Result.class, Result.class}, Result.class);
                                if (zipProxyResult.isSupported) {
                                    return (Result) zipProxyResult.result;
                                }
                                return new Result<>(
                                        Pair.create(uploadExtraResult, codeResult),
                                        uploadExtraResult.retcode,
                                        uploadExtraResult.message
                                );
                            });
                })
                .<Result>flatMap(r -> {
                    Result result = (Result) r;
                    PatchProxyResult flatMapProxyResult = PatchProxy.proxy(new Object[]{unRemovablePhotoUrlList, allPickedPhotos, result}, this,
                            changeQuickRedirect, false, 5541, new Class[]{List.class, List.class, Result.class}, SingleSource.class);
                    if (flatMapProxyResult.isSupported) {
                        return (SingleSource) flatMapProxyResult.result;
                    }
                    //上传图片结果封装
                    if (result.isStrictSuccess() && ((Result) ((Pair) result.data).first).data != null) {
                        // Upload URLs come in the order uploadExtraPhotos built its list:
                        // allPickedPhotos URIs first, then the compressed pickedPhotos. The bean
                        // list below is built in the same order so index i in both lists refers to
                        // one photo.
                        final List<String> resultPhotoFilePathList = ((UploadUrlInfo) ((Result) ((Pair) result.data).first).data).getUrlList();
                        final ArrayList<ExtraPhotoInfoBean> updatePhotoUrlListWaterMarkList = new ArrayList<>();
                        final Map<String, ExtraPhotoInfoParams> extraPhotoInfoParamsMap = new ArrayMap<>();
                        //存在路径才做上传
                        if (!resultPhotoFilePathList.isEmpty()) {
                            //把未水印图地址归档到水印图地址
                            unRemovablePhotoUrlList.addAll(resultPhotoFilePathList);
                            //未上传的本地路径地址归档
                            if (!allPickedPhotos.isEmpty()) {
                                // Turns each earlier local photo into a bean carrying its URI,
                                // coordinates, shooting time and source, so its metadata can be
                                // matched to its upload URL by index.
                                for (int i = 0; i < allPickedPhotos.size(); i++) {
                                    final ShowImagesLayout.ImageInfo imageInfo = allPickedPhotos.get(i);
                                    updatePhotoUrlListWaterMarkList.add(
                                            new ExtraPhotoInfoBean(
                                                    imageInfo.getUri(),
                                                    imageInfo.getLat(),
                                                    imageInfo.getLng(),
                                                    (imageInfo.getShootingTime()),
                                                    imageInfo.photoFrom));
                                }
                            }
                            //把挑选的本地图片加入集合
                            updatePhotoUrlListWaterMarkList.addAll(pickedPhotos);
                            //生成外部更新的照片信息集合
                            if (resultPhotoFilePathList.size() == pickedPhotos.size() + allPickedPhotos.size()) {
                                // Metadata is attached only when the URL count equals the photo
                                // count; for example seven photos give at most five URLs because
                                // uploadExtraPhotos sends five parts, 5 differs from 7, and the
                                // map stays empty while the five URLs are still saved.
                                for (int i = 0; i < updatePhotoUrlListWaterMarkList.size(); i++) {
                                    final ExtraPhotoInfoBean item = updatePhotoUrlListWaterMarkList.get(i);
                                    // Holds the result of isValidCoordinate, so it is true when
                                    // the photo's coordinates pass that check.
                                    final boolean isNoGPSInfo = LocationUtils.isValidCoordinate(item.getLat(), item.getLng());
                                    final long timeInfoMs = item.getShootingTime();
                                    // A photo gets a map entry only if its coordinates pass the
                                    // check or its shooting time is non-zero; the params carry
                                    // null for the part that is missing, e.g. valid coordinates
                                    // with time 0 give lat and lng with a null time, keyed by that
                                    // photo's upload URL.
                                    if (isNoGPSInfo || timeInfoMs != 0) {
                                        final String key = resultPhotoFilePathList.get(i);
                                        final ExtraPhotoInfoParams extraPhotoInfoParams = new ExtraPhotoInfoParams(isNoGPSInfo ? Double.valueOf(item.getLat()) : null, isNoGPSInfo ? Double.valueOf(item.getLng()) : null, timeInfoMs == 0 ? null : Long.valueOf(timeInfoMs), item.photoFrom);
                                        extraPhotoInfoParamsMap.put(key, extraPhotoInfoParams);
                                    }
                                }
                            }
                        }
                        //生成照片组
                        final List<String> photoUrlListWaterMark = unRemovablePhotoUrlList;
                        // The request holds the order's tracking number, all photo URLs (saved
                        // plus newly uploaded) with prefixes stripped, the current recipient and
                        // the URL-keyed metadata map.
                        UpdateRecipientParams params = new UpdateRecipientParams(
                                Collections.singletonList(orderBean.getTrackingNumber()),
                                ImageFileUtil.stripPrefixes(photoUrlListWaterMark),
                                orderBean.getRecipient(),
                                extraPhotoInfoParamsMap
                        );
                        //添加识别到的awb码
                        Object codeResult = ((Pair) result.data).second;
                        // codeResult is the detection Result, whose data is null when AWB support
                        // is off; the codes kept by AwbUtils.filterValidAwbCodes are attached to
                        // the request.
                        if (codeResult != null) {
                            List<String> awbCodeList = AwbUtils.filterValidAwbCodes((List) ((Result) codeResult).data);
                            params.setAwbCodeList(awbCodeList);
                        }
                        //保存图片组、上报awb码
                        return ProofNetwork.getInstance().getApi().updateRecipient(params)
                                .doOnSuccess(saveRecipientResult -> {
                                    if (PatchProxy.proxy(new Object[]{params, saveRecipientResult}, this, changeQuickRedirect, false, 5542, new Class[]{UpdateRecipientParams.class, Result.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // On a successful save in a managed environment the local
                                    // proof record for this recipient sequence is marked done and
                                    // the delivery provider refreshes this order's status; outside
                                    // managed environments neither step runs.
                                    if (saveRecipientResult.isSuccess() && AppEnvironment.isManagedEnv()) {
                                        ProofDataHelper.handleOrderAddRecipientSuccess(orderBean.getTrackingNumber(), orderBean.getRecipient().getSequence());
                                        CommonUtils.withProvider(IDeliveryProvider.class, provider -> {
                                            if (PatchProxy.proxy(new Object[]{provider}, this, changeQuickRedirect, false, 5543, new Class[]{IDeliveryProvider.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            provider.updateOrderStatuses(Collections.singletonList(orderBean.getTrackingNumber()), true);
                                        });
                                    }
                                    // The detected codes are reported after every successful save,
                                    // in any environment, using the same params that were sent.
                                    if (saveRecipientResult.isSuccess()) {
                                        AwbUtils.reportRecipientDetect(params, "scene_detail_remark");
                                    }
                                });
                    }
                    // Reached when the upload failed or returned no data; the failure code and
                    // message are kept with null data so the subscriber reports them instead of
                    // saving.
                    return Single.just(new Result<>(null, result.retcode, result.message));
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Stops the confirm button's spinner and makes it clickable again after
                    // success, failure or error, so the user can retry.
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5540, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setLoading(false);
                })
                .subscribe(r -> {
                    Result result = (Result) r;
                    if (PatchProxy.proxy(new Object[]{unRemovablePhotoUrlList, result}, this,
                            changeQuickRedirect, false, 5539, new Class[]{List.class, Result.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (result.isStrictSuccess()) {
                        pickedPhotos.clear();

                        //更新自身显示已上传的图片
                        selectedPhotos = toPhotoItems(unRemovablePhotoUrlList);
                        // The new photos are now saved URLs: pickedPhotos was emptied above and
                        // the grown URL list, old plus new, is shown as fixed items and becomes
                        // selectedPhotos for the next submit.
                        showUnRemovablePhotos(selectedPhotos);

                        // Tells EventBus subscribers of TabUpdateEvent that this order's photos
                        // changed.
                        EventBus.getDefault().post(new TabUpdateEvent(102, 1));
                    } else {
                        ApiErrorHelper.reportResult(result);
                    }
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 5538, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A thrown error leaves pickedPhotos and selectedPhotos untouched, so the same
                    // photos can be submitted again.
                    LegacyLogUtils.logFatal("updateRecipient error: " + e);
                    ApiErrorHelper.showThrowable((Throwable) e);

                });
    }


    /**
     * Shows saved photos as fixed items, keeping at most getMaxPhotoCount() of them; e.g. with
     * five photos and a limit of three only the first three are shown, and hasUnremovablePhotos
     * becomes true.
     */
    public final void showUnRemovablePhotos(@NonNull List<ShowImagesLayout.ImageInfo> allPhotos) {
        if (PatchProxy.proxy(new Object[]{allPhotos}, this, changeQuickRedirect, false, 5521, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info("OnHoldOrDeliveredRemarkActivity", "setUnRemovablePhoto: " + allPhotos);

        final int realSize = Math.min(allPhotos.size(), getMaxPhotoCount());
        final List<ShowImagesLayout.ImageInfo> photos = new ArrayList<>();
        for (int i = 0; i < realSize; i++) {
            photos.add(allPhotos.get(i));
        }

        hasUnremovablePhotos = !photos.isEmpty();
        mShowImagesLayout.setShowMode(1);
        mShowImagesLayout.setImages(photos);
        // reset() is called only for delivered orders where adding is allowed and fewer photos
        // than the limit are shown; on-hold screens and full sets skip it.
        if (photos.size() < getMaxPhotoCount() && !disableAddPod && isDelivered()) {
            mShowImagesLayout.reset();
        }
    }

    /**
     * Ties the confirm button to pickedPhotos: hidden when there is nothing new to upload, visible
     * once at least one new photo exists.
     */
    public final void updateConfirmVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvConfirm.setVisibility(pickedPhotos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Splits selectedPhotos into URL items, which join the saved-URL list, and local items, which
     * still need uploading, then runs updateRecipient. Any earlier submit chain is disposed first
     * and the button shows loading; with no new photos it returns before uploading.
     */
    @SuppressLint("AutoDispose")
    public void submitPhotos() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setLoading(true);
        DisposableUtils.dispose(updateDisposable);
        if (pickedPhotos.isEmpty()) {
            return;
        }
        ArrayList<ShowImagesLayout.ImageInfo> pickupList = new ArrayList<>();
        ArrayList<String> mUnRemovablePhotoList = new ArrayList<>();
        for (ShowImagesLayout.ImageInfo info : selectedPhotos) {
            if (info.isUrl()) {
                mUnRemovablePhotoList.add(info.getUri());
            } else {
                pickupList.add(info);
            }
        }
        updateRecipient(pickupList, mUnRemovablePhotoList);
    }

    /**
     * Builds the upload list (URIs of earlier local photos, then compressed new photos),
     * watermarks the files through fetchCityInfoList and sends them in one multipart request. On
     * strict success the result's URL list holds one URL per sent file, in upload order.
     */
    @NonNull
    public final Single<Result<UploadUrlInfo>> uploadExtraPhotos(
            @NonNull List<ShowImagesLayout.ImageInfo> locales) throws InterruptedException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{locales}, this, changeQuickRedirect, false, 5528, new Class[]{List.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        //订单正在上传时，触发后台上传并返回失败
        if (LastMileRepository.getInstance().isOrderStatusUploading(trackingNumber)) {
            // While this order's status is still uploading, a manual background sync is started
            // and a failure carrying the network error text is returned after a five second delay,
            // so no photos are sent now.
            DeliveryScheduler.getInstance().dispatchStart(StartType.MANUAL, true);
            Logger2.warn("OnHoldOrDeliveredRemarkActivity", "uploadExtraPhotos return for uploading order: " + trackingNumber);
            return Single
                    .just(new Result<UploadUrlInfo>(null, 1,
                            getString(DeliveryStringIds.net_error)))
                    .delay(5000, TimeUnit.MILLISECONDS);
        }
        Logger2.info("OnHoldOrDeliveredRemarkActivity", ("uploadExtraPhotos :" + locales));
        final List<String> uploadList = new ArrayList<>();
        for (ShowImagesLayout.ImageInfo photo : locales) {
            uploadList.add(photo.getUri());
        }
        // Filled by compressExtraPhotoList with metadata per compressed path; fetchCityInfo looks
        // each path up here, and a path with no entry is uploaded without a watermark.
        final ArrayMap<String, ExtraPhotoInfoBean> localCache = new ArrayMap<>();

        Logger2.info("OnHoldOrDeliveredRemarkActivity", ("before FileUtil.getExtraPhotoCompressedPathList(mPickedFileList, localCache)   mPickedFileList  :" + pickedPhotos + "localCache :" + localCache));
        // Appended after the earlier photos, so the new photos take the later indices that
        // updateRecipient relies on when matching URLs to metadata.
        uploadList.addAll(ImageFileUtil.compressExtraPhotoList(pickedPhotos, localCache));
        Logger2.info("OnHoldOrDeliveredRemarkActivity", ("after FileUtil.getExtraPhotoCompressedPathList(mPickedFileList, localCache)   mPickedFileList  :" + pickedPhotos + "localCache :" + localCache));
        return fetchCityInfoList(uploadList, localCache)
                .flatMap(uploadUrlInfo -> {
                    PatchProxyResult flatMapProxyResult = PatchProxy.proxy(new Object[]{uploadList, uploadUrlInfo}, this, changeQuickRedirect, false, 5534, new Class[]{List.class, Result.class}, SingleSource.class);
                    if (flatMapProxyResult.isSupported) {
                        return (SingleSource) flatMapProxyResult.result;
                    }
                    // The request is sent only when the watermark stage reports success; otherwise
                    // a submit failure comes back with no upload made.
                    if (uploadUrlInfo.isSuccess()) {
                        // The request has five fixed part slots, so files after the fifth are
                        // dropped; with seven files fileCount is 5 and parts 0 to 4 are filled,
                        // while with two files parts 2 to 4 stay null.
                        final MultipartBody.Part[] parts = new MultipartBody.Part[5];
                        final int fileCount = Math.min(uploadList.size(), parts.length);
                        for (int i = 0; i < fileCount; i++) {
                            parts[i] = ImageFileUtil.buildPartAt(3, uploadList.get(i), i);
                        }
                        // If no first part could be built there is nothing to send, so a submit
                        // failure is returned without calling the service.
                        if (parts[0] == null)
                            return Single.just(new Result<UploadUrlInfo>(null, 1,
                                    getString(DeliveryStringIds.msg_submit_fail)));
                        return ServiceProvider
                                .getInstance()
                                .getTaskService()
                                .uploadLocalPhotos(UploadPaths.batchImageUploadPath(1), parts[0],
                                        parts[1], parts[2], parts[3], parts[4]).map(result -> {
                                    PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{fileCount, result}, null, changeQuickRedirect, true, 5535, new Class[]{Integer.TYPE, Result.class}, Result.class);
                                    if (mapProxyResult.isSupported) {
                                        return (Result) mapProxyResult.result;
                                    }
                                    // On strict success each index up to fileCount is mapped to
                                    // its URL by the generated file name for that index, falling
                                    // back to the index; e.g. three files give a three-entry list
                                    // in upload order.
                                    final List<String> list = new ArrayList<>();
                                    if (result.isStrictSuccess()) {
                                        for (int i = 0; i < fileCount; i++) {
                                            list.add(result.data.findUrlByNameOrIndex(ImageFileUtil.buildPhotoFileName(i), i));
                                        }
                                    }
                                    // The response URL list is replaced by the ordered list; on a
                                    // non-strict result the new list is empty, so any URLs the
                                    // server sent are dropped.
                                    if (result.data != null) {
                                        result.data.getUrlList().clear();
                                        result.data.getUrlList().addAll(list);
                                        LegacyLogUtils.logWarn("OnHoldOrDeliveredRemarkActivity", "result list :" + result.data.getUrlList());
                                    }
                                    return result;
                                });
                    } else {
                        return Single.just(new Result<UploadUrlInfo>(null, 1,
                                getString(DeliveryStringIds.msg_submit_fail)));
                    }
                });
    }

    /**
     * Converts saved URLs into layout items through toPhotoItem, keeping their order.
     */
    @NonNull
    public final List<ShowImagesLayout.ImageInfo> toPhotoItems(@NonNull List<String> photoUrls) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{photoUrls}, this, changeQuickRedirect, false, 5519, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<ShowImagesLayout.ImageInfo> photos = new ArrayList<>();
        for (String item : photoUrls) {
            photos.add(toPhotoItem(item));
        }
        return photos;
    }

    /**
     * Wraps a saved URL as a layout item with the prefix from prefixPath added and isUrl set,
     * which is how submitPhotos later tells saved photos from new local ones.
     */
    @NonNull
    public final ShowImagesLayout.ImageInfo toPhotoItem(String item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5518, new Class[]{String.class}, ShowImagesLayout.ImageInfo.class);
        if (proxyResult.isSupported) {
            return (ShowImagesLayout.ImageInfo) proxyResult.result;
        }
        ShowImagesLayout.ImageInfo info = new ShowImagesLayout.ImageInfo(ImageFileUtil.prefixPath(item), true, false);
        info.isUrl = true;
        return info;
    }

    /**
     * Decodes codes from one bitmap and adds them to the shared list. The shared counter counts
     * finished decodes, successful or failed, and whichever callback brings it to totalCount emits
     * the collected list; with totalCount 3 the third callback to finish emits, in any finishing
     * order.
     */
    public final void detectCodesFromBitmap(Bitmap bitmap, SingleEmitter<Result<List<String>>> emitter, List<String> codeList, AtomicInteger finishCount, int totalCount) {
        if (PatchProxy.proxy(new Object[]{bitmap, emitter, codeList, finishCount, new Integer(totalCount)}, this, changeQuickRedirect, false, 5531, new Class[]{Bitmap.class, SingleEmitter.class, List.class, AtomicInteger.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageDecoder.decode(bitmap, new ImageDecoder.Callback() {
            @Override
            public void onCodesDecoded(@NonNull List<String> codes) {
                Logger2.info("OnHoldOrDeliveredRemarkActivity", "detect code from bitmap. codeList:" + codes);
                codeList.addAll(codes);
                if (finishCount.incrementAndGet() == totalCount) {
                    emitter.onSuccess(new Result<>(codeList));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Logger2.error("OnHoldOrDeliveredRemarkActivity", "Failed to detect code from image.", e);
                if (finishCount.incrementAndGet() == totalCount) {
                    emitter.onSuccess(new Result<>(codeList));
                }
            }
        });
    }

    /**
     * Scans the new photos, the earlier local photos and the saved URLs for AWB codes and returns
     * one combined list. When the config does not support it, a Result with null data is returned
     * at once and no image is loaded.
     */
    @NonNull
    public final Single<Result<List<String>>> detectCodes(@NonNull List<ShowImagesLayout.ImageInfo> uploads,
                                                          @NonNull List<String> historyList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uploads, historyList}, this, changeQuickRedirect, false, 5530, new Class[]{List.class, List.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        if (!ConfigManager.getInstance().isSupportAwb2()) {
            return Single.just(new Result<>(null));
        }

        return Single.<Result<List<String>>>create(emitter -> {
            if (PatchProxy.proxy(new Object[]{uploads, historyList, emitter}, this, changeQuickRedirect, false, 5533, new Class[]{List.class, List.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            // With nothing to scan the loops below do not run, so this empty list is the value the
            // Single emits.
            if (pickedPhotos.isEmpty() && uploads.isEmpty() && historyList.isEmpty()) {
                emitter.onSuccess(new Result<>(Collections.emptyList()));
            }
            // New photos from pickedPhotos come first, then the earlier local photos; each is
            // loaded from its path through AwbUtils.loadAwbBitmap.
            final List<ExtraPhotoInfoBean> allUploads = new ArrayList<>(pickedPhotos);
            if (!uploads.isEmpty()) {
                for (ShowImagesLayout.ImageInfo item : uploads) {
                    allUploads.add(new ExtraPhotoInfoBean(
                            item.getUri(),
                            item.getLat(),
                            item.getLng(),
                            (item.getShootingTime()),
                            item.photoFrom));
                }
            }
            AtomicInteger finishCount = new AtomicInteger(0);
            ArrayList<String> codeList = new ArrayList<>();

            //识别加水印过的本地待上传照片
            for (ExtraPhotoInfoBean extraPhotoInfo : allUploads) {
                Bitmap bitmap = AwbUtils.loadAwbBitmap(extraPhotoInfo.getImagePath());
                // Every decode gets the same total, local plus saved photo count, so the list is
                // emitted only after all of them report back.
                detectCodesFromBitmap(bitmap, emitter, codeList, finishCount, allUploads.size() + historyList.size());
            }
            //识别历史记录中的照片
            for (String historyUrl : historyList) {

                // Saved photos are fetched synchronously through the image loader with memory and
                // disk caching skipped, so each scan loads the image fresh; this runs on the
                // thread the Single is subscribed on.
                Bitmap bitmap = ImageLoaderUtils.getBitmapSync(
                        BaseApplication.getApp(),
                        historyUrl,
                        RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE));
                detectCodesFromBitmap(bitmap, emitter, codeList, finishCount, allUploads.size() + historyList.size());
            }
        }).doOnError(throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5532, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                return;
            }
            Logger2.error("OnHoldOrDeliveredRemarkActivity", "Failed to detect code.", throwable);
        });
    }

    /**
     * Loads the message records for the tracking number and appends them below the order details;
     * the loading view is hidden when the request ends, and the subscription joins the activity's
     * disposables.
     */
    public final void fetchMessageRecords(@Nullable String trackingNumber) {
        if (PatchProxy.proxy(new Object[]{trackingNumber}, this, changeQuickRedirect, false, 5510, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        setLoadingVisible(true);
        addDisposables(
                NetworkServices.getInstance()
                        .getDeliveryService()
                        .getMessageContentList(1, 10, trackingNumber)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5549, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            setLoadingVisible(false);
                        })
                        .subscribe(result -> {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 5548, new Class[]{Result.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (result.isSuccess()) {
                                Object data = result.data;
                                // A null page body is passed on as null so showMessageRecords can
                                // hide the message title.
                                showMessageRecords(data != null ? ((PagingResp) data).getList() : null);
                            } else {
                                ApiErrorHelper.reportResult(result);
                            }
                        }, throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 5547, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LegacyLogUtils.logFatal("fetchMessageRecordOnce failed:" + throwable);
                            ApiErrorHelper.showThrowable(throwable);
                        }));
    }

    /**
     * Watermarks one photo before upload when it has cached metadata, isNotVariantJ holds and the
     * screen shows a delivered order; otherwise it returns an empty success without touching the
     * file. The loaded order's tracking number is preferred over the field when it is non-empty.
     */
    @NonNull
    public final Single<Result<Object>> fetchCityInfo(String path, Map<String, ExtraPhotoInfoBean> localCache) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, localCache}, this, changeQuickRedirect, false, 5527, new Class[]{String.class, Map.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        Logger2.info("OnHoldOrDeliveredRemarkActivity", "getCityInfo image" + path);
        Logger2.info("OnHoldOrDeliveredRemarkActivity", "getCityInfo map" + localCache.toString());
        String trackingNum = trackingNumber;
        if (orderBean != null && !TextUtils.isEmpty(orderBean.getTrackingNumber())) {
            trackingNum = orderBean.getTrackingNumber();
        }
        Logger2.info("OnHoldOrDeliveredRemarkActivity", "trackNum：" + trackingNum);
        final ExtraPhotoInfoBean extraPhotoInfoBean = localCache.get(path);
        Logger2.info("OnHoldOrDeliveredRemarkActivity", "!CountryConfigs.needAddPodWaterMarkInDelivery()：" + (!(AppEnvironment.isNotVariantJ())));
        if (extraPhotoInfoBean != null && AppEnvironment.isNotVariantJ() && "delivered".equals(source)) {
            final boolean isNoGPSInfo = LocationUtils.isValidCoordinate(extraPhotoInfoBean.getLat(), extraPhotoInfoBean.getLng());
            // City lookup is tried only for coordinates that pass isValidCoordinate and are not
            // both zero; e.g. a photo at (0, 0) goes to the else branch and is watermarked without
            // city data.
            if (isNoGPSInfo && (extraPhotoInfoBean.getLat() != 0 || extraPhotoInfoBean.getLng() != 0)) {
                final String finalTrackNum = trackingNum;
                UploadImageCityParams param = new UploadImageCityParams(extraPhotoInfoBean.getLng(), extraPhotoInfoBean.getLat());
                // In the A2 environment the address request is skipped and a Result with null data
                // goes straight to the next step.
                Single cityInfoSingle = !AppEnvironment.isVariantA2()
                        ? ServiceProvider.getInstance().getDriverService().getAddressDetail(param)
                        : Single.just(new Result<>(null));
                return cityInfoSingle.flatMap((Function<Result, SingleSource>) cityInfoResult -> {
                    PatchProxyResult cityProxyResult = PatchProxy.proxy(new Object[]{path, finalTrackNum, extraPhotoInfoBean, cityInfoResult}, null, changeQuickRedirect, true, 5537, new Class[]{String.class, String.class, ExtraPhotoInfoBean.class, Result.class}, SingleSource.class);
                    if (cityProxyResult.isSupported) {
                        return (SingleSource) cityProxyResult.result;
                    }
                    // A strictly successful lookup draws the city info into the watermark;
                    // otherwise the watermark is written without it. Both paths return an empty
                    // result so the upload goes on.
                    if (cityInfoResult.isStrictSuccess()) {
                        Logger2.info("OnHoldOrDeliveredRemarkActivity", "cityInfoResult.isStrictSuccess()");
                        ImageFileUtil.addWatermarkAndSave(path, finalTrackNum, extraPhotoInfoBean.getShootingTime(), extraPhotoInfoBean.getLat(), extraPhotoInfoBean.getLng(), (UploadImageCityInfo) cityInfoResult.data, 90);
                    } else {
                        Logger2.info("OnHoldOrDeliveredRemarkActivity", "!cityInfoResult.isStrictSuccess()");
                        ImageFileUtil.addWatermarkAndSave(path, finalTrackNum, extraPhotoInfoBean.getShootingTime(), extraPhotoInfoBean.getLat(), extraPhotoInfoBean.getLng(), null, 90);
                    }
                    return Single.just(new Result<>(null));
                }).onErrorReturn(throwable -> {
                    PatchProxyResult errorProxyResult = PatchProxy.proxy(new Object[]{path, finalTrackNum, extraPhotoInfoBean, throwable}, null, changeQuickRedirect, true, 5536, new Class[]{String.class, String.class, ExtraPhotoInfoBean.class, Throwable.class}, Result.class);
                    if (errorProxyResult.isSupported) {
                        return (Result) errorProxyResult.result;
                    }
                    // HTTP and JSON parse errors still watermark the photo without city data and
                    // return an empty result; any other error returns code 989900001 with "check
                    // image fail" and leaves the file without a watermark.
                    if (throwable instanceof HttpException || throwable instanceof JsonParseException) {
                        ImageFileUtil.addWatermarkAndSave(path, finalTrackNum, extraPhotoInfoBean.getShootingTime(), extraPhotoInfoBean.getLat(), extraPhotoInfoBean.getLng(), null, 90);
                        return new Result<>(null);
                    } else {
                        LegacyLogUtils.logFatal("check image duplicate error: " + String.valueOf(throwable));
                        return new Result<>(null, 989900001, "check image fail");
                    }
                });
            } else {
                // Coordinates that fail the check or are both zero skip the address request, and
                // the photo is watermarked with the stored values and no city data.
                Logger2.info("OnHoldOrDeliveredRemarkActivity", "!LocationUtil.isValidLatitude");
                Logger2.info("OnHoldOrDeliveredRemarkActivity", "extraPhotoInfoBean.getLng()" + extraPhotoInfoBean.getLng() + "extraPhotoInfoBean.getLat()" + extraPhotoInfoBean.getLat());
                ImageFileUtil.addWatermarkAndSave(path, trackingNum, extraPhotoInfoBean.getShootingTime(), extraPhotoInfoBean.getLat(), extraPhotoInfoBean.getLng(), null, 90);
                return Single.just(new Result<>(null));
            }
        }
        Logger2.info("OnHoldOrDeliveredRemarkActivity", "extraPhotoInfoBean == null || !CountryConfigs.needAddPodWaterMarkInDelivery()\n");
        return Single.just(new Result<>(null));
    }

    /**
     * Builds the delivered rows: delivered time (stored in seconds, multiplied by 1000 for
     * formatDate), then the recipient type and, if non-empty, the relationship, both only for a
     * non-zero type. The remark is not a row; it is written into tvRemarkContent here.
     */
    public final List<Pair<Integer, String>> buildDeliveredInfo(DeliveryOrderBean order) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5514, new Class[]{DeliveryOrderBean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<Pair<Integer, String>> dataList = new ArrayList<>();
        final RecipientBean recipientInfo = order.getRecipient();
        if (order.getDeliveredTime() > 0) {
            dataList.add(Pair.create(DeliveryStringIds.delivered_time,
                    FormatUtils.formatDate(order.getDeliveredTime() * 1000,
                            "yyyy-MM-dd HH:mm:ss")));
        }
        if (recipientInfo != null) {
            if (recipientInfo.getRecipientType() != 0) {
                dataList.add(Pair.create(DeliveryStringIds.recipient,
                        getRecipientTypeText(recipientInfo)));
                String relationShip = ProofRuleUtils.getRecipientTypeName(this, recipientInfo.getRecipientType(), recipientInfo.getRecipientRelationship());
                if (!TextUtils.isEmpty(relationShip)) {
                    dataList.add(Pair.create(DeliveryStringIds.recipient_relationship, relationShip));
                }
            }
            if (!TextUtils.isEmpty(recipientInfo.getRemark())) {
                tvRemarkContent.setVisibility(View.VISIBLE);
                tvRemarkContent.setText(getString(DeliveryStringIds.remark) + ":" + recipientInfo.getRemark());
            }
        }
        return dataList;
    }

    /**
     * Runs fetchCityInfo for every path and zips the results; the combiner looks only at how many
     * results there are, returning code 0 for one or more and -1 for none, so a per-photo error
     * code does not stop the upload. A Single that errors still fails the whole zip.
     */
    public final Single<Result<Object>> fetchCityInfoList(List<String> list, Map<String, ExtraPhotoInfoBean> localCache) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list, localCache}, this, changeQuickRedirect, false, 5525, new Class[]{List.class, Map.class}, Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        final List<Single<Result<Object>>> listCityInfo = new ArrayList<>();
        for (String path : list) {
            final Single<Result<Object>> cityInfo = fetchCityInfo(path, localCache);
            listCityInfo.add(cityInfo);
        }
        Logger2.info("OnHoldOrDeliveredRemarkActivity", ("getListCityInfo :  list" + listCityInfo));
        return Single.zip(listCityInfo, args -> {
                    PatchProxyResult zipProxyResult = PatchProxy.proxy(new Object[]{args}, null, changeQuickRedirect, true, 5546, new Class[]{Object[].class}, Result.class);
                    if (zipProxyResult.isSupported) {
                        return (Result) zipProxyResult.result;
                    }
                    if (args.length > 0) {
                        Logger2.info("OnHoldOrDeliveredRemarkActivity", "args.length > 0" + args);
                        return new Result<>(null, 0);
                    } else {
                        Logger2.info("OnHoldOrDeliveredRemarkActivity", "args.length = 0" + args);
                        return new Result<>(null, -1);
                    }
                }
        );
    }

    /**
     * Shows the spinner on the confirm button and blocks clicks while loading; set true in
     * submitPhotos and false when the submit chain ends.
     */
    public void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5523, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvConfirm.setRefreshing(isLoading);
        mTvConfirm.setClickable(!isLoading);
    }


    /**
     * Limit for photos shown and selectable: 3 on non-delivered screens in the H environment,
     * otherwise the value of AppEnvironment.getMaxRetries().
     */
    public final int getMaxPhotoCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5529, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (AppEnvironment.isVariantH() && !"delivered".equals(source)) {
            return 3;
        }
        return AppEnvironment.getMaxRetries();
    }

    /**
     * Builds the on-hold rows: on-hold time from the recipient's create time (seconds times 1000),
     * the reason as "[code] description" in English or the local language, and the reschedule time
     * when present. Like buildDeliveredInfo, it writes the remark into tvRemarkContent.
     */
    public final List<Pair<Integer, String>> buildOnHoldInfo(DeliveryOrderBean order) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5512, new Class[]{DeliveryOrderBean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<Pair<Integer, String>> dataList = new ArrayList<>();
        final RecipientBean recipientInfo = order.getRecipient();
        if (recipientInfo != null && recipientInfo.getCreateTime() > 0) {
            dataList.add(Pair.create(DeliveryStringIds.on_hold_time,
                    FormatUtils.formatDate(recipientInfo.getCreateTime() * 1000,
                            "yyyy-MM-dd HH:mm:ss")));
        }
        OnHoldReasonItem reasonItem = findOnHoldReason(order);
        String reasonDescription = reasonItem != null ? "[" + reasonItem.getDisplayCode() + "] " + reasonItem.getDescription(LanguageUtils.isEnglish()) : null;
        // The reason row is always added, with null text when no reason item matches, so it always
        // takes one of the four row slots.
        dataList.add(Pair.create(DeliveryStringIds.on_hold_reason, reasonDescription));
        String rescheduleTime = DeliveryOrderUtils.getRescheduleTimeText(order);
        if (!TextUtils.isEmpty(rescheduleTime)) {
            dataList.add(Pair.create(DeliveryStringIds.reschedule_time, rescheduleTime));
        }
        if (recipientInfo != null && !TextUtils.isEmpty(recipientInfo.getRemark())) {
            tvRemarkContent.setVisibility(View.VISIBLE);
            tvRemarkContent.setText(getString(DeliveryStringIds.remark) + ":" + recipientInfo.getRemark());
        }
        return dataList;
    }

    /**
     * Looks up the order's on-hold reason code in the configured reason models. A match in
     * getOnHoldModel22 wins; otherwise return orders use only getOnHoldModel8, and other orders
     * use getOnHoldModel14 for lockers or getOnHoldModel0. A return order with no match in model 8
     * yields null.
     */
    @Nullable
    public final OnHoldReasonItem findOnHoldReason(@NonNull DeliveryOrderBean order) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{order}, this, changeQuickRedirect, false, 5513, new Class[]{DeliveryOrderBean.class}, OnHoldReasonItem.class);
        if (proxyResult.isSupported) {
            return (OnHoldReasonItem) proxyResult.result;
        }
        OnHoldReasonItem reasonItem = ConfigManager.getInstance().getOnHoldModel22().findItemByCode(order.getOnHoldReason());
        if (reasonItem != null) {
            return reasonItem;
        }
        final OnHoldReasonItem lmOnHoldReason;
        if (order.isLockerOrder()) {
            lmOnHoldReason = ConfigManager.getInstance().getOnHoldModel14().findItemByCode(order.getOnHoldReason());
        } else {
            lmOnHoldReason = ConfigManager.getInstance().getOnHoldModel0().findItemByCode(order.getOnHoldReason());
        }
        final OnHoldReasonItem returnOnHoldReason;
        if (order.isReturnOrder()) {
            returnOnHoldReason = ConfigManager.getInstance().getOnHoldModel8().findItemByCode(order.getOnHoldReason());
        } else {
            returnOnHoldReason = lmOnHoldReason;
        }
        return returnOnHoldReason;
    }

    /**
     * Gathers the order's saved photos; failed-result orders get none. Remote URLs are kept unless
     * null, containing this app's package name, or existing as a local file. With more than one
     * remote URL, or outside a managed environment, only those are returned; otherwise local
     * upload records are merged in.
     */
    public final List<ShowImagesLayout.ImageInfo> getPhotos(@NonNull DeliveryOrderBean orderBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{orderBean}, this, changeQuickRedirect, false, 5516, new Class[]{DeliveryOrderBean.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<ShowImagesLayout.ImageInfo> mUnRemovablePhotoList = new ArrayList<>();
        if (orderBean.isFailResult()) {
            return mUnRemovablePhotoList;
        }
        if (orderBean.getRecipient() != null && orderBean.getRecipient().getPhotoUrlList() != null) {
            for (String item : orderBean.getRecipient().getPhotoUrlList()) {
                if (null != item
                        && !item.contains(getPackageName())
                        && !ImageFileUtil.fileExists(item)) {
                    mUnRemovablePhotoList.add(toPhotoItem(item));
                }
            }
        }
        Logger2.info("OnHoldOrDeliveredRemarkActivity", "getPhotos remotePhoto: " + mUnRemovablePhotoList);
        final boolean isLoadRemote = !mUnRemovablePhotoList.isEmpty();
        if (mUnRemovablePhotoList.size() > 1 || !AppEnvironment.isManagedEnv()) {
            return mUnRemovablePhotoList;
        }
        // The status passed to getUploadablePhotos depends on the screen and order type: 3 by
        // default, 2 for delivered orders, 14 for delivered SP orders.
        int uploadStatus = 3;
        if (isDelivered()) {
            uploadStatus = orderBean.isSpOrder() ? 14 : 2;
        }
        final List<UploadPhotoLocalBean> uploadablePhotos = ProofDataHelper.getUploadablePhotos(
                orderBean.getTrackingNumber(),
                uploadStatus, orderBean.getRecipientSequence());
        for (UploadPhotoLocalBean item : uploadablePhotos) {
            // A photo1 record is skipped whenever at least one remote photo was found.
            if (item.isPhoto1() && isLoadRemote) {
                continue;
            }
            // With no remote photo, a photo1 record already saved to the recipient and having a
            // URL is shown as a URL item; any other record becomes a local item. Example: no
            // remote URL and records [photo1 with URL, other] give [URL item, local item].
            if (item.isPhoto1() && !isLoadRemote && item.isUpdatedRecipient() && !TextUtils.isEmpty(item.getPhotoUrl())) {
                mUnRemovablePhotoList.add(toPhotoItem(item.getPhotoUrl()));
                continue;
            }
            // Local records keep their location, shooting time and source and are flagged as
            // coming from a local record.
            ShowImagesLayout.ImageInfo info = new ShowImagesLayout.ImageInfo(item.getPhotoPath(), true);
            info.setLat(item.getLat());
            info.setLng(item.getLng());
            info.setShootingTime(item.getShootingTime());
            info.setPhotoFrom(item.photoFrom);
            info.setFromLocalRecord(true);
            mUnRemovablePhotoList.add(info);
        }
        Logger2.info("OnHoldOrDeliveredRemarkActivity", "getPhotos merge local photo: " + mUnRemovablePhotoList);
        return mUnRemovablePhotoList;
    }



    /**
     * Label for the recipient type; an empty label is returned unchanged, and a contactless flag
     * of 1 appends the contactless title in parentheses.
     */
    public final String getRecipientTypeText(RecipientBean bean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5515, new Class[]{RecipientBean.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String text = ProofRuleUtils.getRecipientTypeLabel(this, bean.getRecipientType());
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (bean.getContactlessFlag() == 1) {
            text += " (" + getString(DeliveryStringIds.title_contactless_delivery) + ")";
        }
        return text;
    }

    /**
     * Hides the message title for a null or empty list; otherwise inflates one row per non-null
     * record, with its content and formatted send time, and appends it to mLlContent.
     */
    public final void showMessageRecords(@Nullable List<MessageRecordInfo> recordList) {
        if (PatchProxy.proxy(new Object[]{recordList}, this, changeQuickRedirect, false, 5511, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (StringCheckUtil.isEmpty(recordList)) {
            mTvMessageTitle.setVisibility(View.GONE);
        } else {
            mTvMessageTitle.setVisibility(View.VISIBLE);
            for (MessageRecordInfo info : recordList) {
                if (info == null) {
                    continue;
                }
                View view = LayoutInflater.from(this).inflate(LayoutIds.item_message_record, mLlContent, false);
                TextView tvContent = view.findViewById(ViewIds.tv_content);
                TextView tvTime = view.findViewById(ViewIds.tv_time);

                tvContent.setText(info.getMessageContent());
                tvTime.setText(getString(DeliveryStringIds.lm_msg_send_time) + ": " + FormatUtils.formatDate(info.getSendTime(), "yyyy-MM-dd HH:mm:ss"));
                mLlContent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Fills the screen from orderBean, which must be non-null. The max photo count is set before
     * the photos are shown, and hasUnremovablePhotos is cleared before showUnRemovablePhotos
     * recomputes it, because the visibility checks below read that flag.
     */
    public final void bindOrderDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<Pair<Integer, String>> onHoldOrderInfo = null;
        if ("on_hold".equals(source)) {
            tvPhotoTitle.setText(DeliveryStringIds.photo_proof_of_on_hold);
            // A failed-result order shows one failed reason row instead of the usual on-hold rows;
            // the delivered branch below does the same.
            if (orderBean.isFailResult()) {
                onHoldOrderInfo = Collections.singletonList(Pair.create(DeliveryStringIds.failed_reason, orderBean.getFailReason()));
            } else {
                onHoldOrderInfo = buildOnHoldInfo(orderBean);
            }
        } else if ("delivered".equals(source)) {
            tvPhotoTitle.setText(DeliveryStringIds.photo_proof_of_delivery);
            if (orderBean.isFailResult()) {
                onHoldOrderInfo = Collections.singletonList(Pair.create(DeliveryStringIds.failed_reason, orderBean.getFailReason()));
            } else {
                onHoldOrderInfo = buildDeliveredInfo(orderBean);
            }
        }
        // Must come before showUnRemovablePhotos so the layout limit and the display cap agree.
        mShowImagesLayout.setMaxItemCount(getMaxPhotoCount());

        if ("delivered".equals(source)) {
            RecipientBean recipientInfo = orderBean.getRecipient();
            // With recipient documents enabled, the document section shows type and number rows
            // only for non-empty values; otherwise the section is hidden and the CPF row appears
            // when a CPF exists. Non-delivered screens hide the CPF row.
            if (RecipientDocHelper.isRecipientDocEnabled()) {
                if (recipientInfo == null) {
                    mLlRecipientDocument.setVisibility(View.GONE);
                } else {
                    mLlRecipientDocument.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(recipientInfo.getRecipientDocumentType())) {
                        mRlDocType.setVisibility(View.VISIBLE);
                        mTvDocTypeContent.setText(recipientInfo.getRecipientDocumentType());
                    }
                    if (!TextUtils.isEmpty(recipientInfo.getRecipientDocumentNumber())) {
                        mRlDocNumber.setVisibility(View.VISIBLE);
                        mTvDocNumberContent.setText(recipientInfo.getRecipientDocumentNumber());
                    }
                }
            } else {
                mLlRecipientDocument.setVisibility(View.GONE);
                if (recipientInfo != null && !TextUtils.isEmpty(recipientInfo.getRecipientCpf())) {
                    mRlRecipientCpf.setVisibility(View.VISIBLE);
                    mTvRecipientCpf.setText(recipientInfo.getRecipientCpf());
                } else {
                    mRlRecipientCpf.setVisibility(View.GONE);
                }
            }
        } else {
            mRlRecipientCpf.setVisibility(View.GONE);
        }

        int contentCount = 0;
        if (null != onHoldOrderInfo && !onHoldOrderInfo.isEmpty()) {
            contentCount = 1;
            // Rows beyond the four slots are dropped; e.g. five pairs fill only four rows. first
            // is a string resource id, second the value text.
            final int realSize = Math.min(onHoldOrderInfo.size(), rlContentLayoutList.size());
            for (int i = 0; i < realSize; i++) {
                rlContentLayoutList.get(i).setVisibility(View.VISIBLE);
                tvTitleList.get(i).setText(onHoldOrderInfo.get(i).first);
                tvContentList.get(i).setText(onHoldOrderInfo.get(i).second);
            }
        }

        // photo preview
        selectedPhotos = getPhotos(orderBean);
        // Cleared here so the flag reflects only this bind; showUnRemovablePhotos sets it again
        // from the photos it shows.
        hasUnremovablePhotos = false;
        showUnRemovablePhotos(selectedPhotos);

        // The video block needs both a recipient and a video bean; its title is the tracking
        // number, with duration and record time formatted under it.
        if (orderBean.getRecipient() != null && orderBean.getRecipient().getVideoBean() != null) {
            mLlVideo.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadUrl(this, orderBean.getRecipient().getVideoBean().getVideoFirstFramePhotoUrl(), mIvRecordedVideo);
            mTvRecordedVideoTitle.setText(orderBean.getTrackingNumber());
            // Adding 0L widens the duration to long for formatDurationMinSec.
            mTvRecordedVideoLength.setText("(" + FormatUtils.formatDurationMinSec(orderBean.getRecipient().getVideoBean().getVideoDownloadDuration() + 0L) + ")");
            mTvVideoShootingTime.setText(FormatUtils.formatDate(orderBean.getRecipient().getVideoBean().getRecordTime(), "MM-dd-yyyy HH:mm"));
        } else {
            mLlVideo.setVisibility(View.GONE);
        }


        // The photo section is shown when saved photos exist, or when this is a delivered order
        // that still allows adding.
        if (hasUnremovablePhotos || (!disableAddPod && "delivered".equals(source))) {
            tvPhotoTitle.setVisibility(View.VISIBLE);
            rlPhotoProof.setVisibility(View.VISIBLE);
        }

        if (contentCount == 0 && !hasUnremovablePhotos) {
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }

        // Message history is fetched only for the two known sources, after all other views are
        // bound.
        if ("delivered".equals(source) || "on_hold".equals(source)) {
            fetchMessageRecords(orderBean.getTrackingNumber());
        }
    }

    /**
     * True only when the "from" extra was "delivered"; the photo reset and the upload status in
     * getPhotos depend on it.
     */
    public final boolean isDelivered() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5517, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return "delivered".equals(source);
    }

    /**
     * Views are bound before the extras are read because bindOrderDetail writes to them.
     * Background uploads are suspended while the screen is open and resumed in onDestroy. An order
     * bean in the intent wins over a tracking number; with neither, nothing is loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5506, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        UploadSettingHelper.setSuspendUpload(true);
        setContentView(LayoutIds.activity_onhold_delivered_remark_new);
        unbinder = ButterKnife.bind(this);
        source = getIntent().getStringExtra("from");
        orderBean = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
        trackingNumber = getIntent().getStringExtra("tracking_number");
        disableAddPod = getIntent().getBooleanExtra("disable_add_pod", false);
        if (orderBean != null) {
            trackingNumber = orderBean.getTrackingNumber();
            bindOrderDetail();
        } else if (!TextUtils.isEmpty(trackingNumber)) {
            loadDeliveryOrder();
        }
        // Without custom capture support the layout is switched to capture type 0.
        if (!CustomCaptureConfig.instance.isCustomCaptureSupported()) {
            mShowImagesLayout.setCaptureType(0);
        }
        //拍照回调
        mShowImagesLayout.setImageChangeListener(new ImageSelectionCallback() {
            // Called whenever the picked set changes; both photo lists are rebuilt from wholeInfos
            // each time, so removed photos drop out of both.
            @Override
            public void onSelectionChanged(List<ShowImagesLayout.ImageInfo> wholeInfos,
                                      List<ShowImagesLayout.ImageInfo> changeImages, int changeType) {
                //更新本地和待删除文件URL集合
                //把需要分开的图片地址存入
                pickedPhotos = new ArrayList<>();
                selectedPhotos = new ArrayList<>();
                for (ShowImagesLayout.ImageInfo imageInfo : wholeInfos) {
                    if (imageInfo == null) continue;

                    // Unremovable items are kept as they are; every other item is compressed at
                    // once and stored under its compressed path.
                    if (imageInfo.isUnRemove()) {
                        selectedPhotos.add(imageInfo);
                    } else {
                        final String compressPath = ImageCompressUtils.compressImage(OnHoldOrDeliveredRemarkActivity.this, imageInfo.getUri());
                        // When a photo's own coordinates fail isValidCoordinate, the last known
                        // device location is stored instead, so later watermarking and metadata
                        // use that position.
                        final boolean isNoGPSInfo = LocationUtils.isValidCoordinate(imageInfo.getLat(), imageInfo.getLng());
                        final double lat = isNoGPSInfo ? imageInfo.getLat() : LocationUtils.getLastLatitude();
                        final double lng = isNoGPSInfo ? imageInfo.getLng() : LocationUtils.getLastLongitude();
                        pickedPhotos.add(
                                new ExtraPhotoInfoBean(
                                        compressPath,
                                        lat,
                                        lng,
                                        (imageInfo.getShootingTime()),
                                        imageInfo.photoFrom));
                    }
                }
                Logger2.info("onImageChange changeType=" + changeType + ", \nwholeInfos=" + wholeInfos + ", \nmUnRemovableFileList size=" + selectedPhotos.size() + ", \nmPickedFileList=" + pickedPhotos);
                updateConfirmVisibility();
            }

            @Override
            public void onItemSelected(ShowImagesLayout.ImageInfo photoInfo) {

            }

            @Override
            public void onSizeChanged(int width, int height) {
            }
        });
        ActivityLifecycleManager.createEnd(this);
    }

    /**
     * Undoes onCreate: resumes background uploads, cancels a running submit chain and unbinds the
     * views.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        UploadSettingHelper.setSuspendUpload(false);
        DisposableUtils.dispose(updateDisposable);
        unbinder.unbind();
    }

    /**
     * A disabled button is ignored. If any new photo file is missing, those items are removed from
     * the layout, with the saved photo count passed along, and a toast is shown instead of
     * submitting.
     */
    @OnClick({R2.id.tv_confirm})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5520, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == ViewIds.tv_confirm) {
            if (!mTvConfirm.isEnabled()) return;
            ArrayList<Integer> invalidUrl = ImageFileUtil.findMissingPhotoIndices(pickedPhotos);
            if (invalidUrl.size() == 0) {
                submitPhotos();
            } else {
                ImageFileUtil.removeImages(invalidUrl, mShowImagesLayout, selectedPhotos.size());
                ToastUtils.showShortToast(DeliveryStringIds.hint_photos_not_found);
            }
        }
    }

    /**
     * Each lifecycle callback is bracketed by ActivityLifecycleManager begin and end calls around
     * super.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5556, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5555, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }
}
