/*
 * Static setters for ProfileInfoHeaderFragment that store Lazy values. injectViewModelFactory
 * fills dependencyFactory and injectRouter fills factoryCreator, so neither is created until its
 * first get().
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header;

import dagger.Lazy;

public abstract class ProfileInfoHeaderFragmentMembersInjector {
    public static void injectViewModelFactory(ProfileInfoHeaderFragment profileInfoHeaderFragment, Lazy dependencyFactory) {
        profileInfoHeaderFragment.viewModelFactory = dependencyFactory;
    }

    public static void injectRouter(ProfileInfoHeaderFragment profileInfoHeaderFragment, Lazy factoryCreator) {
        profileInfoHeaderFragment.factoryCreator = factoryCreator;
    }
}
