/*
 * Reports a scan lookup as a found flag plus group name; a null bean gives false and an empty
 * name.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.spx.delivery.sort.bean.SmartSequenceSearchBean

fun notifyScanTakeOrderResult(callback: (Boolean, String) -> Unit, searchBean: SmartSequenceSearchBean?) {
    callback.invoke(searchBean != null, searchBean?.groupName ?: "")
}
