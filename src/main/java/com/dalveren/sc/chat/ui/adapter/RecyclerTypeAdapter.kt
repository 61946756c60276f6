/*
 * Extends ListAdapter with an optional header row at position 0 and an optional footer row at the
 * last position, each supplied by an ExtraItemProvider. The reserved view types -99 and -98 mark
 * these rows. Every other row is turned into a list index by dataPosition, and its view type and
 * view come from viewFactory. Binding gives each item view its item and the following item, plus
 * the click listener with the data position.
 */
package com.dalveren.sc.chat.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalveren.sc.chat.ui.interfaces.ExtraItemProvider
import com.dalveren.sc.chat.ui.interfaces.ItemClickListener
import com.dalveren.sc.chat.ui.interfaces.ItemView
import com.dalveren.sc.chat.ui.interfaces.ViewFactory

open class RecyclerTypeAdapter<T>(viewFactory: ViewFactory<T>, diffCallback: DiffUtil.ItemCallback<T>)
    : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    @JvmField
    protected var headerProvider: ExtraItemProvider? = null

    @JvmField
    protected var footerProvider: ExtraItemProvider? = null

    @JvmField
    protected var itemClickListener: ItemClickListener<T>? = null

    @JvmField
    val viewFactory: ViewFactory<T> = viewFactory

    /**
     * A header exists only while its provider is non-null, so passing null to addHeaderProvider
     * removes it.
     */
    val hasHeader: Boolean
        get() = headerProvider != null

    val hasFooter: Boolean
        get() = footerProvider != null

    fun addHeaderProvider(headerView: ExtraItemProvider?) {
        headerProvider = headerView
    }

    fun addFooterProvider(footerView: ExtraItemProvider?) {
        footerProvider = footerView
    }

    fun setItemClickListener(listener: ItemClickListener<T>?) {
        itemClickListener = listener
    }

    /**
     * Equals the number of header rows, 0 or 1; ChatRecyclerTypeAdapter passes it to its observer
     * proxies.
     */
    val positionOffset:Int
        get() {
            return if (hasHeader) 1 else 0
        }

    /**
     * With 5 list items plus header and footer the count is 7: header at 0, items at 1 to 5,
     * footer at 6.
     */
    override fun getItemCount(): Int {
        var count = super.getItemCount()
        if (hasHeader) {
            count += 1
        }
        if (hasFooter) {
            count += 1
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        if (hasHeader && position == 0) {
            return -99
        }
        // Uses the adapter count, header and footer included, so the footer is always the last
        // position.
        if (hasFooter && position == itemCount - 1) {
            return -98
        }
        // A value of -99 or -98 from getViewType would be taken for a header or footer in
        // onCreateViewHolder.
        return viewFactory.getViewType(getItem(dataPosition(position)))
    }

    /**
     * Removes the header offset only; with a header, adapter position 3 maps to list index 2.
     */
    fun dataPosition(position:Int):Int{
        if (hasHeader) {
            return position - 1
        }
        return position
    }

    fun getItemAt(position:Int):T?{
        val pos = dataPosition(position)
        // Returns null past the end of the list, as for the footer row or for the item after the
        // last one.
        if(pos >= super.getItemCount()){
            return null
        }
        return getItem(dataPosition(position))
    }

    /**
     * Header and footer rows only call onBind on their provider; item rows bind only if their view
     * implements ItemView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == -99) {
            headerProvider?.onBind()
        } else if (getItemViewType(position) == -98) {
            footerProvider?.onBind()
        } else if (holder.itemView is ItemView<*>) {
            (holder.itemView as ItemView<T>).bind(getItem(dataPosition(position)), getItemAt(position + 1))
            (holder.itemView as ItemView<T>).setClickListener(itemClickListener, dataPosition(position))
        }
    }

    /**
     * A header or footer row throws if its provider is gone or returns no view when the holder is
     * created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -99 -> {
                val headerView = headerProvider?.getView()
                if (headerView != null) {
                    TypeViewHolder(headerView)
                } else {
                    throw IllegalArgumentException("headerView is null")
                }
            }
            -98 -> {
                val footerView = footerProvider?.getView()
                if (footerView != null) {
                    TypeViewHolder(footerView)
                } else {
                    throw IllegalArgumentException("footerView is null")
                }
            }
            else -> TypeViewHolder(viewFactory.createView(parent.context, viewType))
        }
    }

    /**
     * Holds a view only; all binding is done by the adapter in onBindViewHolder.
     */
    class TypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
