package com.dalveren.apm.base.api.vm

import com.dalveren.android.spear.SpearService

/**
 * Service contract of the VM memory monitor module; declares no calls, only its presence is resolved.
 */
@SpearService
interface VmApi
