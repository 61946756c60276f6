package com.dalveren.spx.base.common;

/**
 * A numeric error code paired with its message text.
 */
public interface ErrorInfo {
    public int getCode();

    public String getMessage();
}
