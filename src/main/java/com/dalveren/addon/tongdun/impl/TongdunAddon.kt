/*
 * Wires TongdunProvider into the addon, disabled unless isEnabled is true.
 */
package com.dalveren.addon.tongdun.impl

import com.dalveren.addon.tongdun.ITongdunAddon

class TongdunAddon(isEnabled: Boolean = false) : ITongdunAddon(
    provider = TongdunProvider(isEnabled)
)
