/*
 * Hosts a WebView page. onCreate builds a WebBridge from AppWebBridgePackage, configures the
 * WebView, shows a debug entry when enabled, reads the address and business tag from the intent,
 * and then loads the page. Building the bridge comes first because visibility, new intent,
 * permission, activity result, back and destroy events are all forwarded to it. Most lifecycle
 * callbacks are bracketed by ActivityLifecycleManager begin and end calls around the super call.
 */
package com.dalveren.spx.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.apm.core.activity.ActivityLifecycleManager;
import com.dalveren.sc.common.base.utils.UiUtils;
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.web.databinding.WebJsActivityWebBinding;
import com.dalveren.sz.offlinemanager.OfflineWebManager;
import com.dalveren.sz.offlinemanager.client.OfflineWebViewClient;
import com.dalveren.sz.offlinemanager.interceptlog.view.WebInterceptModuleActivity;
import com.dalveren.web.sdk.bridge.internal.WebBridge;

@Route(path = "/web/WebActivity")
public class WebActivity extends BaseViewBindingActivity<WebJsActivityWebBinding> {
	public String webAddress;
	public String webBusiness;

	public WebBridge webBridge;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityLifecycleManager.createBegin(this);
		super.onCreate(savedInstanceState);
		// webview 基础
		initWebBridge();
		configureWebView();
		// 调试
		setupInterceptLogEntry();
		// 数据业务
		parseIntentParams();
		// loadWebPage reads the webAddress and webBusiness fields that parseIntentParams has just
		// set, so the two calls must keep this order.
		loadWebPage();
        ActivityLifecycleManager.createEnd(this);
	}

	@Override
	public void onStart() {
		ActivityLifecycleManager.startBegin(this);
		super.onStart();
		ActivityLifecycleManager.startEnd(this);
	}

	@Override
	public void onResume() {
		ActivityLifecycleManager.resumeBegin(this);
		super.onResume();
		// Visibility is reported to the bridge after super.onResume; onPause reports hiding after
		// super.onPause.
		webBridge.onShowView();
		ActivityLifecycleManager.resumeEnd(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		webBridge.onHideView();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		webBridge.onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		webBridge.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		webBridge.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// The bridge is released before super.onDestroy runs.
		webBridge.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		ActivityLifecycleManager.restartBegin(this);
		super.onRestart();
		ActivityLifecycleManager.restartEnd(this);
	}

	@Override
	public void onBackPressed() {
		// The bridge handles the back press first. Only when it returns false does the activity
		// fall back to the default handling.
		if (webBridge.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

    /**
     * 判断是否为调试环境，展示图标
     */
	public final void setupInterceptLogEntry() {
		// The debug icon appears only when EnvManager reports a local override; tapping it opens
		// the intercept log screen.
		if (!EnvManager.isLocalOverride()) {
			return;
		}
		// 添加入口
		UiUtils.addDebugIcon(this, 0, view -> {
			Intent intent = new Intent();
			intent.setClass(WebActivity.this, WebInterceptModuleActivity.class);
			startActivity(intent);
		});
	}
	/**
	 * 获取webview传递的业务标识
	 */
	public final void parseIntentParams() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		// Either extra may be missing and stay null. loadWebPage checks both with
		// TextUtils.isEmpty, so null values are handled.
		webAddress = intent.getStringExtra("web_address");
		webBusiness = intent.getStringExtra("web_business");
	}

	public final void initWebBridge() {
		WebBridge.Builder builder = new WebBridge.Builder();
		builder.addPackage(new AppWebBridgePackage());
		webBridge = builder.build();
		webBridge.attachView(getBinding().webView);
	}

	/**
	 * 配置webview基础环境
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public final void configureWebView() {
		final WebSettings settings = getBinding().webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// removeJavascriptInterface exists only from API 11, which is why the removals are behind
		// this version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// 移除 searchBoxJavaBridge_ accessibility accessibilityTraversal 这三个系统隐藏接口，有安全漏洞
			getBinding().webView.removeJavascriptInterface("searchBoxJavaBridge_");
			getBinding().webView.removeJavascriptInterface("accessibility");
			getBinding().webView.removeJavascriptInterface("accessibilityTraversal");
		}
		// webview 不需要保存密码
		settings.setSavePassword(false);
		// webview 设定文件系统设置
		settings.setAllowFileAccess(false);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		// 开启本地存储功能
		settings.setDomStorageEnabled(true);
		// 配置应用缓存
		settings.setAppCacheMaxSize(104857600L);
		settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
		settings.setAppCacheEnabled(true);
		// 设置自定义client，类似 WebViewClient 功能
		getBinding().webView.setWebViewClient(new OfflineWebViewClient());
		final WebChromeClient webChromeClient = new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				// Returning false lets the WebView show its default dialog for JavaScript alerts.
				return false;
			}
		};
		getBinding().webView.setWebChromeClient(webChromeClient);
	}

	/**
	 * 加载网页链接
	 */
	public final void loadWebPage() {
		// webAddress 为空不跳转
		if (TextUtils.isEmpty(webAddress)) {
			return;
		}
		// 补充地址后添加一个参数
		if (!TextUtils.isEmpty(webBusiness)) {
			StringBuilder builder = new StringBuilder(webAddress);
			// The business tag is appended as _offline_app, joined with & when the address already
			// has a query and with ? otherwise. For example, with business "x", "page?a=1" becomes
			// "page?a=1&_offline_app=x" and "page" becomes "page?_offline_app=x".
			if (webAddress.contains("?")) {
				builder.append("&");
				builder.append("_offline_app");
				builder.append("=");
				builder.append(webBusiness);
			} else {
				builder.append("?");
				builder.append("_offline_app");
				builder.append("=");
				builder.append(webBusiness);
			}
			webAddress = builder.toString();
		}
		/**
		 * 预加载h5包
		 */
		OfflineWebManager.getInstance().preloadUrl(webAddress);
		// The final address, with the tag included, is passed to the offline manager's preloadUrl
		// just before the WebView loads it.
		getBinding().webView.loadUrl(webAddress);
	}
}
