/*
 * Immutable Wire protobuf message pairing an intent tag string with a float score, both REQUIRED
 * under tags 1 and 2. The nested Builder gathers the two values and checks them in build. It then
 * passes itself to the constructor, which copies them into final fields. equals and hashCode work
 * over the same pair, and the hash is cached in the inherited hashCode field.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IntentionMap extends Message {

    public static final String DEFAULT_INTENT_TAG = "";
    public static final Float DEFAULT_SCORE = Float.valueOf(0F);

    public static final long serialVersionUID = 0L;

    public IntentionMap(IntentionMap.Builder builder) {
        this(builder.intent_tag, builder.score);
        setBuilder(builder);
    }

    public IntentionMap(String intent_tag, Float score) {
        this.intent_tag = intent_tag;
        this.score = score;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof IntentionMap)) {
            return false;
        }
        IntentionMap other = (IntentionMap) object;
        return equals(intent_tag, other.intent_tag)
                && equals(score, other.score);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means uncached, so with both fields null the hash is 0*37+0=0 and is recomputed on
        // each call. Tag "a" with a null score gives 97*37=3589, which is then cached.
        if (result == 0) {
            result = intent_tag != null ? intent_tag.hashCode() : 0;
            result = result * 37 + (score != null ? score.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String intent_tag;

    @ProtoField(tag = 2, type = Message.Datatype.FLOAT, label = Message.Label.REQUIRED)
    public final Float score;

    public static final class Builder extends Message.Builder<IntentionMap> {

        public String intent_tag;
        public Float score;

        public Builder() {
            super();
        }

        public Builder(IntentionMap message) {
            super(message);
            if (message == null) {
                return;
            }
            this.intent_tag = message.intent_tag;
            this.score = message.score;
        }

        public IntentionMap.Builder intent_tag(String intent_tag) {
            this.intent_tag = intent_tag;
            return this;
        }

        public IntentionMap.Builder score(Float score) {
            this.score = score;
            return this;
        }

        @Override
        public IntentionMap build() {
            // This runs the library's required-field check for intent_tag and score before any
            // message is constructed.
            checkRequiredFields();
            return new IntentionMap(this);
        }
    }
}
