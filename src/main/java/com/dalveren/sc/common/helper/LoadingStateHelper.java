package com.dalveren.sc.common.helper;

/**
 * The default bodies of {@link DetailLoadingHelper.Callback}'s state callbacks: the helper itself
 * shows the state views, so the callback has nothing more to do.
 */
public final class LoadingStateHelper {
    private LoadingStateHelper() {
    }

    public static void onShowLoading(DetailLoadingHelper.Callback<?> callback) {
    }

    public static void onShowEmpty(DetailLoadingHelper.Callback<?> callback) {
    }

    public static void onShowError(DetailLoadingHelper.Callback<?> callback) {
    }

    public static void onShowContent(DetailLoadingHelper.Callback<?> callback) {
    }
}
