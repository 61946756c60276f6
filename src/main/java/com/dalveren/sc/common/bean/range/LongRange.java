package com.dalveren.sc.common.bean.range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Immutable closed range with both ends inclusive. The constructor enforces lower <= upper.
 */
public final class LongRange {

    public final long mLower;
    public final long mUpper;

    public LongRange(long lower, long upper) {
        // Equal bounds are allowed, so [5, 5] holds exactly one value.
        if (lower > upper)
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        mLower = lower;
        mUpper = upper;
    }

    public static LongRange create(long lower, long upper) {
        return new LongRange(lower, upper);
    }

    /**
     * On [0, 10], -3 gives 0, 12 gives 10 and 4 stays 4.
     */
    public long clamp(long value) {
        if (value < mLower) return mLower;
        else if (value > mUpper) return mUpper;
        else return value;
    }

    /**
     * Check whether or not this value is inside this range.
     */
    public boolean contains(long value) {
        return mLower <= value && value <= mUpper;
    }

    /**
     * Check whether or not the argument range is fully contained in this range.
     */
    public boolean contains(@NonNull LongRange range) {
        Objects.requireNonNull(range, "range must not be null");
        return mLower <= range.mLower && range.mUpper <= mUpper;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (!(obj instanceof LongRange)) return false;
        LongRange range = (LongRange) obj;
        return this.mLower == range.mLower && this.mUpper == range.mUpper;
    }

    /**
     * Extend the range from this range to include the argument range.
     */
    public LongRange extend(@NonNull LongRange range) {
        Objects.requireNonNull(range, "range must not be null");
        // If one range already contains the other, that existing instance is returned. Otherwise
        // the result spans both ranges and any gap between them, e.g. [0, 5] and [8, 9] give [0,
        // 9].
        int compareLower = Long.compare(range.mLower, mLower);
        int compareUpper = Long.compare(range.mUpper, mUpper);
        if (compareLower <= 0 && compareUpper >= 0) return range;
        else if (compareLower >= 0 && compareUpper <= 0) return this;
        else return create(compareLower >= 0 ? this.mLower : range.mLower, compareUpper <= 0 ? this.mUpper : range.mUpper);
    }

    /**
     * Extend the range from this range to include the argument value.
     */
    public LongRange extend(long value) {
        return extend(value, value);
    }

    /**
     * Returns this when [lower, upper] already lies inside; otherwise a new range with the smaller
     * lower and larger upper. For example, [0, 5].extend(7) gives [0, 7].
     */
    public LongRange extend(long lower, long upper) {
        int compareLower = Long.compare(lower, mLower);
        int compareUpper = Long.compare(upper, mUpper);
        if (compareLower >= 0 && compareUpper <= 0) return this;
        else return create(compareLower >= 0 ? this.mLower : lower, compareUpper <= 0 ? this.mUpper : upper);
    }

    public long getLower() {
        return mLower;
    }

    public long getUpper() {
        return mUpper;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal ranges hash alike.
        return Objects.hash(mLower, mUpper);
    }

    /**
     * Get the intersection of this range and the argument range
     *
     * @return The intersection of the two ranges or `null` if they don't
     * overlap
     */
    @Nullable
    public LongRange intersect(@NonNull LongRange range) {
        Objects.requireNonNull(range, "range must not be null");
        // Because the ends are inclusive, touching ranges still overlap: [0, 5] and [5, 9] give
        // [5, 5]. Disjoint ranges such as [0, 5] and [6, 9] give null.
        int compareLower = Long.compare(range.mLower, this.mLower);
        int compareUpper = Long.compare(range.mUpper, this.mUpper);
        if (compareLower <= 0 && compareUpper >= 0) return this;
        else if (compareLower >= 0 && compareUpper <= 0) return range;
        else {
            long newLower = compareLower <= 0 ? this.mLower : range.mLower;
            long newUpper = compareUpper >= 0 ? this.mUpper : range.mUpper;
            if (newLower > newUpper) return null;
            else return new LongRange(newLower, newUpper);
        }
    }

    /**
     * Get the intersection of this range and the argument values
     *
     * @return The intersection of the two ranges or `null` if they don't
     * overlap
     */
    @Nullable
    public LongRange intersect(long lower, long upper) {
        // When lower > upper, the result is always null rather than an exception. The computed
        // newLower then always exceeds newUpper.
        int compareLower = Long.compare(lower, this.mLower);
        int compareUpper = Long.compare(upper, this.mUpper);
        if (compareLower <= 0 && compareUpper >= 0) return this;
        else {
            long newLower = compareLower <= 0 ? this.mLower : lower;
            long newUpper = compareUpper >= 0 ? this.mUpper : upper;
            if (newLower > newUpper) return null;
            else return new LongRange(newLower, newUpper);
        }
    }

    @Override
    public String toString() {
        return '[' + String.valueOf(mLower) + ", " + String.valueOf(mUpper) + ']';
    }
}
