// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class BaseStrings {
    public static final int all = R.string.all;
    public static final int ship_asf = R.string.ship_asf;
    public static final int ship_cod = R.string.ship_cod;
    public static final int ship_cod_asf = R.string.ship_cod_asf;
    public static final int ship_total = R.string.ship_total;
}
