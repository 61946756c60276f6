/*
 * Outcome of building an image URL: code 0 with url set on success, or a negative code and message
 * with url left empty.
 */
package com.dalveren.sz.endpoint.endpointservice;

public class ImgScheduleResult {
    public int code;
    public String msg = "";
    public String url = "";

    public ImgScheduleResult() {
    }

    @Override
    public String toString() {
        return "MMSImgScheduleResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public ImgScheduleResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
