/*
 * Holds two lists of issue types decoded from JSON and turns one of them into ConfigType entries
 * for display. toConfigType picks the list by the P2P flag and drops every entry whose status is
 * not VALID. For each kept entry it chooses the local or the default description and pairs it with
 * the issue id. Input order is kept; sort is stored but not used here.
 */
package com.dalveren.spx.base.bean.issue;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dalveren.spx.base.bean.config.ConfigType;

import java.util.ArrayList;
import java.util.List;

public class SearchIssueTypeResp {

    @SerializedName("ticket_issue")
    public List<IssueType> lmIssueType;
    @SerializedName("ticket_issue_p2p")
    public List<IssueType> p2pIssueType;

    /**
     * Returns a new list that is never null: if the chosen list is null the result is empty. For
     * example, with isShowLocal true and an entry whose local description is empty, the default
     * description is used instead.
     */
    public List<ConfigType> toConfigType(boolean isP2p, boolean isShowLocal) {
        List<ConfigType> configTypeList = new ArrayList<>();
        List<IssueType> issueTypeList = isP2p ? p2pIssueType : lmIssueType;
        if (issueTypeList != null) {
            for (IssueType issueType : issueTypeList) {
                if (issueType.isValid()) {
                    String desc;
                    if (isShowLocal && !TextUtils.isEmpty(issueType.getIssueDescLocal())) {
                        desc = issueType.getIssueDescLocal();
                    } else {
                        desc = issueType.getIssueDesc();
                    }
                    configTypeList.add(new ConfigType(issueType.getIssueId(), desc));
                }
            }
        }
        return configTypeList;
    }

    public class IssueType {

        public static final int VALID = 1;

        @SerializedName("issue_id")
        public int issueId;
        @SerializedName("issue_desc")
        public String issueDesc;
        @SerializedName("issue_desc_local")
        public String issueDescLocal;
        @SerializedName("status")
        public int status;
        @SerializedName("sort")
        public int sort;

        public int getIssueId() {
            return issueId;
        }

        public String getIssueDesc() {
            return issueDesc;
        }

        public String getIssueDescLocal() {
            return issueDescLocal;
        }

        public int getSort() {
            return sort;
        }

        public boolean isValid() {
            return status == VALID;
        }
    }
}
