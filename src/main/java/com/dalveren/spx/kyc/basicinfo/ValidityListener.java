/*
 * Callback invoked with the new result whenever input validity changes.
 */
package com.dalveren.spx.kyc.basicinfo;

public interface ValidityListener {
    void onValidityChanged(boolean valid);
}
