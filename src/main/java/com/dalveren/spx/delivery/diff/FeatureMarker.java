/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package com.dalveren.spx.delivery.diff;

public interface FeatureMarker {

}
