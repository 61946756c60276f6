package com.dalveren.apm.api.trace.method

import com.dalveren.android.spear.SpearService

/**
 * Service contract of the method tracing module; declares no calls, only its presence is resolved.
 */
@SpearService
interface MethodTracingApi
