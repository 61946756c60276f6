/*
 * Lambda that, when invoked, logs one fixed debug message under the SmartSortManager tag.
 */
package com.dalveren.spx.delivery.sort

import com.dalveren.sc.logger.api.Logger2

val defaultGroupLogger = {
    Logger2.debug("SmartSortManager", "defaultGroup: create and insert to db")
}
