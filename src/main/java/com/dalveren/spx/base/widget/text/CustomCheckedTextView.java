package com.dalveren.spx.base.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * A CheckedTextView that tells a listener when its checked state changes (the map markers restyle
 * themselves on it).
 */
public class CustomCheckedTextView extends AppCompatCheckedTextView {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(@NonNull CustomCheckedTextView view, boolean isChecked);
    }

    @Nullable
    public OnCheckedChangeListener onCheckedChangeListener;

    public CustomCheckedTextView(@NonNull Context context) {
        super(context);
    }

    public CustomCheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }
}
