/*
 * A Fragment base that ties a scanner and a ring scanner to its lifecycle and passes their events
 * to listeners. onCreate fetches a possibly shared scanner from ScannerManager, keyed by this
 * fragment's toString. onResume makes this fragment the scanner's callback, applies any changed
 * global scan config and resumes the scanner, and onPause and onDestroy pause and release it.
 * Scanner events go to resultListener and ring events to scanCallback. scannerEnabled and
 * ringEnabled are read only in onCreate, so they must be set before it runs.
 */
package com.dalveren.android.scanner.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalveren.android.scanner.adapter.ring.RingScannerTool;
import com.dalveren.android.scanner.base.RingScannerCallback;
import com.dalveren.android.scanner.base.ScanConfig;
import com.dalveren.android.scanner.base.Scanner;
import com.dalveren.android.scanner.base.ScannerCallback;
import com.dalveren.android.scanner.base.bean.ScanData;
import com.dalveren.android.scanner.base.bean.ScanEntity;
import com.dalveren.android.scanner.base.bean.ScanStatus;
import com.dalveren.sc.logger.api.Logger2;

// 扫码Fragment的主要功能
//1.Lifecycle,初始化扫描工具
//2.各Lifecycle对工具的操作
//3.扫描状态的接入业务层接口
public class ScanFragment extends Fragment implements ScannerCallback, RingScannerCallback {
    /**
     * Null when scannerEnabled was false at onCreate or when no scanner could be created; every
     * use checks it.
     */
    public Scanner scannerTool;

    /**
     * create is called only when ringEnabled, while pause, resume and destroy are called in every
     * case.
     */
    public final RingScannerTool ringHelper = new RingScannerTool();

    /**
     * Receives entity, status and data events from the scanner; while it is null they are dropped.
     */
    public ScannerCallback resultListener;

    // Scanner的封装，维持扫描的Enable状态
    public boolean scannerEnabled = true;

    // Ring的封装，维持戒指扫描的Enable状态
    public boolean ringEnabled = false;

    /**
     * Receives ring scan data; while it is null the data is dropped.
     */
    public RingScannerCallback scanCallback;

    // The scan config this fragment's scanner was last given.
    public ScanConfig appliedScanConfig;

    // 默认返回false，有需要的Fragment自行覆盖
    @Override
    public boolean isScanEnabled() {
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (scannerEnabled) {
            Logger2.info("ScanFragment", ScanFragment.class.getSimpleName() + " onCreate");
            // The key must match the one given to releaseScanner2 in onDestroy. The arguments ask
            // for auto-create, a foreground call on creation, and the non-ring scanner.
            scannerTool = ScannerManager.getInstance().getScanner(this.toString(), true, true,false);
            if (scannerTool != null) {
                scannerTool.onCreate(getActivity());
            }
        }
        if (ringEnabled) {
            ringHelper.create(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (scannerTool != null) {
            Logger2.info("ScanFragment", ScanFragment.class.getSimpleName() + " onDestroy");
            scannerTool.onDestroy();
            // On device types that ScannerManager keeps, the entry stays in the map and the next
            // fragment reuses it.
            ScannerManager.getInstance().releaseScanner2(this.toString(), false);
        }
        ringHelper.destroy();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////// Life part
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onPause() {
        super.onPause();
        if (scannerTool != null) {
            Logger2.info("ScanFragment", ScanFragment.class.getSimpleName() + " onPause");
            scannerTool.onPause();
        }
        ringHelper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scannerTool != null) {
            Logger2.info("ScanFragment", ScanFragment.class.getSimpleName() + " onResume");
            // Set on every resume because, on some device types, one scanner is shared by every
            // fragment and the last one resumed must receive the events.
            scannerTool.setScannerCallback(this);
            // The config is applied before onResume, so the scanner resumes with it.
            applyScanConfig();
            scannerTool.onResume();
        }
        ringHelper.resume(this);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////// Callback part
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onEntityScanned(ScanEntity scanEntity) {
        if (resultListener == null) {
            return;
        }
        resultListener.onEntityScanned(scanEntity);
    }

    @Override
    public void onStatusChanged(ScanStatus status) {
        // Scanner 的状态监听
        if (resultListener == null) {
            return;
        }
        resultListener.onStatusChanged(status);
    }

    @Override
    public void onDataScanned(ScanData scanData) {
        // Scanner 的结果直接回传
        if (resultListener == null) {
            return;
        }
        resultListener.onDataScanned(scanData);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////// Ring part
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onRingDataScanned(ScanData scanData) {

        if (scanCallback == null) {
            return;
        }

        scanCallback.onRingDataScanned(scanData);
    }


    public void applyScanConfig() {

        // Applies the manager's config only when the global flag is set and the config object
        // differs by reference from the one last applied here. Example: config A is set with the
        // flag on; this fragment applies A on resume, later resumes do nothing, and a new object B
        // is applied on the next resume.
        ScanConfig scanConfig = ScannerManager.getInstance().getScanConfig();
        if (ScannerManager.getInstance().isNeedsConfigUpdate() && scanConfig != appliedScanConfig) {
            // The flag is global and stays set, so each fragment's scanner takes a changed config
            // once, on its own next resume.
            appliedScanConfig = scanConfig;
            if (scannerTool != null) {
                scannerTool.updateScanConfig(scanConfig);
            }
        }
    }
}
