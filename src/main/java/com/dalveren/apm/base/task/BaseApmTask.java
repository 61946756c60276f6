/*
 * Serves as a base ModuleHandler that stores a ModuleProperty and hands onStart and onStop to the
 * ModuleHandler.ModuleDefaults implementations, so subclasses override only what they need.
 */
package com.dalveren.apm.base.task;

import com.dalveren.apm.base.api.module.ModuleHandler;
import com.dalveren.apm.base.api.module.ModuleProperty;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class BaseApmTask implements ModuleHandler {

  public final ModuleProperty property;

  @Override
  public Object onStart(Continuation<? super Unit> continuation) {
    // Passes this task and the continuation through. The result may be a coroutine suspension
    // marker rather than Unit, so it is returned unchanged.
    Object result = ModuleHandler.ModuleDefaults.onStart(this, continuation);
    return result;
  }

  @Override
  public Object onStop(Continuation<? super Unit> continuation) {
    Object result = ModuleHandler.ModuleDefaults.onStop(this, continuation);
    return result;
  }

  /**
   * No extra work by default; the task's own work runs in onStart.
   */
  @Override
  public Object execute(Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }

  @Override
  public ModuleProperty getProperty() {
    return this.property;
  }

  public BaseApmTask(ModuleProperty property) {
    this.property = property;
  }
}
