package com.dalveren.foody.driver.push

/**
 * A push processor selected either by command number (cmd) or by topic, the notification's task
 * name.
 */
interface NotiProcessor : PushProcessor {
    fun cmd(): Int = 0

    fun topic(): String? = null

    override val pushType: Int
        get() = cmd()

    override val taskName: String?
        get() = topic()
}
