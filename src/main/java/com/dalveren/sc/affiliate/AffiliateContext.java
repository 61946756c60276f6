/*
 * Keeps one lazily created, process-wide affiliate parameter map and hands it to tracking calls of
 * two kinds, page and non-page. It records which kinds have asked for the map. Once both kinds
 * have asked, the map is returned one last time and then cleared.
 */
package com.dalveren.sc.affiliate;

import com.dalveren.sc.tracker.utils.DebugLog;

import java.util.Map;

public class AffiliateContext {
    public static final String[] trackingParamKeys = {
        "affiliate_trackid",
        "utm_source",
        "utm_medium",
        "utm_campaign",
        "utm_term",
        "utm_content"
    };

    public static AffiliateContext instance;
    public Map<String, String> affiliateMap;
    public boolean pageTrackReceived = false;
    public boolean enabled = true;
    public boolean nonPageTrackReceived = false;

    public static AffiliateContext getInstance() {
        if (instance == null) {
            instance = new AffiliateContext();
        }
        return instance;
    }

    public Map<String, String> getAffiliateMap(boolean isPageTrack) {
        DebugLog.debugWithTag("AffiliateContext", "getAffiliateMap getcalled isPageTrack" + isPageTrack);
        if (isPageTrack) {
            pageTrackReceived = true;
        } else {
            nonPageTrackReceived = true;
        }
        // For example, a page call sets its flag and gets the map. A later non-page call sets the
        // other flag, gets the map and clears it, so every call after that returns null.
        if (pageTrackReceived && nonPageTrackReceived) {
            Map<String, String> map = affiliateMap;
            affiliateMap = null;
            return map;
        }
        return affiliateMap;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns true for a page track only until the first page request. For a non-page track it
     * returns true only between the first page request and the first non-page request. It never
     * returns true for a null or empty map.
     */
    public boolean shouldReportAffiliate(boolean isPageTrack) {
        if (affiliateMap == null || affiliateMap.isEmpty()) {
            return false;
        }
        if (isPageTrack) {
            return !pageTrackReceived;
        } else {
            if (!pageTrackReceived) {
                return false;
            } else {
                return !nonPageTrackReceived;
            }
        }
    }
}
