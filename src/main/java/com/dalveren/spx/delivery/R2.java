// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.delivery;

public final class R2 {
    public static final class id {
        public static final int rl_content_layout_0 = R.id.rl_content_layout_0;
        public static final int rl_content_layout_1 = R.id.rl_content_layout_1;
        public static final int rl_content_layout_2 = R.id.rl_content_layout_2;
        public static final int rl_content_layout_3 = R.id.rl_content_layout_3;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_content_0 = R.id.tv_content_0;
        public static final int tv_content_1 = R.id.tv_content_1;
        public static final int tv_content_2 = R.id.tv_content_2;
        public static final int tv_content_3 = R.id.tv_content_3;
        public static final int tv_title_0 = R.id.tv_title_0;
        public static final int tv_title_1 = R.id.tv_title_1;
        public static final int tv_title_2 = R.id.tv_title_2;
        public static final int tv_title_3 = R.id.tv_title_3;
    }
}
