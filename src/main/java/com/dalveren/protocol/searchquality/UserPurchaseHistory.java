/*
 * Wraps a repeated list of purchase entries as an immutable Wire message. The Builder collects the
 * list, build() passes it to the constructor, which stores it through immutableCopyOf, and equals
 * and hashCode defer to the list's own equality and hash, so entry order matters.
 */
package com.dalveren.protocol.searchquality;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserPurchaseHistory extends Message {

    /**
     * An empty list offered as the no-entries default; neither constructor shown refers to it.
     */
    public static final List<UserPurchaseHistoryEntry> DEFAULT_ENTRIES;

    static {
        DEFAULT_ENTRIES = Collections.emptyList();
    }

    public static final long serialVersionUID = 0L;

    @ProtoField(
            tag = 1,
            label = Message.Label.REPEATED,
            messageType = UserPurchaseHistoryEntry.class
    )
    public final List<UserPurchaseHistoryEntry> entries;

    public UserPurchaseHistory(UserPurchaseHistory.Builder builder) {
        this(builder.entries);
        this.setBuilder(builder);
    }

    public UserPurchaseHistory(List<UserPurchaseHistoryEntry> entries) {
        this.entries = immutableCopyOf(entries);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof UserPurchaseHistory) {
                UserPurchaseHistory other = (UserPurchaseHistory) obj;
                return this.equals(this.entries, other.entries);
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list hashes as 1, the same value the List contract gives an empty list. Any
            // nonzero result is cached, so later calls skip the list walk.
            result = this.entries != null ? this.entries.hashCode() : 1;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserPurchaseHistory> {

        public List<UserPurchaseHistoryEntry> entries;

        public Builder() {
        }

        public Builder(UserPurchaseHistory message) {
            super(message);
            if (message != null) {
                // Starts from the given message's entries through copyOf; a null message leaves
                // entries null.
                this.entries = copyOf(message.entries);
            }

        }

        public UserPurchaseHistory.Builder entries(List<UserPurchaseHistoryEntry> entries) {
            // The list goes through checkForNulls rather than being assigned directly, and
            // whatever that call returns is what build() later hands on.
            this.entries = checkForNulls(entries);
            return this;
        }

        public UserPurchaseHistory build() {
            return new UserPurchaseHistory(this);
        }
    }
}
