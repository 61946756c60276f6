/*
 * Pairs the front and back license results, either of which may be null.
 */
package com.dalveren.spx.kyc.bean

import java.io.Serializable

data class UploadLicenseResult(
        val frontLicenseInfo: UploadLicenseFrontResp?,
        val backLicenseInfo: UploadLicenseBackResp?
) : Serializable
