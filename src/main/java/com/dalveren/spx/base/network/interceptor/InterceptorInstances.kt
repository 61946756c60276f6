/*
 * Holds one shared MonitorInterceptor, created lazily the first time its value is read.
 */
package com.dalveren.spx.base.network.interceptor

object InterceptorInstances {
    val sMonitorInterceptor = lazy { MonitorInterceptor() }
}
