/*
 * Holds a corrected shipment address as a Gson-mapped object; its JSON keys, such as zipcode,
 * location_type and shipment_id_list, come from the SerializedName annotations. In code, instances
 * are created through the nested Builder: each setter stores one value and returns the builder for
 * chaining, and build passes the current values to the private constructor. Besides a single
 * shipmentId, it carries a list of shipment ids, which Gson writes as a JSON array.
 */
package com.dalveren.spx.base.bean.sync;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CorrectAddressRealParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("building")
    public String building;

    @SerializedName("city")
    public String city;

    @SerializedName("current_shipment_id")
    public String currentShipmentId;

    @SerializedName("district")
    public String district;

    /**
     * Primitive int, so it is 0 when the builder never set it, and Gson writes that 0. String
     * fields left null are omitted from Gson output unless the Gson instance is set to serialize
     * nulls.
     */
    @SerializedName("location_type")
    public int locationType;

    @SerializedName("shipment_id")
    public String shipmentId;

    /**
     * Holds the list passed to the builder as the same reference, so later changes to that list
     * are visible here and in the serialized JSON.
     */
    @SerializedName("shipment_id_list")
    public List<String> shipmentIdList;

    @SerializedName("state")
    public String state;

    @SerializedName("street")
    public String street;

    @SerializedName("town")
    public String town;

    @SerializedName("zipcode")
    public String zipCode;

    /**
     * Mutable collector whose unset fields stay null, or 0 for mLocationType. The same builder can
     * call build repeatedly, and each call makes a new object from the values it holds at that
     * moment.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String mBuilding;
        public String mCity;
        public String mCurrentShipmentId;
        public String mDistrict;
        public int mLocationType;
        public String mShipmentId;
        public List<String> mShipmentIdList;
        public String mState;
        public String mStreet;
        public String mTown;
        public String mZipCode;

        public CorrectAddressRealParams build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10724, new Class[0], CorrectAddressRealParams.class);
            if (result.isSupported) {
                return (CorrectAddressRealParams) result.result;
            }
            // Arguments follow the private constructor's order, with state first and shipmentId
            // ninth, not the order of the fields. Because most of them are Strings, reordering
            // either side compiles but silently swaps values.
            return new CorrectAddressRealParams(this.mState, this.mCity, this.mDistrict, this.mZipCode, this.mTown, this.mStreet, this.mBuilding, this.mLocationType, this.mShipmentId, this.mCurrentShipmentId, this.mShipmentIdList);
        }

        public Builder setBuilding(String building) {
            this.mBuilding = building;
            return this;
        }

        public Builder setCity(String city) {
            this.mCity = city;
            return this;
        }

        public Builder setCurrentShipmentId(String currentShipmentId) {
            this.mCurrentShipmentId = currentShipmentId;
            return this;
        }

        public Builder setDistrict(String district) {
            this.mDistrict = district;
            return this;
        }

        public Builder setLocationType(int locationType) {
            this.mLocationType = locationType;
            return this;
        }

        public Builder setShipmentId(String shipmentId) {
            this.mShipmentId = shipmentId;
            return this;
        }

        public Builder setShipmentIdList(List<String> shipmentIdList) {
            this.mShipmentIdList = shipmentIdList;
            return this;
        }

        public Builder setState(String state) {
            this.mState = state;
            return this;
        }

        public Builder setStreet(String street) {
            this.mStreet = street;
            return this;
        }

        public Builder setTown(String town) {
            this.mTown = town;
            return this;
        }

        public Builder setZipCode(String zipCode) {
            this.mZipCode = zipCode;
            return this;
        }
    }

    public String getBuilding() {
        return this.building;
    }

    public String getCity() {
        return this.city;
    }

    public String getCurrentShipmentId() {
        return this.currentShipmentId;
    }

    public String getDistrict() {
        return this.district;
    }

    public int getLocationType() {
        return this.locationType;
    }

    public String getShipmentId() {
        return this.shipmentId;
    }

    public List<String> getShipmentIdList() {
        return this.shipmentIdList;
    }

    public String getState() {
        return this.state;
    }

    public String getStreet() {
        return this.street;
    }

    public String getTown() {
        return this.town;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10725, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String values are wrapped in single quotes, so a null field prints as 'null'. The list
        // prints through its own toString, for example [A1, B2] for an ArrayList.
        return "CorrectAddressRealParams{shipmentId='" + this.shipmentId + '\'' + ", state='" + this.state + '\'' + ", city='" + this.city + '\'' + ", district='" + this.district + '\'' + ", zipCode='" + this.zipCode + '\'' + ", town='" + this.town + '\'' + ", street='" + this.street + '\'' + ", building='" + this.building + '\'' + ", locationType=" + this.locationType + ", currentShipmentId='" + this.currentShipmentId + '\'' + ", shipmentIdList=" + this.shipmentIdList + '}';
    }

    /**
     * Private, so code outside the class creates instances only through Builder.build; each
     * argument is stored as given, with no checks.
     */
    private CorrectAddressRealParams(String state, String city, String district, String zipCode, String town, String street, String building, int locationType, String shipmentId, String currentShipmentId, List<String> shipmentIdList) {
        this.state = state;
        this.city = city;
        this.district = district;
        this.zipCode = zipCode;
        this.town = town;
        this.street = street;
        this.building = building;
        this.locationType = locationType;
        this.shipmentId = shipmentId;
        this.currentShipmentId = currentShipmentId;
        this.shipmentIdList = shipmentIdList;
    }
}
