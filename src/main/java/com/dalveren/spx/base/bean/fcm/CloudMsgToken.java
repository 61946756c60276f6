/*
 * Pairs an instance id with its token; the constructor sets both, and the public fields stay
 * writable after that.
 */
package com.dalveren.spx.base.bean.fcm;

public class CloudMsgToken {
    public String instance_id;
    public String token;

    public CloudMsgToken(String instance_id, String token) {
        this.instance_id = instance_id;
        this.token = token;
    }

    public String getInstance_id() {
        return instance_id;
    }

    public String getToken() {
        return token;
    }
}
