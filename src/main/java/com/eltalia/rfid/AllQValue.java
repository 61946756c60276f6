/*
 * Carries a list of QValue entries, one per power setting per its field comment, across a Parcel.
 * writeList flattens the list, and readFromParcel rebuilds a new list with the QValue class
 * loader; the Parcel constructor and CREATOR both go through readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllQValue implements Parcelable {
    /** qValue of all power settings.*/
    public ArrayList<QValue> qValueList = new ArrayList<>();

    public AllQValue(){
    }
    public AllQValue(Parcel parcel) {
        readFromParcel(parcel);
    }
    public void readFromParcel(Parcel parcel) {
        // The previous list object is dropped, not merged with what is read.
        qValueList = parcel.readArrayList(QValue.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(qValueList);
    }

    /** Parcelable Creator */
    public static final Parcelable.Creator<AllQValue> CREATOR = new Parcelable.Creator<AllQValue>() {
        public AllQValue createFromParcel(Parcel parcel) {
            return new AllQValue(parcel);
        }

        public AllQValue[] newArray(int size) {
            return new AllQValue[size];
        }
    };


}
