package com.dalveren.sc.lightlyipc_api;

/** Thrown when IPC parameters can't be packed. */
public class CustomException extends RuntimeException {

    public CustomException(String message) {
        super(message);
    }
}
