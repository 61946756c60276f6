package com.dalveren.sc.common.contract;

/**
 * The screen side of a presenter: it shows or hides its loading state.
 */
public interface BaseView {
    void setLoading(boolean loading);
}
