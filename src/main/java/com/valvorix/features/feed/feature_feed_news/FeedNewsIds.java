/*
 * The news feed's own layout: the placeholder row shown while the first page loads.
 */
package com.valvorix.features.feed.feature_feed_news;

import com.valvorix.features.feed.feature_feed_core.R;

public abstract class FeedNewsIds {
    public static int loaderLayoutId = R.layout.feed_news_loader;
}
