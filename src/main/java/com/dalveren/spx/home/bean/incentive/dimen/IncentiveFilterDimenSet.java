/*
 * Immutable selection of function, period and mode, with value-based equals and hashCode so two
 * selections can be compared or used as keys. A mutable Builder is what the filter tree edits
 * while it searches for a valid selection, and build takes a snapshot of it. newBuilder copies the
 * three fields, so edits to the Builder never reach the set it came from.
 */
package com.dalveren.spx.home.bean.incentive.dimen;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Objects;

public class IncentiveFilterDimenSet implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All three fields are final, so a built set never changes after construction.
     */
    public final int function;
    public final int period;
    public final int mode;

    public IncentiveFilterDimenSet(int function, int period, int mode) {
        this.function = function;
        this.period = period;
        this.mode = mode;
    }

    public int getFunction() {
        return this.function;
    }

    public int getPeriod() {
        return this.period;
    }

    public int getMode() {
        return this.mode;
    }

    @NonNull
    public Builder newBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19042, new Class[0], Builder.class);
        if (result.isSupported) {
            return (Builder) result.result;
        } else {
            // The new Builder holds copies of the ints, so later edits to it never affect this
            // set.
            return new Builder(this.function, this.period, this.mode);
        }
    }

    @Override
    @NonNull
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19043, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // For example, function 1, period 2 and mode 1 print as {function=1, period=2,
            // mode=1}.
            return "{function=" + this.function + ", period=" + this.period + ", mode=" + this.mode + "}";
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19041, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Hashes the same three fields that equals compares, so equal sets always have equal
            // hashes.
            return Objects.hash(new Object[]{this.function, this.period, this.mode});
        }
    }

    /**
     * No validation: any int is accepted, and -1 is used elsewhere for a field that has not been
     * chosen yet.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int function;
        public int period;
        public int mode;

        public Builder(int function, int period, int mode) {
            this.function = function;
            this.period = period;
            this.mode = mode;
        }

        public int getFunction() {
            return this.function;
        }

        public int getMode() {
            return this.mode;
        }

        public int getPeriod() {
            return this.period;
        }

        /**
         * Returns this so calls can be chained.
         */
        public Builder setFunction(int function) {
            this.function = function;
            return this;
        }

        public Builder setPeriod(int period) {
            this.period = period;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public IncentiveFilterDimenSet build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19039, new Class[0], IncentiveFilterDimenSet.class);
            if (result.isSupported) {
                return (IncentiveFilterDimenSet) result.result;
            } else {
                // Takes a snapshot of the current fields; later Builder changes do not alter the
                // returned set.
                return new IncentiveFilterDimenSet(this.function, this.period, this.mode);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 19040, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this == o) {
            return true;
        } else if (o != null && IncentiveFilterDimenSet.class == o.getClass()) {
            IncentiveFilterDimenSet that = (IncentiveFilterDimenSet) o;
            return this.function == that.function && this.period == that.period && this.mode == that.mode;
        } else {
            return false;
        }
    }
}
