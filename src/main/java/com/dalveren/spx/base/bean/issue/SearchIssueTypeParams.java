/*
 * Builds the basic:GetIssueConfig request, which fetches the issue type configuration. Unlike the
 * other argument classes, it extends the envelope itself instead of being placed in ticketParams.
 */
package com.dalveren.spx.base.bean.issue;

import com.google.gson.annotations.SerializedName;

public class SearchIssueTypeParams extends IssueTicketParams {

    public static final String GET_ISSUE_TYPE = "basic:GetIssueConfig";

    public static final String ISSUE_TYPE_LM = "ticket_issue";
    public static final String ISSUE_TYPE_P2P = "ticket_issue_p2p";
    public static final String ISSUE_TYPE_ADMIN = "ticket_issue_admin";
    public static final String ISSUE_TYPE_CATEGORY = "ticket_category";

    //问题类型
    @SerializedName("issue_type")
    public String[] issueType;

    /**
     * Sends a one-element array holding the LM key or the P2P key; this method never chooses the
     * admin or category keys.
     */
    public static SearchIssueTypeParams getIssueType(boolean isLm) {
        String[] type = {isLm ? ISSUE_TYPE_LM : ISSUE_TYPE_P2P};
        SearchIssueTypeParams param = new SearchIssueTypeParams();
        param.issueType = type;
        param.setServiceKey(GET_ISSUE_TYPE);
        return param;

    }
}
