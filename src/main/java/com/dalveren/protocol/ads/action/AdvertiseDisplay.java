/*
 * Holds nine optional fields as an immutable Wire message: image strings, a repeated int64 item
 * list, a category id, a promotion flag with discount value and unit, copywriting text and a
 * repeated URL list. Values reach it through the nested Builder's chained setters, and build()
 * hands the builder to the constructor, which copies the two lists. Builder(message) copies a
 * built message back into an editable builder. Equality and hashing both walk the same nine fields
 * in declaration order.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AdvertiseDisplay extends Message {
   public static final String DEFAULT_COPYWRITING_TEXT = "";
   public static final String DEFAULT_IMAGE_MOBILE = "";
   public static final String DEFAULT_IMAGE_PC = "";
   public static final String DEFAULT_PROMO_DISCOUNT_UNIT = "";
   public static final long serialVersionUID = 0L;
   public static final List<Long> DEFAULT_ITEM_ID = Collections.emptyList();
   public static final Long DEFAULT_L1_CAT_ID = 0L;
   public static final Boolean DEFAULT_UNDER_PROMOTION = Boolean.FALSE;
   public static final Float DEFAULT_PROMO_DISCOUNT_VALUE = 0.0F;
   public static final List<String> DEFAULT_TARGET_URL = Collections.emptyList();
   /**
    * Tags 1 to 9 identify these fields in encoded data, so changing a tag breaks reading data
    * written with the old one.
    */
   @ProtoField(tag = 1, type = Message.Datatype.STRING)
   public final String image_pc;
   @ProtoField(tag = 2, type = Message.Datatype.STRING)
   public final String image_mobile;
   @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT64)
   public final List<Long> item_id;
   @ProtoField(tag = 4, type = Message.Datatype.INT64)
   public final Long l1_cat_id;
   @ProtoField(tag = 5, type = Message.Datatype.BOOL)
   public final Boolean under_promotion;
   @ProtoField(tag = 6, type = Message.Datatype.FLOAT)
   public final Float promo_discount_value;
   @ProtoField(tag = 7, type = Message.Datatype.STRING)
   public final String promo_discount_unit;
   @ProtoField(tag = 8, type = Message.Datatype.STRING)
   public final String copywriting_text;
   @ProtoField(label = Message.Label.REPEATED, tag = 9, type = Message.Datatype.STRING)
   public final List<String> target_url;

   /**
    * Scalar values are stored as given: a null stays null and is not replaced by the DEFAULT_
    * constants above, which nothing in this class reads. Only the two lists are copied.
    */
   public AdvertiseDisplay(String image_pc, String image_mobile, List<Long> item_id, Long l1_cat_id, Boolean under_promotion, Float promo_discount_value, String promo_discount_unit, String copywriting_text, List<String> target_url) {
      this.image_pc = image_pc;
      this.image_mobile = image_mobile;
      this.item_id = immutableCopyOf(item_id);
      this.l1_cat_id = l1_cat_id;
      this.under_promotion = under_promotion;
      this.promo_discount_value = promo_discount_value;
      this.promo_discount_unit = promo_discount_unit;
      this.copywriting_text = copywriting_text;
      this.target_url = immutableCopyOf(target_url);
   }

   public AdvertiseDisplay(AdvertiseDisplay.Builder builder) {
      this(builder.image_pc, builder.image_mobile, builder.item_id, builder.l1_cat_id, builder.under_promotion, builder.promo_discount_value, builder.promo_discount_unit, builder.copywriting_text, builder.target_url);
      // Java requires this(...) to run first, so the fields are already stored when the builder is
      // handed to the Message base.
      setBuilder(builder);
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(!(other instanceof AdvertiseDisplay)) {
         return false;
      }
      AdvertiseDisplay display = (AdvertiseDisplay)other;
      // All nine fields must match. A field added to the class must also be added here and in
      // hashCode, or two differing messages could compare equal.
      return equals(this.image_pc, display.image_pc) && equals(this.image_mobile, display.image_mobile) && equals(this.item_id, display.item_id) && equals(this.l1_cat_id, display.l1_cat_id) && equals(this.under_promotion, display.under_promotion) && equals(this.promo_discount_value, display.promo_discount_value) && equals(this.promo_discount_unit, display.promo_discount_unit) && equals(this.copywriting_text, display.copywriting_text) && equals(this.target_url, display.target_url);
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // Example with empty item_id and target_url lists and every other field null: the lists add
      // 1 and the rest add 0, so result runs 0, 0, 1, 37, 1369, 50653, 1874161, 69343957. The last
      // step is 69343957 * 37 + 1 = 2565726410, which wraps in int to -1729240886. That is normal,
      // because only consistency matters.
      if(result == 0) {
         // repeated fields hash to 1 when absent, others to 0
         result = this.image_pc != null ? this.image_pc.hashCode() : 0;
         result = result * 37 + (this.image_mobile != null ? this.image_mobile.hashCode() : 0);
         result = result * 37 + (this.item_id != null ? this.item_id.hashCode() : 1);
         result = result * 37 + (this.l1_cat_id != null ? this.l1_cat_id.hashCode() : 0);
         result = result * 37 + (this.under_promotion != null ? this.under_promotion.hashCode() : 0);
         // Float.hashCode is taken from the float's bit pattern, so 0.0F and -0.0F give different
         // hashes.
         result = result * 37 + (this.promo_discount_value != null ? this.promo_discount_value.hashCode() : 0);
         result = result * 37 + (this.promo_discount_unit != null ? this.promo_discount_unit.hashCode() : 0);
         result = result * 37 + (this.copywriting_text != null ? this.copywriting_text.hashCode() : 0);
         result = result * 37 + (this.target_url != null ? this.target_url.hashCode() : 1);
         this.hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<AdvertiseDisplay> {
      public String image_pc;
      public String image_mobile;
      public List<Long> item_id;
      public Long l1_cat_id;
      public Boolean under_promotion;
      public Float promo_discount_value;
      public String promo_discount_unit;
      public String copywriting_text;
      public List<String> target_url;

      public Builder() {
      }

      /**
       * super(display) must come first, as Java requires. With a null message the builder keeps
       * every field null, just like the no-argument constructor.
       */
      public Builder(AdvertiseDisplay display) {
         super(display);
         if(display == null) {
            return;
         }
         this.image_pc = display.image_pc;
         this.image_mobile = display.image_mobile;
         // Lists go through copyOf so the builder holds its own list apart from the message's
         // copied one. Strings and boxed numbers are immutable, so they are shared as they are.
         this.item_id = copyOf(display.item_id);
         this.l1_cat_id = display.l1_cat_id;
         this.under_promotion = display.under_promotion;
         this.promo_discount_value = display.promo_discount_value;
         this.promo_discount_unit = display.promo_discount_unit;
         this.copywriting_text = display.copywriting_text;
         this.target_url = copyOf(display.target_url);
      }

      public AdvertiseDisplay.Builder copywriting_text(String copywriting_text) {
         this.copywriting_text = copywriting_text;
         return this;
      }

      public AdvertiseDisplay.Builder image_mobile(String image_mobile) {
         this.image_mobile = image_mobile;
         return this;
      }

      public AdvertiseDisplay.Builder image_pc(String image_pc) {
         this.image_pc = image_pc;
         return this;
      }

      public AdvertiseDisplay.Builder item_id(List<Long> item_id) {
         // checkForNulls screens the given list before it is stored. The list is copied only
         // later, when build() runs the constructor.
         this.item_id = checkForNulls(item_id);
         return this;
      }

      public AdvertiseDisplay.Builder l1_cat_id(Long l1_cat_id) {
         this.l1_cat_id = l1_cat_id;
         return this;
      }

      public AdvertiseDisplay.Builder promo_discount_unit(String promo_discount_unit) {
         this.promo_discount_unit = promo_discount_unit;
         return this;
      }

      public AdvertiseDisplay.Builder promo_discount_value(Float promo_discount_value) {
         this.promo_discount_value = promo_discount_value;
         return this;
      }

      public AdvertiseDisplay.Builder target_url(List<String> target_url) {
         this.target_url = checkForNulls(target_url);
         return this;
      }

      public AdvertiseDisplay.Builder under_promotion(Boolean under_promotion) {
         this.under_promotion = under_promotion;
         return this;
      }

      @Override
      public AdvertiseDisplay build() {
         // Nothing is checked or defaulted at build time: any field never set stays null in the
         // message.
         return new AdvertiseDisplay(this);
      }
   }
}
