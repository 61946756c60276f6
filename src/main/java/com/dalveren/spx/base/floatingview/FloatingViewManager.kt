/*
 * Shows floating views over activities and removes all of them when the shared timer ends.
 * attachView builds and attaches a wrapper through the factory, then showWrapper registers it and
 * restarts the timer. clearAll resets the timer and removes the view of every listed wrapper.
 */
package com.dalveren.spx.base.floatingview

import android.app.Activity
import androidx.annotation.MainThread
import com.dalveren.sc.chat.common.createLazy
import com.dalveren.sc.chat.log.impl.logInfo
import com.dalveren.sc.chat.log.impl.logVerbose
import com.dalveren.spx.base.floatingview.data.FloatingViewInfo
import java.lang.ref.WeakReference
import java.util.LinkedList

object FloatingViewManager {
    /**
     * Expiry clears every wrapper in the list, not only the newest one.
     */
    private val mDurationHelper by createLazy {
        FloatingViewDurationHelper {
            removeView()
        }
    }

    private val mWrapperList by createLazy { LinkedList<FloatingViewWrapper<Any>>() }

    private var currentWrapperRef: WeakReference<FloatingViewWrapper<Any>>? = null

    @MainThread
    fun attachView(
        activity: Activity,
        viewInfo: FloatingViewInfo<Any>,
    ) {
        logVerbose("FloatingViewManager") {
            "attachView"
        }
        FloatingViewFactory.createViewWrapper(activity, viewInfo)?.apply {
            setOnClickListener(viewInfo.onClickListener)
            attach(activity)
            showWrapper(this)
        }
    }

    @MainThread
    private fun showWrapper(wrapper: FloatingViewWrapper<Any>) {
        // A wrapper already shown on the same parent view is replaced
        val currentAttachedView = currentWrapperRef?.get()?.getParentView()
        if (currentAttachedView == wrapper.getParentView()) {
            // This clears and resets everything, including wrappers on other parents, before the
            // new one is added.
            removeView()
        }
        currentWrapperRef = WeakReference(wrapper)
        // The list keeps strong references, so wrappers can still be removed after the weak
        // current reference is cleared.
        mWrapperList.add(wrapper)
        mDurationHelper.start()
    }

    @MainThread
    fun removeView() {
        logVerbose("FloatingViewManager") {
            "removeView"
        }
        clearAll()
    }

    fun clearAll() {
        mDurationHelper.reset()
        currentWrapperRef?.clear()
        currentWrapperRef = null
        mWrapperList.forEach {
            it.removeView()
        }
        mWrapperList.clear()
    }

    fun clearWrapper(wrapper: FloatingViewWrapper<Any>) {
        logInfo("FloatingViewManager") {
            "clearWrapper"
        }
        // Only stops tracking the wrapper; its view stays and the timer is left running.
        mWrapperList.remove(wrapper)
    }
}
