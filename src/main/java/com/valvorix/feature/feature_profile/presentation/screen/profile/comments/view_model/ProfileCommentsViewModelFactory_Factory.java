/*
 * Dagger factory that builds a ProfileCommentsViewModelFactory from seven providers. The
 * constructor and create() only store them. get() passes all seven, unresolved and in order,
 * to a new ProfileCommentsViewModelFactory, so every call returns a separate instance and no
 * dependency is fetched here. The order is positional and must match that constructor's
 * parameters.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileCommentsViewModelFactory_Factory implements Factory {
    private final Provider getUserCommentsInteractorProvider;
    private final Provider stateReducerProvider;
    private final Provider getCurrentUserIdInteractorProvider;
    private final Provider appNavigatorProvider;
    private final Provider screensCounterProvider;
    private final Provider eventMediatorProvider;
    private final Provider analyticsInteractorProvider;

    public ProfileCommentsViewModelFactory_Factory(Provider getUserCommentsInteractorProvider, Provider stateReducerProvider, Provider getCurrentUserIdInteractorProvider, Provider appNavigatorProvider, Provider screensCounterProvider, Provider eventMediatorProvider, Provider analyticsInteractorProvider) {
        this.getUserCommentsInteractorProvider = getUserCommentsInteractorProvider;
        this.stateReducerProvider = stateReducerProvider;
        this.getCurrentUserIdInteractorProvider = getCurrentUserIdInteractorProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.screensCounterProvider = screensCounterProvider;
        this.eventMediatorProvider = eventMediatorProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
    }

    public static ProfileCommentsViewModelFactory_Factory create(Provider getUserCommentsInteractorProvider, Provider stateReducerProvider, Provider getCurrentUserIdInteractorProvider, Provider appNavigatorProvider, Provider screensCounterProvider, Provider eventMediatorProvider, Provider analyticsInteractorProvider) {
        return new ProfileCommentsViewModelFactory_Factory(getUserCommentsInteractorProvider, stateReducerProvider, getCurrentUserIdInteractorProvider, appNavigatorProvider, screensCounterProvider, eventMediatorProvider, analyticsInteractorProvider);
    }

    /**
     * Parameters are javax.inject.Provider, so the stored dagger.internal.Provider fields go
     * straight in with no get() call.
     */
    public static ProfileCommentsViewModelFactory newInstance(javax.inject.Provider getUserCommentsInteractor, javax.inject.Provider stateReducer, javax.inject.Provider getCurrentUserIdInteractor, javax.inject.Provider appNavigator, javax.inject.Provider screensCounter, javax.inject.Provider eventMediator, javax.inject.Provider analyticsInteractor) {
        return new ProfileCommentsViewModelFactory(getUserCommentsInteractor, stateReducer, getCurrentUserIdInteractor, appNavigator, screensCounter, eventMediator, analyticsInteractor);
    }

    @Override
    public ProfileCommentsViewModelFactory get() {
        // Two calls produce two factories that share the same seven providers.
        return newInstance(this.getUserCommentsInteractorProvider, this.stateReducerProvider, this.getCurrentUserIdInteractorProvider, this.appNavigatorProvider, this.screensCounterProvider, this.eventMediatorProvider, this.analyticsInteractorProvider);
    }
}
