/*
 * A deprecated popup that keeps InputNumberPopup's rule of dismissing on keyboard hide only when
 * cancelable is true; its listener setter and listener interface do nothing.
 */
package com.dalveren.spx.base.widget.popup;

@Deprecated
public class LegacyInputNumberPopup extends BasePopup {
    public boolean cancelable;

    protected LegacyInputNumberPopup() {
        super(null, 0, 0, 0);
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        if (cancelable) {
            super.onKeyboardHidden(keyboardHeight);
        }
    }

    public void setOnInputNumberListener(
            LegacyOnInputNumberListener legacyOnInputNumberListener) {}

    public interface LegacyOnInputNumberListener {}
}
