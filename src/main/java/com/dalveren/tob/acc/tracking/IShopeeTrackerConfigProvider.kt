/*
 * Supplies a tracker configuration from a single no-argument invoke call.
 */
package com.dalveren.tob.acc.tracking

interface IShopeeTrackerConfigProvider {
    fun invoke(): ShopeeTrackerConfig
}
