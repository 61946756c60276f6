package com.dalveren.sc.media.camera;

import androidx.annotation.NonNull;

/**
 * A width to height ratio in lowest terms, so 1920x1080 and 16x9 are the same ratio.
 */
public final class AspectRatio {
    private final int x;
    private final int y;

    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public static AspectRatio of(int x, int y) {
        int gcd = gcd(x, y);
        if (gcd != 0) {
            x /= gcd;
            y /= gcd;
        }
        return new AspectRatio(x, y);
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }

    public boolean matches(Resolution size) {
        int gcd = gcd(size.getWidth(), size.getHeight());
        return gcd != 0 && x == size.getWidth() / gcd && y == size.getHeight() / gcd;
    }

    public float toFloat() {
        return (float) x / y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AspectRatio)) {
            return false;
        }
        AspectRatio ratio = (AspectRatio) o;
        return x == ratio.x && y == ratio.y;
    }

    @Override
    public int hashCode() {
        return y ^ ((x << (Integer.SIZE / 2)) | (x >>> (Integer.SIZE / 2)));
    }

    @NonNull
    @Override
    public String toString() {
        return x + ":" + y;
    }
}
