/*
 * Immutable protobuf message holding one local setting: a country string, an int32 local_status
 * and a display_name. Callers fill the nested Builder through chainable setters and call build,
 * which passes the three fields to the field constructor in tag order. equals and hashCode both
 * walk country, local_status and display_name, and the hash is cached in the base class.
 */
package com.dalveren.protocol.index.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchIndexGlobalBrandLocalSettingList extends Message {

    /**
     * Defaults for readers of absent fields; the constructors leave unset fields null.
     */
    public static final Integer DEFAULT_LOCAL_STATUS   = 0;
    public static final String  DEFAULT_COUNTRY        = "";
    public static final String  DEFAULT_DISPLAY_NAME   = "";
    public static final long    serialVersionUID       = 0L;
    /**
     * Tags 1 to 3 and their types fix the encoded form; reordering the fields in code does not
     * change it, but renumbering does.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String         country;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer        local_status;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String         display_name;

    public SearchIndexGlobalBrandLocalSettingList(String country, Integer local_status, String display_name) {
        this.country = country;
        this.local_status = local_status;
        this.display_name = display_name;
    }

    public SearchIndexGlobalBrandLocalSettingList(Builder builder) {
        this(builder.country, builder.local_status, builder.display_name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchIndexGlobalBrandLocalSettingList)) {
            return false;
        }
        SearchIndexGlobalBrandLocalSettingList searchIndexGlobalBrandLocalSettingList = (SearchIndexGlobalBrandLocalSettingList) obj;
        // The message is equal only when all three fields match, with nulls matching nulls.
        if (!equals(this.country, searchIndexGlobalBrandLocalSettingList.country) || !equals(this.local_status, searchIndexGlobalBrandLocalSettingList.local_status) || !equals(this.display_name, searchIndexGlobalBrandLocalSettingList.display_name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // A cached value of 0 means not yet computed, so a real hash of 0 is recomputed on each
        // call.
        if (result == 0) {
            String countryValue = this.country;
            int lastHash = 0;
            // Country's hash (0 for null) is scaled by 37, local_status is added and the sum
            // scaled again, then display_name is added; with country and display_name null and
            // local_status 1 this is 0*37 = 0, (0+1)*37 = 37, 37+0 = 37.
            int withCountry = (countryValue != null ? countryValue.hashCode() : 0) * 37;
            Integer localStatus = this.local_status;
            int withStatus = (withCountry + (localStatus != null ? localStatus.hashCode() : 0)) * 37;
            String displayName = this.display_name;
            if (displayName != null) {
                lastHash = displayName.hashCode();
            }
            result = withStatus + lastHash;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchIndexGlobalBrandLocalSettingList> {

        public String  country;
        public String  display_name;
        public Integer local_status;

        public Builder() {
        }

        /**
         * Copies an existing message for editing; a null message leaves all three fields null.
         */
        public Builder(SearchIndexGlobalBrandLocalSettingList searchIndexGlobalBrandLocalSettingList) {
            super(searchIndexGlobalBrandLocalSettingList);
            if (searchIndexGlobalBrandLocalSettingList != null) {
                this.country = searchIndexGlobalBrandLocalSettingList.country;
                this.local_status = searchIndexGlobalBrandLocalSettingList.local_status;
                this.display_name = searchIndexGlobalBrandLocalSettingList.display_name;
            }
        }

        @Override
        public SearchIndexGlobalBrandLocalSettingList build() {
            return new SearchIndexGlobalBrandLocalSettingList(this);
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder display_name(String display_name) {
            this.display_name = display_name;
            return this;
        }

        public Builder local_status(Integer local_status) {
            this.local_status = local_status;
            return this;
        }
    }
}
