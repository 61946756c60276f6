/*
 * Immutable Wire protobuf message that carries a repeated CodecInfo field (tag 1) and an unsigned
 * 64-bit memory_size (tag 2). Instances come either from Builder.build, which passes the builder's
 * fields to the public constructor, or from that constructor directly. equals compares both
 * fields, and hashCode combines them into a value cached on the instance.
 */
package com.dalveren.sz.endpoint.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MmsDeviceInfoEvent extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * These are the proto default values. The constructor does not apply them, so an unset
     * memory_size stays null.
     */
    public static final List<CodecInfo> DEFAULT_CODEC_INFOS = Collections.emptyList();
    public static final Long DEFAULT_MEMORY_SIZE = 0L;
    @ProtoField(tag = 1, label = REPEATED, messageType = CodecInfo.class)
    public final List<CodecInfo> codec_infos;
    @ProtoField(tag = 2, type = UINT64)
    public final Long memory_size;

    private MmsDeviceInfoEvent(MmsDeviceInfoEvent.Builder builder) {
        this(builder.codec_infos, builder.memory_size);
        // The builder is handed on after the fields are assigned, so the message also carries the
        // builder's extra state besides the two declared fields.
        setBuilder(builder);
    }

    public MmsDeviceInfoEvent(List<CodecInfo> codec_infos, Long memory_size) {
        this.codec_infos = immutableCopyOf(codec_infos);
        this.memory_size = memory_size;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MmsDeviceInfoEvent)) return false;
        MmsDeviceInfoEvent o = (MmsDeviceInfoEvent) other;
        return equals(codec_infos, o.codec_infos)
                && equals(memory_size, o.memory_size);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
        // Example: an empty or null list gives 1, and memory_size 5 gives 1*37+5 = 42. A
        // combination that really hashes to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = codec_infos != null ? codec_infos.hashCode() : 1;
            result = result * 37 + (memory_size != null ? memory_size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MmsDeviceInfoEvent> {

        public List<CodecInfo> codec_infos;
        public Long memory_size;

        public Builder() {
        }

        public Builder(MmsDeviceInfoEvent message) {
            super(message);
            // super(message) runs first. A null message then yields a builder with both fields
            // unset.
            if (message == null) return;
            this.codec_infos = copyOf(message.codec_infos);
            this.memory_size = message.memory_size;
        }

        public MmsDeviceInfoEvent.Builder codec_infos(List<CodecInfo> codec_infos) {
            this.codec_infos = checkForNulls(codec_infos);
            return this;
        }

        public MmsDeviceInfoEvent.Builder memory_size(Long memory_size) {
            this.memory_size = memory_size;
            return this;
        }

        @Override
        public MmsDeviceInfoEvent build() {
            return new MmsDeviceInfoEvent(this);
        }
    }
}
