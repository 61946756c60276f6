/*
 * Immutable Wire message that pairs one CuratedActivity with a single CuratedModule, unlike the
 * activity-plus-module-list message in the same package. It is built through Builder or the
 * two-argument constructor. equals compares both fields, and hashCode caches a 37-based
 * combination in the base Message.
 */
package com.dalveren.protocol.index.action;

import beeshop.curatedsearch.CuratedActivity;
import beeshop.curatedsearch.CuratedModule;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexCuratedModule extends Message {

    @ProtoField(tag = 1)
    public final CuratedActivity activity;

    /**
     * This is a single module reference, not a list, so no copying or null-element checks apply.
     */
    @ProtoField(tag = 2)
    public final CuratedModule module;

    public static final long serialVersionUID = 0L;

    public SearchIndexCuratedModule(Builder builder) {
        this(builder.activity, builder.module);
        setBuilder(builder);
    }

    public SearchIndexCuratedModule(CuratedActivity activity, CuratedModule module) {
        this.activity = activity;
        this.module = module;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexCuratedModule)) {
            return false;
        }
        SearchIndexCuratedModule o = (SearchIndexCuratedModule) obj;
        // Both the activity and the module must match, with null matching only null.
        return equals(activity, o.activity) &&
                equals(module, o.module);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (activity != null ? activity.hashCode() : 0);
            // Null fields count as 0. With both fields null the hash is 0, and it is recomputed on
            // every call because 0 marks the cache as empty.
            result = result * 37 + (module != null ? module.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexCuratedModule> {

        public CuratedActivity activity;
        public CuratedModule module;

        public Builder() {
        }

        public Builder(SearchIndexCuratedModule message) {
            super(message);
            if (message == null) {
                return;
            }
            activity = message.activity;
            module = message.module;
        }

        public Builder activity(CuratedActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder module(CuratedModule module) {
            this.module = module;
            return this;
        }

        @Override
        public SearchIndexCuratedModule build() {
            return new SearchIndexCuratedModule(this);
        }
    }
}
