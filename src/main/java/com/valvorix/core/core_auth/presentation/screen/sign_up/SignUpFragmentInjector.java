/*
 * Assigns Lazy handles into three fields of the sign-up fragment, one static method per field. The
 * body decides the field: injectFactory sets facebookAuthServices, injectRouter sets
 * factoryCreator and injectStrings sets googleAuthServices.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_up;

import dagger.Lazy;

public abstract class SignUpFragmentInjector {
    public static void injectFactory(ProfileSignUpFragment instance, Lazy facebookAuthServices) {
        instance.facebookAuthServices = facebookAuthServices;
    }

    public static void injectRouter(ProfileSignUpFragment instance, Lazy factoryCreator) {
        instance.factoryCreator = factoryCreator;
    }

    public static void injectStrings(ProfileSignUpFragment instance, Lazy googleAuthServices) {
        instance.googleAuthServices = googleAuthServices;
    }
}
