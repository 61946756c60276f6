package com.dalveren.sc.common.contract;

/**
 * A presenter's view that also sets its own loading state.
 */
public interface BaseView extends IView {
    default void setLoading(boolean loading) {
        setLoadingVisible(loading);
    }
}
