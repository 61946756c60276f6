package com.eltalia.rfid;

/** FWUpdateErrorCode is used for setting RFID Firmware Update error.*/
public enum FWUpdateErrorCode {
    /** NoFile*/
    NoFile(0),

    /** FwUpdateing*/
    FwUpdateing(1),

    /** SameVersion*/
    SameVersion(2),

    /** ModuleSameVersion*/
    ModuleSameVersion(3),

    /** DownloadModeFail*/
    DownloadModeFail(4),

    /** FileInvalid*/
    FileInvalid(5),


    /** UHFFwVersionInvalid*/
    UHFFwVersionInvalid(6),

    /** UHFBatteryLow*/
    UHFBatteryLow(7),

    /** DeviceBatteryLow*/
    DeviceBatteryLow(8),

    /** Unattached*/
    Unattached(9),

    /** UHFBatteryFail*/
    UHFBatteryFail(10),

    /** UpdateError*/
    UpdateError(11),
    /**
     * The trailing comma after UpdateError is legal Java. A new constant goes before the semicolon
     * and needs a matching case in valueOf.
     */
    ;

    public final int value;

    FWUpdateErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Convert the given integer value to <c>FWUpdateErrorCode</c> object.
     * <param name="nFWUpdateErrorCode">A value from FWUpdateErrorCode.
     * <returns> Returns Correct enumeration of FWUpdateErrorCode object.
    */
    public static FWUpdateErrorCode valueOf(int nFWUpdateErrorCode) {
        // Unlike the other lookups in this package, an unknown code has no default. Anything
        // outside 0–11 returns null, so check for null before use.
        switch (nFWUpdateErrorCode) {
            case 0:
                return NoFile;
            case 1:
                return FwUpdateing;
            case 2:
                return SameVersion;
            case 3:
                return ModuleSameVersion;
            case 4:
                return DownloadModeFail;
            case 5:
                return FileInvalid;
            case 6:
                return UHFFwVersionInvalid;
            case 7:
                return UHFBatteryLow;
            case 8:
                return DeviceBatteryLow;
            case 9:
                return Unattached;
            case 10:
                return UHFBatteryFail;
            case 11:
                return UpdateError;
        }
        return null;
    }
}
