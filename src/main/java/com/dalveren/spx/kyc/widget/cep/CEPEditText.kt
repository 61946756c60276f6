/*
 * A composite input for an eight-digit code. It inflates a layout with eight CheckedTextView boxes
 * and a hidden CEPChildEditText, and keystrokes land in the child. Filters on the child drop any
 * insertion that contains a non-digit and cap the length at 8. A TextWatcher then copies each
 * character into its box through applyCep and reports to the optional CepListener. The public
 * setCEP only writes into the child, so box updates and listener calls come from the watcher. init
 * runs from each constructor, where it builds digitViews and attaches the filters and the watcher.
 */
package com.dalveren.spx.kyc.widget.cep

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dalveren.spx.kyc.LayoutRes2
import com.dalveren.spx.kyc.ViewIds
import com.dalveren.spx.kyc.R

import java.util.regex.Pattern

class CEPEditText : ConstraintLayout {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Rejects the input if it contains any non-digit character
        @JvmStatic
        fun filterDigits(source: CharSequence?,
                         start: Int,
                         end: Int,
                         dest: Spanned?,
                         dstart: Int,
                         dend: Int): CharSequence? {
            val patchProxyResult = PatchProxy.proxy(arrayOf(source, start, end, dest, dstart, dend), null, changeQuickRedirect, true, 2243, arrayOf(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Spanned::class.java, Integer.TYPE, Integer.TYPE), CharSequence::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as CharSequence?
            }
            // Each inserted character in source[start, end) is checked on its own. A single
            // non-digit makes the method return an empty string, which discards the whole
            // insertion, while null keeps it as typed. For example, pasting "12a4" inserts nothing
            // and pasting "1234" is accepted.
            for (i in start until end) {
                if (!Pattern.compile("[1234567890]*").matcher(source!![i].toString()).matches()) {
                    return ""
                }

            }
            return null
        }

        @JvmStatic
        fun applyCep(text: CEPEditText,
                     sequence: CharSequence) {
            if (PatchProxy.proxy(arrayOf(text, sequence), null, changeQuickRedirect, true, 2244, arrayOf(CEPEditText::class.java, CharSequence::class.java), Void.TYPE).isSupported) {
                return
            }
            // This resolves to the private CharSequence overload, which only redraws the boxes.
            // The public String overload does not apply to a CharSequence, so the child's text is
            // not set again.
            text.setCEP(sequence)
        }
    }

    private var digitViews: List<CheckedTextView>? = null
    private var childEditText: CEPChildEditText? = null
    /**
     * The host sets this after construction, so text set during init is not reported to it.
     */
    var cepListener: CepListener? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    // Shows one character per digit view and clears the remaining views
    private fun setCEP(cep: CharSequence) {
        if (PatchProxy.proxy(arrayOf(cep as Any), this, changeQuickRedirect, false, 2238, arrayOf(CharSequence::class.java), Void.TYPE).isSupported) {
            return
        }
        // When the text is shorter than the box list, the remaining boxes are blanked. For
        // example, "123" shows 1, 2 and 3 followed by five empty boxes.
        if (digitViews != null) {
            val size = digitViews!!.size
            for (i in 0 until size) {
                if (i < cep.length) {
                    digitViews!![i].text = cep[i].toString()
                } else {
                    digitViews!![i].text = ""
                }
            }
        }
    }

    private fun setTextWatcher(cepChildEditText: CEPChildEditText?) {
        if (PatchProxy.proxy(arrayOf(cepChildEditText), this, changeQuickRedirect, false, 2237, arrayOf(CEPChildEditText::class.java), Void.TYPE).isSupported) {
            return
        }
        cepChildEditText?.addTextChangedListener(object : TextWatcher {

            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun beforeTextChanged(sequence: CharSequence,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
                if (PatchProxy.proxy(arrayOf(sequence, start, count, after), this, changeQuickRedirect, false, 2233, arrayOf(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
                    return
                }
            }

            override fun onTextChanged(sequence: CharSequence,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                if (PatchProxy.proxy(arrayOf(sequence, start, before, count), this, changeQuickRedirect, false, 2234, arrayOf(CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
                    return
                }
                // The boxes are redrawn before the listener hears of the change, so the listener
                // sees the display already updated.
                applyCep(this@CEPEditText, sequence)
                cepListener?.let {
                    it.onInputChanged()
                    // 8 matches the LengthFilter cap, so completion fires whenever the text is at
                    // full length, including when setText replaces it with another eight-digit
                    // value.
                    if (sequence.length == 8) {
                        // 如果已经到8位
                        it.onCepComplete(sequence.toString())
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
                if (PatchProxy.proxy(arrayOf(editable as Any), this, changeQuickRedirect, false, 2235, arrayOf(Editable::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The live Editable is passed on, so a listener that edits it triggers this
                // watcher again.
                cepListener?.afterTextChanged(editable)
            }
        })
    }

    fun init(attrs: AttributeSet?) {
        if (PatchProxy.proxy(arrayOf(attrs), this, changeQuickRedirect, false, 2236, arrayOf(AttributeSet::class.java), Void.TYPE).isSupported) {
            return
        }
        // With a null attrs, as from the one-argument constructor, the cep attribute is absent and
        // the boxes start empty.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CEPEditText)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(LayoutRes2.item_cep_text_view, this, true)
        // Each lookup uses !!, so a layout missing any of the eight ids throws here during
        // construction.
        digitViews = ArrayList<CheckedTextView>()
        (digitViews as ArrayList<CheckedTextView>).add(view.findViewById<CheckedTextView>(ViewIds.tv_first)!!)
        (digitViews as ArrayList<CheckedTextView>).add(view.findViewById<CheckedTextView>(ViewIds.tv_second)!!)
        (digitViews as ArrayList<CheckedTextView>).add(view.findViewById<CheckedTextView>(ViewIds.tv_third)!!)
        (digitViews as ArrayList<CheckedTextView>).add(view.findViewById<CheckedTextView>(ViewIds.tv_forth)!!)
        (digitViews as ArrayList<CheckedTextView>).add(view.findViewById<CheckedTextView>(ViewIds.tv_fifth)!!)
        (digitViews as ArrayList<CheckedTextView>).add(view.findViewById<CheckedTextView>(ViewIds.tv_sixth)!!)
        (digitViews as ArrayList<CheckedTextView>).add(view.findViewById<CheckedTextView>(ViewIds.tv_seventh)!!)
        (digitViews as ArrayList<CheckedTextView>).add(view.findViewById<CheckedTextView>(ViewIds.tv_eighth)!!)
        childEditText = view.findViewById(ViewIds.edittext)
        // The digit filter runs before LengthFilter(8), and both also apply to setText. An initial
        // cep attribute longer than 8 digits is cut to 8, and one with any non-digit is dropped
        // entirely.
        childEditText?.setFilters(arrayOf(getFilter(), InputFilter.LengthFilter(8)))
        setTextWatcher(childEditText)
        // Both branches call the public String overload, which goes through the child's setText,
        // the filters and the watcher. The watcher therefore has to be attached just above, before
        // this call.
        val cep = typedArray.getString(R.styleable.CEPEditText_cep)
        if (cep != null) {
            setCEP(cep)
        } else {
            setCEP("")
        }
        typedArray.recycle()
    }

    constructor(context: Context,
                attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener) {
        if (PatchProxy.proxy(arrayOf(l), this, changeQuickRedirect, false, 2242, arrayOf(View.OnTouchListener::class.java), Void.TYPE).isSupported) {
            return
        }
        // The same listener is also installed on the child, so touches that the child handles
        // still reach it. If this is called before init, only the container gets the listener.
        super.setOnTouchListener(l)
        childEditText?.setOnTouchListener(l)
    }

    fun getCep(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 2241, arrayOfNulls<Class<*>>(0), String::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // Reads the child's text, which the filters keep to at most eight digits. Returns an empty
        // string when the child is absent.
        return childEditText?.text?.toString() ?: ""
    }

    fun getEditText(): EditText? {
        return childEditText
    }

    fun setCEP(cep: String) {
        if (PatchProxy.proxy(arrayOf(cep), this, changeQuickRedirect, false, 2240, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Writes only to the child; the watcher's onTextChanged then updates the boxes and
        // cepListener.
        childEditText?.setText(cep)
    }

    private fun getFilter(): InputFilter {
        return InputFilter({ source, start, end, dest, dstart, dend ->
            CEPEditText.filterDigits(source, start, end, dest, dstart, dend)
        })
    }


    /**
     * On each text change these run in order: onInputChanged, then onCepComplete when the text has
     * eight characters, then afterTextChanged.
     */
    interface CepListener {
        fun onCepComplete(cep: String)

        fun onInputChanged()

        fun afterTextChanged(editable: Editable)
    }
}
