/*
 * Static main-thread helpers, each taking a ProofListener and a ProofFile together with either a
 * progress against a maximum or a status.
 */
package com.dalveren.spx.proof;

import androidx.annotation.MainThread;

@SuppressWarnings("unused")
public final class ProofListeners {

    @MainThread
    public static  void notifyItemProgress(ProofListener listener, ProofFile item, int progress, int max) {
    }

    @MainThread
    public static  void notifyItemStatus(ProofListener listener, ProofFile item, int status) {
    }
}
