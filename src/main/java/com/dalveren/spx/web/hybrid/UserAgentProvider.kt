/*
 * Returns a user-agent string from HybridInitializer, rebuilt on each request.
 */
package com.dalveren.spx.web.hybrid

import com.dalveren.android.hybrid.config.ConfigProvider

class UserAgentProvider : ConfigProvider {

    override fun getValue(): String {
        return HybridInitializer.getUserAgent()
    }
}
