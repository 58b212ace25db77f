/*
 * Static setters for ProfileContainerFragment that store Lazy values. injectTabsAdapter fills
 * googleAuthServices and injectViewModelFactory fills viewModelFactory, so both are created only
 * on their first get().
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container;

import dagger.Lazy;

public abstract class ProfileContainerFragmentMembersInjector {
    public static void injectTabsAdapter(ProfileContainerFragment profileContainerFragment, Lazy googleAuthServices) {
        profileContainerFragment.googleAuthServices = googleAuthServices;
    }

    public static void injectViewModelFactory(ProfileContainerFragment profileContainerFragment, Lazy viewModelFactory) {
        profileContainerFragment.viewModelFactory = viewModelFactory;
    }
}
