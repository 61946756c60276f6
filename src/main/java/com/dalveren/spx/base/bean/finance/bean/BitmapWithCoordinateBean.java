/*
 * Pairs a bitmap that cannot be reassigned with an x and y coordinate that callers set afterward;
 * both coordinates stay 0 until a setter is called.
 */
package com.dalveren.spx.base.bean.finance.bean;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BitmapWithCoordinateBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final Bitmap bitmap;
    public int coordinateX;
    public int coordinateY;

    public BitmapWithCoordinateBean(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getCoordinateX() {
        return coordinateX;
    }

    public int getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateX(int coordinateX) {
        this.coordinateX = coordinateX;
    }

    public void setCoordinateY(int coordinateY) {
        this.coordinateY = coordinateY;
    }

    @Override
    public String toString() {
        // A supported patch-proxy result replaces the string; otherwise the bitmap is printed
        // through its own toString, not its pixel content.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10508,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "BitmapWithCoordinateBean{" +
                "bitmap=" + bitmap +
                ", coordinateX=" + coordinateX +
                ", coordinateY=" + coordinateY +
                '}';
    }
}
