/*
 * Carries an FAQ id and feedback status under the Gson keys faq_id and faq_feedback_status, both
 * set once through the constructor.
 */
package com.dalveren.spx.home.bean.help;

import com.google.gson.annotations.SerializedName;

public class UpdateFaqStatusParams {

    @SerializedName("faq_id")
    public long faqId;
    @SerializedName("faq_feedback_status")
    public int faqFeedbackStatus;

    /**
     * Stores both values as given, with no validation.
     */
    public UpdateFaqStatusParams(long faqId, int faqFeedbackStatus) {
        this.faqId = faqId;
        this.faqFeedbackStatus = faqFeedbackStatus;
    }

    public int getFaqFeedbackStatus() {
        return faqFeedbackStatus;
    }

    public long getFaqId() {
        return faqId;
    }
}
