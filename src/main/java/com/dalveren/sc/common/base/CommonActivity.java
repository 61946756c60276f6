/*
 * Base activity that registers itself with LifecycleManager2 on create and unregisters on destroy.
 * It owns a CompositeDisposable that is cleared in onDestroy, and an autoDispose converter that
 * ends streams at ON_DESTROY. It also holds a per-activity InputTrackHelper and page hooks that
 * subclasses can override.
 */
package com.dalveren.sc.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.dalveren.sc.common.manager.LifecycleManager2;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CommonActivity extends FragmentActivity {

    public CompositeDisposable disposables = new CompositeDisposable();

    public final InputTrackHelper inputTrackHelper = new InputTrackHelper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleManager2.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LifecycleManager2.getInstance().removeActivity(this);
        // clear disposes every held subscription but leaves the composite open for later
        // additions, unlike dispose.
        disposables.clear();
    }

    public void addDisposables(Disposable... disposable) {
        disposables.addAll(disposable);
    }

    public InputTrackHelper getInputTrackHelper() {
        return inputTrackHelper;
    }

    /**
     * Key that tracking uses for this page: the class name unless a page overrides it.
     */
    public String getPageKey() {
        return getClass().getName();
    }

    /**
     * Scanning pages override this to return true.
     */
    public boolean isScanPage() {
        return false;
    }

    public <T> AutoDisposeConverter<T> autoDispose() {
        // A stream passed through as(autoDispose()) is disposed when this activity reaches
        // ON_DESTROY, with no manual bookkeeping.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
