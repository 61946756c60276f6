package com.dalveren.sc.common.contract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view (null once detached) and the presenter's requests, which detachView
 * disposes.
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        disposables.clear();
    }

    protected void showLoading(boolean show) {
        if (view != null) {
            view.setLoadingVisible(show);
        }
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
