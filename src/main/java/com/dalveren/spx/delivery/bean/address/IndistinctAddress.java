/*
 * Holds the address chosen at each of four levels, any of which may be null, and is passed around
 * as a Serializable value. The three name getters return the chosen level's name, or null when
 * that level is unset, after first letting PatchProxy answer. The plain getters and setters hand
 * out and replace the level objects directly, without copying them.
 */
package com.dalveren.spx.delivery.bean.address;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 不区分地址等级的地址
 */
public class IndistinctAddress implements Serializable {
    /**
     * Passed to PatchProxy by the three name getters; a supported patch result replaces their
     * return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Explicit serialization version; writing an instance also needs each non-null level object to
     * be serializable.
     */
    public static final long serialVersionUID = 1L;

    public FirstLevelAddress firstLevelAddress;

    public SecondLevelAddress secondLevelAddress;

    public ThirdLevelAddress thirdLevelAddress;

    public FourthLevelAddress fourthLevelAddress;

    /**
     * Null when no first-level address is set, so callers can tell an unset level from a set one.
     */
    @Nullable
    public String getFirstAddressName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3479, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return firstLevelAddress != null ? firstLevelAddress.getName() : null;
    }

    @Nullable
    public String getSecondAddressName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3480, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return secondLevelAddress != null ? secondLevelAddress.getName() : null;
    }

    @Nullable
    public String getThirdAddressName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3481, new Class[]{}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return thirdLevelAddress != null ? thirdLevelAddress.getName() : null;
    }

    public FirstLevelAddress getFirstLevelAddress() {
        return firstLevelAddress;
    }

    public void setFirstLevelAddress(FirstLevelAddress firstLevelAddress) {
        this.firstLevelAddress = firstLevelAddress;
    }

    public SecondLevelAddress getSecondLevelAddress() {
        return secondLevelAddress;
    }

    public void setSecondLevelAddress(SecondLevelAddress secondLevelAddress) {
        this.secondLevelAddress = secondLevelAddress;
    }

    public ThirdLevelAddress getThirdLevelAddress() {
        return thirdLevelAddress;
    }

    public void setThirdLevelAddress(ThirdLevelAddress thirdLevelAddress) {
        this.thirdLevelAddress = thirdLevelAddress;
    }

    public FourthLevelAddress getFourthLevelAddress() {
        return fourthLevelAddress;
    }

    public void setFourthLevelAddress(FourthLevelAddress fourthLevelAddress) {
        this.fourthLevelAddress = fourthLevelAddress;
    }
}
