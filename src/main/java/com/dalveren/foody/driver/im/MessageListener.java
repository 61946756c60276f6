/*
 * Callback through which each ChatMessage is delivered to onMessage.
 */
package com.dalveren.foody.driver.im;

import com.dalveren.sc.chat.message.ChatMessage;

public interface MessageListener {
    void onMessage(ChatMessage msg);
}
