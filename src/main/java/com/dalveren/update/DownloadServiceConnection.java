/*
 * ServiceConnection whose connect and disconnect callbacks both do nothing, so binding with it
 * keeps no reference to the service binder.
 */
package com.dalveren.update;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DownloadServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
