/*
 * Contract for objects that return one display label for an address field.
 */
package com.dalveren.spx.delivery.diff;

public interface AddressLabelProvider {
    String getLabel();
}
