/*
 * Web bridge module exposed under the name getDeviceFingerprint. It takes no input (Void request
 * type). On each call it sends a success DataResponse that wraps the token from
 * SecuritySdkUtils.getRiskToken() in a GetFingerprintData.
 */
package com.dalveren.spx.base.hybrid.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.addon.common.DataResponse;
import com.dalveren.spx.base.hybrid.bean.GetFingerprintData;
import com.dalveren.spx.base.utils.SecuritySdkUtils;
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule;

/**
 * Js bridge
 */
public class GetFingerprintModule extends WebBridgeModule<Void, DataResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetFingerprintModule(Context context) {
        super(context, Void.class, DataResponse.class);
    }

    @Override
    public void onBridgeCalled(Void aVoid) {
        if (PatchProxy.proxy(new Object[]{aVoid}, this, changeQuickRedirect, false, 11547, new Class[]{Void.class}, Void.TYPE).isSupported) {
            return;
        }

        // The response is marked success whatever the token value is; the value returned by
        // getRiskToken goes into the fingerprint field as is.
        sendResponse(DataResponse.success(new GetFingerprintData(SecuritySdkUtils.getRiskToken())));
    }

    @NonNull
    @Override
    public String getModuleName() {
        // Name this module reports to the bridge framework.
        return "getDeviceFingerprint";
    }
}
