/*
 * Signals the view state that loading more messages has finished.
 */
package com.dalveren.sc.chat

internal suspend fun BaseChatViewModel<*>.finishLoadMore() {
    viewStateLiveData.setValue(BaseChatViewModel.ViewState.FINISH_LOAD)
}
