/*
 * Hooks OkHttp clients into network monitoring by pairing an event listener factory with an
 * interceptor, and both report to one shared NetProcessManager. custom builds that pair and inject
 * attaches it to a builder. asmBuild does the same for a builder whose current factory is not
 * already the monitoring one. Before injecting, it drops an earlier NetProcessInterceptor from the
 * given list when that list is an ArrayList. install registers the okhttp debug cache and the
 * history and error buttons only when APM is enabled.
 */
package com.dalveren.apm.okhttp3

import com.dalveren.android.spear.SpearImpl
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.module.ModuleInstaller
import com.dalveren.apm.base.api.module.ModuleProvider
import com.dalveren.apm.base.api.net.NetCodeResolver
import com.dalveren.apm.base.api.net.NetHeaderParser
import com.dalveren.apm.base.api.okhttp.OkHttpApi
import com.dalveren.apm.base.api.okhttp.OkHttpEntry
import com.dalveren.apm.base.api.ui.ViewActionItem
import com.dalveren.apm.base.ui.DebugCacheManager
import com.dalveren.apm.base.ui.DebugView
import com.dalveren.apm.net.process.NetProcessInfo
import com.dalveren.apm.okhttp3.code.DefaultReturnCodeParser
import com.dalveren.apm.okhttp3.event.OkHttpEventListenerFactory
import com.dalveren.apm.okhttp3.process.NetProcessInterceptor
import com.dalveren.apm.okhttp3.process.NetProcessManager
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@SpearImpl
class OkHttpModule : OkHttpApi, ModuleInstaller {

  /**
   * 监控管理
   */
  private val process = NetProcessManager()

  /**
   * 构建[EventListener.Factory]对象
   */
  private fun eventFactory(parser: NetHeaderParser?,
                           preFactory: EventListener.Factory?): EventListener.Factory {
    // The previous factory is passed into the new factory together with the shared process manager
    // and the optional header parser.
    return OkHttpEventListenerFactory(process, parser, preFactory)
  }


  /**
   * 检查注入
   */
  private fun needSetFactory(factory: EventListener.Factory?): Boolean {
    // A factory that already has the monitoring type means the builder was injected before, so
    // asmBuild leaves it as it is and avoids wrapping it twice.
    if (factory is OkHttpEventListenerFactory) return false
    return true
  }

  /**
   * 获取已有NetProcessInterceptor
   */
  private fun getNetProcessInterceptor(interceptors: List<Interceptor>): Interceptor? {
    // Only the first matching interceptor is returned, or null when the list has none.
    return interceptors.firstOrNull { it is NetProcessInterceptor }
  }

  /**
   * 构建[Interceptor]拦截器
   */
  private fun processInterceptor(codeResolver: NetCodeResolver?): Interceptor {
    // Without a caller resolver, the default parser with its built-in JSON keys is used, so the
    // interceptor always has a resolver.
    val resolver = codeResolver ?: DefaultReturnCodeParser()
    return NetProcessInterceptor(process, resolver)
  }

  /**
   * 自定义入口
   */
  override fun custom(codeResolver: NetCodeResolver?,
                      headerParser: NetHeaderParser?,
                      preFactory: EventListener.Factory?): OkHttpEntry {
    return OkHttpEntry(
        eventFactory(headerParser, preFactory),
        processInterceptor(codeResolver)
    )
  }

  /**
   * 注入
   */
  override fun asmBuild(builder: OkHttpClient.Builder, factory: EventListener.Factory, interceptors: List<Interceptor>): OkHttpClient.Builder {
    if (needSetFactory(factory)) {
      val old = getNetProcessInterceptor(interceptors)
      if (old == null) {
        inject(builder, preFactory = factory)
      } else {
        // 丢弃已有的内建拦截器
        if (interceptors is ArrayList) {
          // The removal applies only when the list is an ArrayList; any other list keeps the old
          // interceptor.
          interceptors.remove(old)
        }
        inject(builder, preFactory = factory)
      }
    }
    return builder
  }

  /**
   * 注入
   */
  override fun inject(builder: OkHttpClient.Builder, codeResolver: NetCodeResolver?,
                      headerParser: NetHeaderParser?,
                      preFactory: EventListener.Factory?): OkHttpClient.Builder {
    // The entry's key is the listener factory and its value the interceptor, both built around the
    // same process manager; addInterceptor appends after interceptors already on the builder.
    val entry = custom(codeResolver, headerParser, preFactory)
    // add event listener
    builder.eventListenerFactory(entry.key)
    // insert interceptor
    builder.addInterceptor(entry.value)

    return builder
  }


  override fun customGsonParser(returnKeys: List<String>): DefaultReturnCodeParser {
    return if (returnKeys != null) {
      DefaultReturnCodeParser(returnKeys)
    } else {
      DefaultReturnCodeParser()
    }
  }

  override fun install() {
    if (ApmRuntime.isApmEnabled) {
      DebugView.getApi().run {
        // The cache is stored under the key "okhttp", the same key both click listeners pass when
        // they open the history and error views.
        saveCache("okhttp", DebugCacheManager<NetProcessInfo>())
        updateButtons(arrayListOf(ViewActionItem("http history", NetHistoryClickListener(this)),
            ViewActionItem("http error", NetLogClickListener(this))))
      }
    }
  }

  override fun taskFactory(): ModuleProvider? {
    return OkHttpModule2()
  }
}
