package com.dalveren.sc.common.contract;

/**
 * A screen that a presenter drives; it shows a loading state while the presenter waits.
 */
public interface IView {

    void setLoadingVisible(boolean visible);
}
