/*
 * Keeps a root view in a public field and hands it back from getRoot, meeting the ViewBinding
 * contract.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomTextFieldBinding implements ViewBinding {
    @NonNull
    public View root;

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
