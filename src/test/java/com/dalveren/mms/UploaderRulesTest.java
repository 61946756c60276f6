package com.dalveren.mms;

import static org.junit.Assert.assertEquals;

import com.dalveren.mms.mmsgenericuploader.model.vod.VodCertificate;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class UploaderRulesTest {

    /** A video certificate with the duplicate check's result and additional ids is kept whole through Java serialization. */
    @Test
    public void aVideoCertificateWithItsFingerprintAndAdditionalIdsSerializes() throws Exception {
        VodCertificate certificate = new Gson().fromJson("{\"biz\":1,\"expire\":600,\"img_id\":\"img1\",\"vid\":\"v1\","
                + "\"fingerprint_info\":{\"md5\":\"abc\",\"hit_status\":1},"
                + "\"additional_ids\":{\"img_ids\":[\"img2\"],\"vids\":[\"v2\"]}}", VodCertificate.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(certificate);
        }
        VodCertificate read = (VodCertificate) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("abc", read.getFingerprintInfo().md5);
        assertEquals("v2", read.getAdditionalIds().vids.get(0));
    }
}
