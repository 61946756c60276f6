/*
 * Describes a prompt asking the user for FAQ feedback in chat: a flag for whether feedback was
 * already sent, plus the user, shop, FAQ and question ids, as an immutable Wire protobuf message.
 * The nested Builder collects the five values and build() passes it to the constructor that copies
 * them. equals compares all five fields and hashCode folds them into a cached int.
 */
package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatMsgFaqFeedbackPrompt extends Message {

    /**
     * Not applied by the constructors shown; an unset feedback_sent stays null rather than false.
     */
    public static final Boolean DEFAULT_FEEDBACK_SENT = false;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_FAQ_ID = 0L;
    public static final Long DEFAULT_QUESTION_ID = 0L;
    public static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 5 are the protobuf field numbers, and they differ from the feedback message, where
     * userid is tag 4, so the two layouts can't be read as each other.
     */
    @ProtoField(
            tag = 1,
            type = Datatype.BOOL
    )
    public final Boolean feedback_sent;
    /**
     * UINT64 ids sit in a signed Long, so values of 2^63 and above appear negative.
     */
    @ProtoField(
            tag = 2,
            type = Datatype.UINT64
    )
    public final Long userid;
    @ProtoField(
            tag = 3,
            type = Datatype.UINT64
    )
    public final Long shopid;
    @ProtoField(
            tag = 4,
            type = Datatype.UINT64
    )
    public final Long faq_id;
    @ProtoField(
            tag = 5,
            type = Datatype.UINT64
    )
    public final Long question_id;

    public ChatMsgFaqFeedbackPrompt(ChatMsgFaqFeedbackPrompt.Builder builder) {
        this(builder.feedback_sent, builder.userid, builder.shopid, builder.faq_id, builder.question_id);
        this.setBuilder(builder);
    }

    public ChatMsgFaqFeedbackPrompt(Boolean feedback_sent, Long userid, Long shopid, Long faq_id, Long question_id) {
        this.feedback_sent = feedback_sent;
        this.userid = userid;
        this.shopid = shopid;
        this.faq_id = faq_id;
        this.question_id = question_id;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof ChatMsgFaqFeedbackPrompt) {
                ChatMsgFaqFeedbackPrompt other = (ChatMsgFaqFeedbackPrompt) obj;
                return this.equals(this.feedback_sent, other.feedback_sent) && this.equals(this.userid, other.userid) && this.equals(this.shopid, other.shopid) && this.equals(this.faq_id, other.faq_id) && this.equals(this.question_id, other.question_id);
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // feedback_sent null adds 0 but false adds Boolean's 1237, so an unset flag and an
            // explicit false hash apart. Example: feedback_sent false, userid 9 and the rest null
            // give 1237*37=45769, 45769+9=45778, then 1693786, 62670082, and
            // 62670082*37=2318793034, which wraps to -1976174262.
            result = (this.feedback_sent != null ? this.feedback_sent.hashCode() : 0) * 37;
            result += this.userid != null ? this.userid.hashCode() : 0;
            result = result * 37 + (this.shopid != null ? this.shopid.hashCode() : 0);
            result = result * 37 + (this.faq_id != null ? this.faq_id.hashCode() : 0);
            result = result * 37 + (this.question_id != null ? this.question_id.hashCode() : 0);
            // Stored so later calls return at once; a result of exactly 0 is never seen as cached.
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgFaqFeedbackPrompt> {

        public Boolean feedback_sent;
        public Long userid;
        public Long shopid;
        public Long faq_id;
        public Long question_id;

        public Builder() {
        }

        /**
         * Copies an existing prompt's five fields for editing before a new build; a null message
         * leaves them null.
         */
        public Builder(ChatMsgFaqFeedbackPrompt message) {
            super(message);
            if (message != null) {
                this.feedback_sent = message.feedback_sent;
                this.userid = message.userid;
                this.shopid = message.shopid;
                this.faq_id = message.faq_id;
                this.question_id = message.question_id;
            }

        }

        public ChatMsgFaqFeedbackPrompt.Builder feedback_sent(Boolean feedback_sent) {
            this.feedback_sent = feedback_sent;
            return this;
        }

        public ChatMsgFaqFeedbackPrompt.Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        public ChatMsgFaqFeedbackPrompt.Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public ChatMsgFaqFeedbackPrompt.Builder faq_id(Long faq_id) {
            this.faq_id = faq_id;
            return this;
        }

        public ChatMsgFaqFeedbackPrompt.Builder question_id(Long question_id) {
            this.question_id = question_id;
            return this;
        }

        public ChatMsgFaqFeedbackPrompt build() {
            return new ChatMsgFaqFeedbackPrompt(this);
        }
    }
}
