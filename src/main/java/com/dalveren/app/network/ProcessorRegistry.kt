/*
 * Keeps the processors for incoming commands, along with the shared Wire parser. registerProcessor
 * hands a BaseProcessor to ProcessorManager as both processor and error listener, and indexes it
 * by command type for error lookup. MessageParser instances are also indexed for parsing lookups.
 * Processors for extended commands are registered inside the one ExtendedMessageProcessor instead.
 */
package com.dalveren.app.network

import android.util.SparseArray
import com.beetalklib.network.app.support.ProcessorManager
import com.dalveren.app.network.compat.MessageParser
import com.dalveren.app.network.processors.GetMinAppProcessor
import com.dalveren.app.network.processors.BaseProcessor
import com.dalveren.app.network.processors.error.ErrorListener
import com.dalveren.app.network.processors.extended.AbstractRequestProcessor
import com.dalveren.app.network.processors.extended.ExtendedMessageProcessor
import com.dalveren.app.network.processors.notification.NotificationProcessor
import com.squareup.wire.Message
import com.squareup.wire.Wire

object ProcessorRegistry {
    /**
     * Used by the processors to decode protobuf responses.
     */
    val wire = Wire()

    /**
     * Keyed by command type. A second put with the same command type replaces the earlier entry.
     */
    private val compatProcessors = SparseArray<MessageParser<*>>()
    private val errorProcessors = SparseArray<ErrorListener>()
    private val notificationProcessor = NotificationProcessor()
    private val extendedProcessor = ExtendedMessageProcessor()

    /**
     * Runs on first access to the object, so these three processors are registered before any
     * lookup.
     */
    init {
        registerProcessor(GetMinAppProcessor())
        registerProcessor(notificationProcessor)
        registerProcessor(extendedProcessor)
    }

    fun registerExtendedProcessor(processor: AbstractRequestProcessor<out Message>) {
        extendedProcessor.register(processor)
    }

    fun registerProcessor(processor: BaseProcessor) {
        ProcessorManager.getInstance().registerProcessor(processor)
        ProcessorManager.getInstance().registerErrorListener(processor)
        // Every processor is indexed for error lookup here, but only MessageParser implementations
        // are added to compatProcessors.
        errorProcessors.put(processor.getCommandType(), processor)
        if (processor is MessageParser<*>) {
            compatProcessors.put(processor.getCommandType(), processor)
        }
    }

    /**
     * Processors of extended commands (AbstractRequestProcessor) go to the ExtendedMessageProcessor.
     */
    fun registerProcessor(processor: AbstractRequestProcessor<out Message>) {
        registerExtendedProcessor(processor)
    }

    fun registerProcessors(processors: List<BaseProcessor>) {
        for (processor in processors) {
            registerProcessor(processor)
        }
    }

    /**
     * Returns null when nothing is registered for that command type.
     */
    fun getErrorProcessor(commandType: Int): ErrorListener? {
        return errorProcessors[commandType]
    }

    fun getCompatProcessor(commandType: Int): MessageParser<*>? {
        return compatProcessors[commandType]
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun registerNotificationProcessor(processor: NotificationProcessor.NotificationListener) {
        notificationProcessor.listener = processor
    }
}
