// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sc.netdiagnosis;

public final class DiagnosisDrawables {
    public static final int ic_error = R.drawable.ic_error;
    public static final int ic_success_green = R.drawable.ic_success_green;
}
