/*
 * Holds two flags saying whether the company disables chat and push notifications, printed one per
 * line.
 */
package com.dalveren.spx.login.tob.flow

data class ChatNotiPolicy(
    /**
     * 企业是否要禁用微聊
     */
    val noNeedChat: Boolean,
    /**
     * 企业是否需要禁用推送
     */
    val noNeedNoti: Boolean,
) {
    override fun toString(): String {
        return "noNeedChat:$noNeedChat\n" +
            "noNeedNoti:$noNeedNoti\n"
    }
}
