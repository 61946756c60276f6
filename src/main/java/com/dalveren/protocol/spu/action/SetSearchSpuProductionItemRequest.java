/*
 * Immutable Wire protobuf request sending a request header plus a repeated list of
 * SearchSpuProductionItem entries. The Builder holds a list that build() passes to the
 * constructor, and the constructor stores an unmodifiable copy of it, so later changes to the
 * caller's list do not reach a built message.
 */
package com.dalveren.protocol.spu.action;

import com.dalveren.protocol.shop.SearchSpuProductionItem;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SetSearchSpuProductionItemRequest extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * Empty list to fall back on when no items were set.
     */
    public static final List<SearchSpuProductionItem> DEFAULT_SPU_ITEM = Collections.emptyList();

    @ProtoField(tag = 1)
    public final RequestHeader header;
    /**
     * REPEATED with messageType tells Wire that each list element is encoded as its own tag-2
     * entry of that message type.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = SearchSpuProductionItem.class, tag = 2)
    public final List<SearchSpuProductionItem> spu_item;

    public SetSearchSpuProductionItemRequest(Builder builder) {
        this(builder.header, builder.spu_item);
        setBuilder(builder);
    }

    public SetSearchSpuProductionItemRequest(RequestHeader header, List<SearchSpuProductionItem> spu_item) {
        this.header = header;
        this.spu_item = immutableCopyOf(spu_item);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetSearchSpuProductionItemRequest)) return false;
        SetSearchSpuProductionItemRequest o = (SetSearchSpuProductionItemRequest) other;
        return equals(header, o.header)
            && equals(spu_item, o.spu_item);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            // A null list contributes 1, not 0 as the other fields do. For example, a null header
            // and a null list give 0*37+1 = 1.
            result = result * 37 + (spu_item != null ? spu_item.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetSearchSpuProductionItemRequest> {
        public RequestHeader header;
        public List<SearchSpuProductionItem> spu_item;

        public Builder() {}

        public Builder(SetSearchSpuProductionItemRequest message) {
            super(message);
            if (message == null) return;
            this.header = message.header;
            // copyOf gives the builder its own list, separate from the message's unmodifiable one,
            // so that list can be edited before the next build().
            this.spu_item = copyOf(message.spu_item);
        }

        public Builder header(RequestHeader header) {
            this.header = header;
            return this;
        }

        public Builder spu_item(List<SearchSpuProductionItem> spu_item) {
            // checkForNulls rejects a list that contains null elements; the list is otherwise
            // stored as given.
            this.spu_item = checkForNulls(spu_item);
            return this;
        }

        @Override
        public SetSearchSpuProductionItemRequest build() {
            return new SetSearchSpuProductionItemRequest(this);
        }
    }
}
