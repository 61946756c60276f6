package com.dalveren.spx.base.provider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.disposables.Disposable;

/*
 * Home功能Provider服务
 */
public interface IHomeProvider extends IProvider {

    /**
     * The caller owns the returned Disposable and must dispose it to stop receiving events.
     */
    Disposable subscribeHomeEvents(@NonNull Activity activity);

    /**
     * Takes a position index, while navigateTab takes a tab id.
     */
    void showTabAt(@NonNull Activity activity, int index);

    String buildBadgeText(Context context, int resId, boolean refreshed, boolean hasNetErr);

    void navigateTab(@NonNull Activity activity, int tabId);

    void clear();

    void refreshBadges();

    /**
     * Same ownership rule as subscribeHomeEvents: dispose the result when the screen goes away.
     */
    Disposable observeHomeUpdates(Context context);

    void reloadHome();

    void resetHomeState();

    /** Starts the driver tag work when the main screen is created; dispose the result with the screen. */
    Disposable initDriverTag(@NonNull Activity activity);

    /** Fetches the driver tag again; dispose the result with the screen. */
    Disposable fetchDriverTag(@NonNull Activity activity);

    void refreshDriverTag();

    /** A PNR ticket push arrived: count 0 means a new ticket, a positive count the pending tickets. */
    void onPnrTicketPushed(@NonNull Activity activity, int pendingCount);

    /** Same count rule as onPnrTicketPushed. */
    void showPnrTicketDialog(@NonNull Activity activity, int pendingCount);
}
