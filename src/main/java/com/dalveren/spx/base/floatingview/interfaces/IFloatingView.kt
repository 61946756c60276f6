/*
 * Declares a data-bound floating view contract that also observes a lifecycle, with calls to
 * build, attach, fill, remove and release the view marked for the main thread.
 */
package com.dalveren.spx.base.floatingview.interfaces

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleObserver

interface IFloatingView<T> : LifecycleObserver {

    fun getView(): View?

    @MainThread
    fun initView()

    @MainThread
    fun attachTo(parentView: FrameLayout)

    @MainThread
    fun remove()

    @MainThread
    fun release()

    @MainThread
    fun bindData(data: T)

    fun setOnClickListener(listener: FloatingViewClickListener?)

    /**
     * The Context passed to onClick may be null, so implementations must check it before use.
     */
    interface FloatingViewClickListener {

        fun onClick(context: Context?)

        fun onDismiss()
    }
}
