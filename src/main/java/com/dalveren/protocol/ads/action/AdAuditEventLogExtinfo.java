/*
 * Carries a repeated list of AdStatus messages and a single integer status as an immutable Wire
 * message. The builder collects the values, and checkForNulls rejects null list elements. build
 * passes the values to the constructor, which stores an immutable copy of the list. equals and
 * hashCode cover both fields.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REPEATED;

public final class AdAuditEventLogExtinfo extends Message {

    public static final List<AdStatus> DEFAULT_ADV_STATUS = Collections.emptyList();
    public static final Integer DEFAULT_CAMP_STATUS = 0;
    public static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, label = REPEATED, messageType = AdStatus.class)
    public final List<AdStatus> adv_status;
    @ProtoField(tag = 2, type = INT32)
    public final Integer camp_status;

    public AdAuditEventLogExtinfo(Builder builder) {
        this(builder.adv_status, builder.camp_status);
        setBuilder(builder);
    }

    /**
     * immutableCopyOf detaches the message from the caller's list, so later changes to that list
     * do not alter the message.
     */
    public AdAuditEventLogExtinfo(List<AdStatus> adv_status, Integer camp_status) {
        this.adv_status = immutableCopyOf(adv_status);
        this.camp_status = camp_status;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdAuditEventLogExtinfo)) {
            return false;
        }
        return equals(this.adv_status, ((AdAuditEventLogExtinfo) obj).adv_status) &&
                equals(this.camp_status, ((AdAuditEventLogExtinfo) obj).camp_status);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        List list = this.adv_status;
        // A null list contributes 1, the same as an empty list's hash, so both give 37 here. With
        // camp_status 2 the result becomes 39.
        i = (list != null ? list.hashCode() : 1) * 37;
        Integer num = this.camp_status;
        i += num != null ? num.hashCode() : 0;
        this.hashCode = i;
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdAuditEventLogExtinfo> {
        public List<AdStatus> adv_status;
        public Integer camp_status;

        public Builder() {
        }

        public Builder(AdAuditEventLogExtinfo AdAuditEventLogExtinfo) {
            super(AdAuditEventLogExtinfo);
            if (AdAuditEventLogExtinfo != null) {
                // copyOf gives the builder its own list, so editing that list leaves the source
                // message unchanged.
                this.adv_status = copyOf(AdAuditEventLogExtinfo.adv_status);
                this.camp_status = AdAuditEventLogExtinfo.camp_status;
            }
        }

        public Builder adv_status(List<AdStatus> value) {
            this.adv_status = checkForNulls(value);
            return this;
        }

        public Builder camp_status(Integer value) {
            this.camp_status = value;
            return this;
        }

        @Override
        public AdAuditEventLogExtinfo build() {
            return new AdAuditEventLogExtinfo(this);
        }
    }
}
