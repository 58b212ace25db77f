/*
 * Builds ProfileSignUpFragment.ViewModelFactory objects for Dagger from the same seven kinds of
 * provider as the sign-in factory: auth, validation, state reducer, navigation, profile tab
 * navigation, analytics and one further interactor. create stores them, get passes them to
 * newInstance, and newInstance calls the nested factory's constructor. No provider is resolved
 * here, so dependency lookups happen only after construction.
 */
package com.valvorix.core.core_auth.presentation.screen.sign_up;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SignUpViewModelFactory implements Factory {
    private final Provider authInteractorProvider;
    private final Provider authValidatorInteractorProvider;
    private final Provider analyticsInteractorProvider;
    private final Provider appNavigatorProvider;
    private final Provider checkShouldShowFacebookAuthInteractorProvider;
    private final Provider stateReducerProvider;
    private final Provider profileTabNavigationProvider;

    /**
     * Parameter order (auth, validator, state reducer, navigator, profile tab, analytics, then
     * checkShouldShowFacebookAuthInteractorProvider) differs from field declaration order; create,
     * get, newInstance and the nested constructor share this order, so a change to one needs the
     * same change in all.
     */
    public SignUpViewModelFactory(Provider authInteractorProvider, Provider authValidatorInteractorProvider, Provider stateReducerProvider, Provider appNavigatorProvider, Provider profileTabNavigationProvider, Provider analyticsInteractorProvider, Provider checkShouldShowFacebookAuthInteractorProvider) {
        this.authInteractorProvider = authInteractorProvider;
        this.authValidatorInteractorProvider = authValidatorInteractorProvider;
        this.stateReducerProvider = stateReducerProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.profileTabNavigationProvider = profileTabNavigationProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.checkShouldShowFacebookAuthInteractorProvider = checkShouldShowFacebookAuthInteractorProvider;
    }

    public static SignUpViewModelFactory create(Provider authInteractorProvider, Provider authValidatorInteractorProvider, Provider stateReducerProvider, Provider appNavigatorProvider, Provider profileTabNavigationProvider, Provider analyticsInteractorProvider, Provider checkShouldShowFacebookAuthInteractorProvider) {
        return new SignUpViewModelFactory(authInteractorProvider, authValidatorInteractorProvider, stateReducerProvider, appNavigatorProvider, profileTabNavigationProvider, analyticsInteractorProvider, checkShouldShowFacebookAuthInteractorProvider);
    }

    /**
     * Takes javax.inject.Provider parameters; get supplies dagger.internal.Provider fields, which
     * fit because that type extends the javax one.
     */
    public static ProfileSignUpFragment.ViewModelFactory newInstance(javax.inject.Provider authInteractorProvider, javax.inject.Provider authValidatorInteractorProvider, javax.inject.Provider stateReducerProvider, javax.inject.Provider appNavigatorProvider, javax.inject.Provider profileTabNavigationProvider, javax.inject.Provider analyticsInteractorProvider, javax.inject.Provider checkShouldShowFacebookAuthInteractorProvider) {
        return new ProfileSignUpFragment.ViewModelFactory(authInteractorProvider, authValidatorInteractorProvider, stateReducerProvider, appNavigatorProvider, profileTabNavigationProvider, analyticsInteractorProvider, checkShouldShowFacebookAuthInteractorProvider);
    }

    @Override
    public ProfileSignUpFragment.ViewModelFactory get() {
        return newInstance(this.authInteractorProvider, this.authValidatorInteractorProvider, this.stateReducerProvider, this.appNavigatorProvider, this.profileTabNavigationProvider, this.analyticsInteractorProvider, this.checkShouldShowFacebookAuthInteractorProvider);
    }
}
