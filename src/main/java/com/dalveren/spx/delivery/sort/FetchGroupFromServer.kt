/*
 * Asks the server for a smart sequencing route at the device's current position and tells
 * fetchResult whether it was applied. The Rx subscription is kept on SmartSortManager, so the next
 * call can dispose it first. Only a strictly successful result reaches handleGroupResponse; every
 * other outcome yields false.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.common.bean.Result
import com.dalveren.sc.common.util.DisposableUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.delivery.network.NetworkServices
import com.dalveren.spx.delivery.sort.bean.SmartSequenceResp

suspend fun fetchGroupFromServer(fetchResult: (Boolean) -> Unit) {
    // Both coordinates are read with this same locate mode, so they come from one source.
    val locateMode = LocationUtils.getLocateMode()
    val lat = LocationUtils.getLatitudeByType(locateMode)
    val lng = LocationUtils.getLongitudeByType(locateMode)
    // Drop any request still in flight before starting a new one.
    DisposableUtils.dispose(SmartSortManager.getSequenceDisposable())
    val result = NetworkServices.getInstance().getDeliveryService().getSmartSequencingRoute(lat, lng).subscribe(
        {
            onGroupFetched(fetchResult, it)
        },
        {
            onGroupFetchFailed(fetchResult, it)
        },
    )
    // This function does not wait for the response; fetchResult may fire after it returns.
    SmartSortManager.setSequenceDisposable(result)
}

private fun onGroupFetched(fetchResult: (Boolean) -> Unit, it: Result<SmartSequenceResp>) {
    Logger2.debug("SmartSortManager", "fetchGroupFromServer: $it")
    if (it.isStrictSuccess()) {
        fetchResult(SmartSortManager.instance.handleGroupResponse(it.data))
    } else {
        ApiErrorHelper.reportResult(it)
        fetchResult(false)
    }
}

private fun onGroupFetchFailed(fetchResult: (Boolean) -> Unit, it: Throwable) {
    Logger2.error("SmartSortManager", "fetchGroupFromServer: ", it)
    fetchResult(false)
    ApiErrorHelper.showThrowable(it)
}
