/*
 * Callback interface that maps a header position to its position, layout and type.
 */
package com.dalveren.sc.ui.calendar.sticky;

public interface StickyHeaderCallback {

    public int getHeaderPosition(int headerPosition);

    public int getHeaderLayout(int headerPosition);

    public int getHeaderType(int headerPosition);
}
