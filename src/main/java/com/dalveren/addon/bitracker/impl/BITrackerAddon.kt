/*
 * Wires a BITrackerProvider into the addon base, passing the enable flag and the sample-rate
 * supplier straight through; the defaults turn tracking on with a sample rate of 20.
 */
package com.dalveren.addon.bitracker.impl

import com.dalveren.addon.bitracker.IBITrackerAddon

class BITrackerAddon(
    isBITrackingEnabled: Boolean = true,
    getTrackingAppPerfSampleRate: () -> Int = { 20 }
) : IBITrackerAddon(
    provider = BITrackerProvider(
        isBITrackingEnabled = isBITrackingEnabled,
        getTrackingAppPerfSampleRate = getTrackingAppPerfSampleRate
    )
)
