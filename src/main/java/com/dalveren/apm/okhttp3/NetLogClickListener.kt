/*
 * Shows the debug view's okhttp network error log on click, whichever view was clicked.
 */
package com.dalveren.apm.okhttp3

import android.view.View
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.api.ui.IDebugViewApi

class NetLogClickListener(val api: IDebugViewApi) : View.OnClickListener {
  override fun onClick(view: View?) {
    api.showNetLog(ApmRuntime.context, "okhttp")
  }
}
