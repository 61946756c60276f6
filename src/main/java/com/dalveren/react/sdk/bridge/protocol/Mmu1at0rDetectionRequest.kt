package com.dalveren.react.sdk.bridge.protocol

import com.dalveren.addon.common.Jsonable

/** The page's emulator-check request; the check reads nothing from it. */
class Mmu1at0rDetectionRequest : Jsonable()
