/*
 * Assigns Lazy handles into three fields of the sign-in fragment, one static method per field. The
 * body decides the field: injectFactory sets facebookAuthServices, injectRouter sets
 * factoryCreator and injectStrings sets googleAuthServices.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_in;

import dagger.Lazy;

public abstract class SignInFragmentInjector {
    public static void injectFactory(ProfileSignInFragment instance, Lazy facebookAuthServices) {
        instance.facebookAuthServices = facebookAuthServices;
    }

    public static void injectRouter(ProfileSignInFragment instance, Lazy factoryCreator) {
        instance.factoryCreator = factoryCreator;
    }

    public static void injectStrings(ProfileSignInFragment instance, Lazy googleAuthServices) {
        instance.googleAuthServices = googleAuthServices;
    }
}
