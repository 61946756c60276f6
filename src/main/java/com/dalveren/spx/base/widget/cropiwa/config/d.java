package com.dalveren.spx.base.widget.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Where and how CropIwaView saves a crop: the destination Uri, the compress format and the
 * quality (0 to 100). Built through {@link a}.
 */
public class d {
    public final Uri saveUri;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public int quality = 90;

    public d(Uri saveUri) {
        this.saveUri = saveUri;
    }

    /** Builder of the save settings. */
    public static class a {
        private final d config;

        public a(Uri saveUri) {
            config = new d(saveUri);
        }

        public a b(Bitmap.CompressFormat format) {
            config.compressFormat = format;
            return this;
        }

        public a c(int quality) {
            config.quality = quality;
            return this;
        }

        public d a() {
            return config;
        }
    }
}
