/*
 * Static helper that takes a compression listener and a progress value; its body performs no
 * action.
 */
package com.dalveren.sc.media.compress.video;

public final class ProgressNotifier {

    public static void notifyProgress(final CompressListener listener, final float progress) {
    }

}
