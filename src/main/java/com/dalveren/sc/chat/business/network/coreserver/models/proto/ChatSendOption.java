/*
 * Immutable Wire protobuf message holding two optional boolean flags about cancel-order warnings
 * when sending, on tags 1 and 2. Values are set on the Builder. build runs the Builder-taking
 * constructor, which copies them and hands the builder to the Message base. equals and hashCode
 * use both flags.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;

public final class ChatSendOption extends Message {

    public static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_FORCE_SEND_CANCELORDER_WARNING = false;
    /**
     * Both defaults are false, but an unset flag stays null in the instance. Null and false differ
     * in equals and in hashCode (0 versus 1237).
     */
    public static final Boolean DEFAULT_COMPLY_CANCELORDER_WARNING = DEFAULT_FORCE_SEND_CANCELORDER_WARNING;

    @ProtoField(tag = 1, type = BOOL)
    public final Boolean force_send_cancelorder_warning;

    @ProtoField(tag = 2, type = BOOL)
    public final Boolean comply_cancelorder_warning;

    public ChatSendOption(Builder builder) {
        this(builder.force_send_cancelorder_warning, builder.comply_cancelorder_warning);
        setBuilder(builder);
    }

    public ChatSendOption(Boolean force_send_cancelorder_warning, Boolean comply_cancelorder_warning) {
        this.force_send_cancelorder_warning = force_send_cancelorder_warning;
        this.comply_cancelorder_warning = comply_cancelorder_warning;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ChatSendOption))
            return false;
        ChatSendOption option = (ChatSendOption) o;
        // Both flags must match, and null matches only null.
        return (equals(force_send_cancelorder_warning, option.force_send_cancelorder_warning))
                && (equals(comply_cancelorder_warning, option.comply_cancelorder_warning));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Worked example: force true and comply false give 0*37+1231 = 1231, then 1231*37+1237 =
        // 46784, which is then cached.
        if (result == 0) {
            result = 0;
            result = result * 37 + (force_send_cancelorder_warning != null ? force_send_cancelorder_warning.hashCode() : 0);
            result = result * 37 + (comply_cancelorder_warning != null ? comply_cancelorder_warning.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatSendOption> {

        public Boolean force_send_cancelorder_warning;

        public Boolean comply_cancelorder_warning;

        public Builder() {
        }

        public Builder(ChatSendOption option) {
            super(option);
            // A null option returns early with both flags unset.
            if (option == null)
                return;
            this.force_send_cancelorder_warning = option.force_send_cancelorder_warning;
            this.comply_cancelorder_warning = option.comply_cancelorder_warning;
        }

        /**
         * Setters are chainable, and passing null makes the flag absent.
         */
        public Builder force_send_cancelorder_warning(Boolean force_send_cancelorder_warning) {
            this.force_send_cancelorder_warning = force_send_cancelorder_warning;
            return this;
        }

        public Builder comply_cancelorder_warning(Boolean comply_cancelorder_warning) {
            this.comply_cancelorder_warning = comply_cancelorder_warning;
            return this;
        }

        @Override
        public ChatSendOption build() {
            // Each call creates a fresh instance from the current flag values.
            return new ChatSendOption(this);
        }
    }

}
