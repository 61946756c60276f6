/*
 * Callback contract for a group sort: it reports item moves and range inserts, removals and
 * changes by position, and it answers queries on whether a position can be selected or deselected
 * and whether a sort type should toggle given the all-selected state. The nested no-op
 * implementation ignores every notification and answers false to every query, so it can stand in
 * wherever no caller needs to react.
 */
package com.dalveren.spx.delivery.sort.group;

public interface GroupSortCallback {
    void onItemMoved(int oldPosition, int newPosition);

    boolean canSelect(int position);

    boolean canDeselect(int position);

    void onRangeChanged(int fromPosition, int itemCount, boolean toMoveGroup);

    boolean shouldToggle(int sortType, boolean allItemsSelected);

    void onRangeInserted(int start, int itemCount);

    void onRangeRemoved(int start, int itemCount);

    class NoOpGroupSortCallback implements GroupSortCallback {

        @Override
        public void onItemMoved(int oldPosition, int newPosition) {}

        @Override
        public boolean canSelect(int position) {
            return false;
        }

        @Override
        public boolean canDeselect(int position) {
            return false;
        }

        @Override
        public void onRangeChanged(int fromPosition, int itemCount, boolean toMoveGroup) {}

        @Override
        public boolean shouldToggle(int sortType, boolean isAllSelected) {
            return false;
        }

        @Override
        public void onRangeInserted(int start, int itemCount) {}

        @Override
        public void onRangeRemoved(int start, int itemCount) {}
    }
}
