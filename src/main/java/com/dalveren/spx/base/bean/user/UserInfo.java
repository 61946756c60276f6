/*
 * Holds the signed-in driver's profile parsed from JSON, together with state kept on the device.
 * Server fields map through SerializedName; walletPinInitialized, localFunctionType,
 * subFunctionType and the assistant fields have no annotation, so their field names act as keys.
 * The status predicates test pairs of driverStatus and driverSubStatus. handleAssistantInfo swaps
 * in an assistant's identity, and updateFunctionInfo copies the function fields from another
 * instance.
 */
package com.dalveren.spx.base.bean.user;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class UserInfo {

    /**
     * Fake login states. isFakeLoginState compares only against NONE, so FAKE_ONLY, CONFIRMED or
     * any other nonzero value counts as a fake login.
     */
    public static final int FAKE_LOGIN_STATE_NONE = 0;
    public static final int FAKE_LOGIN_STATE_FAKE_ONLY = 1;
    public static final int FAKE_LOGIN_STATE_CONFIRMED = 2;


    /**
     * Replaced by the assistant id in handleAssistantInfo.
     */
    @SerializedName("uid")
    public long uid;
    @SerializedName("img")
    public String img;
    @SerializedName("districts")
    public String[] districts;
    @SerializedName("phone")
    public String phone;
    @SerializedName("function_station")
    public String station;
    @SerializedName("name")
    public String name;
    @SerializedName("city")
    public String city;
    @SerializedName("driver_status")
    public int driverStatus;
    @SerializedName("driver_sub_status")
    public int driverSubStatus;
    /**
     * Stays -1 when the response lacks function_type, because Gson uses the implicit no-argument
     * constructor, which runs this initializer; -1 is then distinct from type 0.
     */
    @SerializedName("function_type")
    public int function_type = -1;
    @SerializedName("contract_type")
    public int contractType;
    @SerializedName("protocol_accept")
    public int protocolAccept;

    @SerializedName("support_team_url")
    public String supportTeamUrl;
    @SerializedName("quick_pickup_flag")
    public int quickPickupFlag;
    @SerializedName("lh_task_deliver_flag")
    public int lineHaulTaskDeliverSupportFlag;
    @SerializedName("outsource_flag")
    public int lineHaulOutsourceFlag;
    @SerializedName("auto_accept_gray_flag")
    public boolean autoAcceptGrayFlag; // 是否灰度进行自动开单
    @SerializedName("will_expire_soon")
    public boolean willExpireSoon;

    @SerializedName("login_name")
    public String loginName;
    @SerializedName("need_update_pass")
    public boolean needUpdatePassword;

    // 是否支持NewPasswordRule密码规则
    @SerializedName("new_password_rule_flag")
    public boolean newPasswordRuleFlag;

    @SerializedName("station_id")
    public long stationId;

    @SerializedName("station_type")
    public int stationType;
    @SerializedName("handover_type")
    public int handoverType;
    /**
     * Boxed and unannotated, so the JSON key is walletPinInitialized and the value can be null.
     * Unboxing it without a null check can throw.
     */
    public Boolean walletPinInitialized;
    public transient String expireContractPhone;//合同过期司机的电话信息

    /**
     * Transient, like expireContractPhone and fakeLoginState, so both Gson and Java serialization
     * skip it. It is set through setTempEncryptPwd.
     */
    public transient String tempEncryptPwd;

    /**
     * The keys isToBLogin, tobToken and tocUserId are camelCase, unlike the snake_case keys
     * elsewhere in this class, so JSON using a snake_case form would not fill them.
     */
    @SerializedName("isToBLogin")
    public boolean isToBLogin = false;

    @SerializedName("tobToken")
    public String tobToken;

    @SerializedName("tocUserId")
    public long tocUserId;

    @SerializedName("lsp_driver_flag")
    public int driverLockerFlag;

    @SerializedName(value = "handover_flag")
    public int pickupHandoverFlag;

    @SerializedName("parcel_transfer_flag")
    public int parcelTransferFlag;

    @SerializedName("vehicle_type_id")
    public long vehicleTypeId;
    @SerializedName("vehicle_number")
    public String vehicleNumber;
    @SerializedName("vehicle_type_name")
    public String vehicleTypeName;
    /**
     * Function type kept on the device, separate from function_type. It is -1 until
     * setLocalFunctionType or updateFunctionInfo sets it.
     */
    public int localFunctionType = -1;
    // 账户类型，3-协助工作人员
    @SerializedName("account_type")
    public int accountType;

    @SerializedName("pickup_homepage_type")
    public int pickupHomepageType;

    /**
     * Transient, so Gson never reads it from JSON, and a parsed instance starts at
     * FAKE_LOGIN_STATE_NONE through this initializer.
     */
    public transient int fakeLoginState  = FAKE_LOGIN_STATE_NONE;
    /**
     * Stays -1 until setSubFunctionType is called. It has no annotation, so its JSON key would be
     * subFunctionType.
     */
    public int subFunctionType = -1;
    //辅助账号的相关信息
    public long assistantExpiryTime;
    /**
     * Filled, together with assistantExpiryTime and assistantStatus, only by handleAssistantInfo
     * in this class.
     */
    public long assistantEffectiveTime;
    public int assistantStatus;

    /**
     * True for (driverStatus, driverSubStatus) pairs (0,100), (0,0), (0,1) or (1,10002). For
     * example, status 0 with sub status 102, which isPreSuspended matches, gives false.
     */
    public boolean canUseBRFacialRequest() {
        return isPreSuspendedFV() || isNormalStatus() || isSuspendedFV();
    }

    public int getFakeLoginState() {
        return fakeLoginState;
    }

    public void setFakeLoginState(int fakeLoginState) {
        this.fakeLoginState = fakeLoginState;
    }

    public boolean isWillExpireSoon() {
        return willExpireSoon;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isNeedUpdatePassword() {
        return needUpdatePassword;
    }

    public void setNeedUpdatePassword(boolean needUpdatePassword) {
        this.needUpdatePassword = needUpdatePassword;
    }

    public boolean supportNewPasswordRule() {
        return newPasswordRuleFlag;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public int getDriverSubStatus() {
        return driverSubStatus;
    }

    public void setDriverSubStatus(int driverSubStatus) {
        this.driverSubStatus = driverSubStatus;
    }

    public long getStationId() {
        return stationId;
    }

    public int getStationType() {
        return stationType;
    }

    /**
     * Returns handoverType, read from the handover_type key. It is separate from
     * pickupHandoverFlag, which reads handover_flag.
     */
    public int getSlpsPickHandoverType() {
        return this.handoverType;
    }

    public String getTempEncryptPwd() {
        return tempEncryptPwd;
    }

    public void setTempEncryptPwd(String tempEncryptPwd) {
        this.tempEncryptPwd = tempEncryptPwd;
    }

    public Boolean getWalletPinInitialized() {
        return walletPinInitialized;
    }

    public void setWalletPinInitialized(Boolean walletPinInitialized) {
        this.walletPinInitialized = walletPinInitialized;
    }

    public String getExpireContractPhone() {
        return expireContractPhone;
    }

    public void setExpireContractPhone(String expireContractPhone) {
        this.expireContractPhone = expireContractPhone;
    }

    public String getTobToken() {
        return tobToken;
    }

    public void setTobToken(String token) {
        this.tobToken = token;
    }

    public long getTocUserId() {
        return tocUserId;
    }

    public void setTocUserId(long tocUserId) {
        this.tocUserId = tocUserId;
    }

    public boolean isToBLogin() {
        return isToBLogin;
    }

    public void setToBLogin(boolean toBLogin) {
        isToBLogin = toBLogin;
    }

    /**
     * Each of these status predicates matches fixed (driverStatus, driverSubStatus) pairs, and the
     * pairs never overlap, so at most one predicate is true at a time. isNormalStatus is the only
     * one that accepts two sub status values.
     */
    public boolean isContractPendingAccept() {
        return driverStatus == 0 && driverSubStatus == 101;
    }

    public boolean isNormalStatus() {
        return ((driverStatus == 0) && (driverSubStatus == 0 || driverSubStatus == 1));
    }

    public boolean isPreSuspended() {
        return driverStatus == 0 && driverSubStatus == 102;
    }

    public boolean isPreSuspendedFV() {
        return driverStatus == 0 && driverSubStatus == 100;
    }

    public boolean isSuspendedFV() {
        return driverStatus == 1 && driverSubStatus == 10002;
    }

    /**
     * Both flag checks require exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isDriverHaveLockerPermission() {
        return driverLockerFlag == 1;
    }
    public boolean isDriverSupportTransfer() {
        return parcelTransferFlag == 1;
    }
    public int getDriverStatus() {
        return driverStatus;
    }

    public int getDriverLockerFlag() {
        return driverLockerFlag;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setDriverLockerFlag(int driverLockerFlag) {
        this.driverLockerFlag = driverLockerFlag;
    }

    public int getLineHaulOutsourceFlag() {
        return lineHaulOutsourceFlag;
    }

    /**
     * Returns -1 when the server sent no function_type.
     */
    public int getFunctionType() {
        return function_type;
    }

    public void setFunctionType(int functionType) {
        function_type = functionType;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public long getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setLocalFunctionType(int localFunctionType) {
        this.localFunctionType = localFunctionType;
    }

    public int getPickupHandoverFlag() {
        return pickupHandoverFlag;
    }

    public int getLineHaulTaskDeliverSupportFlag() {
        return lineHaulTaskDeliverSupportFlag;
    }

    public int getLocalFunctionType() {
        return localFunctionType;
    }

    public boolean supportAutoAccept() {
        return autoAcceptGrayFlag;
    }

    public int getAccountType() {
        return accountType;
    }

    public boolean isAssistant() {
        return accountType == 3;
    }

    /**
     * Overwrites uid, name and phone with the assistant's values, so the driver's own uid is gone
     * from this object and getUid returns the assistant id afterwards. Station, status and
     * function fields keep their values. This is the only place in the class that sets
     * assistantEffectiveTime, assistantExpiryTime and assistantStatus.
     */
    public void handleAssistantInfo(@NonNull AssistantInfo assistantInfo) {
        uid = assistantInfo.getAssistantId();
        name = assistantInfo.getName();
        phone = assistantInfo.getPhone();
        assistantEffectiveTime = assistantInfo.getEffectiveTime();
        assistantExpiryTime = assistantInfo.getExpiryTime();
        assistantStatus = assistantInfo.getStatus();
    }


    public int getSubFunctionType() {
        return subFunctionType;
    }

    public void setSubFunctionType(int subFunctionType) {
        this.subFunctionType = subFunctionType;
    }

    public int pickupHomepageType() {
        return pickupHomepageType;
    }

    public long getAssistantExpiryTime() {
        return assistantExpiryTime;
    }

    public long getAssistantEffectiveTime() {
        return assistantEffectiveTime;
    }

    public int getAssistantStatus() {
        return assistantStatus;
    }

    public boolean isFakeLoginState() {
        return fakeLoginState != FAKE_LOGIN_STATE_NONE;
    }
    @Override
    public String toString() {
        // Leaves out driverStatus, driverSubStatus and the vehicle, assistant, token, sub-function
        // and fake-login fields, so they never appear in this text.
        return "UserInfo{" +
                "uid=" + uid +
                ", img='" + img + '\'' +
                ", districts=" + Arrays.toString(districts) +
                ", phone='" + phone + '\'' +
                ", station='" + station + '\'' +
                ", name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", function_type=" + function_type +
                ", contractType=" + contractType +
                ", protocolAccept=" + protocolAccept +
                ", supportTeamUrl='" + supportTeamUrl + '\'' +
                ", quickPickupFlag=" + quickPickupFlag +
                ", lineHaulTaskDeliverSupportFlag=" + lineHaulTaskDeliverSupportFlag +
                ", autoAcceptGrayFlag=" + autoAcceptGrayFlag +
                ", willExpireSoon=" + willExpireSoon +
                ", loginName='" + loginName + '\'' +
                ", needUpdatePassword=" + needUpdatePassword +
                ", newPasswordRuleFlag=" + newPasswordRuleFlag +
                ", stationId=" + stationId +
                ", handoverType=" + handoverType +
                ", walletPinInitialized=" + walletPinInitialized +
                ", expireContractPhone='" + expireContractPhone + '\'' +
                ", tempEncryptPwd='" + tempEncryptPwd + '\'' +
                ", isToBLogin=" + isToBLogin +
                ", driverLockerFlag=" + driverLockerFlag +
                ", parcelTransferFlag=" + parcelTransferFlag +
                ", localFunctionType=" + localFunctionType +
                ", accountType=" + accountType +
                '}';
    }

    /**
     * Copies function_type, stationId and station from userInfo, but takes localFunctionType from
     * the argument rather than from userInfo. stationType, handoverType and every other field keep
     * this object's values. For example, if userInfo has function_type 2 and stationId 5, this
     * object takes both, while its uid and name stay unchanged.
     */
    public void updateFunctionInfo(@NonNull final UserInfo userInfo, final int localFunctionType) {
        function_type = userInfo.function_type;
        stationId = userInfo.stationId;
        station = userInfo.station;
        this.localFunctionType = localFunctionType;
    }

    public void setStation(String station) {
        this.station = station;
    }

}
