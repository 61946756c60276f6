/*
 * Pulls a core-player setting out of a JSON configuration string and stores it in app-private
 * SharedPreferences. updateFromJson reads data.core_player, counts status 0 as enabled and passes
 * that object's data string to saveCorePlayerConfig. saveCorePlayerConfig writes the string only
 * when EndpointEnv supplies an application context. Parse failures are logged and never reach the
 * caller.
 */
package com.dalveren.sz.endpoint.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalveren.sz.endpoint.EndpointEnv;
import com.dalveren.sz.mmsendpointcommon.util.MMSEndpointLog;

import org.json.JSONObject;

public class PlayerConfigUpdater {
    /**
     * The holder's static field creates the shared instance when the holder class is first
     * initialized. The public constructor still allows other, separate instances.
     */
    public static class SingletonHolder {
        public static final PlayerConfigUpdater instance = new PlayerConfigUpdater();

        public static PlayerConfigUpdater getInstance() {
            return instance;
        }
    }

    public static PlayerConfigUpdater getInstance() {
        return SingletonHolder.getInstance();
    }

    public PlayerConfigUpdater() {
    }

    public void updateFromJson(String conf){
        boolean enable= false;
        String data ="";
        // A cheap substring check skips JSON parsing for input that cannot hold the key. Null or
        // empty input also does nothing.
        if(!TextUtils.isEmpty(conf)&&conf.contains("core_player")){
            try {
                JSONObject objectJson= new JSONObject(conf);
                objectJson =objectJson.getJSONObject("data").getJSONObject("core_player");
                int status= objectJson.getInt("status");
                // Only status 0 enables saving. Any other value leaves enable false, so nothing is
                // stored even if data is present.
                if(status==0){
                    enable = true;
                }
                data=objectJson.getString("data");
            } catch (Throwable e) {
                MMSEndpointLog.logError("MMCPlayerConfigUpdater", "get core player config error " + e.toString());
            }

            // For example, {"data":{"core_player":{"status":0,"data":"x"}}} stores "x". With
            // status 1, or with a missing or empty data string, the earlier stored value is kept.
            if(enable&&!TextUtils.isEmpty(data)){
                saveCorePlayerConfig(data);
            }
        }

    }

    public final void saveCorePlayerConfig(String config){
        if (EndpointEnv.getAppContext() == null) {
            return;
        }
        Context context = EndpointEnv.getAppContext();
        try {
            SharedPreferences spf = context.getSharedPreferences("mmc-sp-core-player", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spf.edit();
            // apply overwrites any earlier value under this key and writes to disk asynchronously,
            // so the call returns before the write finishes.
            editor.putString("mmc-edp-config-coreplayer", config).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
