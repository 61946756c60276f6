/*
 * Produces decimal string IDs from AtomicLong counters, so concurrent callers never receive the
 * same value from one counter.
 */
package com.dalveren.sc.tracing.generator;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 自增ID生成器
 */

public class SequenceIdGenerator implements IdGenerator {

    public final AtomicLong localCounter = new AtomicLong(0);

    public final AtomicLong counter;

    /**
     * With sharedCounter true, both methods advance one counter, so nextId then nextLocalId yield
     * "1" then "2"; otherwise each sequence starts at "1" on its own.
     */
    public SequenceIdGenerator(boolean sharedCounter) {
        if (sharedCounter) {
            this.counter = localCounter;
        } else {
            this.counter = new AtomicLong(0);
        }
    }

    @Override
    public String nextId() {
        return String.valueOf(counter.addAndGet(1));
    }

    @Override
    public String nextLocalId() {
        return String.valueOf(localCounter.addAndGet(1));
    }

}
