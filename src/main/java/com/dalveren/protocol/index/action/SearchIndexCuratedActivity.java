/*
 * Immutable Wire message holding one CuratedActivity and a repeated list of CuratedModule entries.
 * The constructor stores an immutable copy of the list, and the builder keeps its own copy.
 * Changing a list after handing it in therefore does not alter a built message.
 */
package com.dalveren.protocol.index.action;

import beeshop.curatedsearch.CuratedActivity;
import beeshop.curatedsearch.CuratedModule;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SearchIndexCuratedActivity extends Message {

    @ProtoField(tag = 1)
    public final CuratedActivity activity;

    /**
     * Label.REPEATED together with messageType tells the runtime the element type, which the
     * erased List type cannot carry.
     */
    @ProtoField(tag = 2, label = Label.REPEATED, messageType = CuratedModule.class)
    public final List<CuratedModule> modules;

    public static final List<CuratedModule> DEFAULT_MODULES = Collections.emptyList();

    public static final long serialVersionUID = 0L;

    public SearchIndexCuratedActivity(Builder builder) {
        this(builder.activity, builder.modules);
        setBuilder(builder);
    }

    public SearchIndexCuratedActivity(CuratedActivity activity, List<CuratedModule> modules) {
        this.activity = activity;
        this.modules = immutableCopyOf(modules);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexCuratedActivity)) {
            return false;
        }
        SearchIndexCuratedActivity o = (SearchIndexCuratedActivity) obj;
        return equals(activity, o.activity) &&
                equals(modules, o.modules);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (activity != null ? activity.hashCode() : 0);
            // Unlike the activity, a null list contributes 1, not 0. With a null activity and null
            // modules the hash is 0 * 37 + 1 = 1.
            result = result * 37 + (modules != null ? modules.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexCuratedActivity> {

        public CuratedActivity activity;
        public List<CuratedModule> modules;

        public Builder() {
        }

        public Builder(SearchIndexCuratedActivity message) {
            super(message);
            if (message == null) {
                return;
            }
            activity = message.activity;
            // copyOf gives the builder a separate list, so edits made through the builder leave
            // the source message untouched.
            modules = copyOf(message.modules);
        }

        public Builder activity(CuratedActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder modules(List<CuratedModule> modules) {
            // checkForNulls rejects a list that contains null elements before the list is stored.
            this.modules = checkForNulls(modules);
            return this;
        }

        @Override
        public SearchIndexCuratedActivity build() {
            return new SearchIndexCuratedActivity(this);
        }
    }
}
