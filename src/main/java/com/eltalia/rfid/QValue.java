/*
 * Groups an enabled flag with three Q integers and parcels them in a fixed order: one byte for the
 * flag, then three ints. A fresh instance is enabled, with both bounds at 0 and maxQ at 15. The
 * Parcel constructor skips those defaults and takes every field from the parcel.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Q-Value container class
 */
public class QValue implements Parcelable {
    /**
     * Flag indicating whether Q-Value is enabled
     */
    public boolean enabled;
    /**
     * Q-Value lower bound
     */
    public int lowerBound;
    /**
     * Q-Value upper bound
     */
    public int upperBound;
    /**
     * Q-Value maximum limit
     */
    public int maxQ;

    /**
     * Constructor of QValue class
     */
    public QValue() {
        this.enabled = true;
        this.lowerBound = 0;
        this.upperBound = 0;
        this.maxQ = 15;
    }

    /**
     * Order must match writeToParcel: flag byte, lowerBound, upperBound, maxQ. Any nonzero byte
     * reads as enabled. The ints are stored as given, with no check against maxQ or against each
     * other.
     */
    public void readFromParcel(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.lowerBound = in.readInt();
        this.upperBound = in.readInt();
        this.maxQ = in.readInt();
    }

    public static final Parcelable.Creator<QValue> CREATOR
            = new Parcelable.Creator<QValue>() {
        public QValue createFromParcel(Parcel in) {
            return new QValue(in);
        }

        public QValue[] newArray(int size) {
            return new QValue[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(lowerBound);
        dest.writeInt(upperBound);
        dest.writeInt(maxQ);
    }

    public QValue(Parcel in) {
        this.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }
}
