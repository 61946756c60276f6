/*
 * Reports whether tob token login is available, via isTokenLoginAvailable2.
 */
package com.dalveren.spx.login.tob.business

suspend fun execToBTokenLoginCheck2(): Boolean {
    return LoginServiceHelper.isTokenLoginAvailable2()
}
