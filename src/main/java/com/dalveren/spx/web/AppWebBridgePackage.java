/*
 * Supplies the web bridge modules that WebActivity registers on its WebBridge, each built with the
 * shared application context from AppContextHolder. Every call to getModules builds a new list
 * with the app info, navigation, user info and offline data modules, in that order.
 */
package com.dalveren.spx.web;

import com.dalveren.addon.application.bridge.web.WBGetAppInfoModule;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.spx.web.module.AppInfoProvider;
import com.dalveren.spx.web.module.NavigateAppModule;
import com.dalveren.spx.web.module.UserInfoAppModule;
import com.dalveren.sz.offlinemanager.bridge.OfflineDataHub;
import com.dalveren.sz.offlinemanager.bridge.SZWebOfflineDataBridge;
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.ArrayList;
import java.util.List;

public class AppWebBridgePackage extends WebBridgePackage {

	@Override
	public List<WebBridgeModule> getModules() {
		final ArrayList<WebBridgeModule> modules = new ArrayList<>();
		// 应用基础信息功能
		modules.add(new WBGetAppInfoModule(AppContextHolder.getAppContext(), new AppInfoProvider()));
		// 路由，跳转app页面
		modules.add(new NavigateAppModule(AppContextHolder.getAppContext()));
		// 用户信息
		modules.add(new UserInfoAppModule(AppContextHolder.getAppContext()));
		// offline package state (OWADataStore): the page's queries and the offline manager's events
		SZWebOfflineDataBridge offlineData = new SZWebOfflineDataBridge(AppContextHolder.getAppContext());
		// The offline data module answers the page's queries from the OfflineDataHub singleton.
		// Its dataProvider field is set here, before the module is added, so pages read the same
		// hub the offline manager reports to.
		offlineData.dataProvider = OfflineDataHub.getInstance();
		modules.add(offlineData);
		return modules;
	}
}
