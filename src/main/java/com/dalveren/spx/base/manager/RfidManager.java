package com.dalveren.spx.base.manager;

import com.eltalia.barcode.ReaderManager;
import com.eltalia.rfid.ClResult;
import com.eltalia.rfid.ScanMode;
import com.eltalia.rfid.SwitchMode;
import com.eltalia.rfidapi.RfidManagerAPI;
import com.dalveren.sc.common.util.AppContextHolder;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.tracker.BizTracker;

/**
 * Holds the process-wide RFID reader and barcode reader manager as one lazily created singleton,
 * so every caller shares the same two reader handles. Callers must run initReaders before using
 * the readers. Until then, and again after releaseReaders, both getters return null,
 * clearScanCache does nothing and switchScanMode returns the S_ERR ordinal. switchScanMode sets
 * the reader's switch mode, scan mode and duplicate filter for the requested mode, and reports its
 * outcome as a ClResult ordinal.
 */
public final class RfidManager {

    public RfidManagerAPI rfidReader;
    public ReaderManager readerManager;

    /**
     * The nested holder class creates INSTANCE when it is first initialized, which happens on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static final RfidManager INSTANCE = new RfidManager();

        public static RfidManager getInstance() {
            return INSTANCE;
        }
    }

    public static RfidManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Both readers are obtained from the application context, so this does not depend on any
     * single activity's lifetime.
     */
    public void initReaders() {
        rfidReader = RfidManagerAPI.GetInstance(AppContextHolder.getAppContext());
        readerManager = ReaderManager.InitInstance(AppContextHolder.getAppContext());
    }

    /**
     * Each reader is released separately and its field is set to null, so a second call finds
     * nothing to release. If deinit throws an IOException, the error is logged and the reader
     * field is still cleared.
     */
    public void releaseReaders() {
        if (rfidReader != null) {
            try {
                rfidReader.deinit();
            } catch (java.io.IOException e) {
                Logger2.error("releaseRfidReader e = " + e.getMessage());
            }
            rfidReader = null;
        }
        if (readerManager != null) {
            readerManager.Release();
            readerManager = null;
        }
    }

    public ReaderManager getReaderManager() {
        return readerManager;
    }

    public RfidManagerAPI getRfidReader() {
        return rfidReader;
    }

    /**
     * Any exception from the reader is logged and not rethrown, so a failed clear does not
     * interrupt the caller.
     */
    public void clearScanCache() {
        if (rfidReader != null) {
            Logger2.debug(" clearRfidScanCache");
            try {
                rfidReader.ClearFilterDuplicate();
            } catch (Exception e) {
                Logger2.error("clearRfidScanCache e = " + e.getMessage());
            }
        }
    }

    /**
     * switch rfid scan mode.
     *
     * @param targetScanMode selected scan mode.
     * @return ordinal of the ClResult
     */
    public int switchScanMode(String targetScanMode) {
        // A call made before initReaders, or after releaseReaders, ends here with the error
        // ordinal and changes nothing.
        if (rfidReader == null) {
            Logger2.warn("switchRfidScanMode mRfidManager == null, targetScanMode = "
                    + targetScanMode);
            return ClResult.S_ERR.ordinal();
        }
        try {
            // UHF mode scans continuously and switches on duplicate filtering, while barcode mode
            // scans once per trigger and leaves the filter setting unchanged.
            if ("tag_rfid_uhf_reader_scan".equals(
                    targetScanMode)) {
                rfidReader.SetSwitchMode(SwitchMode.UHFRFIDReader);
                rfidReader.SetScanMode(ScanMode.Continuous);
                rfidReader.SetFilterDuplicate(1);
            } else if ("tag_rfid_barcode_readeer_scan".equals(
                    targetScanMode)) {
                rfidReader.SetSwitchMode(SwitchMode.BarcodeReader);
                rfidReader.SetScanMode(ScanMode.Single);
            }
            // A mode string that matches neither branch changes nothing on the reader, yet still
            // logs and returns the S_OK ordinal.
            Logger2.debug(
                    "switchRfidScanMode UHFRFIDBarcodeReader targetScanMode = " + targetScanMode);
            return ClResult.S_OK.ordinal();
        } catch (Exception e) {
            // A failure is logged and also reported as a tracking event carrying the requested
            // mode, so failed switches can be counted by mode.
            Logger2.error("switchRfidScanMode exception = " + e.getMessage());
            BizTracker.reportEventWithType("rfid_scan_init_error",
                    targetScanMode);
            return ClResult.S_ERR.ordinal();
        }
    }
}
