package com.dalveren.apm.base.api.fps

import com.dalveren.android.spear.SpearService

/**
 * Service contract of the frame-rate monitor module; declares no calls, only its presence is resolved.
 */
@SpearService
interface FpsApi
