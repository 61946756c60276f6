/*
 * Callback that receives the errors passed to DynamicTranslator.reportException.
 */
package com.dalveren.sca.tsp;

import androidx.annotation.NonNull;

public interface ExceptionListener {
    void onException(@NonNull Throwable exception);
}
