package com.dalveren.web.sdk.bridge.protocol.configurepage

/**
 * Body of the configurePage bridge call: {"config": {"enableRotation": 1}}.
 */
class ConfigurePageRequest(val config: Config?) {
    /** enableRotation 1 lets the user rotate the page; other values keep portrait. */
    class Config(val enableRotation: Int)
}
