/*
 * Maps event type codes to sender instances and runs each sender's handleData on the network
 * executor, one task per type. Types 2 and 6 each get a separate UBTSender.
 */
package com.dalveren.shopeetracker.eventhandler

import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.eventhandler.sender.subsender.APMSSender
import com.dalveren.shopeetracker.eventhandler.sender.subsender.APMSender
import com.dalveren.shopeetracker.eventhandler.sender.subsender.DataPointSender
import com.dalveren.shopeetracker.eventhandler.sender.subsender.RealtimeSender
import com.dalveren.shopeetracker.eventhandler.sender.subsender.UBTSender
import com.dalveren.shopeetracker.interfaces.Task
import com.dalveren.shopeetracker.manager.ExecutorsManager

object EventSenderManager {
    private val eventSenderMap: Map<Int, EventSenderInterface<*>> = mapOf( //v3
        2 to UBTSender(), //apms
        5 to APMSSender(), //datapoint event
        4 to DataPointSender(), //performance
        3 to APMSender(), //ubt
        6 to UBTSender(),
        //real time
        7 to RealtimeSender()
    )


    /**
     * Sender deletion runs on the calling thread, and only when the network service is non-null.
     */
    fun delete() {
        ExecutorsManager.getNetworkService()?.let {
            for (item in eventSenderMap.values) {
                item.delete()
            }
        }

    }

    /**
     * An unknown type still posts a task, but that task does nothing.
     */
    fun sendEventByType(type: Int) {
        ExecutorsManager.getNetworkService().execute(
            Task.wrap(
                Runnable { eventSenderMap[type]?.handleData() }
            )
        )
    }

    /**
     * Queues one send per mapped type, six tasks in all.
     */
    fun sendEvents() {
        for (type in eventSenderMap.keys) {
            sendEventByType(type)
        }
    }
}
