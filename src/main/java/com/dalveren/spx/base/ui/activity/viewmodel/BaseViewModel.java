/*
 * Gives view models one shared CompositeDisposable for their Rx subscriptions, plus a loading flag
 * that this class never writes. Subclasses either add to the set or replace its whole contents,
 * and onCleared disposes whatever remains when the ViewModel is destroyed.
 */
package com.dalveren.spx.base.ui.activity.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends AndroidViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Public and reassignable, which is why each method below recreates it when it is null.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Keeps every earlier subscription alive alongside the new one.
     */
    public void addDisposable(Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 13425, new Class[]{Disposable.class}, void.class).isSupported) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    // Drops all earlier subscriptions before keeping the new one
    public void replaceDisposables(Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 13426, new Class[]{Disposable.class}, void.class).isSupported) {
            return;
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        } else {
            // clear disposes every held subscription but leaves the composite usable, so the add
            // below still takes effect, whereas after dispose any later add would be disposed at
            // once.
            disposables.clear();
        }
        disposables.add(disposable);
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13427, new Class[0], void.class).isSupported) {
            return;
        }
        super.onCleared();
        if (disposables != null) {
            disposables.clear();
        }
    }
}
