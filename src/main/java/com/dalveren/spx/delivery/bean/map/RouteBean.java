/*
 * Holds one delivery route parsed by Gson: its task id, its stops, encoded polyline strings, its
 * origin hub position and a group name and sequence. Most getters turn null fields into safe
 * defaults. Two of these defaults are stored and two are not. getRouteId gives either a "sequence.
 * name" label or the task id, depending on SmartSortManager's offline mode, and from() copies that
 * label into the copy's task id. Parcelling writes and reads the fields in one fixed order. Most
 * non-trivial methods first ask PatchProxy for a substitute result and return it when isSupported
 * is set.
 */
package com.dalveren.spx.delivery.bean.map;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.delivery.sort.SmartSortManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteBean<T extends BaseStopBean> implements Parcelable {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When the returned result
     * reports isSupported, the method returns result.result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("assignment_task_id")
    public String assignmentTaskId;
    @SerializedName("stop_list")
    public List<T> stopList;
    @SerializedName("encode_polyline")
    public List<String> encodePolyline;
    @SerializedName("origin_point")
    public HubPosition mOriginPoint;
    public String groupName;
    public long groupSequence;

    /**
     * Builds a copy typed over BaseStopBean from any subtype route; src must be non-null. The stop
     * list is copied into a new ArrayList, so adding or removing stops on one route does not touch
     * the other. The stop objects, the polyline list and the origin point are still shared.
     * Reading src through its getters fills a null origin on src with (0,0). A null stop list on
     * src becomes an empty list on the copy.
     */
    public static RouteBean<BaseStopBean> from(RouteBean<? extends BaseStopBean> src) {
        // null stands in for this because the method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, 3586,
                new Class[]{RouteBean.class}, RouteBean.class);
        if (result.isSupported) {
            return (RouteBean<BaseStopBean>) result.result;
        }
        RouteBean<BaseStopBean> dst = new RouteBean<>();
        // Takes getRouteId, not the raw task id. In offline mode, sequence 3 and name "North" give
        // the copy the task id "3. North".
        dst.setAssignmentTaskId(src.getRouteId());
        dst.setGroupName(src.getGroupName());
        dst.setGroupSequence(src.getGroupSequence());
        dst.setEncodePolyline(src.getEncodePolyline());
        dst.setOriginPoint(src.getOriginPoint());
        dst.setStopList(new ArrayList<>(src.getStopList()));
        return dst;
    }

    public String getAssignmentTaskId() {
        return assignmentTaskId;
    }

    public List<String> getEncodePolyline() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3589,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<String>) result.result;
        }
        // A null field yields the shared immutable empty list, which is not stored. Adding to it
        // throws UnsupportedOperationException, so attach polylines through setEncodePolyline.
        return this.encodePolyline == null ? Collections.<String>emptyList() : this.encodePolyline;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getGroupSequence() {
        return groupSequence;
    }

    public HubPosition getOriginPoint() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3590,
                new Class[0], HubPosition.class);
        if (result.isSupported) {
            return (HubPosition) result.result;
        }
        // Stores the (0,0) default, so calling this getter changes the object, and later calls
        // return the same instance.
        if (mOriginPoint == null) {
            mOriginPoint = new HubPosition(0, 0);
        }
        return mOriginPoint;
    }

    public String getRouteId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3587,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // In offline mode, groupSequence 2 and groupName "A" give "2. A". A null name gives "2.
        // null". Otherwise the raw task id is returned, which may be null.
        return SmartSortManager.isOfflineModeEnabled()
                ? (getGroupSequence() + ". " + getGroupName())
                : getAssignmentTaskId();
    }

    @NonNull
    public List<T> getStopList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3588,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<T>) result.result;
        }
        // A null field yields a new list on each call that is never stored. Stops added to it are
        // lost, so use setStopList to attach a list first.
        return this.stopList == null ? new ArrayList<>() : this.stopList;
    }

    public void setAssignmentTaskId(String assignmentTaskId) {
        this.assignmentTaskId = assignmentTaskId;
    }

    public void setEncodePolyline(List<String> encodePolyline) {
        this.encodePolyline = encodePolyline;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupSequence(long groupSequence) {
        this.groupSequence = groupSequence;
    }

    public void setOriginPoint(HubPosition originPoint) {
        this.mOriginPoint = originPoint;
    }

    public void setStopList(List<T> stopList) {
        this.stopList = stopList;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3592,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints the raw fields rather than the getter defaults, so unset values show as null.
        return "RouteBean{"
                + "assignmentTaskId='"
                + assignmentTaskId
                + '\''
                + ", stopList="
                + stopList
                + ", encodePolyline="
                + encodePolyline
                + ", mOriginPoint="
                + mOriginPoint
                + ", groupName='"
                + groupName
                + '\''
                + ", groupSequence="
                + groupSequence
                + '}';
    }

    public RouteBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Class[] argClasses = {Parcel.class, Integer.TYPE};
        // flags is boxed because proxy takes its arguments as an Object array.
        Object[] args = {dest, new Integer(flags)};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 3591, argClasses, void.class).isSupported) {
            return;
        }
        // The write order is string, string, long, list, list, then two doubles. RouteBean(Parcel)
        // reads in exactly this order, so any change must be made in both places.
        dest.writeString(this.assignmentTaskId);
        dest.writeString(this.groupName);
        dest.writeLong(this.groupSequence);
        dest.writeList(this.stopList);
        dest.writeList(this.encodePolyline);
        // A null origin is written as 0,0. After unparcelling it therefore becomes a non-null
        // HubPosition(0,0), which matches getOriginPoint's default.
        if (mOriginPoint != null) {
            dest.writeDouble(mOriginPoint.getLat());
            dest.writeDouble(mOriginPoint.getLng());
        } else {
            dest.writeDouble(0);
            dest.writeDouble(0);
        }
    }

    public RouteBean(Parcel in) {
        this.assignmentTaskId = in.readString();
        this.groupName = in.readString();
        this.groupSequence = in.readLong();
        // Stop elements are rebuilt with the class loader of BaseStopBean, reading back whatever
        // writeList stored for each element.
        this.stopList = in.readArrayList(BaseStopBean.class.getClassLoader());
        this.encodePolyline = in.readArrayList(String.class.getClassLoader());
        double lat = in.readDouble();
        double lng = in.readDouble();
        mOriginPoint = new HubPosition(lat, lng);
    }

    /**
     * Raw-typed creator, so unparcelled routes carry no element type parameter.
     */
    public static final Creator<RouteBean> CREATOR = new Creator<RouteBean>() {
        @Override
        public RouteBean createFromParcel(Parcel source) {
            return new RouteBean(source);
        }

        @Override
        public RouteBean[] newArray(int size) {
            return new RouteBean[size];
        }
    };
}
