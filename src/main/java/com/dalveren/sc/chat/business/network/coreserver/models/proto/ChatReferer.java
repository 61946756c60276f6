/*
 * Immutable Wire protobuf message describing where a chat came from: shop id, item id, order id,
 * entry point and a push redirect string, on tags 1 to 5. The Builder gathers values in public
 * fields. build passes the builder to the Builder-taking constructor, which fills the fields
 * through the field constructor and then hands the builder to the Message base. equals and
 * hashCode cover all five fields, with the hash cached in the inherited field.
 */
package com.dalveren.sc.chat.business.network.coreserver.models.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

public final class ChatReferer extends Message {
  public static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SHOPID = 0;
  public static final Long DEFAULT_ITEMID = 0L;
  /**
   * These alias the constants above, so the order and entry point defaults are 0 as well. The
   * constructors apply none of them, and unset fields stay null.
   */
  public static final Long DEFAULT_ORDERID = DEFAULT_ITEMID;
  public static final Integer DEFAULT_ENTRY_POINT = DEFAULT_SHOPID;

  /**
   * INT32 fields map to Integer and INT64 fields to Long. Tags must match the peer's schema.
   */
  @ProtoField(tag = 1, type = INT32)
  public final Integer shopid;

  @ProtoField(tag = 2, type = INT64)
  public final Long itemid;

  @ProtoField(tag = 3, type = INT64)
  public final Long orderid;

  @ProtoField(tag = 4, type = INT32)
  public final Integer entry_point;

  @ProtoField(tag = 5, type = STRING)
  public final String push_redirect_refer;

  public ChatReferer(Builder builder) {
    this(
        builder.shopid,
        builder.itemid,
        builder.orderid,
        builder.entry_point,
        builder.push_redirect_refer
    );
    // This runs after the field constructor so that the Message base receives builder state kept
    // outside the five fields.
    setBuilder(builder);
  }

  public ChatReferer(Integer shopid, Long itemid, Long orderid, Integer entry_point, String push_redirect_refer) {
    this.shopid = shopid;
    this.itemid = itemid;
    this.orderid = orderid;
    this.entry_point = entry_point;
    this.push_redirect_refer = push_redirect_refer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ChatReferer)) return false;
    ChatReferer referer = (ChatReferer) o;
    return equals(shopid, referer.shopid)
        && equals(itemid, referer.itemid)
        && equals(orderid, referer.orderid)
        && equals(entry_point, referer.entry_point)
        && equals(push_redirect_refer, referer.push_redirect_refer);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Worked example: shopid 1 with every other field null gives 1, then 37, 1369, 50653 and
    // 1874161. A result of 0 is never cached and is recomputed each call.
    if (result == 0) {
      result = 0;
      result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
      result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
      result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
      result = result * 37 + (entry_point != null ? entry_point.hashCode() : 0);
      result = result * 37 + (push_redirect_refer != null ? push_redirect_refer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChatReferer> {
      public Integer shopid;

      public Long itemid;

      public Long orderid;

      public Integer entry_point;

      public String push_redirect_refer;

      public Builder() {
      }

      public Builder(ChatReferer referer) {
        super(referer);
        // A null referer leaves every builder field unset.
        if (referer == null) return;
        this.shopid = referer.shopid;
        this.itemid = referer.itemid;
        this.orderid = referer.orderid;
        this.entry_point = referer.entry_point;
        this.push_redirect_refer = referer.push_redirect_refer;
      }

      public Builder shopid(Integer shopid) {
        this.shopid = shopid;
        return this;
      }

      public Builder itemid(Long itemid) {
        this.itemid = itemid;
        return this;
      }

      public Builder orderid(Long orderid) {
        this.orderid = orderid;
        return this;
      }

      public Builder entry_point(Integer entry_point) {
        this.entry_point = entry_point;
        return this;
      }

      public Builder push_redirect_refer(String push_redirect_refer) {
        this.push_redirect_refer = push_redirect_refer;
        return this;
      }

      @Override
      public ChatReferer build() {
        // Each build creates a new instance, and no field is required.
        return new ChatReferer(this);
      }
  }
}
