/*
 * Static setters that write injected dependencies straight into fields of an OnboardingFragment:
 * the dagger.Lazy view-model factory creator, the Google sign-in handler and the Facebook auth
 * source. Each method does one assignment with no null check, so a later call overwrites an
 * earlier value.
 */
package com.valvorix.features.onboarding.presentation.screen;

import com.valvorix.core.core_auth.data.facebook.FacebookAuthSource;
import com.valvorix.core.core_auth.presentation.google.GoogleSignInHandler;

public abstract class OnboardingFragmentInjector {

    public static void injectViewModelFactory(OnboardingFragment fragment, dagger.Lazy creator) {
        fragment.factoryCreator = creator;
    }

    public static void injectGoogleAuth(OnboardingFragment fragment, GoogleSignInHandler services) {
        fragment.googleAuthServices = services;
    }

    public static void injectFacebookAuth(OnboardingFragment fragment, FacebookAuthSource services) {
        fragment.facebookAuthServices = services;
    }
}
