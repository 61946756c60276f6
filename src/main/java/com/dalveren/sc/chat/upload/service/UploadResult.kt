/*
 * Outcome of one file upload; code 0 means success.
 */
package com.dalveren.sc.chat.upload.service

class UploadResult(
    val code: Int = 0,
    val path: String = "",
    val fileId: String = "",
    val url: String = ""
)
