package com.dalveren.apm.base.api.file

import com.dalveren.android.spear.SpearNoop

/**
 * Used when the module class is not on the class path; monitors nothing.
 */
@SpearNoop
class FileNoop : FileApi
