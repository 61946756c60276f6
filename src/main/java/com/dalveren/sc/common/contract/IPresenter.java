package com.dalveren.sc.common.contract;

/**
 * A presenter bound to its view between attachView and detachView.
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();
}
