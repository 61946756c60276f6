/*
 * Record of uploaded log files, stored as JSON in SharedPreferences by LogUtils. Each entry holds
 * a slot time, a file name and the file size at upload time. FirebaseLogUploader compares that
 * size against the current file length to decide whether to send the file again.
 */
package com.dalveren.sc.android.business.logger;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 日志上传记录
 */
public class UploadRecord {
    @SerializedName("list")
    public List<FileRecord> records;

    public UploadRecord() {
        this(new ArrayList<>());
    }

    /**
     * Returns the size from the first entry with this name, or 0 when none matches.
     */
    public long getFileSizeByFileName(String fileName) {
        for (FileRecord record : records) {
            if (TextUtils.equals(record.fileName, fileName)) {
                return record.fileSize;
            }
        }
        return 0;
    }

    public static class FileRecord implements Comparable<FileRecord> {
        @SerializedName("log_time")
        public long logTime = 0;
        @SerializedName("file_name")
        public String fileName = "";
        @SerializedName("file_size")
        public long fileSize = 0;

        public FileRecord() {
        }

        public FileRecord(long logTime, @NonNull File file) {
            this.logTime = logTime;
            this.fileSize = file.length();
            this.fileName = file.getName();
        }

        @SuppressWarnings("NullableProblems")
        @Override
        public int compareTo(FileRecord other) {
            if (!Objects.equals(logTime, other.logTime)) {
                return Long.compare(other.logTime, this.logTime);
            }
            if (!Objects.equals(fileName, other.fileName)) {
                return this.fileName.compareTo(other.fileName);
            }
            return (int) (other.fileSize - this.fileSize);
        }

        @Override
        public boolean equals(Object o) {
            // Only the file name counts, so updateRecord can replace an entry for the same file
            // whatever its time or size. hashCode uses the same field.
            if (this == o) return true;
            if (!(o instanceof FileRecord)) return false;
            FileRecord that = (FileRecord) o;
            return Objects.equals(fileName, that.fileName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fileName);
        }
    }

    public UploadRecord(List<FileRecord> records) {
        this.records = records;
    }
}
