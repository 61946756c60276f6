/*
 * Describes one item-boost purchase option as an immutable Wire message of five optional scalars:
 * an id, a package id, a price, a day count and an estimated view count. The nested Builder sets
 * them through chained setters, and build() passes it to the constructor, which stores each value
 * as given. Builder(message) copies a built message back so that a changed copy can be made.
 * equals and hashCode read the same five fields in the same order.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AdvertiseItemBoost extends Message {
   public static final long serialVersionUID = 0L;
   public static final Long DEFAULT_ID = 0L;
   public static final Integer DEFAULT_PACKAGE_ID = 0;
   /**
    * DEFAULT_PRICE and DEFAULT_EST_VIEWS both resolve to the boxed 0L of DEFAULT_ID, and
    * DEFAULT_DAYS to the boxed 0 of DEFAULT_PACKAGE_ID. Changing DEFAULT_ID's or
    * DEFAULT_PACKAGE_ID's initializer therefore changes those aliases too.
    */
   public static final Long DEFAULT_PRICE = DEFAULT_ID;
   public static final Integer DEFAULT_DAYS = DEFAULT_PACKAGE_ID;
   public static final Long DEFAULT_EST_VIEWS = DEFAULT_PRICE;
   @ProtoField(tag = 1, type = Message.Datatype.INT64)
   public final Long id;
   @ProtoField(tag = 2, type = Message.Datatype.INT32)
   public final Integer package_id;
   @ProtoField(tag = 3, type = Message.Datatype.INT64)
   public final Long price;
   @ProtoField(tag = 4, type = Message.Datatype.INT32)
   public final Integer days;
   @ProtoField(tag = 5, type = Message.Datatype.INT64)
   public final Long est_views;

   /**
    * Values are stored unchanged: null stays null, and no range is checked on price, days or
    * est_views, so zero or negative numbers pass through.
    */
   public AdvertiseItemBoost(Long id, Integer package_id, Long price, Integer days, Long est_views) {
      this.id = id;
      this.package_id = package_id;
      this.price = price;
      this.days = days;
      this.est_views = est_views;
   }

   public AdvertiseItemBoost(AdvertiseItemBoost.Builder builder) {
      this(builder.id, builder.package_id, builder.price, builder.days, builder.est_views);
      // Java requires this(...) first, so the five fields are stored before the builder is handed
      // to the Message base.
      setBuilder(builder);
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(!(other instanceof AdvertiseItemBoost)) {
         return false;
      }
      AdvertiseItemBoost boost = (AdvertiseItemBoost)other;
      return equals(this.id, boost.id) && equals(this.package_id, boost.package_id) && equals(this.price, boost.price) && equals(this.days, boost.days) && equals(this.est_views, boost.est_views);
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // The result is cached in the inherited hashCode field, and 0 marks it as not yet computed.
      // Example: with id 7 and everything else null, the result runs 7, 259, 9583, 354571,
      // 13119127. Reordering these lines would change every hash value.
      if(result == 0) {
         result = this.id != null ? this.id.hashCode() : 0;
         result = result * 37 + (this.package_id != null ? this.package_id.hashCode() : 0);
         result = result * 37 + (this.price != null ? this.price.hashCode() : 0);
         result = result * 37 + (this.days != null ? this.days.hashCode() : 0);
         result = result * 37 + (this.est_views != null ? this.est_views.hashCode() : 0);
         this.hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<AdvertiseItemBoost> {
      public Long id;
      public Integer package_id;
      public Long price;
      public Integer days;
      public Long est_views;

      public Builder() {
      }

      /**
       * super(boost) must come first, as Java requires. A null message leaves all five fields
       * null. Otherwise every value is an immutable boxed number, so it is shared rather than
       * copied.
       */
      public Builder(AdvertiseItemBoost boost) {
         super(boost);
         if(boost == null) {
            return;
         }
         this.id = boost.id;
         this.package_id = boost.package_id;
         this.price = boost.price;
         this.days = boost.days;
         this.est_views = boost.est_views;
      }

      public AdvertiseItemBoost.Builder days(Integer days) {
         this.days = days;
         return this;
      }

      public AdvertiseItemBoost.Builder est_views(Long est_views) {
         this.est_views = est_views;
         return this;
      }

      public AdvertiseItemBoost.Builder id(Long id) {
         this.id = id;
         return this;
      }

      public AdvertiseItemBoost.Builder package_id(Integer package_id) {
         this.package_id = package_id;
         return this;
      }

      public AdvertiseItemBoost.Builder price(Long price) {
         this.price = price;
         return this;
      }

      @Override
      public AdvertiseItemBoost build() {
         // Unset fields stay null in the built message; no DEFAULT_ value is filled in here.
         return new AdvertiseItemBoost(this);
      }
   }
}
