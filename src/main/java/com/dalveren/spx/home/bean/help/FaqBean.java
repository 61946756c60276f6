/*
 * Holds one full FAQ entry mapped by Gson, with English and local versions of both question and
 * answer and a feedback status. Only the feedback status has a setter, so it alone can change
 * after deserialization, and the ByLanguage getters pick which text version to show.
 */
package com.dalveren.spx.home.bean.help;

import com.google.gson.annotations.SerializedName;

public class FaqBean {

    @SerializedName("faq_id")
    public long faqId;
    @SerializedName("faq_feedback_status")
    public int feedbackStatus;
    @SerializedName("question_eng")
    public String questionEng;
    @SerializedName("question_local")
    public String questionLocal;

    @SerializedName("answer_eng")
    public String answerEng;

    @SerializedName("answer_local")
    public String answerLocal;

    public long getFaqId() {
        return faqId;
    }

    public int getFeedbackStatus() {
        return feedbackStatus;
    }

    public String getQuestionEng() {
        return questionEng;
    }

    public String getQuestionLocal() {
        return questionLocal;
    }

    public String getAnswerEng() {
        return answerEng;
    }

    public String getAnswerLocal() {
        return answerLocal;
    }

    /**
     * Overwrites the deserialized value; the number is stored as given, with no range check.
     */
    public void setFeedbackStatus(int feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getQuestionByLanguage(boolean isEnglish) {
        return isEnglish ? questionEng: questionLocal;
    }

    /**
     * true gives answerEng and false gives answerLocal, with no fallback when the chosen one is
     * null.
     */
    public String getAnswerByLanguage(boolean isEnglish) {
        return isEnglish ? answerEng: answerLocal;
    }
}
