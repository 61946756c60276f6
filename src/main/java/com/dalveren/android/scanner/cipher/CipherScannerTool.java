/*
 * Drives a reader from the com.eltalia.barcode SDK. onForeground creates the ReaderManager and,
 * one second later, configures it on a dedicated maximum-priority HandlerThread; onBackground
 * releases the manager and drops queued work. onResume registers a receiver for three SDK
 * broadcasts, and decoded strings from them go to the ScannerCallback. switchScanMode(1) posts one
 * soft trigger to the same thread, so onForeground must run first because mHandler is created
 * there. mReaderManager is shared by the handler, through message objects, and by the receiver,
 * which reads the field.
 */
package com.dalveren.android.scanner.cipher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.eltalia.barcode.ReaderManager;
import com.eltalia.barcode.decoder.Enable_State;
import com.eltalia.barcode.decoder.KeyboardEmulationType;
import com.eltalia.barcode.decoder.OutputEnterChar;
import com.eltalia.barcode.decoder.OutputEnterWay;
import com.eltalia.barcode.decoder.TriggerType;
import com.eltalia.barcode.decoderparams.ReaderOutputConfiguration;
import com.eltalia.barcode.decoderparams.UserPreference;
import com.dalveren.android.scanner.base.BaseScanner;
import com.dalveren.android.scanner.base.bean.ScanData;
import com.dalveren.sc.logger.api.Logger2;

public class CipherScannerTool extends BaseScanner {

  public static final int WHAT_SET_CONFIGURATION = 1;
  public static final int WHAT_ONCE_SCAN = 2;
  public static final String THREAD_NAME = "CIPHER_SCAN_THREAD";
  public static final String TAG = CipherScannerTool.class.getSimpleName();

  public ReaderManager mReaderManager;

  public BroadcastReceiver mDataReceiver;

  /**
   * Created on the first foreground and kept afterwards, so later foregrounds reuse the same
   * thread and handler.
   */
  public HandlerThread mThread;

  public CipherScanHandler mHandler;

  public CipherScannerTool() {
    super();
  }

  @Override
  public void onForeground() {
    Logger2.info(TAG, "onForeground()");
    initClipher();
  }

  @Override
  public void onBackground() {
    Logger2.info(TAG, "onBackground()");
    releaseClipher();
    if (mHandler != null) {
      // Queued messages still hold the manager just released, so removing them keeps the handler
      // from configuring or triggering it.
      mHandler.removeMessages(WHAT_ONCE_SCAN);
      mHandler.removeMessages(WHAT_SET_CONFIGURATION);
    }
  }

  public void initClipher() {
    // A fresh manager each foreground, paired with the Release in releaseClipher on background.
    mReaderManager = ReaderManager.InitInstance(mApplicationContext);
    if (mHandler == null) {
      if (mThread == null) {
        mThread = new HandlerThread(THREAD_NAME);
        mThread.setPriority(Thread.MAX_PRIORITY);
        mThread.start();
      }
      Looper looper = mThread.getLooper();
      mHandler = new CipherScanHandler(looper);
    }
    Message msg = new Message();
    // The manager travels in msg.obj, and the handler configures that captured instance, not
    // whatever the field holds when the message runs.
    msg.obj = mReaderManager;
    msg.what = WHAT_SET_CONFIGURATION;
    mHandler.sendMessageDelayed(msg, 1000);
  }

  public void releaseClipher() {
    Logger2.info(TAG, "releaseClipher()");
    if (mReaderManager != null) {
      mReaderManager.Release();
      mReaderManager = null;
    }
  }

  @Override
  public void onPause() {
    // Must follow a matching onResume: Context.unregisterReceiver throws IllegalArgumentException
    // for a receiver that is not currently registered. The receiver object is kept for reuse.
    if (mDataReceiver == null) {
      return;
    }
    mApplicationContext.unregisterReceiver(mDataReceiver);
  }

  @Override
  public void onResume() {
    if (mDataReceiver == null) {
      mDataReceiver = new CipherScanBroadcastReceiver();
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.eltalia.barcodebaseapi.SOFTTRIGGER_DATA");
    filter.addAction("com.eltalia.barcodebaseapi.PASS_DATA_2_APP");
    filter.addAction("com.eltalia.barcodebaseapi.SERVICE_CONNECTED");
    // Registered without a Handler, so onReceive and the callback it reaches run on the main
    // thread.
    mApplicationContext.registerReceiver(mDataReceiver, filter);
  }

  public void switchScanMode(int scanMode) {
    // Every value is recorded for getCurrentScanMode, but only 1 sends a trigger.
    mCurrentTriggerType = scanMode;
    if (scanMode == 1) {
      triggerCipherOnce();
    }
  }

  private void triggerCipherOnce() {
    // If mReaderManager is null at this point, the handler logs an error and skips the trigger.
    Message msg = new Message();
    msg.obj = mReaderManager;
    msg.what = WHAT_ONCE_SCAN;
    mHandler.sendMessage(msg);
  }

  /**
   * Turns off keyboard emulation, auto-enter, prefix, suffix and code type and length output, so
   * the broadcast text holds only the decoded data with no extra characters.
   */
  private void setConfiguration(ReaderManager readerManager) {
    if (readerManager != null) {
      ReaderOutputConfiguration outputConfiguration = new ReaderOutputConfiguration();
      readerManager.Get_ReaderOutputConfiguration(outputConfiguration);

      outputConfiguration.enableKeyboardEmulation = KeyboardEmulationType.None;
      outputConfiguration.autoEnterWay = OutputEnterWay.Disable;
      outputConfiguration.autoEnterChar = OutputEnterChar.None;
      outputConfiguration.showCodeLen = outputConfiguration.showCodeType = Enable_State.FALSE;
      outputConfiguration.szPrefixCode = "";
      outputConfiguration.szSuffixCode = "";
      outputConfiguration.useDelim = ':';

      readerManager.Set_ReaderOutputConfiguration(outputConfiguration);
    }
    if (readerManager != null) {
      readerManager.GetReaderType();
      UserPreference userPreference = new UserPreference();
      readerManager.Get_UserPreferences(userPreference);
      userPreference.laserOnTime = 3000;
      userPreference.triggerMode = TriggerType.PresentationMode;
      userPreference.timeoutPresentationMode = 600000;
      userPreference.triggerPresentationMode = Enable_State.TRUE;

      // These overwrite the presentation-mode values above, so Set_UserPreferences receives
      // LevelMode with presentation triggering off, alongside laserOnTime 3000 and
      // timeoutPresentationMode 600000.
      userPreference.triggerMode = TriggerType.LevelMode;
      userPreference.triggerPresentationMode = Enable_State.FALSE;
      readerManager.Set_UserPreferences(userPreference);
    }
  }

  public class CipherScanHandler extends Handler {

    public CipherScanHandler(@NonNull Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
      int what = msg.what;
      Object data = msg.obj;
      // A null or non-ReaderManager obj becomes null and takes the logged failure path in either
      // case.
      ReaderManager readerManager = data instanceof ReaderManager ? (ReaderManager) data : null;
      switch (what) {
        case WHAT_SET_CONFIGURATION:
          if (readerManager == null) {
            Logger2.error(TAG, "cipher configuration failure:readerManager is null");
            return;
          }
          // SDK exceptions are caught and logged here so they do not escape handleMessage and stop
          // the scan thread.
          try {
            setConfiguration(readerManager);
            Logger2.info(TAG, "cipher configuration success");
          } catch (Exception e) {
            Logger2.exception(TAG, e);
            Logger2.info(TAG, "cipher configuration failure");
          }
          break;
        case WHAT_ONCE_SCAN:
          if (readerManager == null) {
            Logger2.error(TAG, "SoftScanTrigger failure:readerManager is null");
            return;
          }
          readerManager.SoftScanTrigger();
          Logger2.info(TAG, "cipher SoftScanTrigger......");
          break;
      }
    }
  }

  public class CipherScanBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // Both data actions carry the decoded text in the "Decoder_Data" extra and are handled
      // alike.
      if (intent.getAction().equals("com.eltalia.barcodebaseapi.SOFTTRIGGER_DATA")) {
        dispatchData(intent.getStringExtra("Decoder_Data"));
      } else if (intent.getAction().equals("com.eltalia.barcodebaseapi.PASS_DATA_2_APP")) {
        dispatchData(intent.getStringExtra("Decoder_Data"));
      } else if (intent.getAction().equals("com.eltalia.barcodebaseapi.SERVICE_CONNECTED")) {
        // Ignored when no manager exists, that is before onForeground or after onBackground;
        // otherwise the same output settings as setConfiguration are applied and the reader is
        // activated.
        if (mReaderManager == null) {
          return;
        }
        mReaderManager.GetReaderType();
        ReaderOutputConfiguration outputConfiguration = new ReaderOutputConfiguration();
        mReaderManager.Get_ReaderOutputConfiguration(outputConfiguration);
        outputConfiguration.enableKeyboardEmulation = KeyboardEmulationType.None;
        outputConfiguration.autoEnterWay = OutputEnterWay.Disable;
        outputConfiguration.autoEnterChar = OutputEnterChar.None;
        outputConfiguration.showCodeType = outputConfiguration.showCodeLen = Enable_State.FALSE;
        outputConfiguration.szPrefixCode = "";
        outputConfiguration.szSuffixCode = "";
        outputConfiguration.useDelim = ':';
        mReaderManager.Set_ReaderOutputConfiguration(outputConfiguration);
        mReaderManager.SetActive(true);
      }
    }

    public final void dispatchData(@NonNull String data) {
      // Data arriving with no callback set is dropped; each result gets its own ScanData.
      if (mScannerCallback == null) return;
      ScanData<String> scanData = new ScanData<>();
      scanData.setData(data);
      mScannerCallback.onDataScanned(scanData);
    }
  }
}
