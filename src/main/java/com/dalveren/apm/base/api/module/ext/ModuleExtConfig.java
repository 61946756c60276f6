/*
 * Exposes enabled and active flags and a delay in milliseconds.
 */
package com.dalveren.apm.base.api.module.ext;

public interface ModuleExtConfig {

    boolean isEnabled();
    boolean isActive();
    long getDelayMillis();

}
