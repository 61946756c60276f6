// Stand-in for the vendor barcode SDK's trigger preferences, which ReaderManager reads and writes.
package com.eltalia.barcode.decoderparams;

import com.eltalia.barcode.decoder.Enable_State;
import com.eltalia.barcode.decoder.TriggerType;

public class UserPreference {
    public int laserOnTime;
    public TriggerType triggerMode = TriggerType.LevelMode;
    public int timeoutPresentationMode;
    public Enable_State triggerPresentationMode = Enable_State.FALSE;

    public static void copy(UserPreference from, UserPreference to) {
        to.laserOnTime = from.laserOnTime;
        to.triggerMode = from.triggerMode;
        to.timeoutPresentationMode = from.timeoutPresentationMode;
        to.triggerPresentationMode = from.triggerPresentationMode;
    }
}
