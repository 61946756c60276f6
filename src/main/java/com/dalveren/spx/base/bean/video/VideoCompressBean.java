/*
 * Carries the data for one video compression job through Java serialization: paths for the local
 * recording, cover frame, first video and remote download, the related durations, a shooting time,
 * and latitude and longitude. The constructor sets all eleven fields, and the getters and setters
 * read and write them directly without checks. No serialVersionUID is declared, so the JVM derives
 * one from the class shape and changing the fields changes it.
 */
package com.dalveren.spx.base.bean.video;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class VideoCompressBean implements Serializable {
    public String localRecordVideoPath; // 需要转码的视频本地文件路径
    public String trackingNumber; // 运单号
    public String firstFramePath; // 封面文件路径
    public String remoteDownloadFilePath; // 远端下载的视频文件路径
    public String firstVideoFilePath; // 首个视频文件路径
    public long totalVideoTime; // 总的视频时长
    public long localRecordVideoTime; // 本地录制的视频时长
    public long remoteDownloadVideoTime; // 远端下载的视频时长
    public long shootingTime; // 拍摄时间
    public double lat; // 纬度
    public double lng; // 经度

    /**
     * Arguments are positional and do not follow field order; lat and lng are adjacent doubles and
     * the four long values are spread apart, so swapping two arguments of the same type compiles
     * without error. There is no no-argument constructor, and firstVideoFilePath has no setter, so
     * apart from direct field access this constructor is where it is set.
     */
    public VideoCompressBean(String localRecordVideoPath, String trackingNumber, double lat, double lng,
                             long totalVideoTime, String firstFramePath, long shootingTime,
                             String remoteDownloadFilePath, long localRecordVideoTime,
                             long remoteDownloadVideoTime, String firstVideoFilePath) {
        this.localRecordVideoPath = localRecordVideoPath;
        this.trackingNumber = trackingNumber;
        this.lat = lat;
        this.lng = lng;
        this.totalVideoTime = totalVideoTime;
        this.firstFramePath = firstFramePath;
        this.shootingTime = shootingTime;
        this.remoteDownloadFilePath = remoteDownloadFilePath;
        this.localRecordVideoTime = localRecordVideoTime;
        this.remoteDownloadVideoTime = remoteDownloadVideoTime;
        this.firstVideoFilePath = firstVideoFilePath;
    }

    public String getFirstFramePath() {
        return firstFramePath;
    }

    public String getFirstVideoFilePath() {
        return firstVideoFilePath;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocalRecordVideoPath() {
        return localRecordVideoPath;
    }

    public long getLocalRecordVideoTime() {
        return localRecordVideoTime;
    }

    public String getRemoteDownloadFilePath() {
        return remoteDownloadFilePath;
    }

    public long getRemoteDownloadVideoTime() {
        return remoteDownloadVideoTime;
    }

    public long getShootingTime() {
        return shootingTime;
    }

    /**
     * Returned as stored; nothing here checks it against localRecordVideoTime plus
     * remoteDownloadVideoTime.
     */
    public long getTotalVideoTime() {
        return totalVideoTime;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setFirstFramePath(String firstFramePath) {
        this.firstFramePath = firstFramePath;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocalRecordVideoPath(String localRecordVideoPath) {
        this.localRecordVideoPath = localRecordVideoPath;
    }

    public void setLocalRecordVideoTime(long localRecordVideoTime) {
        this.localRecordVideoTime = localRecordVideoTime;
    }

    public void setRemoteDownloadFilePath(String remoteDownloadFilePath) {
        this.remoteDownloadFilePath = remoteDownloadFilePath;
    }

    public void setRemoteDownloadVideoTime(long remoteDownloadVideoTime) {
        this.remoteDownloadVideoTime = remoteDownloadVideoTime;
    }

    public void setShootingTime(long shootingTime) {
        this.shootingTime = shootingTime;
    }

    public void setTotalVideoTime(long totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists every field with string values inside single quotes, so a null path prints as
        // 'null', and the coordinates and paths appear in full wherever this string is logged.
        return "VideoCompressBean" +
                "{localRecordVideoPath='" + localRecordVideoPath + '\'' +
                ", trackingNumber='" + trackingNumber + '\'' +
                ", firstFramePath='" + firstFramePath + '\'' +
                ", remoteDownloadFilePath='" + remoteDownloadFilePath + '\'' +
                ", firstVideoFilePath='" + firstVideoFilePath + '\'' +
                ", totalVideoTime=" + totalVideoTime +
                ", localRecordVideoTime=" + localRecordVideoTime +
                ", remoteDownloadVideoTime=" + remoteDownloadVideoTime +
                ", shootingTime=" + shootingTime +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
