/*
 * Do-nothing MemoryLeakApi: each of the three setters discards its lambda, so calling them changes
 * nothing, and the observer starts as a new CallbackObserver.
 */
package com.dalveren.apm.base.api.leak

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.observer.CallbackObserver
import java.lang.ref.WeakReference

@SpearNoop
class MemoryLeakNoop : MemoryLeakApi {
    override fun setCustomFileProvider(provider: (String) -> List<String>) {
    }

    override fun setAfterFilter(filter: (WeakReference<Any>) -> Boolean) {
    }

    override fun setBeforeFilter(filter: (Any) -> Boolean) {
    }

    override var leakMonitorObserver = CallbackObserver<Any>()
}
