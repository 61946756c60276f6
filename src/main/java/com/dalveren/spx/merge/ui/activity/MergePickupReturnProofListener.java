/*
 * Connects proof callbacks to the merge pickup-return home screen. Item progress and item status
 * changes go to the ProofListeners helpers with this listener as the source. Group changes refresh
 * the held activity's portrait red dot.
 */
package com.dalveren.spx.merge.ui.activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.spx.proof.ProofFile;
import com.dalveren.spx.proof.ProofListeners;
import com.dalveren.spx.proof.ProofListener;

public final class MergePickupReturnProofListener implements ProofListener {

    /**
     * Kept for the listener's whole life; onGroupChanged is its only user, passing room and group
     * through unchanged.
     */
    public final MergePickupReturnHomeActivity activity;

    public MergePickupReturnProofListener(MergePickupReturnHomeActivity activity) {
        this.activity = activity;
    }

    @MainThread
    @Override
    public void onItemProgress(@NonNull ProofFile file, int progress, int status) {
        ProofListeners.notifyItemProgress(this, file, progress, status);
    }

    @MainThread
    @Override
    public void onItemStatusChanged(@NonNull ProofFile file, int status) {
        ProofListeners.notifyItemStatus(this, file, status);
    }

    @Override
    public final void onGroupChanged(int room, int group) {
        activity.updatePortraitRedDot(room, group);
    }
}
