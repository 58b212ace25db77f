/*
 * Assigns lazily resolved dependencies straight into the container fragment's fields; injectRouter
 * fills the screensCounter field.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.container;

import dagger.Lazy;

public abstract class PostsContainerFragmentInjector {
    public static void injectViewModelFactory(PostsContainerFragment fragment, Lazy viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectRouter(PostsContainerFragment fragment, Lazy screensCounter) {
        fragment.screensCounter = screensCounter;
    }
}
