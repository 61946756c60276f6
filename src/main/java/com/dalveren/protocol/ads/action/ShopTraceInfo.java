/*
 * Immutable Wire message with one optional 32-bit integer at tag 1. The nested Builder collects
 * the value, and build() passes it to the constructor, which also hands the builder to the base
 * Message through setBuilder. Equality and hashing depend only on click_area.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShopTraceInfo extends Message {

	public static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_CLICK_AREA = 0;

	@ProtoField(tag = 1, type = Datatype.INT32, label= Label.OPTIONAL)
	public final Integer click_area;
	
	public ShopTraceInfo(Integer click_area) {
		this.click_area = click_area;
	}
	
	public ShopTraceInfo(Builder builder) {
		this(builder.click_area);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ShopTraceInfo)) return false;
        ShopTraceInfo o = (ShopTraceInfo) obj;
        return equals(click_area, o.click_area);
	}

    @Override
    public int hashCode() {
    	int result = hashCode;
		if (result == 0) {
			// A null click_area hashes to 0, and so does a value of 0. Because 0 also means
			// nothing is cached yet, those instances recompute the hash on every call. A value of
			// 3 gives 3.
			result = (click_area != null) ? click_area.hashCode() : 0;
        	hashCode = result;
		}
    	return result;
    }
    
    public static final class Builder extends Message.Builder<ShopTraceInfo> {
    	public Integer click_area;

		@Override
		public ShopTraceInfo build() {
			return new ShopTraceInfo(this);
		}

		public Builder click_area(Integer click_area){
			this.click_area = click_area;
			return this;
		}
		
        public Builder() {
        }

        /**
         * A null message leaves click_area null instead of failing.
         */
        public Builder(ShopTraceInfo msg) {
            super(msg);
            if (msg == null) return;
            this.click_area = msg.click_area;
        }
    }
}
