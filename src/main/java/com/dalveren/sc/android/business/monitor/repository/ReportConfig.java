/*
 * A plain entity holding a named list of integer codes for one event type, read and written
 * through ReportConfigDao and EventRepository.
 */
package com.dalveren.sc.android.business.monitor.repository;

import java.util.List;

public class ReportConfig {
    public Long id;
    public int type;
    public String name;
    /**
     * EventRepository.getCommonSuccessConfig looks up the entry named common_success_codes for a
     * given type.
     */
    public List<Integer> codes;

    public ReportConfig(Long id, int type, String name, List<Integer> codes) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.codes = codes;
    }

    public ReportConfig() {
    }

    public String getName() {
        return name;
    }

    public List<Integer> getCodes() {
        return codes;
    }

    public int getType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCodes(List<Integer> codes) {
        this.codes = codes;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
