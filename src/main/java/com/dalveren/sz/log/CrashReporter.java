/*
 * Sends non-null throwables to Firebase Crashlytics as recorded exceptions. Any failure during
 * reporting is printed and swallowed, not rethrown.
 */
package com.dalveren.sz.log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashReporter {

    public void reportException(Throwable throwable) {
        if (throwable == null) {
            return;
        }

        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
