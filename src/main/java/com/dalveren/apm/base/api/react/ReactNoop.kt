/*
 * Supplies a ReactApi marked @SpearNoop whose setters and hooks ignore their arguments.
 * getRnModule returns a new empty list on each call, and obtainPageTracker always returns the same
 * tracker instance, created with this object.
 */
package com.dalveren.apm.base.api.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.dalveren.android.spear.SpearNoop

@SpearNoop
class ReactNoop : ReactApi {
    private val noopTracker = NoopPageTracker()
    override fun obtainPageTracker(): ReactMarker {
        return noopTracker
    }

    override fun setStrategy(strategy: ReactMonitorStrategy) {}
    override fun getRnModule(context: ReactApplicationContext): ArrayList<ReactContextBaseJavaModule> {
        return ArrayList()
    }

    override fun lifecycleInitFinish() {}

    override fun setRnContext(context: ReactContext) {}
    override fun handleCustomException(msg: String, ex: Throwable) {}

    /**
     * Declares no members of its own, so it adds nothing beyond what ReactMarker itself provides.
     */
    internal class NoopPageTracker : ReactMarker
}
