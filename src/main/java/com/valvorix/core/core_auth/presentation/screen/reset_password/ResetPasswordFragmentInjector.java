/*
 * Writes the given Lazy into the reset password fragment's factoryCreator field, so injection can
 * set it from outside the fragment.
 */
package com.valvorix.core.core_auth.presentation.screen.reset_password;

import dagger.Lazy;

public abstract class ResetPasswordFragmentInjector {
    public static void injectFactory(ProfileResetPasswordFragment instance, Lazy factoryCreator) {
        instance.factoryCreator = factoryCreator;
    }
}
