/*
 * Priority queue of jobs in which each method locks on the queue object itself. Enqueuing drops an
 * earlier job with the same ID, and workers may take only the head, and only once its remaining
 * delay has run out.
 */
package com.dalveren.spx.offline.scheduler;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.spx.offline.AbstractJob;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Job队列
 */
public class JobQueue<T extends AbstractJob> {
    public final PriorityQueue<T> queue = new PriorityQueue<>();

    public void enqueue(@NonNull T job) {
        synchronized (queue) {
            // 同一ID的旧任务先移除
            removeById(job.getJobId());
            queue.add(job);
        }
    }

    public List<T> snapshot() {
        synchronized (queue) {
            // The copy is taken under the lock. Its order is the PriorityQueue's internal
            // iteration order, not sorted priority order.
            return new ArrayList<T>(queue);
        }
    }

    @NonNull
    public Pair<T, Long> pollReady() {
        long nextWaitingTime = Long.MAX_VALUE;
        T job = null;
        synchronized (queue) {
            T head = queue.peek();
            if (head != null) {
                // Only the head is checked. If the head has 3000 ms remaining, the result is
                // (null, 3000), which works as a wait hint. If it has 0 or less, the head is
                // polled and returned with that value. If the queue is empty, the result is (null,
                // Long.MAX_VALUE).
                nextWaitingTime = head.getRemainingMillis();
                if (nextWaitingTime <= 0) {
                    job = queue.poll();
                }
            }
        }
        return new Pair<>(job, nextWaitingTime);
    }

    public void replaceAll(@NonNull Collection<T> jobs) {
        synchronized (queue) {
            queue.clear();
            queue.addAll(jobs);
        }
    }

    @Nullable
    public T removeById(@NonNull String jobId) {
        T removed = null;
        synchronized (queue) {
            Iterator<T> iterator = queue.iterator();
            while (iterator.hasNext()) {
                T job = iterator.next();
                if (TextUtils.equals(job.getJobId(), jobId)) {
                    removed = job;
                    iterator.remove();
                    break;
                }
            }
        }
        return removed;
    }
}
