/*
 * SpearNoop implementation of MemoryCeilingApi; its mutable observer starts as a CallbackObserver
 * created per instance.
 */
package com.dalveren.apm.base.api.ceiling

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.observer.CallbackObserver

@SpearNoop
public class MemoryCeilingNoop : MemoryCeilingApi {
    override var lowMemoryObserver: CallbackObserver<Any?> = CallbackObserver()
}
