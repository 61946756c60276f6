/*
 * Describes one row of a history list shown through a multi-type adapter: the item type selects
 * the row layout, and title and content carry the text. The static factories fix the type and
 * leave any unused text field null. Each factory first calls Robust's PatchProxy, and when the
 * result reports isSupported, it returns that result instead of building the row itself.
 */
package com.dalveren.spx.base.bean.history;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HistoryItemEntity implements MultiItemEntity {

    /**
     * Robust's runtime sets this field. While it is null, PatchProxy reports no replacement and
     * the plain method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three type values are 1, 2 and 3 (1 << 1 is 2). They must stay distinct, because the
     * adapter tells row layouts apart by this value.
     */
    public static final int HISTORY_ITEM_TYPE_LABEL = 1;
    public static final int HISTORY_ITEM_TYPE_INFO = 1 << 1;
    public static final int HISTORY_ITEM_TYPE_DIVIDER = 3;

    public int itemType;
    public String title;
    public String content;

    public HistoryItemEntity(int itemType, String title, String content) {
        this.itemType = itemType;
        this.title = title;
        this.content = content;
    }

    /**
     * Divider rows carry no text, so both title and content are null.
     */
    public static HistoryItemEntity newDivider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7332, new Class[0], HistoryItemEntity.class);
        return result.isSupported ? (HistoryItemEntity) result.result : new HistoryItemEntity(HISTORY_ITEM_TYPE_DIVIDER, null, null);
    }

    public static HistoryItemEntity newInfo(String title, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, content}, null, changeQuickRedirect, true, 7330, new Class[]{String.class, String.class}, HistoryItemEntity.class);
        return result.isSupported ? (HistoryItemEntity) result.result : new HistoryItemEntity(HISTORY_ITEM_TYPE_INFO, title, content);
    }

    /**
     * This overload takes a number and turns it into text with String.valueOf, so 42 becomes "42"
     * and -5 becomes "-5". Otherwise the row is the same as one from the String version.
     */
    public static HistoryItemEntity newInfo(String title, int content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, new Integer(content)}, null, changeQuickRedirect, true, 7331, new Class[]{String.class, Integer.TYPE}, HistoryItemEntity.class);
        return result.isSupported ? (HistoryItemEntity) result.result : new HistoryItemEntity(HISTORY_ITEM_TYPE_INFO, title, String.valueOf(content));
    }

    /**
     * Label rows hold only a title; content stays null.
     */
    public static HistoryItemEntity newLabel(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, null, changeQuickRedirect, true, 7329, new Class[]{String.class}, HistoryItemEntity.class);
        return result.isSupported ? (HistoryItemEntity) result.result : new HistoryItemEntity(HISTORY_ITEM_TYPE_LABEL, title, null);
    }

    public String getContent() {
        return content;
    }

    /**
     * Required by MultiItemEntity. It returns the type given at construction, and the public
     * constructor does not check that value against the three constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }
}
