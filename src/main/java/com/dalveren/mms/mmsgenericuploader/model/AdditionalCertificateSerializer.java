/*
 * Gson serializer that writes an AdditionalCertificate as an object with video, audio and image
 * arrays, the shape AdditionalCertificateDeserializer reads back. Each bean becomes an object with
 * fileIds, attachFileIds, expiredTime, mimeType and a serviceCertificate array; null fields are
 * left out except expiredTime, a primitive that is always written.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodServiceCertificate;

import java.lang.reflect.Type;
import java.util.List;

public class AdditionalCertificateSerializer implements JsonSerializer<AdditionalCertificate> {
    @Override
    public JsonElement serialize(AdditionalCertificate src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject root = new JsonObject();
        JsonArray videoArr  = new JsonArray();
        JsonArray audioArr = new JsonArray();
        JsonArray imageArr = new JsonArray();

        List<AdditionalCertificateBean> videoList = src.getVideoAdditionalCertificate();
        List<AdditionalCertificateBean> audioList = src.getAudioAdditionalCertificate();
        List<AdditionalCertificateBean> imageList = src.getImageAdditionalCertificate();

        this.addBeans(videoArr, videoList, context);
        this.addBeans(audioArr, audioList, context);
        this.addBeans(imageArr, imageList, context);

        // All three keys are always written, as empty arrays when a list was null.
        root.add("video", videoArr);
        root.add("audio", audioArr);
        root.add("image", imageArr);

        return root;
    }

    @SuppressWarnings("WeakerAccess")
    public final void addBeans(JsonArray arr, List<AdditionalCertificateBean> list, JsonSerializationContext context) {
        // A null list leaves its array empty, the same result the deserializer gives for a missing
        // key.
        if(null == list) return;
        for (AdditionalCertificateBean bean : list) {
            JsonObject beanJson = new JsonObject();
            if (null != bean.getFileIds()) {
                beanJson.add("fileIds", context.serialize(bean.getFileIds()));
            }
            if (null != bean.getAttachFileIds()) {
                beanJson.add("attachFileIds", context.serialize(bean.getAttachFileIds()));
            }
            // Always present, which the deserializer needs since it reads this key without a null
            // check.
            beanJson.add("expiredTime", context.serialize(bean.getExpiredTime()));
            if (null != bean.getMimeType()) {
                beanJson.add("mimeType", context.serialize(bean.getMimeType()));
            }
            if (null != bean.getServiceCertificates()) {
                List<? extends ServiceCertificate> serviceCertificates = bean.getServiceCertificates();
                JsonArray serviceCerArr = new JsonArray();
                // Each certificate is serialized with its concrete class so that class's own
                // fields are written; certificates of any other class are skipped.
                for (ServiceCertificate serviceCertificate : serviceCertificates) {
                    if(serviceCertificate instanceof ImageServiceCertificate) {
                        serviceCerArr.add(context.serialize(serviceCertificate, ImageServiceCertificate.class));
                    } else if(serviceCertificate instanceof VodServiceCertificate) {
                        serviceCerArr.add(context.serialize(serviceCertificate, VodServiceCertificate.class));
                    }
                }
                // Written under the singular key serviceCertificate, the name the deserializer
                // reads.
                beanJson.add("serviceCertificate", serviceCerArr);
            }
            arr.add(beanJson);
        }
    }
}
