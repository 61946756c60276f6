package com.eltalia.rfid;

/** 
	Set the ringtone or mute.Please note that this constant only echo for EltaLia module 
*/
public enum BeepType {
    /** Mute */
    Mute,
    /** Device default platform beep sound */
    Default,
    /** Ring 1 */
    Ringtone1,
    /** Ring 2 */
    Ringtone2,
    /** Ring 3 */
    Ringtone3,
    /** Ring 4 */
    Ringtone4
}
