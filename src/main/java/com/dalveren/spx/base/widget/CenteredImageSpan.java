/*
 * An ImageSpan whose draw places the drawable so its vertical middle lines up with the middle of
 * the text's ascent-to-descent band. It computes this position itself and does not use the
 * alignment passed to the constructor.
 */
package com.dalveren.spx.base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CenteredImageSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CenteredImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 14732, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = getDrawable();
        // Example: baseline y=100, ascent -40 and descent 10 give a text middle of (110+60)/2=85.
        // A drawable with bounds.bottom 30 is then moved to transY=70, so it spans 70 to 100.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // center the drawable vertically on the text line
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;

        // Save and restore keep the translation from shifting any later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
