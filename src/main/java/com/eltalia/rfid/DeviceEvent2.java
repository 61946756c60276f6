package com.eltalia.rfid;

public enum DeviceEvent2 {
    UnKnown(0x0000),
    SwitchModeChanged(0x0001)
    ;

    public final int value;

    DeviceEvent2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Convert the given integer value to DeviceEvent2 object.
     * <param name="value">a value from vendor SDK.
     * <returns> Returns correct enumeration of DeviceEvent2 object.
     */
    public static DeviceEvent2 valueOf(int value){
        // Only 0x0001 is recognized. Every other value, including any with more bits set, yields
        // UnKnown.
        switch (value){
            case 0x0001: return SwitchModeChanged;
            case 0x000 : return UnKnown;
            default: return UnKnown;
        }
    }
}
