/*
 * Supplies a loading indicator item that a chat list can show as an extra view. init must run
 * first, because every field is lateinit and the other methods read them. init inflates the
 * loading layout into a full-width, wrap-height container and keeps a reference to its icon.
 * getView returns that container, and startAnimation ties the icon's animation to when it is
 * attached to or detached from a window.
 */
package com.dalveren.spx.base.ui.activity.im.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.dalveren.sc.chat.ui.interfaces.ExtraItemProvider
import com.dalveren.spx.base.AnimationIds
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.ViewIds

class ChatLoadingView : ExtraItemProvider {
    private lateinit var loadingContainer: View
    private lateinit var loadingIcon: View
    private lateinit var context: Context

    fun stopAnimation() {
        loadingIcon.clearAnimation()
    }

    /**
     * The animation does not start here; it starts only when the icon is next attached to a
     * window. Each call registers one more listener on the icon.
     */
    override fun startAnimation() {
        val anim = AnimationUtils.loadAnimation(context, AnimationIds.circle_loading).apply {
            interpolator = LinearInterpolator()
        }
        loadingIcon.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                loadingIcon.startAnimation(anim)
            }

            // Detaching clears the icon's animation, so an icon that is off screen does not keep
            // animating.
            override fun onViewDetachedFromWindow(v: View) {
                stopAnimation()
            }
        })
    }

    override fun init(context: Context) {
        this.context = context
        loadingContainer = View.inflate(context, LayoutIds.chat_list_loading, null).apply {
            this.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        // The !! throws if the inflated layout has no view with this id.
        loadingIcon = loadingContainer.findViewById<View>(ViewIds.iv_loading)!!
    }

    fun setLoadingVisibility(visibility: Int) {
        loadingIcon.visibility = visibility
    }

    override fun getView() = loadingContainer
}
