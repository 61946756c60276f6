/*
 * Holds per-instance encryption settings: a freshly generated AES key plus an enabled flag, an
 * expiry time, a device id and a session id. Every field is transient, so neither Java
 * serialization nor Gson's default settings write any of them out.
 */
package com.dalveren.apm.base.api.config;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class EncryptionConfig {

    public transient boolean enabled;
    public transient SecretKey secretKey;
    public transient long expireTime;
    public transient String deviceId;
    public transient String sessionId;

    public EncryptionConfig() {
        // Each instance gets its own random key, and with no setter the key stays fixed for the
        // object's life.
        secretKey = generateSecretKey();
        deviceId = "";
        sessionId = "";
    }

    /**
     * Asks the JCA provider for a 256-bit AES key. Any exception, such as an unavailable
     * algorithm, is swallowed and null returned, so getSecretKey may yield null.
     */
    public final SecretKey generateSecretKey() {
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(256);
            return keyGenerator.generateKey();
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final SecretKey getSecretKey() {
        return this.secretKey;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
