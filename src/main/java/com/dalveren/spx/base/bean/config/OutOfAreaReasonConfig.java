/*
 * Gson model for the out-of-area reason list. The JSON key "list" fills mReasons, and each
 * OutOfAreaReason carries a reason code, a proof code and a description in English and the local
 * language.
 */
package com.dalveren.spx.base.bean.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutOfAreaReasonConfig {
    @SerializedName("list")
    public List<OutOfAreaReason> mReasons;

    /**
     * Returns the parsed list itself; it stays null when the JSON has no "list" key.
     */
    public List<OutOfAreaReason> getReasons() {
        return this.mReasons;
    }

    public static class OutOfAreaReason {
        @SerializedName("english_description")
        public String englishContent;
        @SerializedName("local_description")
        public String localContent;
        @SerializedName("proof_code")
        public String proofCode;
        @SerializedName("out_of_area_reason")
        public String reason;

        /**
         * Picks the English or local text by the flag, with no fallback, so null is returned when
         * that language is absent.
         */
        public String getDescription(boolean english) {
            return english ? this.englishContent : this.localContent;
        }

        public String getEnglishContent() {
            return this.englishContent;
        }

        public String getLocalContent() {
            return this.localContent;
        }

        public String getProofCode() {
            return this.proofCode;
        }

        public String getReason() {
            return this.reason;
        }
    }
}
