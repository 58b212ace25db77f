/*
 * Dagger factory that produces a SelectLanguageViewModelFactory from five providers. The providers
 * are stored at construction. On every get() they are forwarded, unresolved and in order,
 * to a new SelectLanguageViewModelFactory. Each call therefore yields a distinct instance, and
 * fetching the dependencies is left to that object.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectLanguageViewModelFactory_Factory implements Factory {
    private final Provider appNavigatorProvider;
    private final Provider languagesProviderProvider;
    private final Provider settingsInteractorProvider;
    private final Provider analyticsInteractorProvider;
    private final Provider stateReducerProvider;

    public SelectLanguageViewModelFactory_Factory(Provider appNavigatorProvider, Provider languagesProviderProvider, Provider settingsInteractorProvider, Provider analyticsInteractorProvider, Provider stateReducerProvider) {
        this.appNavigatorProvider = appNavigatorProvider;
        this.languagesProviderProvider = languagesProviderProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.stateReducerProvider = stateReducerProvider;
    }

    /**
     * Same positional provider order as the constructor; it only stores them.
     */
    public static SelectLanguageViewModelFactory_Factory create(Provider appNavigatorProvider, Provider languagesProviderProvider, Provider settingsInteractorProvider, Provider analyticsInteractorProvider, Provider stateReducerProvider) {
        return new SelectLanguageViewModelFactory_Factory(appNavigatorProvider, languagesProviderProvider, settingsInteractorProvider, analyticsInteractorProvider, stateReducerProvider);
    }

    /**
     * Takes javax.inject.Provider parameters, so the stored providers pass straight through
     * without get() being called on them.
     */
    public static SelectLanguageViewModelFactory newInstance(javax.inject.Provider appNavigator, javax.inject.Provider languagesProvider, javax.inject.Provider settingsInteractor, javax.inject.Provider analyticsInteractor, javax.inject.Provider stateReducer) {
        return new SelectLanguageViewModelFactory(appNavigator, languagesProvider, settingsInteractor, analyticsInteractor, stateReducer);
    }

    @Override
    public SelectLanguageViewModelFactory get() {
        return newInstance(this.appNavigatorProvider, this.languagesProviderProvider, this.settingsInteractorProvider, this.analyticsInteractorProvider, this.stateReducerProvider);
    }
}
