package com.dalveren.sc.validate.callbacks;

import androidx.annotation.NonNull;

import com.dalveren.sc.validate.model.TrackingValidateData;

/**
 * Checks tracked events as they are logged (e.g. a debug tool listing them).
 */
public interface ValidateCallback {
    void onValidate(@NonNull TrackingValidateData data);
}
