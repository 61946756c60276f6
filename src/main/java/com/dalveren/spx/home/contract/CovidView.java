/*
 * Receives progress and results for three kinds of upload: health status, test result and
 * vaccination. Each kind has an uploading-flag setter and a result callback. CovidPresenterImpl
 * sets the flag true before a request and false when it ends, and passes isCache as false.
 */
package com.dalveren.spx.home.contract;

import com.dalveren.spx.home.bean.covid.CovidHealthResultBean;
import com.dalveren.spx.home.bean.covid.CovidTestResultBean;
import com.dalveren.spx.home.bean.covid.CovidVaccinationResultBean;

public interface CovidView {

    void setHealthUploading(boolean uploading);

    void onHealthStatusUploaded(CovidHealthResultBean resultBean, boolean isCache);

    void setTestUploading(boolean uploading);

    void onTestResultUploaded(CovidTestResultBean resultBean, boolean isCache);

    void setVaccinationUploading(boolean uploading);

    void onVaccinationUploaded(
            CovidVaccinationResultBean resultBean, boolean isCache);
}
