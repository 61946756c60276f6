package com.eltalia.rfid;

/**
 * Event codes are distinct single bits (0x0001, 0x0010, 0x0040, 0x2000, 0x4000, 0x8000).
 */
public enum DeviceEvent {
    UnKnown(0x0000),

    /** Power saving mode. */
    PowerSavingMode(0x0001),

    /** Low battery. */
    LowBattery(0x0010),

    /** Scanner failure. */
    ScannerFailure(0x0040),

    /** Battery_lose_power. */
    BatteryLose(0x2000),   // 8192

    /** Over_Temperature Shutdown. */
    OverTemperature(0x4000), // 16384

    /** Battery replugged. */
    Battery_Re_Plug(0x8000), // 32768

    ;

    public final int value;

    DeviceEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Convert the given integer value to DeviceEvent object.
     * <param name="value">a value from vendor SDK.
     * <returns> Returns correct enumeration of DeviceEvent object.
     */
    public static DeviceEvent valueOf(int value){
        // Matches exact codes only. A combined value such as 0x0011 (PowerSavingMode plus
        // LowBattery) returns UnKnown, so test bits separately before calling.
        switch (value){
            case 0x0001: return PowerSavingMode;
            case 0x0010: return LowBattery;
            case 0x0040: return ScannerFailure;
            case 0x2000: return BatteryLose;
            case 0x4000: return OverTemperature;
            case 0x8000: return Battery_Re_Plug;
            case 0x000 : return UnKnown;
            default: return UnKnown;
        }
    }
}
