package com.dalveren.apm.base.api.net;

import okhttp3.h0;

public interface NetCodeResolver {

    /**
     * The boxed Integer lets an implementation return null when it has no status.
     */
    Integer resolveStatus(h0 response, String message, String headers);

}
