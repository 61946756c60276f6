/*
 * An immutable Wire protobuf message holding one optional int32, sortMethod at tag 1, built
 * directly or through its Builder; equality and the memoised hash depend only on that field.
 */
package com.dalveren.protocol.track.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TrackingSort extends Message {

    public static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply this default, so a sortMethod that is never set stays null
     * rather than 0.
     */
    public static final Integer DEFAULT_SORTMETHOD = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer sortMethod;

    public TrackingSort(Builder builder) {
        this(builder.sortMethod);
        setBuilder(builder);
    }

    public TrackingSort(Integer sortMethod) {
        this.sortMethod = sortMethod;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TrackingSort)) return false;
        TrackingSort o = (TrackingSort)other;
        return equals(sortMethod, o.sortMethod);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null field, or a value whose hash is 0, leaves the cache at 0 and the hash is
        // recomputed on each call; a value of 5 stores 5.
        if (result == 0) {
            result = sortMethod != null ? sortMethod.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TrackingSort> {

        public Integer sortMethod;

        public Builder() {
        }

        public Builder(TrackingSort message) {
            super(message);
            if (message == null) return;
            this.sortMethod = message.sortMethod;
        }

        public Builder sortMethod(Integer sortMethod) {
            this.sortMethod = sortMethod;
            return this;
        }

        @Override
        public TrackingSort build() {
            return new TrackingSort(this);
        }
    }

}
