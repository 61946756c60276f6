package com.dalveren.apm.base.api.file

import com.dalveren.android.spear.SpearService

/**
 * Service contract of the file monitor module; declares no calls, only its presence is resolved.
 */
@SpearService
interface FileApi
