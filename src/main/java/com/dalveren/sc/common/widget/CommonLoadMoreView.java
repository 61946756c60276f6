package com.dalveren.sc.common.widget;

/**
 * The list footer that paged lists use: the same spinner, retry and end lines as
 * {@link DefaultLoadMoreView}.
 */
public class CommonLoadMoreView extends DefaultLoadMoreView {
}
