/*
 * An edit text that adds a custom drawable state for text-field state 2 (error) or 1 (warning), so
 * state-list drawables can restyle it, and that disables itself in state 3. setTextFieldState
 * stores the value and calls refreshDrawableState, which makes the framework call
 * onCreateDrawableState again with the new state.
 */
package com.dalveren.spx.kyc.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.spx.kyc.AttrIds;

public class TriStateEditText extends AppCompatEditText {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int[] warningState = {
            AttrIds.state_warning
    };

    public static final int[] errorState = {
            AttrIds.state_error
    };

    public int textFieldState = 0;        // default

    public int getTextFieldState() {
        return textFieldState;
    }

    public TriStateEditText(@NonNull Context context) {
        super(context);
    }

    public TriStateEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(extraSpace)}, this, changeQuickRedirect, false, 1215, new Class[]{Integer.TYPE}, int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // One extra slot is requested because at most one custom state, error or warning, is
        // merged in.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (textFieldState == 2) { // error
            mergeDrawableStates(drawableState, errorState);
        } else if (textFieldState == 1) { // warning
            mergeDrawableStates(drawableState, warningState);
        }
        return drawableState;
    }

    public void setTextFieldState(int textFieldState) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(textFieldState)}, this, changeQuickRedirect, false, 1216, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Logger2.info("TriStateEditText", "setTextFieldState. current textFieldState:" + textFieldState + " previous textFieldState:" + this.textFieldState);
        // 防止重入状态
        if (this.textFieldState == textFieldState) return;

        // Enabled tracks the state on every change, so moving from state 3 to any other value
        // enables the field again.
        this.textFieldState = textFieldState;
        // state 3 disables the field
        setEnabled(textFieldState != 3);
        // Without this call, the stored state would not reach the drawables until something else
        // refreshed them.
        refreshDrawableState();
    }
}
