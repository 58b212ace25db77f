/*
 * Layout resource ids; postsItemLayout is the one FeedHeaderBinding inflates.
 */
package com.valvorix.features.feed.feature_feed_posts;

public abstract class FeedPostsLayouts {
    public static int postsFeedLayout = 2131558526;
    public static int postsItemLayout = 2131558683;
}
