/*
 * Callbacks that bracket the attach and create phases of app startup, plus activity registration.
 */
package com.dalveren.apm.base.api.startup;

import com.dalveren.apm.base.api.activity.ActivityMarker;

public interface StartupListener {
    void onAttachBegin();

    void onAttachEnd();

    void onAppCreateBegin();

    void onAppCreateEnd();

    void beginRegister(ActivityMarker marker);
}
