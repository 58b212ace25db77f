/*
 * Writes lazily resolved dependencies into the feed fragment's fields, one field per method:
 * injectRouter sets adsDelegatesProvider, injectViewModelFactory sets screensCounter, and
 * injectAnalytics sets viewModelFactory.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed;

import dagger.Lazy;

public abstract class PostsFeedFragmentInjector {
    public static void injectRouter(PostsFeedFragment fragment, Lazy adsDelegatesProvider) {
        fragment.adsDelegatesProvider = adsDelegatesProvider;
    }

    public static void injectViewModelFactory(PostsFeedFragment fragment, Lazy screensCounter) {
        fragment.screensCounter = screensCounter;
    }

    public static void injectAnalytics(PostsFeedFragment fragment, Lazy viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
