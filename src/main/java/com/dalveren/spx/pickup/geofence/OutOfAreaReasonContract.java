/*
 * Activity Result API contract that launches OutOfAreaReasonActivity with no input and turns its
 * result into the selected reason string. KEY_SELECT_REASON is package-private and shared with the
 * activity, which writes the extra under it.
 */
package com.dalveren.spx.pickup.geofence;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OutOfAreaReasonContract {
    static final String KEY_SELECT_REASON = "key_select_reason";

    public static ActivityResultContract<Void, String> create() {
        return new ActivityResultContract<Void, String>() {
            @Override
            public Intent createIntent(@NonNull Context context, Void input) {
                return new Intent(context, OutOfAreaReasonActivity.class);
            }

            @Override
            public String parseResult(int resultCode, @Nullable Intent intent) {
                // Returns the reason only for RESULT_OK with an intent. Back navigation or any
                // other result gives null, which callers must treat as no choice.
                if (intent != null && resultCode == Activity.RESULT_OK){
                    return intent.getStringExtra(KEY_SELECT_REASON);
                } else {
                    return null;
                }
            }
        };
    }

}
