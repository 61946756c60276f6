/*
 * Relays proof-file upload callbacks. Item progress and status changes go to the shared
 * ProofListeners dispatch, with this listener passed as the source. Group count changes update the
 * photo-management red dot on the held ReturnHomeActivity.
 */
package com.dalveren.spx.rts.ui.activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.spx.proof.ProofFile;
import com.dalveren.spx.proof.ProofListeners;
import com.dalveren.spx.proof.ProofListener;

public final class ReturnHomeProofListener implements ProofListener {

    public final ReturnHomeActivity activity;

    public ReturnHomeProofListener(ReturnHomeActivity activity) {
        this.activity = activity;
    }
    
    @MainThread
    @Override
    public void onItemProgress(@NonNull ProofFile file, int progress, int speed) {
        ProofListeners.notifyItemProgress(this, file, progress, speed);
    }
    
    @MainThread
    @Override
    public void onItemStatusChanged(@NonNull ProofFile file, int newStatus) {
        ProofListeners.notifyItemStatus(this, file, newStatus);
    }

    @Override
    public final void onGroupChanged(int groupType, int count) {
        // Receives the group type and count as given; activity must be non-null here, since it is
        // used without a check.
        activity.updatePhotoManageRedDot(groupType, count);
    }
}
