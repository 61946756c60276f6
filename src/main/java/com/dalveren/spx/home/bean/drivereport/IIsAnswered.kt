/*
 * The default isAnswered returns false unless an implementer overrides it.
 */
package com.dalveren.spx.home.bean.drivereport

interface IIsAnswered {
    fun isAnswered(): Boolean {
        return false
    }
}
