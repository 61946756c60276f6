/*
 * Pairs an item id with a repeated list of int32 session ids as an immutable Wire protocol-buffer
 * message. The Builder collects the two values, and its sessionid setter passes the list through
 * checkForNulls. build() hands the builder to the constructor, which stores the list via
 * immutableCopyOf. Equality and hashing use both fields.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SearchIndexItemSessionAttrbute extends Message {

    public static final long serialVersionUID = 0L;

    public static final Long DEFAULT_ITEMID        = 0L;
    /**
     * Default shown as an empty list; neither constructor applies it, so the stored list depends
     * only on what immutableCopyOf returns for the argument.
     */
    public static final List<Integer> DEFAULT_SESSIONID = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> sessionid;

    public SearchIndexItemSessionAttrbute(Builder builder) {
        this(builder.itemid, builder.sessionid);
        setBuilder(builder);
    }

    public SearchIndexItemSessionAttrbute(Long itemid, List<Integer> sessionid) {
        this.itemid = itemid;
        this.sessionid = immutableCopyOf(sessionid);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SearchIndexItemSessionAttrbute)) return false;
        SearchIndexItemSessionAttrbute o = (SearchIndexItemSessionAttrbute) obj;
        return equals(itemid, o.itemid)
                && equals(sessionid, o.sessionid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = itemid != null ? itemid.hashCode() : 0;
            // A null sessionid adds 1 here, whereas a null itemid counts as 0; with itemid 5 and
            // sessionid null the result is 5*37+1 = 186.
            result = result * 37 + (sessionid != null ? sessionid.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexItemSessionAttrbute> {

        public Long itemid;
        public List<Integer> sessionid;

        public Builder() {
        }

        public Builder(SearchIndexItemSessionAttrbute message) {
            super(message);
            if (message == null) return;
            this.itemid = message.itemid;
            this.sessionid = copyOf(message.sessionid);
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder sessionid(List<Integer> sessionid) {
            // The list goes through checkForNulls before it is stored, while itemid is stored
            // unchecked.
            this.sessionid = checkForNulls(sessionid);
            return this;
        }

        @Override
        public SearchIndexItemSessionAttrbute build() {
            return new SearchIndexItemSessionAttrbute(this);
        }
    }
}
