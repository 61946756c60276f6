/*
 * Anything that can report a ModuleProperty, that is, a name and a dispatch type.
 */
package com.dalveren.apm.base.api.module;

public interface ModuleMeta {
    ModuleProperty getProperty();
}
