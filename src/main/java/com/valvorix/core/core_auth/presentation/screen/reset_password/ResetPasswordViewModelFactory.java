/*
 * Builds ProfileResetPasswordViewModel.Factory objects for Dagger from six providers: auth,
 * validation, state reducer, analytics, navigation and profile tab navigation. create wraps them
 * in this class, get hands them to newInstance, and newInstance calls the nested factory's
 * constructor. The providers are passed on without calling their get, so no dependency is resolved
 * while the factory is built.
 */
package com.valvorix.core.core_auth.presentation.screen.reset_password;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResetPasswordViewModelFactory implements Factory {
    private final Provider authInteractorProvider;
    private final Provider authValidatorInteractorProvider;
    private final Provider analyticsInteractorProvider;
    private final Provider appNavigatorProvider;
    private final Provider stateReducerProvider;
    private final Provider profileTabNavigationProvider;

    /**
     * Parameter order here (auth, validator, state reducer, analytics, navigator, profile tab)
     * differs from field declaration order; create, get, newInstance and the target constructor
     * all repeat this parameter order, so they must change together.
     */
    public ResetPasswordViewModelFactory(Provider authInteractorProvider, Provider authValidatorInteractorProvider, Provider stateReducerProvider, Provider analyticsInteractorProvider, Provider appNavigatorProvider, Provider profileTabNavigationProvider) {
        this.authInteractorProvider = authInteractorProvider;
        this.authValidatorInteractorProvider = authValidatorInteractorProvider;
        this.stateReducerProvider = stateReducerProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.profileTabNavigationProvider = profileTabNavigationProvider;
    }

    public static ResetPasswordViewModelFactory create(Provider authInteractorProvider, Provider authValidatorInteractorProvider, Provider stateReducerProvider, Provider analyticsInteractorProvider, Provider appNavigatorProvider, Provider profileTabNavigationProvider) {
        return new ResetPasswordViewModelFactory(authInteractorProvider, authValidatorInteractorProvider, stateReducerProvider, analyticsInteractorProvider, appNavigatorProvider, profileTabNavigationProvider);
    }

    /**
     * Accepts javax.inject.Provider, which the dagger.internal.Provider fields from get satisfy as
     * a subtype.
     */
    public static ProfileResetPasswordViewModel.Factory newInstance(javax.inject.Provider authInteractorProvider, javax.inject.Provider authValidatorInteractorProvider, javax.inject.Provider stateReducerProvider, javax.inject.Provider analyticsInteractorProvider, javax.inject.Provider appNavigatorProvider, javax.inject.Provider profileTabNavigationProvider) {
        return new ProfileResetPasswordViewModel.Factory(authInteractorProvider, authValidatorInteractorProvider, stateReducerProvider, analyticsInteractorProvider, appNavigatorProvider, profileTabNavigationProvider);
    }

    @Override
    public ProfileResetPasswordViewModel.Factory get() {
        return newInstance(this.authInteractorProvider, this.authValidatorInteractorProvider, this.stateReducerProvider, this.analyticsInteractorProvider, this.appNavigatorProvider, this.profileTabNavigationProvider);
    }
}
