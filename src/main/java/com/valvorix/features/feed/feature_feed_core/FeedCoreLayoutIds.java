/*
 * Holds layout resource ids; the two item bindings pass one each to LayoutInflater.inflate.
 */
package com.valvorix.features.feed.feature_feed_core;

public abstract class FeedCoreLayoutIds {
    public static int layoutFeedCard = 2131558521;
    public static int layoutFeedFragment = 2131558450;
    public static int layoutFeedSubtitleItem = 2131558703;
    public static int layoutFeedTitleItem = 2131558697;
}
