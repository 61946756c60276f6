/*
 * Declares a SpearService contract for registering an ActivityMarker and reporting customized
 * begin and end points.
 */
package com.dalveren.apm.base.api.activity

import com.dalveren.android.spear.SpearService

@SpearService
public interface ActivityApi {
    public fun beginRegister(marker: ActivityMarker)

    public fun customizedActivityEnd()

    public fun customizedBegin(msg: String)

    public fun customizedEnd(msg: String)
}
