/*
 * Accessors for user id, abtest signature, RN version and app id.
 */
package com.dalveren.sc.tracker.interfaces;

public interface TrackerInfo {

    Long getUserId();

    String getAbtestSignature();

    String getRNVersion();

    String getAppId();
}
