/*
 * Collects app and device metadata into a Gson-annotated object that is only created through the
 * nested Builder. The Builder constructor fills defaults from fixed strings and android.os.Build.
 * Its setters overwrite single fields and return the same builder for chaining, and build() copies
 * every builder field into a new instance. The private constructor then mirrors the device ID and
 * fingerprint into final fields under second JSON keys. sdkVersion is computed from a fixed
 * version string as each instance is created.
 */
package com.dalveren.addon.application.proto;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

public class ApplicationData {

  @SerializedName("appVersion")
  public String appVersion;
  @SerializedName("appDeviceID")
  public String appDeviceID;
  @SerializedName("appDeviceFingerprint")
  public String appDeviceFingerprint;
  @SerializedName("appEnvironment")
  public String appEnvironment;
  @SerializedName("appCountry")
  public String appCountry;
  @SerializedName("appLanguage")
  public String appLanguage;
  @SerializedName("appOSVersion")
  public String appOSVersion;
  @SerializedName("appDeviceName")
  public String appDeviceName;
  @SerializedName("customWebServer")
  public String customWebServer;
  @SerializedName("brand")
  public String brand;
  @SerializedName("model")
  public String model;
  @SerializedName("appsFlyerDeviceID")
  public String appsFlyerDeviceID;
  @SerializedName("isInternalBuild")
  public boolean isInternalBuild;
  @SerializedName("deviceRamSize")
  public long deviceRamSize;
  @SerializedName("clientName")
  public String clientName;
  @SerializedName("BCAXOWidgetDeviceID")
  public String bcaxoWidgetDeviceId;
  @SerializedName("appType")
  public int appType;
  @SerializedName("isFirstLaunch")
  public boolean isFirstLaunch;

  @SerializedName("deviceID")
  public final String deviceId;
  @SerializedName("deviceFingerprint")
  public final String deviceFingerprint;

  /**
   * The field initializer runs before the constructor body, so every instance gets the encoded SDK
   * version whatever the builder holds; the builder has no setter for it.
   */
  @SerializedName("sdkVersion")
  public int sdkVersion = getVersionCode();


  /**
   * Copies the builder field by field, so later changes to the same builder do not reach instances
   * already built.
   */
  private ApplicationData(Builder b) {
    appVersion = b.appVersion;
    appDeviceID = b.appDeviceID;
    appDeviceFingerprint = b.appDeviceFingerprint;
    appEnvironment = b.appEnvironment;
    appCountry = b.appCountry;
    appLanguage = b.appLanguage;
    appOSVersion = b.appOSVersion;
    appDeviceName = b.appDeviceName;
    customWebServer = b.customWebServer;
    brand = b.brand;
    model = b.model;
    appsFlyerDeviceID = b.appsFlyerDeviceID;
    isInternalBuild = b.isInternalBuild;
    deviceRamSize = b.deviceRamSize;
    clientName = b.clientName;
    bcaxoWidgetDeviceId = b.bcaxoWidgetDeviceId;
    appType = b.appType;
    isFirstLaunch = b.isFirstLaunch;

    // The ID and fingerprint are written again into final fields so serialized JSON carries them
    // under both the app-prefixed keys and the deviceID and deviceFingerprint keys. These copies
    // are fixed here, while the app-prefixed fields stay public and can still be changed.
    deviceId = appDeviceID;
    deviceFingerprint = appDeviceFingerprint;
  }

  /**
   * Encodes a major.minor.patch string as one int: the part before the first hyphen is split on
   * dots and combined as major*10000 + minor*100 + patch. So 1.4.2-SNAPSHOT becomes 1.4.2 and then
   * 1*10000 + 4*100 + 2 = 10402. The result stays unambiguous only while minor and patch are below
   * 100.
   */
  private int getVersionCode() {
    try {
      final String sdkVersion = "1.4.2-SNAPSHOT";
      final String versionXSeperator = ".";
      final String versionXXSeperator = "-";
      // Pattern.quote is needed because split takes a regex; an unquoted dot would match every
      // character and leave no parts.
      final  String rawVersionName = sdkVersion.split(Pattern.quote(versionXXSeperator))[0];
      final String[] version = rawVersionName.split(Pattern.quote(versionXSeperator));
      return Integer.parseInt(version[0]) * 10000 + Integer.parseInt(version[1]) * 100 + Integer.parseInt(version[2]);
    } catch (Exception e) {
      return 0;
    }
  }

  public String getAppCountry() {
    return appCountry;
  }

  public String getAppDeviceFingerprint() {
    return appDeviceFingerprint;
  }

  public String getAppDeviceID() {
    return appDeviceID;
  }

  public String getAppDeviceName() {
    return appDeviceName;
  }

  public String getAppEnvironment() {
    return appEnvironment;
  }

  public String getAppLanguage() {
    return appLanguage;
  }

  public String getAppOSVersion() {
    return appOSVersion;
  }

  public int getAppType() {
    return appType;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getAppsFlyerDeviceID() {
    return appsFlyerDeviceID;
  }

  public String getBcaxoWidgetDeviceId() {
    return bcaxoWidgetDeviceId;
  }

  public String getBrand() {
    return brand;
  }

  public String getClientName() {
    return clientName;
  }

  public String getCustomWebServer() {
    return customWebServer;
  }

  public long getDeviceRamSize() {
    return deviceRamSize;
  }

  public String getModel() {
    return model;
  }

  public int getSdkVersion() {
    return sdkVersion;
  }

  public boolean isFirstLaunch() {
    return isFirstLaunch;
  }

  public boolean isInternalBuild() {
    return isInternalBuild;
  }

  /**
   * Mutable builder whose public fields can also be set directly. build() may be called
   * repeatedly, each time producing a separate ApplicationData from the current values.
   */
  public static final class Builder {

    public String appVersion;
    public String appDeviceID;
    public String appDeviceFingerprint;
    public String appEnvironment;
    public String appCountry;
    public String appLanguage;
    public String appOSVersion;
    public String appDeviceName;
    public String customWebServer;
    public String brand;
    public String model;
    public String appsFlyerDeviceID;
    public boolean isInternalBuild;
    public long deviceRamSize;
    public String clientName;
    public String bcaxoWidgetDeviceId;
    public int appType;
    public boolean isFirstLaunch;

    /**
     * Defaults are an empty version, device ID and fingerprint, the live environment, SG, en, the
     * device's SDK level as the OS version, and the device brand and model. customWebServer,
     * appsFlyerDeviceID and bcaxoWidgetDeviceId stay null until set.
     */
    public Builder() {
      appVersion = "";
      appDeviceID = "";
      appDeviceFingerprint = "";
      appEnvironment = "live";
      appCountry = "SG";
      appLanguage = "en";
      appOSVersion = String.valueOf(Build.VERSION.SDK_INT);
      appDeviceName = getDeviceAgent();
      brand = Build.BRAND;
      model = Build.MODEL;
      isInternalBuild = false;
      deviceRamSize = 0;
      clientName = "SHOPEE";
      appType = 0;
      isFirstLaunch = false;
    }

    /**
     * Builds a one-line device label in which brand and model have spaces turned into underscores
     * and are lowercased, while the manufacturer is kept as is. For brand My Brand, model Model A
     * 2, SDK 33 and manufacturer My Brand, it returns Brand/my_brand Model/model_a_2 OSVer/33
     * Manufacturer/My Brand.
     */
    private String getDeviceAgent() {
      return "Brand/" + Build.BRAND.replaceAll(" ", "_").toLowerCase()
          + " Model/" + Build.MODEL.replaceAll(" ", "_").toLowerCase()
          + " OSVer/" + Build.VERSION.SDK_INT
          + " Manufacturer/" + Build.MANUFACTURER;
    }

    public Builder appCountry(String appCountry) {
      this.appCountry = appCountry;
      return this;
    }

    public Builder appDeviceFingerprint(String appDeviceFingerprint) {
      this.appDeviceFingerprint = appDeviceFingerprint;
      return this;
    }

    public Builder appDeviceID(String appDeviceID) {
      this.appDeviceID = appDeviceID;
      return this;
    }

    public Builder appDeviceName(String appDeviceName) {
      this.appDeviceName = appDeviceName;
      return this;
    }

    public Builder appEnvironment(String appEnvironment) {
      this.appEnvironment = appEnvironment;
      return this;
    }

    public Builder appLanguage(String appLanguage) {
      this.appLanguage = appLanguage;
      return this;
    }

    public Builder appOSVersion(String appOSVersion) {
      this.appOSVersion = appOSVersion;
      return this;
    }

    public Builder appType(int appType) {
      this.appType = appType;
      return this;
    }

    public Builder appVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    public Builder appsFlyerDeviceID(String appsFlyerDeviceID) {
      this.appsFlyerDeviceID = appsFlyerDeviceID;
      return this;
    }

    public Builder bcaxoWidgetDeviceId(String bcaxoWidgetDeviceId) {
      this.bcaxoWidgetDeviceId = bcaxoWidgetDeviceId;
      return this;
    }

    public Builder brand(String brand) {
      this.brand = brand;
      return this;
    }

    public ApplicationData build() {
      return new ApplicationData(this);
    }

    public Builder clientName(String clientName) {
      this.clientName = clientName;
      return this;
    }

    public Builder customWebServer(String customWebServer) {
      this.customWebServer = customWebServer;
      return this;
    }

    public Builder deviceRamSize(long deviceRamSize) {
      this.deviceRamSize = deviceRamSize;
      return this;
    }

    public Builder isFirstLaunch(boolean firstLaunch) {
      isFirstLaunch = firstLaunch;
      return this;
    }

    public Builder isInternalBuild(boolean internalBuild) {
      isInternalBuild = internalBuild;
      return this;
    }

    public Builder model(String model) {
      this.model = model;
      return this;
    }
  }

}
