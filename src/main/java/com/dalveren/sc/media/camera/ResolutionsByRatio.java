package com.dalveren.sc.media.camera;

import android.util.ArrayMap;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Represents a set of {@link Resolution}s that are indexed by their {@link AspectRatio}s. In other
 * words, it can be used to efficiently take a list of supported {@link Resolution}s and group them
 * by the {@link AspectRatio} they support.
 *
 * <p>For instance, this can be used to determine what {@link Resolution}s support a {@link
 * AspectRatio} of 16x9 or what the {@link AspectRatio} of 640x480 is.
 *
 * @see AspectRatio
 * @see Resolution
 */
public class ResolutionsByRatio {

  /**
   * Map from {@link AspectRatio} to a collection of {@link Resolution}s that support that ratio
   */
  public final ArrayMap<AspectRatio, SortedSet<Resolution>> sizesByRatio = new ArrayMap<>();

  /**
   * Add a {@link Resolution} to the collection. This will get added to the set of {@link
   * Resolution}s for the {@link AspectRatio} of that {@link Resolution}.
   *
   * @param size The {@link Resolution} to add
   * @return Whether the {@link Resolution} was successfully added or not. Returns false if it
   *         already exists.
   */
  public boolean addSize(Resolution size) {
    // A size joins the first existing ratio it matches, so it lands in exactly one bucket. Buckets
    // are TreeSets ordered by area, so contains and iteration follow compareTo.
    for (AspectRatio ratio : sizesByRatio.keySet()) {
      if (ratio.matches(size)) {
        final SortedSet<Resolution> sizes = sizesByRatio.get(ratio);
        if (sizes.contains(size)) {
          return false;
        } else {
          sizes.add(size);
          return true;
        }
      }
    }
    // No existing ratio matched, so a new bucket is keyed by AspectRatio.of of this size's own
    // width and height.
    SortedSet<Resolution> sizes = new TreeSet<>();
    sizes.add(size);
    sizesByRatio.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
    return true;
  }

  /**
   * Remove all the {@link Resolution}s from this collection.
   */
  public void clear() {
    sizesByRatio.clear();
  }

  /**
   * Check whether there are any {@link Resolution}s that match the given {@link AspectRatio}
   * ratio.
   *
   * @param ratio The {@link AspectRatio} to check
   * @return True if there are {@link Resolution}s that match the ratio, otherwise false
   */
  public boolean hasRatio(AspectRatio ratio) {
    // The lookup uses the key's equals, not matches, so a ratio that only matches a stored key is
    // not found.
    return sizesByRatio.containsKey(ratio);
  }

  /**
   * Get the collection of {@link AspectRatio}s used by all the {@link Resolution}s in this
   * collection.
   *
   * @return The {@link AspectRatio}s in this collection
   */
  public Set<AspectRatio> getRatios() {
    // This is the map's live key set, not a copy; removing from it removes that ratio's sizes.
    return sizesByRatio.keySet();
  }

  /**
   * Get a sorted set of all the {@link Resolution}s that match the given {@link AspectRatio}
   * ratio.
   *
   * @param ratio The {@link AspectRatio} to get all the {@link Resolution}s for
   * @return All the {@link Resolution}s matching the given ratio
   */
  public SortedSet<Resolution> getSizes(AspectRatio ratio) {
    // Returns null for a ratio with no bucket; check hasRatio first.
    return sizesByRatio.get(ratio);
  }

  @Override
  public String toString() {
    // Each ratio is followed by its sizes in ascending area inside braces, and every group ends
    // with a trailing space.
    final StringBuilder outerBuilder = new StringBuilder();
    for (AspectRatio ratio : sizesByRatio.keySet()) {
      outerBuilder.append(ratio.toString());
      outerBuilder.append("={");
      final SortedSet<Resolution> sizes = sizesByRatio.get(ratio);
      if (sizes != null) {
        final StringBuilder innerBuilder = new StringBuilder();
        for (Resolution size : sizes) {
          if (innerBuilder.length() > 0) {
            innerBuilder.append(" ");
          }
          innerBuilder.append(size.toString());
        }
        outerBuilder.append(innerBuilder);
      }
      outerBuilder.append("} ");
    }
    return outerBuilder.toString();
  }
}
