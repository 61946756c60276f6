package com.dalveren.spx.base.widget.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Where and how CropIwaView saves a crop: the destination Uri, the compress format and the
 * quality (0 to 100). Built through {@link Builder}.
 */
public class CropIwaSaveConfig {
    public final Uri saveUri;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public int quality = 90;

    public CropIwaSaveConfig(Uri saveUri) {
        this.saveUri = saveUri;
    }

    /** Builder of the save settings. */
    public static class Builder {
        private final CropIwaSaveConfig config;

        public Builder(Uri saveUri) {
            config = new CropIwaSaveConfig(saveUri);
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            config.compressFormat = format;
            return this;
        }

        public Builder setQuality(int quality) {
            config.quality = quality;
            return this;
        }

        public CropIwaSaveConfig build() {
            return config;
        }
    }
}
