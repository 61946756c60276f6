/*
 * Names the choices of transport protocol and their order.
 */
package com.dalveren.sc.chat.upload.service

enum class UploadStrategy {
    TCP_THEN_HTTP_RETRY,
    TCP_ONLY,
    HTTP_ONLY,
}
