/*
 * Unit of work for the scheduler: execute yields a result, and stopWork calls cancel on the
 * running job.
 */
package com.dalveren.spx.offline;

import androidx.annotation.NonNull;

public interface Job {

    @NonNull
    OfflineResult execute();

    void cancel();
}
