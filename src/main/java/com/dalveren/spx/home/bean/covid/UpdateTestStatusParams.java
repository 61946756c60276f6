/*
 * Request body with a test status and URL, whose fields use snake-case names directly.
 */
package com.dalveren.spx.home.bean.covid;

public class UpdateTestStatusParams {
    public int test_status;
    public String test_url;

    public UpdateTestStatusParams(int covidStatus, String testUrl) {
        this.test_status = covidStatus;
        this.test_url = testUrl;
    }
}
