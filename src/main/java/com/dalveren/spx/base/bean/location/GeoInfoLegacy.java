/*
 * Maps rows of the LiteOrm table geo_info and turns each one into a GeoInfo through toGeoInfo. The
 * conversion copies position, timestamp, accuracy, speed, heading, provider and the fake-GPS flag.
 */
package com.dalveren.spx.base.bean.location;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Table("geo_info")
public class GeoInfoLegacy {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The capture timestamp is the primary key, stored in column ctime and assigned by the app
     * (BY_MYSELF). Two readings with the same timestamp therefore share one key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("ctime")
    public long timestamp;
    @Column("accuracy")
    public float accuracy;
    @Column("speed")
    public float speed;
    @Column("heading")
    public float heading;
    /**
     * NotNull sits on a primitive double, so latitude always holds a value, 0.0 when it was never
     * set.
     */
    @NotNull
    @Column("lat")
    public double latitude;
    @Column("lng")
    public double longitude;
    @Column("fake_gps_flag")
    public int fakeGpsFlag;
    @Column("provider")
    public int provider;

    public GeoInfo toGeoInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7364, new Class[0], GeoInfo.class);
        if (result.isSupported) {
            return (GeoInfo) result.result;
        }
        // Latitude, longitude and timestamp go through the constructor, and the other five values
        // are copied by setters. A column left at its default of 0 is carried over as 0.
        GeoInfo info = new GeoInfo(latitude, longitude, timestamp);
        info.setAccuracy(accuracy);
        info.setSpeed(speed);
        info.setHeading(heading);
        info.setProvider(provider);
        info.setFakeGpsFlag(fakeGpsFlag);
        return info;
    }
}
