/*
 * Adapts proof-upload listener events for the pickup home screen. Item progress and status
 * callbacks go to the shared ProofListeners dispatch, with this callback passed as the source.
 * Group changes update the activity's portrait red dot.
 */
package com.dalveren.spx.pickup.ui.activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dalveren.spx.proof.ProofFile;
import com.dalveren.spx.proof.ProofListener;
import com.dalveren.spx.proof.ProofListeners;

public final class HomeProofCallback implements ProofListener {

    /**
     * Set once in the constructor so that group-change events can reach the home screen.
     */
    public final PickupHomeActivity activity;

    public HomeProofCallback(PickupHomeActivity activity) {
        this.activity = activity;
    }

    @MainThread @Override
    public void onItemProgress(@NonNull ProofFile item, int percent, int status) {
        ProofListeners.notifyItemProgress(this, item, percent, status);
    }

    @MainThread @Override
    public void onItemStatusChanged(@NonNull ProofFile item, int status) {
        ProofListeners.notifyItemStatus(this, item, status);
    }

    @Override
    public final void onGroupChanged(int tabId, int groupId) {
        // The tab and group ids are passed through unchanged.
        activity.updatePortraitRedDot(tabId, groupId);
    }
}
