// Stand-in for OkGo's StorageException: the target file or folder cannot be written.
package com.lzy.okgo.exception;

public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }

    public static StorageException NOT_AVAILABLE() {
        return new StorageException("SD card isn't available, please check SD card and permission: WRITE_EXTERNAL_STORAGE!");
    }
}
