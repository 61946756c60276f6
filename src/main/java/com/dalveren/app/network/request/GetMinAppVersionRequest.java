/*
 * Builds the command 27 request for the minimum app version. It carries the session id as the
 * request id, the configured id type as the country, and the fixed machine code "android".
 */
package com.dalveren.app.network.request;

import com.dalveren.app.network.CoreServer;
import com.dalveren.protocol.action.GetMinAppversion;
import com.squareup.wire.Message;

public class GetMinAppVersionRequest extends BaseProtoRequest {

    @Override
    public Message buildMessage() {
        return new GetMinAppversion.Builder()
                .requestid(this.getSession().getSessionId())
                .country(CoreServer.instance.getConnectionConfig().getIdType())
                .machine_code("android")
                .build();
    }

    @Override
    public int getCommandId() {
        return 27;
    }
}
