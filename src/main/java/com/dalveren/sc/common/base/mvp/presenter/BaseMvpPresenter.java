/*
 * Base presenter with a view type parameter; once added as a lifecycle observer, the owner's
 * destroy event makes NetworkManager cancel requests for this presenter.
 */
package com.dalveren.sc.common.base.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.sc.common.network.NetworkManager;

public abstract class BaseMvpPresenter<V> implements LifecycleObserver {

    /**
     * Runs only after the presenter is registered as an observer on a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        NetworkManager.getInstance().cancelRequests(this);
    }
}
