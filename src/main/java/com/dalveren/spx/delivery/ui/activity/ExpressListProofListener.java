/*
 * Bridges proof-file events to the express list screen. Per-item progress and status changes are
 * passed on through ProofListeners, with this listener given as the source. Group count changes
 * update the activity's photo-manage badge, using both the previous and the new count. The two
 * per-item callbacks are marked to run on the main thread.
 */
package com.dalveren.spx.delivery.ui.activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.spx.proof.ProofFile;
import com.dalveren.spx.proof.ProofListeners;
import com.dalveren.spx.proof.ProofListener;

public final class ExpressListProofListener implements ProofListener {

    public final ExpressListActivity activity;

    public ExpressListProofListener(ExpressListActivity activity) {
        this.activity = activity;
    }

    @Override
    @MainThread
    public void onItemProgress(@NonNull ProofFile proofFile, int previousProgress, int newProgress) {
        ProofListeners.notifyItemProgress(this, proofFile, previousProgress, newProgress);
    }

    @Override
    @MainThread
    public void onItemStatusChanged(@NonNull ProofFile proofFile, int newStatus) {
        ProofListeners.notifyItemStatus(this, proofFile, newStatus);
    }

    @Override
    public final void onGroupChanged(int previousCount, int newCount) {
        activity.updatePhotoManageBadge(previousCount, newCount);
    }
}
