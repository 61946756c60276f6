package com.dalveren.apm.api.trace.method

import com.dalveren.android.spear.SpearNoop

/**
 * Used when the module class is not on the class path; monitors nothing.
 */
@SpearNoop
class MethodTracingNoop : MethodTracingApi
