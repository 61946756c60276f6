/*
 * Holds six independent on/off flags for Japan channels A, B, C, E, F and H and parcels them as
 * one byte each. A new object starts with all six off, while the Parcel constructor fills them
 * through readFromParcel. readFromParcel must read the bytes in the same A, B, C, E, F, H order
 * that writeToParcel writes them.
 */
package com.eltalia.rfid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Japan channel table definition
 */
public class JapanChannel implements Parcelable {
    /**
     * Channel A
     */
    public boolean channelA;
    /**
     * Channel B
     */
    public boolean channelB;
    /**
     * Channel C
     */
    public boolean channelC;
    /**
     * Channel E
     */
    public boolean channelE;
    /**
     * Channel F
     */
    public boolean channelF;
    /**
     * Channel H
     */
    public boolean channelH;

    /**
     * Constructor of JapanChannel
     */
    public JapanChannel() {
        this.channelA = false;
        this.channelB = false;
        this.channelC = false;
        this.channelE = false;
        this.channelF = false;
        this.channelH = false;
    }

    /**
     * Any nonzero byte counts as true, so only 0 reads back as false.
     */
    public void readFromParcel(Parcel in) {
        this.channelA = in.readByte() != 0;
        this.channelB = in.readByte() != 0;
        this.channelC = in.readByte() != 0;
        this.channelE = in.readByte() != 0;
        this.channelF = in.readByte() != 0;
        this.channelH = in.readByte() != 0;
    }

    public static final Parcelable.Creator<JapanChannel> CREATOR
            = new Parcelable.Creator<JapanChannel>() {
        public JapanChannel createFromParcel(Parcel in) {
            return new JapanChannel(in);
        }

        public JapanChannel[] newArray(int size) {
            return new JapanChannel[size];
        }
    };

    /**
     * Writes exactly six bytes, 1 for true and 0 for false. Adding a channel means adding its byte
     * at the same position in readFromParcel, or every later flag shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (channelA ? 1 : 0));
        dest.writeByte((byte) (channelB ? 1 : 0));
        dest.writeByte((byte) (channelC ? 1 : 0));
        dest.writeByte((byte) (channelE ? 1 : 0));
        dest.writeByte((byte) (channelF ? 1 : 0));
        dest.writeByte((byte) (channelH ? 1 : 0));
    }

    public JapanChannel(Parcel in) {
        this.readFromParcel(in);
    }

    public int describeContents() {
        return 0;
    }
}
