/*
 * Builds the ActivityResultContract used to open PickupOrderOnHoldReasonActivity with a pickup
 * count and read back the chosen reason as a ConfigType, or null if none came back.
 */
package com.dalveren.spx.pickup.ui.activity.onhold;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.config.ConfigType;

public final class PickupOrderOnHoldReasonContract {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * pickupCount is captured by the returned contract and written into every intent it creates.
     */
    public static ActivityResultContract<Void, ConfigType> createOnHoldReasonContract(int pickupCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pickupCount)}, null, changeQuickRedirect, true, 23877,
                new Class[]{int.class}, ActivityResultContract.class);
        if (result.isSupported) {
            return (ActivityResultContract) result.result;
        }
        return new ActivityResultContract<Void, ConfigType>() {
            @Nullable
            @Override
            public ConfigType parseResult(int resultCode, @Nullable Intent intent) {
                // A cancelled result or a missing intent gives null, so callers must handle no
                // selection.
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    // Reads the same key that submitReason writes; if the extra is missing the
                    // result is null.
                    return (ConfigType) intent.getSerializableExtra("key_order_on_hold_reason");
                }
                return null;
            }

            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Void input) {
                Intent intent =
                        new Intent(context, PickupOrderOnHoldReasonActivity.class);
                intent.putExtra("key_task_pickup_count", pickupCount);
                return intent;
            }
        };
    }
}
