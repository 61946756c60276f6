// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.home;

public final class StringIds {
    public static final int order_statics_hint_overview = R.string.order_statics_hint_overview;
    public static final int tag_assistant = R.string.tag_assistant;
    public static final int tag_lead = R.string.tag_lead;
    public static final int tag_member = R.string.tag_member;
}
