package com.dalveren.spx.base.widget.pdfview.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalveren.spx.base.widget.pdfview.PDFView;

/**
 * Page number badge on the right edge of the PDFView; dragging it up or down scrolls through the
 * document.
 */
public class DefaultScrollHandle extends TextView implements ScrollHandle {
    private PDFView pdfView;

    public DefaultScrollHandle(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFDDDDDD);
        background.setCornerRadius(dp(16));
        setBackground(background);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = dp(8);
        params.rightMargin = dp(8);
        pdfView.addView(this, params);
        setPageNum(pdfView.getCurrentPage() + 1);
    }

    @Override
    public void destroyLayout() {
        if (pdfView != null) {
            pdfView.removeView(this);
            pdfView = null;
        }
    }

    @Override
    public void setPageNum(int pageNum) {
        if (pdfView != null) {
            setText(pageNum + "/" + pdfView.getPageCount());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pdfView == null || pdfView.getPageCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The finger's height within the PDFView picks the page in proportion.
                float fraction = (event.getRawY() - locationOnScreenY(pdfView)) / Math.max(1, pdfView.getHeight());
                fraction = Math.max(0f, Math.min(1f, fraction));
                int page = Math.min(pdfView.getPageCount() - 1, (int) (fraction * pdfView.getPageCount()));
                pdfView.jumpTo(page);
                return true;
            default:
                return true;
        }
    }

    private static int locationOnScreenY(PDFView view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
