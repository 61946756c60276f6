/*
 * Shows the user's past chat conversations in a pull-to-refresh list with paged loading, and opens
 * a chat room when a row is tapped. onCreate builds the adapter and refresh layout first, then
 * subscribes to the view model's loading, hasMore, conversationList and error streams, registers a
 * badge-clear listener and requests the first page. Every full reload, whether from
 * pull-to-refresh or a badge clear, goes through loadConversations, while paging goes through the
 * adapter's load-more callback into the view model. The listener added here is removed in
 * onDestroy.
 */
package com.dalveren.spx.base.ui.activity.im

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.chat.badge.ChatBadgeStore
import com.dalveren.sc.chat.business.network.bff.common.Result2
import com.dalveren.sc.chat.business.network.bff.models.Conversation
import com.dalveren.sc.common.CommonColors
import com.dalveren.sc.common.CommonLayouts
import com.dalveren.sc.common.base.utils.LegacyLogUtils
import com.dalveren.sc.common.widget.DefaultLoadMoreView
import com.dalveren.spx.base.common.ApiErrorHelper
import com.dalveren.spx.base.databinding.ActivityChatListBinding
import com.dalveren.spx.base.helper.track.ChatTrackHelper
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.ui.activity.viewmodel.ChatHistoryListViewModel
import com.dalveren.spx.base.ui.adapter.adapter.ChatListAdapter
import java.util.concurrent.TimeUnit

/**
 * ChatList page
 *
 */
class ChatHistoryListActivity : BaseViewBindingActivity<ActivityChatListBinding>() {
    private val TAG = "ChatHistoryListActivity"
    private lateinit var mChatListViewModel: ChatHistoryListViewModel
    private var adapter: ChatListAdapter? = null
    /**
     * Kept in a field so the exact function instance given to ChatBadgeStore.addClearListener can
     * be passed to removeClearListener in onDestroy; the Long argument is ignored and each clear
     * event reloads the whole list.
     */
    private val mChatConversationBlock: (Long) -> Unit = { loadConversations() }

    companion object {
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        /**
         * CreateIntent
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ChatHistoryListActivity::class.java)
        }
    }

    /**
     * While the pull-to-refresh spinner is running, a hide request stops that spinner and a show
     * request is dropped, so the base loading indicator never appears on top of it; otherwise the
     * base behaviour applies.
     */
    override fun setLoadingVisible(visible: Boolean) {
        // Lagacy page use the refresh layout's refreshing status rather than ui state for loading status
        if (getBinding()?.swipeRefreshLayout!!.isRefreshing) {
            if (!visible) {
                getBinding()?.swipeRefreshLayout!!.isRefreshing = false
            }
        } else {
            // Default
            super.setLoadingVisible(visible)
        }
    }

    private fun loadConversations() {
        // The current server time in milliseconds is passed on as nanoseconds in decimal text, for
        // example 1500 ms becomes "1500000000".
        mChatListViewModel.fetchChatList(TimeUnit.MILLISECONDS.toNanos(NetClient.getServerTime()).toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)

        // Must run before bindViewModelObservers, because it assigns the lateinit
        // mChatListViewModel that those observers use.
        initViews()

        bindViewModelObservers()
        ActivityLifecycleManager.createEnd(this)
    }

    private fun bindViewModelObservers() {
        mChatListViewModel.loading.observe(this) { getBinding()?.swipeRefreshLayout?.isRefreshing = it }

        // After a refresh has disabled load-more, a true value completes the pending load and
        // turns paging back on; false marks the list as fully loaded.
        mChatListViewModel.hasMore.observe(this) { hasMore ->
            if (hasMore) {
                adapter?.loadMoreComplete()
                adapter?.setEnableLoadMore(true)
            } else {
                adapter?.loadMoreEnd(true)
            }
        }

        mChatListViewModel.conversationList.observe(this) { response ->
            LegacyLogUtils.logVerbose(TAG, "fetch conversation success")

            // A null or empty list still replaces the data, so stale rows disappear and the empty
            // view set in initViews can show.
            if (response.conversations.isNullOrEmpty()) {
                adapter?.replaceData(emptyList())
            } else {
                adapter?.replaceData(response.conversations!!)
            }
        }

        mChatListViewModel.error.observe(this) {
            // Assumes every value on this stream is a Result2.Error; any other type fails the cast
            // with a ClassCastException.
            val error = it as Result2.Error
            ApiErrorHelper.showThrowable(error.exception)
            LegacyLogUtils.logDebug(TAG, "fetch conversation fail")
        }

        ChatBadgeStore.addClearListener(mChatConversationBlock)
        loadConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatBadgeStore.removeClearListener(mChatConversationBlock)
    }

    /**
     * Page init
     */
    private fun initViews() {
        mChatListViewModel = ChatHistoryListViewModel.getInstance(this)

        adapter = ChatListAdapter().also { adapter ->
            adapter.setOnItemClickListener { clickedAdapter, _, position ->
                val conversation = clickedAdapter.getItem(position) as Conversation

                ChatRoomActivity.startAction(
                    context = this,
                    buyerId = conversation.userId.toString(),
                    buyerName = conversation.buyerName,
                    fromNavigation = false,
                    orderId = ""
                )

                // Track the predefined event
                ChatTrackHelper.trackClickChatListChat(null)
            }

            // The adapter is bound to the recycler first; the load-more and empty-view calls that
            // follow take the same recycler.
            adapter.bindToRecyclerView(getBinding()?.chatList) // Recyclerview
            adapter.setOnLoadMoreListener({ mChatListViewModel.loadMore() }, getBinding()?.chatList)
            adapter.setLoadMoreView(DefaultLoadMoreView()) // Footer
            adapter.setEmptyView(CommonLayouts.common_layout_empty_view, getBinding()?.chatList)
        }
        // Load-more is switched off during a refresh so paging cannot run alongside the reload;
        // the hasMore observer switches it back on.
        getBinding()?.swipeRefreshLayout?.setOnRefreshListener {
            loadConversations()
            adapter?.setEnableLoadMore(false)
        }

        getBinding()?.swipeRefreshLayout?.setSize(SwipeRefreshLayout.LARGE)
        getBinding()?.swipeRefreshLayout?.setColorSchemeResources(
            CommonColors.commonColorPrimary,
            CommonColors.commonColorAccent,
            CommonColors.commonColorPrimaryDark
        )
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }
}
