/*
 * Describes one row of a menu list: its key, title and icon resource ids, a navigation target
 * given as an Activity class, a route path or an OnClickListener, red-dot state, switch state and
 * a type code that picks how the row is shown. Rows are built by static factories, each of which
 * fixes the type code and fills only the fields that type uses, leaving the rest at 0, null or
 * false. The factories, equals and hashCode first hand the call to PatchProxy, and the shown body
 * runs only when the result is not supported. Equality and hashing use the same eleven fields and
 * leave out the listener, bundle and extra.
 */
package com.dalveren.spx.home.bean;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntRange;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Objects;

public class MenuDisplayEntity implements MultiItemEntity {
    /**
     * Type codes stored in itemType. The factories pass these numbers as literals (3 for a switch,
     * 7 for an icon menu, and so on), so changing a value here does not change what the factories
     * build.
     */
    public static final int ITEM_TYPE_CUSTOM_CLICK = 6;
    public static final int ITEM_TYPE_DIVIDER = 1;
    public static final int ITEM_TYPE_FOOTER = 5;
    public static final int ITEM_TYPE_HIDE = 4;
    public static final int ITEM_TYPE_MENU = 0;
    public static final int ITEM_TYPE_MENU_NEW = 7;
    public static final int ITEM_TYPE_SPACE = 2;
    public static final int ITEM_TYPE_SWITCH = 3;
    public static final int ITEM_TYPE_SWITCH_NEW = 8;
    /**
     * Static and shared by all instances; every PatchProxy.proxy call in this class passes it
     * together with a number unique to the calling method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No constructor or factory fills it; only setGeneralBundle does. It is left out of equals and
     * hashCode, so two rows differing only here compare equal.
     */
    public Bundle bundle;
    /**
     * Set only through setGeneralExtra and, like bundle, ignored by equals and hashCode.
     */
    public Serializable generalExtra;
    public int iconResId;
    public int itemType;
    /**
     * Filled by the two clickable factories (type 6) or setListener; excluded from equality, so
     * rows that differ only in their listener are equal and hash alike.
     */
    public View.OnClickListener listener;
    public String menuKey;
    /**
     * A count kept apart from the showRedDot flag; some constructors set one, some the other, and
     * the route variant of newCountItemWithIcon sets both.
     */
    public int redDotCount;
    public String rightHintText;
    /**
     * Only the first constructor sets it, and every factory that uses that constructor passes 0,
     * so factory-built rows keep 0 here.
     */
    public int rightDrawableResId;
    public boolean showRedDot;
    /**
     * No constructor sets it; the two switch factories assign it after construction through
     * setSwitchEnable.
     */
    public boolean switchEnable;
    public Class<? extends Activity> targetClass;
    public String targetRoutePath;
    public int titleResId;

    /**
     * The only constructor that takes rightDrawableResId; iconResId, redDotCount and rightHintText
     * stay at their defaults. newSpaceItem passes null for key and both targets, so such rows
     * carry only their type.
     */
    public MenuDisplayEntity(String menuKey, int titleResId, Class<? extends Activity> targetClass, String targetRoutePath, boolean showRedDot, int rightDrawableResId, int itemType) {
        this.menuKey = menuKey;
        this.titleResId = titleResId;
        this.targetClass = targetClass;
        this.targetRoutePath = targetRoutePath;
        this.showRedDot = showRedDot;
        this.rightDrawableResId = rightDrawableResId;
        this.itemType = itemType;
    }

    /**
     * Takes no route path, so targetRoutePath stays null; the Activity-class variant of
     * newCountItemWithIcon uses it.
     */
    public MenuDisplayEntity(String menuKey, int titleResId, int iconResId, Class<? extends Activity> targetClass, boolean showRedDot, int itemType) {
        this.menuKey = menuKey;
        this.titleResId = titleResId;
        this.targetClass = targetClass;
        this.showRedDot = showRedDot;
        this.iconResId = iconResId;
        this.itemType = itemType;
    }

    /**
     * Sets a red-dot count instead of the flag, leaving showRedDot false. The footer,
     * hide-with-icon, switch-with-icon and hint-text icon factories go through it; the switch and
     * hide ones pass a count of 0.
     */
    public MenuDisplayEntity(String menuKey, int titleResId, int iconResId, Class<? extends Activity> targetClass, String targetRoutePath, int redDotCount, int itemType) {
        this.menuKey = menuKey;
        this.titleResId = titleResId;
        this.targetClass = targetClass;
        this.targetRoutePath = targetRoutePath;
        this.redDotCount = redDotCount;
        this.iconResId = iconResId;
        this.itemType = itemType;
    }

    /**
     * Same fields as the previous constructor but with the showRedDot flag instead of a count.
     * newClickableIconItem reaches this overload because its literal false matches only a boolean
     * parameter in this position.
     */
    public MenuDisplayEntity(String menuKey, int titleResId, int iconResId, Class<? extends Activity> targetClass, String targetRoutePath, boolean showRedDot, int itemType) {
        this.menuKey = menuKey;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.targetClass = targetClass;
        this.targetRoutePath = targetRoutePath;
        this.showRedDot = showRedDot;
        this.itemType = itemType;
    }

    /**
     * Route-path-only form: targetClass stays null; used by newRouteRiceItem.
     */
    public MenuDisplayEntity(String menuKey, int titleResId, int iconResId, String targetRoutePath, boolean showRedDot, int itemType) {
        this.menuKey = menuKey;
        this.titleResId = titleResId;
        this.targetRoutePath = targetRoutePath;
        this.showRedDot = showRedDot;
        this.iconResId = iconResId;
        this.itemType = itemType;
    }

    /**
     * Like the constructor above plus a red-dot count, so it is the only constructor that sets
     * both showRedDot and redDotCount. Here itemType comes before redDotCount, the reverse of the
     * class-based overloads.
     */
    public MenuDisplayEntity(String menuKey, int titleResId, int iconResId, String targetRoutePath, boolean showRedDot, int itemType, int redDotCount) {
        this.menuKey = menuKey;
        this.titleResId = titleResId;
        this.targetRoutePath = targetRoutePath;
        this.showRedDot = showRedDot;
        this.iconResId = iconResId;
        this.itemType = itemType;
        this.redDotCount = redDotCount;
    }

    /**
     * Each factory first calls PatchProxy.proxy with its arguments boxed (booleans as a Byte of 1
     * or 0), a null receiver and the flag true; a supported result is returned as is and the body
     * is skipped. The body here builds a plain type 0 (ITEM_TYPE_MENU) row with no icon, no red
     * dot and right drawable 0.
     */
    public static MenuDisplayEntity newSimpleItem(String menuKey, int menuRes, Class<? extends Activity> targetCls, String routePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), targetCls, routePath}, null, changeQuickRedirect, true, 18919, new Class[]{String.class, Integer.TYPE, Class.class, String.class}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(menuKey, menuRes, targetCls, routePath, false, 0, 0);
    }

    /**
     * Unlike the other factories, the type code comes from the caller and is stored unchecked,
     * even outside the ITEM_TYPE_ constants; targetClass stays null.
     */
    public static MenuDisplayEntity newRouteRiceItem(String menuKey, int menuRes, int iconIdRes, String routePath, boolean showRedDot, int itemType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), routePath, new Byte(showRedDot ? (byte) 1 : 0), new Integer(itemType)}, null, changeQuickRedirect, true, 18920, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE, Integer.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(menuKey, menuRes, iconIdRes, routePath, showRedDot, itemType);
    }

    public static MenuDisplayEntity newSpaceItem(@IntRange(from = 1, to = 2) int itemType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(itemType)}, null, changeQuickRedirect, true, 18921, new Class[]{Integer.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(null, 0, null, null, false, 0, itemType);
    }

    /**
     * Builds a type 3 (ITEM_TYPE_SWITCH) row with no targets; switchEnable is set afterwards
     * because no constructor accepts it.
     */
    public static MenuDisplayEntity newSwitchItem(String menuKey, int menuRes, boolean switchEnable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Byte(switchEnable ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18922, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        MenuDisplayEntity menuDisplayEntity = new MenuDisplayEntity(menuKey, menuRes, null, null, false, 0, 3);
        menuDisplayEntity.setSwitchEnable(switchEnable);
        return menuDisplayEntity;
    }

    /**
     * Same fields as newSimpleItem but type 4 (ITEM_TYPE_HIDE).
     */
    public static MenuDisplayEntity newHideItem(String menuKey, int menuRes, Class<? extends Activity> targetCls, String routePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), targetCls, routePath}, null, changeQuickRedirect, true, 18923, new Class[]{String.class, Integer.TYPE, Class.class, String.class}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(menuKey, menuRes, targetCls, routePath, false, 0, 4);
    }

    /**
     * Type 6 row with no targets, so the tap behaviour lives only in the listener, which equals
     * ignores.
     */
    public static MenuDisplayEntity newClickableItem(String menuKey, int menuRes, View.OnClickListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), listener}, null, changeQuickRedirect, true, 18931, new Class[]{String.class, Integer.TYPE, View.OnClickListener.class}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        MenuDisplayEntity menuDisplayEntity = new MenuDisplayEntity(menuKey, menuRes, null, null, false, 0, 6);
        menuDisplayEntity.setListener(listener);
        return menuDisplayEntity;
    }

    /**
     * Icon form of newClickableItem; the literal false picks the showRedDot overload, so
     * redDotCount stays 0.
     */
    public static MenuDisplayEntity newClickableIconItem(String menuKey, int menuRes, int iconIdRes, View.OnClickListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), listener}, null, changeQuickRedirect, true, 18932, new Class[]{String.class, Integer.TYPE, Integer.TYPE, View.OnClickListener.class}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        MenuDisplayEntity menuDisplayEntity = new MenuDisplayEntity(menuKey, menuRes, iconIdRes, null, null, false, 6);
        menuDisplayEntity.setListener(listener);
        return menuDisplayEntity;
    }

    /**
     * Type 7 (ITEM_TYPE_MENU_NEW) row with both Activity class and route path plus the red-dot
     * flag.
     */
    public static MenuDisplayEntity newSimpleItemWithIcon(String menuKey, int menuRes, int iconIdRes, Class<? extends Activity> targetCls, String routePath, boolean showRedDot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), targetCls, routePath, new Byte(showRedDot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18925, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Class.class, String.class, Boolean.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(menuKey, menuRes, iconIdRes, targetCls, routePath, showRedDot, 7);
    }

    /**
     * Overload taking a red-dot count and right hint text instead of the flag; the hint is set
     * after construction since no constructor takes it. Here rightHintText sits before targetCls
     * in the parameter list.
     */
    public static MenuDisplayEntity newSimpleItemWithIcon(String menuKey, int menuRes, int iconIdRes, String rightHintText, Class<? extends Activity> targetCls, String routePath, int redDotCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), rightHintText, targetCls, routePath, new Integer(redDotCount)}, null, changeQuickRedirect, true, 18924, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, Class.class, String.class, Integer.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        MenuDisplayEntity menuDisplayEntity = new MenuDisplayEntity(menuKey, menuRes, iconIdRes, targetCls, routePath, redDotCount, 7);
        menuDisplayEntity.setRightHintText(rightHintText);
        return menuDisplayEntity;
    }

    /**
     * Route-based type 7 row that keeps both flag and count, e.g. showRedDot true with redDotCount
     * 3; targetClass stays null.
     */
    public static MenuDisplayEntity newCountItemWithIcon(String menuKey, int menuRes, int iconIdRes, String routePath, boolean showRedDot, int redDotCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), routePath, new Byte(showRedDot ? (byte) 1 : 0), new Integer(redDotCount)}, null, changeQuickRedirect, true, 18928, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE, Integer.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(menuKey, menuRes, iconIdRes, routePath, showRedDot, 7, redDotCount);
    }

    /**
     * Class-based type 7 row with only the flag; route path and count stay null and 0, so no count
     * is stored.
     */
    public static MenuDisplayEntity newCountItemWithIcon(String menuKey, int menuRes, int iconIdRes, Class<? extends Activity> targetCls, boolean showRedDot) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), targetCls, new Byte(showRedDot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18927, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Class.class, Boolean.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(menuKey, menuRes, iconIdRes, targetCls, showRedDot, 7);
    }

    /**
     * Type 5 (ITEM_TYPE_FOOTER) row carrying a count rather than a flag.
     */
    public static MenuDisplayEntity newFooterItemWithIcon(String menuKey, int menuRes, int iconIdRes, Class<? extends Activity> targetCls, String routePath, int redDotCount) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), targetCls, routePath, new Integer(redDotCount)}, null, changeQuickRedirect, true, 18930, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Class.class, String.class, Integer.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(menuKey, menuRes, iconIdRes, targetCls, routePath, redDotCount, 5);
    }

    /**
     * Type 8 (ITEM_TYPE_SWITCH_NEW) row with an icon; the two nulls and 0 fall into the
     * count-taking constructor, so targets are null and redDotCount is 0.
     */
    public static MenuDisplayEntity newSwitchItemWithIcon(String menuKey, int menuRes, int iconIdRes, boolean switchEnable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), new Byte(switchEnable ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 18926, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        MenuDisplayEntity menuDisplayEntity = new MenuDisplayEntity(menuKey, menuRes, iconIdRes, null, null, 0, 8);
        menuDisplayEntity.setSwitchEnable(switchEnable);
        return menuDisplayEntity;
    }

    /**
     * Icon form of newHideItem: type 4 with red-dot count 0 and showRedDot false.
     */
    public static MenuDisplayEntity newHideItemWithIcon(String menuKey, int menuRes, int iconIdRes, Class<? extends Activity> targetCls, String routePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{menuKey, new Integer(menuRes), new Integer(iconIdRes), targetCls, routePath}, null, changeQuickRedirect, true, 18929, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Class.class, String.class}, MenuDisplayEntity.class);
        if (proxy.isSupported) {
            return (MenuDisplayEntity) proxy.result;
        }
        return new MenuDisplayEntity(menuKey, menuRes, iconIdRes, targetCls, routePath, 0, 4);
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    public Serializable getGeneralExtra() {
        return this.generalExtra;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    /**
     * Implements MultiItemEntity; returns whatever the factory or constructor stored, with no
     * check against the ITEM_TYPE_ constants.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    public View.OnClickListener getListener() {
        return this.listener;
    }

    public String getMenuKey() {
        return this.menuKey;
    }

    public int getRedDotCount() {
        return this.redDotCount;
    }

    public int getRightDrawableResId() {
        return this.rightDrawableResId;
    }

    public String getRightHintText() {
        return this.rightHintText;
    }

    public Class<? extends Activity> getTargetClass() {
        return this.targetClass;
    }

    public String getTargetRoutePath() {
        return this.targetRoutePath;
    }

    public int getTitleResId() {
        return this.titleResId;
    }

    public boolean isShowRedDot() {
        return this.showRedDot;
    }

    public boolean isSwitchEnable() {
        return this.switchEnable;
    }

    public void setGeneralBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setGeneralExtra(Serializable extra) {
        this.generalExtra = extra;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * rightHintText, switchEnable and targetClass all feed equals and hashCode, so calling this or
     * the two setters below on a row already used as a HashMap key or HashSet element changes its
     * hash and can leave it unfindable there.
     */
    public void setRightHintText(String rightHintText) {
        this.rightHintText = rightHintText;
    }

    public void setSwitchEnable(boolean switchEnable) {
        this.switchEnable = switchEnable;
    }

    public void setTargetClass(Class<? extends Activity> targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * Instance methods pass this as receiver and false as the flag to PatchProxy. The body hashes
     * the same eleven fields equals compares; a field added to one and not the other breaks the
     * equals and hashCode contract.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18933, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return Objects.hash(getMenuKey(), Integer.valueOf(getTitleResId()), getTargetClass(), getTargetRoutePath(), Boolean.valueOf(isShowRedDot()), Boolean.valueOf(isSwitchEnable()), Integer.valueOf(getRightDrawableResId()), Integer.valueOf(getItemType()), Integer.valueOf(getIconResId()), Integer.valueOf(getRedDotCount()), getRightHintText());
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 18934, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == o) {
            return true;
        }
        // Exact class match rather than instanceof, so an instance of a subclass never equals a
        // MenuDisplayEntity even with identical fields.
        if (o == null || MenuDisplayEntity.class != o.getClass()) {
            return false;
        }
        MenuDisplayEntity other = (MenuDisplayEntity) o;
        // Primitive fields are compared with ==, references with Objects.equals, so two null keys
        // or paths count as equal; listener, bundle and generalExtra are not compared.
        return getTitleResId() == other.getTitleResId()
                && isShowRedDot() == other.isShowRedDot()
                && isSwitchEnable() == other.isSwitchEnable()
                && getRightDrawableResId() == other.getRightDrawableResId()
                && getItemType() == other.getItemType()
                && Objects.equals(getMenuKey(), other.getMenuKey())
                && Objects.equals(getTargetClass(), other.getTargetClass())
                && Objects.equals(getTargetRoutePath(), other.getTargetRoutePath())
                && getIconResId() == other.getIconResId()
                && getRedDotCount() == other.getRedDotCount()
                && Objects.equals(getRightHintText(), other.getRightHintText());
    }
}
