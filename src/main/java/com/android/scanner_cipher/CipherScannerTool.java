/*
 * Drives a hardware barcode reader through ReaderManager and passes decoded text to the scanner
 * callback. initClipher gets the manager, builds a background handler thread the first time, and
 * posts a configuration message one second later. On that thread the output settings turn off
 * keyboard emulation, auto-enter, prefix, suffix, code length and code type, and the trigger
 * preferences are written. switchScanMode with value 1 posts a one-shot soft trigger. Decoded
 * strings arrive as broadcasts on the receiver registered in onResume. onBackground releases the
 * manager and drops pending messages.
 */
package com.android.scanner_cipher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.eltalia.barcode.ReaderManager;
import com.eltalia.barcode.decoder.Enable_State;
import com.eltalia.barcode.decoder.KeyboardEmulationType;
import com.eltalia.barcode.decoder.OutputEnterChar;
import com.eltalia.barcode.decoder.OutputEnterWay;
import com.eltalia.barcode.decoder.TriggerType;
import com.eltalia.barcode.decoderparams.ReaderOutputConfiguration;
import com.eltalia.barcode.decoderparams.UserPreference;

import logging.LogUtil;
import scanbase.AppHolder;
import scanbase.BaseScannerTool;
import scandata.ScanData;

/**
 * EltaLia 扫码枪
 */
public class CipherScannerTool extends BaseScannerTool {
    public static final String TAG = "CipherScannerTool";
    /**
     * Message codes that ScanHandler switches on; both kinds carry the ReaderManager in msg.obj.
     */
    public static final int WHAT_SET_CONFIGURATION = 1;
    public static final int WHAT_ONCE_SCAN = 2;// 触发单次扫描的msg value
    /**
     * Created on the first initClipher call only; onBackground does not stop it, so later
     * foreground cycles reuse the same looper.
     */
    public HandlerThread mThread;
    public static final String THREAD_NAME = "CIPHER_SCAN_THREAD";

    /**
     * Set by initClipher and nulled by releaseClipher; the receiver's SERVICE_CONNECTED branch
     * reads it and does nothing while it is null.
     */
    public ReaderManager mReaderManager;
    public ScanHandler mHandler;

    /**
     * Each call takes a fresh manager instance, but the thread and handler are built only when
     * missing.
     */
    public void initClipher() {
        mReaderManager = ReaderManager.InitInstance(mApplicationContext);
        if (mHandler == null) {
            if (mThread == null) {
                mThread = new HandlerThread(THREAD_NAME);
                mThread.setPriority(Thread.MAX_PRIORITY);
                mThread.start();
            }
            // HandlerThread.getLooper waits until the started thread has prepared its looper, so
            // the handler is never bound to a null looper.
            final Looper looper = mThread.getLooper();
            mHandler = new ScanHandler(looper);
        }

        // The message captures the manager held now and runs on the scan thread about 1000 ms
        // later; onBackground removes it if the app leaves first.
        Message msg = new Message();
        msg.obj = mReaderManager;
        msg.what = WHAT_SET_CONFIGURATION;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Nulling the field makes later reads (the receiver, triggerCipherOnce messages) see no
     * manager.
     */
    public void releaseClipher() {
        LogUtil.d(TAG, "releaseClipher()");
        if (mReaderManager != null) {
            mReaderManager.Release();
            mReaderManager = null;
        }
    }

    /**
     * 配置扫描头的输出格式与触发模式
     */
    private void setConfiguration(ReaderManager readerManager) {
        // Reads the device's current output configuration into the object before editing it, so
        // fields left untouched are written back with their existing values.
        if (readerManager != null) {
            //All parameter
            ReaderOutputConfiguration cfg_output = new ReaderOutputConfiguration();
            readerManager.Get_ReaderOutputConfiguration(cfg_output);

            //Example : set enableKeyboardEmulation type
            cfg_output.enableKeyboardEmulation = KeyboardEmulationType.None;

            //Example : set autoEnterWay
            cfg_output.autoEnterWay = OutputEnterWay.Disable;

            //Example : set autoEnterChar
            cfg_output.autoEnterChar = OutputEnterChar.None;

            //----------------Single Set/Get Function---------------//
            // Do not output code type and code length
            cfg_output.showCodeLen = Enable_State.FALSE;
            cfg_output.showCodeType = Enable_State.FALSE;

            // No prefix
            cfg_output.szPrefixCode = "";

            // No suffix
            cfg_output.szSuffixCode = "";

            // Delimiter character
            cfg_output.useDelim = ':';

            // Apply the output configuration
            readerManager.Set_ReaderOutputConfiguration(cfg_output);

        }

        // Reads the stored user preferences, edits the trigger fields and writes the whole object
        // back.
        if (readerManager != null) {
            readerManager.GetReaderType();

            {// Set decode mode to "level trigger mode"
                //Get User preference
                UserPreference userPreference = new UserPreference();
                // Get Decode Mode
                readerManager.Get_UserPreferences(userPreference);

                Enable_State state = Enable_State.NotSupport;

                // laser on timeout: 3000ms
                userPreference.laserOnTime = 3000;


                // trigger mode: presentation/auto trigger
                userPreference.triggerMode = TriggerType.PresentationMode;

                // presentation mode timeout: 10 mins/600000 ms
                userPreference.timeoutPresentationMode = 600000;


                userPreference.triggerPresentationMode = Enable_State.TRUE;


                // Because these come after the presentation settings, the values written are level
                // mode with presentation triggering off. The 3000 ms laser-on time and the 600000
                // ms presentation timeout are sent as set above.
                userPreference.triggerMode = TriggerType.LevelMode;

                userPreference.triggerPresentationMode = Enable_State.FALSE;

                //set User Preference
                readerManager.Set_UserPreferences(userPreference);
            }
        }
    }

    /**
     * Requires initClipher to have run first, since mHandler is only created there.
     */
    private void triggerCipherOnce() {
        Message msg = new Message();
        msg.obj = mReaderManager;
        msg.what = WHAT_ONCE_SCAN;
        mHandler.sendMessage(msg);
    }

    /**
     * Runs on the CIPHER_SCAN_THREAD looper, so configuration and trigger calls to the reader stay
     * off the main thread.
     */
    public class ScanHandler extends Handler {
        public ScanHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            final int what = msg.what;
            final Object obj = msg.obj;

            // Any obj that is not a ReaderManager leaves this null, and each case then logs and
            // returns without acting.
            ReaderManager readerManager = null;
            if (obj instanceof ReaderManager) {
                readerManager = (ReaderManager) obj;
            }

            switch (what) {
                case WHAT_SET_CONFIGURATION: {

                    if (readerManager == null) {
                        LogUtil.e(TAG, "cipher configuration failure:readerManager is null");
                        return;
                    }
                    // 1. set configuration for Keyboard emulation
                    try {
                        setConfiguration(readerManager);
                        LogUtil.d(TAG, "cipher configuration success");
                    } catch (Exception e) {
                        LogUtil.logException(TAG, e);
                        Toast.makeText(AppHolder.getInstance().getContext(), "cipher configuration failure", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case WHAT_ONCE_SCAN: {
                    if (readerManager == null) {
                        LogUtil.e(TAG, "SoftScanTrigger failure:readerManager is null");
                        return;
                    }

                    // No result is read here; decoded text reaches the app through the broadcast
                    // receiver registered in onResume.
                    readerManager.SoftScanTrigger();
                    LogUtil.d(TAG, "cipher SoftScanTrigger......");
                    break;
                }
                default:
                    break;
            }
        }
    }

    //******************************** lifecycle fun ***************************************//

    @Override
    public void onBackground() {
        // The manager is released before the queue is cleared, so queued messages that still hold
        // the old instance are removed rather than run against it.
        LogUtil.d(TAG, "onBackground()");
        releaseClipher();
        if (mHandler != null) {
            mHandler.removeMessages(WHAT_ONCE_SCAN);
            mHandler.removeMessages(WHAT_SET_CONFIGURATION);
        }
    }

    @Override
    public void onForeground() {
        LogUtil.d(TAG, "onForeground()");
        initClipher();
    }

    @Override
    public void onPause() {
        // Does nothing if onResume has never created the receiver.
        if (mDataReceiver == null) return;
        mApplicationContext.unregisterReceiver(mDataReceiver);
    }

    @Override
    public void onResume() {
        // The receiver object is reused across resumes, while the filter for the three reader
        // actions is rebuilt on each call.
        if (mDataReceiver == null) {
            mDataReceiver = new CipherScanBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.eltalia.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.eltalia.barcodebaseapi.PASS_DATA_2_APP");
        filter.addAction("com.eltalia.barcodebaseapi.SERVICE_CONNECTED");
        mApplicationContext.registerReceiver(mDataReceiver, filter);
    }

    /**
     * Every value is stored, but only 1 fires a single soft-triggered scan.
     */
    public void switchScanMode(int triggerType) {
        mCurrentTriggerType = triggerType;
        if (mCurrentTriggerType == 1) {
            triggerCipherOnce();
        }
    }

    //***********************************   Broadcast receiver  ****************************************//

    public BroadcastReceiver mDataReceiver;

    public class CipherScanBroadcastReceiver extends BroadcastReceiver {

        /**
         * Data is dropped when no callback is set; otherwise each string is wrapped in a new
         * ScanData.
         */
        public final void onDataReceived(@NonNull String data) {
            if (mScannerCallback == null) return;
            final ScanData<String> dData = new ScanData<>();
            dData.setData(data);
            mScannerCallback.onScanResult(dData);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both data actions read the same "Decoder_Data" extra and take the same path to the
            // callback.
            if (intent.getAction().equals("com.eltalia.barcodebaseapi.SOFTTRIGGER_DATA")) {
                String barcodeData = intent.getStringExtra("Decoder_Data");
                onDataReceived(barcodeData);
            } else if (intent.getAction().equals("com.eltalia.barcodebaseapi.PASS_DATA_2_APP")) {
                String barcodeData = intent.getStringExtra("Decoder_Data");
                onDataReceived(barcodeData);
            } else if (intent.getAction().equals("com.eltalia.barcodebaseapi.SERVICE_CONNECTED")) {
                // Reapplies the same output settings as setConfiguration when the service reports
                // a connection, then calls SetActive(true); it is skipped once the manager has
                // been released.
                if (mReaderManager == null)
                    return;
                mReaderManager.GetReaderType();

                ReaderOutputConfiguration cfg_output = new ReaderOutputConfiguration();
                mReaderManager.Get_ReaderOutputConfiguration(cfg_output);
                cfg_output.enableKeyboardEmulation = KeyboardEmulationType.None;
                cfg_output.autoEnterWay = OutputEnterWay.Disable;
                cfg_output.autoEnterChar = OutputEnterChar.None;

                cfg_output.showCodeLen = Enable_State.FALSE;
                cfg_output.showCodeType = Enable_State.FALSE;
                cfg_output.szPrefixCode = "";
                cfg_output.szSuffixCode = "";
                cfg_output.useDelim = ':';
                mReaderManager.Set_ReaderOutputConfiguration(cfg_output);
                mReaderManager.SetActive(true);
            }
        }
    }
}
