/*
 * Builds delimited strings for SQL text by mapping each element and putting a separator between
 * results, over one collection or over two collections walked side by side.
 */
package com.dalveren.sc.store.db.upgrade;

import androidx.annotation.NonNull;

import com.dalveren.sc.store.db.functions.OneArgFunction;
import com.dalveren.sc.store.db.functions.TwoArgFunction;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionJoiner {

    @NonNull
    public static <T> String join(@NonNull Collection<T> iterable,
                                  String split,
                                  @NonNull OneArgFunction<T, String> map) {
        // An empty collection gives an empty string; otherwise the first element goes in without a
        // separator, so [a, b] with "," gives "a,b".
        if (iterable.isEmpty()) return "";
        Iterator<T> iterator = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        sb.append(map.apply(iterator.next()));
        while (iterator.hasNext()) {
            sb.append(split);
            sb.append(map.apply(iterator.next()));
        }
        return sb.toString();
    }

    @NonNull
    public static <T1, T2> String joinPairs(@NonNull Collection<T1> iterable1,
                                  @NonNull Collection<T2> iterable2,
                                  String split,
                                  @NonNull TwoArgFunction<T1, T2, String> map) {
        // Pairs are matched by position, so both collections need the same non-zero size; any
        // mismatch yields an empty string rather than a partial result.
        if (iterable1.isEmpty() || iterable2.isEmpty() || iterable1.size() != iterable2.size()) {
            // just return "" for invalid state
            return "";
        }
        Iterator<T1> iterator1 = iterable1.iterator();
        Iterator<T2> iterator2 = iterable2.iterator();
        StringBuilder sb = new StringBuilder();
        sb.append(map.apply(iterator1.next(), iterator2.next()));
        // Only iterator1 is tested because the sizes were checked equal above.
        while (iterator1.hasNext()) {
            sb.append(split);
            sb.append(map.apply(iterator1.next(), iterator2.next()));
        }
        return sb.toString();
    }
}
