/*
 * Immutable protobuf message with one enum field, source, set directly or through the nested
 * Builder, whose build passes that field to the constructor. Equality and the cached hash depend
 * on source alone.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexExtInfo extends Message {

    /**
     * Readers' default for an absent source; neither constructor applies it, so an unset source
     * stays null.
     */
    public static final IndexSource DEFAULT_SOURCE = IndexSource.UNKNOW;
    public static final long           serialVersionUID = 0L;
    /**
     * Tag 1 and the ENUM type fix the encoding, so renumbering breaks data already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.ENUM)
    public final IndexSource source;

    public SearchIndexExtInfo(IndexSource indexSource) {
        this.source = indexSource;
    }

    public SearchIndexExtInfo(Builder builder) {
        this(builder.source);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexExtInfo)) {
            return false;
        }
        return equals(this.source, ((SearchIndexExtInfo) obj).source);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // null source is rehashed on every call.
        int result = this.hashCode;
        if (result == 0) {
            IndexSource indexSource = this.source;
            result = indexSource != null ? indexSource.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexExtInfo> {

        public IndexSource source;

        public Builder() {
        }

        /**
         * A null message leaves source null.
         */
        public Builder(SearchIndexExtInfo searchIndexExtInfo) {
            super(searchIndexExtInfo);
            if (searchIndexExtInfo != null) {
                this.source = searchIndexExtInfo.source;
            }
        }

        public Builder source(IndexSource indexSource) {
            this.source = indexSource;
            return this;
        }

        @Override
        public SearchIndexExtInfo build() {
            return new SearchIndexExtInfo(this);
        }
    }
}
