/*
 * Appends File.separator only when the string does not already end with it.
 */
package com.dalveren.apm.filecache.service.extension

import java.io.File

fun String.withTrailingSeparator(): String {
  if (endsWith(File.separator)) {
    return this
  }
  return "$this${File.separator}"
}
