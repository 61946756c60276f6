/*
 * Request body built on AppVersionParams, holding a client id, a token and a device string, all
 * set once at construction.
 */
package com.dalveren.spx.base.bean.user;

import com.dalveren.spx.base.bean.AppVersionParams;

public class ToBLoginParams extends AppVersionParams {
    public String clientid;
    public String token;
    public String device;

    public ToBLoginParams(String clientid, String token, String device) {
        this.clientid = clientid;
        this.token = token;
        this.device = device;
    }
}
