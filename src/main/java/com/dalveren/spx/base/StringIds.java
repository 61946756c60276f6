// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.base;

public final class StringIds {
    public static final int delivery_proof_hint = R.string.delivery_proof_hint;
    public static final int next = R.string.next;
    public static final int rts_title_proof_of_return = R.string.rts_title_proof_of_return;
    public static final int total_return_orders = R.string.total_return_orders;
}
