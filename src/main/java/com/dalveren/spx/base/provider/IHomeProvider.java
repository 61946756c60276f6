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
}
