/*
 * Declares no members, so implementing it adds only the type itself.
 */
package com.dalveren.apm.base.api.log;

public interface LogMarker {
}
