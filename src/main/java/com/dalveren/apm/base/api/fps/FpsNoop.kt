package com.dalveren.apm.base.api.fps

import com.dalveren.android.spear.SpearNoop

/**
 * Used when the module class is not on the class path; monitors nothing.
 */
@SpearNoop
class FpsNoop : FpsApi
