/*
 * Static setters that store Lazy dependencies into package-visible ProfileEditFragment fields, so
 * nothing is created at injection time. Each method fills the field named by its parameter:
 * injectProfileEditor fills dispatcherProvider, injectRouter fills factoryCreatorProvider,
 * injectImageLoader fills filePathUtilProvider and injectTracker fills screensCounterProvider.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit;

import dagger.Lazy;

public abstract class ProfileEditFragmentMembersInjector {
    public static void injectProfileEditor(ProfileEditFragment profileEditFragment, Lazy dispatcherProvider) {
        profileEditFragment.dispatcherProvider = dispatcherProvider;
    }

    public static void injectRouter(ProfileEditFragment profileEditFragment, Lazy factoryCreatorProvider) {
        profileEditFragment.factoryCreator = factoryCreatorProvider;
    }

    public static void injectImageLoader(ProfileEditFragment profileEditFragment, Lazy filePathUtilProvider) {
        profileEditFragment.filePathUtil = filePathUtilProvider;
    }

    public static void injectTracker(ProfileEditFragment profileEditFragment, Lazy screensCounterProvider) {
        profileEditFragment.screensCounter = screensCounterProvider;
    }
}
