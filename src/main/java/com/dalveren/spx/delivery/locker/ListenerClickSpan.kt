/*
 * Forwards clicks on spanned text to a LockerClickListener and draws that text in the blue colour
 * resource, without underline.
 */
package com.dalveren.spx.delivery.locker

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.delivery.ColorRes2

/**
 * Click span
 */
class ListenerClickSpan(private val listener: LockerClickListener) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass applies the default link colour and underline, and the next two lines
        // override both.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(AppContextHolder.getContext(), ColorRes2.blue)
        ds.isUnderlineText = false
    }
}
