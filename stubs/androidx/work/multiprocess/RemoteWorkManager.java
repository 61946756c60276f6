// Stand-in for androidx.work:work-multiprocess's RemoteWorkManager (not served): hands every call
// on to the app's own WorkManager, which runs the work in this process.
package androidx.work.multiprocess;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

public final class RemoteWorkManager {

    private final WorkManager workManager;

    private RemoteWorkManager(WorkManager workManager) {
        this.workManager = workManager;
    }

    @NonNull
    public static RemoteWorkManager getInstance(@NonNull Context context) {
        return new RemoteWorkManager(WorkManager.getInstance(context));
    }

    @NonNull
    public Operation cancelAllWork() {
        return workManager.cancelAllWork();
    }

    @NonNull
    public Operation cancelUniqueWork(@NonNull String uniqueWorkName) {
        return workManager.cancelUniqueWork(uniqueWorkName);
    }

    @NonNull
    public Operation enqueueUniquePeriodicWork(@NonNull String uniqueWorkName,
            @NonNull ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
            @NonNull PeriodicWorkRequest periodicWork) {
        return workManager.enqueueUniquePeriodicWork(uniqueWorkName, existingPeriodicWorkPolicy, periodicWork);
    }
}
