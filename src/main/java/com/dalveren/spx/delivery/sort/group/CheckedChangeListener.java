/*
 * Single-method callback that receives one boolean flag, isChanged.
 */
package com.dalveren.spx.delivery.sort.group;

public interface CheckedChangeListener {
    void onCheckedChanged(boolean isChanged);
}
