/*
 * Holds one location sample in the form Gson sends it, with each field mapped to the JSON key
 * named in its annotation. Most accessors read and write fields directly. The driver-function-type
 * accessors and setWorkOrNot first go through the patch proxy, and they touch the field only when
 * the proxy does not handle the call.
 */
package com.dalveren.spx.base.bean.location;

import com.google.gson.annotations.SerializedName;

public class GeoUploadInfo {

    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("lat")
    public double latitude;
    @SerializedName("lng")
    public double longitude;
    @SerializedName("ctime")
    public long timestamp;
    @SerializedName("accuracy")
    public float accuracy;
    @SerializedName("client_id")
    public String clientId;
    /**
     * Boxed, so it stays null until setWorkOrNot is called. Gson leaves null fields out of its
     * output unless it is configured to write them.
     */
    @SerializedName("work_or_not")
    public Boolean workOrNot;
    @SerializedName("speed")
    public float speed;
    @SerializedName("heading")
    public float heading;
    /**
     * Boxed like workOrNot, so it is null until it is set. The getter turns that null into 0.
     */
    @SerializedName("driver_function_type")
    public Integer driverFunctionType;
    @SerializedName("fake_gps_flag")
    public int fakeGpsFlag;
    @SerializedName("provider")
    public int provider;
    @SerializedName("ua")
    public String userAgent;

    public float getAccuracy() {
        return accuracy;
    }

    public String getClientId() {
        return clientId;
    }

    public int getDriverFunctionType() {
        final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10559, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // An unset value and a stored 0 both come back as 0, so callers cannot tell them apart
        // through this getter.
        return driverFunctionType == null ? 0 : driverFunctionType;
    }

    public int getFakeGpsFlag() {
        return fakeGpsFlag;
    }

    public float getHeading() {
        return heading;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getProvider() {
        return provider;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * The primitive argument is autoboxed on assignment, so once this setter runs the field is
     * never null.
     */
    public void setDriverFunctionType(int driverFunctionType) {
        final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{driverFunctionType}, this, changeQuickRedirect, false, 10560, new Class[]{int.class}, void.class);
        if (!proxyResult.isSupported) {
            this.driverFunctionType = driverFunctionType;
        }
    }

    public void setFakeGpsFlag(int fakeGpsFlag) {
        this.fakeGpsFlag = fakeGpsFlag;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvider(int provider) {
        this.provider = provider;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setWorkOrNot(boolean workOrNot) {
        // the patch proxy receives booleans as a Byte of 1 or 0
        final com.meituan.robust.PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{Byte.valueOf(workOrNot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10558, new Class[]{boolean.class}, void.class);
        // The field changes only when the proxy did not take over the call.
        if (!proxyResult.isSupported) {
            this.workOrNot = workOrNot;
        }
    }
}
