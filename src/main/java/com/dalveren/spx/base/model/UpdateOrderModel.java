/*
 * Holds the data gathered while an order update is recorded: tracking number, signature photo and
 * coordinates, extra photos and videos, recipient details and a same-address order list. From
 * these it derives the file names, upload paths and shipment IDs sent with the update. Subclasses
 * supply the proof rule, action name and upload type, and the action name feeds local file names
 * and the sequence string. The constructor seeds the signature coordinates from the last cached
 * location, and updateGeoSingle can later replace them through setSignatureGeo while reporting
 * location timing. Setting the same-address list can rewrite trackingNumber and the order bean, so
 * read the tracking number after that setter runs.
 */
package com.dalveren.spx.base.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.bean.config.IProofRule;
import com.dalveren.spx.base.bean.delivery.DeliveryOrderBean;
import com.dalveren.spx.base.bean.delivery.RecipientOtpInfoBean;
import com.dalveren.spx.base.bean.delivery.SameAddressOrderEntity;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.location.Location;
import com.dalveren.spx.base.bean.photo.ExtraPhotoInfoBean;
import com.dalveren.spx.base.bean.photo.ExtraVideoInfoBean;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.location.LocationSlaMonitor;
import com.dalveren.spx.base.location.LocationObservables;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.StringListUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.FormatUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class UpdateOrderModel implements Serializable {
    /**
     * Smallest year accepted as the leading four characters of a pre-upload path by isValidPreUrl.
     */
    public static final int PRE_URL_MIN_YEAR = 2021;
    /**
     * Upper bound on the location wait in updateGeoSingle when the model already holds a valid
     * coordinate; a longer caller or config timeout is cut down to this.
     */
    public static final int HAVE_PRE_GEO_UPDATE_TIMEOUT_MILLIS = 5_000;
    public String trackingNumber;
    public String signaturePhotoPath;
    public String prefillRecipientName;
    public String recipientName;
    public String remark;
    public String paymentMethod;
    /**
     * Random per instance, so two models for the same tracking number and action still give
     * different sequence strings.
     */
    public String uuid;
    /**
     * Creation time in milliseconds; it is built into local extra photo file names, so files from
     * different models don't collide.
     */
    public long timestamp;
    public String senderName;
    public ArrayList<ExtraPhotoInfoBean> extraPhotos;
    public ArrayList<ExtraVideoInfoBean> extraVideos;
    public String collectAddressType;
    // 多货件信息
    public ArrayList<SameAddressOrderEntity> sameAddressOrderList;
    //扫描到的相同地址列表
    public ArrayList<SameAddressOrderEntity> scannedAddressOrderList;
    public RecipientOtpInfoBean mOtpInfoBean;
    public DeliveryOrderBean mDeliveryOrderBean;

    /**
     * Start from the last cached location and are overwritten only with valid coordinates by
     * setSignatureGeo.
     */
    public double signatureLat, signatureLng;
    public int fakeGpsFlag = 0;

    public int getGeoAbnormalFlag() {
        return geoAbnormalFlag;
    }

    /**
     * Bit set describing why the location may be unreliable; built in updateGeoSingle and extended
     * with 0x10 by setSignatureGeo when the coordinate is invalid.
     */
    public int geoAbnormalFlag = 0;

    public abstract IProofRule getProofRule();

    public abstract String getActionName();

    public abstract int getUploadImageOrderType();

    public UpdateOrderModel(String trackingNumber, DeliveryOrderBean deliveryOrderBean) {
        this.trackingNumber = trackingNumber;
        this.mDeliveryOrderBean = deliveryOrderBean;
        this.uuid = UUID.randomUUID().toString();
        // Seeds the coordinates so getSignatureGeo has a value even if updateGeoSingle is never
        // called; updateGeoSingle without forceUpdate returns these when they are valid.
        GeoInfo geoInfo = LocationUtils.checkLastGeoInfo();
        this.signatureLat = geoInfo.getLatitude();
        this.signatureLng = geoInfo.getLongitude();
        this.timestamp = System.currentTimeMillis();
    }

    private void checkSameAddressOrderList() {

        // Runs only in a managed environment with a non-empty list; elsewhere a tracking number
        // missing from the list is kept as is.
        if (!(AppEnvironment.isManagedEnv() && !StringCheckUtil.isCollectionEmpty(sameAddressOrderList))) {
            return;
        }
        //check if tracking number contains in sameAddressOrderList
        for (SameAddressOrderEntity sameAddressOrderEntity : sameAddressOrderList) {
            if (Objects.equals(trackingNumber, sameAddressOrderEntity.getDeliveryOrderId())) {
                return;
            }
        }

        Logger2.warn("checkSameAddressOrderList not pass, replace trackingNumber with first entity!");
        // Falls back to the first entity and copies its order fields into the bean, so the bean
        // describes the same shipment as trackingNumber. Example: trackingNumber A with list [B,
        // C] becomes B, and the bean takes B's payment method, COD amount and OTP data.
        SameAddressOrderEntity sameAddressOrderEntity = sameAddressOrderList.get(0);
        trackingNumber = sameAddressOrderEntity.getDeliveryOrderId();
        if (mDeliveryOrderBean != null) {
            mDeliveryOrderBean.setTrackingNumber(sameAddressOrderEntity.getDeliveryOrderId());
            mDeliveryOrderBean.setPaymentMethod(sameAddressOrderEntity.getPaymentMethod());
            mDeliveryOrderBean.setCodAmount(sameAddressOrderEntity.getCodAmount());
            mDeliveryOrderBean.setOrderType(sameAddressOrderEntity.getOrderType());
            mDeliveryOrderBean.setOrderAccount(sameAddressOrderEntity.getOrderAccount());
            mDeliveryOrderBean.setDeliveryOrderType(sameAddressOrderEntity.getDeliveryOrderType());
            mDeliveryOrderBean.setShowVideoFlag(sameAddressOrderEntity.isShowVideoFlag());
            mDeliveryOrderBean.setOtpCode(sameAddressOrderEntity.getOtpCode());
            mDeliveryOrderBean.setCheckOtp(sameAddressOrderEntity.isCheckOtp());
        }
    }


    public static boolean isValidPreUrl(String preUrl) {
        if (preUrl == null || preUrl.length() <= 4) {
            return false;
        } else {
            // The first four characters are read as a number, and a non-numeric prefix parses to
            // the default 0 and fails. Example: "2023/05/01/..." gives 2023, which passes;
            // "abcd/..." gives 0; a string of four or fewer characters fails before parsing.
            double year = CommonUtils.parseDoubleOrDefault(preUrl.substring(0, 4), 0);
            if (year < PRE_URL_MIN_YEAR) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 拍摄到的照片文件名
     */
    public String getSignatureFileName() {
        // Local file name, e.g. "T1_X_signature.jpg" for tracking number T1 and action X; the
        // action name keeps signature files of different actions on one shipment apart.
        return trackingNumber +
               "_" + getActionName() + "_signature.jpg";
    }

    /**
     * 上传时的文件名
     */
    public String getSignatureUploadFileName() {
        // The upload name omits the action, so every action on a shipment uploads its signature
        // under the same name.
        return trackingNumber +
               "_signature.jpg";
    }

    public String getSequenceStr() {
        // The uuid suffix makes this unique per model instance.
        return trackingNumber + "_" + getActionName() + "_" + uuid;
    }

    public int getSequenceNumber() {
        // Derived from the sequence string's hash, so it stays stable for the model's lifetime but
        // differs between models.
        return Math.abs(getSequenceStr().hashCode());
    }

    public String getExtraPhotoUploadFileName(@IntRange(from = 0, to = 2) int index) {
        // One-based suffix: index 0 gives "T1_photo1.jpg".
        return trackingNumber + "_photo" + (index + 1) + ".jpg";
    }


    public String getExtraPhotoFileName(@IntRange(from = 0, to = 2) int index) {
        // Includes the creation timestamp, e.g. "T1_X_<timestamp>_2.jpg" for index 1, so the same
        // index in another model gets a different name.
        return trackingNumber + "_" + getActionName() + "_" + timestamp + "_" + (index + 1) + ".jpg";
    }

    public String getExtraPhotoPreUrl(@IntRange(from = 0, to = 2) int index) {
        // When no path is stored at this index there is nothing to upload, so no remote path is
        // built.
        if (TextUtils.isEmpty(getExtraPhotoPathAt(index))) {
            return null;
        }
        // One server time reading feeds both the yyyy/MM/dd folder and the millisecond component,
        // so the two always agree; the leading year is what isValidPreUrl checks. The photo count
        // and the one-based upload name finish the path.
        long now = NetClient.getServerTime();
        return FormatUtils.formatDateInTimeZone(now, "yyyy/MM/dd") + "/" +
               AppEnvironment.getPlatformTag() + "_" +
               AccountManager.getInstance().getUidString() + "_" +
               now +
               "_" + getExtraPhotoCount() +
               "_" + getExtraPhotoUploadFileName(index);
    }

    public String getSignaturePhotoPath() {
        return signaturePhotoPath;
    }

    public void setSignaturePhotoPath(String signaturePhotoPath) {
        this.signaturePhotoPath = signaturePhotoPath;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public GeoInfo getSignatureGeo() {
        // Builds a fresh object on each call, carrying the current fakeGpsFlag; changes to it do
        // not write back to the model.
        GeoInfo geoInfo = new GeoInfo(signatureLat, signatureLng, 0);
        geoInfo.setFakeGpsFlag(fakeGpsFlag);
        return geoInfo;
    }

    public Location getSignatureLocation() {
        return new Location(signatureLat, signatureLng);
    }

    public ArrayList<ExtraPhotoInfoBean> getExtraPhotos() {
        // An empty list returned for null is not stored, so adding to it does not add photos to
        // the model.
        return extraPhotos == null ? new ArrayList<>() : extraPhotos;
    }

    public int getExtraPhotoCount() {
        return extraPhotos != null ? extraPhotos.size() : 0;
    }

    public boolean isImagePathContained(@Nullable String path) {
        for (ExtraPhotoInfoBean photoInfoBean : getExtraPhotos()) {
            // A null path matches nothing, so it always yields false.
            if (path != null && path.equals(photoInfoBean.getImagePath())) {
                return true;
            }
        }
        return false;
    }

    public String getExtraPhotoPathAt(@IntRange(from = 0, to = 5) int index) {
        // A null list or an index past the end returns null instead of throwing.
        if (extraPhotos != null && extraPhotos.size() > index) {
            return extraPhotos.get(index).getImagePath();
        }
        return null;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public DeliveryOrderBean getDeliveryOrderBean() {
        return mDeliveryOrderBean;
    }

    public void setExtraPhotos(ArrayList<ExtraPhotoInfoBean> extraPhotos) {
        this.extraPhotos = extraPhotos;
    }

    public String getCollectAddressType() {
        return collectAddressType;
    }

    public void setCollectAddressType(String collectAddressType) {
        this.collectAddressType = collectAddressType;
    }

    public boolean isAddressTypeValid() {
        return !TextUtils.isEmpty(collectAddressType);
    }


    public ArrayList<SameAddressOrderEntity> getSameAddressOrderList() {
        return sameAddressOrderList == null ? new ArrayList<>() : sameAddressOrderList;
    }

    public void setSameAddressOrderList(ArrayList<SameAddressOrderEntity> sameAddressOrderList) {
        this.sameAddressOrderList = sameAddressOrderList;
        // Validation runs after the field is set and may change trackingNumber and the order bean.
        checkSameAddressOrderList();
    }

    public ArrayList<SameAddressOrderEntity> getScannedAddressOrderList() {
        return scannedAddressOrderList == null ? new ArrayList<>() : scannedAddressOrderList;
    }

    public void setScannedAddressOrderList(ArrayList<SameAddressOrderEntity> scannedAddressOrderList) {
        this.scannedAddressOrderList = scannedAddressOrderList;
    }

    public boolean isMultipleRecipient() {
        // Any same-address entity counts as multiple, even a single one.
        return sameAddressOrderList != null && !sameAddressOrderList.isEmpty();
    }

    public @Nullable List<String> getSameAddressOrderIdList() {
        if (isMultipleRecipient()) {
            List<String> result = new ArrayList<>();
            // Keeps list order; duplicate IDs are kept.
            for (SameAddressOrderEntity entity : sameAddressOrderList) {
                result.add(entity.getDeliveryOrderId());
            }
            return result;
        } else {
            return null;
        }
    }

    public @NonNull List<String> getShipmentIdList() {
        // Multiple shipments give all same-address IDs; otherwise a one-element immutable list
        // holding trackingNumber.
        if (isMultipleRecipient()) {
            List<String> sameAddressOrderIdList = getSameAddressOrderIdList();
            if (sameAddressOrderIdList != null) {
                return sameAddressOrderIdList;
            }
        }
        return Collections.singletonList(trackingNumber);
    }

    public @Nullable String getMultipleIds() {
        // Receives null when there is no same-address list.
        return StringListUtils.joinList(getSameAddressOrderIdList());
    }

    public @NonNull List<ExtraVideoInfoBean> getExtraVideos() {
        // The empty default is immutable, so callers must not add to it.
        return extraVideos == null ? Collections.emptyList() : extraVideos;
    }

    public void setExtraVideos(ArrayList<ExtraVideoInfoBean> extraVideos) {
        this.extraVideos = extraVideos;
    }

    public int getValidVideoCount() {
        if (extraVideos == null || extraVideos.isEmpty()) {
            return 0;
        }
        int validVideoCount = 0;
        for (ExtraVideoInfoBean videoInfoBean : extraVideos) {
            // Counts only videos whose own check passes, so the result can be lower than the list
            // size.
            if (videoInfoBean.isVideoValid()) {
                validVideoCount++;
            }
        }
        return validVideoCount;
    }

    public String getRealTrackingNumber() {
        // Prefers the first same-address entity's ID over trackingNumber whenever the list is
        // non-empty, including when trackingNumber matched a later entity or was never reconciled
        // outside a managed environment.
        return !StringCheckUtil.isCollectionEmpty(sameAddressOrderList) ? sameAddressOrderList.get(0).getDeliveryOrderId() : trackingNumber;
    }

    public String getPrefillRecipientName() {
        return prefillRecipientName;
    }

    public void setPrefillRecipientName(String prefillRecipientName) {
        this.prefillRecipientName = prefillRecipientName;
    }

    public double getSignatureLat() {
        return signatureLat;
    }

    public void setSignatureLat(double signatureLat) {
        this.signatureLat = signatureLat;
    }

    public double getSignatureLng() {
        return signatureLng;
    }

    public void setSignatureLng(double signatureLng) {
        this.signatureLng = signatureLng;
    }

    public RecipientOtpInfoBean getOtpInfoBean() {
        return mOtpInfoBean;
    }

    public void setOtpInfoBean(RecipientOtpInfoBean bean) {
        this.mOtpInfoBean = bean;
    }


    public void setSignatureGeo(@NonNull GeoInfo geoInfo, boolean isGmsAvailable) {
        Logger2.info("setSignatureGeo isGmsAvailable=" + isGmsAvailable + ", geoAbnormalFlag="
                     + geoInfo.getGeoAbnormalFlag() + ", geoInfo=" + geoInfo);
        // Only a valid coordinate replaces the stored one; otherwise the previous coordinates stay
        // and the flag gains 0x10 so the failure is visible. isGmsAvailable is only logged.
        if (LocationUtils.isValidCoordinate(geoInfo.getLatitude(), geoInfo.getLongitude())) {
            this.signatureLat = geoInfo.getLatitude();
            this.signatureLng = geoInfo.getLongitude();
            this.geoAbnormalFlag = geoInfo.getGeoAbnormalFlag();
        } else {
            final int FAIL_GEO_EMPTY_FLAG = 0x10;
            geoAbnormalFlag = geoInfo.getGeoAbnormalFlag() | FAIL_GEO_EMPTY_FLAG;
        }
        // Taken from the incoming info whether or not its coordinate was valid.
        this.fakeGpsFlag = geoInfo.getFakeGpsFlag();
    }

    /**
     * 可能从当前线程返回
     * signatureLat或signatureLng 是 0 或无效值时会 forceUpdate
     */
    public Single<GeoInfo> updateGeoSingle(@NonNull Context context, boolean forceUpdate, long timeoutMillis) {
        // Timing starts here on every call, including the early return that reports nothing.
        LocationSlaMonitor.instance.markStart();

        final boolean isPreGeoValid = LocationUtils.isValidCoordinate(signatureLat, signatureLng);
        // Without forceUpdate, a valid stored coordinate is returned at once, with no location
        // request and no setSignatureGeo call.
        if (!forceUpdate && isPreGeoValid) {
            return Single.just(new GeoInfo(signatureLat, signatureLng, 0));
        }

        // A non-positive argument falls back to the configured maximum in seconds; e.g. a config
        // of 20 gives 20000 ms, cut to 5000 when a valid coordinate already exists.
        final long finalTimeoutMillis = timeoutMillis > 0 ?
                timeoutMillis : ConfigManager.getInstance().getMaxGeoCaptureTime2() * 1000L;
        long maxTimeoutMillis = isPreGeoValid ?
                Math.min(finalTimeoutMillis, HAVE_PRE_GEO_UPDATE_TIMEOUT_MILLIS) : finalTimeoutMillis;
        Logger2.info("updateGeoSingle forceUpdate=" + forceUpdate + ", timeoutMillis=" + maxTimeoutMillis);
        // Bits record conditions seen before the request: 1 GPS off, 2 fine-location permission
        // missing, 4 Play services unavailable, 8 no valid cached location of this type. E.g. GPS
        // off without Play services gives 5.
        int geoAbnormalFlag = 0;
        if (!LocationUtils.isGpsEnabled(context)) {
            geoAbnormalFlag |= 1;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            geoAbnormalFlag |= 1 << 1;
        }
        boolean hasGms = CommonUtils.isPlayServicesAvailable(context);
        if (!hasGms) {
            geoAbnormalFlag |= 1 << 2;
        }
        // geo type: 0 with GMS, 1 without
        int geoType = hasGms ? 0 : 1;
        // The provider choice follows Play services availability, and geoType picks the matching
        // cache for the fallbacks.
        Observable<android.location.Location> locationObservable = hasGms ? LocationObservables.observeLocation(context.getApplicationContext()) :
                LocationObservables.observeLocationFast(context.getApplicationContext());

        GeoInfo preGeoInfo = LocationUtils.getGeoInfoByType(geoType);
        if (!LocationUtils.isValidCoordinate(preGeoInfo.getLatitude(), preGeoInfo.getLongitude())) {
            geoAbnormalFlag |= 1 << 3;
        }
        // Set only when an emitted location is valid and is not the fallback object itself; the
        // identity check tells a real fix apart from first() returning preGeoInfo on an empty
        // stream.
        AtomicBoolean hasFreshGeo = new AtomicBoolean(false);
        final int finalGeoAbnormalFlag = geoAbnormalFlag;
        return locationObservable
                .map(LocationUtils::fromLocation)
                .first(preGeoInfo)
                .doOnSuccess(geoInfo -> {
                    if (geoInfo.isValid() && geoInfo != preGeoInfo) {
                        hasFreshGeo.set(true);
                        // A fresh fix is written to the cache matching the provider, so later
                        // fallbacks of the same type see it.
                        if (hasGms) {
                            LocationUtils.setLastGeoInfo(geoInfo);
                        } else {
                            LocationUtils.setCachedLocation(geoInfo.getLatitude(), geoInfo.getLongitude());
                        }
                    }
                })
                .timeout(maxTimeoutMillis, TimeUnit.MILLISECONDS, Schedulers.io(),
                        Single.fromCallable(() -> LocationUtils.getGeoInfoByType(geoType)))
                .onErrorReturn(t -> {
                    // Errors are logged and tracked, then fall back to the cached location so the
                    // Single still succeeds.
                    LegacyLogUtils.logFatal("updateGeoSingle error: " + t);
                    BizTracker.reportEventWithType("update_geo_info_error", AccountManager.getInstance().getUidString());
                    return LocationUtils.getGeoInfoByType(geoType);
                })
                .doOnSuccess(geoInfo -> {
                    // Overwrites whatever flag the location carried with the one computed above
                    // before storing it.
                    geoInfo.setGeoAbnormalFlag(finalGeoAbnormalFlag);
                    setSignatureGeo(geoInfo, hasGms);
                    // Timeouts of one second or less still update the model but skip SLA
                    // reporting.
                    if (maxTimeoutMillis <= 1000) {
                        return;
                    }

                    if (geoInfo.isValid()) {
                        if (hasFreshGeo.get()) {
                            // 0 marks a fresh fix.
                            LocationSlaMonitor.instance.reportElapsed(0);
                        } else {
                            long geoCacheTime = ConfigManager.getInstance().getRecordGeoConfig().getCollectInterval();
                            long now = System.currentTimeMillis();
                            int errorCode;
                            // Age in seconds, treating the cached timestamp as seconds. A cache
                            // younger than the configured collect interval reports 1000; an older
                            // one reports the abnormal flags, or 1001 when there are none.
                            long diff = now / 1000 - geoInfo.getTimestamp();
                            if (diff < geoCacheTime) {
                                errorCode = 1000;
                            } else if (finalGeoAbnormalFlag != 0) {
                                errorCode = finalGeoAbnormalFlag;
                            } else {
                                int locErrorCode = 1;
                                errorCode = 1000 + locErrorCode;
                            }

                            LocationSlaMonitor.instance.reportElapsed(errorCode);
                        }


                    } else {
                        // An invalid result reports the negated flags, e.g. -5, or -100 when no
                        // flag was set.
                        int errorCode = -finalGeoAbnormalFlag;
                        if (errorCode == 0) {
                            errorCode = -100;
                        }
                        LocationSlaMonitor.instance.reportElapsed(errorCode);
                    }
                });
    }

}
