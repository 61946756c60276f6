/*
 * Metadata source that also hands out the ModuleHandler for its module.
 */
package com.dalveren.apm.base.api.module;

public interface ModuleProvider extends ModuleMeta {
    ModuleHandler getHandler();
}
