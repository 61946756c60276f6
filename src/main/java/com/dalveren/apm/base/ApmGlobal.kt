/*
 * Holds process-wide state for the APM code: the Application, its application context, and an
 * enabled flag that ApmRuntime.setVerbose writes.
 */
package com.dalveren.apm.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.dalveren.apm.base.extension.lazy

@SuppressLint("StaticFieldLeak")
object ApmGlobal {
    /**
     * Must be assigned, for example through ApmRuntime.application, before appContext is read; a
     * lateinit read before that throws.
     */
    lateinit var application : Application
    val appContext: Context by lazy { application.applicationContext }

    var enabled = false

    val instance: ApmGlobal get() = this

    fun isEnabled(): Boolean = enabled
}
