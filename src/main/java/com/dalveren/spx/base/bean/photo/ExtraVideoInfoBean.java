/*
 * Carries one video's data for a tracking number. Some fields are JSON keys sent through Gson:
 * coordinates, record time, download duration and the two uploaded URLs. The rest are local paths
 * and durations for a recorded file and a downloaded file. The bean moves between components as a
 * Parcelable or through Java serialization. updateWithRecordResult copies a finished
 * VideoCompressBean into it and clears needDownloadFromRemote. isVideoValid then tells whether
 * either local file can be played. Coordinates are always rounded to seven decimals by BigDecimal,
 * and several methods first defer to the Robust patch hook.
 */
package com.dalveren.spx.base.bean.photo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.bean.video.VideoCompressBean;
import com.dalveren.spx.base.utils.ImageFileUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class ExtraVideoInfoBean implements Serializable, Parcelable {

  /**
   * Robust patch hook; static, so Gson, Java serialization and Parcel writing all skip it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public String trackingNumber;
  /**
   * Stored rounded to seven decimals by the constructor and setLat; it is 0 when the input was not
   * finite.
   */
  @SerializedName("video_recipient_lat")
  public double lat;           // 纬度
  @SerializedName("video_recipient_lng")
  public double lng;           // 经度
  @SerializedName("video_recipient_ctime")
  public long recordTime;   // 拍摄的录制时间

  public String videoFirstFramePath;       //视频首帧图的本地路径
  public String videoDownloadPath;         //视频的下载到的本地路径
  @SerializedName("video_recipient_duration")
  public long videoDownloadDuration;   //下载视频的时长
  @SerializedName("video_recipient_url")
  public String videoS3Url;                //视频远程上传后的S3 连接地址
  @SerializedName("video_first_frame_photo_url")
  public String videoFirstFramePhotoUrl;   //视频远程上传后首帧图的S3 连接地址

  public String videoRecordedPath;                //视频的本地录制后本地保存路径
  public long videoRecordedDuration;    //本地录制的视频时长

  /**
   * Set to false by updateWithRecordResult; otherwise it changes only through its setter or a
   * Parcel.
   */
  public boolean needDownloadFromRemote;

  /**
   * Set from the compress result's total time and kept apart from the recorded and downloaded
   * durations, with nothing here that adds them up.
   */
  public long videoTotalDuration;    //视频总时长

  /**
   * Read and written only through its accessors, and shown in toString.
   */
  public boolean hasRejectUnbox;

  /**
   * Leaves every field at its default: null strings, zero numbers and false flags.
   */
  public ExtraVideoInfoBean() {

  }

  public static final int TIME_INTERVAL = 0;

  /**
   * Reads fields in the same order writeToParcel writes them, with the download path before the
   * first-frame path. Both sides must change together, or later fields read the wrong bytes.
   */
  public ExtraVideoInfoBean(Parcel in) {
    this.trackingNumber = in.readString();
    this.lat = in.readDouble();
    this.lng = in.readDouble();
    this.recordTime = in.readLong();
    this.videoDownloadPath = in.readString();
    this.videoFirstFramePath = in.readString();
    this.videoDownloadDuration = in.readLong();
    this.videoS3Url = in.readString();
    this.videoFirstFramePhotoUrl = in.readString();
    this.videoRecordedPath = in.readString();
    this.videoRecordedDuration = in.readLong();
    // The boolean travels as one byte, 1 for true; any non-zero byte reads as true.
    this.needDownloadFromRemote = in.readByte() != 0;
    this.videoTotalDuration = in.readLong();
  }

  public static final Creator<ExtraVideoInfoBean> CREATOR = new Creator<ExtraVideoInfoBean>() {
    @Override
    public ExtraVideoInfoBean createFromParcel(Parcel in) {
      return new ExtraVideoInfoBean(in);
    }

    @Override
    public ExtraVideoInfoBean[] newArray(int size) {
      return new ExtraVideoInfoBean[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // When a patch handles the write, nothing is written by this body.
    if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 10609, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    dest.writeString(this.trackingNumber);
    dest.writeDouble(this.lat);
    dest.writeDouble(this.lng);
    dest.writeLong(this.recordTime);
    dest.writeString(this.videoDownloadPath);
    dest.writeString(this.videoFirstFramePath);
    dest.writeLong(this.videoDownloadDuration);
    dest.writeString(this.videoS3Url);
    dest.writeString(this.videoFirstFramePhotoUrl);
    dest.writeString(this.videoRecordedPath);
    dest.writeLong(this.videoRecordedDuration);
    // Written as a byte to match the readByte in the Parcel constructor.
    dest.writeByte((byte) (this.needDownloadFromRemote ? 1 : 0));
    dest.writeLong(this.videoTotalDuration);
  }

  /**
   * @param photoPath      视频的首帧视频图的本地地址
   * @param latitude       纬度
   * @param longitude      经度
   * @param recordTime     视频录制时间
   */
  public ExtraVideoInfoBean(@NonNull String trackingNumber, String photoPath, double latitude, double longitude, long recordTime) {
    this.trackingNumber = trackingNumber;
    videoFirstFramePath = photoPath;
    try {
      // ROUND_HALF_UP (mode 4) on the decimal string, so 121.47370495 becomes 121.4737050, stored
      // as 121.473705.
      lat = (new BigDecimal(String.valueOf(latitude))).setScale(7, 4)
          .doubleValue();  // 经纬度保留小数点后 7 位
      lng = (new BigDecimal(String.valueOf(longitude))).setScale(7, 4).doubleValue();
    } catch (Exception e) {
      lat = 0;
      lng = 0;
    }
    this.recordTime = recordTime;
  }


  public String getVideoS3Url() {
    return videoS3Url;
  }

  public void setVideoS3Url(String videoS3Url) {
    this.videoS3Url = videoS3Url;
  }

  public String getVideoDownloadPath() {
    return videoDownloadPath;
  }

  public void setVideoDownloadPath(String videoDownloadPath) {
    this.videoDownloadPath = videoDownloadPath;
  }

  public long getVideoDownloadDuration() {
    return videoDownloadDuration;
  }

  public void setVideoDownloadDuration(long videoDownloadDuration) {
    this.videoDownloadDuration = videoDownloadDuration;
  }

  public String getVideoFirstFramePath() {
    return videoFirstFramePath;
  }

  public void setVideoFirstFramePath(String videoFirstFramePath) {
    this.videoFirstFramePath = videoFirstFramePath;
  }

  public String getVideoRecordedPath() {
    return videoRecordedPath;
  }

  public void setVideoRecordedPath(String videoRecordedPath) {
    this.videoRecordedPath = videoRecordedPath;
  }

  public long getVideoRecordedDuration() {
    return videoRecordedDuration;
  }

  public void setVideoRecordedDuration(long videoRecordedDuration) {
    this.videoRecordedDuration = videoRecordedDuration;
  }

  public String getVideoFirstFramePhotoUrl() {
    return videoFirstFramePhotoUrl;
  }

  public boolean needDownloadFromRemote() {
    return needDownloadFromRemote;
  }

  public void setNeedDownloadFromRemote(boolean needDownloadFromRemote) {
    this.needDownloadFromRemote = needDownloadFromRemote;
  }

  /**
   * @return 是否存在可播放的文件
   */
  public boolean isVideoValid() {
    // A patch reporting isSupported decides the answer in place of the checks below.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10611, new Class[0], Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    } else {
      boolean isValid = false;
      // The recorded file is checked first; the downloaded file counts only if the recorded path
      // is empty or ImageFileUtil reports no file there.
      if (!TextUtils.isEmpty(videoRecordedPath) && ImageFileUtil.fileExists(videoRecordedPath)) {
        isValid = true;
      } else if (!TextUtils.isEmpty(videoDownloadPath) && ImageFileUtil.fileExists(videoDownloadPath)) {
        isValid = true;
      }
      return isValid;
    }
  }

  public void setLat(double latitude) {
    // The rounding runs only when no patch handles the call; values are rounded as in the
    // constructor, and a non-finite input stores 0.
    if (!PatchProxy.proxy(new Object[]{latitude}, this, changeQuickRedirect, false, 10607, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
      try {
        lat = (new BigDecimal(String.valueOf(latitude))).setScale(7, 4)
            .doubleValue();  // 经纬度保留小数点后 7 位
      } catch (Exception e) {
        lat = 0;
      }
    }
  }

  public void setLng(double longitude) {
    // Mirrors setLat for longitude, with the same rounding and fallback to 0.
    if (!PatchProxy.proxy(new Object[]{longitude}, this, changeQuickRedirect, false, 10608, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
      try {
        lng = (new BigDecimal(String.valueOf(longitude))).setScale(7, 4)
            .doubleValue();  // 经纬度保留小数点后 7 位
      } catch (Exception e) {
        lng = 0;
      }
    }
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  public long getRecordTime() {
    return recordTime;
  }

  public void setRecordTime(long recordTime) {
    this.recordTime = recordTime;
  }

  public long getVideoTotalDuration() {
    return videoTotalDuration;
  }

  public void setVideoTotalDuration(long videoTotalDuration) {
    this.videoTotalDuration = videoTotalDuration;
  }

  public String getTrackingNumber() {
    return trackingNumber;
  }

  public void setTrackingNumber(String trackingNumber) {
    this.trackingNumber = trackingNumber;
  }

  /**
   * 用录制结果更新视频信息
   */
  public void updateWithRecordResult(@NonNull VideoCompressBean videoCompressBean) {
    // When a patch takes over, none of the fields below change.
    if (!PatchProxy.proxy(new Object[]{videoCompressBean}, this, changeQuickRedirect, false, 10612, new Class[]{VideoCompressBean.class}, Void.TYPE).isSupported) {
      // Both the downloaded and the recorded fields are overwritten, so values the compress result
      // lacks replace what was there before.
      setVideoDownloadPath(videoCompressBean.getRemoteDownloadFilePath());
      setVideoDownloadDuration(videoCompressBean.getRemoteDownloadVideoTime());
      setVideoRecordedPath(videoCompressBean.getLocalRecordVideoPath());
      setVideoRecordedDuration(videoCompressBean.getLocalRecordVideoTime());
      setVideoTotalDuration(videoCompressBean.getTotalVideoTime());
      setVideoFirstFramePath(videoCompressBean.getFirstFramePath());
      // Goes through the rounding setters, so coordinates from the compress result are cut to
      // seven decimals here as well.
      setLat(videoCompressBean.getLat());
      setLng(videoCompressBean.getLng());
      // The compress result's shooting time becomes recordTime; the tracking number and both
      // uploaded URLs stay as they were.
      setRecordTime(videoCompressBean.getShootingTime());
      // The video is now local, so the flag is cleared even if it was set before.
      setNeedDownloadFromRemote(false);
    }
  }

  @NonNull
  @Override
  public String toString() {
    // The patch result is used when supported; otherwise lists every field except
    // videoFirstFramePhotoUrl, in a fixed order.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10610, new Class[0], String.class);
    if (result.isSupported) {
      return (String) result.result;
    } else {
      return "ExtraVideoInfoBean{" +
          "trackingNumber='" + trackingNumber + '\'' +
          ", lat=" + lat +
          ", lng=" + lng +
          ", recordTime=" + recordTime +
          ", videoFirstFramePath='" + videoFirstFramePath + '\'' +
          ", videoRecordedPath='" + videoRecordedPath + '\'' +
          ", videoRecordedDuration=" + videoRecordedDuration +
          ", videoTotalDuration=" + videoTotalDuration +
          ", videoS3Url='" + videoS3Url + '\'' +
          ", videoDownloadDuration=" + videoDownloadDuration +
          ", videoDownloadPath='" + videoDownloadPath + '\'' +
          ", needDownloadFromRemote=" + needDownloadFromRemote +
          ", hasRejectUnbox=" + hasRejectUnbox +
          '}';
    }
  }

  public boolean hasRejectUnbox() {
    return hasRejectUnbox;
  }

  public void setHasRejectUnbox(boolean hasRejectUnbox) {
    this.hasRejectUnbox = hasRejectUnbox;
  }
}
