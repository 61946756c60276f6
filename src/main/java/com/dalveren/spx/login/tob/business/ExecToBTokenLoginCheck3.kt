/*
 * Runs the same availability check as execToBTokenLoginCheck2, also through
 * isTokenLoginAvailable2.
 */
package com.dalveren.spx.login.tob.business

suspend fun execToBTokenLoginCheck3(): Boolean {
    return LoginServiceHelper.isTokenLoginAvailable2()
}
