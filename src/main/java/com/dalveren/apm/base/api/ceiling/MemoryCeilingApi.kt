/*
 * Declares a SpearService contract whose CallbackObserver property can be replaced, since it is a
 * var.
 */
package com.dalveren.apm.base.api.ceiling

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.observer.CallbackObserver

@SpearService
public interface MemoryCeilingApi {
    public var lowMemoryObserver: CallbackObserver<Any?>
}
