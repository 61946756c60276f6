/*
 * Protobuf message wrapping a single repeated list of AdItem messages, plus a nested enum whose
 * getValue supplies the numbers Wire writes for it. The constructor stores the list through the
 * base helper immutableCopyOf. The builder's ads setter runs checkForNulls before storing the
 * list.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AdRecord extends Message {

    public static final long serialVersionUID = 0L;

    public static final List<AdItem> DEFAULT_ADS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = AdItem.class)
    public final List<AdItem> ads;

    /**
     * The constants carry explicit wire numbers 0 to 2, and getValue returns them, so reordering
     * the constants does not change their encoding.
     */
    public enum Type implements ProtoEnum {
        CFItem(0),
        CFUserAffinity(1),
        CFItemAffinity(2);

        public final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    private AdRecord(Builder builder) {
        this(builder.ads);
        setBuilder(builder);
    }

    public AdRecord(List<AdItem> ads) {
        this.ads = immutableCopyOf(ads);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AdRecord)) return false;
        AdRecord o = (AdRecord)obj;
        return equals(ads, o.ads);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, which matches List.hashCode of an empty list, so a null and
            // an empty ads list give the same hash.
            result = (ads != null ? ads.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AdRecord> {

        public List<AdItem> ads;

        public Builder() {
            super();
        }

        public Builder(AdRecord message) {
            super(message);
            if (message == null) return;
            this.ads = copyOf(message.ads);
        }

        public Builder ads(List<AdItem> ads) {
            this.ads = checkForNulls(ads);
            return this;
        }

        @Override
        public AdRecord build() {
            return new AdRecord(this);
        }
    }

}
