// Stand-in for BGAQRCode's ScanBoxView: draws the dimmed mask with the scan box and its corners over the
// preview, and gives the box's area in preview coordinates for decoding.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ScanBoxView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mFramingRect = new Rect();
    private int mMaskColor = Color.parseColor("#33FFFFFF");
    private int mCornerColor = Color.WHITE;
    private int mBorderColor = Color.WHITE;
    private int mRectWidth;
    private int mRectHeight;
    private int mTopOffset;
    private int mCornerLength;
    private int mCornerSize;
    private int mBorderSize;
    private boolean mIsOnlyDecodeScanBoxArea = false;

    public ScanBoxView(Context context) {
        super(context);
        mRectWidth = dp2px(200);
        mTopOffset = dp2px(90);
        mCornerLength = dp2px(20);
        mCornerSize = dp2px(3);
        mBorderSize = 1;
    }

    /**
     * Reads the qrcv_* attributes that the app's resources define (looked up by name, as the library's own
     * styleable is not part of this build); missing ones keep their defaults.
     */
    public void initCustomAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        String[] names = {"qrcv_rectWidth", "qrcv_topOffset", "qrcv_cornerLength", "qrcv_cornerSize",
                "qrcv_borderSize", "qrcv_maskColor", "qrcv_cornerColor", "qrcv_borderColor",
                "qrcv_isOnlyDecodeScanBoxArea"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == 0) {
                continue;
            }
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{ids[i]});
            if (typedArray.hasValue(0)) {
                switch (i) {
                    case 0: mRectWidth = typedArray.getDimensionPixelSize(0, mRectWidth); break;
                    case 1: mTopOffset = typedArray.getDimensionPixelSize(0, mTopOffset); break;
                    case 2: mCornerLength = typedArray.getDimensionPixelSize(0, mCornerLength); break;
                    case 3: mCornerSize = typedArray.getDimensionPixelSize(0, mCornerSize); break;
                    case 4: mBorderSize = typedArray.getDimensionPixelSize(0, mBorderSize); break;
                    case 5: mMaskColor = typedArray.getColor(0, mMaskColor); break;
                    case 6: mCornerColor = typedArray.getColor(0, mCornerColor); break;
                    case 7: mBorderColor = typedArray.getColor(0, mBorderColor); break;
                    default: mIsOnlyDecodeScanBoxArea = typedArray.getBoolean(0, mIsOnlyDecodeScanBoxArea); break;
                }
            }
            typedArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = Math.min(mRectWidth, w);
        int left = (w - width) / 2;
        mFramingRect.set(left, mTopOffset, left + width, mTopOffset + (mRectHeight > 0 ? mRectHeight : width));
    }

    /** The box's height (by default it is as high as it is wide). */
    public void setRectHeight(int rectHeight) {
        mRectHeight = rectHeight;
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFramingRect.isEmpty()) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMaskColor);
        canvas.drawRect(0, 0, width, mFramingRect.top, mPaint);
        canvas.drawRect(0, mFramingRect.top, mFramingRect.left, mFramingRect.bottom + 1, mPaint);
        canvas.drawRect(mFramingRect.right + 1, mFramingRect.top, width, mFramingRect.bottom + 1, mPaint);
        canvas.drawRect(0, mFramingRect.bottom + 1, width, height, mPaint);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mBorderColor);
        mPaint.setStrokeWidth(mBorderSize);
        canvas.drawRect(mFramingRect, mPaint);

        mPaint.setColor(mCornerColor);
        mPaint.setStrokeWidth(mCornerSize);
        Rect r = mFramingRect;
        canvas.drawLine(r.left, r.top, r.left + mCornerLength, r.top, mPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + mCornerLength, mPaint);
        canvas.drawLine(r.right, r.top, r.right - mCornerLength, r.top, mPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + mCornerLength, mPaint);
        canvas.drawLine(r.left, r.bottom, r.left + mCornerLength, r.bottom, mPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - mCornerLength, mPaint);
        canvas.drawLine(r.right, r.bottom, r.right - mCornerLength, r.bottom, mPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - mCornerLength, mPaint);
    }

    /**
     * The scan box scaled from this view's height to a preview frame of previewHeight, or null when the
     * whole frame is to be decoded.
     */
    public Rect getScanBoxAreaRect(int previewHeight) {
        if (mIsOnlyDecodeScanBoxArea && getMeasuredHeight() > 0) {
            Rect rect = new Rect(mFramingRect);
            float ratio = 1.0f * previewHeight / getMeasuredHeight();
            rect.left = (int) (rect.left * ratio);
            rect.right = (int) (rect.right * ratio);
            rect.top = (int) (rect.top * ratio);
            rect.bottom = (int) (rect.bottom * ratio);
            return rect;
        }
        return null;
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getContext().getResources().getDisplayMetrics());
    }
}
