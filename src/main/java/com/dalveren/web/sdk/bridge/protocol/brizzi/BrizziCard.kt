package com.dalveren.web.sdk.bridge.protocol.brizzi

import com.dalveren.addon.common.Jsonable

/** The Brizzi card data that answers a brizziCard bridge call. */
class BrizziCard : Jsonable()
