/*
 * Library-internal interface for model types that report their media type.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import androidx.annotation.RestrictTo;

import com.dalveren.mms.mmsgenericuploader.UploadDef;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface MimeTyped {
    UploadDef.MimeType getMimeType();
}
