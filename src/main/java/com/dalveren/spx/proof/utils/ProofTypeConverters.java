/*
 * Room type converters that store a RecipientOtpInfoBean and a list of SinglePhotoBean as JSON
 * text columns through JsonUtils, with one method for each direction.
 */
package com.dalveren.spx.proof.utils;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.spx.base.bean.delivery.RecipientOtpInfoBean;
import com.dalveren.spx.proof.bean.SinglePhotoBean;

import java.util.List;

public class ProofTypeConverters {

    @TypeConverter
    public String recipientOtpToJson(RecipientOtpInfoBean recipientOtpInfoBean) {
        return JsonUtils.toJson(recipientOtpInfoBean);
    }

    @TypeConverter
    public RecipientOtpInfoBean jsonToRecipientOtp(String json) {
        return JsonUtils.fromJson(json, RecipientOtpInfoBean.class);
    }

    @TypeConverter
    public String photoListToJson(List<SinglePhotoBean> photoList) {
        return JsonUtils.toJson(photoList);
    }

    /**
     * The TypeToken carries the generic element type, so the JSON is parsed into SinglePhotoBean
     * objects rather than untyped maps.
     */
    @TypeConverter
    public List<SinglePhotoBean> jsonToPhotoList(String json) {
        return JsonUtils.fromJson(
                json,
                new TypeToken<List<SinglePhotoBean>>() {
                }.getType());
    }
}
