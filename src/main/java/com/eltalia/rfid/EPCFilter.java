package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * filterValue 0 means no filter and 1–7 select a bank. The three pattern strings hold hex in
 * either letter case.
 */
public class EPCFilter implements Parcelable {
    /** Filter value.
     *  Range 0(None), 1~7.
     *  0: None filter.
     *  1 ~ 7: Bank select.
    */
    public int filterValue = 0;

    /** Filter bit pointer. */
    public int bitPointer = 0;

    /** Filter method. */
    public FilterMethod filterMethod = FilterMethod.Partition1;

    /** Tag Pattern. 
     * Hexadecimal data , support upper case and lower case. 
    */
    public String tagPattern = "";

    /** MSK Pattern. 
     * Hexadecimal data , support upper case and lower case. 
    */
    public String tagMask = "";

    /** Tag Data. 
     * Hexadecimal data , support upper case and lower case. 
    */
    public String tagData = "";

    public EPCFilter(){}

    public EPCFilter(Parcel parcel){
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        filterValue = parcel.readInt();
        bitPointer = parcel.readInt();
        filterMethod = (FilterMethod)parcel.readSerializable();
        // Strings come back as written. A null passed to writeString reads back as null, not as
        // the empty default.
        tagPattern = parcel.readString();
        tagMask = parcel.readString();
        tagData = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(filterValue);
        parcel.writeInt(bitPointer);
        // filterMethod goes through Java serialization, which records the enum constant by name,
        // so constant names must stay stable.
        parcel.writeSerializable(filterMethod);
        parcel.writeString(tagPattern);
        parcel.writeString(tagMask);
        parcel.writeString(tagData);
    }

    public static final Parcelable.Creator<EPCFilter> CREATOR = new Parcelable.Creator<EPCFilter>() {
        public EPCFilter createFromParcel(Parcel parcel) {
            return new EPCFilter(parcel);
        }

        public EPCFilter[] newArray(int size) {
            return new EPCFilter[size];
        }
    };
}
