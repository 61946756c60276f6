/*
 * Loads the stored strategy config, hands it to EndpointModelManagerImp for parsing, and maps its
 * "data" object to MMSImgData with Gson, returning null on any failure.
 */
package com.dalveren.sz.endpoint.endpointservice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalveren.sz.endpoint.endpointservice.manager.EndpointModelManagerImp;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;

public class MmsImgDataReader {
  public static MMSImgData loadImgData(Context context) {
    Gson gson = new Gson();
    MMSImgData imgData = null;
    try {
      String strategyConfig = SpUtils2.getStrategyConfig(context);
      // This runs before the emptiness check, so the manager also receives empty configs.
      EndpointModelManagerImp.getInstance().parseEndpointModels(strategyConfig, false);
      if (!TextUtils.isEmpty(strategyConfig)) {
        // If "data" is absent, optJSONObject gives null and the toString below throws into the
        // catch, so the method returns null.
        Object jsonObject = new org.json.JSONObject(strategyConfig).optJSONObject("data");
        imgData = gson.fromJson(jsonObject.toString(), MMSImgData.class);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    return imgData;
  }
}
