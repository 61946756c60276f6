/*
 * Immutable pair of a request string and its response string. Both fields are final and are set
 * only by the constructor.
 */
package com.dalveren.spx.base.bean.log;

public class ApiCallEntity {

    /**
     * request
     */
    public final String request;

    /**
     * result
     */
    public final String response;

    public ApiCallEntity(String request, String response) {
        this.request = request;
        this.response = response;
    }
}
