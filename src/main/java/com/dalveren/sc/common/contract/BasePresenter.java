package com.dalveren.sc.common.contract;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter bound to one view at a time. Work it starts is disposed when the view detaches, and
 * results that come later find no view.
 */
public abstract class BasePresenter<V extends BaseView> {
    @Nullable
    public BaseView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    public void setLoading(boolean loading) {
        if (view != null) {
            view.setLoading(loading);
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
