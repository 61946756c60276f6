package com.dalveren.sc.chat.business.network.coreserver.utils;

import com.dalveren.sc.chat.business.network.coreserver.models.proto.ChatMsg;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs an outgoing chat message: an MD5 digest over the fields that identify it (request id,
 * sender, conversation, type, timestamp and content), so the server can tell a message that was
 * altered on the way.
 */
public final class SignatureHelper {

  private SignatureHelper() {
  }

  public static void sign(ChatMsg.Builder builder) {
    builder.signature(digest(builder));
  }

  public static String digest(ChatMsg.Builder builder) {
    StringBuilder source = new StringBuilder()
            .append(builder.requestid).append('|')
            .append(builder.from_userid).append('|')
            .append(builder.conversation_id).append('|')
            .append(builder.biz_id).append('|')
            .append(builder.type).append('|')
            .append(builder.timestamp).append('|');
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      md5.update(source.toString().getBytes(StandardCharsets.UTF_8));
      if (builder.content != null) {
        md5.update(builder.content.toByteArray());
      }
      byte[] bytes = md5.digest();
      StringBuilder hex = new StringBuilder(bytes.length * 2);
      for (byte b : bytes) {
        hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
