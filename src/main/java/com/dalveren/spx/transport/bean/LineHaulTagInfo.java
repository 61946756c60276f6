/*
 * Pairs an integer item type with a tag name and orders tags by that type, highest first. The type
 * is fixed at construction, while the name is a public field that can be reassigned.
 */
package com.dalveren.spx.transport.bean;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LineHaulTagInfo implements Comparable<LineHaulTagInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only type constant defined here, though the constructor accepts any other integer as
     * well.
     */
    public static final int TYPE_UNLOAD_EXCEPTION = 1;

    public final int mItemType;

    public String mTagName;

    public LineHaulTagInfo(int itemType, @NonNull String tagName) {
        mItemType = itemType;
        mTagName = tagName;
    }

    public int getItemType() {
        return mItemType;
    }

    public String getTagName() {
        return mTagName;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2537, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "LineHaulTagInfo{mItemType=" + this.mItemType + ", mTagName='" + this.mTagName + '\'' + '}';
    }

    @Override
    public int compareTo(LineHaulTagInfo o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2536, new Class[]{LineHaulTagInfo.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Reverses the natural order. With this type 1 and o type 3 the result is 2, so this sorts
        // after o, and sorting a list puts higher types first.
        return o.getItemType() - mItemType;
    }
}
