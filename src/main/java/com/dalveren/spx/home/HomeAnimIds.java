// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class HomeAnimIds {
    public static final int in_righttoleft = R.anim.in_righttoleft;
    public static final int out_righttoleft = R.anim.out_righttoleft;
}
