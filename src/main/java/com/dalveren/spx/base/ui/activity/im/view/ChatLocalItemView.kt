/*
 * Renders an outgoing chat row with a bubble container, a formatted time and a status icon. The
 * icon spins while the status is 1 and shows an error for 2 or 4. A hint block appears when the
 * message is recalled. getView must be called before bind, because it inflates the layout and
 * fills mContainer and the view fields that bind and setStatus use. Events go back through the
 * ItemClickListener as codes: 1 for a status icon tap, and 2 or 3 from the hint callback.
 */
package com.dalveren.spx.base.ui.activity.im.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalveren.sc.cdiff_api.CDiffManager
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.ui.interfaces.ItemClickListener
import com.dalveren.sc.chat.ui.view.BaseListItemView
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import com.dalveren.spx.base.AnimationIds
import com.dalveren.spx.base.DrawableRes2
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.base.diff.IAppDiff
import com.dalveren.spx.base.utils.FormatUtils

class ChatLocalItemView(context: Context) : BaseListItemView(context) {
    /**
     * Built once in init and reused by every setStatus call; LinearInterpolator keeps the spin at
     * a constant speed.
     */
    val loadingAnimation: Animation
    var statusView: ImageView? = null
    var timeView: TextView? = null
    var listener: ItemClickListener<ChatMessage>? = null
    var notiLayout: ConstraintLayout? = null
    val logTag = "ChatLocalItemView"

    var notiHintView: TextView? = null

    /**
     * On attach it re-checks mData.status. Status 1 restarts the spin and any other status clears
     * it, so a row attached again while scrolling matches its current status.
     */
    private val loadingAttachListener = object : OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            if (mData.status == 1) {
                statusView?.startAnimation(loadingAnimation)
            } else {
                statusView?.clearAnimation()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            clearAnimation()
        }

    }

    /**
     * The icon reports a tap (code 1) only once mData.isFinalStatus() is true and a listener was
     * given; taps before that are ignored.
     */
    override fun setClickListener(listener: ItemClickListener<ChatMessage>?, position: Int) {
        this.listener = listener
        statusView?.setOnClickListener {
            if (mData.isFinalStatus() && listener != null) {
                listener.onItemClick(mData, 1)
            }
        }
    }

    /**
     * Inflates the row and stores ly_content as mContainer; the !! throws if the layout lacks that
     * view. It then pins the row to the end side with Gravity.END and returns this wrapper, not
     * the inflated child.
     */
    override fun getView(): View {
        applyFullWidth()
        val view = View.inflate(getContext(), LayoutIds.chat_local_item_view, null)
        val ly = view.findViewById<ViewGroup>(ViewIds.ly_content)
        mContainer = ly!!
        timeView = view.findViewById(ViewIds.tv_time)
        statusView = view.findViewById(ViewIds.iv_status)
        notiLayout = view.findViewById(ViewIds.cl_noti)
        notiHintView = view.findViewById(ViewIds.tv_noti_hint)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.END
        view.layoutParams = layoutParams
        removeAllViews()
        addView(view)
        return this
    }

    override fun bind(data: ChatMessage, prev: ChatMessage?) {
        // prev is not forwarded; the base bind always receives null for it.
        super.bind(data, null)
        // Type 1 uses the remote bubble background even in this local row; every other type uses
        // the local one.
        if (data.type == 1) {
            mContainer.setBackgroundResource(DrawableRes2.chat_remote_item_bg)
        } else {
            mContainer.setBackgroundResource(DrawableRes2.chat_local_item_bg)
        }
        timeView?.text = FormatUtils.formatSmartDate(data.createTime)
        setStatus(data.status)
        LegacyLogUtils.logVerbose(logTag, "bindData msgId ${data.timestamp} ${data.recalled}")
        setNotiView(data.recalled)
    }

    /**
     * The loading image is set first, and setStatus may replace it afterwards. Removing before
     * adding keeps exactly one copy of the attach listener on the icon, however often the row is
     * rebound.
     */
    fun showLoadingIcon() {
        statusView?.setImageResource(DrawableRes2.icon_orange_loading)
        statusView?.removeOnAttachStateChangeListener(loadingAttachListener)
        statusView?.addOnAttachStateChangeListener(loadingAttachListener)
    }

    private fun setNotiView(isShow: Boolean) {
        notiLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
        // LinkMovementMethod lets links placed in the hint text respond to taps.
        notiHintView?.movementMethod = LinkMovementMethod.getInstance()
        if (isShow) {
            // The IAppDiff service from CDiffManager fills the hint text. Its show and hide
            // callbacks are passed on to the listener as codes 2 and 3 with the current message.
            // notiHintView!! throws if the layout has no hint view.
            CDiffManager.getInstance().getService<IAppDiff>(IAppDiff::class.java)
                    .setChatHintText(context, notiHintView!!, object : ChatViewCallback {
                        override fun onShow() {
                            listener?.onItemClick(mData, 2)
                        }
                        override fun onHide() {
                            listener?.onItemClick(mData, 3)
                        }
                    })

        }
    }


    /**
     * Example: status 1 shows the icon and spins it. Status 2 or 4 stops the spin and shows the
     * error icon. Status 0, 3 or any other value stops the spin and hides the icon.
     */
    private fun setStatus(status: Int) {
        showLoadingIcon()
        when (status) {
            1 -> {
                statusView?.visibility = View.VISIBLE
                statusView?.startAnimation(loadingAnimation)
            }
            2,
            4 -> {
                statusView?.visibility = View.VISIBLE
                statusView?.clearAnimation()
                statusView?.setImageResource(DrawableRes2.icon_chat_error)
            }
            else -> {
                statusView?.clearAnimation()
                statusView?.visibility = View.GONE
            }
        }

    }

    init {
        val loadAnimation = AnimationUtils.loadAnimation(context, AnimationIds.circle_loading)
        loadAnimation.interpolator = LinearInterpolator()
        loadingAnimation = loadAnimation
    }
}
