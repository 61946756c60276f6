// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class HomeLayoutIds {
    public static final int activity_incentive_points = R.layout.activity_incentive_points;
    public static final int dialog_home_check_confirm = R.layout.dialog_home_check_confirm;
    public static final int item_incentive_points = R.layout.item_incentive_points;
    public static final int item_performance_history = R.layout.item_performance_history;
}
