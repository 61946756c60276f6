/*
 * Declares an empty class; FileIoFactory registers one instance under TYPE_OKIO.
 */
package com.dalveren.sc.store.file.okio;

public class OkioFileIo {
}
