package com.dalveren.sc.netdiagnosis.core.model.po;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class DiagnosisPo implements Parcelable {

    public static final Creator<DiagnosisPo> CREATOR = new Creator<DiagnosisPo>() {
        @Override
        public DiagnosisPo createFromParcel(Parcel in) {
            return new DiagnosisPo(in);
        }

        @Override
        public DiagnosisPo[] newArray(int size) {
            return new DiagnosisPo[size];
        }
    };

    /**
     * A boxed Long, so a new row can carry null and Room generates the key on insert.
     */
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) public Long mId;
    @ColumnInfo(name = "modifyTime") @SerializedName(value = "modifyTime") public long mModifyTime;
    @ColumnInfo(name = "type") @SerializedName(value = "diagnosisType") public String mDiagnosisType;
    @ColumnInfo(name = "jsonResult") @SerializedName(value = "jsonContent") public String mJsonContent;

    /**
     * Leaves mId null and mModifyTime 0 until the matching setters are called.
     */
    public DiagnosisPo(String diagnosisType, String jsonContent) {
        mDiagnosisType = diagnosisType;
        mJsonContent = jsonContent;
    }

    public String getDiagnosisType() {
        return mDiagnosisType;
    }

    public Long getId() {
        return mId;
    }

    public String getJsonContent() {
        return mJsonContent;
    }

    public long getModifyTime() {
        return mModifyTime;
    }

    public void setDiagnosisType(String diagnosisType) {
        mDiagnosisType = diagnosisType;
    }

    public void setId(Long id) {
        mId = id;
    }

    public void setJsonContent(String jsonContent) {
        mJsonContent = jsonContent;
    }

    public void setModifyTime(long modifyTime) {
        mModifyTime = modifyTime;
    }

    @Override
    public String toString() {
        return "DiagnosisPo{" +
                "mId=" + mId +
                ", mModifyTime=" + mModifyTime +
                ", mDiagnosisType='" + mDiagnosisType + '\'' +
                ", mJsonContent='" + mJsonContent + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A marker byte comes before the id because a Parcel has no nullable long: 0 means null,
        // and 1 means a long follows.
        if (mId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mId);
        }
        // The field order here must match the Parcel constructor exactly, because a Parcel reads
        // values back by position.
        dest.writeString(mDiagnosisType);
        dest.writeString(mJsonContent);
        dest.writeLong(mModifyTime);
    }

    public DiagnosisPo(Parcel in) {
        // Reads in the order writeToParcel wrote: marker byte, optional id, type, JSON, time.
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readLong();
        }
        mDiagnosisType = in.readString();
        mJsonContent = in.readString();
        mModifyTime = in.readLong();
    }

}
