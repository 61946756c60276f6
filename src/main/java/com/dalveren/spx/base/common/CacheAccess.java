/*
 * Wraps one app-wide KeyValueCache in typed static getters and setters; each builds a key, reads
 * or writes one value, and returns a fixed or computed default when the key is absent. Keys come
 * from three builders. identityKey leaves a name unchanged, prefixAppKey puts the environment
 * value in front, and prefixUserKey puts the environment value and the logged-in user id in front,
 * so one name maps to separate entries per environment and per account. DebugSettings holds global
 * entries, apart from the offline-mode dialog flag, while every AppSettings key is user-scoped and
 * so follows whichever account is logged in at the moment of each call. Most methods first hand
 * their arguments to PatchProxy.proxy and, when the result reports isSupported, return that result
 * without touching the cache. Several settings keep an int bit mask that is changed by reading it,
 * setting or clearing bits, and writing it back, and is queried with a bitwise AND.
 */
package com.dalveren.spx.base.common;

import androidx.annotation.MainThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.common.cache.KeyValueCache;
import com.dalveren.sc.common.router.Router2;
import com.dalveren.sc.ui.calendar.CalendarBean;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.provider.IPickupProvider;
import com.dalveren.spx.base.utils.DateUtils;
import com.dalveren.spx.base.utils.EnvManager;

import java.util.Calendar;

/**
 * Manages caches
 */
public final class CacheAccess {
    /**
     * Redirect object passed to every PatchProxy.proxy call in the outer class; the code shown
     * here only reads it and never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static KeyValueCache getCache() {
        // The store is fetched from KeyValueCache.getInstance on each call rather than kept in a
        // field. Every accessor in this file reaches storage through this method, so a change to
        // how the instance is obtained affects all of them at once.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11037, new Class[0],
                KeyValueCache.class);
        // When the proxy reports isSupported, its result is cast to KeyValueCache and returned
        // instead of the instance built below.
        if (result.isSupported) {
            return (KeyValueCache) result.result;
        }
        // The application object comes from BaseApplication.getApp(), and the same second
        // argument, true, is passed on every call.
        KeyValueCache keyValueCache = KeyValueCache.getInstance(BaseApplication.getApp(), true);
        return keyValueCache;
    }

    // Scopes the key to the current environment.
    public static String prefixAppKey(String key) {
        // As in every guarded method below, the proxy gets the argument array, the owning class
        // (null here, since the method is static), the declared parameter classes and the return
        // class. The method computes its own value only when isSupported is false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 11035,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins the environment value, an underscore and the key. For example, an environment
        // value of 2 and the key key_a give 2_key_a, so values written under one environment are
        // not read back after switching to another.
        String string = EnvManager.getEnvironmentValue() + "_" + key;
        return string;
    }

    // Scopes the key to the current environment and the logged-in user.
    public static String prefixUserKey(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 11036,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The uid is read at call time, so a value written while one account is logged in is not
        // seen after switching accounts. For example, environment 2, uid 1001 and key key_skip_pin
        // give 2_1001_key_skip_pin.
        String string = EnvManager.getEnvironmentValue() + "_" + AccountManager.getInstance().getUidString() + "_" + key;
        return string;
    }

    // Global keys are stored without any prefix.
    public static String identityKey(String key) {
        // Returns the argument unchanged, so a key passed through here and the same literal passed
        // straight to the cache, as several DebugSettings methods do, address the same entry.
        return key;
    }

    /**
     * Global entries, mostly boolean switches, counters and millisecond values, stored without an
     * environment or user prefix except for the offline-mode dialog flag. Each getter must use the
     * same key string and value type as its setter, or the round trip breaks.
     */
    public static final class DebugSettings {
        /**
         * Redirect object for this nested class's proxy calls; it is a separate static field from
         * the outer class's field of the same name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns false until setNewDeliveryScheduler stores true under
         * key_new_delivery_scheduler.
         */
        public static boolean isNewDeliveryScheduler() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10888,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean newDeliveryScheduler = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_new_delivery_scheduler"), false);
            return newDeliveryScheduler;
        }

        /**
         * Reads the key written by setNewPodScheduler; an absent key reads as false.
         */
        public static boolean isNewPodScheduler() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10858,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean newPodScheduler = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_new_pod_scheduler"), false);
            return newPodScheduler;
        }

        /**
         * Reads the key written by setUseOldLoginAlways; an absent key reads as false.
         */
        public static boolean isUseOldLoginAlways() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10860,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean useOldLoginAlways = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_use_old_login_always"), false);
            return useOldLoginAlways;
        }

        /**
         * Stores the count exactly as given, with no increment or bounds. A caller that counts
         * events must read getCameraOptimizeFailCount, add one and write the total back itself.
         */
        public static void setCameraOptimizeFailCount(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10869,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.identityKey("camera_optimize_fail_count"), value);
        }

        /**
         * Stores a long under key_camera_optimize_fallback_millis; getCameraOptimizeFallbackMillis
         * reads it back, giving 0 when absent.
         */
        public static void setCameraOptimizeFallbackMillis(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 10865,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.identityKey("key_camera_optimize_fallback_millis"), value);
        }

        /**
         * This key and camera_optimize_fail_count have no key_ prefix. Renaming either one so it
         * matches the others would leave already-stored counts under the old name, unread.
         */
        public static void setCameraOptimizeSuccessCount(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10867,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.identityKey("camera_optimize_success_count"), value);
        }

        /**
         * Overwrites camerax_fail_count; getCameraxFailCount reads it back, giving 0 when absent.
         */
        public static void setCameraxFailCount(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10875,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.identityKey("camerax_fail_count"), value);
        }

        /**
         * Stores the long as given under key_camerax_fallback_millis; no time base is applied, so
         * the caller decides what the number measures.
         */
        public static void setCameraxFallbackMillis(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 10871,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.identityKey("key_camerax_fallback_millis"), value);
        }

        /**
         * The key is spelled mills, and getCameraxReportScanExceptionMills uses the identical
         * string, so both must change together.
         */
        public static void setCameraxReportScanExceptionMills(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 10879,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.identityKey("key_camerax_report_scan_exception_mills"), value);
        }

        /**
         * Overwrites camerax_success_count, which getCameraxSuccessCount reads back.
         */
        public static void setCameraxSuccessCount(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10873,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.identityKey("camerax_success_count"), value);
        }

        /**
         * Stores the count under key_custom_capture_fail_count; the getter gives 0 before the
         * first write.
         */
        public static void setCustomCaptureFailCount(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10876,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.identityKey("key_custom_capture_fail_count"), value);
        }

        /**
         * Stores the string as given. getDebugIp reads it with the one-argument getString, so the
         * result for an absent key is whatever that KeyValueCache overload returns.
         */
        public static void setDebugIp(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 10837,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putString(CacheAccess.identityKey("key_debug_ip"), value);
        }

        /**
         * getPfbExpireTime reads this entry with the one-argument getLong, not with an explicit 0
         * default.
         */
        public static void setPfbExpireTime(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 10843,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.identityKey("key_pfb_expire_time"), value);
        }

        /**
         * Stores the string under key_pfb_name, which getPfbName reads back with the one-argument
         * getString.
         */
        public static void setPfbName(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 10841,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putString(CacheAccess.identityKey("key_pfb_name"), value);
        }

        /**
         * Stored as an int under the global key_env. Because the key carries no prefix, its value
         * does not depend on the environment value that prefixAppKey and prefixUserKey put in
         * front of other keys.
         */
        public static void setEnv(int environment) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(environment)}, null, changeQuickRedirect, true, 10835,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.identityKey("key_env"), environment);
        }

        /**
         * Stores the latitude as a float. getFakeGeoLat returns a fixed non-zero literal when
         * nothing was stored, so an unset value never reads as 0.
         */
        public static void setFakeGeoLat(float value) {
            if (PatchProxy.proxy(new Object[]{Float.valueOf(value)}, null, changeQuickRedirect, true, 10847,
                    new Class[]{float.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putFloat(CacheAccess.identityKey("key_fake_geo_lat"), value);
        }

        /**
         * Stores the longitude as a float; getFakeGeoLng likewise falls back to a fixed non-zero
         * literal.
         */
        public static void setFakeGeoLng(float value) {
            if (PatchProxy.proxy(new Object[]{Float.valueOf(value)}, null, changeQuickRedirect, true, 10849,
                    new Class[]{float.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putFloat(CacheAccess.identityKey("key_fake_geo_lng"), value);
        }

        /**
         * Stores the string under key_fte, which getFte reads with the one-argument getString.
         */
        public static void setFte(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 10839,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putString(CacheAccess.identityKey("key_fte"), value);
        }

        /**
         * The boolean goes to the proxy boxed as a Byte of 1 or 0 while the declared parameter
         * class stays boolean.class; every boolean setter here encodes it the same way. The key is
         * upper case, and isHideLogoutEntrance must match it exactly.
         */
        public static void setHideLogoutEntrance(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10857, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("KEY_HIDE_LOGOUT_ENTRANCE"), value);
        }

        /**
         * Writes the switch that isIgnorePasswordRule reads; an unset value reads as false.
         */
        public static void setIgnorePasswordRule(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10853, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("key_ignore_password_rule"), value);
        }

        /**
         * Passes the literal key straight to the cache, which is the same entry identityKey would
         * give; getLastCacheDfpTime reads it with a default of 0.
         */
        public static void setLastCacheDfpTime(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 10895,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong("key_last_cache_dfp_time", value);
        }

        /**
         * getLastCachedDfp reads this entry with an explicit null default, so an unset value comes
         * back as null rather than an empty string.
         */
        public static void setLastCachedDfp(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 10893,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putString("key_last_cached_dfp", value);
        }

        /**
         * Stores a long under a literal key; getLastUploadHprofTime reads 0 when nothing was
         * stored.
         */
        public static void setLastUploadHprofTime(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 10891,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong("key_last_upload_hprof_time", value);
        }

        /**
         * isNoTobHideWallet defaults to true, so storing false is the only way to make it read
         * false.
         */
        public static void setNoTobHideWallet(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10885, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("key_no_tob_hide_wallet"), value);
        }

        /**
         * Unlike its neighbours this key is user-scoped, so the flag is written under the current
         * environment and uid, and another account on the same device still reads false. It takes
         * no argument and always writes true.
         */
        public static void setOfflineModeDialogShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10880, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_offline_mode_dialog_shown"), true);
        }

        /**
         * Writes with the literal key while isPrettyNetworkLog reads through identityKey; both
         * resolve to the same entry.
         */
        public static void setPrettyNetworkLog(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10887, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean("key_pretty_network_log", value);
        }

        /**
         * Returns 0 when the count was never stored, which a caller cannot tell apart from a
         * stored 0.
         */
        public static int getCameraOptimizeFailCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10868,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int cameraOptimizeFailCount = CacheAccess.getCache().getInt(CacheAccess.identityKey("camera_optimize_fail_count"), 0);
            return cameraOptimizeFailCount;
        }

        /**
         * The key is upper case, KEY_SHOW_APM_DEBUG_VIEW, and isShowApmDebugView reads exactly
         * that string.
         */
        public static void setShowApmDebugView(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10855, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("KEY_SHOW_APM_DEBUG_VIEW"), value);
        }

        /**
         * Returns 0 when nothing was stored; a caller treating the value as a timestamp sees the
         * epoch for an unset entry.
         */
        public static long getCameraOptimizeFallbackMillis() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10864,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long cameraOptimizeFallbackMillis = CacheAccess.getCache().getLong(CacheAccess.identityKey("key_camera_optimize_fallback_millis"), 0L);
            return cameraOptimizeFallbackMillis;
        }

        /**
         * Writes the switch read by isShowP2pIdInLoop, which gives false when absent.
         */
        public static void setShowP2pIdInLoop(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10851, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("key_show_p2p_id_in_loop"), value);
        }

        /**
         * Returns 0 before the first setCameraOptimizeSuccessCount call.
         */
        public static int getCameraOptimizeSuccessCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10866,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int cameraOptimizeSuccessCount = CacheAccess.getCache().getInt(CacheAccess.identityKey("camera_optimize_success_count"), 0);
            return cameraOptimizeSuccessCount;
        }

        /**
         * Writes the boolean that isShowTransifyKey reads with a default of false.
         */
        public static void setShowTransifyKey(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10863, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("key_show_transify_key"), value);
        }

        /**
         * Reads camerax_fail_count, giving 0 when absent.
         */
        public static int getCameraxFailCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10874,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int cameraxFailCount = CacheAccess.getCache().getInt(CacheAccess.identityKey("camerax_fail_count"), 0);
            return cameraxFailCount;
        }

        // Sets or clears the given bits in the stored migration mask.
        public static synchronized void updateTableMigrateToRoomFlags(int flag, boolean migrated) {
            // synchronized takes the DebugSettings class lock, so two calls of this method cannot
            // interleave their read and write. Code that writes the same key by another path does
            // not take part in that lock.
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(flag), Byte.valueOf(migrated ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 10883, new Class[]{int.class, boolean.class}, void.class).isSupported) {
                return;
            }

            // A zero flag would change no bits, so the method returns before touching the cache;
            // isTableMigrateToRoomFlags treats zero as already set, which keeps the two
            // consistent.
            if (flag == 0) {
                return;
            }

            String key = CacheAccess.identityKey("key_table_migrate_to_room_flags");
            // An absent mask reads as 0, meaning no bit is set yet.
            int flags = CacheAccess.getCache().getInt(key, 0);

            // With stored 3 and flag 4, setting gives 3 | 4 = 7 and clearing gives 3 & ~4 = 3.
            // Other bits are kept in both cases, and a flag with several bits changes all of them
            // together.
            if (migrated) {
                flags |= flag;
            } else {
                flags &= ~ flag;
            }

            // The whole mask is written back in one put, replacing the stored int.
            CacheAccess.getCache().putInt(key, flags);
        }

        /**
         * Returns 0 when no value was stored under key_camerax_fallback_millis.
         */
        public static long getCameraxFallbackMillis() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10870,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long cameraxFallbackMillis = CacheAccess.getCache().getLong(CacheAccess.identityKey("key_camerax_fallback_millis"), 0L);
            return cameraxFallbackMillis;
        }

        /**
         * Writes the switch that isUseFakeGeo reads; the coordinates are stored separately by
         * setFakeGeoLat and setFakeGeoLng and are not changed here.
         */
        public static void setUseFakeGeo(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10845, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("key_use_fake_geo"), value);
        }

        /**
         * Reads the key spelled mills, giving 0 when absent.
         */
        public static long getCameraxReportScanExceptionMills() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10878,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long cameraxReportScanExceptionMills = CacheAccess.getCache().getLong(CacheAccess.identityKey("key_camerax_report_scan_exception_mills"), 0L);
            return cameraxReportScanExceptionMills;
        }

        /**
         * Writes the same key that isNewDeliveryScheduler reads.
         */
        public static void setNewDeliveryScheduler(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10889, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("key_new_delivery_scheduler"), value);
        }

        /**
         * Returns 0 when camerax_success_count was never written.
         */
        public static int getCameraxSuccessCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10872,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int cameraxSuccessCount = CacheAccess.getCache().getInt(CacheAccess.identityKey("camerax_success_count"), 0);
            return cameraxSuccessCount;
        }

        /**
         * Writes the same key that isNewPodScheduler reads.
         */
        public static void setNewPodScheduler(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10859, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("key_new_pod_scheduler"), value);
        }

        /**
         * Returns 0 before the first setCustomCaptureFailCount call.
         */
        public static int getCustomCaptureFailCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10877,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int customCaptureFailCount = CacheAccess.getCache().getInt(CacheAccess.identityKey("key_custom_capture_fail_count"), 0);
            return customCaptureFailCount;
        }

        /**
         * Writes the same key that isUseOldLoginAlways reads.
         */
        public static void setUseOldLoginAlways(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10861, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.identityKey("key_use_old_login_always"), value);
        }

        /**
         * Uses the one-argument getString, so the absent-value result comes from KeyValueCache,
         * unlike getLastCachedDfp, which passes null explicitly.
         */
        public static String getDebugIp() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10836,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String debugIp = CacheAccess.getCache().getString(CacheAccess.identityKey("key_debug_ip"));
            return debugIp;
        }

        /**
         * Returns false when key_show_p2p_id_in_loop was never written.
         */
        public static boolean isShowP2pIdInLoop() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10850,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean showP2pIdInLoop = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_show_p2p_id_in_loop"), false);
            return showP2pIdInLoop;
        }

        /**
         * Uses the one-argument getLong, so the absent value is KeyValueCache's own default rather
         * than one chosen here.
         */
        public static long getPfbExpireTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10842,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long pfbExpireTime = CacheAccess.getCache().getLong(CacheAccess.identityKey("key_pfb_expire_time"));
            return pfbExpireTime;
        }

        /**
         * Reads with the same one-argument getString as getDebugIp.
         */
        public static String getPfbName() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10840,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String name = CacheAccess.getCache().getString(CacheAccess.identityKey("key_pfb_name"));
            return name;
        }

        /**
         * The float literal is returned whenever no latitude was stored. The value is returned
         * without consulting isUseFakeGeo, so callers test that switch themselves.
         */
        public static float getFakeGeoLat() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10846,
                    new Class[0], float.class);
            if (result.isSupported) {
                return (Float) result.result;
            }
            float fakeGeoLat = CacheAccess.getCache().getFloat(CacheAccess.identityKey("key_fake_geo_lat"), -6.2422237F);
            return fakeGeoLat;
        }

        /**
         * Same as getFakeGeoLat, with its own literal default for the longitude.
         */
        public static float getFakeGeoLng() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10848,
                    new Class[0], float.class);
            if (result.isSupported) {
                return (Float) result.result;
            }
            float fakeGeoLng = CacheAccess.getCache().getFloat(CacheAccess.identityKey("key_fake_geo_lng"), 106.79281F);
            return fakeGeoLng;
        }

        /**
         * Uses the one-argument getString, so an absent value is whatever KeyValueCache returns.
         */
        public static String getFte() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10838,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String fte = CacheAccess.getCache().getString(CacheAccess.identityKey("key_fte"));
            return fte;
        }

        /**
         * Reads the literal key with a default of 0.
         */
        public static long getLastCacheDfpTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10894,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long lastCacheDfpTime = CacheAccess.getCache().getLong("key_last_cache_dfp_time", 0L);
            return lastCacheDfpTime;
        }

        /**
         * Explicit null default, so callers must handle null for a value that was never cached.
         */
        public static String getLastCachedDfp() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10892,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String lastCachedDfp = CacheAccess.getCache().getString("key_last_cached_dfp", null);
            return lastCachedDfp;
        }

        /**
         * Defaults to 0, so a caller subtracting this from the current time gets the full time
         * since the epoch when nothing was stored.
         */
        public static long getLastUploadHprofTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10890,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long lastUploadHprofTime = CacheAccess.getCache().getLong("key_last_upload_hprof_time", 0L);
            return lastUploadHprofTime;
        }

        /**
         * Defaults to true, unlike the other DebugSettings booleans, so an unset value already
         * reads true.
         */
        public static boolean isNoTobHideWallet() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10884,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean noTobHideWallet = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_no_tob_hide_wallet"), true);
            return noTobHideWallet;
        }

        /**
         * Reads the upper-case key that setHideLogoutEntrance writes, false when absent.
         */
        public static boolean isHideLogoutEntrance() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10856,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean hideLogoutEntrance = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("KEY_HIDE_LOGOUT_ENTRANCE"), false);
            return hideLogoutEntrance;
        }

        /**
         * Returns false when key_ignore_password_rule was never written.
         */
        public static boolean isIgnorePasswordRule() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10852,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean ignorePasswordRule = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_ignore_password_rule"), false);
            return ignorePasswordRule;
        }

        /**
         * Reads through prefixUserKey, matching setOfflineModeDialogShown, so the result depends
         * on which uid is logged in at the moment of the call.
         */
        public static boolean isOfflineModeDialogShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10881,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean offlineModeDialogShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_offline_mode_dialog_shown"), false);
            return offlineModeDialogShown;
        }

        /**
         * Reads through identityKey while setPrettyNetworkLog writes the literal; both resolve to
         * key_pretty_network_log.
         */
        public static boolean isPrettyNetworkLog() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10886,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean prettyNetworkLog = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_pretty_network_log"), false);
            return prettyNetworkLog;
        }

        /**
         * Returns false when the upper-case key was never written.
         */
        public static boolean isShowApmDebugView() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10854,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean showApmDebugView = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("KEY_SHOW_APM_DEBUG_VIEW"), false);
            return showApmDebugView;
        }

        /**
         * Returns false when the key was never written.
         */
        public static boolean isShowTransifyKey() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10862,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean showTransifyKey = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_show_transify_key"), false);
            return showTransifyKey;
        }

        /**
         * Tests the mask written by updateTableMigrateToRoomFlags for any bit of flag.
         */
        public static boolean isTableMigrateToRoomFlags(int flag) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(flag)}, null, changeQuickRedirect, true,
                    10882, new Class[]{int.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A zero flag is reported as set, matching the updater, which ignores zero; without
            // this check (0 & mask) != 0 would always give false.
            if (flag == 0) {
                return true;
            }

            String key = CacheAccess.identityKey("key_table_migrate_to_room_flags");
            int flags = CacheAccess.getCache().getInt(key, 0);
            // Any overlap counts. With stored mask 2, a flag of 6 returns true even though bit 4
            // is clear, so a multi-bit flag tests for any bit, not all of them.
            boolean tableMigrateToRoomFlags = (flags & flag) != 0;
            return tableMigrateToRoomFlags;
        }

        /**
         * Returns false until setUseFakeGeo stores true.
         */
        public static boolean isUseFakeGeo() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10844,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean useFakeGeo = CacheAccess.getCache().getBoolean(CacheAccess.identityKey("key_use_fake_geo"), false);
            return useFakeGeo;
        }
    }

    /**
     * Every key in this class goes through prefixUserKey, so each value is kept per environment
     * and per logged-in user, and the uid used is whatever AccountManager reports at the moment of
     * each call.
     */
    public static final class AppSettings {
        /**
         * Redirect object for this class's proxy calls, separate from the other two fields of the
         * same name.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Writes the flag that isPrintModeLabel reads, which defaults to true.
         */
        public static void setPrintModeLabel(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10909, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_print_mode_label"), value);
        }

        /**
         * Defaults to true, so the value stays true for each user until false is stored for that
         * user.
         */
        public static boolean isPrintModeLabel() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10908,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean printModeLabel = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_print_mode_label"), true);
            return printModeLabel;
        }

        /**
         * Stores the int as given; getP2pNotificationSoundAutoAccept reads it back.
         */
        public static void setP2pNotificationSoundAutoAccept(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10907,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_p2p_notification_sound_auto_accept"), value);
        }

        /**
         * The absent default is 1, not 0, so a fresh user reads 1.
         */
        public static int getP2pNotificationSoundAutoAccept() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10906,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int notificationSoundAutoAccept = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_p2p_notification_sound_auto_accept"), 1);
            return notificationSoundAutoAccept;
        }

        /**
         * Stores the int under key_notification_sound for the current user.
         */
        public static void setNotificationSound(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10905,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_notification_sound"), value);
        }

        /**
         * Returns 0 for a user who never stored a value.
         */
        public static int getNotificationSound() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10904,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int notificationSound = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_notification_sound"), 0);
            return notificationSound;
        }

        /**
         * Stores the int as given; getValidationMethod reads it.
         */
        public static void setValidationMethod(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10903,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_validation_method"), value);
        }

        /**
         * The default is computed on every call: 0 when AccountManager reports function type five
         * and 1 otherwise. Once a value is stored, the account check no longer affects the result.
         */
        public static int getValidationMethod() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10902,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int validationMethod = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_validation_method"),
                    !AccountManager.getInstance().isFunctionTypeFive() ? 1 : 0);
            return validationMethod;
        }

        /**
         * Writes key_default_scanner, which getDefaultScanner reads.
         */
        public static void setDefaultScanner(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10899,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_default_scanner"), value);
        }

        /**
         * Returns 0 when absent; this entry and key_new_default_scanner are separate and have
         * different defaults.
         */
        public static int getDefaultScanner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10898,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int defaultScanner = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_default_scanner"), 0);
            return defaultScanner;
        }

        /**
         * Writes key_new_default_scanner, which getNewDefaultScanner reads.
         */
        public static void setNewDefaultScanner(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10901,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_new_default_scanner"), value);
        }

        /**
         * The absent default is 2, so a fresh user reads a different value here than from
         * getDefaultScanner, which gives 0.
         */
        public static int getNewDefaultScanner() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10900,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int newDefaultScanner = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_new_default_scanner"), 2);
            return newDefaultScanner;
        }

        /**
         * Writes the flag that isSkipPin reads for the current user.
         */
        public static void setSkipPin(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10897, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_skip_pin"), value);
        }

        /**
         * Returns false for a user who never stored the flag.
         */
        public static boolean isSkipPin() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10896,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean skipPin = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_skip_pin"), false);
            return skipPin;
        }

        /**
         * Stores the day value as given; the caller decides how a day is encoded as an int.
         */
        public static void setLastFakeGpsTipDay(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10913,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_last_fake_gps_tip_day"), value);
        }

        /**
         * Returns 0 before the first write, so any real day value compares as different.
         */
        public static int getLastFakeGpsTipDay() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10912,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int fakeGpsTipDay = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_last_fake_gps_tip_day"), 0);
            return fakeGpsTipDay;
        }

        /**
         * Stores the day value as given for the current user.
         */
        public static void setLastExpireTipDay(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10911,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_last_expire_tip_day"), value);
        }

        /**
         * Returns 0 before the first write.
         */
        public static int getLastExpireTipDay() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10910,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int expireTipDay = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_last_expire_tip_day"), 0);
            return expireTipDay;
        }

        /**
         * Stores the day value as given for the current user.
         */
        public static void setLastNoBalanceTipDay(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10915,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_last_no_balance_tip_day"), value);
        }

        /**
         * Returns 0 before the first write.
         */
        public static int getLastNoBalanceTipDay() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10914,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int noBalanceTipDay = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_last_no_balance_tip_day"), 0);
            return noBalanceTipDay;
        }

        /**
         * The value is stored as a String even though the key ends in mills; any parsing to a
         * number is left to the caller.
         */
        public static void setLastCloseTransactionFeeTipMills(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 11026,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putString(CacheAccess.prefixUserKey("key_last_close_transaction_fee_tip_mills"), value);
        }

        /**
         * Uses the one-argument getString, so the absent result comes from KeyValueCache.
         */
        public static String getLastCloseTransactionFeeTipMills() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11025,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String lastCloseTransactionFeeTipMills = CacheAccess.getCache().getString(CacheAccess.prefixUserKey("key_last_close_transaction_fee_tip_mills"));
            return lastCloseTransactionFeeTipMills;
        }

        /**
         * Takes no argument and always writes true, so it can only set the flag that
         * isPromptPayGuideFlagsShown reads.
         */
        public static void markPromptPayGuideFlagsShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10919, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_prompt_pay_guide_flags_shown"), true);
        }

        /**
         * Same write-true pattern with its own user-scoped key, read by
         * isShopeePayGuideFlagsShown.
         */
        public static void markShopeePayGuideFlagsShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10917, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_shopee_pay_guide_flags_shown"), true);
        }

        /**
         * Returns false until markPromptPayGuideFlagsShown runs for the current user.
         */
        public static boolean isPromptPayGuideFlagsShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10920,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_prompt_pay_guide_flags_shown"), false);
            return flagsShown;
        }

        /**
         * Returns false until the matching mark method runs for the current user.
         */
        public static boolean isShopeePayGuideFlagsShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10918,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_shopee_pay_guide_flags_shown"), false);
            return flagsShown;
        }

        // Sets or clears the given bits in the stored flag mask.
        @MainThread
        public static void setPersonalGuideFlags(int flag, boolean shown) {
            // This method is not synchronized and has no zero check. @MainThread is an annotation,
            // not a lock, so the read-modify-write holds only while every write to this mask stays
            // on one thread. A zero flag leaves the mask unchanged but still writes it.
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(flag), Byte.valueOf(shown ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 10967, new Class[]{int.class, boolean.class}, void.class).isSupported) {
                return;
            }

            String key = CacheAccess.prefixUserKey("key_personal_guide_flags_shown");
            int flags = CacheAccess.getCache().getInt(key, 0);

            // With stored 5 and flag 2, shown gives 7; with stored 7 and flag 1, not shown gives
            // 6.
            if (shown) {
                flags |= flag;
            } else {
                flags &= ~ flag;
            }

            CacheAccess.getCache().putInt(key, flags);
        }

        /**
         * Reads the same mask and returns true when any bit of flag is set; a flag of 0 always
         * gives false.
         */
        public static boolean isPersonalGuideShown(int flag) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(flag)}, null, changeQuickRedirect, true,
                    10916, new Class[]{int.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean isPersonalGuideShown =
                   (flag & CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_personal_guide_flags_shown"), 0)) != 0;
            return isPersonalGuideShown;
        }

        /**
         * The explicit default is an empty string rather than null.
         */
        public static String getSmartSequenceSuccessDate() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10968,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String key = CacheAccess.prefixUserKey("KEY_SMART_SEQUENCE_SUCCESS_DATE");
            String s = CacheAccess.getCache().getString(key, "");
            return s;
        }

        /**
         * Stores the string as given under the key getSmartSequenceSuccessDate reads.
         */
        public static void setSmartSequenceSuccessDate(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 10969,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            String key = CacheAccess.prefixUserKey("KEY_SMART_SEQUENCE_SUCCESS_DATE");
            CacheAccess.getCache().putString(key, value);
        }

        /**
         * Reads with an empty-string default, like the other smart-sequence getters.
         */
        public static String getSmartSequenceOriginSeq() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10970,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String key = CacheAccess.prefixUserKey("KEY_SMART_SEQUENCE_ORIGIN_SEQ");
            String seq = CacheAccess.getCache().getString(key, "");
            return seq;
        }

        /**
         * Stores the string as given under KEY_SMART_SEQUENCE_ORIGIN_SEQ for the current user.
         */
        public static void setSmartSequenceOriginSeq(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 10971,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }

            String key = CacheAccess.prefixUserKey("KEY_SMART_SEQUENCE_ORIGIN_SEQ");
            CacheAccess.getCache().putString(key, value);
        }

        /**
         * Reads with an empty-string default.
         */
        public static String getSmartSequenceReportDate() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10972,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String key = CacheAccess.prefixUserKey("KEY_SMART_SEQUENCE_REPORT_DATE");
            String realDate = CacheAccess.getCache().getString(key, "");
            return realDate;
        }

        /**
         * Stores the string as given under the key getSmartSequenceReportDate reads.
         */
        public static void setSmartSequenceReportDate(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 10973,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            String key = CacheAccess.prefixUserKey("KEY_SMART_SEQUENCE_REPORT_DATE");
            CacheAccess.getCache().putString(key, value);
        }

        /**
         * Always writes true, so it can only set the flag that isLastmileGuideWorkFlow reads.
         */
        public static void markLastmileGuideWorkFlow() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10984, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_lastmile_guide_work_flow"), true);
        }

        /**
         * Returns false until markLastmileGuideWorkFlow runs for the current user.
         */
        public static boolean isLastmileGuideWorkFlow() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10985,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean guideWorkFlow = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_lastmile_guide_work_flow"), false);
            return guideWorkFlow;
        }

        /**
         * Always writes true for the current user.
         */
        public static void markPickupGuideWorkFlow() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10982, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_pickup_guide_work_flow"), true);
        }

        /**
         * Returns false until markPickupGuideWorkFlow runs.
         */
        public static boolean isPickupGuideWorkFlow() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10983,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean guideWorkFlow = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_pickup_guide_work_flow"), false);
            return guideWorkFlow;
        }

        /**
         * Always writes true; this key differs from key_lastmile_guide_work_flow, so the two flags
         * are independent.
         */
        public static void markLastmileGuideFlow() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10988, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_lastmile_guide_flow"), true);
        }

        /**
         * Returns false until markLastmileGuideFlow runs.
         */
        public static boolean isLastmileGuideFlow() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10989,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean guideFlow = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_lastmile_guide_flow"), false);
            return guideFlow;
        }

        /**
         * Always writes true for the current user.
         */
        public static void markPickupGuideFlow() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10986, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_pickup_guide_flow"), true);
        }

        /**
         * Returns false until markPickupGuideFlow runs.
         */
        public static boolean isPickupGuideFlow() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10987,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean pickupGuideFlow = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_pickup_guide_flow"), false);
            return pickupGuideFlow;
        }

        /**
         * Same bit update as setPersonalGuideFlags, applied to key_pickup_guide_flags_shown, with
         * no lock and no zero check.
         */
        @MainThread
        public static void updatePickupGuideFlags(int flag, boolean shown) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(flag), Byte.valueOf(shown ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 10993, new Class[]{int.class, boolean.class}, void.class).isSupported) {
                return;
            }

            String key = CacheAccess.prefixUserKey("key_pickup_guide_flags_shown");
            int flags = CacheAccess.getCache().getInt(key, 0);

            // With stored 1 and flag 8, shown gives 9; not shown then gives 9 & ~8 = 1.
            if (shown) {
                flags |= flag;
            } else {
                flags &= ~ flag;
            }

            CacheAccess.getCache().putInt(key, flags);
        }

        /**
         * Returns true when any bit of flag is set in the pickup guide mask, and false for a flag
         * of 0.
         */
        public static boolean isPickupGuideFlagShown(int flag) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(flag)}, null, changeQuickRedirect, true,
                    10990, new Class[]{int.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean pickupGuideFlagShown =
                    (flag & CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_pickup_guide_flags_shown"), 0)) != 0;
            return pickupGuideFlagShown;
        }

        /**
         * Always writes true for the current user.
         */
        public static void markShipGuideFlagsShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10994, new Class[0],
                    void.class).isSupported) {
                return;
            }

            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_ship_guide_flags_shown"), true);
        }

        /**
         * Returns false until markShipGuideFlagsShown runs.
         */
        public static boolean isShipGuideFlagsShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10995,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean shipGuideFlagShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_ship_guide_flags_shown"), false);
            return shipGuideFlagShown;
        }

        /**
         * Always writes true; separate from the ship guide key.
         */
        public static void markReturnShipGuideFlagsShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10996, new Class[0],
                    void.class).isSupported) {
                return;
            }

            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_return_ship_guide_flags_shown"), true);
        }

        /**
         * Returns false until markReturnShipGuideFlagsShown runs.
         */
        public static boolean isReturnShipGuideFlagsShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10997,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean returnShipGuideFlagsShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_return_ship_guide_flags_shown"), false);
            return returnShipGuideFlagsShown;
        }

        /**
         * Stores the boolean as given, so unlike the mark methods it can also clear the flag.
         */
        public static void setWalletPinInitialized(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    11007, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }

            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_wallet_pin_initialized"), value);
        }

        /**
         * Returns false for a user who never stored a value.
         */
        public static boolean isWalletPinInitialized() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11006,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean walletPinInitialized = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_wallet_pin_initialized"), false);
            return walletPinInitialized;
        }

        /**
         * Stores the int as given; getPickupEndPageSelectStatus reads it.
         */
        public static void setPickupEndPageSelectStatus(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 11005,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_pickup_end_page_select_status"), value);
        }

        /**
         * With nothing stored, the result is the pickup count from the IPickupProvider that
         * Router2 returns, or 4 when no provider is found. The lookup and the count run on every
         * call, even when a stored value is returned.
         */
        public static int getPickupEndPageSelectStatus() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11004,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            IPickupProvider pickupProvider = Router2.getService(IPickupProvider.class);
            int defaultPickupEndPageSelectStatus = pickupProvider != null ? pickupProvider.getPickupCount() : 4;
            int pickupEndPageSelectStatus = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_pickup_end_page_select_status"), defaultPickupEndPageSelectStatus);
            return pickupEndPageSelectStatus;
        }

        /** The pickup scan's mode for this user: 0 (the default) submits through the loading screen. */
        public static int getPickupMode() {
            // This method has no proxy guard, so it always reads the cache directly.
            return CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_pickup_mode"), 0);
        }

        /**
         * Takes a boxed Long, and the proxy is given Long.class as the parameter class rather than
         * long.class.
         */
        public static void setPickupPageSearchTimeEnd(Long value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 11003,
                    new Class[]{Long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.prefixUserKey("key_pickup_page_search_time_end"), value);
        }

        /**
         * Default is the end of the current day, computed from a fresh Calendar on each call, so
         * an unset value moves with the date of the call while a stored value stays fixed on later
         * days.
         */
        public static long getPickupPageSearchTimeEnd() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11002,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }

            CalendarBean calendarBean = new CalendarBean(Calendar.getInstance());
            long defaultPickupPageSearchTimeEnd = DateUtils.getDayEndMillis(calendarBean);
            long pickupPageSearchTimeEnd = CacheAccess.getCache().getLong(CacheAccess.prefixUserKey("key_pickup_page_search_time_end"), defaultPickupPageSearchTimeEnd);
            return pickupPageSearchTimeEnd;
        }

        /**
         * Takes a boxed Long, like setPickupPageSearchTimeEnd.
         */
        public static void setPickupPageSearchTimeStart(Long value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 11001,
                    new Class[]{Long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.prefixUserKey("key_pickup_page_search_time_start"), value);
        }

        /**
         * Default is the start of the current day, computed on each call. With neither key stored,
         * start and end bound the same day.
         */
        public static long getPickupPageSearchTimeStart() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11000,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            CalendarBean calendarBean = new CalendarBean(Calendar.getInstance());
            long defaultPickupPageSearchTimeStart = DateUtils.getDayStartMillis(calendarBean);
            long pickupPageSearchTimeStart = CacheAccess.getCache().getLong(CacheAccess.prefixUserKey("key_pickup_page_search_time_start"), defaultPickupPageSearchTimeStart);
            return pickupPageSearchTimeStart;
        }

        /**
         * Uses the one-argument getBoolean, so the absent value comes from KeyValueCache; this key
         * has no key_ prefix.
         */
        public static boolean isShowRecommendSortBubbleHint() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11034,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean showRecommendSortBubbleHint = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("show_recommend_sort_bubble_hint"));
            return showRecommendSortBubbleHint;
        }

        /**
         * Always writes true under the key isShowRecommendSortBubbleHint reads.
         */
        public static void markShowRecommendSortBubbleHint() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11033, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("show_recommend_sort_bubble_hint"), true);
        }

        /**
         * Uses the one-argument getBoolean, like isShowRecommendSortBubbleHint.
         */
        public static boolean isShowNavigateHintDialog() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11032,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean showNavigateHintDialog = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("show_navigate_hint_dialog"));
            return showNavigateHintDialog;
        }

        /**
         * Always writes true under show_navigate_hint_dialog for the current user.
         */
        public static void markShowNavigateHintDialog() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11031, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("show_navigate_hint_dialog"), true);
        }

        /**
         * Stores the long as given under a user-scoped key.
         */
        public static void setLmLastOfflineFetchTime(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 11030,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.prefixUserKey("key_lm_last_offline_fetch_time"), value);
        }

        /**
         * Stores the int as given; getAssistantEffectiveInterval reads it.
         */
        public static void setAssistantEffectiveInterval(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 11028,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_assistant_effective_interval"), value);
        }

        /**
         * Uses the one-argument getInt, so the absent value is KeyValueCache's default.
         */
        public static int getAssistantEffectiveInterval() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11027,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int assistantEffectiveInterval = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_assistant_effective_interval"));
            return assistantEffectiveInterval;
        }

        /**
         * Stores the int as given; getLocalSaveFunctionType reads it.
         */
        public static void setLocalSaveFunctionType(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 11024,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_local_save_function_type"), value);
        }

        /**
         * The default is -1, so a stored 0 can be told apart from an unset value.
         */
        public static int getLocalSaveFunctionType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11023,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int localSaveFunctionType = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_local_save_function_type"), -1);
            return localSaveFunctionType;
        }

        /**
         * Stores the int as given; setOwnFleetDriverFromFlag writes here too.
         */
        public static void setOwnFleetDriverType(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 11021,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_own_fleet_driver_type"), value);
        }

        /**
         * Returns 0 when absent, a value setOwnFleetDriverFromFlag never writes.
         */
        public static int getOwnFleetDriverType() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11020,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int ownFleetDriverType = CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_own_fleet_driver_type"), 0);
            return ownFleetDriverType;
        }

        /**
         * Maps true to 2 and false to 1 and writes through setOwnFleetDriverType, whose own proxy
         * check also runs; neither value collides with the absent default of 0.
         */
        public static void setOwnFleetDriverFromFlag(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    11022, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }

            setOwnFleetDriverType(value ? 2 : 1);
        }

        /**
         * Always writes true under the key isFleetOrderSaveHint reads.
         */
        public static void markFleetOrderSaveHint() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11019, new Class[0],
                    void.class).isSupported) {
                return;
            }

            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_fleet_order_save_hint"), true);
        }

        /**
         * Returns false until markFleetOrderSaveHint runs for the current user.
         */
        public static boolean isFleetOrderSaveHint() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11018,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean fleetOrderSaveHint = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_fleet_order_save_hint"), false);
            return fleetOrderSaveHint;
        }

        /**
         * Always writes true for the current user.
         */
        public static void markAutoLogoutGuideShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11017, new Class[0],
                    void.class).isSupported) {
                return;
            }

            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_auto_logout_guide_shown"), true);
        }

        /**
         * Returns false until markAutoLogoutGuideShown runs.
         */
        public static boolean isAutoLogoutGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11016,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean autoLogoutGuideShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_auto_logout_guide_shown"), false);
            return autoLogoutGuideShown;
        }

        /**
         * Stores the long as given; getLastWorkforceCheckTime reads it.
         */
        public static void setLastWorkforceCheckTime(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 11015,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.prefixUserKey("key_last_workforce_check_time"), value);
        }

        /**
         * Returns 0 before the first write.
         */
        public static long getLastWorkforceCheckTime() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11014,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long lastWorkforceCheckTime = CacheAccess.getCache().getLong(CacheAccess.prefixUserKey("key_last_workforce_check_time"), 0L);
            return lastWorkforceCheckTime;
        }

        /**
         * Stores the long as given for the current user.
         */
        public static void setLastChangePinMillis(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 11011,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.prefixUserKey("key_last_change_pin_millis"), value);
        }

        /**
         * Returns 0 before the first write.
         */
        public static long getLastChangePinMillis() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11010,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long lastChangePinMillis = CacheAccess.getCache().getLong(CacheAccess.prefixUserKey("key_last_change_pin_millis"), 0L);
            return lastChangePinMillis;
        }

        /**
         * Stores the id as a long for the current user.
         */
        public static void setLatestWithdrawBankAccountId(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 11009,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.prefixUserKey("key_latest_withdraw_bank_account_id"), value);
        }

        /**
         * Returns 0 when no id was stored.
         */
        public static long getLatestWithdrawBankAccountId() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11008,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long latestWithdrawBankAccountId = CacheAccess.getCache().getLong(CacheAccess.prefixUserKey("key_latest_withdraw_bank_account_id"), 0L);
            return latestWithdrawBankAccountId;
        }

        /**
         * Stores the long as given for the current user.
         */
        public static void setLastChangeBankAccountMillis(long value) {
            if (PatchProxy.proxy(new Object[]{Long.valueOf(value)}, null, changeQuickRedirect, true, 11013,
                    new Class[]{long.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putLong(CacheAccess.prefixUserKey("key_last_change_bank_account_millis"), value);
        }

        /**
         * Returns 0 before the first write.
         */
        public static long getLastChangeBankAccountMillis() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11012,
                    new Class[0], long.class);
            if (result.isSupported) {
                return (Long) result.result;
            }
            long lastChangeBankAccountMillis = CacheAccess.getCache().getLong(CacheAccess.prefixUserKey("key_last_change_bank_account_millis"), 0L);
            return lastChangeBankAccountMillis;
        }

        /**
         * Returns false until markContactlessGuideFlagsShown runs.
         */
        public static boolean isContactlessGuideFlagsShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10942,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_contactless_guide_flags_shown"), false);
            return flagsShown;
        }

        /**
         * Always writes true under the key read above.
         */
        public static void markContactlessGuideFlagsShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10941, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_contactless_guide_flags_shown"), true);
        }

        /**
         * Always writes true under key_lm_pod_guide_flags_shown.
         */
        public static void markLmPodGuideShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10937, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_lm_pod_guide_flags_shown"), true);
        }

        /**
         * Returns false until markLmPodGuideShown runs.
         */
        public static boolean isLmPodGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10938,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_lm_pod_guide_flags_shown"), false);
            return flagsShown;
        }

        /**
         * Always writes true; this key is separate from key_lm_pod_guide_flags_shown.
         */
        public static void markLmPodNoOneGuideShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10939, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_lm_pod_noone_guide_flags_shown"), true);
        }

        /**
         * Returns false until markLmPodNoOneGuideShown runs.
         */
        public static boolean isLmPodNoOneGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10940,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_lm_pod_noone_guide_flags_shown"), false);
            return flagsShown;
        }

        /**
         * Always writes true for the current user.
         */
        public static void markLmTicketGuideShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10931, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_lm_ticket_guide_flags_shown"), true);
        }

        /**
         * Returns false until markLmTicketGuideShown runs.
         */
        public static boolean isLmTicketGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10932,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_lm_ticket_guide_flags_shown"), false);
            return flagsShown;
        }

        /**
         * Delegates to markFlagShown, which adds the user prefix, so isLinehaulTripGuideShown must
         * pass the same bare literal.
         */
        public static void markLinehaulTripGuideShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10923, new Class[0],
                    void.class).isSupported) {
                return;
            }
            markFlagShown("key_linehaul_trip_guide_flags_shown");
        }

        /**
         * Reads through isFlagShown with the bare key, giving false when unmarked.
         */
        public static boolean isLinehaulTripGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10924,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = isFlagShown("key_linehaul_trip_guide_flags_shown");
            return flagsShown;
        }

        /**
         * Delegates to markFlagShown with its own bare key.
         */
        public static void markLinehaulRfidScanGuideShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10925, new Class[0],
                    void.class).isSupported) {
                return;
            }
            markFlagShown("key_linehaul_rfid_scan_guide_flags_shown");
        }

        /**
         * Reads through isFlagShown, giving false when unmarked.
         */
        public static boolean isLinehaulRfidScanGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10926,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = isFlagShown("key_linehaul_rfid_scan_guide_flags_shown");
            return flagsShown;
        }

        /**
         * Delegates to markFlagShown, so this flag is stored like the guide flags, as true under a
         * user-scoped key.
         */
        public static void markOutsourceDriverRegister() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10927, new Class[0],
                    void.class).isSupported) {
                return;
            }
            markFlagShown("key_outsource_driver_register");
        }

        /**
         * Reads through isFlagShown, giving false until markOutsourceDriverRegister runs for the
         * current user.
         */
        public static boolean isOutsourceDriverRegister() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10928,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean registered = isFlagShown("key_outsource_driver_register");
            return registered;
        }

        /**
         * Delegates to markFlagShown with key_transfer_guide_flags_shown.
         */
        public static void markTransferGuideFlagsShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10921, new Class[0],
                    void.class).isSupported) {
                return;
            }
            markFlagShown("key_transfer_guide_flags_shown");
        }

        /**
         * Reads through isFlagShown, giving false when unmarked.
         */
        public static boolean isTransferGuideFlagsShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10922,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = isFlagShown("key_transfer_guide_flags_shown");
            return flagsShown;
        }

        /**
         * Generic setter: adds the environment and uid prefix to the given name and stores true.
         * Callers must pass the bare name, since a key that already carries the prefix would get
         * it twice.
         */
        public static void markFlagShown(String key) {
            if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 10929,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey(key), true);
        }

        /**
         * Counterpart of markFlagShown; returns false for any name never marked under the current
         * environment and user.
         */
        public static boolean isFlagShown(String key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 10930,
                    new Class[]{String.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            boolean flagShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey(key), false);
            return flagShown;
        }

        /**
         * Always writes true under the key read below.
         */
        public static void markPickupScanSettingAutoShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10966, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_pickup_scan_setting_auto_shown"), true);
        }

        /**
         * Uses the one-argument getBoolean, so the absent value comes from KeyValueCache.
         */
        public static boolean isPickupScanSettingAutoShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10965,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean flagsShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_pickup_scan_setting_auto_shown"));
            return flagsShown;
        }

        /**
         * Stores the string as given; encoding the list of stations into it is left to the caller.
         */
        public static void setGeofenceRecentSearchStations(String value) {
            if (PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 10964,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putString(CacheAccess.prefixUserKey("key_geofence_recent_search_stations"), value);
        }

        /**
         * Reads with an explicit empty-string default rather than null.
         */
        public static String getGeofenceRecentSearchStations() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10963,
                    new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            String prefixUserKey = CacheAccess.prefixUserKey("key_geofence_recent_search_stations");
            String defaultValue = "";
            String recentSearchStations = CacheAccess.getCache().getString(prefixUserKey, defaultValue);
            return recentSearchStations;
        }

        /**
         * Same bit update as the other mask updaters, on KEY_GROUPING_GUIDE_SHOWN, with no lock
         * and no zero check.
         */
        @MainThread
        public static void updateGroupingGuideShown(int flag, boolean shown) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(flag), Byte.valueOf(shown ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 10975, new Class[]{int.class, boolean.class}, void.class).isSupported) {
                return;
            }

            String prefixUserKey = CacheAccess.prefixUserKey("KEY_GROUPING_GUIDE_SHOWN");
            int n = CacheAccess.getCache().getInt(prefixUserKey, 0);
            int val;
            if (shown) {
                val = n | flag;
            } else {
                // ~flag & n is the same as n & ~flag: with n 6 and flag 2 it gives 4.
                val = ~flag & n;
            }

            CacheAccess.getCache().putInt(prefixUserKey, val);
        }

        /**
         * Returns true when any bit of flag is set in the grouping mask.
         */
        public static boolean isGroupingGuideShown(int flag) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(flag)}, null, changeQuickRedirect, true,
                    10974, new Class[]{int.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean isGroupingShown =
                    (flag & CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("KEY_GROUPING_GUIDE_SHOWN"), 0)) != 0;
            return isGroupingShown;
        }

        /**
         * Same bit update on key_p2p_guide_flags_shown; isP2pGuideFlagShown reads this mask.
         */
        @MainThread
        public static void updateP2pGuideFlags(int flag, boolean shown) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(flag), Byte.valueOf(shown ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 10979, new Class[]{int.class, boolean.class}, void.class).isSupported) {
                return;
            }

            String prefixUserKey = CacheAccess.prefixUserKey("key_p2p_guide_flags_shown");
            int n = CacheAccess.getCache().getInt(prefixUserKey, 0);
            int val;
            if (shown) {
                val = n | flag;
            } else {
                // With n 3 and flag 1, clearing gives 2; setting leaves it 3.
                val = ~flag & n;
            }

            CacheAccess.getCache().putInt(prefixUserKey, val);
        }

        /**
         * Same bit update on its own user-scoped mask, key_p2p_heat_map_guide_flags_shown.
         */
        @MainThread
        public static void updateP2pHeatMapGuideFlags(int flag, boolean shown) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(flag), Byte.valueOf(shown ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, 10977, new Class[]{int.class, boolean.class}, void.class).isSupported) {
                return;
            }

            String prefixUserKey = CacheAccess.prefixUserKey("key_p2p_heat_map_guide_flags_shown");
            int n = CacheAccess.getCache().getInt(prefixUserKey, 0);
            int val;
            if (shown) {
                val = n | flag;
            } else {
                // Clearing keeps every bit of n outside flag.
                val = ~flag & n;
            }

            CacheAccess.getCache().putInt(prefixUserKey, val);
        }

        /**
         * Any-bit test on the heat-map mask; a flag of 0 gives false.
         */
        public static boolean isP2pHeatMapGuideShown(int flag) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(flag)}, null, changeQuickRedirect, true,
                    10976, new Class[]{int.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean isHeatMapShown =
                    (flag & CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_p2p_heat_map_guide_flags_shown"), 0)) != 0;
            return isHeatMapShown;
        }

        /**
         * Returns false until markP2pHomeTicketGuideFlagsShown runs.
         */
        public static boolean isP2pHomeTicketGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10934,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean isTicketShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_p2p_home_ticket_guide_flags_shown"), false);
            return isTicketShown;
        }

        /**
         * Always writes true under the key read above.
         */
        public static void markP2pHomeTicketGuideFlagsShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10933, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_p2p_home_ticket_guide_flags_shown"), true);
        }

        /**
         * Returns false until markP2pOrderTicketGuideFlagsShown runs.
         */
        public static boolean isP2pOrderTicketGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10936,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean isTicketShown = CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_p2p_order_ticket_guide_flags_shown"), false);
            return isTicketShown;
        }

        /**
         * Always writes true; separate from the home ticket key.
         */
        public static void markP2pOrderTicketGuideFlagsShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10935, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_p2p_order_ticket_guide_flags_shown"), true);
        }

        /**
         * Any-bit test on the mask written by updateP2pGuideFlags.
         */
        public static boolean isP2pGuideFlagShown(int flag) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(flag)}, null, changeQuickRedirect, true,
                    10978, new Class[]{int.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            boolean isPodGuideFlagShown =
                    (flag & CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_p2p_guide_flags_shown"), 0)) != 0;
            return isPodGuideFlagShown;
        }

        /**
         * A boolean entry under KEY_GROUPING_GUIDE_FLAG_SHOWN, separate from the
         * KEY_GROUPING_GUIDE_SHOWN bit mask that updateGroupingGuideShown changes.
         */
        public static void markGroupingGuideFlagShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10991, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("KEY_GROUPING_GUIDE_FLAG_SHOWN"), true);
        }

        /**
         * Returns false until markGroupingGuideFlagShown runs.
         */
        public static boolean isGroupingGuideFlagShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10992,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("KEY_GROUPING_GUIDE_FLAG_SHOWN"), false);
        }

        /** Whether the smart-sort guide was shown to this user (delivery's to-do list shows it once). */
        public static boolean isSmartSortGuideShown() {
            // This method has no proxy guard and reads the cache directly.
            return CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("KEY_SMART_SORT_GUIDE_SHOWN"), false);
        }

        /**
         * Writes true directly, with no proxy guard, under the key isSmartSortGuideShown reads.
         */
        public static void setSmartSortGuideShown() {
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("KEY_SMART_SORT_GUIDE_SHOWN"), true);
        }

        /**
         * Returns false until markCovidCenterGuideShown runs.
         */
        public static boolean isCovidCenterGuideShown() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10957,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_covid_center_guide_shown"), false);
        }

        /**
         * Always writes true for the current user.
         */
        public static void markCovidCenterGuideShown() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10958, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_covid_center_guide_shown"), true);
        }

        /**
         * Returns false until markCovidCenterUsed runs; separate from the guide-shown key.
         */
        public static boolean isCovidCenterUsed() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10959,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_covid_center_used"), false);
        }

        /**
         * Always writes true under key_covid_center_used.
         */
        public static void markCovidCenterUsed() {
            if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10960, new Class[0],
                    void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_covid_center_used"), true);
        }

        /**
         * Stores the boolean as given, so it can also clear the flag.
         */
        public static void setUseContactless(boolean value) {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    10943, new Class[]{boolean.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putBoolean(CacheAccess.prefixUserKey("key_use_contactless"), value);
        }

        /**
         * Returns false for a user who never stored a value.
         */
        public static boolean isUseContactless() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10944,
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return CacheAccess.getCache().getBoolean(CacheAccess.prefixUserKey("key_use_contactless"), false);
        }

        /**
         * Stores the int as given; getPaymentOption reads it.
         */
        public static void setPaymentOption(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10945,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_payment_option"), value);
        }

        /**
         * The caller supplies the default, so two callers passing different defaults see different
         * results for the same unset user.
         */
        public static int getPaymentOption(int defaultValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(defaultValue)}, null,
                    changeQuickRedirect, true, 10946, new Class[]{int.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_payment_option"), defaultValue);
        }

        /**
         * Stores the int as given under its own upper-case user-scoped key.
         */
        public static void setDragonpayOption(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10947,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("KEY_DRAGONPAY_OPTION"), value);
        }

        /**
         * Stores the int as given; getCollectionOption reads it.
         */
        public static void setCollectionOption(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10949,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_collection_option"), value);
        }

        /**
         * Returns the caller's default when nothing was stored.
         */
        public static int getCollectionOption(int defaultValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(defaultValue)}, null,
                    changeQuickRedirect, true, 10950, new Class[]{int.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_collection_option"), defaultValue);
        }

        /**
         * Stores the int as given; this key is separate from key_collection_option.
         */
        public static void setSpmCollectionOption(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10951,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_spm_collection_option"), value);
        }

        /**
         * Returns the caller's default when nothing was stored.
         */
        public static int getSpmCollectionOption(int defaultValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(defaultValue)}, null,
                    changeQuickRedirect, true, 10952, new Class[]{int.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_spm_collection_option"), defaultValue);
        }

        /**
         * Stores the int as given; getSpmSettlementOption reads it.
         */
        public static void setSpmSettlementOption(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10953,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_spm_settlement_option"), value);
        }

        /**
         * Returns the caller's default when nothing was stored.
         */
        public static int getSpmSettlementOption(int defaultValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(defaultValue)}, null,
                    changeQuickRedirect, true, 10954, new Class[]{int.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_spm_settlement_option"), defaultValue);
        }

        /**
         * Stores the int under the upper-case KEY_BANK_OPTION.
         */
        public static void setBankOption(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10955,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("KEY_BANK_OPTION"), value);
        }

        /**
         * Returns the caller's default when nothing was stored.
         */
        public static int getBankOption(int defaultValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(defaultValue)}, null,
                    changeQuickRedirect, true, 10956, new Class[]{int.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("KEY_BANK_OPTION"), defaultValue);
        }

        /**
         * Stores the int as given for the current user.
         */
        public static void setDriveReportTypeOfTripOption(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10961,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_drive_report_type_of_trip_option"), value);
        }

        /**
         * Returns the caller's default when nothing was stored.
         */
        public static int getDriveReportTypeOfTripOption(int defaultValue) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(defaultValue)}, null,
                    changeQuickRedirect, true, 10962, new Class[]{int.class}, int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_drive_report_type_of_trip_option"), defaultValue);
        }

        /**
         * Stores the int as given; getP2pTodoMode reads it.
         */
        public static void setP2pTodoMode(int value) {
            if (PatchProxy.proxy(new Object[]{Integer.valueOf(value)}, null, changeQuickRedirect, true, 10981,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            CacheAccess.getCache().putInt(CacheAccess.prefixUserKey("key_p2p_todo_mode"), value);
        }

        /**
         * The absent default is 1, so a fresh user reads 1 rather than 0.
         */
        public static int getP2pTodoMode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10980,
                    new Class[0], int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CacheAccess.getCache().getInt(CacheAccess.prefixUserKey("key_p2p_todo_mode"), 1);
        }
    }
}
