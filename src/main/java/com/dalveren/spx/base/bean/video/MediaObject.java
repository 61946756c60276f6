/*
 * Tracks the ordered video segments of one recording session, where each MediaPart holds a file
 * path, a duration and flags that tell recorded, local pre-recorded and downloaded clips apart.
 * startRecord appends an open part and makes it current, and stopRecord then reads the file's real
 * duration and marks it ended; buildMediaPart instead appends a part that is already finished. The
 * duration getters sum the list by flag, mergeVideo joins the non-downloaded paths into
 * mMergeFilePath, and clearMediaFile and removeLastMedia delete segment files. The object and its
 * parts are Parcelable, written and read field by field in one fixed order.
 */
package com.dalveren.spx.base.bean.video;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.spx.base.constant.Timeouts;
import com.dalveren.spx.base.utils.ImageFileUtil;
import com.dalveren.spx.base.utils.RecordVideoUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaObject implements Parcelable {

    public static final String TAG = "MediaObject";
    /**
     * Segments in the order they were added; every duration getter, getMediaPaths and
     * clearMediaFile walk it front to back.
     */
    public ArrayList<MediaPart> mMediaLists = new ArrayList<>();
    /**
     * Part most recently created by startRecord or buildMediaPart, which getCurrentDuration,
     * setCurrentMediaDuration and stopRecord act on; removeLastMedia drops the list entry but
     * leaves this reference unchanged.
     */
    public MediaPart mMediaPart;
    public String mMergeFilePath;

    public String mTrackingNumber;
    public String mVideoFileDir;
    public String mDownloadFilePath;
    /**
     * These three totals are only carried through the parcel; the getters with matching names
     * recompute from mMediaLists and do not read them.
     */
    public long totalDuration;
    public long recordVideoDuration;
    public long downloadVideoDuration;
    /** 是否已录制到最大总时长 */
    public boolean isTotalRecordEnd;

    public MediaObject() {

    }

    /**
     * Appends a part that is already finished, with the given duration, and makes it current. The
     * flag picks exactly one source: true marks it downloaded, false marks it a local pre-recorded
     * clip, which changes how clearMediaFile, getMediaPaths and the duration getters treat it.
     */
    public MediaPart buildMediaPart(
            @NonNull String path, long time, boolean isDownloadVideo) {
        mMediaPart = new MediaPart();
        mMediaPart.setDuration(time);
        mMediaPart.setMediaPath(path);
        mMediaPart.setLocalPreRecordVideo(!isDownloadVideo);
        mMediaPart.setRecordEnd(true);
        mMediaPart.setDownloadVideo(isDownloadVideo);
        mMediaLists.add(mMediaPart);
        return mMediaPart;
    }

    /**
     * Deletes segment files but leaves every entry in the list. A file survives if its path equals
     * mMergeFilePath, if the part is downloaded, or if it is pre-recorded and clearAll is false.
     * Example: parts recorded A, pre-recorded B and downloaded C lose only A's file with clearAll
     * false, and A's and B's with clearAll true.
     */
    public void clearMediaFile(boolean clearAll) {
        Iterator<MediaPart> iterator = mMediaLists.iterator();
        while (iterator.hasNext()) {
            MediaPart part = iterator.next();
            boolean isMergePath = !TextUtils.isEmpty(mMergeFilePath) && mMergeFilePath.equals(part.getMediaPath());
            boolean isSkip = part.isDownloadVideo() || (!clearAll && part.isLocalPreRecordVideo());

            if (!isMergePath && !isSkip) {
                LegacyLogUtils.logVerbose(TAG, "clearMediaFile " + part.getMediaPath());
                ImageFileUtil.deleteFileIfExists(part.getMediaPath());
            }
        }
    }

    public long getCurrentDuration() {
        if (mMediaPart != null) {
            return mMediaPart.getDuration();
        }
        return 0;
    }

    public String getDownloadFilePath() {
        return mDownloadFilePath;
    }

    public long getDownloadVideoDuration() {
        long downDuration = 0;
        for (MediaPart mediaPart : mMediaLists) {
            if (mediaPart.isDownloadVideo()) {
                downDuration += mediaPart.getDuration();
            }
        }

        return downDuration;
    }

    /**
     * Sums durations from the front only while parts are marked ended, stopping at the first open
     * one. Example: ended 3000, ended 2000, open 1500, ended 1000 gives 5000.
     */
    public long getLastTotalDuration() {
        long totalDuration = 0;
        for (MediaPart part : mMediaLists) {
            if (part.isRecordEnd()) {
                totalDuration += part.getDuration();
            } else {
                break;
            }
        }
        return totalDuration;
    }

    public ArrayList<MediaPart> getMediaList() {
        return mMediaLists;
    }

    /**
     * Paths of recorded and pre-recorded parts in list order; downloaded parts are left out, and
     * this list is what mergeVideo joins.
     */
    public List<String> getMediaPaths() {
        List<String> paths = new ArrayList<>();
        for (MediaPart mediaPart : mMediaLists) {
            if (!mediaPart.isDownloadVideo()) {
                paths.add(mediaPart.getMediaPath());
            }
        }
        return paths;
    }

    public String getMergeFilePath() {
        return mMergeFilePath;
    }

    /**
     * Counts every part that getDownloadVideoDuration skips, so the two add up to
     * getTotalDuration.
     */
    public long getRecordVideoDuration() {
        long videoDuration = 0;
        for (MediaPart mediaPart : mMediaLists) {
            if (!mediaPart.isDownloadVideo()) {
                videoDuration += mediaPart.getDuration();
            }
        }
        return videoDuration;
    }

    /**
     * Sums every part whatever its flags; an open part adds the duration it holds, which is 0
     * until setCurrentMediaDuration or stopRecord sets one.
     */
    public long getTotalDuration() {
        long totalDuration = 0;
        for (MediaPart part : mMediaLists) {
            totalDuration += part.getDuration();
        }
        return totalDuration;
    }

    public String getTrackingNumber() {
        return mTrackingNumber;
    }

    public String getVideoFileDir() {
        return mVideoFileDir;
    }

    /**
     * True when the last part is pre-recorded or downloaded; false for an empty list or a part
     * recorded in this session. removeLastMedia deletes without checking these flags.
     */
    public boolean isLastMediaPartDisableDelete() {
        if (mMediaLists.size() > 0) {
            MediaPart lastMediaPart = mMediaLists.get(mMediaLists.size() - 1);
            return (lastMediaPart != null && (lastMediaPart.isLocalPreRecordVideo() || lastMediaPart.isDownloadVideo()));
        }

        return false;
    }

    /**
     * True once the flag is set or the summed duration is strictly greater than
     * Timeouts.LONG_TIMEOUT_MS minus 800, so a total exactly at that mark still returns false.
     */
    public boolean isRecordMaxTime() {
        return isTotalRecordEnd() || getTotalDuration() > Timeouts.LONG_TIMEOUT_MS - 800;
    }

    public boolean isTotalRecordEnd() {
        return isTotalRecordEnd;
    }

    /**
     * Hands the current mMergeFilePath and the non-downloaded paths to RecordVideoUtil.mergeVideos
     * and stores its return value, so a null result also replaces the previous path.
     */
    public String mergeVideo() {
        mMergeFilePath = RecordVideoUtil.mergeVideos(getMediaPaths(), mMergeFilePath);
        return mMergeFilePath;
    }

    /**
     * Clears the max-length flag first because dropping a part lowers the total. Then the last
     * part's file is deleted before its entry is removed; on an empty list only the flag changes.
     */
    public void removeLastMedia() {
        isTotalRecordEnd = false;
        if (mMediaLists.size() > 0) {
            int last = mMediaLists.size() - 1;
            MediaPart lastMediaPart = mMediaLists.get(last);
            ImageFileUtil.deleteFileIfExists(lastMediaPart.getMediaPath());
            mMediaLists.remove(last);
        }
    }

    /**
     * Ignores zero or negative durations and does nothing before any part exists.
     */
    public void setCurrentMediaDuration(long duration) {
        if (mMediaPart != null && duration > 0) {
            mMediaPart.setDuration(duration);
        }
    }

    public void setDownloadFilePath(String downloadFilePath) {
        mDownloadFilePath = downloadFilePath;
    }

    /**
     * Replaces the list reference itself; mMediaPart is not updated and may no longer be in the
     * new list.
     */
    public void setMediaLists(ArrayList<MediaPart> mediaLists) {
        mMediaLists = mediaLists;
    }

    public void setMergeFilePath(String mergeFilePath) {
        mMergeFilePath = mergeFilePath;
    }

    public void setTotalRecordEnd(boolean totalRecordEnd) {
        isTotalRecordEnd = totalRecordEnd;
    }

    public void setTrackingNumber(String trackingNumber) {
        mTrackingNumber = trackingNumber;
    }

    public void setVideoFileDir(String videoFileDir) {
        mVideoFileDir = videoFileDir;
    }

    /**
     * Appends an open part stamped with the current wall-clock time, with duration 0 and
     * isRecordEnd false until stopRecord runs, makes it current and overwrites the tracking
     * number.
     */
    public MediaPart startRecord(String path, String trackingNumber) {
        mMediaPart = new MediaPart();
        mMediaPart.setMediaPath(path);
        mMediaPart.setStartTime(System.currentTimeMillis());
        mMediaLists.add(mMediaPart);
        mMediaPart.setLocalPreRecordVideo(false);
        mMediaPart.setDownloadVideo(false);
        mTrackingNumber = trackingNumber;
        return mMediaPart;
    }

    /**
     * Takes the duration from the recorded file; a result of 0 or less keeps the earlier duration.
     * The part is marked ended either way, so getLastTotalDuration will count it.
     */
    public void stopRecord(Context context) {
        if (mMediaPart != null) {
            long duration = RecordVideoUtil.getVideoDuration(context, mMediaPart.getMediaPath());
            if (duration > 0) {
                mMediaPart.setDuration(duration);
            }
            mMediaPart.setRecordEnd(true);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mMediaLists);
        dest.writeParcelable(mMediaPart, flags);
        dest.writeString(mMergeFilePath);
        dest.writeString(mTrackingNumber);
        dest.writeString(mVideoFileDir);
        dest.writeString(mDownloadFilePath);
        dest.writeLong(totalDuration);
        dest.writeLong(recordVideoDuration);
        dest.writeLong(downloadVideoDuration);
        dest.writeByte(isTotalRecordEnd ? (byte) 1 : (byte) 0);
    }

    public static final Creator<MediaObject> CREATOR =
            new Creator<MediaObject>() {
                @Override
                public MediaObject createFromParcel(Parcel source) {
                    return new MediaObject(source);
                }

                @Override
                public MediaObject[] newArray(int size) {
                    return new MediaObject[size];
                }
            };

    public MediaObject(Parcel in) {
        mMediaLists = in.createTypedArrayList(MediaPart.CREATOR);
        // Read as its own object, so after unparcelling mMediaPart is a separate copy rather than
        // the instance held in mMediaLists, and setCurrentMediaDuration then changes only the
        // copy.
        mMediaPart = in.readParcelable(MediaPart.class.getClassLoader());
        mMergeFilePath = in.readString();
        mTrackingNumber = in.readString();
        mVideoFileDir = in.readString();
        mDownloadFilePath = in.readString();
        totalDuration = in.readLong();
        recordVideoDuration = in.readLong();
        downloadVideoDuration = in.readLong();
        isTotalRecordEnd = in.readByte() != 0;
    }

    /**
     * Repeats the Parcel constructor step for step; a field added to one must be added to the
     * other and to writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        mMediaLists = in.createTypedArrayList(MediaPart.CREATOR);
        mMediaPart = in.readParcelable(MediaPart.class.getClassLoader());
        mMergeFilePath = in.readString();
        mTrackingNumber = in.readString();
        mVideoFileDir = in.readString();
        mDownloadFilePath = in.readString();
        totalDuration = in.readLong();
        recordVideoDuration = in.readLong();
        downloadVideoDuration = in.readLong();
        isTotalRecordEnd = in.readByte() != 0;
    }

    /**
     * One segment file. A recorded part has both source flags false, while buildMediaPart sets
     * exactly one of them.
     */
    public static class MediaPart implements Parcelable {
        public String mediaPath;
        public long startTime;
        public boolean isRecordEnd;
        public long duration;
        public boolean isLocalPreRecordVideo;
        public boolean isDownloadVideo;

        public MediaPart() {
        }

        public long getDuration() {
            return duration;
        }

        public String getMediaPath() {
            return mediaPath;
        }

        public long getStartTime() {
            return startTime;
        }

        public boolean isDownloadVideo() {
            return isDownloadVideo;
        }

        public boolean isLocalPreRecordVideo() {
            return isLocalPreRecordVideo;
        }

        public boolean isRecordEnd() {
            return isRecordEnd;
        }

        public void setDownloadVideo(boolean downloadVideo) {
            isDownloadVideo = downloadVideo;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setLocalPreRecordVideo(boolean localPreRecordVideo) {
            isLocalPreRecordVideo = localPreRecordVideo;
        }

        public void setMediaPath(String mediaPath) {
            this.mediaPath = mediaPath;
        }

        public void setRecordEnd(boolean recordEnd) {
            isRecordEnd = recordEnd;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mediaPath);
            dest.writeLong(startTime);
            dest.writeByte(isRecordEnd ? (byte) 1 : (byte) 0);
            dest.writeLong(duration);
            dest.writeByte(isLocalPreRecordVideo ? (byte) 1 : (byte) 0);
            dest.writeByte(isDownloadVideo ? (byte) 1 : (byte) 0);
        }

        public static final Creator<MediaPart> CREATOR =
                new Creator<MediaPart>() {
                    @Override
                    public MediaPart createFromParcel(Parcel source) {
                        return new MediaPart(source);
                    }

                    @Override
                    public MediaPart[] newArray(int size) {
                        return new MediaPart[size];
                    }
                };

        public MediaPart(Parcel in) {
            mediaPath = in.readString();
            startTime = in.readLong();
            isRecordEnd = in.readByte() != 0;
            duration = in.readLong();
            isLocalPreRecordVideo = in.readByte() != 0;
            isDownloadVideo = in.readByte() != 0;
        }

        public void readFromParcel(Parcel in) {
            mediaPath = in.readString();
            startTime = in.readLong();
            isRecordEnd = in.readByte() != 0;
            duration = in.readLong();
            isLocalPreRecordVideo = in.readByte() != 0;
            isDownloadVideo = in.readByte() != 0;
        }
    }
}
