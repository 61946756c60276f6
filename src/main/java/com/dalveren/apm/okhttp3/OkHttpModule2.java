/*
 * Declares the "okhttp" module with IO dispatch; every getHandler call builds a fresh
 * OkHttpRepeatTask bound to the one shared property.
 */
package com.dalveren.apm.okhttp3;

import com.dalveren.apm.base.api.module.DispatchType;
import com.dalveren.apm.base.api.module.ModuleHandler;
import com.dalveren.apm.base.api.module.ModuleProperty;
import com.dalveren.apm.base.api.module.ModuleProvider;

public final class OkHttpModule2 implements ModuleProvider {

  @Override
  public ModuleHandler getHandler() {
    return new OkHttpRepeatTask(getProperty());
  }

  @Override
  public ModuleProperty getProperty() {
    return property;
  }

  /**
   * Initialized during construction, so getProperty returns this same non-null property on every
   * call.
   */
  public final ModuleProperty property = new ModuleProperty("okhttp", DispatchType.IO);
}
