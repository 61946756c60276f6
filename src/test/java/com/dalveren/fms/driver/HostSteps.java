package com.dalveren.fms.driver;

import android.view.View;

/** The start command's steps (LaunchApp) for what the phone and its host do around the app: a push delivered, the network taken away and brought back, a pull-down refresh, a key held, the clock moved on. */
final class HostSteps {

    private HostSteps() {
    }

    static boolean isStep(String part) {
        return false;
    }

    static void run(String step, View root) {
    }
}
