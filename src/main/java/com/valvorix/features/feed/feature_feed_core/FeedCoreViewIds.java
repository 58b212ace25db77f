/*
 * Holds the int view ids that the feed binding classes look up with
 * ViewBindings.findChildViewById, and that turn back into resource names in their missing-view
 * errors. Each value must match an id in the inflated layout, or bind throws.
 */
package com.valvorix.features.feed.feature_feed_core;

public abstract class FeedCoreViewIds {
    public static int containerActions = 2131362910;
    public static int containerBadge = 2131362959;
    public static int containerStub = 2131363152;
    public static int emptyStub = 2131363489;
    public static int imageViewArrow = 2131363035;
    public static int imageViewBack = 2131361984;
    public static int imageViewBadge = 2131362498;
    public static int imageViewLogo = 2131362492;
    public static int imageViewSecondary = 2131363015;
    public static int includedHeader = 2131362436;
    public static int recyclerView = 2131363014;
    public static int swipeRefreshLayout = 2131363104;
    public static int textViewTitle = 2131363395;
}
