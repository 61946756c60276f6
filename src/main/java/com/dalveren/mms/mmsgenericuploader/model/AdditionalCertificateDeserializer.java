/*
 * Gson deserializer that rebuilds an AdditionalCertificate from an object holding video, audio and
 * image arrays. Each element becomes an AdditionalCertificateBean whose service certificates are
 * read as ImageServiceCertificate for image entries and as VodServiceCertificate for audio or
 * video entries. Key names match those AdditionalCertificateSerializer writes, so the two change
 * together.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dalveren.mms.mmsgenericuploader.UploadDef;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodServiceCertificate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdditionalCertificateDeserializer implements JsonDeserializer<AdditionalCertificate> {

    @Override
    public AdditionalCertificate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject mJson = json.getAsJsonObject();
        // A missing key gives a null array, which addBeans skips, so that list stays empty.
        JsonArray videoArr  = mJson.getAsJsonArray("video");
        JsonArray audioArr = mJson.getAsJsonArray("audio");
        JsonArray imageArr = mJson.getAsJsonArray("image");

        List<AdditionalCertificateBean> videoList =  new ArrayList<>();
        List<AdditionalCertificateBean> audioList =  new ArrayList<>();
        List<AdditionalCertificateBean> imageList =  new ArrayList<>();

        this.addBeans(videoList, videoArr, context);
        this.addBeans(audioList, audioArr, context);
        this.addBeans(imageList, imageArr, context);

        // All three lists are non-null here, even when the JSON lacked a key.
        return new AdditionalCertificate(videoList, audioList, imageList);
    }

    @SuppressWarnings("WeakerAccess")
    public final void addBeans(List<AdditionalCertificateBean> list, JsonArray arr, JsonDeserializationContext context) {
        if (null == arr) return;
        for (JsonElement jsonElement : arr) {
            // Each element must be a JSON object; getAsJsonObject throws otherwise.
            JsonObject json = jsonElement.getAsJsonObject();

            UploadDef.MimeType mimeType = context.deserialize(json.getAsJsonPrimitive("mimeType"), UploadDef.MimeType.class);
            // The raw List type lets Gson pick element types; JSON strings come back as String.
            List<String> fileIds = context.deserialize(json.getAsJsonArray("fileIds"), List.class);
            List<String> attachFileIds = context.deserialize(json.getAsJsonArray("attachFileIds"), List.class);
            // expiredTime and serviceCertificate are required: a missing key yields null, and the
            // call made on it then throws.
            long expiredTime = json.getAsJsonPrimitive("expiredTime").getAsLong();

            JsonArray serviceCertificates =  json.getAsJsonArray("serviceCertificate");
            List<ImageServiceCertificate> imageServiceCertificateList = new ArrayList<>();
            List<VodServiceCertificate> vodServiceCertificateList = new ArrayList<>();
            for (JsonElement el : serviceCertificates) {
                JsonObject e = el.getAsJsonObject();
                // The bean's own mimeType picks the certificate class; any other type reads no
                // certificates.
                if (mimeType == UploadDef.MimeType.IMAGE) {
                    ImageServiceCertificate imageServiceCertificate = context.deserialize(e, ImageServiceCertificate.class);
                    imageServiceCertificateList.add(imageServiceCertificate);
                } else if (mimeType == UploadDef.MimeType.AUDIO || mimeType == UploadDef.MimeType.VIDEO) {
                    VodServiceCertificate vodServiceCertificate = context.deserialize(e, VodServiceCertificate.class);
                    vodServiceCertificateList.add(vodServiceCertificate);
                }
            }

            // A bean is kept only when at least one certificate was read, so entries with an empty
            // certificate array or another type are dropped.
            AdditionalCertificateBean bean = null;
            if (imageServiceCertificateList.size() > 0) {
                bean = new AdditionalCertificateBean(mimeType, fileIds, attachFileIds, expiredTime, imageServiceCertificateList);
            } else if (vodServiceCertificateList.size() > 0) {
                bean = new AdditionalCertificateBean(mimeType, fileIds, attachFileIds, expiredTime, vodServiceCertificateList);
            }
            if (bean != null) list.add(bean);
        }
    }
}
