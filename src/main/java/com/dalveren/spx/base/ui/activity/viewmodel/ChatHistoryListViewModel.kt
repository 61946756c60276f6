/*
 * Supplies a chat history list view model scoped to a ViewModelStoreOwner, created through a
 * factory that returns a new ChatHistoryListViewModel.
 */
package com.dalveren.spx.base.ui.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dalveren.sc.chat.ChatListViewModel

class ChatHistoryListViewModel : ChatListViewModel() {

    companion object {
        val FACTORY = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast ignores modelClass, so this factory is meant for
                // ChatHistoryListViewModel requests only, as in getInstance.
                return ChatHistoryListViewModel() as T
            }
        }

        fun getInstance(storeOwner: ViewModelStoreOwner): ChatHistoryListViewModel {
            // ViewModelProvider returns the instance already stored for this owner, so the factory
            // runs once per owner.
            return ViewModelProvider(storeOwner, FACTORY).get(ChatHistoryListViewModel::class.java)
        }
    }
}
