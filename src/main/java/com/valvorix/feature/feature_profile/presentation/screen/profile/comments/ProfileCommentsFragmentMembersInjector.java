/*
 * Single static setter that stores a Lazy view-model factory into ProfileCommentsFragment, putting
 * off its creation until the first get().
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments;

import dagger.Lazy;

public abstract class ProfileCommentsFragmentMembersInjector {
    public static void injectViewModelFactory(ProfileCommentsFragment profileCommentsFragment, Lazy viewModelFactory) {
        profileCommentsFragment.viewModelFactory = viewModelFactory;
    }
}
