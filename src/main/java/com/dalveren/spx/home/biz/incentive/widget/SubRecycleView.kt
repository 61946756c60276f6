/*
 * A RecyclerView subclass that, on every touch dispatch, stops its parent from taking over the
 * gesture, so scrolls that start inside it stay with it. The override first offers the call to the
 * Robust patch proxy and only runs its own logic when no patch handles it.
 */
package com.dalveren.spx.home.biz.incentive.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.common.widget.NetScrollRecyclerView

class SubRecycleView(context: Context, attributeSet: AttributeSet) :
    NetScrollRecyclerView(context, attributeSet) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(ev), this, changeQuickRedirect, false, 21460, arrayOf(MotionEvent::class.java), Boolean::class.javaPrimitiveType)
        // When a patch handles this method, its Boolean result is returned and the parent is left
        // free to intercept.
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Keep the parent from intercepting touches so this list handles its own scrolling
        this.parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
