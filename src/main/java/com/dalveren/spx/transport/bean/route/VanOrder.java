/*
 * Order details inside a VanWayPointBean, read by Gson. Most @Column names match
 * TransportOrderBean's columns, except station_phone. The class has no @Table, and to_number has
 * no @Column.
 */
package com.dalveren.spx.transport.bean.route;

import com.google.gson.annotations.SerializedName;
import com.litesuits.orm.db.annotation.Column;

public class VanOrder {
    @SerializedName("to_number")
    public String to_number;
    @SerializedName("pickup_station_name")
    @Column("pickup_station_name")
    public String pickup_station_name;
    @SerializedName("dest_station_name")
    @Column("dest_station_name")
    public String dest_station_name;
    @SerializedName("dest_station_addr")
    @Column("dest_station_addr")
    public String dest_station_addr;
    @SerializedName("status")
    @Column("status")
    public int status;
    @SerializedName("type")
    @Column("type")
    public int type;
    @SerializedName("station_phone")
    @Column("station_phone")
    public String station_phone;

}
