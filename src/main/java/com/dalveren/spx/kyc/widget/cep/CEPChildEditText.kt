/*
 * A digit-only edit text that draws neither its text, cursor nor background, and always forces its
 * selection to the end of the text, so input can only be added or removed at the end. Both
 * constructors call setupAppearance after the superclass is built. Each method first passes the
 * call to the Robust PatchProxy and returns early when a patch handles it.
 */
package com.dalveren.spx.kyc.widget.cep

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CEPChildEditText : AppCompatEditText {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Hidden numeric input: no cursor, transparent text, no selection
    fun setupAppearance(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 2231, arrayOf(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        isCursorVisible = false
        setTextColor(context.resources.getColor(android.R.color.transparent))
        setBackgroundDrawable(null)
        inputType = InputType.TYPE_CLASS_NUMBER
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    constructor(context: Context) : super(context) {
        setupAppearance(context)
    }

    constructor(context: Context,
                attrs: AttributeSet) : super(context, attrs) {
        setupAppearance(context)
    }

    // Keeps the cursor pinned to the end of the text
    override fun onSelectionChanged(selStart: Int,
                                    selEnd: Int) {
        if (PatchProxy.proxy(arrayOf(selStart, selEnd), this, changeQuickRedirect, false, 2232, arrayOf(Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        val text: Editable? = text
        if (text != null) {
            if (selStart != text.length || selEnd != text.length) {
                // Moving the selection calls onSelectionChanged again with both ends at
                // text.length, and that second pass reaches super. For example, with text "123", a
                // tap at index 1 becomes the selection (3,3).
                setSelection(text.length, text.length)
                return
            }
        }

        super.onSelectionChanged(selStart, selEnd)
    }
}
