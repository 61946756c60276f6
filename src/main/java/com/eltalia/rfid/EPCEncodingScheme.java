package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One on/off switch per EPC encoding scheme. All twenty default to true.
 */
public class EPCEncodingScheme implements Parcelable {
    /** Set the SGTIN-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean sgtin96Enabled = true;

    /** Set the SGTIN-198 type as enabled or disabled.
     * The default value is true.
    */
    public boolean sgtin198Enabled = true;

    /** Set the SSCC-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean sscc96Enabled = true;

    /** Set the SGLN-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean sgln96Enabled = true;

    /** Set the SGLN-195 type as enabled or disabled.
     * The default value is true.
    */
    public boolean sgln195Enabled = true;

    /** Set the GRAI-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean grai96Enabled = true;

    /** Set the GRAI-170 type as enabled or disabled.
     * The default value is true.
    */
    public boolean grai170Enabled = true;

    /** Set the GIAI-96 type as enabled or disabled.
     *  The default value is true.
    */
    public boolean giai96Enabled = true;

    /** Set the GIAI-202 type as enabled or disabled.
     * The default value is true.
    */
    public boolean giai202Enabled = true;

    /** Set the GID-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean gid96Enabled = true;

    /** Set the DOD-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean dod96Enabled = true;

    /** Set the ADI type as enabled or disabled.
     * The default value is true.
    */
    public boolean adiEnabled = true;

    /** Set the CPI-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean cpi96Enabled = true;

    /** Set the CPI-127  type as enabled or disabled.
     * The default value is true.
    */
    public boolean cpi127Enabled = true;

    /** Set the USDOD-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean usdod96Enabled = true;

    /** Set the USDOD-128 type as enabled or disabled.
     * The default value is true.
    */
    public boolean usdod128Enabled = true;

    /** Set the BIC type as enabled or disabled.
     * The default value is true.
    */
    public boolean bicEnabled = true;

    /** Set the GSRN type as enabled or disabled.
     * The default value is true.
    */
    public boolean gsrnEnabled = true;

    /** Set the GDTI-96 type as enabled or disabled.
     * The default value is true.
    */
    public boolean gdti96Enabled = true;

    /** Set the GDTI-174 type as enabled or disabled.
     * The default value is true.
    */
    public boolean gdti174Enabled = true;

    public EPCEncodingScheme() {}

    public EPCEncodingScheme(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Overwrites every flag. Only an object built with the no-arg constructor keeps the all-true
     * defaults.
     */
    public void readFromParcel(Parcel parcel) {
        // Each flag is one byte in a fixed order shared with writeToParcel. Any nonzero byte reads
        // as true, so only 0 disables a scheme.
        sgtin96Enabled = parcel.readByte() != 0;
        sgtin198Enabled = parcel.readByte() != 0;
        sscc96Enabled = parcel.readByte() != 0;
        sgln96Enabled = parcel.readByte() != 0;
        sgln195Enabled = parcel.readByte() != 0;
        grai96Enabled = parcel.readByte() != 0;
        grai170Enabled = parcel.readByte() != 0;
        giai96Enabled = parcel.readByte() != 0;
        giai202Enabled = parcel.readByte() != 0;
        gid96Enabled = parcel.readByte() != 0;
        dod96Enabled = parcel.readByte() != 0;
        adiEnabled = parcel.readByte() != 0;
        cpi96Enabled = parcel.readByte() != 0;
        cpi127Enabled = parcel.readByte() != 0;
        usdod96Enabled = parcel.readByte() != 0;
        usdod128Enabled = parcel.readByte() != 0;
        bicEnabled = parcel.readByte() != 0;
        gsrnEnabled = parcel.readByte() != 0;
        gdti96Enabled = parcel.readByte() != 0;
        gdti174Enabled = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the wire format, from sgtin96 first to gdti174 last. A new flag must sit
        // at the same position in both methods, or every flag after it lands in the wrong field.
        parcel.writeByte((byte) (sgtin96Enabled ? 1 : 0));
        parcel.writeByte((byte) (sgtin198Enabled ? 1 : 0));
        parcel.writeByte((byte) (sscc96Enabled ? 1 : 0));
        parcel.writeByte((byte) (sgln96Enabled ? 1 : 0));
        parcel.writeByte((byte) (sgln195Enabled ? 1 : 0));
        parcel.writeByte((byte) (grai96Enabled ? 1 : 0));
        parcel.writeByte((byte) (grai170Enabled ? 1 : 0));
        parcel.writeByte((byte) (giai96Enabled ? 1 : 0));
        parcel.writeByte((byte) (giai202Enabled ? 1 : 0));
        parcel.writeByte((byte) (gid96Enabled ? 1 : 0));
        parcel.writeByte((byte) (dod96Enabled ? 1 : 0));
        parcel.writeByte((byte) (adiEnabled ? 1 : 0));
        parcel.writeByte((byte) (cpi96Enabled ? 1 : 0));
        parcel.writeByte((byte) (cpi127Enabled ? 1 : 0));
        parcel.writeByte((byte) (usdod96Enabled ? 1 : 0));
        parcel.writeByte((byte) (usdod128Enabled ? 1 : 0));
        parcel.writeByte((byte) (bicEnabled ? 1 : 0));
        parcel.writeByte((byte) (gsrnEnabled ? 1 : 0));
        parcel.writeByte((byte) (gdti96Enabled ? 1 : 0));
        parcel.writeByte((byte) (gdti174Enabled ? 1 : 0));
    }

    /** Parcelable Creator*/
    public static final Parcelable.Creator<EPCEncodingScheme> CREATOR = new Parcelable.Creator<EPCEncodingScheme>() {
        public EPCEncodingScheme createFromParcel(Parcel parcel) {
            return new EPCEncodingScheme(parcel);
        }

        public EPCEncodingScheme[] newArray(int size) {
            return new EPCEncodingScheme[size];
        }
    };
}
