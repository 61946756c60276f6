/*
 * A Toolbar whose title is drawn bold and anti-aliased every time it is set. setTitle first lets
 * the base Toolbar update its title view. getTitleView then reaches that view by reflection on the
 * private mTitleTextView field, and setTitle changes its paint flags and typeface. If reflection
 * fails or the field holds no TextView, the error is logged where one occurs and the title keeps
 * its default style.
 */
package com.dalveren.spx.web.hybrid.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.sc.logger.api.Logger2

class RobotoToolBar : Toolbar {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun formatTitleError(e: Exception?): String {
            val patch = PatchProxy.proxy(arrayOf(e), null, changeQuickRedirect, true, 9740, arrayOf(Exception::class.java), String::class.java)
            return if (patch.isSupported) {
                patch.result as String
            } else {
                "getTitleView() >>> $e"
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Reads Toolbar's private title view through reflection
    private fun getTitleView(): TextView? {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9739, arrayOf(), TextView::class.java)
        if (patch.isSupported) return patch.result as TextView?

        var titleTextView: TextView? = null
        try {
            // The field name must match the superclass's private field. If it is absent,
            // getDeclaredField throws, the exception is logged and null is returned.
            val titleTextViewField = Toolbar::class.java.getDeclaredField("mTitleTextView")
            titleTextViewField.isAccessible = true
            val mTitleTextView = titleTextViewField[this]
            // The is-check also rejects a null field value, leaving the result null.
            if (mTitleTextView is TextView) {
                titleTextView = mTitleTextView
            }
        } catch (e: Exception) {
            Logger2.errorLazy("RobotoToolBar") { formatTitleError(e) }
        }

        return titleTextView
    }

    override fun setTitle(title: CharSequence?) {
        val patch = PatchProxy.proxy(arrayOf(title), this, changeQuickRedirect, false, 9738, arrayOf(CharSequence::class.java), Void.TYPE)
        if (patch.isSupported) return
        // super.setTitle must run first because it sets the title view that is read and restyled
        // next.
        super.setTitle(title)
        val titleView = getTitleView()
        if (titleView != null) {
            // Using "or" keeps the existing flags and adds subpixel positioning and anti-aliasing.
            // The style is reapplied on every setTitle call.
            titleView.paintFlags = titleView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            titleView.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }
}
