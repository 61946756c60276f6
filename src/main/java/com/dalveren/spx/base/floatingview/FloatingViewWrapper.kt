/*
 * Ties one IFloatingView and its FloatingViewInfo to the Activity showing it. attach finds the
 * activity's decor layout, initialises and binds the view, and adds it there. It then moves
 * lifecycle observation of both the wrapper and the view from the previous activity to the new
 * one. When the observed activity is destroyed, the wrapper unregisters itself and asks
 * FloatingViewManager to clear it. Clicks and dismisses from the view are forwarded to the
 * listener given to setOnClickListener.
 */
package com.dalveren.spx.base.floatingview

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.dalveren.foody.driver.floatingview.ActivityFrameHelper
import com.dalveren.sc.chat.log.impl.ChatLogger
import com.dalveren.spx.base.floatingview.data.FloatingViewInfo
import com.dalveren.spx.base.floatingview.interfaces.IFloatingView
import com.dalveren.spx.base.floatingview.interfaces.IFloatingView.FloatingViewClickListener
import java.lang.ref.WeakReference

class FloatingViewWrapper<T>(private val mView: IFloatingView<T>, private val info: FloatingViewInfo<T>) :
    LifecycleObserver {
    companion object {
        private const val TAG = "FloatingViewWrapper"
    }

    /**
     * Held weakly so a finished Activity can still be collected while the wrapper lives on.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var clickListener: (FloatingViewClickListener)? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearWrapper() {
        // If the activity has already been collected, get returns null and the removal is skipped.
        removeLifecycleObserver(activityRef?.get())
        FloatingViewManager.clearWrapper(this as FloatingViewWrapper<Any>)
    }

    fun initView() {
        mView.initView()
        mView.bindData(info.data)
        // The inner listener reads clickListener at the moment of each event, so
        // setOnClickListener works whether it is called before or after initView.
        mView.setOnClickListener(object : FloatingViewClickListener {
            override fun onClick(context: Context?) {
                ChatLogger.logVerbose(TAG) { "onClick remove:${mView.hashCode()}" }
                clickListener?.onClick(context)
            }

            override fun onDismiss() {
                clickListener?.onDismiss()
            }
        })
    }

    fun addLifecycleObserver(activity: Activity?) {
        // Activities that are not LifecycleOwner are skipped, and the ON_DESTROY cleanup then
        // never runs for them.
        if (activity !is LifecycleOwner) {
            return
        }
        activity.run {
            lifecycle.addObserver(this@FloatingViewWrapper)
            // The view is registered too, so its own annotated lifecycle handlers also fire.
            lifecycle.addObserver(mView)
        }
    }

    fun attach(activity: Activity) {
        val previous = activityRef?.get()
        // Updated before the layout lookup, so the new activity is remembered even when no decor
        // layout is found.
        activityRef = WeakReference(activity)
        val layout = ActivityFrameHelper.findDecorLayout(activity) ?: return
        // Already in this layout: re-init and the observer changes are skipped.
        if (getParentView() == layout) return
        initView()
        mView.attachTo(layout)
        // For example, attaching to B after A moves the observers from A to B. Attaching to A
        // again skips the removal.
        if (previous !== activity) removeLifecycleObserver(previous)
        addLifecycleObserver(activity)
        ChatLogger.logVerbose(TAG) { "attach:${mView.hashCode()}" }
    }

    /**
     * Null when the view is gone or not attached, or when its parent is not a View.
     */
    fun getParentView(): View? = mView.getView()?.parent as? View

    fun removeLifecycleObserver(activity: Activity?) {
        if (activity !is LifecycleOwner) {
            return
        }
        activity.run {
            lifecycle.removeObserver(this@FloatingViewWrapper)
            lifecycle.removeObserver(mView)
        }
    }

    fun removeView() {
        ChatLogger.logVerbose(TAG) { "remove:${mView.hashCode()}" }
        mView.remove()
        // Lifecycle observers and activityRef are left as they are; only the listener is dropped.
        clickListener = null
    }

    fun setOnClickListener(listener: FloatingViewClickListener?) {
        clickListener = listener
    }
}
