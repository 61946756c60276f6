package com.dalveren.offlinepackage;

import okhttp3.OkHttpClient;

/**
 * Supplies the client used for package requests. When OfflineConfig is built without one, it falls
 * back to a default provider.
 */
public interface OkHttpProvider {

	/**
	 * 工厂方法，构建OkHttp对象
	 * @return d0
	 */
	OkHttpClient createClient();

	/**
	 * 是否debug模式
	 * @return true/false
	 */
	boolean isDebug();
}
