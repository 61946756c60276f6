// Stand-in for Firebase Storage's StorageReference: a path inside the stand-in bucket folder.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = normalize(path);
    }

    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        String child = normalize(pathString);
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String getBucket() {
        return storage.getBucket();
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    public UploadTask putFile(Uri uri) {
        return UploadTask.start(this, uri, null);
    }

    public UploadTask putBytes(byte[] bytes) {
        return UploadTask.start(this, null, bytes);
    }

    File target() {
        return new File(storage.getRoot(), path);
    }

    @Override
    public String toString() {
        return "gs://" + storage.getBucket() + getPath();
    }

    private static String normalize(String p) {
        String s = p.replace('\\', '/');
        while (s.contains("//")) {
            s = s.replace("//", "/");
        }
        while (s.startsWith("/")) {
            s = s.substring(1);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
