/*
 * Static helpers that supply the values the offline package requests need: framework version,
 * device id, OS SDK level, module name, region, user id, and the endpoint for each request type.
 * OfflineRequestUtils reads them whenever it builds a request body or address, so each request
 * uses the current account and environment.
 */
package com.dalveren.spx.web;

import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.CommonUtils;

/**
 * 离线化方法 util 对象
 */
public class OfflineConfigUtils {

	// 框架版本号
	public static String getOfflineVersion() {
		return "6.9.9";
	}

	// 设备id
	public static String getDeviceId() {
		return CommonUtils.getDeviceId();
	}

	// sdk版本：版本号是整数类型
	public static String getSdkVersion() {
		// The platform integer is passed on as text; for example, a device on API level 30 yields
		// "30".
		return String.valueOf(android.os.Build.VERSION.SDK_INT);
	}

	// 离线包模块名
	public static String getModuleName() {
		return "shopee-express-guide-" + AppEnvironment.getApiPrefix();
	}

	// 国家编码
	public static String getRegion() {
		return AppEnvironment.getPlatformTag();
	}

	public static long getUserId() {
		// The account's uid string must parse as a decimal long, or Long.valueOf throws
		// NumberFormatException. The boxed result is unboxed into the long return value.
		return Long.valueOf(AccountManager.getInstance().getUidString());
	}

	// 按环境值返回测试 / UAT / 正式地址
	public static String getPackageGetUrl(int currentEnv) {
		// Environment values 0 and 4 share the test address, 1 and 2 share the UAT address, and 3
		// uses the production address. Any other value falls through to an empty string. The
		// precheck and prefetch methods below follow the same mapping.
		switch (currentEnv) {
			case 0:
			case 4:
				return "https://offline-test.app.example/package/v2/get";
			case 1:
			case 2:
				return "https://offline-uat.app.example/package/v2/get";
			case 3:
				return "https://offline.app.example/package/v2/get";
		}
		return "";
	}

	// 按环境值返回测试 / UAT / 正式地址
	public static String getPrecheckUrl(int currentEnv) {
		switch (currentEnv) {
			case 0:
			case 4:
				return "https://offline-test.app.example/package/precheck";
			case 1:
			case 2:
				return "https://offline-uat.app.example/package/precheck";
			case 3:
				return "https://offline.app.example/package/precheck";
		}
		return "";
	}

	// 按环境值返回测试 / UAT / 正式地址
	public static String getPrefetchUrl(int currentEnv) {
		switch (currentEnv) {
			case 0:
			case 4:
				return "https://offline-test.app.example/package/prefetch";
			case 1:
			case 2:
				return "https://offline-uat.app.example/package/prefetch";
			case 3:
				return "https://offline.app.example/package/prefetch";
		}
		return "";
	}
}
