/*
 * Decides whether the custom capture path may be used and whether storage allows it.
 * isCustomCaptureSupported runs four checks in order: greyscale flag, remote device blacklist,
 * legacy camera device, recorded failure count. The first failing check logs its reason and
 * returns false. All callers share the single instance field.
 */
package com.dalveren.spx.capture;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.base.CommonApplication;
import com.dalveren.sc.logger.api.Logger;
import com.dalveren.sca.camerascanner.core.utils.ScreenUtils;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.manager.ConfigManager;
import com.dalveren.spx.base.update.greyscale.GreyScaleManager;
import com.dalveren.spx.base.utils.CommonUtils;
import com.dalveren.spx.base.utils.ImageFileUtil;

public final class CustomCaptureConfig {

   public final boolean isCustomCaptureSupported() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17464, new Class[0], boolean.class);
      if(result.isSupported) {
         return (Boolean) result.result;
      }
      if(!GreyScaleManager.getInstance().isFunctionSupported("support_custom_capture")) {
         Logger.info("CustomCaptureConfig", "greyscale not support");
         return false;
      }
      // The device id is the key looked up in the remote blacklist below.
      String deviceId = CommonUtils.getDeviceId();
      // devices listed in the remote config are excluded
      if(ConfigManager.getInstance().getCustomCaptureList().contains(deviceId)) {
         Logger.info("CustomCaptureConfig", "device {" + deviceId + "} is in blacklist not support ");
         return false;
      }
      if(ScreenUtils.isLegacyDevice(CommonApplication.getAppContext())) {
         Logger.info("CustomCaptureConfig", "CameraX isLegacyDevice not support");
         return false;
      }
      // Two recorded failures already disable the feature: a count of 2 returns false, while 1
      // still passes.
      if(CacheAccess.DebugSettings.getCustomCaptureFailCount() >= 2) {
         Logger.info("CustomCaptureConfig", "failed record > 2, not support");
         return false;
      }
      return true;
   }

   /**
    * 52428800 bytes is 50 × 1024 × 1024, and the answer comes straight from
    * ImageFileUtil.hasEnoughSpace.
    */
   public final boolean hasEnoughStorage() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17465, new Class[0], boolean.class);
      if(result.isSupported) {
         return (Boolean) result.result;
      }
      // 50 MB
      return ImageFileUtil.hasEnoughSpace(52428800L);
   }

   /**
    * One shared instance, created when the class loads.
    */
   public static final CustomCaptureConfig instance = new CustomCaptureConfig();
   public static ChangeQuickRedirect changeQuickRedirect;
}
