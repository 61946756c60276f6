/*
 * Holds a record of an adsid with a placement, a status, two time fields and a double cir as an
 * immutable Wire protocol buffer message, using tags 1 to 7. Builder setters fill public fields,
 * and build() hands the builder to the constructor, which copies the values and calls setBuilder.
 * equals and hashCode cover all seven fields, and the hash is cached once it is nonzero.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SellerAdsCIR extends Message {

    public static final long serialVersionUID = 0L;
    /**
     * All numeric defaults chain back to 0L, 0 or 0.0; the constructors never apply them, so unset
     * fields arrive as null.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final Long DEFAULT_ADSID = DEFAULT_ID;
    public static final Integer DEFAULT_PLACEMENT = 0;
    public static final Integer DEFAULT_STATUS = DEFAULT_PLACEMENT;
    public static final Long DEFAULT_CTIME = DEFAULT_ADSID;
    public static final Long DEFAULT_MTIME = DEFAULT_CTIME;
    public static final Double DEFAULT_CIR = 0.0;

    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long id;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long adsid;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer placement;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long ctime;

    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long mtime;

    /**
     * Tag 7 is encoded as a protobuf double; the tag numbers, not the order of the fields,
     * identify each value on the wire, so they must stay fixed to read data already encoded.
     */
    @ProtoField(tag = 7, type = Datatype.DOUBLE)
    public final Double cir;

    public SellerAdsCIR(Builder builder) {
        this(builder.id, builder.adsid, builder.placement, builder.status, builder.ctime, builder.mtime, builder.cir);
        setBuilder(builder);
    }

    /**
     * Each argument is stored as given, nulls included.
     */
    public SellerAdsCIR(Long id, Long adsid, Integer placement, Integer status, Long ctime, Long mtime, Double cir) {
        this.id = id;
        this.adsid = adsid;
        this.placement = placement;
        this.status = status;
        this.ctime = ctime;
        this.mtime = mtime;
        this.cir = cir;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SellerAdsCIR)) return false;
        SellerAdsCIR o = (SellerAdsCIR)obj;
        // All seven fields must match, so a record that differs only in mtime is unequal.
        return equals(id, o.id)
                && equals(adsid, o.adsid)
                && equals(placement, o.placement)
                && equals(status, o.status)
                && equals(ctime, o.ctime)
                && equals(mtime, o.mtime)
                && equals(cir, o.cir);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For id = 1 and all other fields null the result is 37^6 = 2565726409, which wraps
            // past the int range to -1729240887; a result of 0 is never cached and is recomputed
            // on each call.
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (adsid != null ? adsid.hashCode() : 0);
            result = result * 37 + (placement != null ? placement.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
            result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
            // Double.hashCode works from the bit pattern, so cir values of 0.0 and -0.0 hash
            // differently.
            result = result * 37 + (cir != null ? cir.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SellerAdsCIR> {

        public Long id;
        public Long adsid;
        public Integer placement;
        public Integer status;
        public Long ctime;
        public Long mtime;
        public Double cir;

        public Builder() {

        }

        /**
         * A null message gives an empty builder; otherwise every field is copied, so one field can
         * be changed and a new record built.
         */
        public Builder(SellerAdsCIR message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.adsid = message.adsid;
            this.placement = message.placement;
            this.status = message.status;
            this.ctime = message.ctime;
            this.mtime = message.mtime;
            this.cir = message.cir;
        }

        public SellerAdsCIR.Builder id(Long id) {
            this.id = id;
            return this;
        }

        public SellerAdsCIR.Builder adsid(Long adsid) {
            this.adsid = adsid;
            return this;
        }

        public SellerAdsCIR.Builder placement(Integer placement) {
            this.placement = placement;
            return this;
        }

        public SellerAdsCIR.Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public SellerAdsCIR.Builder ctime(Long ctime) {
            this.ctime = ctime;
            return this;
        }

        public SellerAdsCIR.Builder mtime(Long mtime) {
            this.mtime = mtime;
            return this;
        }

        /**
         * Any double is accepted, including NaN or null, with no range check.
         */
        public SellerAdsCIR.Builder cir(Double cir) {
            this.cir = cir;
            return this;
        }

        @Override
        public SellerAdsCIR build() {
            // Each call builds a fresh message from the builder's current values.
            return new SellerAdsCIR(this);
        }
    }
}
