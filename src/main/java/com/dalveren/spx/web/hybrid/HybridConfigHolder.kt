/*
 * Holds one process-wide HybridConfig, a default one until setup replaces it.
 */
package com.dalveren.spx.web.hybrid

import com.dalveren.spx.web.hybrid.config.HybridConfig

object HybridConfigHolder {
    var config: HybridConfig = HybridConfig()
        set(value) {
            field = value
        }
}
