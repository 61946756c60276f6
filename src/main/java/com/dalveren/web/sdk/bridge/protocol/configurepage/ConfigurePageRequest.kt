package com.dalveren.web.sdk.bridge.protocol.configurepage

/**
 * Body of the configurePage bridge call: {"config": {"enableRotation": 1}, "navbar": {"title": "..."}}.
 */
class ConfigurePageRequest(val config: Config?, val navbar: NavbarMessage? = null) {
    /** enableRotation 1 lets the user rotate the page; other values keep portrait. */
    class Config(val enableRotation: Int)

    /** The page's title bar. */
    class NavbarMessage(val title: String?)
}
