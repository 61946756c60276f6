/*
 * Builds the basic business record for a diagnosis run. run() stamps the host and manual flag
 * given to the constructor, the current time in raw and formatted form, the warehouse from the
 * diagnosis manager's config when one exists, and the path of the cached timeout URL as reduced by
 * extractPath.
 */
package com.dalveren.sc.netdiagnosis.task;

import com.dalveren.sc.netdiagnosis.DiagnosisManager;
import com.dalveren.sc.netdiagnosis.core.base.DiagnosisTask;
import com.dalveren.sc.netdiagnosis.core.model.CacheHelper;
import com.dalveren.sc.netdiagnosis.model.BusinessBo;
import com.dalveren.sc.netdiagnosis.utils.DateFormatter;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * <p>Desc: collects the basic business info of a diagnosis</p>
 */
public class BusinessTask extends DiagnosisTask<BusinessBo> {
    public final boolean manual;
    public final String  host;

    public BusinessTask(String host, boolean manual) {
        this.host = host;
        this.manual = manual;
    }

    // Returns the path part of the url, or the input itself if it is not a valid url
    public final String extractPath(String url) {
        String path = url;
        try {
            URL aURL = new URL(url);
            path = aURL.getPath();
        } catch (MalformedURLException ignore) {

        }
        return path;
    }

    @Override
    public BusinessBo run() {
        BusinessBo bo = new BusinessBo();
        bo.setHost(host);
        // One clock reading feeds both the raw and the formatted modify time, so the two fields
        // always agree.
        long timeMillis = System.currentTimeMillis();
        bo.setModifyTime(timeMillis);
        bo.setModifyTimeString(DateFormatter.format2(timeMillis));
        bo.setIsManual(manual);
        // Without a config, the warehouse field is left unset.
        if (DiagnosisManager.getInstance().getConfig() != null) {
            bo.setWareHouse(DiagnosisManager.getInstance().getConfig().getWareHouse());
        }
        bo.setTimeoutUrl(extractPath(CacheHelper.getInstance().getTimeoutUrl()));
        return bo;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public String getTag() {
        return "Base";
    }
}
