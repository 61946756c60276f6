/*
 * Empty tag interface with no methods or constants.
 */
package com.dalveren.apm.base.api.react;

public interface ReactMarker {
}
