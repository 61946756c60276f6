/*
 * The chat message list view. setup installs a reversed LinearLayoutManager, builds the diffing
 * adapter with its header and footer providers, and attaches a scroll helper. Adapter clicks,
 * insert and remove positions, and scroll events are relayed to the public listener properties.
 * The relays read those properties on each event, so listeners can be set or replaced at any time
 * after setup. setup must run before submitMessages because mAdapter is lateinit.
 */
package com.dalveren.sc.chat.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalveren.sc.chat.message.ChatMessage
import com.dalveren.sc.chat.ui.adapter.ChatRecyclerTypeAdapter
import com.dalveren.sc.chat.ui.helper.ChatMsgDiffCallback
import com.dalveren.sc.chat.ui.helper.RecyclerViewScrollerListenerHelper
import com.dalveren.sc.chat.ui.helper.ScrollType
import com.dalveren.sc.chat.ui.interfaces.DataChangedListener
import com.dalveren.sc.chat.ui.interfaces.ExtraItemProvider
import com.dalveren.sc.chat.ui.interfaces.ItemClickListener
import com.dalveren.sc.chat.ui.interfaces.ScrollListener
import com.dalveren.sc.chat.ui.interfaces.ViewFactory

class ChatRecyclerView : RecyclerView {
    /**
     * Assigned only by createAdapter. Any use before that throws.
     */
    private lateinit var mAdapter: ChatRecyclerTypeAdapter<ChatMessage>
    var clickListener: ItemClickListener<ChatMessage>? = null
    var changedListener: DataChangedListener? = null
    var scrollListener: ScrollListener? = null

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setup(
        viewFactory: ViewFactory<ChatMessage>,
        footerProvider: ExtraItemProvider?,
        headerProvider: ExtraItemProvider?
    ) {
        layoutManager = LinearLayoutManager(context).apply {
            // reverseLayout puts adapter position 0 at the bottom and anchors a short list to the
            // bottom edge; stackFromEnd stays off because with reverseLayout it anchors to the top.
            // The scroll helper's top and bottom mapping depends on this.
            reverseLayout = true
            stackFromEnd = false
        }
        // The adapter must exist before the next line assigns it to the view.
        createAdapter(viewFactory, footerProvider, headerProvider)
        adapter = mAdapter
        // The anonymous relay reads scrollListener on each event. Passing the property directly
        // would capture whatever value it held during setup, possibly null.
        addOnScrollListener(RecyclerViewScrollerListenerHelper(object : ScrollListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScroll(scrollType: ScrollType) {
                scrollListener?.onScroll(scrollType)
            }
        }))
        (itemAnimator as? SimpleItemAnimator)?.apply {
            // With change animations off, an item change rebinds the existing holder in place
            // instead of cross-fading.
            supportsChangeAnimations = false
        }
    }

    /**
     * Builds the adapter and wires its callbacks into mAdapter only. setup is what attaches it to
     * the view.
     */
    fun createAdapter(
        viewFactory: ViewFactory<ChatMessage>,
        footerProvider: ExtraItemProvider?,
        headerProvider: ExtraItemProvider?
    ) {
        mAdapter = ChatRecyclerTypeAdapter(
            viewFactory, ChatMsgDiffCallback()
        )
        mAdapter.addFooterProvider(footerProvider)
        mAdapter.addHeaderProvider(headerProvider)
        // Like the other relays, this reads clickListener on each click, so a later assignment
        // takes effect.
        mAdapter.setItemClickListener(object : ItemClickListener<ChatMessage> {
            override fun onItemClick(item: ChatMessage, position: Int) {
                clickListener?.onItemClick(item, position)
            }
        })
        mAdapter.positionListener = object : DataChangedListener {
            override fun onItemInserted(position: Int) {
                changedListener?.onItemInserted(position)
            }

            override fun onItemRemoved(position: Int) {
                changedListener?.onItemRemoved(position)
            }
        }
    }

    fun submitMessages(messages: List<ChatMessage>) {
        // The adapter was built with ChatMsgDiffCallback, which it uses to compare the submitted
        // list with the current one.
        mAdapter.submitList(messages)
    }
}
