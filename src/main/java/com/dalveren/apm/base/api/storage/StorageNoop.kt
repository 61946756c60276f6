package com.dalveren.apm.base.api.storage

import com.dalveren.android.spear.SpearNoop

/**
 * Used when the module class is not on the class path; monitors nothing.
 */
@SpearNoop
class StorageNoop : StorageApi
