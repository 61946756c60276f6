package com.dalveren.android.picturepicker.widget.photoview.scrollerproxy;

/**
 * Base class of the OverScroller and Scroller based proxies.
 */
public abstract class ScrollerProxy {
}
