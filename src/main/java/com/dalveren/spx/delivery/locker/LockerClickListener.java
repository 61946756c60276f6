/*
 * Callback interface with a single method receiving the clicked View.
 */
package com.dalveren.spx.delivery.locker;

import android.view.View;

public interface LockerClickListener {
    void onClick(View view);
}
