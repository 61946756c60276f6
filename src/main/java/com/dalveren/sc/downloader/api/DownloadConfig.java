/*
 * Describes one download: tag, URL, target folder and file name, priority, three serializable
 * extras and an optional listener, all in final fields. The constructor throws
 * NullPointerException for a null tag or URL, and every other field may be null. Builder collects
 * values and build passes them to the constructor, so a null tag or URL set on a builder only
 * fails when build is called.
 */
package com.dalveren.sc.downloader.api;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

public class DownloadConfig {
    @NonNull
    public final String tag;
    @NonNull
    public final String url;
    public final String fileName;
    public final String directory;
    /**
     * The range is the whole int range, so it adds no limit; a config built through Builder
     * without assigning priority gets 0.
     */
    @IntRange(from = Integer.MIN_VALUE, to = Integer.MAX_VALUE)
    public final int priority;
    public final Serializable extra1;
    public final Serializable extra2;
    public final Serializable extra3;
    public final DownloadListener listener;

    public DownloadConfig(@NonNull String tag, @NonNull String url, String directory, String fileName, int priority, Serializable extra1, Serializable extra2, Serializable extra3, DownloadListener listener) {
        this.tag = Objects.requireNonNull(tag, "tag can't be null");
        this.url = Objects.requireNonNull(url, "url can't be null");
        this.directory = directory;
        this.fileName = fileName;
        this.priority = priority;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.listener = listener;
    }

    /**
     * Fields are public and only file name, directory and listener have setters, so priority and
     * the extras are set by assigning the fields directly; unset values stay null or 0.
     */
    public static final class Builder {
        public String tag;
        public String url;
        public String fileName;
        public String directory;
        public int priority;
        public Serializable extra1;
        public Serializable extra2;
        public Serializable extra3;
        public DownloadListener listener;

        public Builder(@NonNull String tag, @NonNull String url) {
            this.tag = tag;
            this.url = url;
        }

        public DownloadConfig build() {
            return new DownloadConfig(tag, url, directory, fileName, priority, extra1, extra2, extra3, listener);
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * Passes the tag as the URL too, so the tag must itself be the download address; any other
     * string becomes the URL unchanged.
     */
    public static Builder newBuilder(@NonNull String tag) {
        return new Builder(tag, tag);
    }

    public Serializable getExtra1() {
        return this.extra1;
    }

    public Serializable getExtra2() {
        return this.extra2;
    }

    public Serializable getExtra3() {
        return this.extra3;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getDirectory() {
        return this.directory;
    }

    public DownloadListener getListener() {
        return this.listener;
    }

    public int getPriority() {
        return this.priority;
    }

    @NonNull
    public String getTag() {
        return this.tag;
    }

    @NonNull
    public String getUrl() {
        return this.url;
    }
}
