package com.dalveren.apm.base.api.sqlite

import com.dalveren.android.spear.SpearService

/**
 * Service contract of the SQLite monitor module; declares no calls, only its presence is resolved.
 */
@SpearService
interface SQLiteApi
