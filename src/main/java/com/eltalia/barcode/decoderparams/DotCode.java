/*
 * Holds the four DotCode decoder options as enum fields and moves them across an Android Parcel.
 * writeToParcel writes enable, mirrorImage, inverseType and prioritize as serializable values, and
 * readFromParcel reads them back in that same order; both the Parcel constructor and CREATOR rely
 * on it. SetIneffective marks every option as NotSupport, and Compare checks all four fields by
 * identity of their enum constants.
 */
package com.eltalia.barcode.decoderparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltalia.barcode.decoder.Enable_State;
import com.eltalia.barcode.decoder.InverseType;
import com.eltalia.barcode.decoder.MirrorImage;
import com.eltalia.barcode.decoder.SymbologyType;

public class DotCode implements SymbologyInterface, Parcelable {
    /** Enable or disable DOTCODE barcode reading.*/
    public Enable_State enable = Enable_State.FALSE;

    /** Enable or disable DOTCODE reverse read.*/
    public MirrorImage mirrorImage = MirrorImage.Never;

    /** Enable or disable DOTCODE inverse read.*/
    public InverseType inverseType = InverseType.RegularOnly;

    /** Set schedule priority.*/
    public Enable_State prioritize = Enable_State.FALSE;

    public DotCode() {}

    public DotCode(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public SymbologyType GetSymbologyType() {
        return SymbologyType.DotCode;
    }

    @Override
    public void SetIneffective() {
        // Sets all four fields, so a later Compare against a fresh DotCode, which starts at FALSE,
        // Never, RegularOnly and FALSE, returns false.
        this.enable = Enable_State.NotSupport;
        this.mirrorImage = MirrorImage.NotSupport;
        this.inverseType = InverseType.NotSupport;
        this.prioritize = Enable_State.NotSupport;
    }

    /** 
        * <param name="to_compare"> DotCode object that you want to compare to current object.
        * <returns> Returns true when current object and <paramref name="to_compare"/> are equivalent. Otherwise, returns false. 
    */
    public boolean Compare(DotCode to_compare) {
        // Enum constants are singletons, so == compares values here; a null to_compare throws
        // NullPointerException on the first field access.
        return to_compare.enable == this.enable
                && to_compare.mirrorImage == this.mirrorImage
                && to_compare.inverseType == this.inverseType
                && to_compare.prioritize == this.prioritize;
    }

    public void readFromParcel(Parcel parcel) {
        // Reads must follow the exact write order in writeToParcel; swapping two of these lines
        // would cast a serialized value of the wrong enum type and throw ClassCastException.
        enable = (Enable_State)parcel.readSerializable();
        mirrorImage = (MirrorImage)parcel.readSerializable();
        inverseType = (InverseType)parcel.readSerializable();
        prioritize = (Enable_State)parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(enable);
        parcel.writeSerializable(mirrorImage);
        parcel.writeSerializable(inverseType);
        parcel.writeSerializable(prioritize);
    }

    /** Parcelable Creator */
    public static final Parcelable.Creator<DotCode> CREATOR = new Parcelable.Creator<DotCode>() {
        public DotCode createFromParcel(Parcel parcel) {
            return new DotCode(parcel);
        }

        public DotCode[] newArray(int size) {
            return new DotCode[size];
        }
    };
}
