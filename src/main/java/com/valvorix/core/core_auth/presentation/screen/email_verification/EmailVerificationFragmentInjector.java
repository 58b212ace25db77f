/*
 * Writes the given Lazy into the email verification fragment's factoryCreator field, so injection
 * can set it from outside the fragment.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification;

import dagger.Lazy;

public abstract class EmailVerificationFragmentInjector {
    public static void injectFactory(ProfileEmailVerificationFragment instance, Lazy factory) {
        instance.factoryCreator = factory;
    }
}
