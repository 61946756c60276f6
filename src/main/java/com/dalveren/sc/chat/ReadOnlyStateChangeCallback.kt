/*
 * Forwards a three-argument invocation, including the read-only flag, to the view model's
 * read-only-state handler.
 */
package com.dalveren.sc.chat

private class ReadOnlyStateChangeCallback(private val receiver: BaseChatViewModel) :
    Function3<Int, Long, Boolean, Unit> {
    override fun invoke(type: Int, id: Long, readOnly: Boolean) =
        receiver.onReadOnlyStateChange(type, id, readOnly)
}
