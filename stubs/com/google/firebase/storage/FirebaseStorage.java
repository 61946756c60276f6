// Stand-in for Firebase Storage's FirebaseStorage: a bucket is a folder on this device
// (files/firebase-storage/<bucket>), so uploads are written there instead of to a server.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {

    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();

    private final String bucket;
    private final File root;

    private FirebaseStorage(String bucket, File root) {
        this.bucket = bucket;
        this.root = root;
    }

    /** url is the bucket address, e.g. gs://name.appspot.com */
    public static synchronized FirebaseStorage getInstance(String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || uri.getAuthority() == null) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        String bucket = uri.getAuthority();
        FirebaseStorage storage = INSTANCES.get(bucket);
        if (storage == null) {
            storage = new FirebaseStorage(bucket, new File(baseDir(), bucket));
            INSTANCES.put(bucket, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || !bucket.equals(uri.getAuthority())) {
            throw new IllegalArgumentException("The supplied bucketname does not match the storage bucket of the current instance.");
        }
        String path = uri.getPath();
        return new StorageReference(this, path == null ? "" : path);
    }

    String getBucket() {
        return bucket;
    }

    File getRoot() {
        return root;
    }

    private static File baseDir() {
        Context context = null;
        try {
            context = FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException noDefaultApp) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // falls back to the temp folder below
            }
        }
        File parent = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(parent, "firebase-storage");
    }
}
