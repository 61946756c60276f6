/*
 * Provider contract whose single method receives an Android Context.
 */
package com.dalveren.sc.lightlyipc_api.provider;

import android.content.Context;

public interface ILightlyIPCProvider {

    void init(Context context);
}
