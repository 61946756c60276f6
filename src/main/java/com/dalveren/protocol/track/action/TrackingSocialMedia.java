/*
 * An immutable Wire protobuf message that carries two optional strings, at tag 1 and tag 2. It is
 * created either from the two values or through the nested Builder, which can start from a copy of
 * an existing message. Equality compares both fields null-safely. The hash is computed lazily and
 * memoised in the hashCode field inherited from Message.
 */
package com.dalveren.protocol.track.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TrackingSocialMedia extends Message {

    public static final long serialVersionUID = 0L;

    public static final String DEFAULT_SOCIALMEDIA = "";
    public static final String DEFAULT_LOCATION = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String socialMedia;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String location;

    public TrackingSocialMedia(Builder builder) {
        this(builder.socialMedia, builder.location);
        // This runs after the field constructor so that the base Message can take over what the
        // builder holds beyond the two fields, such as unknown fields.
        setBuilder(builder);
    }

    public TrackingSocialMedia(String socialMedia, String location) {
        this.socialMedia = socialMedia;
        this.location = location;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TrackingSocialMedia)) return false;
        TrackingSocialMedia o = (TrackingSocialMedia)other;
        return equals(socialMedia, o.socialMedia)
                && equals(location, o.location);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks the cache as empty. When both fields are null the hash comes out 0 and is
        // recomputed on every call; otherwise it is h1 * 37 + h2.
        if (result == 0) {
            result = socialMedia != null ? socialMedia.hashCode() : 0;
            result = result * 37 + (location != null ? location.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TrackingSocialMedia> {

        public String socialMedia;
        public String location;

        public Builder() {
        }

        public Builder(TrackingSocialMedia message) {
            super(message);
            // A null message leaves both builder fields null, which gives the same result as the
            // no-argument constructor.
            if (message == null) return;
            this.socialMedia = message.socialMedia;
            this.location = message.location;
        }

        public Builder socialMedia(String socialMedia) {
            this.socialMedia = socialMedia;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        @Override
        public TrackingSocialMedia build() {
            return new TrackingSocialMedia(this);
        }
    }

}
