/*
 * Supplies a default drag check that reports no position as draggable.
 */
package com.dalveren.spx.base.ui.adapter;

public final class SpAdapterDefaults {
    public static boolean isDragEnabled(AdapterItemCallback callback, int position) {
        return false;
    }
}
