// Stand-in for Logan's LoganConfig: where logs are cached and written, and for how many days.
package com.openlog.logan.config;

public class LoganConfig {
    private static final long DAY = 24L * 60 * 60 * 1000;

    public final String cachePath;
    public final String path;
    public final long maxFile;
    public final long day;
    public final byte[] encryptKey16;
    public final byte[] encryptIv16;

    LoganConfig(Builder builder) {
        this.cachePath = builder.cachePath;
        this.path = builder.path;
        this.maxFile = builder.maxFile;
        this.day = builder.day;
        this.encryptKey16 = builder.encryptKey16;
        this.encryptIv16 = builder.encryptIv16;
    }

    public boolean isValid() {
        return cachePath != null && !cachePath.isEmpty() && path != null && !path.isEmpty()
                && encryptKey16 != null && encryptIv16 != null;
    }

    public static final class Builder {
        private String cachePath;
        private String path;
        private long maxFile = 10L * 1024 * 1024;
        private long day = 7 * DAY;
        private byte[] encryptKey16;
        private byte[] encryptIv16;

        public Builder setCachePath(String cachePath) {
            this.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /** Size limit of one day's file, in MB. */
        public Builder setMaxFile(long maxFileMb) {
            this.maxFile = maxFileMb * 1024 * 1024;
            return this;
        }

        /** How many days of logs are kept. */
        public Builder setDay(long day) {
            this.day = day * DAY;
            return this;
        }

        public Builder setEncryptKey16(byte[] encryptKey16) {
            this.encryptKey16 = encryptKey16;
            return this;
        }

        public Builder setEncryptIV16(byte[] encryptIv16) {
            this.encryptIv16 = encryptIv16;
            return this;
        }

        public LoganConfig build() {
            return new LoganConfig(this);
        }
    }
}
