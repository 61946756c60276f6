/*
 * Groups advertising extension data into one immutable Wire message: a repeated list of keyword
 * messages, two int32 values and six nested messages (target, shop customisation, banner, display,
 * item boost and delivery). The nested Builder gathers these fields, and build() passes it to the
 * constructor. Only the keyword list is copied there; the nested messages are kept by reference.
 * equals and hashCode defer to each nested message's own equals and hashCode, so the comparison
 * reaches down through the whole tree.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AdvertiseExtInfo extends Message {
   public static final long serialVersionUID = 0L;
   public static final List<AdvertiseKeyword> DEFAULT_KEYWORDS = Collections.emptyList();
   public static final Integer DEFAULT_TARGET_ROI = 0;
   /**
    * DEFAULT_PRICING_TYPE reuses the same boxed 0 as DEFAULT_TARGET_ROI, so changing
    * DEFAULT_TARGET_ROI's initializer changes both.
    */
   public static final Integer DEFAULT_PRICING_TYPE = DEFAULT_TARGET_ROI;
   @ProtoField(label = Message.Label.REPEATED, messageType = AdvertiseKeyword.class, tag = 1)
   public final List<AdvertiseKeyword> keywords;
   @ProtoField(tag = 2)
   public final AdvertiseTarget target;
   @ProtoField(tag = 3, type = Message.Datatype.INT32)
   public final Integer target_roi;
   @ProtoField(tag = 4)
   public final AdvertiseShopCustomisation shop_customisation;
   @ProtoField(tag = 5)
   public final AdvertiseBanner banner;
   @ProtoField(tag = 6)
   public final AdvertiseDisplay display;
   @ProtoField(tag = 7)
   public final AdvertiseItemBoost boost;
   @ProtoField(tag = 8, type = Message.Datatype.INT32)
   public final Integer pricing_type;
   @ProtoField(tag = 9)
   public final AdvertiseDelivery delivery;

   /**
    * Only keywords is copied. The nested messages and boxed integers are stored by reference, and
    * a null is kept as null rather than replaced by a default.
    */
   public AdvertiseExtInfo(List<AdvertiseKeyword> keywords, AdvertiseTarget target, Integer target_roi, AdvertiseShopCustomisation shop_customisation, AdvertiseBanner banner, AdvertiseDisplay display, AdvertiseItemBoost boost, Integer pricing_type, AdvertiseDelivery delivery) {
      this.keywords = immutableCopyOf(keywords);
      this.target = target;
      this.target_roi = target_roi;
      this.shop_customisation = shop_customisation;
      this.banner = banner;
      this.display = display;
      this.boost = boost;
      this.pricing_type = pricing_type;
      this.delivery = delivery;
   }

   public AdvertiseExtInfo(AdvertiseExtInfo.Builder builder) {
      this(builder.keywords, builder.target, builder.target_roi, builder.shop_customisation, builder.banner, builder.display, builder.boost, builder.pricing_type, builder.delivery);
      // This comes after the field constructor, since Java requires this(...) first. The builder
      // then goes to the Message base, and equals and hashCode below read only the nine fields.
      setBuilder(builder);
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(!(other instanceof AdvertiseExtInfo)) {
         return false;
      }
      AdvertiseExtInfo info = (AdvertiseExtInfo)other;
      // Nested messages are compared through their own equals. So two infos whose display messages
      // were built separately but hold equal fields still compare equal.
      return equals(this.keywords, info.keywords) && equals(this.target, info.target) && equals(this.target_roi, info.target_roi) && equals(this.shop_customisation, info.shop_customisation) && equals(this.banner, info.banner) && equals(this.display, info.display) && equals(this.boost, info.boost) && equals(this.pricing_type, info.pricing_type) && equals(this.delivery, info.delivery);
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // Each nested message contributes its own cached hash. With keywords empty and every other
      // field null the result is 1 * 37^8, which wraps past the int range; that is harmless, since
      // only the same inputs need to give the same value.
      if(result == 0) {
         // repeated fields hash to 1 when absent, others to 0
         result = this.keywords != null ? this.keywords.hashCode() : 1;
         result = result * 37 + (this.target != null ? this.target.hashCode() : 0);
         result = result * 37 + (this.target_roi != null ? this.target_roi.hashCode() : 0);
         result = result * 37 + (this.shop_customisation != null ? this.shop_customisation.hashCode() : 0);
         result = result * 37 + (this.banner != null ? this.banner.hashCode() : 0);
         result = result * 37 + (this.display != null ? this.display.hashCode() : 0);
         result = result * 37 + (this.boost != null ? this.boost.hashCode() : 0);
         result = result * 37 + (this.pricing_type != null ? this.pricing_type.hashCode() : 0);
         result = result * 37 + (this.delivery != null ? this.delivery.hashCode() : 0);
         this.hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<AdvertiseExtInfo> {
      public List<AdvertiseKeyword> keywords;
      public AdvertiseTarget target;
      public Integer target_roi;
      public AdvertiseShopCustomisation shop_customisation;
      public AdvertiseBanner banner;
      public AdvertiseDisplay display;
      public AdvertiseItemBoost boost;
      public Integer pricing_type;
      public AdvertiseDelivery delivery;

      public Builder() {
      }

      public Builder(AdvertiseExtInfo info) {
         super(info);
         if(info == null) {
            return;
         }
         // Only the list is copied into the builder. Nested messages are shared with the source
         // message, so replacing one in the builder means calling its setter with a newly built
         // message.
         this.keywords = copyOf(info.keywords);
         this.target = info.target;
         this.target_roi = info.target_roi;
         this.shop_customisation = info.shop_customisation;
         this.banner = info.banner;
         this.display = info.display;
         this.boost = info.boost;
         this.pricing_type = info.pricing_type;
         this.delivery = info.delivery;
      }

      public AdvertiseExtInfo.Builder banner(AdvertiseBanner banner) {
         this.banner = banner;
         return this;
      }

      public AdvertiseExtInfo.Builder boost(AdvertiseItemBoost boost) {
         this.boost = boost;
         return this;
      }

      @Override
      public AdvertiseExtInfo build() {
         // No field is required: anything never set stays null in the built message.
         return new AdvertiseExtInfo(this);
      }

      public AdvertiseExtInfo.Builder delivery(AdvertiseDelivery delivery) {
         this.delivery = delivery;
         return this;
      }

      public AdvertiseExtInfo.Builder display(AdvertiseDisplay display) {
         this.display = display;
         return this;
      }

      public AdvertiseExtInfo.Builder keywords(List<AdvertiseKeyword> keywords) {
         // checkForNulls screens the keyword list before it is stored. The copy is made later, in
         // the constructor.
         this.keywords = checkForNulls(keywords);
         return this;
      }

      public AdvertiseExtInfo.Builder pricing_type(Integer pricing_type) {
         this.pricing_type = pricing_type;
         return this;
      }

      public AdvertiseExtInfo.Builder shop_customisation(AdvertiseShopCustomisation shop_customisation) {
         this.shop_customisation = shop_customisation;
         return this;
      }

      public AdvertiseExtInfo.Builder target(AdvertiseTarget target) {
         this.target = target;
         return this;
      }

      public AdvertiseExtInfo.Builder target_roi(Integer target_roi) {
         this.target_roi = target_roi;
         return this;
      }
   }
}
