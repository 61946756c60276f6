/*
 * Report record tagged "io" holding one content string, which starts empty rather than null.
 */
package com.dalveren.apm.base.api.io;

import com.dalveren.apm.base.api.info.BaseInfo;

public final class IoInfo extends BaseInfo {

    public String content;

    public IoInfo() {
        super("io");
        this.content = "";
    }

    public final String getContent() {
        return content;
    }

}
