/*
 * Has no members; implementing it only tags a type with this name.
 */
package com.dalveren.apm.base.api.net;

public interface NetMarker {
}
