package com.dalveren.apm.core.workflow

import android.os.Looper
import android.view.View
import com.dalveren.apm.base.api.ui.IDebugViewApi

/**
 * Debug button that shows the floating window monitoring the main looper.
 */
class LooperClickListener(private val api: IDebugViewApi) : View.OnClickListener {
    override fun onClick(view: View?) {
        api.showLooperMonitoring(Looper.getMainLooper(), true)
    }
}
