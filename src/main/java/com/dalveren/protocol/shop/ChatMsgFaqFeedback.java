/*
 * Carries a user's feedback on a shop FAQ answer in chat: whether it helped, optional text, and
 * the ids of the message, user, shop, FAQ and question, as an immutable Wire protobuf message. The
 * nested Builder gathers the seven values, build() hands it to the constructor that copies them,
 * and equals and hashCode both cover all seven fields. The hash is cached in the inherited
 * hashCode field once computed.
 */
package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatMsgFaqFeedback extends Message {

    /**
     * The constructors never substitute these defaults; an unset field is null, and equals tells
     * null apart from false, "" or 0.
     */
    public static final Long DEFAULT_FEEDBACK_MSG_ID = 0L;
    public static final Boolean DEFAULT_HELPFUL = false;
    public static final String DEFAULT_TEXT = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_FAQ_ID = 0L;
    public static final Long DEFAULT_QUESTION_ID = 0L;
    public static final long serialVersionUID = 0L;
    /**
     * The five id fields are UINT64 held in a signed Java Long, so any uint64 value at or above
     * 2^63 reads as a negative number here.
     */
    @ProtoField(
            tag = 1,
            type = Datatype.UINT64
    )
    public final Long feedback_msg_id;
    @ProtoField(
            tag = 2,
            type = Datatype.BOOL
    )
    public final Boolean helpful;
    @ProtoField(
            tag = 3,
            type = Datatype.STRING
    )
    public final String text;
    @ProtoField(
            tag = 4,
            type = Datatype.UINT64
    )
    public final Long userid;
    @ProtoField(
            tag = 5,
            type = Datatype.UINT64
    )
    public final Long shopid;
    @ProtoField(
            tag = 6,
            type = Datatype.UINT64
    )
    public final Long faq_id;
    @ProtoField(
            tag = 7,
            type = Datatype.UINT64
    )
    public final Long question_id;

    public ChatMsgFaqFeedback(ChatMsgFaqFeedback.Builder builder) {
        this(builder.feedback_msg_id, builder.helpful, builder.text, builder.userid, builder.shopid, builder.faq_id, builder.question_id);
        this.setBuilder(builder);
    }

    public ChatMsgFaqFeedback(Long feedback_msg_id, Boolean helpful, String text, Long userid, Long shopid, Long faq_id, Long question_id) {
        this.feedback_msg_id = feedback_msg_id;
        this.helpful = helpful;
        this.text = text;
        this.userid = userid;
        this.shopid = shopid;
        this.faq_id = faq_id;
        this.question_id = question_id;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof ChatMsgFaqFeedback) {
                ChatMsgFaqFeedback other = (ChatMsgFaqFeedback) obj;
                // Every field, text included, must match for two feedbacks to be equal.
                return this.equals(this.feedback_msg_id, other.feedback_msg_id) && this.equals(this.helpful, other.helpful) && this.equals(this.text, other.text) && this.equals(this.userid, other.userid) && this.equals(this.shopid, other.shopid) && this.equals(this.faq_id, other.faq_id) && this.equals(this.question_id, other.question_id);
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // Each field adds to a running total multiplied by 37, and int overflow simply wraps.
        // Example: helpful true (Boolean hash 1231) and all others null give 0*37=0, then 1231,
        // 45547, 1685239, 62353843, then 62353843*37=2307092191, which wraps to -1987875105, and
        // finally -1987875105*37 wraps to -536934853.
        if (result == 0) {
            result = (this.feedback_msg_id != null ? this.feedback_msg_id.hashCode() : 0) * 37;
            // Boolean true hashes as 1231 and false as 1237, while null adds 0, so the three
            // states of helpful hash differently.
            result += this.helpful != null ? this.helpful.hashCode() : 0;
            result = result * 37 + (this.text != null ? this.text.hashCode() : 0);
            result = result * 37 + (this.userid != null ? this.userid.hashCode() : 0);
            result = result * 37 + (this.shopid != null ? this.shopid.hashCode() : 0);
            result = result * 37 + (this.faq_id != null ? this.faq_id.hashCode() : 0);
            result = result * 37 + (this.question_id != null ? this.question_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ChatMsgFaqFeedback> {

        public Long feedback_msg_id;
        public Boolean helpful;
        public String text;
        public Long userid;
        public Long shopid;
        public Long faq_id;
        public Long question_id;

        public Builder() {
        }

        /**
         * Seeds all seven fields from an existing feedback so a caller can alter some and build a
         * new message; a null message leaves them null.
         */
        public Builder(ChatMsgFaqFeedback message) {
            super(message);
            if (message != null) {
                this.feedback_msg_id = message.feedback_msg_id;
                this.helpful = message.helpful;
                this.text = message.text;
                this.userid = message.userid;
                this.shopid = message.shopid;
                this.faq_id = message.faq_id;
                this.question_id = message.question_id;
            }

        }

        public ChatMsgFaqFeedback.Builder feedback_msg_id(Long feedback_msg_id) {
            this.feedback_msg_id = feedback_msg_id;
            return this;
        }

        public ChatMsgFaqFeedback.Builder helpful(Boolean helpful) {
            this.helpful = helpful;
            return this;
        }

        public ChatMsgFaqFeedback.Builder text(String text) {
            this.text = text;
            return this;
        }

        public ChatMsgFaqFeedback.Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        public ChatMsgFaqFeedback.Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public ChatMsgFaqFeedback.Builder faq_id(Long faq_id) {
            this.faq_id = faq_id;
            return this;
        }

        public ChatMsgFaqFeedback.Builder question_id(Long question_id) {
            this.question_id = question_id;
            return this;
        }

        public ChatMsgFaqFeedback build() {
            return new ChatMsgFaqFeedback(this);
        }
    }
}
