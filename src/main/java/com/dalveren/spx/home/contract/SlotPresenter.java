/*
 * Slot presenter taking a SlotView; loading and refreshing both take a page, a shift id and a
 * shift type.
 */
package com.dalveren.spx.home.contract;

public interface SlotPresenter {

    void start();

    void attachView(SlotView view);

    void loadSlots(int page, int shiftId, int shiftType);

    void refreshSlots(int page, int shiftId, int shiftType);
}
