/*
 * Leak-monitor service contract: a replaceable callback observer, plus setters taking a
 * string-to-file-list provider, an object filter and a weak-reference filter.
 */
package com.dalveren.apm.base.api.leak

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.observer.CallbackObserver
import java.lang.ref.WeakReference

@SpearService
interface MemoryLeakApi {
    var leakMonitorObserver: CallbackObserver<Any>
    fun setCustomFileProvider(provider: (String) -> List<String>)
    fun setAfterFilter(filter: (WeakReference<Any>) -> Boolean)
    fun setBeforeFilter(filter: (Any) -> Boolean)
}
