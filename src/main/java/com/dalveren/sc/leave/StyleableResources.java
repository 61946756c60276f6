// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.sc.leave;

public final class StyleableResources {
    public static final int[] LeaveSelectDateTimeView = R.styleable.LeaveSelectDateTimeView;
    public static final int LeaveSelectDateTimeView_leaveDisplayType = R.styleable.LeaveSelectDateTimeView_leaveDisplayType;
}
