/*
 * Carries the metadata for one photo: file path, rounded coordinates, shooting time, source and
 * flags. It can move between Android components as a Parcelable or through Java serialization.
 * Coordinates go through the same BigDecimal rounding in the constructor and in setLat and setLng,
 * so a stored value has at most seven decimals. copy builds a new bean field by field and gives it
 * its own AWB list. Several methods first ask the Robust patch hook and return the patch's result
 * when it reports isSupported.
 */
package com.dalveren.spx.base.bean.photo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExtraPhotoInfoBean implements Serializable, Parcelable {

  /**
   * Robust patch hook; static, so Java serialization and Parcel writing leave it out.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public double lat;           // 纬度
  public double lng;           // 经度
  public long shooting_time;   // 拍摄时间戳
  public String image_path;    // 该张照片的本地地址
  public boolean isFaceBlur;    // 该张照片是否脸模糊
  public int photoFrom; // 照片来源，1 为拍照页面
  public String photoBlackFlag;
  public boolean isFromService;
  /**
   * May be null; read it through getAwbCodeList, which turns null into an empty list.
   */
  public List<String> awbCodeList;

  /**
   * Only sets the path; coordinates, time and photoFrom keep their defaults of zero, so
   * isFromCamera is false.
   */
  public ExtraPhotoInfoBean(String imagePath) {
    this.isFromService = false;
    image_path = imagePath;
  }

  public ExtraPhotoInfoBean(String imagePath, double latitude, double longitude, long shootingTime,
      int photoFrom) {
    image_path = imagePath;
    shooting_time = shootingTime;
    this.photoFrom = photoFrom;
    try {
      // String.valueOf keeps the shortest decimal form, and mode 4 is ROUND_HALF_UP, so
      // 31.12345675 becomes 31.1234568.
      lat = (new BigDecimal(String.valueOf(latitude))).setScale(7, 4)
          .doubleValue();  // 经纬度保留小数点后 7 位
      lng = (new BigDecimal(String.valueOf(longitude))).setScale(7, 4).doubleValue();
    } catch (Exception e) {
      lat = 0;
      lng = 0;
    }
  }

  public ExtraPhotoInfoBean copy() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10601,
        new Class[0], ExtraPhotoInfoBean.class);
    if (result.isSupported) {
      return (ExtraPhotoInfoBean) result.result;
    } else {
      // Starting from the path constructor, then calling the setters, sends lat and lng through
      // rounding again; they are already rounded, so the values stay the same.
      ExtraPhotoInfoBean bean = new ExtraPhotoInfoBean(this.image_path);
      bean.setShootingTime(this.getShootingTime());
      bean.setPhotoFrom(this.getPhotoFrom());
      bean.setLat(this.getLat());
      bean.setLng(this.getLng());
      bean.setFaceBlur(this.isFaceBlur);
      bean.setPhotoBlackFlag(this.photoBlackFlag);
      // getAwbCodeList never returns null, so the copy always gets its own mutable list, empty
      // when the source has none, and edits to it do not reach the source.
      bean.setAwbCodeList(new ArrayList<>(this.getAwbCodeList()));
      bean.setFromService(this.isFromService());
      return bean;
    }
  }

  /**
   * Reads in exactly the order writeToParcel writes: lat, lng, time, path, photoFrom, then the
   * service flag. Any change to one side must be made to the other.
   */
  public ExtraPhotoInfoBean(Parcel in) {
    this.isFromService = false;
    lat = in.readDouble();
    lng = in.readDouble();
    shooting_time = in.readLong();
    image_path = in.readString();
    photoFrom = in.readInt();
    // The flag is stored as an int, 1 for true and anything else for false.
    isFromService = in.readInt() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // When a patch handles the write, nothing is written here.
    if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 10604,
        new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    dest.writeDouble(lat);
    dest.writeDouble(lng);
    dest.writeLong(shooting_time);
    dest.writeString(image_path);
    dest.writeInt(photoFrom);
    dest.writeInt(isFromService ? 1 : 0);
  }

  /**
   * Used by Android to rebuild beans, and arrays of beans, from a Parcel through the Parcel
   * constructor.
   */
  public static final Creator<ExtraPhotoInfoBean> CREATOR = new Creator<ExtraPhotoInfoBean>() {
    @Override
    public ExtraPhotoInfoBean createFromParcel(Parcel in) {
      return new ExtraPhotoInfoBean(in);
    }

    @Override
    public ExtraPhotoInfoBean[] newArray(int size) {
      return new ExtraPhotoInfoBean[size];
    }
  };

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10605,
        new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    } else {
      return "ExtraPhotoInfo{"
          + "lat=" + lat
          + ", lng=" + lng
          + ", shooting_time=" + shooting_time
          + ", image_path='" + image_path + '\''
          + ", isFaceBlur='" + isFaceBlur + '\''
          + ", photoFrom='" + photoFrom + '\''
          + ", isFromService='" + isFromService + '\''
          + '}';
    }
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  public long getShootingTime() {
    return shooting_time;
  }

  public String getImagePath() {
    return image_path;
  }

  /**
   * Relies only on the value 1; every other photoFrom counts as not from the camera.
   */
  public boolean isFromCamera() {
    return photoFrom == 1;
  }

  public boolean isFaceBlur() {
    return isFaceBlur;
  }

  public void setLat(double latitude) {
    // Same patch check as setLng, with the test inverted: the rounding runs only when no patch
    // takes over.
    if (!PatchProxy.proxy(new Object[]{latitude}, this, changeQuickRedirect, false, 10602,
        new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
      try {
        // Same rounding as the constructor, for example 1.00000005 becomes 1.0000001; a non-finite
        // value stores 0.
        lat = (new BigDecimal(String.valueOf(latitude))).setScale(7, 4).doubleValue();
      } catch (Exception e) {
        lat = 0;
      }
    }
  }

  public void setLng(double longitude) {
    if (PatchProxy.proxy(new Object[]{longitude}, this, changeQuickRedirect, false, 10603,
        new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    try {
      // Same rounding as setLat; NaN or infinity stores 0.
      lng = (new BigDecimal(String.valueOf(longitude))).setScale(7, 4).doubleValue();
    } catch (Exception e) {
      lng = 0;
    }
  }

  public void setShootingTime(long shooting_time) {
    this.shooting_time = shooting_time;
  }

  public void setImagePath(String image_path) {
    this.image_path = image_path;
  }

  public void setFaceBlur(boolean faceBlur) {
    isFaceBlur = faceBlur;
  }

  public void setPhotoFrom(int photoFrom) {
    this.photoFrom = photoFrom;
  }

  public void setPhotoBlackFlag(String photoBlackFlag) {
    this.photoBlackFlag = photoBlackFlag;
  }

  public String getPhotoBlackFlag() {
    return this.photoBlackFlag;
  }

  public int getPhotoFrom() {
    return this.photoFrom;
  }

  public boolean isFromService() {
    return this.isFromService;
  }

  public void setFromService(boolean fromService) {
    this.isFromService = fromService;
  }

  @NonNull
  public List<String> getAwbCodeList() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10606,
        new Class[0], List.class);
    if (result.isSupported) {
      return (List) result.result;
    } else {
      return this.awbCodeList == null ? Collections.emptyList() : this.awbCodeList;
    }
  }

  /**
   * Stores the reference as given, with no copy, so a caller who keeps the list can still change
   * it.
   */
  public void setAwbCodeList(@Nullable List<String> awbCodeList) {
    this.awbCodeList = awbCodeList;
  }
}
