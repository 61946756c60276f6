/*
 * Serves as an RxJava retryWhen handler. Only RetryException errors are retried, each after a
 * fixed delay, and only while the time since apply ran is below a window. apply records the start
 * time and maps each error either to a one-shot timer, which resubscribes the source, or to that
 * same error, which ends the sequence. createRetryException builds an exception that qualifies for
 * a retry.
 */
package com.dalveren.spx.base.utils.rx;

import android.os.SystemClock;

import androidx.annotation.IntRange;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class DelayRetryUntil implements Function<Flowable<Throwable>, Publisher<?>> {
    /**
     * Both values are in milliseconds. A window of 0 means nothing is ever retried, because the
     * elapsed time can never be below 0.
     */
    public final long maxRetryWindowMs;
    public final long delayMillis;
    /**
     * {@link #apply(Flowable)} 触发时的时间
     */
    public long startTimeMillis;

    public DelayRetryUntil(
            @IntRange(from = 0) long maxRetryWindowMs,
            @IntRange(from = 0) long delayMillis
    ) {
        this.maxRetryWindowMs = maxRetryWindowMs;
        this.delayMillis = delayMillis;
    }

    public static RetryException createRetryException() {
        return new RetryException();
    }

    public static class RetryException extends Exception {
        public RetryException() {
        }

        public RetryException(String message) {
            super(message);
        }

        public RetryException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> flowable) throws Exception {
        // 仅在 RetryException 且未超出重试时间窗口时，延时后重新订阅
        startTimeMillis = SystemClock.elapsedRealtime();
        // The window runs from the apply call, not from the latest error. It uses elapsedRealtime,
        // so wall-clock changes do not affect it, and calling apply again on the same instance
        // resets the start. Example: with a 5000 ms window, an error at 4800 ms is retried and one
        // at 5100 ms is passed on.
        final Predicate<Throwable> canRetry = new Predicate<Throwable>() {
            @Override
            public boolean test(Throwable throwable) throws Exception {
                // Once this is false the handler signals the error, and retryWhen then passes it
                // on to the source's subscribers.
                return throwable instanceof RetryException &&
                        (SystemClock.elapsedRealtime() - startTimeMillis) < maxRetryWindowMs;
            }
        };
        return flowable.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable throwable) throws Exception {
                if (!canRetry.test(throwable)) {
                    // Emitting the error ends the handler stream, and with it any further retries.
                    return Flowable.error(throwable);
                }
                LegacyLogUtils.log("delay retry by " + delayMillis + " ms");
                // The timer emits once after the delay, and that emission is what makes the source
                // resubscribe.
                return Flowable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
        });
    }
}
