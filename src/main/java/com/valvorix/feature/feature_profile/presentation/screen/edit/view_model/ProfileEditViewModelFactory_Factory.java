/*
 * Dagger factory that builds a ProfileEditViewModelFactory from eleven providers. Construction
 * only stores the providers. Each get() hands all eleven, unresolved, to a new
 * ProfileEditViewModelFactory, so no dependency is fetched here and every call returns a fresh
 * instance. The order is positional and must match the constructor parameter order of
 * ProfileEditViewModelFactory. Swapping two providers of the same raw type would still compile but
 * would wire the wrong dependency.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileEditViewModelFactory_Factory implements Factory {
    /**
     * The providers are held for the lifetime of this factory and never replaced; get() passes
     * them on as they are.
     */
    private final Provider uploadImageInteractorProvider;
    private final Provider profileUpdatedNotificationInteractorProvider;
    private final Provider getImageUploadUrlInteractorProvider;
    private final Provider getUserInformationInteractorProvider;
    private final Provider getCountriesInteractorProvider;
    private final Provider updateUserInteractorProvider;
    private final Provider mapperProvider;
    private final Provider stateReducerProvider;
    private final Provider analyticsInteractorProvider;
    private final Provider dispatcherProviderProvider;
    private final Provider appNavigatorProvider;

    public ProfileEditViewModelFactory_Factory(Provider uploadImageInteractorProvider, Provider profileUpdatedNotificationInteractorProvider, Provider getImageUploadUrlInteractorProvider, Provider getUserInformationInteractorProvider, Provider getCountriesInteractorProvider, Provider updateUserInteractorProvider, Provider mapperProvider, Provider stateReducerProvider, Provider analyticsInteractorProvider, Provider dispatcherProviderProvider, Provider appNavigatorProvider) {
        this.uploadImageInteractorProvider = uploadImageInteractorProvider;
        this.profileUpdatedNotificationInteractorProvider = profileUpdatedNotificationInteractorProvider;
        this.getImageUploadUrlInteractorProvider = getImageUploadUrlInteractorProvider;
        this.getUserInformationInteractorProvider = getUserInformationInteractorProvider;
        this.getCountriesInteractorProvider = getCountriesInteractorProvider;
        this.updateUserInteractorProvider = updateUserInteractorProvider;
        this.mapperProvider = mapperProvider;
        this.stateReducerProvider = stateReducerProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.appNavigatorProvider = appNavigatorProvider;
    }

    /**
     * Static creation hook that keeps the constructor's positional order; no provider is read
     * here.
     */
    public static ProfileEditViewModelFactory_Factory create(Provider uploadImageInteractorProvider, Provider profileUpdatedNotificationInteractorProvider, Provider getImageUploadUrlInteractorProvider, Provider getUserInformationInteractorProvider, Provider getCountriesInteractorProvider, Provider updateUserInteractorProvider, Provider mapperProvider, Provider stateReducerProvider, Provider analyticsInteractorProvider, Provider dispatcherProviderProvider, Provider appNavigatorProvider) {
        return new ProfileEditViewModelFactory_Factory(uploadImageInteractorProvider, profileUpdatedNotificationInteractorProvider, getImageUploadUrlInteractorProvider, getUserInformationInteractorProvider, getCountriesInteractorProvider, updateUserInteractorProvider, mapperProvider, stateReducerProvider, analyticsInteractorProvider, dispatcherProviderProvider, appNavigatorProvider);
    }

    /**
     * Takes javax.inject.Provider, so get() can pass in the stored dagger.internal.Provider fields
     * directly without calling get() on any of them.
     */
    public static ProfileEditViewModelFactory newInstance(javax.inject.Provider uploadImageInteractor, javax.inject.Provider profileUpdatedNotificationInteractor, javax.inject.Provider getImageUploadUrlInteractor, javax.inject.Provider getUserInformationInteractor, javax.inject.Provider getCountriesInteractor, javax.inject.Provider updateUserInteractor, javax.inject.Provider mapper, javax.inject.Provider stateReducer, javax.inject.Provider analyticsInteractor, javax.inject.Provider dispatcherProvider, javax.inject.Provider appNavigator) {
        return new ProfileEditViewModelFactory(uploadImageInteractor, profileUpdatedNotificationInteractor, getImageUploadUrlInteractor, getUserInformationInteractor, getCountriesInteractor, updateUserInteractor, mapper, stateReducer, analyticsInteractor, dispatcherProvider, appNavigator);
    }

    @Override
    public ProfileEditViewModelFactory get() {
        // Passes providers rather than their values, so the built factory decides when each
        // dependency is fetched. Two get() calls give two distinct factories that share the same
        // eleven providers.
        return newInstance(this.uploadImageInteractorProvider, this.profileUpdatedNotificationInteractorProvider, this.getImageUploadUrlInteractorProvider, this.getUserInformationInteractorProvider, this.getCountriesInteractorProvider, this.updateUserInteractorProvider, this.mapperProvider, this.stateReducerProvider, this.analyticsInteractorProvider, this.dispatcherProviderProvider, this.appNavigatorProvider);
    }
}
