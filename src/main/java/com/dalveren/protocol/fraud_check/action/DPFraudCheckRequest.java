/*
 * Holds a fraud-check request as an immutable Wire protocol-buffer message. It carries order and
 * buyer ids, country, language, IP, device and client details, voucher and promotion data, a price
 * string and a repeated list of DPOrderItem entries. Callers fill a Builder through its chaining
 * setters, or seed it from an existing message, then call build, which routes every value through
 * the positional constructor into public final fields. equals and hashCode cover the same 25
 * fields, and the hash is cached in the inherited hashCode field after its first nonzero result.
 * Each field's ProtoField tag, not its declaration order, identifies it on the wire.
 */
package com.dalveren.protocol.fraud_check.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * All fields are final. To change a request, seed a new Builder from it, set the fields and build
 * again.
 */
public final class DPFraudCheckRequest extends Message {

    /**
     * The DEFAULT_ constants give the value an absent field stands for. Neither constructor
     * substitutes them, so a field the builder left unset stays null on the message, and a reader
     * has to fall back to the matching constant itself.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_ORDERID = 0L;
    public static final Integer DEFAULT_BUYERID = 0;
    public static final String DEFAULT_COUNTRY = "";
    public static final ByteString DEFAULT_DEVICE_FINGERPRINT = ByteString.EMPTY;
    public static final String DEFAULT_TONGDUN_BLACKBOX = "";
    public static final Integer DEFAULT_USER_AGENT_TYPE = 0;
    public static final String DEFAULT_VOUCHER_CODE = "";
    public static final Long DEFAULT_PROMOTIONID = 0L;
    public static final String DEFAULT_LANG = "";
    public static final Integer DEFAULT_PLATFORM = 0;
    public static final Integer DEFAULT_TRIGGER_POINT = 0;
    public static final String DEFAULT_IP = "";
    public static final Long DEFAULT_SUB_CATEGORY_2_ID = 0L;
    public static final String DEFAULT_APP_VERSION_NAME = "";
    public static final String DEFAULT_H5_VERSION_NAME = "";
    public static final String DEFAULT_RN_VERSION = "";
    public static final Boolean DEFAULT_IS_WELCOME_PACKAGE = false;
    public static final Boolean DEFAULT_IS_DP_REBATES = false;
    public static final String DEFAULT_SECURITY_DEVICE_FINGERPRINT = "";
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final String DEFAULT_CAPTCHA_SIGNATURE = "";
    public static final String DEFAULT_TOTAL_PRICE = "";
    /**
     * The shared list comes from Collections.emptyList, which is immutable, so adding to it
     * throws.
     */
    public static final List<DPOrderItem> DEFAULT_ITEMS = Collections.emptyList();
    public static final Boolean DEFAULT_IS_DP_NEW_USER = false;
    public static final long serialVersionUID = 0L;
    /**
     * Tag numbers are the field identities in the encoded bytes. Renumbering or reusing one makes
     * this class misread data written with the old numbering. Tags run from 1 to 25 with no gaps.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long orderid;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer buyerid;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String country;
    /**
     * This fingerprint is raw bytes, unlike security_device_fingerprint at tag 20, which is a
     * string.
     */
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString device_fingerprint;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String tongdun_blackbox;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer user_agent_type;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String voucher_code;
    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long promotionid;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String lang;
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer platform;
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer trigger_point;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String ip;
    @ProtoField(tag = 14, type = Message.Datatype.INT64)
    public final Long sub_category_2_id;
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String app_version_name;
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public final String H5_version_name;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String rn_version;
    @ProtoField(tag = 18, type = Message.Datatype.BOOL)
    public final Boolean is_welcome_package;
    @ProtoField(tag = 19, type = Message.Datatype.BOOL)
    public final Boolean is_dp_rebates;
    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public final String security_device_fingerprint;
    @ProtoField(tag = 21, type = Message.Datatype.INT32)
    public final Integer client_type;
    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public final String captcha_signature;
    /**
     * The price travels as text, not a number, so nothing here rounds or range-checks it. Parsing
     * is left to whoever reads the field.
     */
    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String total_price;
    /**
     * This is the only repeated, message-typed field: zero or more DPOrderItem messages, each
     * encoded under tag 24.
     */
    @ProtoField(tag = 24, messageType = DPOrderItem.class, label = Message.Label.REPEATED)
    public final List<DPOrderItem> items;
    @ProtoField(tag = 25, type = Message.Datatype.BOOL)
    public final Boolean is_dp_new_user;

    /**
     * Passes the builder's fields positionally to the full constructor, then hands the builder to
     * the inherited setBuilder. Messages made directly through the 25-argument constructor skip
     * that second step.
     */
    public DPFraudCheckRequest(Builder builder) {
        this(builder.requestid, builder.orderid, builder.buyerid, builder.country, builder.device_fingerprint, builder.tongdun_blackbox, builder.user_agent_type, builder.voucher_code, builder.promotionid, builder.lang, builder.platform, builder.trigger_point, builder.ip, builder.sub_category_2_id, builder.app_version_name, builder.H5_version_name, builder.rn_version, builder.is_welcome_package, builder.is_dp_rebates, builder.security_device_fingerprint, builder.client_type, builder.captcha_signature, builder.total_price, builder.items, builder.is_dp_new_user);
        setBuilder(builder);
    }

    /**
     * Argument order must match the call in the builder constructor exactly. Many neighbouring
     * parameters share a type (String, Integer, Long, Boolean), so a swap still compiles and
     * silently puts values in the wrong fields. No argument is checked, so any of them may be
     * null.
     */
    public DPFraudCheckRequest(String requestid, Long orderid, Integer buyerid, String country, ByteString device_fingerprint, String tongdun_blackbox, Integer user_agent_type, String voucher_code, Long promotionid, String lang, Integer platform, Integer trigger_point, String ip, Long sub_category_2_id, String app_version_name, String H5_version_name, String rn_version, Boolean is_welcome_package, Boolean is_dp_rebates, String security_device_fingerprint, Integer client_type, String captcha_signature, String total_price, List<DPOrderItem> items, Boolean is_dp_new_user) {
        this.requestid = requestid;
        this.orderid = orderid;
        this.buyerid = buyerid;
        this.country = country;
        this.device_fingerprint = device_fingerprint;
        this.tongdun_blackbox = tongdun_blackbox;
        this.user_agent_type = user_agent_type;
        this.voucher_code = voucher_code;
        this.promotionid = promotionid;
        this.lang = lang;
        this.platform = platform;
        this.trigger_point = trigger_point;
        this.ip = ip;
        this.sub_category_2_id = sub_category_2_id;
        this.app_version_name = app_version_name;
        this.H5_version_name = H5_version_name;
        this.rn_version = rn_version;
        this.is_welcome_package = is_welcome_package;
        this.is_dp_rebates = is_dp_rebates;
        this.security_device_fingerprint = security_device_fingerprint;
        this.client_type = client_type;
        this.captcha_signature = captcha_signature;
        this.total_price = total_price;
        // Only items goes through immutableCopyOf. Every other argument is stored as the same
        // reference the caller passed.
        this.items = Message.immutableCopyOf(items);
        this.is_dp_new_user = is_dp_new_user;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false before the cast.
        if (!(obj instanceof DPFraudCheckRequest)) {
            return false;
        }
        DPFraudCheckRequest o = (DPFraudCheckRequest) obj;
        // Compares all 25 fields in declaration order using the inherited two-argument equals
        // helper, stopping at the first mismatch. A field added to the class must be added here
        // and in hashCode, or messages differing only in that field will compare equal.
        return equals(this.requestid, o.requestid) && equals(this.orderid, o.orderid) && equals(this.buyerid, o.buyerid) && equals(this.country, o.country) && equals(this.device_fingerprint, o.device_fingerprint) && equals(this.tongdun_blackbox, o.tongdun_blackbox) && equals(this.user_agent_type, o.user_agent_type) && equals(this.voucher_code, o.voucher_code) && equals(this.promotionid, o.promotionid) && equals(this.lang, o.lang) && equals(this.platform, o.platform) && equals(this.trigger_point, o.trigger_point) && equals(this.ip, o.ip) && equals(this.sub_category_2_id, o.sub_category_2_id) && equals(this.app_version_name, o.app_version_name) && equals(this.H5_version_name, o.H5_version_name) && equals(this.rn_version, o.rn_version) && equals(this.is_welcome_package, o.is_welcome_package) && equals(this.is_dp_rebates, o.is_dp_rebates) && equals(this.security_device_fingerprint, o.security_device_fingerprint) && equals(this.client_type, o.client_type) && equals(this.captcha_signature, o.captcha_signature) && equals(this.total_price, o.total_price) && equals(this.items, o.items) && equals(this.is_dp_new_user, o.is_dp_new_user);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash is not yet computed, so a message whose hash really is 0
        // repeats the whole computation on every call. The cache relies on every field being
        // final, and nothing resets it.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        String requestid = this.requestid;
        int i = 0;
        // Each step adds one field's hash to the running total and multiplies by 37, and a null
        // field adds 0. For example, with requestid null and orderid 5L, h1 is 0 and h2 is (0 + 5)
        // * 37 = 185.
        int h1 = (requestid != null ? requestid.hashCode() : 0) * 37;
        Long orderid = this.orderid;
        int h2 = (h1 + (orderid != null ? orderid.hashCode() : 0)) * 37;
        Integer buyerid = this.buyerid;
        int h3 = (h2 + (buyerid != null ? buyerid.hashCode() : 0)) * 37;
        String country = this.country;
        int h4 = (h3 + (country != null ? country.hashCode() : 0)) * 37;
        ByteString device_fingerprint = this.device_fingerprint;
        int h5 = (h4 + (device_fingerprint != null ? device_fingerprint.hashCode() : 0)) * 37;
        String tongdun_blackbox = this.tongdun_blackbox;
        int h6 = (h5 + (tongdun_blackbox != null ? tongdun_blackbox.hashCode() : 0)) * 37;
        Integer user_agent_type = this.user_agent_type;
        int h7 = (h6 + (user_agent_type != null ? user_agent_type.hashCode() : 0)) * 37;
        String voucher_code = this.voucher_code;
        int h8 = (h7 + (voucher_code != null ? voucher_code.hashCode() : 0)) * 37;
        Long promotionid = this.promotionid;
        int h9 = (h8 + (promotionid != null ? promotionid.hashCode() : 0)) * 37;
        String lang = this.lang;
        int h10 = (h9 + (lang != null ? lang.hashCode() : 0)) * 37;
        Integer platform = this.platform;
        int h11 = (h10 + (platform != null ? platform.hashCode() : 0)) * 37;
        Integer trigger_point = this.trigger_point;
        int h12 = (h11 + (trigger_point != null ? trigger_point.hashCode() : 0)) * 37;
        String ip = this.ip;
        int h13 = (h12 + (ip != null ? ip.hashCode() : 0)) * 37;
        Long sub_category_2_id = this.sub_category_2_id;
        int h14 = (h13 + (sub_category_2_id != null ? sub_category_2_id.hashCode() : 0)) * 37;
        String app_version_name = this.app_version_name;
        int h15 = (h14 + (app_version_name != null ? app_version_name.hashCode() : 0)) * 37;
        String H5_version_name = this.H5_version_name;
        int h16 = (h15 + (H5_version_name != null ? H5_version_name.hashCode() : 0)) * 37;
        String rn_version = this.rn_version;
        int h17 = (h16 + (rn_version != null ? rn_version.hashCode() : 0)) * 37;
        Boolean is_welcome_package = this.is_welcome_package;
        int h18 = (h17 + (is_welcome_package != null ? is_welcome_package.hashCode() : 0)) * 37;
        Boolean is_dp_rebates = this.is_dp_rebates;
        int h19 = (h18 + (is_dp_rebates != null ? is_dp_rebates.hashCode() : 0)) * 37;
        String security_device_fingerprint = this.security_device_fingerprint;
        int h20 = (h19 + (security_device_fingerprint != null ? security_device_fingerprint.hashCode() : 0)) * 37;
        Integer client_type = this.client_type;
        int h21 = (h20 + (client_type != null ? client_type.hashCode() : 0)) * 37;
        String captcha_signature = this.captcha_signature;
        int h22 = (h21 + (captcha_signature != null ? captcha_signature.hashCode() : 0)) * 37;
        String total_price = this.total_price;
        int h23 = (h22 + (total_price != null ? total_price.hashCode() : 0)) * 37;
        List<DPOrderItem> items = this.items;
        // A null list contributes 1 here, not 0. An empty list's List.hashCode is also 1, so null
        // and empty items hash alike.
        int h24 = (h23 + (items != null ? items.hashCode() : 1)) * 37;
        Boolean is_dp_new_user = this.is_dp_new_user;
        // The last field is added without the trailing multiply by 37. It therefore shifts the
        // result only by its own hash: true adds 1231 and false adds 1237.
        if (is_dp_new_user != null) {
            i = is_dp_new_user.hashCode();
        }
        // Int arithmetic wraps silently on overflow throughout, as expected for a hash. The result
        // is stored in the cache before it is returned.
        int computed = h24 + i;
        this.hashCode = computed;
        return computed;
    }

    /**
     * The Builder is mutable, and build reads whatever values it holds at that moment. Its fields
     * are public and can be assigned directly, which skips the setters, including the
     * checkForNulls step that the items setter applies.
     */
    public static final class Builder extends Message.Builder<DPFraudCheckRequest> {
        /**
         * These fields are listed alphabetically rather than by tag, and their order here has no
         * effect on encoding.
         */
        public String H5_version_name;
        public String app_version_name;
        public Integer buyerid;
        public String captcha_signature;
        public Integer client_type;
        public String country;
        public ByteString device_fingerprint;
        public String ip;
        public Boolean is_dp_new_user;
        public Boolean is_dp_rebates;
        public Boolean is_welcome_package;
        public List<DPOrderItem> items;
        public String lang;
        public Long orderid;
        public Integer platform;
        public Long promotionid;
        public String requestid;
        public String rn_version;
        public String security_device_fingerprint;
        public Long sub_category_2_id;
        public String tongdun_blackbox;
        public String total_price;
        public Integer trigger_point;
        public Integer user_agent_type;
        public String voucher_code;

        /**
         * Every field starts null, so a message built straight away has all 25 fields null.
         */
        public Builder() {
        }

        /**
         * super(message) runs before the null check, so a null message is still passed to the
         * parent. When the message is null, every field here stays null.
         */
        public Builder(DPFraudCheckRequest message) {
            super(message);
            if (message != null) {
                this.requestid = message.requestid;
                this.orderid = message.orderid;
                this.buyerid = message.buyerid;
                this.country = message.country;
                this.device_fingerprint = message.device_fingerprint;
                this.tongdun_blackbox = message.tongdun_blackbox;
                this.user_agent_type = message.user_agent_type;
                this.voucher_code = message.voucher_code;
                this.promotionid = message.promotionid;
                this.lang = message.lang;
                this.platform = message.platform;
                this.trigger_point = message.trigger_point;
                this.ip = message.ip;
                this.sub_category_2_id = message.sub_category_2_id;
                this.app_version_name = message.app_version_name;
                this.H5_version_name = message.H5_version_name;
                this.rn_version = message.rn_version;
                this.is_welcome_package = message.is_welcome_package;
                this.is_dp_rebates = message.is_dp_rebates;
                this.security_device_fingerprint = message.security_device_fingerprint;
                this.client_type = message.client_type;
                this.captcha_signature = message.captcha_signature;
                this.total_price = message.total_price;
                // Only items goes through copyOf. All other fields are copied by reference, which
                // suffices for the immutable String, boxed-number and ByteString values.
                this.items = Message.copyOf(message.items);
                this.is_dp_new_user = message.is_dp_new_user;
            }
        }

        /**
         * Each setter stores its argument as given and returns this so calls can chain. Passing
         * null clears the field.
         */
        public Builder requestid(String _val) {
            this.requestid = _val;
            return this;
        }

        public Builder orderid(Long _val) {
            this.orderid = _val;
            return this;
        }

        public Builder buyerid(Integer _val) {
            this.buyerid = _val;
            return this;
        }

        public Builder country(String _val) {
            this.country = _val;
            return this;
        }

        public Builder device_fingerprint(ByteString _val) {
            this.device_fingerprint = _val;
            return this;
        }

        public Builder tongdun_blackbox(String _val) {
            this.tongdun_blackbox = _val;
            return this;
        }

        public Builder user_agent_type(Integer _val) {
            this.user_agent_type = _val;
            return this;
        }

        public Builder voucher_code(String _val) {
            this.voucher_code = _val;
            return this;
        }

        public Builder promotionid(Long _val) {
            this.promotionid = _val;
            return this;
        }

        public Builder lang(String _val) {
            this.lang = _val;
            return this;
        }

        public Builder platform(Integer _val) {
            this.platform = _val;
            return this;
        }

        public Builder trigger_point(Integer _val) {
            this.trigger_point = _val;
            return this;
        }

        public Builder ip(String _val) {
            this.ip = _val;
            return this;
        }

        public Builder sub_category_2_id(Long _val) {
            this.sub_category_2_id = _val;
            return this;
        }

        public Builder app_version_name(String _val) {
            this.app_version_name = _val;
            return this;
        }

        public Builder H5_version_name(String _val) {
            this.H5_version_name = _val;
            return this;
        }

        public Builder rn_version(String _val) {
            this.rn_version = _val;
            return this;
        }

        public Builder is_welcome_package(Boolean _val) {
            this.is_welcome_package = _val;
            return this;
        }

        public Builder is_dp_rebates(Boolean _val) {
            this.is_dp_rebates = _val;
            return this;
        }

        public Builder security_device_fingerprint(String _val) {
            this.security_device_fingerprint = _val;
            return this;
        }

        public Builder client_type(Integer _val) {
            this.client_type = _val;
            return this;
        }

        public Builder captcha_signature(String _val) {
            this.captcha_signature = _val;
            return this;
        }

        public Builder total_price(String _val) {
            this.total_price = _val;
            return this;
        }

        /**
         * Unlike the other setters, this one passes the list through checkForNulls before storing
         * it.
         */
        public Builder items(List<DPOrderItem> _val) {
            this.items = Message.Builder.checkForNulls(_val);
            return this;
        }

        public Builder is_dp_new_user(Boolean _val) {
            this.is_dp_new_user = _val;
            return this;
        }

        /**
         * No field is required or checked. The request is built from the builder's current values,
         * and the builder stays usable for further builds.
         */
        @Override
        public DPFraudCheckRequest build() {
            return new DPFraudCheckRequest(this);
        }
    }
}
