package com.dalveren.web.sdk.bridge.protocol.brizzi

import com.dalveren.addon.common.Jsonable

/** The page's request of a brizziCard bridge call, handed to the BrizziCardProvider. */
class BrizziCommandParams : Jsonable()
