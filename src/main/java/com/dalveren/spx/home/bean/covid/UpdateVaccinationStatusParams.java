/*
 * Request body for the two vaccination URLs; the constructor passes each one through
 * ImageFileUtil.stripPrefix, so the fields hold its output rather than the caller's strings.
 */
package com.dalveren.spx.home.bean.covid;

import com.dalveren.spx.base.utils.ImageFileUtil;

public class UpdateVaccinationStatusParams {
    public String first_vaccination_url;
    public String second_vaccination_url;

    public UpdateVaccinationStatusParams(String first_vaccination_url, String second_vaccination_url) {
        this.first_vaccination_url = ImageFileUtil.stripPrefix(first_vaccination_url);
        this.second_vaccination_url = ImageFileUtil.stripPrefix(second_vaccination_url);
    }
}
