// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class HomeLayoutIds {
    public static final int dialog_home_check_confirm = R.layout.dialog_home_check_confirm;
}
