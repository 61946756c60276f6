package com.eltalia.rfid;

/** 
    Enumeration of EnableState object that you use with some properties to enable or disable under various condition.
*/
public enum Enable_State {
    /** Disable feature. */
    FALSE,

    /** Enable feature.*/
    TRUE
}
