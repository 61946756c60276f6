/*
 * Takes UHF tag reads from an RFID service as broadcast intents and passes the trimmed EPC string
 * to handleScanResult. onVisible switches RfidManager to this scanner's mode, shows an error toast
 * if the switch returns S_ERR, and registers the receiver either way; onInvisible unregisters it.
 * The same receiver instance, built once in the constructor, is used for both calls.
 */
package com.dalveren.spx.base.helper.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.eltalia.rfid.ClResult;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.DrawableRes2;
import com.dalveren.spx.base.StringResourceIds;
import com.dalveren.spx.base.manager.RfidManager;
import com.dalveren.spx.base.utils.ToastUtils;

public class RfidUhfReaderScanner extends BaseDeviceScanner{

  public final BroadcastReceiver receiver;

  public static class RfidUhfReaderScannerBuilder extends Builder {

    public RfidUhfReaderScannerBuilder(@NonNull FragmentManager fragmentManager, @NonNull View containerView) {
      super(fragmentManager, containerView, false);
    }

    @NonNull
    public RfidUhfReaderScannerBuilder asBuilder() {
      return this;
    }

    @Override
    @NonNull
    public Builder self() {
      return asBuilder();
    }

    @NonNull
    public RfidUhfReaderScanner create() {
      return new RfidUhfReaderScanner(this);
    }
  }

  public RfidUhfReaderScanner(@NonNull Builder<?, ?> builder) {
    super(builder);
    // The receiver is fixed at construction, so unregisterReceiver removes exactly what
    // registerReceiver added.
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Logger2.debug("mRfidUhfReaderReceiver intent = " + intent);
        if (context == null || intent == null) {
          return;
        }
        String action = intent.getAction();
        // Only tag data is handled; SERVICE_CONNECTED is registered but ignored.
        if ("com.eltalia.rfidservice.SERVICE_TAG_DATA".equals(action)) {
          // type and response default to -1 when absent and are only logged; the EPC alone is
          // passed on.
          int type = intent.getIntExtra("type", -1);
          int response = intent.getIntExtra("response", -1);
          String epc = intent.getStringExtra("EPC");
          // A missing EPC reaches handleScanResult as null; otherwise surrounding whitespace is
          // trimmed.
          if (epc != null) {
            epc = epc.trim();
          }
          Logger2.debug(" type = " + type + " response = " + response + " epc = " + epc);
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
    Logger2.debug("RfidUhfReaderScanner onVisible");
    int code = RfidManager.getInstance().switchScanMode("tag_rfid_uhf_reader_scan");
    // The code is compared with the ordinal of ClResult.S_ERR; on a match the user sees a toast,
    // but the receiver is still registered below.
    if (ClResult.S_ERR.ordinal() == code) {
      ToastUtils.showImageToast(AppContextHolder.getContext().getDrawable(DrawableRes2.ic_subtract),
              AppContextHolder.getContext().getString(StringResourceIds.lh_scan_init_error_tips));
    }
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
    intent.addAction("com.eltalia.rfidservice.SERVICE_CONNECTED");
    intent.addAction("com.eltalia.rfidservice.SERVICE_TAG_DATA");
    context.registerReceiver(receiver, intent);
  }

  @NonNull
  @Override
  public String getTag() {
    return "tag_rfid_uhf_reader_scan";
  }
}
