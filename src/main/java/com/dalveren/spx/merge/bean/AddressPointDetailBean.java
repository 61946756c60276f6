/*
 * Holds one address point as read from JSON by Gson: its id, name, address and the ids of its
 * child address points, all set once through the constructor. The receiver detail list is filled
 * separately through its setter after construction, and toString prints every field, including
 * that list.
 */
package com.dalveren.spx.merge.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressPointDetailBean {

    @SerializedName(value = "address_point_id")
    public String addressPointId;

    @SerializedName(value = "address_point_name")
    public String addressPointName;

    @SerializedName(value = "address_point_address")
    public String addressPointAddress;

    @SerializedName(value = "children_address_point_id_list")
    public List<String> childrenAddressPointIdList;

    public List<ReturnReceiverInfo> receiverDetail;


    /**
     * Keeps the given list reference as is, so later changes to the caller's list show through
     * getChildrenAddressPointIdList.
     */
    public AddressPointDetailBean(String addressPointId, String addressPointName, String addressPointAddress,
        List<String> childrenAddressPointIdList) {
        this.addressPointId = addressPointId;
        this.addressPointName = addressPointName;
        this.addressPointAddress = addressPointAddress;
        this.childrenAddressPointIdList = childrenAddressPointIdList;
    }


    public String getAddressPointAddress() {
        return addressPointAddress;
    }

    public String getAddressPointId() {
        return addressPointId;
    }

    public String getAddressPointName() {
        return addressPointName;
    }

    public List<String> getChildrenAddressPointIdList() {
        return childrenAddressPointIdList;
    }

    public List<ReturnReceiverInfo> getReceiverDetail() {
        return receiverDetail;
    }

    public void setReceiverDetail(List<ReturnReceiverInfo> receiverDetail) {
        this.receiverDetail = receiverDetail;
    }

    @Override
    public String toString() {
        return "AddressPointDetailBean{" +
            "addressPointId='" + addressPointId + '\'' +
            ", addressPointName='" + addressPointName + '\'' +
            ", addressPointAddress='" + addressPointAddress + '\'' +
            ", childrenAddressPointIdList=" + childrenAddressPointIdList +
            ", receiverDetail=" + receiverDetail +
            '}';
    }
}
