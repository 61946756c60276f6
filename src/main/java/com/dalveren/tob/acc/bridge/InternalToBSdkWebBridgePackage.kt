/*
 * Builds the list of bridge modules that a ToBWebActivity's page can call, drawing on a fixed set
 * of factories. Each factory has a name from moduleName() and builds its module through
 * provideWebBridgeModule(). getModules walks the factories in list order and skips any name
 * already in existedModule. It checks that each built module reports the same moduleName as its
 * factory before adding it.
 */
package com.dalveren.tob.acc.bridge

import com.dalveren.tob.acc.ToBWebActivity
import com.dalveren.tob.acc.bridge.factory.ConfigPageModuleFactory
import com.dalveren.tob.acc.bridge.factory.JumpModuleFactory
import com.dalveren.tob.acc.bridge.factory.LogoutModuleFactory
import com.dalveren.tob.acc.bridge.factory.NavModuleFactory
import com.dalveren.tob.acc.bridge.factory.PopWebViewModuleFactory
import com.dalveren.tob.acc.bridge.factory.SdkWebBridgeFactory
import com.dalveren.tob.acc.bridge.factory.WBBITrackingAutoPvModuleFactory
import com.dalveren.tob.acc.bridge.factory.WBGetAppInfoModuleFactory
import com.dalveren.tob.acc.bridge.factory.WBTongdunModuleFactory
import com.dalveren.tob.acc.bridge.factory.WBTrackBIEventModuleFactory
import com.dalveren.tob.acc.bridge.factory.WBTrackPerformanceEventModuleFactory
import com.dalveren.tob.acc.bridge.factory.WebNotifyModuleFactory
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

/**
 * existedModule holds module names that are provided elsewhere, and a factory whose name is in it
 * is skipped. An empty set keeps all eleven factories.
 */
class InternalToBSdkWebBridgePackage(activity: ToBWebActivity, val existedModule: Set<String>) : ToBSdkWebBridgePackage(activity) {

  /**
   * The list is built once per package instance, with every factory bound to the same activity.
   * Its order sets the order of the returned modules.
   */
  val webBridgeFactories: List<SdkWebBridgeFactory> = listOf(
      JumpModuleFactory(activity),
      NavModuleFactory(activity),
      PopWebViewModuleFactory(activity),
      ConfigPageModuleFactory(activity),
      WebNotifyModuleFactory(activity),
      WBGetAppInfoModuleFactory(activity),
      WBTongdunModuleFactory(activity),
      LogoutModuleFactory(activity),
      WBTrackBIEventModuleFactory(activity),
      WBTrackPerformanceEventModuleFactory(activity),
      WBBITrackingAutoPvModuleFactory(activity)
  )

  /**
   * Returns a new list on each call. With existedModule = {"jump", "logout"}, nine modules come
   * back in factory order.
   */
  override fun getModules(): List<WebBridgeModule<*, *>> {
    val modules = ArrayList<WebBridgeModule<*, *>>()
    for (factory in webBridgeFactories) {
      // Names match as exact strings, so the set must hold the names the factories return, such as
      // "navigate".
      if (!existedModule.contains(factory.moduleName())) {
        val module = factory.provideWebBridgeModule()
        // the factory's declared name must match the module it builds
        if (factory.moduleName() != module.moduleName) {
          // One mismatch aborts the whole call, so no partial list is returned.
          throw IllegalArgumentException("module name is not consistent $factory")
        }
        modules.add(factory.provideWebBridgeModule())
      }
    }
    return modules
  }

}
