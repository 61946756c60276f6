/*
 * Request body for putting an order on hold. It is filled once in the constructor from a
 * VanOnHoldModel and a list of photo URLs.
 */
package com.dalveren.spx.transport.bean;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.location.Location;
import com.dalveren.spx.transport.model.VanOnHoldModel;

import com.dalveren.spx.base.utils.LocationUtils;

import java.util.List;

public class VanOnHoldParams {


    @SerializedName("to_number")
    public String toNumber;
    @SerializedName("on_hold_reason")
    public int onHoldReason;
    @SerializedName("photo_url_list")
    public List<String> photoUrls;
    @SerializedName("remark")
    public String remark;
    @SerializedName("geo")
    public Location location;

    public VanOnHoldParams(VanOnHoldModel model, List<String> photoUrls) {
        this.toNumber = model.getTrackingNumber();
        this.onHoldReason = model.getOnHoldReason();
        this.photoUrls = photoUrls;
        this.remark = model.getRemark();
        // The geo field comes from the last location LocationUtils recorded when this object was
        // built, not from the model, so a later position change is not reflected.
        this.location = LocationUtils.getLastGeoInfo().newLocation();
    }
}
