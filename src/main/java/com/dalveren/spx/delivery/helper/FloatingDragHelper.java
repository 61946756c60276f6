/*
 * Shows a dragged row as a separate floating window that follows the finger. startDrag snapshots a
 * view into a bitmap-backed ImageView, adds it through WindowManager at the source view's screen
 * position, and records where the finger sits inside it. updatePosition then moves the window so
 * that grab offset stays constant, and removeFloatingView takes the window down when the drag
 * ends. The window manager, floating view, layout params and offsets are shared state set by
 * startDrag, so startDrag must run before the other two. Each method first hands its arguments to
 * PatchProxy and returns the proxy's result instead when it reports isSupported.
 */
package com.dalveren.spx.delivery.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.delivery.widget.FixImageView;

public class FloatingDragHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These three are set together by startDrag and read by updatePosition and removeFloatingView;
     * they stay null until the first drag starts.
     */
    public WindowManager windowManager;
    public View floatingView;
    public WindowManager.LayoutParams layoutParams;

    public int offsetX; // 拖拽点与 View 左上角的 X 偏移
    public int offsetY; // 拖拽点与 View 左上角的 Y 偏移

    /**
     * 获取 View 的缓存Bitmap
     */
    public Bitmap getDrawingCacheBitmap(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4292,
                new Class[]{View.class}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // Measuring with UNSPECIFIED specs lets the view report its natural size, and laying it
        // out at the origin with that size gives the drawing cache real dimensions to draw into.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The returned bitmap is the view's own drawing cache and may be null, which
        // createFloatingView checks before using it.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 根据 View 创建悬浮拖拽的 View 視圖
     */
    public View createFloatingView(View view, boolean isGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Byte(isGroup ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 4287, new Class[]{View.class, boolean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // An ImageView is returned even when capture fails, so the caller gets a non-null view
        // that is simply empty if no usable bitmap was produced.
        ImageView img = new FixImageView(view.getContext());

        // 1. 捕获原始 View 视图
        view.destroyDrawingCache();
        // Any stale cache is dropped first so the snapshot shows current content; a group row is
        // captured with its existing layout, while a single item goes through
        // getDrawingCacheBitmap, which re-measures and lays it out.
        view.setDrawingCacheEnabled(true);
        Bitmap cacheBitmap;
        if (isGroup) {
            // 缓存整个组
            cacheBitmap = view.getDrawingCache();
        } else {
            // 本身就是 itemview
            cacheBitmap = getDrawingCacheBitmap(view);
        }
        // 2、根据 bitmap 初始化新的 ImageView
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            img.setLayoutParams(params);
            img.setImageBitmap(cacheBitmap);
        }
        return img;
    }

    /**
     * x and y are raw screen coordinates of the touch and only feed the grab offset. A group drag
     * copies the whole itemView; otherwise only innerView is copied, but it is positioned relative
     * to itemView.
     */
    public void startDrag(View itemView, View innerView, float x, float y, boolean isGroup) {
        if (PatchProxy.proxy(new Object[]{itemView, innerView, new Float(x), new Float(y), new Byte(
                        isGroup ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4286,
                new Class[]{View.class, View.class, float.class, float.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // 1. 创建悬浮 View
        floatingView = createFloatingView(isGroup ? itemView : innerView,isGroup);

        // 2. 初始化 WindowManager 与 LayoutParams
        windowManager = (WindowManager) floatingView.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The params carry the source view's window token, so the floating window belongs to the
        // same app window as the list.
        layoutParams = createLayoutParams(floatingView);

        // 3. 设置悬浮窗口初始尺寸（与原始 View 相同）
        layoutParams.width = isGroup ? itemView.getWidth() : innerView.getWidth();
        layoutParams.height = isGroup ? itemView.getHeight() : innerView.getHeight();

        // 4. 设置悬浮窗口初始位置（基于原始 View 的屏幕坐标）
        int[] location;
        int dx = 0;
        int dy = 0;
        if (isGroup) {
            location = getScreenLocation(itemView);
        } else {
            location = getScreenLocation(itemView);
            // Non-group drags copy only innerView, so the window is centred inside itemView: for
            // example itemView 200x120 and innerView 160x80 give dx = 20 and dy = 20, shifting the
            // window right and down from itemView's top-left corner.
            int targetHeight = innerView.getMeasuredHeight();
            int shellHeight = itemView.getMeasuredHeight();
            // 计算位置偏移量，让 dragview 和 item view中心对齐
            dy = (shellHeight - targetHeight) / 2;
            int shellWidth = itemView.getMeasuredWidth();
            int targetWidth = innerView.getMeasuredWidth();
            dx = (shellWidth - targetWidth) / 2;
        }
        layoutParams.x = location[0] + dx;
        layoutParams.y = location[1] + dy;

        // 5. 将悬浮 View 添加到 WindowManager
        windowManager.addView(floatingView, layoutParams);

        // 初始化偏移量（触摸点 - 悬浮窗口左上角）
        offsetX = (int) (x - layoutParams.x);
        // For a touch at (300, 900) with the window placed at (100, 800), the offsets are (200,
        // 100); updatePosition later keeps the window 200 px left of and 100 px above the finger.
        offsetY = (int) (y - layoutParams.y);
    }

    /**
     * 获取view在屏幕上的uper-left corner 的坐标
     */
    public int[] getScreenLocation(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4288,
                new Class[]{View.class}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc;
    }

    public final WindowManager.LayoutParams createLayoutParams(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4289,
                new Class[]{View.class}, WindowManager.LayoutParams.class);
        if (result.isSupported) {
            return (WindowManager.LayoutParams) result.result;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION windows need the token of the app window they attach to, taken here
        // from the source view.
        params.token = view.getWindowToken();
        // 设置悬浮窗口属性
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT; // 透明背景
        // FLAG_NOT_TOUCH_MODAL lets touches outside the floating window reach the windows behind
        // it, and the two layout flags let the window be placed at any screen coordinate,
        // including past the screen edges that raw touch points can reach.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // 以屏幕左上角为原点定位窗口
        params.gravity = Gravity.LEFT | Gravity.TOP;

        return params;
    }

    // 拖动结束，清除dragview
    public void removeFloatingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4291, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Does nothing when no drag has been started, because both fields are still null.
        if (floatingView != null && windowManager != null) {
            windowManager.removeView(floatingView);
        }
    }

    public void updatePosition(int x, int y) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 4290,
                new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // The inputs are raw screen coordinates; subtracting the offsets recorded in startDrag
        // keeps the grab point under the finger.
        if (floatingView != null) {
            // 计算新的窗口位置（触摸点坐标 - 偏移量）
            layoutParams.x = x - offsetX;
            layoutParams.y = y - offsetY;
            windowManager.updateViewLayout(floatingView, layoutParams);
        }
    }
}
