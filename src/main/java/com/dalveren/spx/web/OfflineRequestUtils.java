/*
 * Builds the JSON request bodies for the offline package server with Gson, and creates the
 * OfflineWebManager that uses them. There are three bodies: a module-level body, a precheck body
 * listing every cached package with its bundle version, and a single-package body. In
 * createOfflineManager each OfflineNetworkProvider getter pairs one OfflineConfigUtils address
 * with one of these bodies, built at call time. Each body carries the same platform, region,
 * device id and uid object.
 */
package com.dalveren.spx.web;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.offlinepackage.bean.OfflinePackageInfo;
import com.dalveren.offlinepackage.resource.PackageInfoCache;
import com.dalveren.offlinepackage.resource.ResourceCache;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.network.NetClient;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.sz.offlinemanager.OfflineEventListener;
import com.dalveren.sz.offlinemanager.OfflineHttpClientProvider;
import com.dalveren.sz.offlinemanager.OfflineNetworkProvider;
import com.dalveren.sz.offlinemanager.OfflineWebManager;
import com.dalveren.sz.offlinemanager.OfflineWhitelist;
import com.dalveren.sz.offlinemanager.data.NetworkBean;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 在线请求入参拼接
 */
public class OfflineRequestUtils {

	/**
	 * 预加载
	 */
	public static String buildGetRequest(String appVersion, String region, String deviceId, long userId) {
		// This body is sent to the prefetch address by getNetwork in createOfflineManager.
		return buildModuleParams(appVersion, region, deviceId, userId);
	}

	/**
	 * 预检查请求
	 */
	public static String buildPreCheckRequest(String appVersion, String region, String deviceId, long userId) {
		return buildPreCheckParams2(appVersion, region, deviceId, userId);
	}

	/**
	 * 单个离线包的请求
	 */
	public static String buildSingleAppRequest(String app, String appVersion,
											   String sdkVersion, String region, String deviceId, long userId) {
		// getNetworkByUrl calls this with the requested URL as the app argument.
		return buildAppInfoParams(app, appVersion, sdkVersion, region, deviceId, userId);
	}

	/**
	 * 所有本地离线包的预检查参数
	 */
	public static String buildPreCheckParams2(String appVer, String region, String deviceId, long uid) {
		final JsonObject preCheckResult = new JsonObject();
		final JsonArray apps = new JsonArray();

		try {
			// Every entry in PackageInfoCache is listed so that each local bundle version is
			// reported. Each listed module name is also passed to ResourceCache.touch.
			final Map<String, OfflinePackageInfo> infoMap = PackageInfoCache.getInstance().getInfoMap();
			for (Map.Entry<String, OfflinePackageInfo> stringOfflinePackageInfoEntry : infoMap.entrySet()) {
				final OfflinePackageInfo info = stringOfflinePackageInfoEntry.getValue();
				if (info != null) {
					JsonObject appItem = new JsonObject();
					// 离线包唯一标识
					appItem.addProperty("app_name", info.getModuleName());
					// app 版本号: appVersion
					appItem.addProperty("app_ver", appVer);
					// bundle 版本号
					appItem.addProperty("bundle_ver", info.getVersion());
					// 添加到数组
					apps.add(appItem);
					ResourceCache.getInstance().touch(info.getModuleName());
				}
			}
		} catch (Exception e) {
			// If reading the cache fails, the error is logged and the body is still built. It
			// keeps the entries added before the failure, so the apps array may be empty.
			Logger2.error("buildPreCheckParams() error:", e);
		}
		preCheckResult.add("apps", apps);
		// 平台，固定 android
		preCheckResult.addProperty("platform", "android");
		// 国家编码
		preCheckResult.addProperty("region", region);
		// 账号对象
		JsonObject uid1Obj = new JsonObject();
		String uidString;
		// A uid of 0 is sent as an empty string, not "0", and both fields of the uid object carry
		// the same value. For example, uid 12345 puts "12345" in both fields.
		if (uid != 0) {
			uidString = String.valueOf(uid);
		} else {
			uidString = "";
		}
		uid1Obj.addProperty("mitra_uid", uidString);
		uid1Obj.addProperty("shopee_uid", uidString);
		preCheckResult.add("uid", uid1Obj);
		//device id
		preCheckResult.addProperty("deviceId", deviceId);
		return preCheckResult.toString();
	}

	/**
	 * Unlike the precheck body, this one names the whole module through module_name and has no
	 * apps array or bundle versions.
	 */
	public static String buildModuleParams(String appVer, String region, String deviceId, long uid) {
		JsonObject moduleParams = new JsonObject();
		// 包名：模块标识
		moduleParams.addProperty("module_name", OfflineConfigUtils.getModuleName());
		// app 版本号
		moduleParams.addProperty("app_ver", appVer);
		// 平台固定 android
		moduleParams.addProperty("platform", "android");
		// 国家编码
		moduleParams.addProperty("region", region);
		// deviceId: 设备id
		moduleParams.addProperty("deviceId", deviceId);
		// 账号对象
		JsonObject uid1Obj = new JsonObject();
		String uidString;
		if (uid != 0) {
			uidString = String.valueOf(uid);
		} else {
			uidString = "";
		}
		uid1Obj.addProperty("mitra_uid", uidString);
		uid1Obj.addProperty("shopee_uid", uidString);
		moduleParams.add("uid", uid1Obj);
		return moduleParams.toString();
	}

	public static String buildAppInfoParams(String app, String appVer, String sdkVersion, String region, String deviceId, long uid) {
		final JsonObject singlePack = new JsonObject();
		singlePack.addProperty("app", app);
		singlePack.addProperty("platform_ver", sdkVersion);
		OfflinePackageInfo offlinePackageInfo = PackageInfoCache.getInstance().getInfo(app);
		// A package not yet in PackageInfoCache is requested without a bundle_ver field.
		if (offlinePackageInfo != null) {
			singlePack.addProperty("bundle_ver", offlinePackageInfo.getVersion());
		}
		singlePack.addProperty("app_ver", appVer);
		singlePack.addProperty("platform", "android");
		singlePack.addProperty("bundle_type", "h5");
		// timestamp is the wall-clock time of the call in milliseconds, so two bodies built for
		// the same app differ in this field.
		singlePack.addProperty("timestamp", System.currentTimeMillis());
		// region 国家编码
		singlePack.addProperty("region", region);
		// device id
		singlePack.addProperty("deviceId", deviceId);
		JsonObject uid1Obj = new JsonObject();
		String uidString;
		if (uid != 0) {
			uidString = String.valueOf(uid);
		} else {
			uidString = "";
		}
		// 账号对象
		uid1Obj.addProperty("mitra_uid", uidString);
		uid1Obj.addProperty("shopee_uid", uidString);
		singlePack.add("uid", uid1Obj);
		return singlePack.toString();
	}

	/**
	 * 创建离线包管理对象
	 */
	public static OfflineWebManager createOfflineManager(Application application) {
		// 初始化离线包
		OfflineWebManager.OfflineWebManagerBuilder builder = new OfflineWebManager.OfflineWebManagerBuilder();
		builder.setApplication(application);
		// 所有URL都走离线路径
		builder.setWhitelist(new OfflineWhitelist() {
			@Override
			public boolean isWhitelisted(String url) {
				return true;
			}
		});
		// http 请求框架
		builder.setClientProvider(new OfflineHttpClientProvider() {
			@Override
			public OkHttpClient getHttpClient() {
				// Package downloads reuse the call factory of the app's default NetClient. That
				// factory must be an OkHttpClient for this cast to succeed.
				return (OkHttpClient) NetClient.getDefaultService().callFactory();
			}
		});

		// 事件回调，均不处理
		builder.setPackageProvider(new OfflineEventListener() {
			@Override
			public void onStartRequest(Context context, int code, long time, String name, String message) {
			}

			@Override
			public void onCacheUpdate(String name, long version, boolean success, String message) {
			}

			@Override
			public void onError(String message, int code) {
			}

			@Override
			public void onProgress(int progress) {
			}
		});
		// 请求地址与参数
		builder.setNetworkProvider(new OfflineNetworkProvider() {
			@Override
			public NetworkBean getNetwork() {
				// The address and body are built on every call, so environment, region, device and
				// user are read fresh each time. getNetwork pairs the prefetch address with the
				// module body.
				return new NetworkBean(OfflineConfigUtils.getPrefetchUrl(EnvManager.getEnvironmentValue()),
						OfflineRequestUtils.buildGetRequest(OfflineConfigUtils.getOfflineVersion(),
								OfflineConfigUtils.getRegion(), OfflineConfigUtils.getDeviceId(), OfflineConfigUtils.getUserId()));
			}

			@Override
			public NetworkBean getNetworkByUrl(String url) {
				// getNetworkByUrl pairs the package-get address with a single-package body that
				// names the given url as the app.
				return new NetworkBean(OfflineConfigUtils.getPackageGetUrl(EnvManager.getEnvironmentValue()),
						OfflineRequestUtils.buildSingleAppRequest(url,
								OfflineConfigUtils.getOfflineVersion(), OfflineConfigUtils.getSdkVersion(), OfflineConfigUtils.getRegion(), OfflineConfigUtils.getDeviceId(), OfflineConfigUtils.getUserId()));
			}

			@Override
			public NetworkBean getCurrentNetwork() {
				// getCurrentNetwork pairs the precheck address with the body that lists every
				// cached package.
				return new NetworkBean(OfflineConfigUtils.getPrecheckUrl(EnvManager.getEnvironmentValue()),
						OfflineRequestUtils.buildPreCheckRequest(OfflineConfigUtils.getOfflineVersion(),
								OfflineConfigUtils.getRegion(), OfflineConfigUtils.getDeviceId(), OfflineConfigUtils.getUserId()));
			}
		});
		// 最终创建
		return builder.build();
	}

	/**
	 * 刷新离线化检查
	 */
	public static void refreshOfflineManager() {
		// When no manager exists yet this does nothing. Otherwise the refresh is done by calling
		// onBackground on the existing instance.
		if (OfflineWebManager.getInstance() != null) {
			OfflineWebManager.getInstance().onBackground();
		}
	}
}
