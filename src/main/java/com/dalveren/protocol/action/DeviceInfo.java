package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message of the device facts a client reports with CMD_CLIENT_STATS (the device_info of ClientStatsRequest).
 */
public final class DeviceInfo extends Message {
    public static final long serialVersionUID = 0;
    public static final String DEFAULT_DEVICE_ID = "";
    public static final String DEFAULT_PUSH_TYPE = "";
    public static final Integer DEFAULT_APP_ID = 0;
    public static final String DEFAULT_PUSH_TOKEN = "";
    public static final String DEFAULT_DEVICE_INFO = "";
    public static final Boolean DEFAULT_IS_ROOTED = false;
    public static final String DEFAULT_MACHINE_CODE = "";
    public static final Boolean DEFAULT_HAS_EXTRA = false;
    public static final String DEFAULT_EXTRA = "";
    public static final Float DEFAULT_LONGITUDE = 0.0f;
    public static final Float DEFAULT_LATITUDE = 0.0f;
    public static final Integer DEFAULT_LOCATION_SOURCE = 0;
    public static final Integer DEFAULT_APP_SOURCE = 0;
    public static final String DEFAULT_CLIENT_VERSION = "";
    public static final String DEFAULT_OS = "";
    public static final String DEFAULT_MODEL = "";
    public static final String DEFAULT_APP_VERSION = "";
    public static final Integer DEFAULT_SCREEN_WIDTH = 0;
    public static final Integer DEFAULT_SCREEN_HEIGHT = 0;
    public static final String DEFAULT_NETWORK_TYPE = "";
    public static final String DEFAULT_NETWORK_OPERATOR = "";
    public static final Integer DEFAULT_EMULATOR_FLAG = 0;
    public static final String DEFAULT_PLATFORM = "";
    public static final String DEFAULT_LANGUAGE = "";
    public static final String DEFAULT_PACKAGE_NAME = "";
    public static final Boolean DEFAULT_BEHAVIOR_SDK_ON = false;
    public static final String DEFAULT_CARRIER_NAME = "";
    public static final String DEFAULT_SECURITY_TOKEN = "";
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String device_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String push_type;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer app_id;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String push_token;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String device_info;
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean is_rooted;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String machine_code;
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public final Boolean has_extra;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String extra;
    @ProtoField(tag = 10, type = Message.Datatype.FLOAT)
    public final Float longitude;
    @ProtoField(tag = 11, type = Message.Datatype.FLOAT)
    public final Float latitude;
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer location_source;
    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer app_source;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String client_version;
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String os;
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public final String model;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String app_version;
    @ProtoField(tag = 18, type = Message.Datatype.INT32)
    public final Integer screen_width;
    @ProtoField(tag = 19, type = Message.Datatype.INT32)
    public final Integer screen_height;
    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public final String network_type;
    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public final String network_operator;
    @ProtoField(tag = 22, type = Message.Datatype.INT32)
    public final Integer emulator_flag;
    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String platform;
    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public final String language;
    @ProtoField(tag = 25, type = Message.Datatype.STRING)
    public final String package_name;
    @ProtoField(tag = 26, type = Message.Datatype.BOOL)
    public final Boolean behavior_sdk_on;
    @ProtoField(tag = 27, type = Message.Datatype.STRING)
    public final String carrier_name;
    @ProtoField(tag = 28, type = Message.Datatype.STRING)
    public final String security_token;

    public DeviceInfo(String device_id, String push_type, Integer app_id, String push_token, String device_info, Boolean is_rooted, String machine_code, Boolean has_extra, String extra, Float longitude, Float latitude, Integer location_source, Integer app_source, String client_version, String os, String model, String app_version, Integer screen_width, Integer screen_height, String network_type, String network_operator, Integer emulator_flag, String platform, String language, String package_name, Boolean behavior_sdk_on, String carrier_name, String security_token) {
        this.device_id = device_id;
        this.push_type = push_type;
        this.app_id = app_id;
        this.push_token = push_token;
        this.device_info = device_info;
        this.is_rooted = is_rooted;
        this.machine_code = machine_code;
        this.has_extra = has_extra;
        this.extra = extra;
        this.longitude = longitude;
        this.latitude = latitude;
        this.location_source = location_source;
        this.app_source = app_source;
        this.client_version = client_version;
        this.os = os;
        this.model = model;
        this.app_version = app_version;
        this.screen_width = screen_width;
        this.screen_height = screen_height;
        this.network_type = network_type;
        this.network_operator = network_operator;
        this.emulator_flag = emulator_flag;
        this.platform = platform;
        this.language = language;
        this.package_name = package_name;
        this.behavior_sdk_on = behavior_sdk_on;
        this.carrier_name = carrier_name;
        this.security_token = security_token;
    }

    public DeviceInfo(Builder builder) {
        this(builder.device_id, builder.push_type, builder.app_id, builder.push_token, builder.device_info, builder.is_rooted, builder.machine_code, builder.has_extra, builder.extra, builder.longitude, builder.latitude, builder.location_source, builder.app_source, builder.client_version, builder.os, builder.model, builder.app_version, builder.screen_width, builder.screen_height, builder.network_type, builder.network_operator, builder.emulator_flag, builder.platform, builder.language, builder.package_name, builder.behavior_sdk_on, builder.carrier_name, builder.security_token);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) obj;
        return equals(device_id, other.device_id)
                && equals(push_type, other.push_type)
                && equals(app_id, other.app_id)
                && equals(push_token, other.push_token)
                && equals(device_info, other.device_info)
                && equals(is_rooted, other.is_rooted)
                && equals(machine_code, other.machine_code)
                && equals(has_extra, other.has_extra)
                && equals(extra, other.extra)
                && equals(longitude, other.longitude)
                && equals(latitude, other.latitude)
                && equals(location_source, other.location_source)
                && equals(app_source, other.app_source)
                && equals(client_version, other.client_version)
                && equals(os, other.os)
                && equals(model, other.model)
                && equals(app_version, other.app_version)
                && equals(screen_width, other.screen_width)
                && equals(screen_height, other.screen_height)
                && equals(network_type, other.network_type)
                && equals(network_operator, other.network_operator)
                && equals(emulator_flag, other.emulator_flag)
                && equals(platform, other.platform)
                && equals(language, other.language)
                && equals(package_name, other.package_name)
                && equals(behavior_sdk_on, other.behavior_sdk_on)
                && equals(carrier_name, other.carrier_name)
                && equals(security_token, other.security_token);
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (device_id != null ? device_id.hashCode() : 0);
        result = result * 31 + (push_type != null ? push_type.hashCode() : 0);
        result = result * 31 + (app_id != null ? app_id.hashCode() : 0);
        result = result * 31 + (push_token != null ? push_token.hashCode() : 0);
        result = result * 31 + (device_info != null ? device_info.hashCode() : 0);
        result = result * 31 + (is_rooted != null ? is_rooted.hashCode() : 0);
        result = result * 31 + (machine_code != null ? machine_code.hashCode() : 0);
        result = result * 31 + (has_extra != null ? has_extra.hashCode() : 0);
        result = result * 31 + (extra != null ? extra.hashCode() : 0);
        result = result * 31 + (longitude != null ? longitude.hashCode() : 0);
        result = result * 31 + (latitude != null ? latitude.hashCode() : 0);
        result = result * 31 + (location_source != null ? location_source.hashCode() : 0);
        result = result * 31 + (app_source != null ? app_source.hashCode() : 0);
        result = result * 31 + (client_version != null ? client_version.hashCode() : 0);
        result = result * 31 + (os != null ? os.hashCode() : 0);
        result = result * 31 + (model != null ? model.hashCode() : 0);
        result = result * 31 + (app_version != null ? app_version.hashCode() : 0);
        result = result * 31 + (screen_width != null ? screen_width.hashCode() : 0);
        result = result * 31 + (screen_height != null ? screen_height.hashCode() : 0);
        result = result * 31 + (network_type != null ? network_type.hashCode() : 0);
        result = result * 31 + (network_operator != null ? network_operator.hashCode() : 0);
        result = result * 31 + (emulator_flag != null ? emulator_flag.hashCode() : 0);
        result = result * 31 + (platform != null ? platform.hashCode() : 0);
        result = result * 31 + (language != null ? language.hashCode() : 0);
        result = result * 31 + (package_name != null ? package_name.hashCode() : 0);
        result = result * 31 + (behavior_sdk_on != null ? behavior_sdk_on.hashCode() : 0);
        result = result * 31 + (carrier_name != null ? carrier_name.hashCode() : 0);
        result = result * 31 + (security_token != null ? security_token.hashCode() : 0);
        return result;
    }

    public static final class Builder extends Message.Builder<DeviceInfo> {
        public String device_id;
        public String push_type;
        public Integer app_id;
        public String push_token;
        public String device_info;
        public Boolean is_rooted;
        public String machine_code;
        public Boolean has_extra;
        public String extra;
        public Float longitude;
        public Float latitude;
        public Integer location_source;
        public Integer app_source;
        public String client_version;
        public String os;
        public String model;
        public String app_version;
        public Integer screen_width;
        public Integer screen_height;
        public String network_type;
        public String network_operator;
        public Integer emulator_flag;
        public String platform;
        public String language;
        public String package_name;
        public Boolean behavior_sdk_on;
        public String carrier_name;
        public String security_token;

        public Builder() {
        }

        public Builder(DeviceInfo message) {
            super(message);
            if (message != null) {
                this.device_id = message.device_id;
                this.push_type = message.push_type;
                this.app_id = message.app_id;
                this.push_token = message.push_token;
                this.device_info = message.device_info;
                this.is_rooted = message.is_rooted;
                this.machine_code = message.machine_code;
                this.has_extra = message.has_extra;
                this.extra = message.extra;
                this.longitude = message.longitude;
                this.latitude = message.latitude;
                this.location_source = message.location_source;
                this.app_source = message.app_source;
                this.client_version = message.client_version;
                this.os = message.os;
                this.model = message.model;
                this.app_version = message.app_version;
                this.screen_width = message.screen_width;
                this.screen_height = message.screen_height;
                this.network_type = message.network_type;
                this.network_operator = message.network_operator;
                this.emulator_flag = message.emulator_flag;
                this.platform = message.platform;
                this.language = message.language;
                this.package_name = message.package_name;
                this.behavior_sdk_on = message.behavior_sdk_on;
                this.carrier_name = message.carrier_name;
                this.security_token = message.security_token;
            }
        }

        public Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder push_type(String push_type) {
            this.push_type = push_type;
            return this;
        }

        public Builder app_id(Integer app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder push_token(String push_token) {
            this.push_token = push_token;
            return this;
        }

        public Builder device_info(String device_info) {
            this.device_info = device_info;
            return this;
        }

        public Builder is_rooted(Boolean is_rooted) {
            this.is_rooted = is_rooted;
            return this;
        }

        public Builder machine_code(String machine_code) {
            this.machine_code = machine_code;
            return this;
        }

        public Builder has_extra(Boolean has_extra) {
            this.has_extra = has_extra;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder longitude(Float longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(Float latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder location_source(Integer location_source) {
            this.location_source = location_source;
            return this;
        }

        public Builder app_source(Integer app_source) {
            this.app_source = app_source;
            return this;
        }

        public Builder client_version(String client_version) {
            this.client_version = client_version;
            return this;
        }

        public Builder os(String os) {
            this.os = os;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder app_version(String app_version) {
            this.app_version = app_version;
            return this;
        }

        public Builder screen_width(Integer screen_width) {
            this.screen_width = screen_width;
            return this;
        }

        public Builder screen_height(Integer screen_height) {
            this.screen_height = screen_height;
            return this;
        }

        public Builder network_type(String network_type) {
            this.network_type = network_type;
            return this;
        }

        public Builder network_operator(String network_operator) {
            this.network_operator = network_operator;
            return this;
        }

        public Builder emulator_flag(Integer emulator_flag) {
            this.emulator_flag = emulator_flag;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        public Builder behavior_sdk_on(Boolean behavior_sdk_on) {
            this.behavior_sdk_on = behavior_sdk_on;
            return this;
        }

        public Builder carrier_name(String carrier_name) {
            this.carrier_name = carrier_name;
            return this;
        }

        public Builder security_token(String security_token) {
            this.security_token = security_token;
            return this;
        }

        @Override
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }
    }
}
