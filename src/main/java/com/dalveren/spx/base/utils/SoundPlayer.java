/*
 * Keeps one static SoundPool, plus a map from raw resource ids to the pool's sound ids that
 * loadSounds fills and playSound reads. The static block builds the pool when the class loads.
 * loadSounds must run before playback, because playSound silently skips any resource missing from
 * the map. The localized do-not-pickup clip is looked up by name from the platform tag, with the
 * English clip as fallback.
 */
package com.dalveren.spx.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import androidx.annotation.RawRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dalveren.spx.base.RawResources;
import com.dalveren.spx.base.constant.AppEnvironment;

/**
 * Sound effect playback helper.
 * Loads and plays scan success/error sounds and localized do-not-pickup prompts.
 */
public class SoundPlayer {
    public static ChangeQuickRedirect changeQuickRedirect;

    // raw resource id -> sound id loaded into the pool
    public static final SparseIntArray soundIds = new SparseIntArray();
    public static SoundPool soundPool;

    public static void loadSounds(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14210, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        loadSound(context, RawResources.scan_success);
        loadSound(context, RawResources.scan_error);
        loadSound(context, RawResources.do_not_pickup_en);
        String resourceName = "do_not_pickup_" + AppEnvironment.getPlatformTag();
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier(resourceName, "raw", context.getPackageName());
        // getIdentifier returns 0 when no raw resource has that name, so only a localized clip
        // that exists is loaded.
        if (identifier != 0) {
            loadSound(context, identifier);
        }
    }

    public static void playDoNotPickup(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 14215, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        int resId = RawResources.do_not_pickup_en;
        // English speakers always get the English clip. Other languages try the clip tagged with
        // the platform and fall back to English when none exists.
        if (!LanguageUtils.isEnglish()) {
            String resourceName = "do_not_pickup_" + AppEnvironment.getPlatformTag();
            Resources resources = context.getResources();
            resId = resources.getIdentifier(resourceName, "raw", context.getPackageName());
            if (resId == 0) {
                resId = RawResources.do_not_pickup_en;
            }
        }
        playSound(resId);
    }

    public static void playScanError() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playSound(RawResources.scan_error);
    }

    public static void playScanSuccess() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playSound(RawResources.scan_success);
    }

    public static void loadSound(Context context, @RawRes int resId) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId)}, null, changeQuickRedirect, true, 14211, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // load returns an id at once while decoding continues in the background, so a play
            // straight after loading may be silent.
            int load = soundPool.load(context, resId, 1);
            soundIds.put(resId, load);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void playSound(@RawRes int resId) {
        // resId is reused here: after the lookup it holds the pool's sound id. A value of -1 means
        // the resource was never loaded, and the method returns.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(resId)}, null, changeQuickRedirect, true, 14212, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || soundPool == null || (resId = soundIds.get(resId, -1)) == -1) {
            return;
        }
        // The sound plays at full volume on both channels, with priority 1, no loop and normal
        // rate.
        soundPool.play(resId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    static {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to five streams can sound at once.
        soundPool = builder.setMaxStreams(5).setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(3).build()).build();
    }
}
