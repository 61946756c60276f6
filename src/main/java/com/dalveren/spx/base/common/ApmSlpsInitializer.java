/*
 * Runs the same APM start-up as ApmInitializer, but under the separate app key
 * "ssc-spx-android-slps". It keeps its own static CommonParams, apart from ApmInitializer's. The
 * constructor performs the whole sequence: it creates the config, registers logging, configures
 * and initializes the builder, and then calls Apm.INSTANCE.init(). The static update methods
 * change only this class's config and do nothing before a constructor has run. Every static method
 * defers first to the Robust patch proxy.
 */
package com.dalveren.spx.base.common;

import android.app.Application;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.base.api.params.CommonParams;
import com.dalveren.apm.base.api.params.PushTokenChannel;
import com.dalveren.apm.base.log.ApmLogState;
import com.dalveren.apm.core.Apm;
import com.dalveren.apm.core.builder.ApmBuilder;
import com.dalveren.spx.ApmHelper;
import com.dalveren.spx.base.manager.AccountManager;

public class ApmSlpsInitializer {
   /**
    * Written only by the constructor; a second construction replaces the config that later user
    * and token updates modify.
    */
   public static CommonParams apmConfig;
   public static ChangeQuickRedirect changeQuickRedirect;

   public ApmSlpsInitializer(Application application) {
      ApmBuilder builder = new ApmBuilder(application);
      apmConfig = ApmHelper.createApmConfig("ssc-spx-android-slps", 0.5F);
      ApmHelper.registerLogCallback();
      builder.setParams(apmConfig);
      builder.setDebugMode(false);
      builder.setLogState(ApmLogState.WARN);
      builder.setApmSettings(ApmHelper.createNoOpLogger());
      builder.addReporter(ApmHelper.createDemConfig());
      ApmHelper.configureBuilder(builder);
      builder.init();
      // The builder is initialized first and the Apm singleton last; new builder settings must go
      // before these two calls.
      Apm.INSTANCE.init();
   }

   public static ApmSlpsInitializer create(Application application) {
      // A supported patch result replaces the whole constructor, so the SDK setup is skipped in
      // that case.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 10800,
            new Class[]{Application.class}, ApmSlpsInitializer.class);
      if (result.isSupported) {
         return (ApmSlpsInitializer) result.result;
      }
      return new ApmSlpsInitializer(application);
   }

   public static void setUserId(String id) {
      if (PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 10801, new Class[]{String.class},
            void.class).isSupported) {
         return;
      }
      // With no config yet, the id is lost rather than queued; the phone always comes from
      // AccountManager, not from the caller.
      if (apmConfig != null) {
         apmConfig.setUserId(id);
         apmConfig.setPhone(AccountManager.getInstance().getPhone2());
      }
   }

   public static void reportPushToken(@NonNull String token) {
      if (PatchProxy.proxy(new Object[]{token}, null, changeQuickRedirect, true, 10802, new Class[]{String.class},
            void.class).isSupported) {
         return;
      }
      // The contact update takes the uid and phone from AccountManager, leaves the third field
      // null and marks the token as coming from Firebase.
      if (apmConfig != null) {
         apmConfig
            .updateUserContact(AccountManager.getInstance().getUidString(), AccountManager.getInstance().getPhone2(), null, token, PushTokenChannel.Firebase);
      }
   }
}
