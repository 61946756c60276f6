package com.dalveren.fms.driver;

import android.view.View;

/** The start command's steps (LaunchApp) for the user's gestures that a screen asks for beyond a tap: signing a pad, answering a camera or gallery with a picture, a face before the front camera, a target in the share chooser. */
final class GestureSteps {

    private GestureSteps() {
    }

    static boolean isStep(String part) {
        return false;
    }

    static void run(String step, View root) {
    }
}
