/*
 * Fallback proxy used when no service is registered. It loads and stores the locally cached
 * UserConfig, reports the SDK as disabled when nothing is cached, and does nothing for remote
 * fetches.
 */
package com.dalveren.apm.base.config

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.config.UserConfig

@SpearNoop
class DefaultConfigProxy : IConfigProxy {

    override fun loadFromCache(): Pair<Boolean, UserConfig?> {
        val config = UserConfigCache.load()
        // restoreDemSettings does nothing when config is null.
        UserConfigCache.restoreDemSettings(config)

        return Pair(config?.isSdkEnable ?: false, config)
    }

    override fun storeToCache(config: UserConfig?) {
        UserConfigCache.store(config)
    }

    override fun fetchFromRemote(isUserChange: Boolean) {
        // ignore
    }

    override fun currentState(): String {
        return "DefaultConfigProxy"
    }
}
