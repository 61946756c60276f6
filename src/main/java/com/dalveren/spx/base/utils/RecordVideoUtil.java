/*
 * Manages recorded-video storage and processing. It picks a storage root from the settings
 * manager, derives download and compress directories under it, checks free space, reads a clip's
 * duration, and joins several MP4 clips into one. Every method first lets PatchProxy answer via
 * changeQuickRedirect. The directory methods only build paths; nothing here creates them.
 * mergeVideos reports failures to Crashlytics and falls back to the first clip instead of
 * throwing.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;
import com.dalveren.spx.base.manager.SettingsManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordVideoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Requires at least 300 MB of free storage.
    public static boolean hasEnoughSpace() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14174, new Class[0], Boolean.TYPE);
        // 314572800 bytes is 300 × 1024 × 1024; StorageUtil performs the comparison itself.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : StorageUtil.hasAvailableSpace(314572800L);
    }

    public static String getDownloadDir(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 14171, new Class[]{String.class}, String.class);
        // Paths are rebuilt from getRootDir on each call. File drops the trailing slash, so tag
        // abc gives <root>/record_video/record_video_download/abc.
        return proxy.isSupported ? (String) proxy.result : new File(getRootDir(), "record_video/record_video_download/" + tag + "/").getAbsolutePath();
    }

    public static String getCompressRootDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14168, new Class[0], String.class);
        return proxy.isSupported ? (String) proxy.result : new File(getRootDir(), "record_video/record_video_compress/").getAbsolutePath();
    }

    public static String getCompressDir(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, null, changeQuickRedirect, true, 14169, new Class[]{String.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : new File(getRootDir(), "record_video/record_video_compress/" + tag + "/").getAbsolutePath();
    }

    public static long getVideoDuration(@NonNull Context context, @NonNull String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, path}, null, changeQuickRedirect, true, 14173, new Class[]{Context.class, String.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Empty paths and missing files return 0 without opening a retriever.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return 0;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            mediaMetadataRetriever.setDataSource(context, Uri.parse(path));
            // The duration is in milliseconds.
            duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            Logger2.info("RecordVideoUtil", "videoDuration path " + path + " " + duration);
        } catch (Exception e) {
            Logger2.error("RecordVideoUtil", "get duration error: " + e);
        } finally {
            try {
                // release is wrapped so that an error there cannot replace the returned duration.
                mediaMetadataRetriever.release();
            } catch (Exception ignored) {
            }
        }
        return duration;
    }

    public static File getRootDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14170, new Class[0], File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // The choice is read from SettingsManager on every call, so changing the setting moves
        // every directory derived from this root.
        return SettingsManager.getInstance().useAlternateStorage() ? StorageUtil.getAlternateStorageDir(BaseApplication.getApp()) : StorageUtil.getDefaultStorageDir(BaseApplication.getApp());
    }

    // Appends the video and audio tracks of all given files into one file at outputPath; falls back to the first file on failure.
    public static String mergeVideos(List<String> list, String outputPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, outputPath}, null, changeQuickRedirect, true, 14172, new Class[]{List.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Movie> movies = new ArrayList<>();
        // A single input is returned as it is, and nothing is written to outputPath.
        if (list.size() == 1) {
            return list.get(0);
        }
        try {
            // Null entries are skipped. Each remaining path is parsed in full, and one unreadable
            // file sends the whole merge to the fallback.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    movies.add(MovieCreator.build(list.get(i)));
                }
            }
            ArrayList<Track> videoTracks = new ArrayList<>();
            ArrayList<Track> audioTracks = new ArrayList<>();
            Iterator<Movie> movieIterator = movies.iterator();
            // Tracks are grouped by handler type, vide for video and soun for audio; other handler
            // types are left out of the result.
            while (movieIterator.hasNext()) {
                for (Track track : movieIterator.next().getTracks()) {
                    if ("vide".equals(track.getHandler())) {
                        videoTracks.add(track);
                    }
                    if ("soun".equals(track.getHandler())) {
                        audioTracks.add(track);
                    }
                }
            }
            Movie mergedMovie = new Movie();
            if (videoTracks.size() > 0) {
                // AppendTrack joins the tracks in list order. Three clips with one video and one
                // audio track each give a movie with two tracks, each made of three parts.
                mergedMovie.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            if (audioTracks.size() > 0) {
                mergedMovie.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }
            Container build = new DefaultMp4Builder().build(mergedMovie);
            // The output is opened read-write, and the channel is closed in finally even if
            // writing fails.
            FileChannel channel = new RandomAccessFile(outputPath, "rw").getChannel();
            try {
                build.writeContainer(channel);
            } finally {
                channel.close();
            }
        } catch (Exception e) {
            CrashlyticsReporter.INSTANCE.recordNonFatal(e, "merge video fail");
            e.printStackTrace();
            // On any exception the caller gets the first input path instead of outputPath, and the
            // timing log below is skipped.
            return list.get(0);
        }
        Logger2.info("RecordVideoUtil", "merge video use time:" + (System.currentTimeMillis() - currentTimeMillis));
        return outputPath;
    }
}
