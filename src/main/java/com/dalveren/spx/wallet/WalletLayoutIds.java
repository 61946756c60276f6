// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.wallet;

public final class WalletLayoutIds {
    public static final int dialog_notify_normal_new = R.layout.dialog_notify_normal_new;
    public static final int dialog_wallet_number_info = R.layout.dialog_wallet_number_info;
}
