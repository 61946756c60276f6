/*
 * Declares a SpearService contract that exposes one CallbackObserver with untyped, nullable
 * payloads.
 */
package com.dalveren.apm.base.api.block

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.observer.CallbackObserver

@SpearService
public interface BlockApi {
    public val blockObserver: CallbackObserver<Any?>
}
