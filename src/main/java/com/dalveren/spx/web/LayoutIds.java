// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.web;

public final class LayoutIds {
    public static final int activity_hybrid = R.layout.activity_hybrid;
    public static final int hybrid_default_error_view = R.layout.hybrid_default_error_view;
    public static final int hybrid_default_progress_view = R.layout.hybrid_default_progress_view;
    public static final int hybrid_default_titlebar = R.layout.hybrid_default_titlebar;
    public static final int web_js_activity_web = R.layout.web_js_activity_web;
    public static final int web_js_activity_web_debug_entry = R.layout.web_js_activity_web_debug_entry;
}
