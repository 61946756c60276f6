/*
 * Holds the current driver's profile in one shared instance and answers role, status and feature
 * questions from it, mostly from function_type, account type and regional diff switches. The login
 * flows for password, SMS, B-side token, auto and offline login are RxJava chains. They call the
 * account service, force a function type on certain devices, load assistant details, then persist
 * the profile JSON, login name and credentials into a key-value cache before fetching grey-scale
 * config. Every cache key goes through CacheAccess.prefixAppKey, and the cached profile JSON lets
 * offline login rebuild userInfo without the network. The logout paths all end in resetLocalData,
 * which clears credentials, cookies, preferences, database tables and several providers, and
 * installs an empty profile.
 */
package com.dalveren.spx.base.manager;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;

import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.EmptyParams;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.manager.LifecycleManager2;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.common.util.PasswordEncryptor;
import com.dalveren.sc.common.util.PreferenceUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.ApmHelper;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.bean.location.GeoInfo;
import com.dalveren.spx.base.bean.pay.PayProcessNode;
import com.dalveren.spx.base.bean.user.AcceptFreelanceProtocolParams;
import com.dalveren.spx.base.bean.user.DriverFunctionBean;
import com.dalveren.spx.base.bean.user.DriverFunctionInfo;
import com.dalveren.spx.base.bean.user.DriverFunctionParams;
import com.dalveren.spx.base.bean.user.LoginInfo;
import com.dalveren.spx.base.bean.user.LoginWithSmsParams;
import com.dalveren.spx.base.bean.user.PasswordInfo;
import com.dalveren.spx.base.bean.user.ToBLoginParams;
import com.dalveren.spx.base.bean.user.ToBLoginRenewalParams;
import com.dalveren.spx.base.bean.user.ToBRegisterParams;
import com.dalveren.spx.base.bean.user.ToBRegisterResp;
import com.dalveren.spx.base.bean.user.UserInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.sla.SlaReporter;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.diff.IAppDiff;
import com.dalveren.spx.base.diff.countrynewpassword.INewPasswordDiff;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.diff.pwdvalidate.IPasswordValidDiff;
import com.dalveren.spx.base.diff.tob.IToBAAccountDiff;
import com.dalveren.spx.base.firebase.CrashReporter;
import com.dalveren.spx.base.helper.GeneralCacheHolder;
import com.dalveren.spx.base.network.ServiceProvider;
import com.dalveren.spx.base.provider.IDriverManagerProvider;
import com.dalveren.spx.base.provider.IHomePageProvider;
import com.dalveren.spx.base.provider.IHomeProvider;
import com.dalveren.spx.base.provider.IProofProvider;
import com.dalveren.spx.base.provider.IWalletProvider;
import com.dalveren.spx.base.service.ServiceUtil;
import com.dalveren.spx.base.tracker.BizTracker;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.AppModeUtils;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.DatabaseMigrationUtils;
import com.dalveren.spx.base.utils.EncryptUtils;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.LanguageUtils;
import com.dalveren.spx.base.utils.LocationUtils;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.whitelist.WhitelistManager;
import com.dalveren.spx.login.tob.business.LoginRepository;
import com.dalveren.spx.login.tob.business.LoginServiceHelper;
import com.dalveren.spx.login.tob.data.LoginData;
import com.dalveren.spx.offline.OfflineManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;

/**
 * Description: 账号相关管理类
 */
public class AccountManager {

    private static final String TAG = "AccountManager";

    /** Other drivers' orders are sorted behind the driver's own where parcels can be transferred. */
    public boolean isSortByDriverEnabled() {
        // Gives the same answer as supportsTransfer: true only when the profile's
        // parcelTransferFlag is exactly 1.
        return isSupportTransfer();
    }

    /**
     * Volatile, so when setUserInfo swaps the reference from an Rx worker thread (saveLoginResult
     * runs inside map), main-thread readers see the new object. Writes to fields inside the object
     * are not covered by this. resetLocalData and handleAppColdStartDone install a new UserInfo
     * rather than null.
     */
    @NonNull
    public volatile UserInfo userInfo = new UserInfo();

    /**
     * Backing store for the get and put helpers below, which add the app prefix to every key
     * before reaching it.
     */
    public KeyValueCache cache;

    /**
     * Lazy holder: the JVM creates INSTANCE when this class is first touched, so the constructor's
     * cache lookup runs on the first getInstance call and not at class load of AccountManager.
     */
    public static class SingletonHolder {
        public static final AccountManager INSTANCE = new AccountManager();

        public static AccountManager getInstance() {
            return INSTANCE;
        }
    }

    public AccountManager() {
        // Runs on first access of the singleton, so BaseApplication.getApp() must already return
        // the application by then.
        this.cache = KeyValueCache.getInstance(BaseApplication.getApp(), true);
    }

    public static AccountManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 检查用户是否登录
     */
    public boolean isLoggedIn() {
        // Login is judged only by a non-zero uid, so a profile restored offline from the cached
        // JSON counts as logged in too.
        return userInfo.uid != 0L;
    }

    public long getUid2() {
        return userInfo.uid;
    }

    public String getUserId() {
        // saveLoginResult writes this login name. It is emptied when a login fails, needs a
        // password change or protocol acceptance, or an offline restore misses, and an empty value
        // stops autoLogin and the normal cold-start offline path.
        return getString3("key_user_id", "");
    }

    public final void setUserInfo(@NonNull UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @NonNull
    public UserInfo getUserInfo2() {
        return userInfo;
    }

    public boolean isToBLoggedIn() {
        // Both conditions are needed: the B-side flag is set on the profile by applyToBLogin, and
        // uid must still be non-zero.
        return isLoggedIn() && userInfo.isToBLogin();
    }

    public boolean hasTocUserId() {
        // The toc id is filled lazily by fetchTocUserId, so this is false until that call has
        // succeeded for the account.
        return userInfo.getTocUserId() > 0L;
    }

    /**
     * Reports the current user to APM, SLA and crash reporting.
     */
    public final void reportUserIdentity() {
        // The uid and phone are read at call time, so this must follow setUserInfo.
        // saveLoginResult and tryTobOfflineLogin both call it right after installing a profile.
        ApmHelper.logInfo(getUidString());
        SlaReporter.reportKeyedEvent(getUidString(), getPhone2());
        CrashReporter.setCommonKeys();
    }

    public String getEncryptId() {
        // The encrypted password or SMS code given to saveLoginResult. autoLogin replays it, and
        // updatePassword sends it as the old password.
        return getString3("key_encrypt_id", "");
    }

    public String getOriginPassword() {
        // saveLoginResult stores the original password through EncryptUtils.encrypt; autoLogin
        // reads it back here to recheck password complexity.
        return EncryptUtils.decrypt(getString3("key_origin_pw", ""));
    }

    public int getContractType() {
        return userInfo.contractType;
    }

    @NonNull
    public String getUidString() {
        // A logged-out profile gives the uid as text, so callers get a string rather than null.
        return String.valueOf(this.userInfo.uid);
    }

    public int getFunctionType() {
        return userInfo.function_type;
    }

    public void setFunctionType(int function_type) {
        userInfo.function_type = function_type;
    }

    public boolean isFreelancerScanSupported() {
        // Contract type 1 enables scanning even where the regional diff does not.
        return CDiffManager.getInstance().get(IAppDiff.class).supportFreelancerScanTask()
            || userInfo.contractType == 1;
    }

    public long getStationId() {
        return userInfo.getStationId();
    }

    /**
     * Station id of the driver mode matching the current function type, falling back to the user's station.
     */
    public long getFunctionStationId() {
        // Starts from the user's own station and overrides it with the first driver mode whose
        // function type matches. Example: station 10, function type 2, and modes of types 0 and 2
        // with stations 11 and 12 gives 12. With no type-2 mode, no function info or a null mode
        // list, the result is 10.
        long stationId = userInfo.getStationId();
        DriverFunctionInfo functionInfo = DriverFunctionManager.getInstance().getDriverFunctionInfo();
        List<DriverFunctionBean> driverModeList;
        if (functionInfo != null) {
            driverModeList = functionInfo.getDriverModeList();
        } else {
            driverModeList = null;
        }
        if (driverModeList == null) {
            return stationId;
        }
        for (DriverFunctionBean bean : driverModeList) {
            if (bean.getFunctionType() == getFunctionType()) {
                stationId = bean.getStationId();
                break;
            }
        }
        return stationId;
    }

    public int getStationType() {
        return userInfo.stationType;
    }

    @Nullable
    public String getImg() {
        return userInfo.img;
    }

    @Nullable
    public String getName() {
        return userInfo.name;
    }

    @Nullable
    public String getPhone2() {
        return userInfo.phone;
    }

    @Nullable
    public String getStation() {
        return userInfo.station;
    }

    public String getVehicleTypeName() {
        return userInfo.getVehicleTypeName();
    }

    public long getVehicleTypeId() {
        return userInfo.getVehicleTypeId();
    }

    public String getVehicleNumber() {
        return userInfo.getVehicleNumber();
    }

    public boolean isAssistant() {
        return userInfo.isAssistant();
    }

    public void setWalletPinInitialized(boolean initialized) {
        userInfo.setWalletPinInitialized(initialized);
    }

    public final void updateWalletPinInitialized(boolean initialized) {
        userInfo.setWalletPinInitialized(initialized);
        // The whole profile is written back to the cached JSON so an offline restore keeps the
        // flag. It is also mirrored into app settings, which saveLoginResult reads on the next
        // login.
        putStringCache("key_cache_user_info", JsonUtils.toJson(userInfo));
        CacheAccess.AppSettings.setWalletPinInitialized(initialized);
    }

    public boolean isWalletPinInitialized() {
        // The flag is a nullable Boolean, so a profile that has never been queried reads as false.
        Boolean walletPinInitialized = userInfo.getWalletPinInitialized();
        return walletPinInitialized != null && walletPinInitialized.booleanValue();
    }

    public Single<Result<Boolean>> queryWalletPinInitialized(boolean forceRefresh) {
        // Function types without a wallet get false with no request.
        if (!isWalletSupportedForUser()) {
            return Single.just(new Result<>(Boolean.FALSE));
        }
        Boolean walletPinInitialized = userInfo.getWalletPinInitialized();
        // Only a cached true is trusted, and only when forceRefresh is false. A cached false or
        // null always triggers the status call.
        if (walletPinInitialized != null && walletPinInitialized && !forceRefresh) {
            return Single.just(new Result<>(Boolean.TRUE));
        }
        return ServiceProvider.getInstance().getAccountService()
            .getPinCodeStatus()
            .map(rs -> {
                if (rs.isSuccess()) {
                    // A success with null data counts as not initialised. The answer is persisted
                    // through updateWalletPinInitialized before it is emitted.
                    boolean initialized = rs.data != null && rs.data.isTrue();
                    updateWalletPinInitialized(initialized);
                    return new Result<>(Boolean.valueOf(initialized));
                }
                // A failed response keeps the server code and message and leaves the cached flag
                // unchanged.
                return new Result<>(Boolean.FALSE, rs.retcode, rs.message);
            });
    }

    public void updateFunctionInfo(@NonNull UserInfo userInfo, int sceneCode) {
        // Merges the server's function fields into the existing profile instead of replacing it,
        // then saves the JSON again. The switch paths pass sceneCode -1.
        this.userInfo.updateFunctionInfo(userInfo, sceneCode);
        putStringCache("key_cache_user_info", JsonUtils.toJson(this.userInfo));
    }

    public void setImg(String img) {
        this.userInfo.setImg(img);
    }

    public void setLocalFunctionType(int type) {
        userInfo.setLocalFunctionType(type);
    }

    public int getLocalFunctionType() {
        return userInfo.getLocalFunctionType();
    }

    public void setSubFunctionType(int type) {
        userInfo.setSubFunctionType(type);
    }

    public int getSubFunctionType() {
        return userInfo.getSubFunctionType();
    }

    public boolean isLocalFunctionMerge() {
        // Local type 100 is the merged mode set by switchFunctionType(100), in which function_type
        // itself is 2.
        return userInfo.getLocalFunctionType() == 100;
    }

    public static boolean isWalletSupported(int functionType) {
        return CDiffManager.getInstance().get(IWalletDiff.class).supportWallet(functionType);
    }

    public boolean isWalletSupportedForUser() {
        return isWalletSupported(userInfo.function_type);
    }

    public boolean isPerformanceSupported() {
        return CDiffManager.getInstance().get(IAppDiff.class).supportPerformance();
    }

    @NonNull
    public String getFunctionTypeName() {
        // Empty when logged out. Types 1 to 5 map to fixed labels, and any other value, 0
        // included, gives "lm". Type 2 in merged mode (local type 100) gets the merged label
        // instead of "fm".
        String functionTypeName = "";
        if (isLoggedIn()) {
            switch (userInfo.function_type) {
                case 1:
                    functionTypeName = "mm";
                    break;
                case 2:
                    if (userInfo.getLocalFunctionType() == 100) {
                        functionTypeName = "merge-pickup-return";
                    } else {
                        functionTypeName = "fm";
                    }
                    break;
                case 3:
                    functionTypeName = "p2p";
                    break;
                case 4:
                    functionTypeName = "rts";
                    break;
                case 5:
                    functionTypeName = "sprinter";
                    break;
                default:
                    functionTypeName = "lm";
                    break;
            }
        }
        return functionTypeName;
    }

    public boolean isDeliveryFunction() {
        // Function type 0 is the delivery type that getFunctionTypeName labels "lm" and
        // getPayProcessNode maps to DELIVERY.
        return userInfo.function_type == 0;
    }

    public boolean isFunctionTypeFive() {
        return userInfo.function_type == 5;
    }

    public boolean isFunctionTypeTwo() {
        return userInfo.function_type == 2;
    }

    public boolean isFunctionTypeFour() {
        return userInfo.function_type == 4;
    }

    public boolean isFunctionTypeThree() {
        return userInfo.function_type == 3;
    }

    public boolean isMmFunction() {
        return userInfo.function_type == 1;
    }

    public boolean isSupportedFunctionType() {
        // Type 3 is left out of this set although getFunctionTypeName has a label for it.
        return userInfo.function_type == 0 || userInfo.function_type == 4 || userInfo.function_type == 1
            || userInfo.function_type == 2 || userInfo.function_type == 5;
    }

    public int getTaskType() {
        // Reads through getInstance() rather than this. The default 5 covers type 0 and every type
        // other than 2 and 4. Type 2 gives 1 except in merged mode with sub type 4, which gives 6
        // like type 4. Example: function 2, local 100, sub 4 gives 6; the same with sub 2 gives 1.
        int taskType = 5;
        switch (AccountManager.getInstance().getFunctionType()) {
            case 2:
                if (AccountManager.getInstance().isLocalFunctionMerge() &&
                    AccountManager.getInstance().getSubFunctionType() == 2) {
                    taskType = 1;
                } else if (
                    AccountManager.getInstance().isLocalFunctionMerge() &&
                        AccountManager.getInstance().getSubFunctionType() == 4) {
                    taskType = 6;
                } else {
                    taskType = 1;
                }
                break;
            case 4:
                taskType = 6;
                break;
            default:
                break;
        }
        return taskType;
    }

    public boolean isDriverOnline() {
        // Both parts are needed: status 1 with sub-status 10001 or 10002 is not online.
        return userInfo.getDriverStatus() == 1 && userInfo.getDriverSubStatus() == 10000;
    }

    public boolean isDriverStatusDisabled() {
        return userInfo.getDriverStatus() == 9;
    }

    public boolean isFakeLoggedIn() {
        // Offline restores set fake state 1, which makes this false. Any other state makes it
        // true, such as 2 set by handleHomepageCreated.
        return isLoggedIn() && userInfo.getFakeLoginState() != 1;
    }

    public boolean isFullyLoggedIn() {
        // Also requires no pending freelance protocol, no flagged password change, and a function
        // type the app mode allows. The first two are the cases in which saveLoginResult withholds
        // the login name.
        return isLoggedIn() && !isProtocolPending() && !userInfo.isNeedUpdatePassword()
            && AppModeUtils.isFunctionTypeAllowed(userInfo);
    }

    public String getString3(@NonNull String key, String defaultVal) {
        // Each helper adds the app prefix, so a value written through these helpers can't be read
        // back with the bare key.
        return cache.getString(CacheAccess.prefixAppKey(key), defaultVal);
    }

    public void putStringCache(@NonNull String key, String value) {
        cache.putString(CacheAccess.prefixAppKey(key), value);
    }

    public boolean getBooleanCache(@NonNull String key, boolean defVal) {
        return cache.getBoolean(CacheAccess.prefixAppKey(key), defVal);
    }

    public void putBooleanCache(@NonNull String key, boolean value) {
        cache.putBoolean(CacheAccess.prefixAppKey(key), value);
    }

    public long getLongCache(@NonNull String key, long defVal) {
        return cache.getLong(CacheAccess.prefixAppKey(key), defVal);
    }

    public void putLongCache(@NonNull String key, long value) {
        cache.putLong(CacheAccess.prefixAppKey(key), value);
    }

    public boolean isDriverSubStatusOne() {
        return userInfo.getDriverSubStatus() == 10001;
    }

    public boolean isDriverStatusOne() {
        return userInfo.getDriverStatus() == 1;
    }

    public boolean isDriverInactive() {
        return userInfo.getDriverSubStatus() == 10002;
    }

    public boolean supportsTransfer() {
        // isSupportTransfer and isSortByDriverEnabled both end here.
        return userInfo.parcelTransferFlag == 1;
    }

    /**
     * Contract type 2 with the freelance protocol not yet accepted.
     */
    public static boolean needAcceptProtocol(UserInfo info) {
        // Static so it can check a freshly returned profile before saveLoginResult installs it.
        return info.contractType == 2 && info.protocolAccept == 0;
    }

    public boolean isProtocolPending() {
        return needAcceptProtocol(userInfo);
    }

    public boolean isAccountTypeOneOrTwo() {
        return userInfo.getAccountType() == 1 || userInfo.getAccountType() == 2;
    }

    public boolean isRegionAccountTypeOneOrTwo() {
        // The region check comes first: outside variant H this is false even for account type 1 or
        // 2.
        return AppEnvironment.isVariantH() && (userInfo.getAccountType() == 1 || userInfo.getAccountType() == 2);
    }

    /** The accounts whose to-do list holds other drivers' accounts also see their order group. */
    public boolean canViewOtherDriverOrders() {
        return isRegionAccountTypeOneOrTwo();
    }

    public boolean isAccountTypeNotZero() {
        // Outside variant H this is false for any account type.
        return AppEnvironment.isVariantH() && userInfo.getAccountType() != 0;
    }

    public boolean isRegionFlagEnabled() {
        return AppEnvironment.isVariantH();
    }

    public boolean isServicePointFunction() {
        // Type 2 always qualifies. Type 0 qualifies only if the region supports service points,
        // and type 4 only if it supports return to service point. Other types never qualify.
        if (isFunctionTypeTwo()) {
            return true;
        }
        if (isDeliveryFunction()
            && CDiffManager.getInstance().get(IAppDiff.class).supportServicePoint()) {
            return true;
        }
        return isFunctionTypeFour()
            && CDiffManager.getInstance().get(IAppDiff.class).supportReturnToServicePoint();
    }

    public boolean isLineHaulOutsource() {
        return userInfo.getLineHaulOutsourceFlag() == 1;
    }

    public boolean isPickupHandoverDisabled() {
        return userInfo.getPickupHandoverFlag() == 0;
    }

    public boolean isPickupHomepage() {
        return userInfo.pickupHomepageType() == 2;
    }

    public String getExpireContractPhone() {
        return userInfo.getExpireContractPhone();
    }

    @Nullable
    public String getSupportTeamUrl() {
        return userInfo.supportTeamUrl;
    }

    public PayProcessNode getPayProcessNode() {
        // Branches the same way as getTaskType: type 2 is pickup except merged mode with sub type
        // 4, which is return like type 4. Unmatched types give UNKOWN.
        switch (AccountManager.getInstance().getFunctionType()) {
            case 0:
                return PayProcessNode.DELIVERY;
            case 2:
                if (AccountManager.getInstance().isLocalFunctionMerge() &&
                    AccountManager.getInstance().getSubFunctionType() == 2) {
                    return PayProcessNode.PICKUP;
                } else if (AccountManager.getInstance().isLocalFunctionMerge() &&
                    AccountManager.getInstance().getSubFunctionType() == 4) {
                    return PayProcessNode.RETURN;
                } else {
                    return PayProcessNode.PICKUP;
                }
            case 4:
                return PayProcessNode.RETURN;
            default:
                return PayProcessNode.UNKOWN;
        }
    }

    public boolean hasLockerPermission() {
        return userInfo.isDriverHaveLockerPermission();
    }

    public boolean hasLockerPermissionAsDelivery() {
        return isDeliveryFunction() && userInfo.isDriverHaveLockerPermission();
    }

    public boolean isRecentlyUsedInThisRegion() {
        return userInfo.isDriverSupportTransfer();
    }

    public Single<Result<UserInfo>> loginWithPassword(String loginName, String password) {
        // Complexity is judged on the plain password. Only the PasswordEncryptor form is sent and
        // stored as the credential, while the plain form goes on so saveLoginResult can store it
        // through EncryptUtils.
        final boolean isPwdComplexityOk = StringCheckUtil.isPasswordValid(password);
        return loginInternal(loginName, PasswordEncryptor.encrypt(password),
            false, isPwdComplexityOk, password).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Result<UserInfo>> loginWithSms(String loginName, String smsCode, String uuid,
        boolean isUpdatePassword, String newPassword) {
        // Only the uuid is sent. smsCode is stored as the credential and newPassword as the
        // original password by saveLoginResult.
        return ServiceProvider.getInstance().getAccountService()
            .confirmLoginWithSms(new LoginWithSmsParams(uuid, null))
            .flatMap(res -> {
                // Lets the regional password rule flag the result for a new password before the
                // function type is resolved.
                CDiffManager.getInstance().get(IPasswordValidDiff.class)
                    .checkIfNeedToSetNewPassword(res, isUpdatePassword);
                return fetchDriverFunctionInfo(res);
            })
            .map(rs -> saveLoginResult(loginName, smsCode, rs, newPassword))
            .flatMap(finalLoginResult -> {
                Logger2.info(TAG, "loginWithSms finalLoginResult = " + finalLoginResult);
                if (finalLoginResult.isSuccess()) {
                    // Grey-scale config is fetched only on success; failures pass through
                    // unchanged.
                    return GreyScaleManager.getInstance().getGreyScaleConfigAfterLogin(finalLoginResult);
                } else {
                    return Single.just(finalLoginResult);
                }
            }).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single<Result<UserInfo>> loginInternal(String loginName, String smsCodeOrPwd,
        boolean isAutoLogin, boolean isPwdComplexityOk, String originPassword) {
        // The order of steps matters: retcode handling, a device-driven function switch, assistant
        // details, persistence in saveLoginResult, then grey-scale config. No observeOn is applied
        // here, so callers choose the thread; loginWithPassword adds the main thread.
        return ServiceProvider.getInstance().getAccountService()
            .login(isAutoLogin ? "auto" : "manual",
                new LoginInfo(loginName, smsCodeOrPwd, CommonUtils.getAndroidId(
                    BaseApplication.getApp()), isAutoLogin))
            .flatMap(loginResult -> {
                if (CDiffManager.getInstance().get(INewPasswordDiff.class).supportNewPassword()) {
                    // Where the region supports new passwords, these two retcodes trigger a login
                    // SMS instead. The result then carries 981000002, a profile holding only the
                    // login name and credential, and the SMS interval as the message.
                    if (loginResult.retcode == 100106019 || loginResult.retcode == -1000004) {
                        Logger2.info(TAG, "loginInternal -> LOGIN_NEW_DEVICE");
                        return ServiceProvider.getInstance().getAccountService().sendLoginSms(new EmptyParams())
                            .<Result<UserInfo>>map(sendSmsResult -> {
                                if (sendSmsResult.isStrictSuccess()) {
                                    UserInfo newDeviceUserInfo = new UserInfo();
                                    newDeviceUserInfo.setLoginName(loginName);
                                    newDeviceUserInfo.setTempEncryptPwd(smsCodeOrPwd);
                                    return new Result<>(newDeviceUserInfo, 981000002, String
                                        .valueOf(sendSmsResult.data.getSmsIntervalTime()));
                                }
                                return new Result<>(null, sendSmsResult.retcode, sendSmsResult.message);
                            });
                    }
                    if (loginResult.isStrictSuccess()) {
                        UserInfo userInfo = loginResult.data;
                        // On strict success, a weak password is flagged only if the returned
                        // profile opts into the new password rule.
                        if (userInfo.supportNewPasswordRule() && !isPwdComplexityOk) {
                            Logger2.warn(TAG, "loginInternal -> Login find weak pwd, set needUpdate to true");
                            userInfo.setNeedUpdatePassword(true);
                        }
                    }
                }
                // This regional rule flags a weak password on any result that carries a profile,
                // not only on strict successes.
                if (CDiffManager.getInstance().get(IPasswordValidDiff.class)
                    .needCheckPasswordRule() && !isPwdComplexityOk && loginResult.data != null) {
                    Logger2.info(TAG, "loginInternal -> Login find weak pwd, set needUpdate to true");
                    loginResult.data.setNeedUpdatePassword(true);
                }
                return Single.just(loginResult);
            })
            .flatMap(this::fetchDriverFunctionInfo)
            .flatMap(this::checkAssistant)
            .map(rs -> saveLoginResult(loginName, smsCodeOrPwd, rs, originPassword))
            .flatMap(finalLoginResult -> GreyScaleManager.getInstance().getGreyScaleConfigAfterLogin(finalLoginResult));
    }

    public final Single<Result<UserInfo>> fetchDriverFunctionInfo(Result<UserInfo> result) {
        // Failed logins skip the function switch.
        if (!result.isStrictSuccess()) {
            return Single.just(result);
        }
        // Device and region flags force a function type: one device flag forces 2, the other
        // forces 1, and variant K forces 0 on devices without the first flag. The switch is merged
        // with scene -1 only on strict success, and a failed switch still emits the original login
        // result with its original type.
        if (EnvManager.isNewlandDevice
            && result.data.function_type != 2) {
            return ServiceProvider.getInstance().getAccountService().switchDriverFunction(
                new DriverFunctionParams(2,
                    CommonUtils.getAndroidId(BaseApplication.getApp())))
                .map(functionInfoResult -> {
                    if (functionInfoResult.isStrictSuccess()) {
                        result.data.updateFunctionInfo(functionInfoResult.data, -1);
                    }
                    return result;
                });
        } else if (EnvManager.isEltaLiaDevice &&
            result.data.function_type != 1) {
            return ServiceProvider.getInstance().getAccountService().switchDriverFunction(
                new DriverFunctionParams(1,
                    CommonUtils.getAndroidId(BaseApplication.getApp())))
                .map(functionInfoResult -> {
                    if (functionInfoResult.isStrictSuccess()) {
                        result.data.updateFunctionInfo(functionInfoResult.data, -1);
                    }
                    return result;
                });
        } else if (AppEnvironment.isVariantK() && !EnvManager.isNewlandDevice
            && result.data.function_type != 0) {
            return ServiceProvider.getInstance().getAccountService().switchDriverFunction(
                new DriverFunctionParams(0,
                    CommonUtils.getAndroidId(BaseApplication.getApp())))
                .map(functionInfoResult -> {
                    if (functionInfoResult.isStrictSuccess()) {
                        result.data.updateFunctionInfo(functionInfoResult.data, -1);
                    }
                    return result;
                });
        }
        return Single.just(result);
    }

    public Single<Result<UserInfo>> checkAssistant(Result<UserInfo> result) {
        // Only hardware variants load assistant details, and only for a successful assistant
        // profile. A failed detail call leaves the profile as it was.
        if (!AppEnvironment.isHardwareVariant()) {
            return Single.just(result);
        }
        if (result.isStrictSuccess() && result.data.isAssistant()) {
            return ServiceProvider.getInstance().getAccountService().getAssistantDetail()
                .map(assistantResult -> {
                    if (assistantResult.isStrictSuccess()) {
                        result.data.handleAssistantInfo(assistantResult.data);
                    }
                    return result;
                });
        }
        return Single.just(result);
    }

    public Result<UserInfo> saveLoginResult(String loginName, String smsCodeOrPwd,
        Result<UserInfo> loginResult, String originPassword) {
        // Runs inside map on the network result, so these writes happen on the emitting thread
        // before grey-scale config is fetched.
        if (loginResult.isStrictSuccess()) {
            // A successful login whose function type the app mode rejects becomes 981000001 with a
            // localized message, and no profile is installed.
            if (AppModeUtils.isFunctionTypeAllowed(loginResult.data)) {
                UserInfo userInfo = loginResult.data;
                userInfo.setLoginName(loginName);
                // The cached JSON is taken at this point, before the expire-contract phone and
                // temporary password are set on the same object below.
                putStringCache("key_cache_user_info", JsonUtils.toJson(loginResult.data));
                if (userInfo.isWillExpireSoon()) {
                    // For a contract that will expire soon, the server message is kept as the
                    // expire-contract phone.
                    userInfo.setExpireContractPhone(loginResult.message);
                }
                if (!userInfo.isToBLogin()) {
                    // A login that is not B-side clears any stored B-side login data.
                    LoginRepository.instance.resetLoginData();
                }
                // A pending password change or protocol keeps the credential on the profile and
                // empties the stored login name. autoLogin and cold-start offline login then don't
                // run until the name is written back, as acceptFreelanceProtocol does.
                if (userInfo.isNeedUpdatePassword() || needAcceptProtocol(userInfo)) {
                    userInfo.setTempEncryptPwd(smsCodeOrPwd);
                    putStringCache("key_user_id", "");
                } else {
                    putStringCache("key_user_id", loginName);
                }
                // The credential and the encrypted original password are stored even in that case,
                // and updatePassword later sends this credential as the old password.
                putStringCache("key_encrypt_id", smsCodeOrPwd);
                putStringCache("key_origin_pw", EncryptUtils.encrypt(originPassword));
                setUserInfo(userInfo);
                reportUserIdentity();
                // Drops any driver function info held from the previous account.
                DriverFunctionManager.getInstance().setDriverFunctionInfo(null);
                if (AppEnvironment.isAnyGroupVariant()) {
                    // In group variants a saved true flag is applied at once, then a forced
                    // refresh runs in the background. Its result is not observed here.
                    if (CacheAccess.AppSettings.isWalletPinInitialized()) {
                        userInfo.setWalletPinInitialized(Boolean.TRUE);
                    }
                    queryWalletPinInitialized(true).subscribe();
                }
                // fetchTocUserId returns at once unless this is a B-side login.
                fetchTocUserId().subscribe();
            } else {
                putStringCache("key_user_id", "");
                return new Result<>(null, 981000001,
                    BaseApplication.getApp().getString(StringResourceIds.not_support_current_function));
            }
        } else {
            putStringCache("key_user_id", "");
        }
        return loginResult;
    }

    public Single<Result<Long>> fetchTocUserId() {
        // Not B-side gives id 0 with code 0. A known positive id is returned with no request.
        // Otherwise the id is fetched by uid and saved into the cached profile JSON.
        if (!isToBLoggedIn()) {
            return Single.just(new Result<>(0L, 0));
        }

        long tocUserId = userInfo.getTocUserId();
        Logger2.info("getTocUserIdSingle tocUserId=" + tocUserId);
        if (tocUserId > 0) {
            return Single.just(new Result<>(tocUserId));
        }

        return ServiceProvider.getInstance().getAccountService()
            .getToBAccountTocInfo(userInfo.uid)
            .map(rs -> {
                if (rs.isStrictSuccess()) {
                    long id = rs.data.getTocUserId();
                    userInfo.setTocUserId(id);
                    putStringCache("key_cache_user_info", JsonUtils.toJson(userInfo));
                    return new Result<>(id);
                } else {
                    // Failure gives id 0 with the server code and leaves the profile's id unset,
                    // so the next call asks the server again.
                    return new Result<>(0L, rs.retcode, rs.message);
                }
            });
    }

    public final void resetLocalData(Context context) {
        // The home page and wallet providers are refreshed while the old profile is still
        // installed, so getHomePageProvider uses the old function type.
        ServiceUtil.reserved(context);
        IHomePageProvider homePageProvider = DriverFunctionManager.getInstance()
            .getHomePageProvider(getFunctionType());
        if (homePageProvider != null) {
            homePageProvider.refreshHomePage();
        }
        IWalletProvider walletProvider = Router2.getService(IWalletProvider.class);
        if (walletProvider != null) {
            walletProvider.refreshWallet();
        }
        CookieHelper.getInstance().clearAllCookies();
        CookieHelper.getInstance().clearCookieCache();
        // With all four credential keys empty, autoLogin returns 981000004 and
        // tryColdStartOfflineLogin takes neither restore path based on these keys.
        putStringCache("key_cache_user_info", "");
        putStringCache("key_user_id", "");
        putStringCache("key_encrypt_id", "");
        putStringCache("key_origin_pw", "");
        UserInfo userInfo = new UserInfo();
        setUserInfo(userInfo);
        cache.remove("driver_rating_info");
        FcmTokenManager.getInstance().deleteTokenAsync();

        // PreferenceUtils.clear wipes every preference, so the stored language is read first and
        // written back afterwards.
        String savedLanguage = LanguageUtils.getStoredLanguage();
        PreferenceUtils.clear(context);
        PreferenceUtils.putString(context, "store_language", savedLanguage);

        // Empties every table of the shared Room database, removing data cached for the old
        // account.
        DatabaseMigrationUtils.clearAllDbTables((RoomDatabase) GeneralCacheHolder.getInstance().getDatabase().getDB());

        // The last location is reset to zero coordinates and any override is removed.
        LocationUtils.setLastGeoInfo(new GeoInfo(0, 0, 0));
        LocationUtils.setOverrideGeoInfo(null);
        Router2.getService(IProofProvider.class).refreshProof();
        GreyScaleManager.getInstance().clearData();
        DriverFunctionManager.getInstance().setDriverFunctionInfo(null);
        Router2.getService(IHomeProvider.class).clear();
        WhitelistManager.getInstance().clearAll();
        OfflineManager.getInstance(context).stop();
        IDriverManagerProvider driverManagerProvider = Router2.getService(IDriverManagerProvider.class);
        if (driverManagerProvider != null) {
           driverManagerProvider.clear();
        }
    }

    public Single<Result<Object>> logoutRemote() {
        // Local data is cleared only when the server accepts the logout, and this runs on the main
        // thread. An error or failed result keeps the session.
        return ServiceProvider.getInstance().getAccountService()
            .logout()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(rs -> {
                if (rs.isSuccess()) {
                    resetLocalData(BaseApplication.getApp());
                }
            });
    }

    public Single<Result<UserInfo>> autoLogin() {
        // Replays the stored login name and encrypted credential. If either is empty, the result
        // is 981000004 with no request.
        String loginName = getUserId();
        String smsCodeOrPwd = getEncryptId();
        String originPassword = getOriginPassword();
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(smsCodeOrPwd)) {
            final boolean isPwdComplexityOk = StringCheckUtil.isPasswordValid(originPassword);
            // The key_password_validation flag is set before the test, so a weak password returns
            // 981000003 only on the first attempt. Later attempts log in normally while the flag
            // stays set.
            if (CDiffManager.getInstance().get(IPasswordValidDiff.class)
                .needCheckPasswordRule() &&
                !getBooleanCache("key_password_validation", false)) {
                putBooleanCache("key_password_validation", true);
                if (!isPwdComplexityOk) {
                    return Single.just(new Result<>(null, 981000003, null));
                }
            }
            Single<Result<Object>> autoLoginValidationSingle = Single
                .just(new Result<>(null, 0));
            // With auto-logout support the server session is checked first. An HTTP 401 empties
            // the login name, and any error is mapped to 981000005 instead of failing the chain.
            if (CDiffManager.getInstance().get(IAppDiff.class)
                .supportAutoLogout()) {
                autoLoginValidationSingle = ServiceProvider.getInstance()
                    .getCommonService()
                    .checkLoginState()
                    .map(Result::convertToNewResult)
                    .onErrorReturn(throwable -> {
                        boolean isCookieTimeout = throwable instanceof HttpException
                            && ((HttpException) throwable).code() == 401;
                        Logger2.info(TAG, "check auto logout state, isCookieTimeout="
                            + isCookieTimeout);
                        if (isCookieTimeout) {
                            putStringCache("key_user_id", "");
                        }
                        return new Result<>(null, 981000005, null);
                    });
            }
            // After a successful check the full auto login runs. If it errors, the cached profile
            // is restored offline, tagged splash. A check that does not succeed is converted and
            // emitted as is.
            return autoLoginValidationSingle.<Result<UserInfo>>flatMap(rs -> {
                if (rs.isSuccess()) {
                    return loginInternal(loginName, smsCodeOrPwd, true,
                        isPwdComplexityOk, originPassword)
                        .onErrorReturn(e -> {
                            //try to fetch userInfo from local storage
                            Result<UserInfo> userInfoResult = tryNormalOfflineLogin(loginName,
                                "splash");
                            return userInfoResult;
                        });
                } else {
                    return Single.just(Result.convertToNewResult(rs));
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Single.just(new Result<>(null, 981000004, null));
        }
    }

    public Single<Result<Object>> acceptFreelanceProtocol() {
        // Returns -500 locally when logged out. On success the withheld login name is stored and
        // protocolAccept becomes 1, which ends isProtocolPending. The cached profile JSON is not
        // rewritten.
        if (!isLoggedIn()) {
            return Single.just(new Result<>(null, -500));
        }
        return ServiceProvider.getInstance().getAccountService()
            .acceptFreelanceProtocol(new AcceptFreelanceProtocolParams(1))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(rs -> {
                if (rs.isSuccess()) {
                    putStringCache("key_user_id", this.userInfo.getLoginName());
                    this.userInfo.protocolAccept = 1;
                }
            });
    }

    public Single<Result<Object>> updatePassword(String newPassword) {
        // Sends the stored credential as the old password. On success key_encrypt_id takes
        // newPassword exactly as passed, and key_origin_pw is left unchanged.
        String smsCodeOrPwd = getEncryptId();
        return ServiceProvider.getInstance().getAccountService()
            .resetPassword(new PasswordInfo(userInfo.getLoginName(), smsCodeOrPwd, newPassword))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(rs -> {
                if (rs.isSuccess()) {
                    putStringCache("key_encrypt_id", newPassword);
                }
            });
    }

    public boolean shouldShowExpireTip() {
        // Shown at most once a day: markExpireTipShown saves today's date integer, and
        // isExpireTipShowedToday compares against it.
        return isExpiringSoon() && !isExpireTipShowedToday();
    }

    public boolean isExpiringSoon() {
        return isLoggedIn() && userInfo.isWillExpireSoon();
    }

    public boolean isExpireTipShowedToday() {
        // Both sides are date integers from CommonUtils, so they are equal only on the same
        // calendar day.
        int today = CommonUtils.getTodayDateInt();
        int lastDay = CacheAccess.AppSettings.getLastExpireTipDay();
        LegacyLogUtils.logWarn("isExpireTipShowedToday: today=" + today
            + ", lastDay=" + lastDay + ", showed=" + (today == lastDay));
        return today == lastDay;
    }

    public Single<Result<UserInfo>> switchFunctionType(int functionType) {
        // 100 is a local-only merged mode: function_type becomes 2 and local type 100, and the
        // choice is saved. There is no request and no update to the cached profile JSON. Other
        // types go to the server, and on strict success they are merged and saved; the emitted
        // result is not changed.
        if (functionType == 100) {
            getInstance().getUserInfo2().function_type = 2;
            getInstance().setLocalFunctionType(100);
            CacheAccess.AppSettings.setLocalSaveFunctionType(functionType);
            return Single.just(new Result<>(null));
        }
        return ServiceProvider.getInstance().getAccountService()
            .switchDriverFunction(new DriverFunctionParams(functionType,
                CommonUtils.getAndroidId(BaseApplication.getApp()))).doOnSuccess(rs -> {
                if (rs.isStrictSuccess()) {
                    getInstance().updateFunctionInfo(rs.data, -1);
                    CacheAccess.AppSettings.setLocalSaveFunctionType(
                        rs.data.function_type);
                }
            });
    }

    public void markExpireTipShown() {
        CacheAccess.AppSettings.setLastExpireTipDay(
            CommonUtils.getTodayDateInt());
    }

    public final boolean clearLoginState(boolean immediately, boolean logout2) {
        // Returns false and does nothing when already logged out, unless immediately is set.
        // Otherwise it resets local data and, if logout2 is set, clears LifecycleManager2 and
        // opens the login screen.
        if (!immediately && !isLoggedIn()) {
            return false;
        }
        Application app = BaseApplication.getApp();
        resetLocalData(app);
        if (logout2) {
            LifecycleManager2.getInstance().clear();
            AppModeUtils.jumpToLogin2(app, false);
        }
        return true;
    }

    /**
     * 处理cookie失效
     */
    public boolean handleCookieTimeout() {
        return handleCookieTimeoutForced(false);
    }

    public boolean handleCookieTimeoutForced(boolean immediately) {
        // B-side sessions go to LoginServiceHelper's logout and report true. All others go through
        // clearLoginState with the login redirect.
        LegacyLogUtils.logWarn("handleCookieTimeout isLogin: " + isLoggedIn()
            + ", isToBLogin: " + isToBLoggedIn());

        if (isToBLoggedIn()) {
            LoginServiceHelper.INSTANCE.logout(true, true);
            return true;
        }

        return clearLoginState(immediately, true);
    }

    /**
     * 若处于行业账号登录状态, 重置本地登录数据
     */
    public void renewToBLoginIfNeeded() {
        // Resets local data for B-side logins even if already cleared, without opening the login
        // screen.
        if (isToBLoggedIn()) {
            clearLoginState(true, false);
        }
    }

    public Result<UserInfo> applyToBLogin(Result<UserInfo> loginResult, String tobToken, boolean isUserInfoChanged) {
        // The B-side flag and token are set before saveLoginResult, so isToBLogin holds there and
        // the B-side login data is kept. The phone becomes the login name, and the credential and
        // original password are passed as null.
        if (loginResult.isStrictSuccess()) {
            loginResult.data.setToBLogin(true);
            loginResult.data.setTobToken(tobToken);

            LoginRepository.instance.updateLoginInfo(tobToken, loginResult.data.uid, isUserInfoChanged);
            String userName = loginResult.data.phone;
            loginResult = saveLoginResult(userName, null, loginResult, null);
        }
        return loginResult;
    }

    public Single<Result<UserInfo>> loginWithToBToken(@NonNull LoginData loginData,
        boolean isManualLogin) {
        // Whether this is a renewal depends on the login data and on whether a toc id is known.
        // When the same token is already logged in and the profile is not an offline restore, the
        // current profile is returned with no request.
        boolean isRenewal = loginData.canLoginRenewal(hasTocUserId());
        Single<Result<UserInfo>> loginInfoSingle;
        if (isRenewal) {
            if (isLoggedIn() && isToBLoggedIn()
                && !userInfo.isFakeLoginState() && Objects.equals(userInfo.getTobToken(), loginData.getTobToken())) {
                Logger2.info(TAG, "loginWithToBToken -> all the same, can skip renewal...");
                BizTracker.reportEventWithRatio("login_with_tob_token", "skip", 100);
                return Single.just(new Result<>(userInfo));
            }
            Logger2.info(TAG, "loginWithToBToken -> renewal ");
            BizTracker.reportEventWithRatio("login_with_tob_token", "renewal", 100);
            loginInfoSingle = ServiceProvider.getInstance().getAccountService()
                .renewSession(new ToBLoginRenewalParams(
                    loginData.getClientId(), loginData.getTobToken(),
                    CommonUtils.getDeviceId(), loginData.getUserId(), loginData.getBizUserId()));
        } else {
            Logger2.info(TAG, "loginWithToBToken -> not renewal ");
            BizTracker.reportEventWithRatio("login_with_tob_token", "tob login", 100);
            String loginResource = isManualLogin ? "manual" : "auto";
            loginInfoSingle = ServiceProvider.getInstance().getAccountService()
                .loginToB(loginResource, new ToBLoginParams(loginData.getClientId(),
                    loginData.getTobToken(), CommonUtils.getDeviceId()));
        }
        // Post-processing is the same as in loginInternal, except applyToBLogin replaces
        // saveLoginResult and receives isRenewal as isUserInfoChanged.
        return loginInfoSingle
            .flatMap(this::fetchDriverFunctionInfo)
            .flatMap(this::checkAssistant)
            .map(rs -> applyToBLogin(rs, loginData.getTobToken(), isRenewal))
            .flatMap(finalLoginResult -> GreyScaleManager.getInstance().getGreyScaleConfigAfterLogin(finalLoginResult));
    }

    public Single<Result<ToBRegisterResp>> toBRegister(@NonNull LoginData loginData) {
        Logger2.info(TAG, "toBRegister -> start");
        // A null client id or token is sent as an empty string. On success the uid and phone are
        // recorded and key_encrypt_id is set to null; failure empties the login name. No profile
        // is installed.
        String tobToken = loginData.getTobToken() == null ? "" : loginData.getTobToken();
        return ServiceProvider.getInstance().getAccountService()
            .registerDriver(new ToBRegisterParams(
                loginData.getClientId() == null ? "" : loginData.getClientId(),
                tobToken,
                CommonUtils.getDeviceId()))
            .map(rs -> {
                if (rs.isStrictSuccess()) {
                    LoginRepository.instance.updateLoginInfo(tobToken, rs.data.getUserInfo().getUid(), false);
                    putStringCache("key_user_id", rs.data.getUserInfo().getPhone());
                    putStringCache("key_encrypt_id", null);
                } else {
                    putStringCache("key_user_id", "");
                }
                return rs;
            });
    }

    public Single<Result<UserInfo>> tryColdStartOfflineLogin() {
        // Skipped where auto-logout is supported, because autoLogin checks the server session
        // there. Stored credentials take precedence over a B-side session, and every miss returns
        // code 1.
        if (CDiffManager.getInstance().get(IAppDiff.class)
            .supportAutoLogout()) {
            Logger2.debug(TAG, "tryColdStartOfflineLogin, return for supportAutoLogout");
            return Single.just(new Result<>(null, 1, null));
        }
        String loginName = getUserId();
        String smsCodeOrPwd = getEncryptId();
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(smsCodeOrPwd)) {
            return Single.fromCallable(() -> tryNormalOfflineLogin(loginName, "application"));
        }
        if (CDiffManager.getInstance().get(IToBAAccountDiff.class)
            .supportToBAccount() && LoginServiceHelper.INSTANCE.isInLoginState()) {
            return Single.fromCallable(() -> tryTobOfflineLogin(LoginRepository.instance.getLoginData().getTobToken()));
        }
        Logger2.debug(TAG, "tryColdStartOfflineLogin, no login state");
        return Single.just(new Result<>(null, 1, null));
    }

    @MainThread
    public void handleAppColdStartDone() {
        // A profile still in fake-login state when cold start finishes is replaced by an empty
        // one. The cached keys stay as they are.
        if (userInfo.isFakeLoginState()) {
            Logger2.info(TAG, "handleAppColdStartDone, clear fake login state");
            setUserInfo(new UserInfo());
        } else {
            Logger2.info(TAG, "handleAppColdStartDone");
        }
        LoginServiceHelper.INSTANCE.handleAppColdStartDone();
    }

    @MainThread
    public void handleHomepageCreated() {
        // Moves an offline-restored profile to state 2, which makes isFakeLoggedIn true.
        if (userInfo.isFakeLoginState()) {
            Logger2.info(TAG, "handleHomepageCreated, set fake login state to confirmed");
            userInfo.setFakeLoginState(2);
        }
    }

    public final Result<UserInfo> tryTobOfflineLogin(String tobToken) {
        // The cached profile is restored only if its token matches and its function type is not
        // -1. It is then marked fake state 1, installed and reported. Unlike the normal path, a
        // miss leaves the stored keys untouched.
        UserInfo userInfo = JsonUtils.fromJson(getString3("key_cache_user_info", null), UserInfo.class);
        if (userInfo == null || !Objects.equals(tobToken, userInfo.getTobToken())
            || userInfo.function_type == -1) {
            Logger2.debug(TAG, "tryTobOfflineLogin failed");
            return new Result<UserInfo>(null, 1, null);
        }

        LoginRepository.instance.execFakeLoginDirectly();
        userInfo.setFakeLoginState(1);
        setUserInfo(userInfo);
        reportUserIdentity();

        Logger2.info("tryTobOfflineLogin success");
        return new Result<UserInfo>(userInfo);
    }

    public final Result<UserInfo> tryNormalOfflineLogin(String loginName, String tag) {
        // The cached profile must belong to the same login name. A missing cache, a mismatch or
        // function type -1 empties the login name, so later cold starts don't try again.
        UserInfo userInfo = JsonUtils.fromJson(getString3("key_cache_user_info", null), UserInfo.class);
        if (userInfo == null || !Objects.equals(loginName, userInfo.getLoginName())
            || userInfo.function_type == -1) {
            putStringCache("key_user_id", "");
            Logger2.debug(TAG, "tryNormalOfflineLogin from " + tag + " failed");
            return new Result<UserInfo>(null, 1, null);
        }

        // State 1 marks the profile as an unconfirmed offline restore. Identity is not reported
        // here, unlike tryTobOfflineLogin.
        userInfo.setFakeLoginState(1);
        setUserInfo(userInfo);
        Logger2.info(TAG, "tryNormalOfflineLogin from " + tag + " success");

        // Only the autoLogin fallback passes "splash", so cold-start restores are not tracked.
        if ("splash".equals(tag)) {
            BizTracker.reportEventWithRatio("login_with_offline", "offline login", 100);
        }

        return new Result<UserInfo>(userInfo);
    }

    /** The screen's scene is the account's local function type (updateFunctionInfo's scene code). */
    public void setCurrentScene(int sceneCode) {
        setLocalFunctionType(sceneCode);
    }

    public boolean isSupportTransfer() {
        return supportsTransfer();
    }
}
