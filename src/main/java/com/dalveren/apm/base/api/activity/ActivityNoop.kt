/*
 * Implements ActivityApi with empty bodies under SpearNoop, so every call through the interface
 * returns without effect.
 */
package com.dalveren.apm.base.api.activity

import com.dalveren.android.spear.SpearNoop

@SpearNoop
public class ActivityNoop : ActivityApi {
    override fun beginRegister(marker: ActivityMarker) {
        // NOP
    }

    override fun customizedActivityEnd() {
        // NOP
    }

    override fun customizedBegin(msg: String) {
        // NOP
    }

    override fun customizedEnd(msg: String) {
        // NOP
    }
}
