/*
 * Callback contract for a job that receives a typed Wire message and, separately, a processor
 * result.
 */
package com.dalveren.app.util.job;

import com.squareup.wire.Message;

public interface MessageJob<T extends Message> {

    void onMessage(T message);

    void onDataProcessed(com.dalveren.app.network.processors.data.ProcessorResult processorResult);
}
