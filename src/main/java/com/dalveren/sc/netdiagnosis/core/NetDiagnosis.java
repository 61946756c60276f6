/*
 * Process-wide entry point. init stores the application context and config, initialises the
 * database helper and schedules upload work; after that, other code reads the shared context and
 * config through getInstance(). The singleton is created when InstanceHolder is first loaded. The
 * public constructor still allows separate instances, and these hold their own context and config
 * fields.
 */
package com.dalveren.sc.netdiagnosis.core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalveren.sc.netdiagnosis.core.base.DiagnosisCallback;
import com.dalveren.sc.netdiagnosis.core.model.CoreConfigInfo;
import com.dalveren.sc.netdiagnosis.core.model.DatabaseHelper;
import com.dalveren.sc.netdiagnosis.core.upload.UploadManager;
import com.dalveren.sc.netdiagnosis.core.upload.scheduler.UploadScheduler;
import com.dalveren.sc.netdiagnosis.core.util.Logger2;

public class NetDiagnosis {

  public CoreConfigInfo config;
  public Context context;

  public NetDiagnosis() {
  }

  public static NetDiagnosis getInstance() {
    return InstanceHolder.getInstance();
  }

  public CoreConfigInfo getConfig() {
    return config;
  }

  /**
   * Returns null until init has run; with logging enabled it also logs the process id and a stack
   * trace, so the caller that arrived too early can be found.
   */
  public Context getContext2() {
    if (context == null && Logger2.isEnabled()) {
      Logger2
          .debugWithTag("NetDiagnosis", "NetDiagnosis getContext()  mContext为空" + "  processId:" + android.os.Process.myPid());
      String stackTraceString = Log.getStackTraceString(new Exception());
      Logger2.debugWithTag("NetDiagnosis", "stackTrace:" + stackTraceString);
    }
    return context;
  }

  public NetDiagnosis init(Context context, @NonNull CoreConfigInfo config, boolean uploadNow) {
    // Keeping the application context rather than the passed one avoids holding an Activity for
    // the life of the process.
    this.context = context.getApplicationContext();
    setConfig(config);
    DatabaseHelper.getInstance().init();
    // Runs last, after the config and the database are set up; uploadNow is passed straight to the
    // scheduler.
    UploadScheduler.scheduleUploadWork(uploadNow);
    return this;
  }

  public void setConfig(CoreConfigInfo config) {
    this.config = config;
  }

  //--------------------- setter for APIs -------------------

  public void setDebugMode(boolean isDebug) {
    Logger2.setEnabled(isDebug);
  }

  /**
   * Despite its name, this calls UploadManager.setUploadListener, and it returns this for
   * chaining.
   */
  public NetDiagnosis addUploadListener(DiagnosisCallback uploadListener) {
    UploadManager.getInstance().setUploadListener(uploadListener);
    return this;
  }

  /**
   * INSTANCE is built on first access to InstanceHolder, and the JVM's class initialisation makes
   * that creation thread-safe.
   */
  public static class InstanceHolder {

    public static final NetDiagnosis INSTANCE = new NetDiagnosis();

    public static NetDiagnosis getInstance() {
      return INSTANCE;
    }
  }
}
