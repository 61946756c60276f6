/*
 * Declares a LifecycleObserver that receives its HybridActivity through bindActivity.
 */
package com.dalveren.spx.web.hybrid.ui

import androidx.lifecycle.LifecycleObserver
import com.dalveren.spx.web.hybrid.HybridActivity

interface IWebViewDecorator : LifecycleObserver {
    fun bindActivity(activity: HybridActivity)
}
