/*
 * Holds the code, message and URL of one image schedule lookup as public mutable fields; toString
 * is what the scheduler's debug log prints.
 */
package com.dalveren.sz.endpoint.endpointservice.schedule;

public class MmsImgScheduleResult {
    public int code;
    public String msg = "";
    public String url = "";

    public MmsImgScheduleResult() {
    }

    @Override
    public String toString() {
        return "MMSImgScheduleResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public MmsImgScheduleResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

}
