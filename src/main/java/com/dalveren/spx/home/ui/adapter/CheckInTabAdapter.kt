/*
 * Binds a list of DriverFunctionBean entries to tab rows, each showing the mode title from
 * AppModeUtils. The one selected row gets a highlight color and a visible bottom line.
 * selectedPosition is the shared state: onBindViewHolder reads it to style a row, while
 * setSelectedPosition and the click handler onItemClick write it. A click on a different row
 * stores the new position and reports that row's functionType to the PositionSelectedListener.
 * Each method first defers to PatchProxy in case a patch replaces it.
 */
package com.dalveren.spx.home.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.spx.base.bean.user.DriverFunctionBean
import com.dalveren.spx.base.utils.AppModeUtils
import com.dalveren.spx.home.ColorRes2
import com.dalveren.spx.home.HomeViewIds
import com.dalveren.spx.home.LayoutIds

class CheckInTabAdapter(
    val context: Context,
    val functions: List<DriverFunctionBean>, val listener: PositionSelectedListener,
) : RecyclerView.Adapter<CheckInTabAdapter.ViewHolder>() {
    /**
     * -1 matches no row, so until a position is set every tab draws unselected.
     */
    private var selectedPosition = -1
    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            CheckInTabAdapter.changeQuickRedirect,
            false,
            21604,
            arrayOf<Class<*>>(),
            Int::class.javaPrimitiveType)
        // A patch that handles the call supplies the count, unboxed from its result.
        if (result.isSupported) {
            return result.result as Int
        }
        return functions.size
    }

    @SuppressLint("RecyclerView", "WrongConstant")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(holder, java.lang.Integer.valueOf(position)),
                this,
                CheckInTabAdapter.changeQuickRedirect,
                false,
                21603,
                arrayOf<Class<*>>(
                    CheckInTabAdapter.ViewHolder::class.java,
                    java.lang.Integer.TYPE),
                Void.TYPE).isSupported) {
            return
        }
        // With selectedPosition 2, for example, row 2 gets the highlight color and a visible line,
        // while rows 0, 1 and 3 get the default color.
        val mode = functions[position].functionType
        val isSelected = selectedPosition == position
        holder.titleView.setText(AppModeUtils.getModeTitle(context, mode))
        holder.titleView.setTextColor(AppContextHolder.getColor(
            if (isSelected) ColorRes2.locker_redelivery_message_color else ColorRes2.item_title_default_color))
        // 0 and 4 are View.VISIBLE and View.INVISIBLE; INVISIBLE keeps the line's space, so
        // selected and unselected rows have the same height.
        holder.bottomLine.visibility = if (isSelected) 0 else 4
        // The listener captures the position at bind time, and this here is the adapter.
        holder.itemView.setOnClickListener {
            onItemClick(position, this, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(parent, java.lang.Integer.valueOf(viewType)),
            this,
            CheckInTabAdapter.changeQuickRedirect,
            false,
            21602,
            arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE),
            CheckInTabAdapter.ViewHolder::class.java)
        if (result.isSupported) {
            return result.result as ViewHolder
        }
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.item_check_in_tab, parent,
            false)
        return ViewHolder(view)
    }

    /**
     * Only stores the value; rows reflect it the next time they are bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView
        val bottomLine: View

        init {
            titleView = itemView.findViewById<TextView>(HomeViewIds.tab_title)!!
            bottomLine = itemView.findViewById<View>(HomeViewIds.bottom_line)!!
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun onItemClick(position: Int, adapter: CheckInTabAdapter, view: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(position, adapter, view),
                    null,
                    changeQuickRedirect,
                    true,
                    21605,
                    arrayOf<Class<*>>(Integer.TYPE,
                        CheckInTabAdapter::class.java,
                        View::class.java),
                    Void.TYPE).isSupported) {
                return
            }
            // Clicking the already selected row does nothing, so the listener fires only on a
            // change and receives the functionType, not the index.
            if (position != adapter.selectedPosition) {
                adapter.selectedPosition = position
                adapter.listener.onPositionSelected(adapter.functions[position].functionType)
            }
        }
    }
}
