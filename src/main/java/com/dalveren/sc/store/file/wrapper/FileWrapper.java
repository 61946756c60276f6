/*
 * The no-argument constructor creates a FileIoFactory, which registers an OkioFileIo.
 */
package com.dalveren.sc.store.file.wrapper;

import com.dalveren.sc.store.file.factory.FileIoFactory;

public class FileWrapper {

    public FileWrapper() {
        new FileIoFactory();
    }
}
