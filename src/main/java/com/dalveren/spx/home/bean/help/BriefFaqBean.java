/*
 * Holds one FAQ question summary mapped by Gson from the faq_id, category_id, question_eng and
 * question_local keys, plus an isLastItem flag with no SerializedName that is set through
 * setLastItem.
 */
package com.dalveren.spx.home.bean.help;

import com.google.gson.annotations.SerializedName;

public class BriefFaqBean {

    @SerializedName("faq_id")
    public long faqId;
    @SerializedName("category_id")
    public int categoryId;
    @SerializedName("question_eng")
    public String questionEng;
    @SerializedName("question_local")
    public String questionLocal;

    public boolean isLastItem;

    public int getCategoryId() {
        return categoryId;
    }

    public long getFaqId() {
        return faqId;
    }

    public String getQuestionEng() {
        return questionEng;
    }

    public String getQuestionLocal() {
        return questionLocal;
    }

    public boolean isLastItem() {
        return isLastItem;
    }

    public void setLastItem(boolean lastItem) {
        isLastItem = lastItem;
    }

    /**
     * Chooses questionEng when isEnglish is true and questionLocal otherwise, returning the chosen
     * field as is even when it is null.
     */
    public String getQuestionByLanguage(boolean isEnglish) {
        return isEnglish ? questionEng: questionLocal;
    }

}
