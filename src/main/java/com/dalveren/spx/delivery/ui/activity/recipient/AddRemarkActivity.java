/*
 * Lets the user add proof for an on-hold delivery order (remark text, extra photos, an optional
 * collect-address type and a view of recorded videos) and submit it through a RecipientPresenter.
 * launch passes an UpdateOnHoldModel as a serializable extra, and isIntentValid reads it back.
 * setupViews then builds the title, the video section and the address-type grid from that model
 * and registers this activity as the presenter's callback. submitRemark copies the user's input
 * into the same model and calls updateOnHold. The presenter reports back through setLoading,
 * onOrderUpdated or onUpdateFailed, and both outcomes open SignInSuccessActivity with the model's
 * tracking number. Every method, including the click lambdas, first lets a Robust patch redirect
 * take over.
 */
package com.dalveren.spx.delivery.ui.activity.recipient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.model.UpdateOnHoldModel;
import com.dalveren.spx.base.ui.activity.VideoPlayerActivity;
import com.dalveren.spx.base.ui.activity.recipient.BaseAddRemarkActivity;
import com.dalveren.spx.base.ui.fragment.AddRemarkVideoListFragment;
import com.dalveren.spx.base.utils.FeatureToggles;
import com.dalveren.spx.base.utils.FormatUtils;
import com.dalveren.spx.base.utils.ImageLoaderUtils;
import com.dalveren.spx.base.utils.ToastUtils;
import com.dalveren.spx.delivery.R;
import com.dalveren.spx.delivery.bean.order.UpdateOrderInfo;
import com.dalveren.spx.delivery.contract.OrderUpdateCallback;
import com.dalveren.spx.delivery.contract.RecipientPresenter;
import com.dalveren.spx.delivery.contract.presenter.UpdateOrderPresenter;
import com.dalveren.spx.delivery.ui.activity.submitresult.SignInSuccessActivity;
import com.dalveren.spx.delivery.ui.adapter.CollectAddressTypeAdapter;
import com.dalveren.spx.delivery.utils.DeliveryOrderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Update on-hold order activity
 */
public class AddRemarkActivity extends BaseAddRemarkActivity implements OrderUpdateCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared state of the screen: it is filled by isIntentValid, read by the video and address
     * setup, updated by the address grid and submitRemark, and finally handed to the presenter.
     */
    public UpdateOnHoldModel updateModel;
    /**
     * Whether the full video list is shown instead of the single-video row; it starts false and is
     * flipped by the more-video button.
     */
    public boolean videoListExpanded;

    /**
     * Gets this activity as its OrderUpdateCallback in setupViews and is told to clearRecipient in
     * onDestroy.
     */
    public RecipientPresenter presenter = new UpdateOrderPresenter();

    public static void launch(Context context, UpdateOnHoldModel updateModel, String rootSpanId) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{context, updateModel, rootSpanId}, null, changeQuickRedirect, true, 6197, new Class[]{Context.class, UpdateOnHoldModel.class, String.class}, Void.TYPE).isSupported) return;

        // isIntentValid reads the model back under "update_order_model", so the key here and there
        // must stay the same.
        Intent intent = new Intent(context, AddRemarkActivity.class);
        intent.putExtra("update_order_model", updateModel);
        intent.putExtra("root_span_id", rootSpanId);
        context.startActivity(intent);
    }

    @Override
    public boolean isIntentValid(Intent intent) {
        PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 6198, new Class[]{Intent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null intent leaves updateModel unchanged, and the screen counts as valid only when a
        // model was found; most other methods dereference updateModel without a null check.
        if (intent != null) {
            updateModel = (UpdateOnHoldModel) intent.getSerializableExtra("update_order_model");
        }
        return updateModel != null;
    }

    @Override
    public void setupViews() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6200, new Class[0], Void.TYPE).isSupported) return;
        super.setupViews();
        titleBar.setCenterTitle(R.string.on_hold_proof);
        // Whether the image layout transfers files is read from remote config each time the views
        // are set up.
        setTransferFile(RemoteConfigManager.getInstance().isEpodStorageImproved());
        // Videos are set up before address types; setupAddressTypes ends by calling
        // onPhotoStateChanged, so the photo list is refreshed after the address type has been
        // copied from the order.
        setupExtraVideos();
        setupAddressTypes();
        presenter.setOrderUpdateCallback(this);
    }

    @Override
    public int getMaxPhotoCount() {
        PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6202, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // On variant F the photo limit is AppEnvironment.getMaxRetries(); otherwise the limit from
        // the base class applies.
        return AppEnvironment.isVariantF() ? AppEnvironment.getMaxRetries() : super.getMaxPhotoCount();
    }

    @Override
    public IProofRule createProofRule() {
        PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6199, new Class[0], IProofRule.class);
        if (result.isSupported) {
            return (IProofRule) result.result;
        }
        // The proof rule comes from the model, and with no model it is null.
        return updateModel != null ? updateModel.getProofRule() : null;
    }

    @Override
    public void onPhotoStateChanged() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6201, new Class[0], Void.TYPE).isSupported) return;
        refreshPhotoList();
    }

    @Override
    public boolean isAdditionalInputValid() {
        PatchProxyResult result = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6203, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Extra input passes when the address-type section is hidden or when a type has been
        // chosen; a visible section with a null or empty type fails.
        return getBinding().clAddressType.getVisibility() == View.GONE || !TextUtils.isEmpty(updateModel.getCollectAddressType());
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void submitRemark() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6213, new Class[0], Void.TYPE).isSupported) return;
        // The remark and extra photos overwrite the model only when present, so an empty field
        // keeps whatever the model already held. The photo list is copied, so later edits to
        // extraPhotoInfos do not change what was sent.
        if (!TextUtils.isEmpty(remarkInput.getText())) {
            updateModel.setRemark(remarkInput.getText().toString());
        }
        if (!extraPhotoInfos.isEmpty()) {
            updateModel.setExtraPhotos(new ArrayList<>(extraPhotoInfos));
        }
        // The offline-mode toggle and the root span go along with the model; the outcome arrives
        // later through the callback methods below.
        presenter.updateOnHold(updateModel, FeatureToggles.isDeliveryOfflineModeEnabled(), getRootSpan());
    }

    @Override
    public void onOrderUpdateResult(DeliveryOrderBean orderBean, UpdateOrderInfo updateOrderInfo) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{orderBean, updateOrderInfo}, this, changeQuickRedirect, false, 6211, new Class[]{DeliveryOrderBean.class, UpdateOrderInfo.class}, Void.TYPE).isSupported) return;
        Logger2.info("AddRemarkActivity", "handleOnHoldSuccess");
        ToastUtils.showShortToast(R.string.update_pw_ok);
        // On success the result screen gets the order plus a same-address update list built from
        // the model and the returned update info, labelled "On-Hold".
        SignInSuccessActivity.startWithOrder(this, updateModel.getTrackingNumber(), "On-Hold", orderBean, DeliveryOrderUtils.buildSameAddressUpdateList(updateModel, updateOrderInfo));
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6210, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) return;
        setSubmitLoading(isLoading);
    }

    @Override
    public void onUpdateFailed(int errCode, String trackingNumber, String errMsg) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{errCode, trackingNumber, errMsg}, this, changeQuickRedirect, false, 6212, new Class[]{int.class, String.class, String.class}, Void.TYPE).isSupported) return;
        Logger2.info("AddRemarkActivity", "handleError errorCode=" + errCode);
        // On failure the same result screen opens without an order, labelled "On-Hold-Fail"; the
        // error code and message are not shown to the user, and only the code is logged.
        SignInSuccessActivity.start(this, updateModel.getTrackingNumber(), "On-Hold-Fail");
    }

    public final void setTransferFile(boolean needTransfer) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{new Byte(needTransfer ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6205, new Class[]{boolean.class}, Void.TYPE).isSupported) return;
        showImagesLayout.setTransferFile(needTransfer);
    }

    public final void setupExtraVideos() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6206, new Class[0], Void.TYPE).isSupported) return;
        List<ExtraVideoInfoBean> extraVideos = updateModel.getExtraVideos();
        // The video section stays untouched when the model has no videos, or when none of them
        // passes isVideoValid.
        if (extraVideos.isEmpty()) return;

        List<ExtraVideoInfoBean> validVideos = new ArrayList<>();
        for (ExtraVideoInfoBean video : extraVideos) {
            if (video.isVideoValid()) {
                validVideos.add(video);
            }
        }
        if (validVideos.isEmpty()) return;
        photoHeaderLayout.setVisibility(View.VISIBLE);
        senderInfoLayout.setVisibility(View.VISIBLE);
        // The first valid video fills the single-video row with its first frame, tracking number,
        // duration in parentheses and record time as "MM-dd-yyyy HH:mm". Tapping the row plays it
        // from its recorded or download path.
        ExtraVideoInfoBean lastVideo = validVideos.get(0);
        photoContainer.setVisibility(View.GONE);
        ImageLoaderUtils.loadUrl(this, lastVideo.getVideoFirstFramePath(), photoIcon);
        photoTitle.setText(lastVideo.getTrackingNumber());
        senderNameTag.setText("(" + FormatUtils.formatDurationMinSec(lastVideo.getVideoTotalDuration()) + ")");
        senderNameLabel.setText(FormatUtils.formatDate(lastVideo.getRecordTime(), "MM-dd-yyyy HH:mm"));
        senderInfoLayout.setOnClickListener(v -> {
                    if (com.meituan.robust.PatchProxy.proxy(new Object[]{lastVideo, v}, this, changeQuickRedirect, false, 6215, new Class[]{ExtraVideoInfoBean.class, View.class}, Void.TYPE).isSupported) return;
                    VideoPlayerActivity.startWithFilePaths(this, lastVideo.getVideoRecordedPath(), lastVideo.getVideoDownloadPath());
                }
        );

        // With more than one valid video, a list fragment is added and the hint shows the count,
        // for example " (3)" for three videos. The container is sized by adjustHeaderHeight and
        // starts collapsed until the more-video button toggles it.
        if (validVideos.size() > 1) {
            remarkHeaderLayout.setVisibility(View.VISIBLE);
            photoCountHint.setText(getString(R.string.title_view_all_video) + " (" + validVideos.size() + ")");
            AddRemarkVideoListFragment fragment = new AddRemarkVideoListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_video_list_container, fragment).commit();
            fragment.setVideoList(validVideos);
            adjustHeaderHeight(validVideos.size());
            setVideoListExpanded(videoListExpanded);
            findViewById(R.id.ll_more_video).setOnClickListener(v-> {
                if (com.meituan.robust.PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6214, new Class[]{View.class}, Void.TYPE).isSupported) return;
                videoListExpanded = !videoListExpanded;
                setVideoListExpanded(videoListExpanded);
            });
        }
    }

    /**
     * Expanded shows the list container with an up arrow and hides the single-video row; collapsed
     * does the reverse with a down arrow.
     */
    public final void setVideoListExpanded(boolean videoListExpanded) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{new Byte(videoListExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6207, new Class[]{boolean.class}, Void.TYPE).isSupported) return;
        photoContainer.setVisibility(videoListExpanded ? View.VISIBLE : View.GONE);
        senderNameClear.setImageDrawable(videoListExpanded ? getDrawable(R.drawable.ic_arrow_up) : getDrawable(R.drawable.ic_arrow_down));
        senderInfoLayout.setVisibility(videoListExpanded ? View.GONE : View.VISIBLE);
    }

    public final void adjustHeaderHeight(int videoSize) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{videoSize}, this, changeQuickRedirect, false, 6208, new Class[]{int.class}, Void.TYPE).isSupported) return;
        ViewGroup.LayoutParams layoutParams = photoContainer.getLayoutParams();
        // Height counts in row heights. From 1 to 4 videos it is four rows, and above four it
        // grows with the count, so 3 videos give 4 rows and 6 give 6. The call from
        // setupExtraVideos always passes at least 2.
        if (videoSize > 4 || videoSize <= 0) {
            layoutParams.height = (int) (videoSize * getResources().getDimension(R.dimen.header_height_new));
        } else {
            layoutParams.height = (int) (4 * getResources().getDimension(R.dimen.header_height_new));
        }
        photoContainer.setLayoutParams(layoutParams);
    }

    public final void setupAddressTypes() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6204, new Class[0], Void.TYPE).isSupported) return;
        DeliveryOrderBean orderBean = updateModel.getDeliveryOrderBean();
        List<String> addressTypes = ConfigManager.getInstance().getDeliveryAddressTypes();
        // The section is hidden unless the order exists, both the order and the proof rule ask for
        // an address type, and config offers at least one type.
        if (orderBean == null || !orderBean.needCollectAddressType() || addressTypes.isEmpty() || !proofRule.needCollectAddressType()) {
            getBinding().clAddressType.setVisibility(View.GONE);
        } else {
            getBinding().clAddressType.setVisibility(View.VISIBLE);
            getBinding().rvAddressType.setLayoutManager(new GridLayoutManager(this, 2));
            // The model starts with the order's current type, so leaving the selection untouched
            // still passes isAdditionalInputValid when the order already had a type.
            updateModel.setCollectAddressType(orderBean.getCollectAddressType());
            final String initSelectedType = orderBean.getCollectAddressType();
            // The pre-selected index is the first config entry equal to the order's type, or -1
            // when none matches (a null type included). With types Home and Office and an order
            // type of Office, it is 1.
            int initSelectedIndex = -1;
            for (int i = 0; i < addressTypes.size(); i++) {
                String type = addressTypes.get(i);
                if (Objects.equals(initSelectedType, type)) {
                    initSelectedIndex = i;
                    break;
                }
            }
            CollectAddressTypeAdapter collectAddressTypeAdapter = new CollectAddressTypeAdapter(addressTypes, initSelectedIndex);
            getBinding().rvAddressType.setAdapter(collectAddressTypeAdapter);
            // Each change writes the new type into the model and refreshes the photo state; the
            // log records whether it equals the order's original type.
            collectAddressTypeAdapter.setOnCheckedChangeListener((currentSelectedType, checkedCount) -> {
                if (com.meituan.robust.PatchProxy.proxy(new Object[]{initSelectedType, currentSelectedType, checkedCount}, this, changeQuickRedirect, false, 6216, new Class[]{String.class, String.class, int.class}, Void.TYPE).isSupported) return;
                Logger2.debug("onAddressTypeChanged: " + currentSelectedType + ", sameAsOrigin=" + Objects.equals(initSelectedType, currentSelectedType));
                updateModel.setCollectAddressType(currentSelectedType);
                onPhotoStateChanged();
            });
        }
        // Runs in both branches, so the photo list is refreshed once the section's visibility and
        // the model's type are settled.
        onPhotoStateChanged();
    }

    @Override
    public void onDestroy() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6209, new Class[0], Void.TYPE).isSupported) return;
        super.onDestroy();
        // Pairs with setOrderUpdateCallback in setupViews, which ties the presenter to this
        // activity.
        presenter.clearRecipient();
    }

    /** The presenter's on-hold result (UpdateOrderPresenter.updateOnHold): this screen handles it in onOrderUpdateResult. */
    @Override
    public void onOrderUpdated(DeliveryOrderBean orderBean, UpdateOrderInfo updateOrderInfo) {
        onOrderUpdateResult(orderBean, updateOrderInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (com.meituan.robust.PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6217, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        // Each lifecycle override wraps its super call between begin and end calls to
        // ActivityLifecycleManager.
        ActivityLifecycleManager.createBegin(this);
        super.onCreate(savedInstanceState);
        ActivityLifecycleManager.createEnd(this);
    }

    @Override
    public void onStart() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6218, new Class[0], Void.TYPE).isSupported) return;
        ActivityLifecycleManager.startBegin(this);
        super.onStart();
        ActivityLifecycleManager.startEnd(this);
    }

    @Override
    public void onRestart() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6219, new Class[0], Void.TYPE).isSupported) return;
        ActivityLifecycleManager.restartBegin(this);
        super.onRestart();
        ActivityLifecycleManager.restartEnd(this);
    }

    @Override
    public void onResume() {
        if (com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6220, new Class[0], Void.TYPE).isSupported) return;
        ActivityLifecycleManager.resumeBegin(this);
        super.onResume();
        ActivityLifecycleManager.resumeEnd(this);
    }
}
