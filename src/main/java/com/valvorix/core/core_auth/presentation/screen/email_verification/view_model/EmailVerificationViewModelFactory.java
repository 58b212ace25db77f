/*
 * Builds ProfileEmailVerificationViewModelFactory objects for Dagger. create stores four providers
 * in an instance of this class, get passes them to newInstance, and newInstance calls the
 * view-model factory's constructor with them. No provider's get is called anywhere here, so none
 * of the four dependencies is fetched while the view-model factory is built.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory. Each get builds a new ProfileEmailVerificationViewModelFactory and hands it providers rather
 * than resolved instances.
 */
public final class EmailVerificationViewModelFactory implements Factory {
    private final Provider authInteractorProvider;
    private final Provider analyticsInteractorProvider;
    private final Provider appNavigatorProvider;
    private final Provider stateReducerProvider;

    /**
     * Arguments arrive as auth, state reducer, navigator, analytics, which is not field
     * declaration order; get forwards them in this same order, so any reordering must be mirrored
     * in newInstance and the target constructor.
     */
    public EmailVerificationViewModelFactory(Provider authInteractorProvider, Provider stateReducerProvider, Provider appNavigatorProvider, Provider analyticsInteractorProvider) {
        this.authInteractorProvider = authInteractorProvider;
        this.stateReducerProvider = stateReducerProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
    }

    public static EmailVerificationViewModelFactory create(Provider authInteractorProvider, Provider stateReducerProvider, Provider appNavigatorProvider, Provider analyticsInteractorProvider) {
        return new EmailVerificationViewModelFactory(authInteractorProvider, stateReducerProvider, appNavigatorProvider, analyticsInteractorProvider);
    }

    /**
     * The dagger.internal.Provider fields passed in from get fit these javax.inject.Provider
     * parameters, so the former is a subtype of the latter.
     */
    public static ProfileEmailVerificationViewModelFactory newInstance(javax.inject.Provider authInteractorProvider, javax.inject.Provider stateReducerProvider, javax.inject.Provider appNavigatorProvider, javax.inject.Provider analyticsInteractorProvider) {
        return new ProfileEmailVerificationViewModelFactory(authInteractorProvider, stateReducerProvider, appNavigatorProvider, analyticsInteractorProvider);
    }

    @Override
    public ProfileEmailVerificationViewModelFactory get() {
        return newInstance(this.authInteractorProvider, this.stateReducerProvider, this.appNavigatorProvider, this.analyticsInteractorProvider);
    }
}
