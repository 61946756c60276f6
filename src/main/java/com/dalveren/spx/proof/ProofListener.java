/*
 * Main-thread callbacks reporting a ProofFile's status, its progress against a maximum, and a
 * change to a group identified by type and sequence.
 */
package com.dalveren.spx.proof;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface ProofListener {

    @MainThread
    void onItemStatusChanged(@NonNull ProofFile item, int status);

    @MainThread
    void onItemProgress(@NonNull ProofFile item, int progress, int max);

    @MainThread
    void onGroupChanged(int groupType, int seq);

}
