/*
 * Models one pickup-point task on the map: it is filled from JSON through Gson names, passed
 * between Android components as a Parcel, and keyed by task id. Static helpers rank a group of
 * beans that share one marker. computeMarkerStatus turns one task's status and pending count into
 * NORMAL, NO_ORDER or COMPLETED. getMarkerStatus picks the group's status and getFirstShowBean the
 * bean to display, and both prefer NORMAL over NO_ORDER over COMPLETED. The count fed in comes
 * from getMergeCount, which depends on the account's merge setting. Each proxied method first asks
 * the Robust PatchProxy and returns the patch's result when it is supported.
 */
package com.dalveren.spx.pickup.map.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.pickup.PickupOperationTime;
import com.dalveren.spx.base.constant.AppEnvironment;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.utils.PickupMapUtils;
import com.dalveren.spx.pickup.constant.PickupConfig;
import com.dalveren.spx.pickup.map.config.MarkerTypeEnum;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class PickupPointPositionBean extends MapItemBase
    implements Parcelable, Serializable, MapPosition {

  /**
   * Marker states; getMarkerStatus returns 1, 2 and 3 as literals, so these values must stay in
   * step with it.
   */
  public static final int NORMAL = 1;
  public static final int NO_ORDER = 2;
  public static final int COMPLETED = 3;

  /**
   * Shared by every PatchProxy call here; when a proxy result is not supported, the method falls
   * through to its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("task_id") public String taskID;

  @SerializedName("pickup_point_id") public String pupId;

  @SerializedName("pickup_point_name") public String pupName;

  @SerializedName("pickup_point_address") public String pupAddress;

  /**
   * lat and lng are the source for the LatLng that getPosition builds lazily.
   */
  @SerializedName("pup_lat") public double lat;

  @SerializedName("pup_lng") public double lng;

  @SerializedName("trip_id") public long tripId;

  @SerializedName("task_type") public int taskType;

  @SerializedName("sequence") public long sequence;

  /**
   * May be null after JSON parsing or unparcelling; getOperationTime hides that from callers.
   */
  @SerializedName("operation_time") public List<String> operationTime;

  /**
   * Combined with returnPendingCount in getMergeCount when local function merge is on.
   */
  @SerializedName("pending_order_quantity") public int pickupPendingCount;

  @SerializedName("return_pending_order_quantity") public int returnPendingCount;

  /**
   * Tested with PickupConfig.isHandoverableStatus by both computeMarkerStatus and isComplete.
   */
  @SerializedName("task_status") public int status;

  @SerializedName("estimated_time") public long estTime;

  /**
   * Together with the map being enabled, this selects the ordered marker in getType.
   */
  public boolean isSequential;

  @SerializedName("is_unexpected_task")
  public boolean isUnexpectedTask;

  /**
   * Defaults to true; because a no-argument constructor exists, Gson keeps this value when the key
   * is absent, and the Parcel constructor overwrites it.
   */
  @SerializedName("trip_display_flag")
  public boolean tripDisplayFlag = true;

  @SerializedName("operation_time_all_type")
  public PickupOperationTime operatingTimeAllType;

  /**
   * Cache for getPosition; it is not written to the Parcel, so it starts null after unparcelling.
   */
  public LatLng position;

  /**
   * Counts the bean itself, so it starts at 1; increaseMultiTaskCount raises it, for example to 3
   * after two calls.
   */
  public int multiTaskCount = 1;

  public PickupPointPositionBean() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; a new field must be added at the
   * same position on both sides.
   */
  public PickupPointPositionBean(Parcel in) {
    taskID = in.readString();
    pupId = in.readString();
    pupName = in.readString();
    pupAddress = in.readString();
    lat = in.readDouble();
    lng = in.readDouble();
    tripId = in.readLong();
    taskType = in.readInt();
    sequence = in.readLong();
    operationTime = in.createStringArrayList();
    pickupPendingCount = in.readInt();
    returnPendingCount = in.readInt();
    status = in.readInt();
    estTime = in.readLong();
    isSequential = in.readByte() != 0;
    multiTaskCount = in.readInt();
    tripDisplayFlag = in.readByte() != 0;
    isUnexpectedTask = in.readByte() != 0;
    // position is not parcelled. After this constructor position is rebuilt from lat/lng when
    // first asked for.
    operatingTimeAllType = in.readParcelable(PickupOperationTime.class.getClassLoader());
  }

  /**
   * A status that PickupConfig does not treat as handoverable yields COMPLETED whatever the count.
   * Otherwise a count of zero or less yields NO_ORDER and anything above it yields NORMAL.
   * Example: a handoverable status with count 0 gives NO_ORDER, and with count 4 gives NORMAL.
   */
  public static int computeMarkerStatus(int taskStatus, int mergeCount) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    Class[] paramTypes = new Class[]{Integer.TYPE, Integer.TYPE};
    PatchProxyResult result = PatchProxy.proxy(new Object[]{taskStatus, mergeCount}, (Object)null, redirect, true, 22580, paramTypes, Integer.TYPE);
    if (result.isSupported) {
      return (Integer)result.result;
    } else if (!PickupConfig.isHandoverableStatus(taskStatus)) {
      return COMPLETED;
    } else {
      return mergeCount <= 0 ? NO_ORDER : NORMAL;
    }
  }

  /**
   * Picks the bean to show for a group sharing one marker: the first NORMAL bean, else the first
   * NO_ORDER bean, else the first bean. A one-element list is returned without computing any
   * status. The list must hold at least one bean, because the fallback reads beans.get(0).
   * Example: with statuses COMPLETED, NO_ORDER, NORMAL in that order, the third bean is returned.
   */
  @NonNull
  public static PickupPointPositionBean getFirstShowBean(@NonNull List<PickupPointPositionBean> beans) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    Class[] paramTypes = new Class[]{List.class};
    PatchProxyResult result = PatchProxy.proxy(new Object[]{beans}, (Object)null, redirect, true, 22579, paramTypes, PickupPointPositionBean.class);
    if (result.isSupported) {
      return (PickupPointPositionBean)result.result;
    } else if (beans.size() == 1) {
      return beans.get(0);
    } else {
      boolean containsNormal = false;
      boolean containsNotOrder = false;
      PickupPointPositionBean normalTaskBean = null;
      PickupPointPositionBean notOrderTask = null;
      Iterator iterator = beans.iterator();

      while(iterator.hasNext()) {
        PickupPointPositionBean b = (PickupPointPositionBean)iterator.next();
        int markerStatus = computeMarkerStatus(b.getStatus(), b.getMergeCount());
        if (markerStatus == NO_ORDER) {
          // Keeps the earliest NO_ORDER bean; later ones only set the flag again.
          if (notOrderTask == null) {
            notOrderTask = b;
          }

          containsNotOrder = true;
        }

        if (markerStatus == NORMAL) {
          containsNormal = true;
          normalTaskBean = b;
          // A NORMAL bean outranks every other state, so the scan stops at the first one.
          break;
        }
      }

      if (containsNormal) {
        return normalTaskBean;
      } else if (containsNotOrder) {
        return notOrderTask;
      } else {
        return beans.get(0);
      }
    }
  }

  /**
   * Ranks the group's beans the same way as getFirstShowBean: 1 if any bean is NORMAL, else 2 if
   * any is NO_ORDER, else 3. The list must hold at least one bean; a single bean goes straight to
   * computeMarkerStatus.
   */
  public static int getMarkerStatus(@NonNull List<PickupPointPositionBean> beans) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    PatchProxyResult result = PatchProxy.proxy(new Object[]{beans}, (Object)null, redirect, true, 22578, new Class[]{List.class}, Integer.TYPE);
    if (result.isSupported) {
      return (Integer)result.result;
    } else if (beans.size() <= 1) {
      return computeMarkerStatus(beans.get(0).getStatus(), beans.get(0).getMergeCount());
    } else {
      boolean containsNormal = false;
      boolean containsNotOrder = false;
      Iterator iterator = beans.iterator();

      while(iterator.hasNext()) {
        PickupPointPositionBean b = (PickupPointPositionBean)iterator.next();
        int markerStatus = computeMarkerStatus(b.getStatus(), b.getMergeCount());
        if (markerStatus == NO_ORDER) {
          containsNotOrder = true;
        }

        if (markerStatus == NORMAL) {
          containsNormal = true;
          break;
        }
      }

      if (containsNormal) {
        return 1;
      } else {
        return containsNotOrder ? 2 : 3;
      }
    }
  }

  public long getEstTime() {
    return estTime;
  }

  /**
   * Uses the same key as equals and hashCode, including getTaskID's fallback to pupId.
   */
  public String getId() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22572, new Class[0], String.class);
    return result.isSupported ? (String)result.result : this.getTaskID();
  }

  public double getLat() {
    return this.lat;
  }

  public double getLng() {
    return this.lng;
  }

  /**
   * When local function merge is on, return orders are counted too: pickup 3 and return 2 give 5,
   * otherwise 3. This value decides between NO_ORDER and NORMAL in computeMarkerStatus.
   */
  public int getMergeCount() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22571, new Class[0], Integer.TYPE);
    return result.isSupported ? (Integer)result.result : AccountManager.getInstance().isLocalFunctionMerge() ? this.pickupPendingCount + this.returnPendingCount : this.pickupPendingCount;
  }

  public int getMultiTaskCount() {
    return this.multiTaskCount;
  }

  public String getOperatingTimeText() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22585, new Class[0], String.class);
    if (result.isSupported) {
      return (String)result.result;
    } else {
      // Returns empty text when no operating time object was supplied.
      return this.operatingTimeAllType == null ? "" : this.operatingTimeAllType.getTimeText();
    }
  }

  @NonNull
  public List<String> getOperationTime() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22574, new Class[0], List.class);
    // Never returns null; a null list becomes Collections.emptyList(), which cannot be modified,
    // while a non-null list is the bean's own list, so changes to it change the bean.
    return result.isSupported ? (List)result.result : (List)(this.operationTime == null ? Collections.emptyList() : this.operationTime);
  }

  public int getPickupPendingCount() {
    return pickupPendingCount;
  }

  /**
   * Builds the LatLng on the first call and caches it. Later setLat or setLng calls do not change
   * the cached value. setPosition replaces it, and setting it to null makes the next call rebuild
   * it from lat and lng.
   */
  public LatLng getPosition() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22569, new Class[0], LatLng.class);
    if (result.isSupported) {
      return (LatLng)result.result;
    } else {
      if (position == null) {
        position = new LatLng(this.getLat(), this.getLng());
      }

      return position;
    }
  }

  public String getPupAddress() {
    return this.pupAddress;
  }

  public String getPupId() {
    return this.pupId;
  }

  public String getPupName() {
    return this.pupName;
  }


  public int getReturnPendingCount() {
    return this.returnPendingCount;
  }

  public long getSequence() {
    return this.sequence;
  }

  public int getStatus() {
    return this.status;
  }

  /**
   * Falls back to pupId when taskID is null or empty, so beans without a task id are identified by
   * their pickup point id.
   */
  public String getTaskID() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22570, new Class[0], String.class);
    if (result.isSupported) {
      return (String)result.result;
    } else {
      return TextUtils.isEmpty(this.taskID) ? this.getPupId() : this.taskID;
    }
  }

  public int getTaskType() {
    return this.taskType;
  }

  public long getTripId() {
    return tripId;
  }

  /**
   * Uses the ordered marker only when the bean is sequential and PickupMapUtils reports the map
   * enabled; every other case uses the unordered marker.
   */
  public int getType() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22573, new Class[0], Integer.TYPE);
    if (result.isSupported) {
      return (Integer)result.result;
    } else {
      return this.isSequential && PickupMapUtils.isMapEnabled() ? MarkerTypeEnum.ORDERED_MARKER.getMarkerType() : MarkerTypeEnum.UNORDERED_MARKER.getMarkerType();
    }
  }

  /**
   * Returns false when operatingTimeAllType is null, otherwise asks that object.
   */
  public boolean highLightOperatingTime() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22584, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean)result.result;
    } else {
      return this.operatingTimeAllType == null ? false : this.operatingTimeAllType.highLightOperationTime();
    }
  }

  public void increaseMultiTaskCount() {
    ++this.multiTaskCount;
  }

  /**
   * True exactly when the status is not handoverable, the same test that makes computeMarkerStatus
   * return COMPLETED.
   */
  public boolean isComplete() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22575, new Class[0], Boolean.TYPE);
    return result.isSupported ? (Boolean)result.result : !PickupConfig.isHandoverableStatus(this.status);
  }

  public boolean isSequential() {
    return isSequential;
  }

  public boolean isTripDisplayFlag() {
    return tripDisplayFlag;
  }

  /**
   * 1 equals MapItemBase.TASK, the adapter item type for this bean.
   */
  public int getItemType() {
    return 1;
  }

  public void setEstTime(long estTime) {
    this.estTime = estTime;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public void setOperationTime(List<String> operationTime) {
    this.operationTime = operationTime;
  }

  public void setPickupPendingCount(int pickupPendingCount) {
    this.pickupPendingCount = pickupPendingCount;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public void setPupAddress(String pupAddress) {
    this.pupAddress = pupAddress;
  }

  public void setPupId(String pupId) {
    this.pupId = pupId;
  }

  public void setPupName(String pupName) {
    this.pupName = pupName;
  }

  public void setReturnPendingCount(int returnPendingCount) {
    this.returnPendingCount = returnPendingCount;
  }

  public void setSequence(long sequence) {
    this.sequence = sequence;
  }

  public void setSequential(boolean sequential) {
    isSequential = sequential;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTaskID(String taskID) {
    this.taskID = taskID;
  }

  public void setTaskType(int taskType) {
    this.taskType = taskType;
  }

  public void setTripId(long tripId) {
    this.tripId = tripId;
  }

  /**
   * True only in the A2 variant, and only for tasks flagged as unexpected.
   */
  public boolean shouldShowUnOrderedStyle() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22576, new Class[0], Boolean.TYPE);
    return result.isSupported ? (Boolean)result.result : AppEnvironment.isVariantA2() && this.isUnexpectedTask();
  }

  /**
   * Returns false when operatingTimeAllType is null, otherwise asks that object.
   */
  public boolean showOperatingTime() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22583, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean)result.result;
    } else {
      return this.operatingTimeAllType == null ? false : this.operatingTimeAllType.showOperatingTime();
    }
  }

  public String toString() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22586, new Class[0], String.class);
    return result.isSupported ? (String)result.result : "PickupPointPositionBean{taskID='" + this.taskID + '\'' + ", pupId='" + this.pupId + '\'' + ", pupName='" + this.pupName + '\'' + ", pupAddress='" + this.pupAddress + '\'' + ", lat=" + this.lat + ", lng=" + this.lng + ", tripId=" + this.tripId + ", taskType=" + this.taskType + ", sequence=" + this.sequence + ", operationTime=" + this.operationTime + ", pickupPendingCount=" + this.pickupPendingCount + ", returnPendingCount=" + this.returnPendingCount + ", status=" + this.status + ", estTime=" + this.estTime + ", tripDisplayFlag=" + this.tripDisplayFlag + ", isSequential=" + this.isSequential + ", position=" + this.position + ", multiTaskCount=" + this.multiTaskCount + '}';
  }

  public final boolean isUnexpectedTask() {
    return this.isUnexpectedTask;
  }

  /**
   * Equality rests only on getTaskID, including its pupId fallback, and obj must be exactly this
   * class. Changing taskID or pupId while the bean sits in a hash-based collection leaves it under
   * the wrong hash.
   */
  public boolean equals(@Nullable Object obj) {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    Class[] paramTypes = new Class[]{Object.class};
    PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, redirect, isStatic, 22581, paramTypes, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean)result.result;
    } else if (this == obj) {
      return true;
    } else if (obj != null && PickupPointPositionBean.class == obj.getClass()) {
      PickupPointPositionBean that = (PickupPointPositionBean)obj;
      return TextUtils.equals(that.getTaskID(), this.getTaskID());
    } else {
      return false;
    }
  }

  /**
   * Hashes the same key that equals compares; when both taskID and pupId are null, the key is null
   * and hashes to 0.
   */
  public int hashCode() {
    ChangeQuickRedirect redirect = changeQuickRedirect;
    boolean isStatic = false;
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, isStatic, 22582, new Class[0], Integer.TYPE);
    return result.isSupported ? (Integer)result.result : Objects.hashCode(this.getTaskID());
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Writes fields in the same order the Parcel constructor reads them, and position is left out. A
   * null operationTime is written so that createStringArrayList reads it back as null.
   */
  public void writeToParcel(Parcel dest, int flags) {
    // When the patch handles the write, nothing is written here, so the patched write must match
    // the constructor's reads.
    if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 22577, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    dest.writeString(taskID);
    dest.writeString(pupId);
    dest.writeString(pupName);
    dest.writeString(pupAddress);
    dest.writeDouble(lat);
    dest.writeDouble(lng);
    dest.writeLong(tripId);
    dest.writeInt(taskType);
    dest.writeLong(sequence);
    dest.writeStringList(operationTime);
    dest.writeInt(pickupPendingCount);
    dest.writeInt(returnPendingCount);
    dest.writeInt(status);
    dest.writeLong(estTime);
    dest.writeByte((byte) (isSequential ? 1 : 0));
    dest.writeInt(multiTaskCount);
    dest.writeByte((byte) (tripDisplayFlag ? 1 : 0));
    dest.writeByte((byte) (isUnexpectedTask ? 1 : 0));
    dest.writeParcelable(operatingTimeAllType, flags);
  }

  /**
   * Rebuilds beans through the Parcel constructor, so position stays null until getPosition is
   * first called.
   */
  public static final Creator<PickupPointPositionBean> CREATOR = new Creator<PickupPointPositionBean>() {
    public PickupPointPositionBean createFromParcel(Parcel source) {
      return new PickupPointPositionBean(source);
    }

    public PickupPointPositionBean[] newArray(int size) {
      return new PickupPointPositionBean[size];
    }
  };
}
