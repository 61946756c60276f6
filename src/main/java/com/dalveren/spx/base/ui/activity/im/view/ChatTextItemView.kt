/*
 * Renders one chat text message in a LinearLayout. inflateView must come before bind: it records
 * whether the item is local, swaps in the inflated layout as the only child and caches its
 * TextView. bind then colours and fills the text and turns the first URL into a clickable span
 * through ChatUtils. A long press copies the text to the clipboard.
 */
package com.dalveren.spx.base.ui.activity.im.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.dalveren.sc.chat.message.ChatTextMessage
import com.dalveren.sc.chat.ui.interfaces.DataBindableView
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import com.dalveren.spx.base.ColorRes2
import com.dalveren.spx.base.LayoutIds
import com.dalveren.spx.base.StringResourceIds
import com.dalveren.spx.base.ViewIds
import com.dalveren.spx.base.utils.ChatUtils

class ChatTextItemView : LinearLayout, DataBindableView<ChatTextMessage> {
    /**
     * Set only by inflateView; bind uses it to pick the text colour. The link span instead picks
     * its colour from message.isSelf.
     */
    private var isLocal: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Stays null until inflateView runs, so bind before then sets nothing and applyLinks throws on
     * the !!.
     */
    private var textView: TextView? = null

    override fun bind(data: ChatTextMessage) {
        val color = if (isLocal) {
            context.resources.getColor(ColorRes2.foreground_color)
        } else {
            context.resources.getColor(ColorRes2.chat_remote_text_color)
        }
        textView?.setTextColor(color)
        textView?.text = data.displayText
        applyLinks(data)

        textView?.setOnLongClickListener {
            copyText()
            true
        }
        LegacyLogUtils.logVerbose("[ChatTextItemView] ${data.timestamp} ${data.displayText} isLocal ${data.isSelf}")
    }

    /**
     * The message's matchedLink is written only when the returned link is non-empty, so a previous
     * value is kept if no URL is found.
     */
    fun applyLinks(message: ChatTextMessage) {
        val link = ChatUtils.linkifyFirstUrl(textView!!, MessageLinkSpan(message))
        if (link.isNotEmpty()) {
            message.matchedLink = link
        }
    }

    /**
     * Declared inner so that onClick and updateDrawState can reach the enclosing view's context
     * and resources.
     */
    inner class MessageLinkSpan(
        private val message: ChatTextMessage
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens message.linkUrl, which is a separate property from the matchedLink that
            // applyLinks records.
            ChatUtils.openWebPage(getContext(), message.linkUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            if (message.isSelf) {
                ds.color = resources.getColor(ColorRes2.font_color)
            } else {
                ds.color = resources.getColor(ColorRes2.chat_link_text_color)
            }
            // The link is underlined whichever colour was chosen above.
            ds.isUnderlineText = true
        }
    }

    fun copyText() {
        // The safe cast leaves cm null if the service is not a ClipboardManager; the toast below
        // is still shown in that case.
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        cm?.setPrimaryClip(ClipData.newPlainText("chatTextMsg", textView?.text))
        Toast.makeText(context, context.getString(StringResourceIds.chat_copy_text_toast), Toast.LENGTH_SHORT).show()
    }

    override fun inflateView(isLocal: Boolean): View {
        this.isLocal = isLocal

        val chatItemView = View.inflate(context, LayoutIds.chat_text_item_view, null)
        // Clearing the old children first means that calling inflateView again replaces the layout
        // instead of stacking a second copy.
        removeAllViews()
        addView(chatItemView)

        textView = chatItemView.findViewById(ViewIds.tv_text)

        // Returns the LinearLayout itself, not the inflated child, so the caller binds data to
        // this object.
        return this
    }
}
