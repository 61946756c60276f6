package com.dalveren.apm.base.api.storage

import com.dalveren.android.spear.SpearService

/**
 * Service contract of the storage monitor module; declares no calls, only its presence is resolved.
 */
@SpearService
interface StorageApi
