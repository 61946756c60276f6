/*
 * Models a tag for a pickup or return task as an integer type plus a display name, with one static
 * factory per type. The type constants 1 to 7 also fix the sort order: compareTo orders tags by
 * type alone, while equals and hashCode use both type and name. The factories, compareTo, equals
 * and hashCode each first consult PatchProxy with changeQuickRedirect and return a patched result
 * when one is supported; the two getters do not.
 */
package com.dalveren.spx.merge.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Objects;

public class PickupReturnTaskTagInfo implements Comparable<PickupReturnTaskTagInfo> {
    /**
     * Filled in by the Robust runtime when a patch is loaded; while it is null the proxy checks
     * below fall through to the method bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values run from 1 to 7 without gaps; compareTo subtracts them, so the number given to a new
     * type decides where its tags sort.
     */
    public final static int TYPE_PICKING_UP_ITEM = 1;
    public final static int TYPE_ASF_ITEM = 2;
    public final static int TYPE_RSF_ITEM = 3;
    public final static int TYPE_SP_ITEM = 4;
    public final static int TYPE_NO_SHOPEE_ITEM = 5;
    public final static int TYPE_SENDER_PAY_ITEM = 6;
    public final static int TYPE_RR_ITEM = 7;
    /**
     * Both fields are public and mutable; changing either after the tag is stored in a hashed
     * collection changes its hashCode, and changing the type changes its sort position.
     */
    public int mItemType;
    public String mTagName;

    public PickupReturnTaskTagInfo(int itemType, String tagName) {
        mItemType = itemType;
        mTagName = tagName;
    }

    /**
     * Each create method wraps the constructor with one fixed type; the name is stored as given,
     * null included.
     */
    public static PickupReturnTaskTagInfo createPickingUpItem(String tagName) {
        // Static factories pass null as the target and true as the static flag, unlike the
        // instance methods further down, which pass this and false.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tagName}, null, changeQuickRedirect, true, 2265, new Class[]{String.class}, PickupReturnTaskTagInfo.class);
        if (patchProxyResult.isSupported) {
            return (PickupReturnTaskTagInfo) patchProxyResult.result;
        }
        return new PickupReturnTaskTagInfo(TYPE_PICKING_UP_ITEM, tagName);
    }

    public static PickupReturnTaskTagInfo createAsfItem(String tagName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tagName}, null, changeQuickRedirect, true, 2266, new Class[]{String.class}, PickupReturnTaskTagInfo.class);
        if (patchProxyResult.isSupported) {
            return (PickupReturnTaskTagInfo) patchProxyResult.result;
        }
        return new PickupReturnTaskTagInfo(TYPE_ASF_ITEM, tagName);
    }

    public static PickupReturnTaskTagInfo createRsfItem(String tagName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tagName}, null, changeQuickRedirect, true, 2267, new Class[]{String.class}, PickupReturnTaskTagInfo.class);
        if (patchProxyResult.isSupported) {
            return (PickupReturnTaskTagInfo) patchProxyResult.result;
        }
        return new PickupReturnTaskTagInfo(TYPE_RSF_ITEM, tagName);
    }

    public static PickupReturnTaskTagInfo createSpItem(String tagName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tagName}, null, changeQuickRedirect, true, 2268, new Class[]{String.class}, PickupReturnTaskTagInfo.class);
        if (patchProxyResult.isSupported) {
            return (PickupReturnTaskTagInfo) patchProxyResult.result;
        }
        return new PickupReturnTaskTagInfo(TYPE_SP_ITEM, tagName);
    }

    public static PickupReturnTaskTagInfo createNonShopeeItem(String tagName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tagName}, null, changeQuickRedirect, true, 2269, new Class[]{String.class}, PickupReturnTaskTagInfo.class);
        if (patchProxyResult.isSupported) {
            return (PickupReturnTaskTagInfo) patchProxyResult.result;
        }
        return new PickupReturnTaskTagInfo(TYPE_NO_SHOPEE_ITEM, tagName);
    }

    public static PickupReturnTaskTagInfo createSenderPayItem(String tagName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tagName}, null, changeQuickRedirect, true, 2270, new Class[]{String.class}, PickupReturnTaskTagInfo.class);
        if (patchProxyResult.isSupported) {
            return (PickupReturnTaskTagInfo) patchProxyResult.result;
        }
        return new PickupReturnTaskTagInfo(TYPE_SENDER_PAY_ITEM, tagName);
    }

    public static PickupReturnTaskTagInfo createRRItem(String tagName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{tagName}, null, changeQuickRedirect, true, 2271, new Class[]{String.class}, PickupReturnTaskTagInfo.class);
        if (patchProxyResult.isSupported) {
            return (PickupReturnTaskTagInfo) patchProxyResult.result;
        }
        return new PickupReturnTaskTagInfo(TYPE_RR_ITEM, tagName);
    }

    @Override
    public int compareTo(@NonNull PickupReturnTaskTagInfo other) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 2272, new Class[]{PickupReturnTaskTagInfo.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // Sorts ascending by type number: an ASF tag (2) against an SP tag (4) gives 2 - 4 = -2,
        // so the ASF tag sorts first. With the defined range 1 to 7 the subtraction cannot
        // overflow. Names are ignored, so two tags of the same type compare as 0 even when equals
        // says they differ.
        return getItemType() - other.getItemType();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2273, new Class[]{Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        if (this == obj) return true;
        // Requires an exact class match, so instances of a subclass are never equal to this class.
        if (obj == null || PickupReturnTaskTagInfo.class != obj.getClass()) return false;
        PickupReturnTaskTagInfo that = (PickupReturnTaskTagInfo) obj;
        // The type is checked first; the names are then compared with Objects.equals, which treats
        // two null names as equal.
        if (mItemType != that.getItemType()) return false;
        return Objects.equals(mTagName, that.mTagName);
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2274, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }
        // Combines the same two fields that equals checks.
        return Objects.hash(mItemType, mTagName);
    }

    public int getItemType() {
        return mItemType;
    }

    public String getTagName() {
        return mTagName;
    }
}
