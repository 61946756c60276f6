// Stand-in for the iData scanner SDK's ScannerInterface, which drives the device's scan service. Off an iData
// device there is no scan service: this only keeps the settings the tool gives it; results come as broadcasts.
package com.dalveren.android.scanner.general.idata;

import android.content.Context;

public class ScannerInterface {
    private boolean continuousScan;
    private int outputMode;
    private boolean scanning;

    public ScannerInterface(Context context) {
    }

    public void resetScanner(Context context) {
        continuousScan = false;
        scanning = false;
    }

    public void setOutputMode(int mode) {
        outputMode = mode;
    }

    public void setContinuousScan(boolean enabled) {
        continuousScan = enabled;
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }
}
