/*
 * Service contract exposing one replaceable crash callback observer property.
 */
package com.dalveren.apm.base.api.crash

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.observer.CallbackObserver

@SpearService
interface CrashApi {
    var crashObserver: CallbackObserver<Any>
}
