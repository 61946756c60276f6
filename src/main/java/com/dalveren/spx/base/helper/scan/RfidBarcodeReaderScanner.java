/*
 * Takes barcode reads from a reader service as broadcast intents and passes the trimmed data to
 * handleScanResult. onVisible switches RfidManager to this scanner's mode and then registers the
 * receiver on the container view's context; onInvisible unregisters it, so reads arrive only while
 * the page is visible.
 */
package com.dalveren.spx.base.helper.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.manager.RfidManager;

public class RfidBarcodeReaderScanner extends BaseDeviceScanner{

  public final BroadcastReceiver receiver;

  public static class RfidBarcodeReaderScannerBuilder extends Builder {

    public RfidBarcodeReaderScannerBuilder(@NonNull FragmentManager fragmentManager, @NonNull View containerView) {
      super(fragmentManager, containerView, false);
    }

    @NonNull
    public RfidBarcodeReaderScannerBuilder asBuilder() {
      return this;
    }

    @Override
    @NonNull
    public Builder self() {
      return asBuilder();
    }

    @NonNull
    public RfidBarcodeReaderScanner create() {
      return new RfidBarcodeReaderScanner(this);
    }
  }

  public RfidBarcodeReaderScanner(@NonNull Builder<?, ?> builder) {
    super(builder);
    // Created once so that register and unregister always pass the same receiver instance.
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Logger2.debug(" mRfidBarcodeReaderReceiver intent = " + intent);
        if (context == null || intent == null) {
          return;
        }
        String action = intent.getAction();
        // SERVICE_CONNECTED is also registered but falls through here without action.
        if ("com.eltalia.barcodebaseapi.SOFTTRIGGER_DATA".equals(action)
                || "com.eltalia.barcodebaseapi.PASS_DATA_2_APP".equals(action)) {
          String epc = intent.getStringExtra("Decoder_Data");
          // A missing extra reaches handleScanResult as null; otherwise surrounding whitespace is
          // trimmed.
          if (epc != null) {
            epc = epc.trim();
          }
          Logger2.debug(" mRfidBarcodeReaderReceiver data = " + epc);
          handleScanResult(epc);
        }
      }
    };
  }

  @Override
  public void onInvisible() {
    super.onInvisible();
    unregisterReceiver(getContainerView().getContext());
  }

  @Override
  public void onVisible() {
    super.onVisible();
    Logger2.debug("RfidBarcodeReaderScanner onVisible");
    // The mode string matches getTag; the result of the switch is ignored here.
    RfidManager.getInstance().switchScanMode("tag_rfid_barcode_readeer_scan");
    registerReceiver(getContainerView().getContext());
  }

  /**
   * A null context does nothing, and so does registerReceiver below.
   */
  public final void unregisterReceiver(Context context) {
    if (context == null) {
      return;
    }
    context.unregisterReceiver(receiver);
  }

  public final void registerReceiver(Context context) {
    if (context == null) {
      return;
    }
    IntentFilter intent = new IntentFilter();
    intent.addAction("com.eltalia.barcodebaseapi.SOFTTRIGGER_DATA");
    intent.addAction("com.eltalia.barcodebaseapi.PASS_DATA_2_APP");
    intent.addAction("com.eltalia.barcodebaseapi.SERVICE_CONNECTED");
    context.registerReceiver(receiver, intent);
  }

  @NonNull
  @Override
  public String getTag() {
    return "tag_rfid_barcode_readeer_scan";
  }
}
