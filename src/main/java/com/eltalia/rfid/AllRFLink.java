/*
 * Carries a list of integer RF link values, one per power setting per its field comment, across a
 * Parcel. writeToParcel writes the list with writeList, and readFromParcel replaces the field with
 * the list read back; both the Parcel constructor and CREATOR route through readFromParcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AllRFLink implements Parcelable{
    /** RFLink value of all power settings.*/
    public ArrayList<Integer> rfLinkList = new ArrayList<>();

    public AllRFLink(){}
    public AllRFLink(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // Replaces the current list with the newly read one instead of adding to it.
        rfLinkList = parcel.readArrayList(RFLink.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(rfLinkList);
    }

    /** Parcelable Creator */
    public static final Parcelable.Creator<AllRFLink> CREATOR = new Parcelable.Creator<AllRFLink>() {
        public AllRFLink createFromParcel(Parcel parcel) {
            return new AllRFLink(parcel);
        }

        public AllRFLink[] newArray(int size) {
            return new AllRFLink[size];
        }
    };


}
