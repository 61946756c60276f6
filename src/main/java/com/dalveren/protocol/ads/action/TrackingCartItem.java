/*
 * Holds a repeated list of strings as an immutable Wire protocol message. As with the other
 * messages, build() hands the builder to a constructor that stores the list through
 * immutableCopyOf and then records the builder.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TrackingCartItem extends Message {

    public static final long serialVersionUID = 0L;

    public static final List<String> DEFAULT_REFER_URLS = Collections.emptyList();

    @ProtoField(tag = 1, label = Label.REPEATED, type = Message.Datatype.STRING)
    public final List<String> refer_urls;

    public TrackingCartItem(TrackingCartItem.Builder builder) {
        this(builder.refer_urls);
        this.setBuilder(builder);
    }

    public TrackingCartItem(List<String> refer_urls) {
        this.refer_urls = immutableCopyOf(refer_urls);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof TrackingCartItem)) {
            return false;
        } else {
            TrackingCartItem o = (TrackingCartItem)other;
            return equals(this.refer_urls, o.refer_urls);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list hashes to 1 rather than 0, so it is cached, not recomputed; an empty
            // list also gives 1, since List.hashCode starts from 1.
            result = this.refer_urls != null ? this.refer_urls.hashCode() : 1;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TrackingCartItem> {
        public List<String> refer_urls;

        public Builder() {
        }

        public Builder(TrackingCartItem message) {
            super(message);
            if (message != null) {
                this.refer_urls = copyOf(message.refer_urls);
            }

        }

        public TrackingCartItem.Builder refer_urls(List<String> refer_urls) {
            // Only this setter runs checkForNulls; assigning the public field directly skips that
            // step.
            this.refer_urls = checkForNulls(refer_urls);
            return this;
        }

        public TrackingCartItem build() {
            return new TrackingCartItem(this);
        }
    }
}
