/*
 * Tinker entry point: enables all Tinker features, names the delegate ApplicationLike and loader
 * classes by string, and turns load verification off.
 */
package com.dalveren.spx.base.common;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import startup.CountryVersionProvider;

public abstract class AppApplication extends TinkerApplication implements CountryVersionProvider {
    public AppApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL,
                "com.dalveren.fms.common.AppApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
