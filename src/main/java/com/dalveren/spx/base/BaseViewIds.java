// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class BaseViewIds {
    public static final int tv_content = R.id.tv_content;
}
