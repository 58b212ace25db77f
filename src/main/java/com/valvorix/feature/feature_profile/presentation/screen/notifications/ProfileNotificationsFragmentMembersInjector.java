/*
 * Static setters for ProfileNotificationsFragment, each storing a Lazy into a package-visible
 * field. injectViewModelFactory sets viewModelFactory and injectRouter sets appNavigator, so
 * neither dependency is built until its first get().
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications;

import dagger.Lazy;

public abstract class ProfileNotificationsFragmentMembersInjector {
    public static void injectViewModelFactory(ProfileNotificationsFragment profileNotificationsFragment, Lazy viewModelFactory) {
        profileNotificationsFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectRouter(ProfileNotificationsFragment profileNotificationsFragment, Lazy appNavigator) {
        profileNotificationsFragment.appNavigator = appNavigator;
    }
}
