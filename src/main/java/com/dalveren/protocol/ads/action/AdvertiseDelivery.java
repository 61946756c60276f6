/*
 * Holds two repeated int32 lists, tags 1 and 2, as an immutable Wire message. Its nested Builder
 * collects the lists through chained setters, and build() passes the builder to the message
 * constructor, which copies each list. Builder(message) goes the other way: it copies a built
 * message's lists into the builder so that a changed copy can be built.
 */
package com.dalveren.protocol.ads.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AdvertiseDelivery extends Message {
   public static final long serialVersionUID = 0L;
   public static final List<Integer> DEFAULT_ENTRY_POINTS = Collections.emptyList();
   public static final List<Integer> DEFAULT_ENTRANCES = Collections.emptyList();
   @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.INT32)
   public final List<Integer> entry_points;
   @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
   public final List<Integer> entrances;

   public AdvertiseDelivery(List<Integer> entry_points, List<Integer> entrances) {
      // Both lists are copied here, so later changes to the caller's or the builder's list do not
      // reach this message.
      this.entry_points = immutableCopyOf(entry_points);
      this.entrances = immutableCopyOf(entrances);
   }

   public AdvertiseDelivery(AdvertiseDelivery.Builder builder) {
      this(builder.entry_points, builder.entrances);
      // This runs only after the field constructor has stored both lists, because Java requires
      // this(...) to come first. The builder is then handed to the Message base, and equals and
      // hashCode below look only at the two fields.
      setBuilder(builder);
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      }
      if(!(other instanceof AdvertiseDelivery)) {
         return false;
      }
      AdvertiseDelivery delivery = (AdvertiseDelivery)other;
      return equals(this.entry_points, delivery.entry_points) && equals(this.entrances, delivery.entrances);
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
      // yet, so a message whose hash really is 0 is recomputed on every call. Example:
      // entry_points [5] hashes to 31 + 5 = 36 and entrances [] hashes to 1, giving 36 * 37 + 1 =
      // 1333.
      if(result == 0) {
         // repeated fields hash to 1 when absent
         result = this.entry_points != null ? this.entry_points.hashCode() : 1;
         result = result * 37 + (this.entrances != null ? this.entrances.hashCode() : 1);
         this.hashCode = result;
      }
      return result;
   }

   public static final class Builder extends Message.Builder<AdvertiseDelivery> {
      public List<Integer> entry_points;
      public List<Integer> entrances;

      public Builder() {
      }

      public Builder(AdvertiseDelivery delivery) {
         super(delivery);
         if(delivery == null) {
            return;
         }
         // Without a message, as on the null return above, both fields stay null, as with the
         // no-argument constructor.
         this.entry_points = copyOf(delivery.entry_points);
         this.entrances = copyOf(delivery.entrances);
      }

      public AdvertiseDelivery.Builder entrances(List<Integer> entrances) {
         this.entrances = checkForNulls(entrances);
         return this;
      }

      public AdvertiseDelivery.Builder entry_points(List<Integer> entry_points) {
         this.entry_points = checkForNulls(entry_points);
         return this;
      }

      @Override
      public AdvertiseDelivery build() {
         return new AdvertiseDelivery(this);
      }
   }
}
