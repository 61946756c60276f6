/*
 * Contract for config sources: loadFromCache returns an enabled flag paired with the cached
 * config, or null when there is none. Cache access is marked for worker threads.
 */
package com.dalveren.apm.base.config

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.config.UserConfig

@SpearService
interface IConfigProxy {

    @WorkerThread
    fun loadFromCache(): Pair<Boolean, UserConfig?>

    @WorkerThread
    fun storeToCache(config: UserConfig?)

    @AnyThread
    fun fetchFromRemote(isUserChange: Boolean)

    @AnyThread
    fun currentState(): String
}
