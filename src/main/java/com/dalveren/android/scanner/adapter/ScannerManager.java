/*
 * A process-wide singleton that maps keys to Scanner instances, created by reflection for the
 * current device type. It also holds a global scan config and an update flag that ScanFragment
 * reads on resume. getScanner turns a caller key into a map key, then reuses the stored scanner or
 * creates and stores one. releaseScanner2 removes the entry unless the device type keeps its
 * scanner. For device types 10, 13 and 15 the caller key is replaced by a fixed per-type key, so
 * every caller shares one scanner.
 */
package com.dalveren.android.scanner.adapter;

import com.dalveren.android.scanner.adapter.util.DeviceBrandUtils;
import com.dalveren.android.scanner.base.Scanner;
import com.dalveren.android.scanner.base.ScanConfig;
import com.dalveren.sc.logger.api.Logger2;

import java.util.HashMap;

public class ScannerManager {
    /**
     * ScanFragment compares this by reference, so a changed config must be a new object to be
     * applied again.
     */
    public ScanConfig scanConfig;

    /**
     * Once set, it stays set until setNeedsConfigUpdate clears it; the per-fragment reference
     * check keeps each config from being applied twice.
     */
    public boolean needsConfigUpdate = false;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile ScannerManager instance;

    public static ScannerManager getInstance() {
        if (instance == null) {
            synchronized (ScannerManager.class) {
                if (instance == null) {
                    instance = new ScannerManager();
                }
            }
        }
        return instance;
    }

    public ScanConfig getScanConfig() {
        return scanConfig;
    }

    /**
     * Created lazily by getScanner; releaseScanner2 does nothing before that first call.
     */
    public HashMap<String, Scanner> scanners;

    /**
     * @param isFromRing Scanner实现类的scanfragment和ringfragment,通用模式，公用一个Scanner
     */
    public final String getScannerKey(String className,boolean isFromRing) {
        // Types 10, 13 and 15 replace the caller key with a fixed name, and only those types add
        // the ring suffix when isFromRing. On other types, a ring request and a non-ring request
        // with the same key map to one entry. Example: type 13 with ring true gives the fixed name
        // plus the ring suffix.
        int deviceType = DeviceBrandUtils.getDeviceType();
        boolean isNewLogic = false;
        switch (deviceType) {
            case 13: // iData
                className = "IDATA_CLASS";
                isNewLogic = true;
                break;
            case 10: // zebra
                className = "ZEBRA_CLASS";
                isNewLogic = true;
                break;
            case 15: // cipher
                className = "CIPHER_CLASS";
                isNewLogic = true;
                break;
            default:
                break;
        }

        String newKey =
                isNewLogic && isFromRing ? className + "key_unitech_ring" : className;
        return newKey;
    }

    // 按设备类型反射创建扫描工具
    public final Scanner createScannerTool(boolean isFromRing) {
        int deviceType = DeviceBrandUtils.getDeviceType();
        String className = "";


        // Ring requests always load the ring tool class, whatever the device type.
        if (isFromRing) {
            className = "com.dalveren.android.scanner.general.ring.UnitechRingScannerTool";
        } else {
            // An unlisted device type leaves className empty, so loading fails, the error is
            // logged and null is returned.
            switch (deviceType) {
                case 0:
                case 100:
                    className = "com.dalveren.android.scanner.camera.ZxingScannerTool";
                    break;
                case 10://斑马方案
                    className = "com.dalveren.android.scanner.zebra.ZebraScannerTool";
                    break;
                case 16://优尼泰克方案scan
                    className = "com.dalveren.android.scanner.general.unitech.UnitechScannerTool";
                    break;
                case 13://iData方案
                    className = "com.dalveren.android.scanner.general.idata.IDataScannerTool";
                    break;
                case 14://Newland方案
                    className = "com.dalveren.android.scanner.general.newland.NewlandScannerTool";
                    break;
                case 15://Cipher方案
                    className = "com.dalveren.android.scanner.cipher.CipherScannerTool";
                    break;
                case 11://Seuic方案
                    className = "com.dalveren.android.scanner.general.seuic.SeuicScannerTool";
                    break;
                case 12:
                    className = "com.dalveren.android.scanner.general.iwrist.IwristScannerTool";
                    break;
            }
        }

        Logger2.info("ScannerManager", "scan tool class name " + className);

        Scanner scanner = null;
        try {
            // Needs a public no-argument constructor. The three caught failures are logged and
            // leave scanner null.
            scanner = (Scanner) Class.forName(className).newInstance();
        } catch (IllegalAccessException e) {
            Logger2.error("ScannerManager", "getScanTool() error:" + e.getMessage(), e);
        } catch (InstantiationException e) {
            Logger2.error("ScannerManager", "getScanTool() error:" + e.getMessage(), e);
        } catch (ClassNotFoundException e) {
            Logger2.error("ScannerManager", "getScanTool() error:" + e.getMessage(), e);
        }

        return scanner;
    }

    /**
     * @param isFromRing 是否监听戒指
     */
    public Scanner getScanner(String key, boolean isAutoInit, boolean isNeedForeground,boolean isFromRing) {
        // With isAutoInit false this only looks up the entry and may return null. With it true, a
        // missing entry is created and stored, and receives onForeground once when
        // isNeedForeground; a reused scanner is not sent onForeground again.
        if (scanners == null) {
            scanners = new HashMap<>();
        }
        String newKey = getScannerKey(key,isFromRing);
        if (newKey == null) {
            return null;
        }
        Scanner scannerTool = scanners.get(newKey);
        if (!isAutoInit) {
            return scannerTool;
        }
        if (scannerTool == null) {
            scannerTool = createScannerTool(isFromRing);
            // A creation failure stores nothing, so the next call tries again.
            if (scannerTool == null) {
                return scannerTool;
            }
            Logger2.info("ScannerManager",
                    "hashmap put scannerTool:" + scannerTool.toString() + "  newKey:" + newKey);
            scanners.put(newKey, scannerTool);
            if (isNeedForeground) {
                scannerTool.onForeground();
            }
        }
        Logger2.info("ScannerManager",
                "hashmap get scannerTool:" + scannerTool.toString() + "  newKey:" + newKey);
        return scannerTool;
    }

    public boolean isNeedsConfigUpdate() {
        return needsConfigUpdate;
    }

    public void setNeedsConfigUpdate(boolean needsConfigUpdate) {
        this.needsConfigUpdate = needsConfigUpdate;
    }

    public final boolean shouldKeepScanner(){
        // These are the same types that share one fixed key, so their single scanner outlives each
        // fragment's release.
        int deviceType = DeviceBrandUtils.getDeviceType();
        //斑马、iData和Cipher设备的Scanner保持，其他的丢弃
        if (deviceType == 10 || deviceType == 13 || deviceType == 15) {
            return true;
        }
        return false;
    }

    public void releaseScanner2(String key, boolean isFromRing) {
        // Only removes the map entry. Stopping the scanner is the caller's job, and ScanFragment
        // calls onDestroy on it before calling this.
        Logger2.info("ScannerManager", "releaseScanner().....");
        if (scanners == null) {
            return;
        }
        String newKey = getScannerKey(key,isFromRing);
        if (newKey == null) {
            return;
        }
        // 这些设备的Scanner不随页面释放
        if (shouldKeepScanner()) {
            return;
        }
        scanners.remove(newKey);
    }
}
