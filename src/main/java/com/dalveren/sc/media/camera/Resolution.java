package com.dalveren.sc.media.camera;

import androidx.annotation.NonNull;

/**
 * A simple wrapper around {@link android.util.Size android.util.Size}, which is available on API
 * level 21 and above.
 *
 * @see android.util.Size
 */
public class Resolution implements Comparable<Resolution> {
  /**
   * Constructor by width and height.
   *
   * @param width width
   * @param height height
   */
  public Resolution(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public int compareTo(@NonNull Resolution another) {
    // Orders by pixel area. For example, 1280x720 (921600) sorts after 960x540 (518400). Sizes
    // with equal area compare as equal even when equals says they differ.
    return width * height - another.width * another.height;
  }

  /**
   * Getter for height.
   *
   * @return height
   */
  public int getHeight() {
    return height;
  }

  /**
   * Getter for width.
   *
   * @return width
   */
  public int getWidth() {
    return width;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    if (this == obj) {
      return true;
    }

    if (obj instanceof Resolution) {
      Resolution another = (Resolution) obj;
      return width == another.width && height == another.height;
    }

    return false;
  }

  /**
   * Rotating width into the high half keeps transposed sizes apart. 1920x1080 hashes as 1080 ^
   * (1920 << 16), while 1080x1920 hashes as 1920 ^ (1080 << 16).
   */
  @Override
  public int hashCode() {
    // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
    return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
  }

  @Override
  @NonNull
  public String toString() {
    return width + "x" + height;
  }

  public int width;
  public int height;
}
