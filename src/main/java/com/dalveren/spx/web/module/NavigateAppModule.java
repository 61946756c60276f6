/*
 * Bridge module for app navigation requests that acts only on the pop-self flag, by finishing the
 * hosting activity.
 */
package com.dalveren.spx.web.module;

import android.app.Activity;
import android.content.Context;

import com.dalveren.web.sdk.bridge.module.navigation.NavigateAppPathModule;
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateAppPathRequest;

public class NavigateAppModule extends NavigateAppPathModule {
    public NavigateAppModule(Context context) {
        super(context);
    }

    @Override
    public void onBridgeCalled(NavigateAppPathRequest request) {
        if (request == null) {
            return;
        }

        // Each path sends one empty response, including a missing view, a non-activity context or
        // an activity already finishing, so the web caller gets a reply. Only a null request
        // returns without one.
        if (request.isPopSelf())
        {
            if (getView() == null){
                sendResponse(null);
                return;
            }

            if (!(getView().getContext() instanceof Activity)){
                sendResponse(null);
                return;
            }

            Activity activity = ((Activity) getView().getContext());
            if (activity.isFinishing()){
                sendResponse(null);
                return;
            }

            activity.finish();
        }

        sendResponse(null);
    }
}
