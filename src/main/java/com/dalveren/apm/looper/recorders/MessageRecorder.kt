/*
 * Times each main-thread message from a start() call to the following onMessageDispatch or
 * onStringDispatch call, using uptime for wall time and thread time for CPU time, and turns the
 * result into MessageExecutionInfo records. Messages handled by the ActivityThread handler, or
 * string dispatches after setPendingWhat, become UI_DRAW records. Runs under 20 ms merge into one
 * IDLE record. Runs over 200 ms become LONG records, kept in both queues along with the stack
 * given to setPendingStackTrace. The rest become SHORT records. start() must run before each
 * dispatch call, because the durations are measured from its timestamps.
 */
package com.dalveren.apm.looper.recorders

import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import com.dalveren.apm.looper.meta.MessageExecutionInfo
import com.dalveren.apm.looper.meta.MessageTypeConstants
import com.dalveren.apm.looper.utils.StackLineSplitter
import com.dalveren.apm.looper.utils.StackTracer
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.LinkedBlockingDeque

/**
 * The per-message state below is held in plain fields that start and the dispatch callbacks write
 * in turn; only dispatching is volatile, for isDispatching callers.
 */
open class MessageRecorder(

        /**
         * 堆栈采样器
         */
        private val stackTracer: StackTracer
) {

    /**
     * 此 Message 之前 IDLE 的执行摘要
     */
    private var pendingRecord: MessageExecutionInfo? = null

    /**
     * 主线程的 Handler
     */
    private var mainHandler: Handler? = null

    /**
     * 记录开始的时间
     */
    private var startUptime: Long = 0

    /**
     * Thread CPU time taken at start() from currentThreadTimeMillis; the dispatch callbacks
     * subtract it to get cpuDuration.
     */
    private var startThreadTime: Long = 0

    /**
     * start() sets this to false and either dispatch callback sets it to true; it is volatile so
     * that isDispatching sees the latest value from another thread.
     */
    @Volatile
    private var dispatching: Boolean = false

    /**
     * 待定的堆栈
     */
    private var pendingStackTrace: Array<StackTraceElement>? = null

    /**
     * 待定的 what，用于 UI 绘制类型的记录
     */
    private var pendingWhat: Int? = null

    /**
     * UI引擎的标识有没有在本次message更新过
     */
    private var whatSet: Boolean = false

    /**
     * 非空时，下次分发前会移除队列中最后一条记录
     */
    private var lastRecord: MessageExecutionInfo? = null

    /**
     * 消息执行信息会暂存于这个队列中
     */
    private val messageRecords: Deque<MessageExecutionInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ConcurrentLinkedDeque() else LinkedBlockingDeque()

    /**
     * 执行时间超过 200ms 的 message 会额外存放在这个队列中
     */
    private val shortRecords: Deque<MessageExecutionInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ConcurrentLinkedDeque() else LinkedBlockingDeque()

    /**
     * shortRecords 队列的大小
     */
    private val SHORT_RECORDS_CAPACITY = 200

    /**
     * messageRecords 队列的大小
     */
    private val RECORDS_CAPACITY = 500

    /**
     * Largest occurTime span in ms allowed between the oldest and newest record in a queue before
     * isFull reports the queue as full.
     */
    private val TIME_THRESHOLD_MS = 10 * 1000L

    /**
     * Appends to shortRecords, first dropping the oldest entry if isFull says so; each call
     * removes at most one entry, so a span far over 10 s shrinks only one record at a time.
     */
    fun addShortRecord(record: MessageExecutionInfo) {
        if (isFull(shortRecords, SHORT_RECORDS_CAPACITY)) {
            shortRecords.pollFirst()
        }
        shortRecords.add(record)
    }

    private fun addRecord(record: MessageExecutionInfo) {
        if (isFull(messageRecords, RECORDS_CAPACITY)) {
            messageRecords.pollFirst()
        }
        messageRecords.add(record)
        // Clears the open IDLE record, so the next sub-20 ms message starts a new IDLE entry
        // instead of extending one that now sits before this record.
        pendingRecord = null
    }

    /**
     * 队列中最早和最晚数据对应的时间相差超过10s，或者队列满了，则认为应该移走数据了。
     */
    private fun isFull(records: Deque<MessageExecutionInfo>, capacity: Int): Boolean {
        // Example: an oldest occurTime of 1000 and a newest of 11500 give a 10500 ms span, which
        // is above 10000, so the oldest is dropped. The incoming record is not counted, because
        // the check runs before it is added.
        val firstRecord = records.peekFirst()
        val lastRecord = records.peekLast()
        return ((null != firstRecord) && (null != lastRecord)
                && (lastRecord.occurTime - firstRecord.occurTime) > TIME_THRESHOLD_MS) || (records.size == capacity)
    }

    fun isDispatching(): Boolean {
        return dispatching
    }

    /**
     * Computes durations since the last start() and classifies the message by its target and wall
     * time; the stack captured since start is consumed here on every branch.
     */
    open fun onMessageDispatch(message: Message) {
        clearLastRecord()

        // The main handler is found by class name, from the first message whose target is
        // ActivityThread's inner H class, and is kept from then on.
        if (null == mainHandler) {
            val target = message.target
            if (target?.javaClass?.name == "android.app.ActivityThread\$H") {
                mainHandler = target
            }
        }

        dispatching = true

        val endUptime = SystemClock.uptimeMillis()
        val wallTime = (endUptime - startUptime)
        val cpuTime = (SystemClock.currentThreadTimeMillis() - startThreadTime)
        val stackTrace = pendingStackTrace

        // Cleared now, so a stack taken during this message never attaches to a later one.
        pendingStackTrace = null

        // Every main-handler message gets a UI_DRAW record whatever its duration, and the record
        // carries no handler or callback strings.
        if (message.target == mainHandler) {
            val execution = MessageExecutionInfo()
            execution.occurTime = startUptime
            execution.messageType = MessageTypeConstants.TYPE_UI_DRAW
            execution.cpuDuration = cpuTime
            execution.wallDuration = wallTime
            execution.what = message.what
            // Example: a 250 ms draw keeps the stack, while a 150 ms draw drops it.
            execution.stackTrace = if (wallTime > 200) stackTrace else null
            execution.endTime = endUptime
            addRecord(execution)
        } else if (wallTime < 20) {
            // Under 20 ms no separate record is made; the durations are added to the current IDLE
            // record.
            updateIdle(wallTime, cpuTime, endUptime)
        } else if (wallTime > 200) {
            val info = MessageExecutionInfo()
            info.occurTime = startUptime
            info.messageType = MessageTypeConstants.TYPE_LONG_MESSAGE
            info.cpuDuration = cpuTime
            info.wallDuration = wallTime
            info.what = message.what
            info.callback = message.callback?.toString()
            info.handler = message.target?.toString()
            info.stackTrace = stackTrace
            info.endTime = endUptime
            addRecord(info)
            // LONG records also go into shortRecords, which has its own capacity of 200.
            addShortRecord(info)
        } else {
            val info = MessageExecutionInfo()
            info.occurTime = startUptime
            info.messageType = MessageTypeConstants.TYPE_SHORT_MESSAGE
            info.cpuDuration = cpuTime
            info.wallDuration = wallTime
            info.what = message.what
            info.callback = message.callback?.toString()
            info.handler = message.target?.toString()
            info.endTime = endUptime
            addRecord(info)
        }
    }

    /**
     * String-based variant: the target and callback come from splitting the string with
     * StackLineSplitter, and UI_DRAW is chosen by whether setPendingWhat ran since start(), not by
     * the handler.
     */
    open fun onStringDispatch(x: String?) {
        clearLastRecord()

        dispatching = true

        val endUptime = SystemClock.uptimeMillis()
        val wallTime = (endUptime - startUptime)
        val cpuTime = (SystemClock.currentThreadTimeMillis() - startThreadTime)

        // A pending what forces a UI_DRAW record even for runs under 20 ms; on the IDLE path
        // pendingStackTrace is left unchanged.
        if ((wallTime < 20) && !whatSet) {
            updateIdle(wallTime, cpuTime, endUptime)
        } else {
            // A null string gives a null target and callback, so the record has no handler or
            // callback.
            val splitter: Pair<String?, String?>? = x?.let { StackLineSplitter.split(it) }
            val target = splitter?.first
            val callback = splitter?.second
            val stackTrace = pendingStackTrace

            pendingStackTrace = null

            // pendingWhat is stored as what, and the stack is kept only above 200 ms, as in
            // onMessageDispatch.
            if (whatSet) {
                val info = MessageExecutionInfo()
                info.occurTime = startUptime
                info.messageType = MessageTypeConstants.TYPE_UI_DRAW
                info.cpuDuration = cpuTime
                info.wallDuration = wallTime
                info.what = pendingWhat
                info.stackTrace = if (wallTime > 200) stackTrace else null
                info.endTime = endUptime
                addRecord(info)
            } else if (wallTime > 200) {
                val info = MessageExecutionInfo()
                info.occurTime = startUptime
                info.messageType = MessageTypeConstants.TYPE_LONG_MESSAGE
                info.cpuDuration = cpuTime
                info.wallDuration = wallTime
                info.callback = callback
                info.handler = target
                info.stackTrace = stackTrace
                info.endTime = endUptime
                addRecord(info)
                addShortRecord(info)
            } else {
                val info = MessageExecutionInfo()
                info.occurTime = startUptime
                info.messageType = MessageTypeConstants.TYPE_SHORT_MESSAGE
                info.cpuDuration = cpuTime
                info.wallDuration = wallTime
                info.callback = callback
                info.handler = target
                info.endTime = endUptime
                addRecord(info)
            }
        }
    }

    /**
     * Begins timing one message: resets both flags, records both clocks, then passes this start
     * time to the sampler's resetDeadline before starting the sampler.
     */
    open fun start() {
        dispatching = false
        whatSet = false
        startUptime = SystemClock.uptimeMillis()
        startThreadTime = SystemClock.currentThreadTimeMillis()
        stackTracer.resetDeadline(startUptime)
        stackTracer.start()
    }

    /**
     * When lastRecord is set, removes the newest entry of messageRecords before the next record is
     * made, then clears lastRecord.
     */
    private fun clearLastRecord() {
        if (null != lastRecord) {
            messageRecords.pollLast()
        }
        lastRecord = null
    }

    /**
     * Marks the current message as UI work for onStringDispatch; the flag stays set until the next
     * start().
     */
    fun setPendingWhat(what: Int) {
        pendingWhat = what
        whatSet = true
    }

    /**
     * The stored stack is attached only to LONG records, or to UI_DRAW records above 200 ms, and
     * the dispatch call that uses it clears it.
     */
    fun setPendingStackTrace(stackTraceElement: Array<StackTraceElement>?) {
        pendingStackTrace = stackTraceElement
    }

    /**
     * 耗时较短的消息会累加到同一条 IDLE 记录中
     */
    private fun updateIdle(wallTime: Long, cpuTime: Long, endUptime: Long) {
        // Example: messages of 5, 8 and 3 ms in a row give one IDLE record with counts 3 and wall
        // time 16, with occurTime at the start of the first message and endTime at the end of the
        // last. The record is already in the queue, so it is updated in place.
        val record = pendingRecord ?: createIdle()
        record.messageCounts = record.messageCounts + 1
        record.cpuDuration = record.cpuDuration + cpuTime
        record.wallDuration = record.wallDuration + wallTime
        record.endTime = endUptime
    }

    /**
     * Starts counts at 0, so the caller's increment makes the first message count as 1.
     */
    private fun createIdle(): MessageExecutionInfo {
        return MessageExecutionInfo().apply {
            messageType = MessageTypeConstants.TYPE_IDLE
            messageCounts = 0
            occurTime = startUptime
            // pendingRecord has to be set after addRecord, because addRecord resets it to null.
            addRecord(this)
            pendingRecord = this
        }
    }
}
