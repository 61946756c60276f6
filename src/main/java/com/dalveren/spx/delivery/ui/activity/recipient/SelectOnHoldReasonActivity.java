/*
 * Lets the user pick an on-hold reason for one delivery order or a group of same-address orders,
 * then passes the choice on to the next screen. isIntentValid reads the tracking number, the order
 * and the same-address list from the intent, and decides hasValidVideo. fetchOnHoldReasons filters
 * the loaded reasons by that flag and sets noRosReasonShown, and showReasons then reads that flag
 * to show or hide the no-ROS notice. submitReason wraps the chosen item, the orders and their
 * videos in an UpdateOnHoldModel, then opens either the reattempt-time screen or the remark
 * screen. Most methods first call PatchProxy.proxy and return early when its result isSupported.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.OnHoldReasonItem;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.location.GeoInfoProvider;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.base.ui.activity.recipient.BaseSelectOnHoldReasonActivity;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class SelectOnHoldReasonActivity extends BaseSelectOnHoldReasonActivity {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three fields below are filled from the intent extras in isIntentValid and reused by
     * submitReason.
     */
    public String trackingNumber;
    public DeliveryOrderBean deliveryOrder;
    public ArrayList<SameAddressOrderEntity> sameAddressOrders;
    /**
     * Written only in isIntentValid, so it must be set before fetchOnHoldReasons filters the
     * reasons and before showReasons runs.
     */
    public boolean hasValidVideo = false;
    /**
     * Only the filter in fetchOnHoldReasons writes this, and only after a strictly successful
     * load.
     */
    public boolean noRosReasonShown = false; // 记录是否需要显示无 ROS reason 的提示

    /**
     * The extra keys used here must match the keys isIntentValid reads back, or the screen gets a
     * null tracking number and is rejected.
     */
    public static void start(Context fromContext, String trackingNumber,
                             DeliveryOrderBean orderBean,
                             ArrayList<SameAddressOrderEntity> sameAddressOrderEntities) {
        if (PatchProxy.proxy(new Object[]{fromContext, trackingNumber, orderBean, sameAddressOrderEntities}, null, changeQuickRedirect, true, 6391, new Class[]{Context.class, String.class, DeliveryOrderBean.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(fromContext, SelectOnHoldReasonActivity.class);
        intent.putExtra("tracking_number", trackingNumber);
        intent.putExtra("order_item_bean", orderBean);
        intent.putParcelableArrayListExtra("same_address_order_list", sameAddressOrderEntities);

        fromContext.startActivity(intent);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        // When the proxy handles the call, its boolean is returned and none of the fields below
        // are filled.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 6392, new Class[]{Intent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (intent != null) {
            trackingNumber = getIntent().getStringExtra("tracking_number");
            deliveryOrder = (DeliveryOrderBean) getIntent().getSerializableExtra("order_item_bean");
            sameAddressOrders = getIntent().getParcelableArrayListExtra("same_address_order_list");

            // 1. 检查视频是否存在且有效
            ExtraVideoInfoBean videoInfo = null;
            // The video comes from the first entity in the first partition when a same-address
            // list exists. Otherwise it comes from the single order's recipient. For example, with
            // three entities where the first partition holds A and B, only A's video decides the
            // flag.
            if (sameAddressOrders != null && !sameAddressOrders.isEmpty()) {
                Pair<ArrayList<SameAddressOrderEntity>, ArrayList<SameAddressOrderEntity>> sameAddressOrderPair =
                        DeliveryOrderUtils.partitionSameAddressOrders(sameAddressOrders);
                if (sameAddressOrderPair.first != null && !sameAddressOrderPair.first.isEmpty()) {
                    videoInfo = sameAddressOrderPair.first.get(0).getExtraVideoInfoBean();
                }
            } else {
                if (deliveryOrder != null && deliveryOrder.getRecipient() != null) {
                    videoInfo = deliveryOrder.getRecipient().getVideoBean();
                }
            }
            // False when no video object was found or when the one found reports itself invalid.
            hasValidVideo = (videoInfo != null && videoInfo.isVideoValid());
            // Only the tracking number is required; a missing order or an empty list does not
            // reject the intent.
            return !TextUtils.isEmpty(trackingNumber);
        }
        return false;
    }

    @Override
    public void setupViews() {
        // Adds nothing beyond the proxy check and then delegates to the base setup.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupViews();
    }

    @Override
    public void showReasons(@NonNull List<OnHoldReasonItem> reasons) {

        if (PatchProxy.proxy(new Object[]{reasons}, this, changeQuickRedirect, false, 6394, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // 调用父类方法
        super.showReasons(reasons);

        // 3. 控制无 ROS reason 提示容器的显示
        if (hasValidVideo && noRosReasonShown) {
            // The notice shows only when the order has a valid video and the filter found no ROS
            // reasons. This relies on the map in fetchOnHoldReasons having set the flag before
            // these reasons arrive.
            mContainerNoRosReason.setVisibility(View.VISIBLE);
        } else {
            mContainerNoRosReason.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("AutoDispose")
    public void submitReason(@NonNull OnHoldReasonItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6396, new Class[]{OnHoldReasonItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model carries the tracking number, the reason code, the full item and the order into
        // the next screen.
        UpdateOnHoldModel updateOnHoldModel = new UpdateOnHoldModel(trackingNumber, item.getCode(), item, deliveryOrder);

        // The first partition becomes the same-address list and the second becomes the scanned
        // list, split the same way isIntentValid split them.
        Pair<ArrayList<SameAddressOrderEntity>, ArrayList<SameAddressOrderEntity>> sameAddressOrderPair =
                DeliveryOrderUtils.partitionSameAddressOrders(sameAddressOrders);
        updateOnHoldModel.setSameAddressOrderList(sameAddressOrderPair.first);
        updateOnHoldModel.setScannedAddressOrderList(sameAddressOrderPair.second);

        ArrayList<ExtraVideoInfoBean> extraVideoInfoBeanList = new ArrayList<>();

        // Videos are taken from every entity in the first partition that has one, or else from the
        // single recipient. For example, three entities with one lacking a video give two entries.
        // When no video is found, an empty list is set rather than null.
        if (sameAddressOrders != null && !sameAddressOrders.isEmpty()) {
            if (sameAddressOrderPair.first != null) {
                for (SameAddressOrderEntity orderEntity : sameAddressOrderPair.first) {
                    if (orderEntity.getExtraVideoInfoBean() != null) {
                        extraVideoInfoBeanList.add(orderEntity.getExtraVideoInfoBean());
                    }
                }
            }
        } else if (deliveryOrder != null && deliveryOrder.getRecipient() != null) {
            if (deliveryOrder.getRecipient().getVideoBean() != null) {
                extraVideoInfoBeanList.add(deliveryOrder.getRecipient().getVideoBean());
            }
        }
        Logger2.info("SelectOnHoldReasonActivity", "navigateToNextPage extraVideoList=" + extraVideoInfoBeanList);
        updateOnHoldModel.setExtraVideos(extraVideoInfoBeanList);

        // The item's reattempt flag picks the next screen, and both screens receive the current
        // span id so the trace continues across activities.
        if (item.isReattemptDisplay()) {
            SelectReattemptTimeActivity.startWithRootSpanId(this, updateOnHoldModel, getSpan().context().toSpanId());
        } else {
            AddRemarkActivity.launch(this, updateOnHoldModel, getSpan().context().toSpanId());
        }
        // Triggers a geo fetch tagged "onhold"; its emitted value is not used here.
        GeoInfoProvider.fetchGeoForLocalMessage("onhold").subscribe();
    }

    @Override
    public boolean needsReattempt() {
        // Always true for this screen, skipping the proxy check used elsewhere.
        return true;
    }

    @NonNull
    @Override
    public Single<Result<List<OnHoldReasonItem>>> fetchOnHoldReasons() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6395, new Class[0], Single.class);
        if (proxyResult.isSupported) {
            return (Single) proxyResult.result;
        }
        Single<Result<List<OnHoldReasonItem>>> sourceSingle;
        // The offline-mode toggle picks the source: the cached model loaded with 5, or the direct
        // on-hold reasons call.
        if (FeatureToggles.isDeliveryOfflineModeEnabled()) {
            sourceSingle = ConfigManager.getInstance().getOnHoldModel5().load(5);
        } else {
            sourceSingle = ConfigManager.getInstance().getOnHoldReasons0();
        }

        // Transform and filter reasons
        return sourceSingle.map(result -> {
            // The lambda has its own proxy check, so the filtering below can be skipped and the
            // proxy's Result returned instead.
            PatchProxyResult mapProxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6397, new Class[]{Result.class}, Result.class);
            if (mapProxyResult.isSupported) {
                return (Result) mapProxyResult.result;
            }

            // 只有在请求成功时才应用过滤逻辑
            if (result.isStrictSuccess()) {
                // 2. 先区分ROS reasons和Others reason
                List<OnHoldReasonItem> rosReasons = new ArrayList<>();
                List<OnHoldReasonItem> nonRosReasons = new ArrayList<>();

                // Splits the reasons by isRosReason. For example, with R1 (ROS), O1 and O2: a
                // valid video gives [R1]; a video with no ROS reason gives [O1, O2] and sets the
                // flag; no video gives [O1, O2].
                for (OnHoldReasonItem item : result.data) {
                    if (item.isRosReason()) {
                        rosReasons.add(item);
                    } else {
                        nonRosReasons.add(item);
                    }
                }

                // 4. 根据视频和ROS reasons情况设置显示
                if (hasValidVideo) {
                    // 有视频的情况
                    if (!rosReasons.isEmpty()) {
                        // 有ROS reasons，只显示ROS reasons
                        noRosReasonShown = false;
                        return new Result<>(rosReasons);
                    } else {
                        // 没有ROS reasons，显示Others reason，并标记需要显示"no ROS reason"提示
                        noRosReasonShown = true;
                        return new Result<>(nonRosReasons);
                    }
                } else {
                    // 没有视频的情况，只显示non-ROS reasons
                    return new Result<>(nonRosReasons);
                }
            }
            // Results that are not strictly successful pass through unfiltered and leave
            // noRosReasonShown unchanged.
            return result;
        });
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The begin and end calls bracket super.onStart so the manager sees exactly the base start
        // work.
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same bracketing around the base resume.
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same bracketing around the base restart.
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6398, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The create markers wrap super.onCreate, which runs the base setup for this screen.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }
}
