/*
 * Holds one leave type's balance figures as Gson maps them from JSON, and can pass between Android
 * components as a Parcelable. Amounts are doubles, so fractional values such as 0.5 are kept, and
 * times are longs. Two boolean helpers turn the integer carry-forward flag and the expiring amount
 * into yes-or-no checks. The Parcel constructor, readFromParcel and writeToParcel must all keep
 * the same field order.
 */
package com.dalveren.spx.leave.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LeaveBalanceInfo implements Parcelable {

    @SerializedName(value = "leave_type")
    public int leaveType;
    @SerializedName(value = "leave_type_name")
    public String leaveTypeName;
    @SerializedName(value = "leave_balance")
    public double balance;
    @SerializedName(value = "leave_total")
    public double total;
    @SerializedName(value = "leave_entitled")
    public double entitled;
    /**
     * 可转存
     */
    @SerializedName(value = "leave_carry_forward")
    public double carryForward;
    /**
     * 将要过期
     */
    @SerializedName(value = "expire_balance")
    public double expireBalance;
    @SerializedName(value = "expire_time")
    public long expireTime;
    @SerializedName(value = "carry_forward_expire_time")
    public long carryForwardExpireTime;
    @SerializedName(value = "is_carry_forward")
    public int isCarryForward;
    @SerializedName(value = "forward_apply_time")
    public long forwardApplyTime;

    @SerializedName(value = "attachment_required_flag")
    public int attachmentRequiredFlag;

    public int getAttachmentRequiredFlag() {
        return attachmentRequiredFlag;
    }

    public double getBalance() {
        return balance;
    }

    public double getCarryForward() {
        return carryForward;
    }

    public long getCarryForwardExpireTime() {
        return carryForwardExpireTime;
    }

    public double getEntitled() {
        return entitled;
    }

    public double getExpireBalance() {
        return expireBalance;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getForwardApplyTime() {
        return forwardApplyTime;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Only exactly 1 returns true; 0, 2 and -1 all return false.
     */
    public boolean isCarryForward() {
        return isCarryForward == 1;
    }

    public boolean isExpand() {
        // True when the carry-forward flag is 1 or some balance is about to expire. For example, a
        // flag of 0 with expireBalance 0.5 gives true, while a flag of 0 with 0.0 gives false.
        return this.isCarryForward() || this.expireBalance > 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel, and it
     * hands the work to the Parcel constructor.
     */
    public static final Creator<LeaveBalanceInfo> CREATOR = new Creator<LeaveBalanceInfo>() {
        @Override
        public LeaveBalanceInfo createFromParcel(Parcel in) {
            return new LeaveBalanceInfo(in);
        }

        @Override
        public LeaveBalanceInfo[] newArray(int size) {
            return new LeaveBalanceInfo[size];
        }
    };

    /**
     * Java adds no default constructor once the Parcel constructor exists, so this empty one is
     * declared explicitly; Gson can call it and then set the fields.
     */
    public LeaveBalanceInfo() {

    }

    /**
     * Reads all twelve fields with the same types and in the same order as writeToParcel, from the
     * int leaveType first to the int attachmentRequiredFlag last. Reordering either side shifts
     * every later value.
     */
    public LeaveBalanceInfo(Parcel in) {
        leaveType = in.readInt();
        leaveTypeName = in.readString();
        balance = in.readDouble();
        total = in.readDouble();
        entitled = in.readDouble();
        carryForward = in.readDouble();
        expireBalance = in.readDouble();
        expireTime = in.readLong();
        carryForwardExpireTime = in.readLong();
        isCarryForward = in.readInt();
        forwardApplyTime = in.readLong();
        attachmentRequiredFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(leaveType);
        dest.writeString(leaveTypeName);
        dest.writeDouble(balance);
        dest.writeDouble(total);
        dest.writeDouble(entitled);
        dest.writeDouble(carryForward);
        dest.writeDouble(expireBalance);
        dest.writeLong(expireTime);
        dest.writeLong(carryForwardExpireTime);
        dest.writeInt(isCarryForward);
        dest.writeLong(forwardApplyTime);
        dest.writeInt(attachmentRequiredFlag);
    }

    /**
     * Refills an existing instance in the same sequence as the Parcel constructor. A new field
     * must be added to all three parcel methods at the same position.
     */
    public void readFromParcel(Parcel in) {
        leaveType = in.readInt();
        leaveTypeName = in.readString();
        balance = in.readDouble();
        total = in.readDouble();
        entitled = in.readDouble();
        carryForward = in.readDouble();
        expireBalance = in.readDouble();
        expireTime = in.readLong();
        carryForwardExpireTime = in.readLong();
        isCarryForward = in.readInt();
        forwardApplyTime = in.readLong();
        attachmentRequiredFlag = in.readInt();
    }
}
