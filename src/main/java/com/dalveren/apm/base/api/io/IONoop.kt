package com.dalveren.apm.base.api.io

import com.dalveren.android.spear.SpearNoop

/**
 * Used when the IO monitor module is absent; IOApi declares no calls, so there is nothing to do.
 */
@SpearNoop
class IONoop : IOApi
