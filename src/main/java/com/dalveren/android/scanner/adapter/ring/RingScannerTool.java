/*
 * Obtains a scanner from ScannerManager under a key made from this instance's default toString
 * plus a fixed suffix, then forwards create, resume, pause and destroy to it. create must run
 * first; until it yields a non-null scanner the other calls do nothing.
 */
package com.dalveren.android.scanner.adapter.ring;

import android.content.Context;

import com.dalveren.android.scanner.adapter.ScannerManager;
import com.dalveren.android.scanner.base.RingScannerCallback;
import com.dalveren.android.scanner.base.Scanner;
import com.dalveren.sc.logger.api.Logger2;

public class RingScannerTool {

  public Scanner scanner;

  public RingScannerTool() {
  }

  public void create(final Context context) {
    scanner = ScannerManager.getInstance().getScanner(this + "key_unitech_ring", true, true, true);
    if (scanner != null) {
      Logger2.info("RingScannerTools", RingScannerTool.class.getSimpleName() + " onCreate");
      scanner.onCreate(context);
    }
  }

  public void resume(final RingScannerCallback callback) {
    if (scanner != null) {
      Logger2.info("RingScannerTools", RingScannerTool.class.getSimpleName() + " onResume");
      scanner.setRingScannerCallback(callback);
      scanner.onResume();
    }
  }

  public void pause() {
    if (scanner != null) {
      Logger2.info("RingScannerTools", RingScannerTool.class.getSimpleName() + " onPause");
      scanner.onPause();
    }
  }

  public void destroy() {
    if (scanner != null) {
      Logger2.info("RingScannerTools", RingScannerTool.class.getSimpleName() + " onDestroy");
      scanner.onDestroy();
      // Releases under the same key built in create; because the key includes this object's
      // identity string, each tool releases only its own registration.
      ScannerManager.getInstance().releaseScanner2(this + "key_unitech_ring", true);
    }
  }

}
