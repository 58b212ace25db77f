/*
 * Static setters that write dependencies straight into DiscussionFragment fields, so those fields
 * must be visible from this package. Each method fills the field named by its parameter, not by
 * the method: injectViewModelFactory sets adsDelegatesProvider and injectTracker sets
 * viewModelFactory.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion;

import com.valvorix.core.core_navigation_api.NavigationRouter;

import dagger.Lazy;

public abstract class DiscussionFragmentMembersInjector {
    public static void injectViewModelFactory(DiscussionFragment discussionFragment, Lazy adsDelegatesProvider) {
        discussionFragment.adsDelegatesProvider = adsDelegatesProvider;
    }

    /**
     * The router is stored as a resolved instance, not wrapped in Lazy like the other two values.
     */
    public static void injectRouter(DiscussionFragment discussionFragment, NavigationRouter navigator) {
        discussionFragment.navigator = navigator;
    }

    public static void injectTracker(DiscussionFragment discussionFragment, Lazy viewModelFactory) {
        discussionFragment.viewModelFactory = viewModelFactory;
    }
}
