package com.dalveren.sc.netdiagnosis;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.contract.DiagnosisView;
import com.dalveren.sc.netdiagnosis.control.DiagnosisConfig;
import com.dalveren.sc.netdiagnosis.control.DiagnosisController;
import com.dalveren.sc.netdiagnosis.control.DiagnosisReporter;
import com.dalveren.sc.netdiagnosis.core.NetDiagnosis;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;
import com.dalveren.sc.netdiagnosis.core.util.NetUtil;
import com.dalveren.sc.netdiagnosis.ui.DiagnosisSelectActivity;

/**
 * <p>
 * Diagnostic Manager, configure the basic information to start the diagnosis,
 * support the link address, and the configuration of the diagnostic startup strategy; when used,
 * need to be in advance Initialize {@link #initialize(Context, DiagnosisConfig, boolean)}
 */
public class DiagnosisManager {

    /**
     * Set only by initialize; null before that, so openDiagnosisPage must not run earlier.
     */
    public Context appContext;
    public DiagnosisConfig config;
    public String address;

    /**
     * Controller that holds the running state; while it is null, isRunning returns false and
     * cancel does nothing.
     */
    public DiagnosisController listener;

    /**
     * The constructor is public, so instances beyond the shared one can be made. Each one logs the
     * process id, plus the stack trace when logging is on, so stray instances can be traced.
     */
    public DiagnosisManager() {
        Logger2.debugWithTag("NetDiagnosis", "NetDiagnosis 创建新的实例了  processId:" + Process.myPid());
        // Creating a Throwable and formatting its trace is skipped unless logging is enabled.
        if (Logger2.isEnabled()) {
            Logger2.debugWithTag("NetDiagnosis", "StackTrace:" + Log.getStackTraceString(new Throwable()));
        }
    }

    public static DiagnosisManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public DiagnosisConfig getConfig() {
        return config;
    }

    /**
     * Read from the DiagnosisReporter singleton, not from this object; setContract writes to the
     * same place.
     */
    public DiagnosisView getContract() {
        return DiagnosisReporter.getInstance().getListener();
    }

    /**
     * Get the built-in link, if not set with {@link #address}, return the system default
     *
     * @return the configured address, or the default one
     */
    public String getAddress() {
        // Null and empty both fall back to the default; setAddress never stores either.
        if (TextUtils.isEmpty(address)) {
            return "http://wms.example/";
        }
        return address;
    }

    /**
     * Open the built-in diagnostic page
     */
    public void openDiagnosisPage() {
        DiagnosisSelectActivity.start(appContext);
    }

    /**
     * Initialization, must be called before the manager is used.
     *
     * @param context   Context
     * @param config    Configuration
     * @param appDebuggable Whether the apk is debug
     * @return current object
     */
    public DiagnosisManager initialize(Context context, @NonNull DiagnosisConfig config, boolean appDebuggable) {
        // Keeps the application context rather than the caller's, because the static instance
        // outlives any single screen. A null context throws here.
        appContext = context.getApplicationContext();
        NetDiagnosis.getInstance().init(context, config, appDebuggable);
        // Config is pushed to NetDiagnosis again after init, so this field and NetDiagnosis hold
        // the same config.
        setConfig(config);
        return this;
    }

    /**
     * Whether it is being diagnosed
     *
     * @return is underway
     */
    public boolean isRunning() {
        return listener != null && listener.isRunning();
    }

    /**
     * Configure the configuration strategy
     *
     * @param config Configuration Policy
     */
    public void setConfig(DiagnosisConfig config) {
        // The field and the NetDiagnosis copy are updated together; a later call replaces both.
        this.config = config;
        NetDiagnosis.getInstance().setConfig(config);
    }

    /**
     * Configure the contract interface
     *
     * @param contract The contract
     * @return current object
     */
    public DiagnosisManager setContract(DiagnosisView contract) {
        DiagnosisReporter.getInstance().setListener(contract);
        return this;
    }

    /**
     * Configure the address to detect. An empty address is rejected; if no address is configured,
     * {@link #getAddress()} returns the default one.
     *
     * @param address the address to detect
     * @return current object
     */
    public DiagnosisManager setAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            throw new IllegalArgumentException("The input address must not be null");
        }
        // The normalized form is what gets stored, so getAddress may not return the exact string
        // passed in.
        this.address = NetUtil.normalizeHttpUrl(address);
        return this;
    }

    /**
     * Enables or disables the log output
     *
     * @param loggable whether logging is needed
     */
    public void setLogEnabled(final boolean loggable) {
        NetDiagnosis.getInstance().setDebugMode(loggable);
    }

    public void setAutoStart(boolean autoStart) {
        // Intentionally does nothing
    }

    public void setUploadEnabled(boolean uploadable) {
        // Intentionally does nothing
    }

    public DiagnosisManager setListener(DiagnosisController listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The diagnosis is canceled actively by the user
     */
    public void cancel() {
        // With no controller set, cancelling is a no-op.
        if (listener != null) {
            listener.start(true);
        }
    }

    /**
     * Holder idiom: the JVM creates the instance once, when this class is first initialized, with
     * no explicit locking.
     */
    public static class InstanceHolder {
        public static final DiagnosisManager instance = new DiagnosisManager();

        public static DiagnosisManager getInstance() {
            return instance;
        }
    }
}
