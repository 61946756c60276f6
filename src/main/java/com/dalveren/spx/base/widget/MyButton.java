/*
 * Draws a rounded button entirely on a Canvas: a background, an optional border, one centered line
 * of text or a title with a second line below it, and overlay layers for the pressed and disabled
 * looks. The constructor fills colors, sizes and texts from XML attributes. onTouchEvent runs a
 * small press state machine. DOWN enters the pressed state and may schedule a delayed long-press
 * message on a main-thread handler. Moving past the touch slop cancels that message, and UP fires
 * the click unless a long press was already consumed. Click and long-click listeners are kept in
 * this class and called from its own touch handling.
 */
package com.dalveren.spx.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.spx.base.StyleableRes;

public class MyButton extends View {
  public static ChangeQuickRedirect changeQuickRedirect;

  public View.OnClickListener clickListener;
  public View.OnLongClickListener longClickListener;

  /**
   * 0 means pressed and 1 means normal. Clicks and long clicks fire only while state is 0, and
   * onDraw adds the pressed layer for 0.
   */
  public int state = 1;

  // region 控件属性
  public String text;
  public int textSize;
  public int radius;                // 按钮卡片圆角弧度
  /**
   * Despite the name, onMeasure adds this value to the text width, so it acts as total horizontal
   * padding. The constructor replaces it with 32 dp when the attribute is absent.
   */
  public int vertical_padding = 16; // px
  public int currentTextColor;
  public int normalTextColor;
  public int disabledTextColor;

  public int secondTextColor;
  public int currentBackgroundColor;
  public int normalBackgroundColor;
  public int disabledBackgroundColor;
  public int disabledLayerColor;
  public int pressedLayerColor;
  // endregion


  /**
   * 第二行文字
   */
  public String subText;

  public int borderColor;
  public int borderWidth;

  public Rect textBounds = new Rect();
  public Rect subTextBounds = new Rect();
  /**
   * Width of the line last measured in onDraw, overwritten first for the title and then for the
   * second line.
   */
  public int textWidth;

  public RectF backgroundRect;
  public RectF borderRect;
  public Paint paint;
  public TextPaint textPaint;
  public int touchSlop;
  public ViewConfiguration viewConfiguration;
  public int subTextSize;

  public MyButton(Context context) {
    this(context, null);
  }

  public MyButton(final Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray ta =
        context.obtainStyledAttributes(attrs, StyleableRes.MyButton);
    secondTextColor = ta.getColor(StyleableRes.MyButton_mybutton_second_text_color, 0x00000000);
    subText = ta.getString(StyleableRes.MyButton_mybutton_second_text);
    // The default sizes here and for textSize below (12 and 16) are raw pixels, not scaled by
    // density.
    subTextSize = ta.getDimensionPixelOffset(StyleableRes.MyButton_mybutton_second_text_size, 12);
    disabledTextColor = ta.getColor(StyleableRes.MyButton_disabledTextColor, 0x00000000);
    disabledBackgroundColor =
        ta.getColor(StyleableRes.MyButton_disabledBackgroundColor, 0x00000000);
    radius = ta.getDimensionPixelOffset(StyleableRes.MyButton_radius, 0);
    pressedLayerColor = ta.getColor(StyleableRes.MyButton_layersColor, 0x00000000);
    disabledLayerColor = ta.getColor(StyleableRes.MyButton_disableLayersColor, 0x00000000);
    normalTextColor = ta.getColor(StyleableRes.MyButton_normalTextColor, 0x00000000);
    borderColor = ta.getColor(StyleableRes.MyButton_mybutton_border_color, 0x00000000);
    normalBackgroundColor =
        ta.getColor(StyleableRes.MyButton_normalBackgroundColor, 0x00000000);
    text = ta.getString(StyleableRes.MyButton_text);
    // text is kept non-null because onMeasure calls text.length() and onDraw measures it.
    if (text == null) {
      text = "";
    }
    textSize = ta.getDimensionPixelOffset(StyleableRes.MyButton_textSize, 16);
    boolean enable = ta.getBoolean(StyleableRes.MyButton_isEnabled, true);

    // This sets View's enabled flag, which onDraw and onTouchEvent check. Clickability is
    // separate, and setOnClickListener turns it on.
    setEnabled(enable);

    // hasValue is checked first so a missing attribute can be told apart from one set to 16, and
    // the missing case is then replaced by 32 dp below.
    boolean hasVerticalPadding = ta.hasValue(StyleableRes.MyButton_vertical_padding);
    vertical_padding =
        ta.getDimensionPixelOffset(StyleableRes.MyButton_vertical_padding, 16);
    this.borderWidth =
        ta.getDimensionPixelOffset(StyleableRes.MyButton_mybutton_border_width, 0);

    ta.recycle();

    backgroundRect = new RectF();
    borderRect = new RectF();
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);

    textPaint = new TextPaint();
    textPaint.setDither(true);
    textPaint.setAntiAlias(true);

    DisplayMetrics dm = getResources().getDisplayMetrics();
    if (!hasVerticalPadding) {
      vertical_padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, dm);
    }

    viewConfiguration = ViewConfiguration.get(context);
    // Scaled distance a finger may drift before ACTION_MOVE counts as a move.
    touchSlop = viewConfiguration.getScaledTouchSlop();
  }

  public int lastX;
  public int lastY;
  public boolean moved;
  public boolean longPressed;
  /**
   * Delay in milliseconds between DOWN and the long-press message.
   */
  public int longPressTimeout = 800;
  private final static int WHAT_LONG_CLICK = 0;
  public Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case WHAT_LONG_CLICK:
          // The result is stored so that ACTION_UP skips the click once a listener has consumed
          // the long press. The handler uses the main looper, the same thread as touch handling.
          longPressed = dispatchLongPress(MyButton.this);
          break;
        default:
          break;
      }
    }
  };

  public static boolean dispatchLongPress(MyButton button) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{button}, null, changeQuickRedirect, true, 14560,
        new Class[]{MyButton.class}, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return button.invokeLongClick();
  }

  public final void invokeClick() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14550, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // A click needs clickability, a listener and the pressed state. If the finger slid out and
    // setNormalState ran, UP delivers no click.
    if (isClickable() && clickListener != null && state == 0) {
      clickListener.onClick(this);
    }
  }

  public final boolean invokeLongClick() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14551, new Class[0],
        Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Returns false when there is no listener or the button is not pressed, and in that case the
    // later UP still delivers a click.
    return longClickListener != null && state == 0 && longClickListener.onLongClick(this);
  }

  public final void setPressedState() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14552, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // Invalidating only on a real change avoids a redraw on every ACTION_MOVE inside the bounds.
    if (state != 0) {
      state = 0;
      invalidate();
    }
  }

  public final void setNormalState() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14553, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    if (state != 1) {
      state = 1;
      invalidate();
    }
  }

  @Override
  public void setOnLongClickListener(OnLongClickListener longClickListener) {
    if (PatchProxy.proxy(new Object[]{longClickListener}, this, changeQuickRedirect, false, 14546,
        new Class[]{View.OnLongClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.longClickListener = longClickListener;
    // Being long clickable is what lets ACTION_DOWN schedule the long-press message.
    setLongClickable(true);
  }

  public String getText() {
    return this.text == null ? "" : text;
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 14555,
        new Class[]{Canvas.class}, Void.TYPE).isSupported) {
      return;
    }

    backgroundRect.set(0, 0, getWidth(), getHeight());
    // The radius is clamped to half the smaller side and written back to the field, so it stays
    // reduced even if the view later grows. Example: width 200, height 40 and radius 30 gives 20.
    if (radius > getWidth() / 2 || radius > getHeight() / 2) {
      // 按钮卡片圆角弧度传入有误
      radius = Math.min(getWidth() / 2, getHeight() / 2);
    }

    // Colors are chosen again on every draw from isEnabled().
    if (!isEnabled()) {
      currentBackgroundColor = disabledBackgroundColor;
      currentTextColor = disabledTextColor;
    } else if (state == 0 || state == 1) {
      currentBackgroundColor = normalBackgroundColor;
      currentTextColor = normalTextColor;
    }

    // 背景卡片
    paint.setColor(currentBackgroundColor);
    canvas.drawRoundRect(backgroundRect, radius, radius, paint);

    if (borderWidth != 0) {
      // The border rectangle is inset by half the stroke width because a stroke is centered on its
      // path. Without the inset, half the border would be clipped at the view edge.
      borderRect.set(
          borderWidth / 2,
          borderWidth / 2,
          getWidth() - borderWidth / 2,
          getHeight() - borderWidth / 2);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(borderWidth);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setColor(borderColor);
      canvas.drawRoundRect(borderRect, radius, radius, paint);
      paint.setStyle(Paint.Style.FILL);
    }

    if (TextUtils.isEmpty(subText)) {
      textPaint.setColor(currentTextColor);
      textPaint.setTextSize(textSize);
      Paint.FontMetrics fm = textPaint.getFontMetrics();
      textWidth = (int) textPaint.measureText(text);
      // The baseline for vertical centering is (height - ascent - descent) / 2, where ascent is
      // negative. For height 100, ascent -30 and descent 8, the baseline is 61.
      int textY = (int) (getHeight() - fm.ascent - fm.descent) >> 1;
      // Subtraction binds tighter than >>, so x is (width - textWidth) / 2.
      canvas.drawText(text, getWidth() - textWidth >> 1, textY, textPaint);
    } else {
      // textPaint准备绘制标题，设置对应的字体颜色和相关参数
      textPaint.setColor(currentTextColor);
      textPaint.setTextSize(textSize);
      Paint.FontMetrics fm = textPaint.getFontMetrics();

      // textPaint准备绘制第二行文字，设置对应的字体颜色和相关参数
      textPaint.setColor(secondTextColor);
      textPaint.setTextSize(subTextSize);
      Paint.FontMetrics subfm = textPaint.getFontMetrics();

      // 总高度减去两行文字的高度后除以2，即上下留白的距离
      int textY =
          (int) (getHeight() - (fm.bottom - fm.top) - (subfm.bottom - subfm.top)) >> 1;

      // 标题绘制，需要考虑top属性
      textPaint.setColor(currentTextColor);
      textPaint.setTextSize(textSize);
      textWidth = (int) textPaint.measureText(text);
      // Subtracting the negative fm.top turns the top gap into a baseline, so the title's top edge
      // sits at textY.
      canvas.drawText(text, getWidth() - textWidth >> 1, textY - fm.top, textPaint);

      // 第二行文字绘制，需要考虑bottom属性
      textPaint.setColor(secondTextColor);
      textPaint.setTextSize(subTextSize);
      textWidth = (int) textPaint.measureText(subText);
      canvas.drawText(
          subText, getWidth() - textWidth >> 1, getHeight() - textY - subfm.bottom, textPaint);
    }

    // 按下增加图层
    if (state == 0) {
      // The overlays are drawn after the text, so a non-transparent layer color also tints the
      // text.
      paint.setColor(pressedLayerColor);
      canvas.drawRoundRect(backgroundRect, radius, radius, paint);
    }
    // 如果按钮不可用，渲染禁用图层
    if (!isEnabled()) {
      paint.setColor(disabledLayerColor);
      canvas.drawRoundRect(backgroundRect, radius, radius, paint);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 14554, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
      return;
    }
    int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
    textPaint.setTextSize(textSize);
    textPaint.getTextBounds(text, 0, text.length(), textBounds);

    if (!TextUtils.isEmpty(subText)) {
      textPaint.setTextSize(subTextSize);
      textPaint.getTextBounds(subText, 0, subText.length(), subTextBounds);
    }

    int newWidthSpec = widthMeasureSpec;
    // Any width mode other than EXACTLY is replaced by an exact size of max(text width + padding,
    // second-line width), even when an AT_MOST bound is smaller.
    if (MeasureSpec.EXACTLY != specModeWidth) {
      newWidthSpec =
          MeasureSpec.makeMeasureSpec(
              Math.max(textBounds.width() + vertical_padding, subTextBounds.width()),
              MeasureSpec.EXACTLY);
    }

    int newHeightSpec = heightMeasureSpec;
    if (MeasureSpec.EXACTLY != specModeHeight) {
      // A height mode other than EXACTLY gets both text heights plus 16 dp.
      float ex =
          getResources().getDisplayMetrics().density * 16;
      newHeightSpec =
          MeasureSpec.makeMeasureSpec((int) (textBounds.height() + subTextBounds.height() + ex),
              MeasureSpec.EXACTLY);
    } else {
      int height = MeasureSpec.getSize(heightMeasureSpec);
      // An exact height is overridden only when the two text lines would not fit. Example: an
      // exact 30 px with text heights 24 and 12 grows to 36 px plus 2 dp.
      if ((textBounds.height() + subTextBounds.height()) > height) {
        newHeightSpec =
            MeasureSpec.makeMeasureSpec((int) (textBounds.height() + subTextBounds.height()
                    + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        getResources().getDisplayMetrics())),
                MeasureSpec.EXACTLY);
      }
    }
    super.onMeasure(newWidthSpec, newHeightSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14549, new Class[]{MotionEvent.class}, Boolean.TYPE);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // A disabled button returns false, so it consumes no events and the parent can handle them.
    if (!isEnabled()) {
      return false;
    }
    int x = (int) event.getX();
    int y = (int) event.getY();

    switch (MotionEventCompat.getActionMasked(event)) {
      case MotionEvent.ACTION_DOWN:
        moved = false;
        longPressed = false;
        if (isLongClickable()) {
          handler.sendEmptyMessageDelayed(WHAT_LONG_CLICK, longPressTimeout);
        }
        setPressedState();
        break;
      case MotionEvent.ACTION_MOVE:
        // Once past the slop, the pressed look follows the finger: inside the on-screen bounds it
        // stays pressed, and outside it turns normal, so lifting outside gives no click.
        if (moved) {
          int screenY = (int) (event.getRawY());
          int screenX = (int) (event.getRawX());
          int[] location = new int[2];
          this.getLocationOnScreen(location);
          if (screenX >= location[0]
              && screenX <= location[0] + getWidth()
              && screenY >= location[1]
              && screenY <= location[1] + getHeight()) {
            setPressedState();
          } else {
            setNormalState();
          }
        } else {
          // 未超出滑动阈值前保留按下时的坐标
          if (Math.abs(x - lastX) > touchSlop || Math.abs(y - lastY) > touchSlop) {
            // After the slop is exceeded, the pending long-press message is dropped.
            moved = true;
            handler.removeCallbacksAndMessages(null);
          }
          // Returning here skips the update of lastX and lastY, so the slop is measured from the
          // DOWN point rather than from the previous MOVE.
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
        // removeCallbacksAndMessages(null) clears every pending message on this handler, including
        // the long-press one.
        handler.removeCallbacksAndMessages(null);
        if (!longPressed) {
          // The click is fired before setNormalState because invokeClick requires state 0.
          invokeClick();
        }
        longPressed = false;
        setNormalState();
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
        setNormalState();
        longPressed = false;
        moved = false;
        break;
      default:
        break;
    }
    // Stores the position for the next slop check.
    lastX = x;
    lastY = y;
    return true;
  }

  @Override
  public void setOnClickListener(OnClickListener clickListener) {
    if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 14547, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
      return;
    }
    this.clickListener = clickListener;
    // Turning on clickability is required because invokeClick checks isClickable().
    setClickable(true);
  }

  public void setText(String btnText) {
    if (PatchProxy.proxy(new Object[]{btnText}, this, changeQuickRedirect, false, 14557, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    // A null argument is ignored and keeps the old text. Layout is requested because the measured
    // width depends on the text.
    if (btnText != null) {
      this.text = btnText;
    }
    requestLayout();
    invalidate();
  }

  public void setTextSize(int size) {
    if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 14548, new Class[]{int.class}, Void.TYPE).isSupported) {
      return;
    }
    // The size is converted with scaledDensity; for example, 14 with a scaledDensity of 3 gives 42
    // px.
    this.textSize =
        (int) (size * getResources().getDisplayMetrics().scaledDensity);
    requestLayout();
  }
}
