/*
 * Pairs an install step with a factory that returns a ModuleProvider.
 */
package com.dalveren.apm.base.api.module;

public interface ModuleInstaller {
    void install();

    ModuleProvider taskFactory();
}
