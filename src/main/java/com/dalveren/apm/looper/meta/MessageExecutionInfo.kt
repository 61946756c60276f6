/*
 * Holds one record of main-thread message execution: its kind, wall and CPU durations, repeat
 * count, what/handler/callback identity, the stack captured when the message ran long, and its
 * start and end times. Gson writes it to JSON under the @SerializedName keys. stackTrace is
 * @Transient, so only its string form, stackTraceString, is serialized.
 */
package com.dalveren.apm.looper.meta

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the recorder builds an empty instance and then sets fields one
 * by one; messageCounts starts at 1, while IDLE records reset it to 0 before accumulating.
 */
data class MessageExecutionInfo(

        /**
         * 消息的类型
         */
        @SerializedName("type")
        var messageType: MessageType = MessageTypeConstants.TYPE_SHORT_MESSAGE,

        /**
         * 此 Message 的执行耗时
         */
        @SerializedName("wall_time")
        var wallDuration: Long = 0,

        @SerializedName("cpu_time")
        var cpuDuration: Long = 0,

        @SerializedName("do_frame")
        var isDoFrame: Boolean? = null,

        @SerializedName("input_time")
        var inputDuration: Long? = null,

        @SerializedName("anim_time")
        var animDuration: Long? = null,

        @SerializedName("traversal_time")
        var traversalDuration: Long? = null,

        /**
         * 此 Message 的次数
         */
        @SerializedName("counts")
        var messageCounts: Int = 1,

        /**
         * 消息的 what 字段
         */
        @SerializedName("what")
        var what: Int? = null,

        /**
         * 处理 Message 的 Handler
         */
        @SerializedName("handler")
        var handler: String? = null,

        /**
         * Handler 中的 callback
         */
        @SerializedName("callback")
        var callback: String? = null,

        /**
         * 超时时的堆栈
         */
        @Transient
        var stackTrace: Array<StackTraceElement>? = null,

        /**
         * 超时时堆栈的字符
         */
        @SerializedName("stack")
        var stackTraceString: String? = null,

        /**
         * message 开始时间
         */
        @SerializedName("occur_time")
        var occurTime: Long = 0,

        /**
         * message 结束时间
         */
        @SerializedName("end_time")
        var endTime: Long = 0
) {

    /**
     * Compares every property except endTime, so two records that differ only in end time count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageExecutionInfo

        if (messageType != other.messageType) return false
        if (wallDuration != other.wallDuration) return false
        if (cpuDuration != other.cpuDuration) return false
        if (isDoFrame != other.isDoFrame) return false
        if (inputDuration != other.inputDuration) return false
        if (animDuration != other.animDuration) return false
        if (traversalDuration != other.traversalDuration) return false
        if (messageCounts != other.messageCounts) return false
        if (what != other.what) return false
        if (handler != other.handler) return false
        if (callback != other.callback) return false
        // Arrays are compared by content, not identity, so two distinct arrays holding the same
        // frames match, and both being null also matches.
        if (stackTrace != null) {
            if (other.stackTrace == null) return false
            if (!stackTrace!!.contentEquals(other.stackTrace!!)) return false
        } else if (other.stackTrace != null) return false
        if (stackTraceString != other.stackTraceString) return false
        return occurTime == other.occurTime
    }

    /**
     * Mixes only a subset of the properties that equals compares, using the usual 31 multiplier,
     * so equal records still hash alike; isDoFrame, the three frame-phase durations and endTime do
     * not affect the hash.
     */
    override fun hashCode(): Int {
        var result = messageType.hashCode()
        result = 31 * result + wallDuration.hashCode()
        result = 31 * result + cpuDuration.hashCode()
        result = 31 * result + messageCounts
        // The Int? value is added directly, with null counted as 0, so what = 0 and what = null
        // hash the same.
        result = 31 * result + (what ?: 0)
        result = 31 * result + (handler?.hashCode() ?: 0)
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (stackTrace?.contentHashCode() ?: 0)
        result = 31 * result + (stackTraceString?.hashCode() ?: 0)
        result = 31 * result + occurTime.hashCode()
        return result
    }
}
