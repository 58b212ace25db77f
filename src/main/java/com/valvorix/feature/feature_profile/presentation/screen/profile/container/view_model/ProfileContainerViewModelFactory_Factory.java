/*
 * Dagger factory that builds a ProfileContainerViewModelFactory from twelve stored providers. The
 * first eleven are forwarded unresolved, in order, and only the built object fetches from
 * them. The twelfth is read on every get() and must yield a NavigatorHolder. If it does not, the cast throws
 * ClassCastException before anything is constructed. Every call returns a new instance.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container.view_model;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileContainerViewModelFactory_Factory implements Factory {
    private final Provider userDataLocalSourceProvider;
    private final Provider authorizedStatusInteractorProvider;
    private final Provider getUnreadDiscussionsCountInteractorProvider;
    private final Provider providerD;
    private final Provider complaintsInteractorProvider;
    private final Provider analyticsInteractorProvider;
    private final Provider eventMediatorProvider;
    private final Provider dispatchersProviderProvider;
    private final Provider authInteractorProvider;
    private final Provider profileTabNavigationProvider;
    private final Provider appNavigatorProvider;
    /**
     * The only provider whose get() is called inside this class, once per get() of this factory.
     */
    private final Provider navigatorHolderProvider;

    /**
     * Stores references only, with no null checks; a null navigatorHolderProvider fails with a
     * NullPointerException at get().
     */
    public ProfileContainerViewModelFactory_Factory(Provider userDataLocalSourceProvider, Provider authorizedStatusInteractorProvider, Provider getUnreadDiscussionsCountInteractorProvider, Provider providerD, Provider complaintsInteractorProvider, Provider analyticsInteractorProvider, Provider eventMediatorProvider, Provider dispatchersProviderProvider, Provider authInteractorProvider, Provider profileTabNavigationProvider, Provider appNavigatorProvider, Provider navigatorHolderProvider) {
        this.userDataLocalSourceProvider = userDataLocalSourceProvider;
        this.authorizedStatusInteractorProvider = authorizedStatusInteractorProvider;
        this.getUnreadDiscussionsCountInteractorProvider = getUnreadDiscussionsCountInteractorProvider;
        this.providerD = providerD;
        this.complaintsInteractorProvider = complaintsInteractorProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.eventMediatorProvider = eventMediatorProvider;
        this.dispatchersProviderProvider = dispatchersProviderProvider;
        this.authInteractorProvider = authInteractorProvider;
        this.profileTabNavigationProvider = profileTabNavigationProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.navigatorHolderProvider = navigatorHolderProvider;
    }

    /**
     * Static counterpart of the constructor with the same twelve-provider order; no provider is
     * read here.
     */
    public static ProfileContainerViewModelFactory_Factory create(Provider userDataLocalSourceProvider, Provider authorizedStatusInteractorProvider, Provider getUnreadDiscussionsCountInteractorProvider, Provider providerD, Provider complaintsInteractorProvider, Provider analyticsInteractorProvider, Provider eventMediatorProvider, Provider dispatchersProviderProvider, Provider authInteractorProvider, Provider profileTabNavigationProvider, Provider appNavigatorProvider, Provider navigatorHolderProvider) {
        return new ProfileContainerViewModelFactory_Factory(userDataLocalSourceProvider, authorizedStatusInteractorProvider, getUnreadDiscussionsCountInteractorProvider, providerD, complaintsInteractorProvider, analyticsInteractorProvider, eventMediatorProvider, dispatchersProviderProvider, authInteractorProvider, profileTabNavigationProvider, appNavigatorProvider, navigatorHolderProvider);
    }

    /**
     * Mixed signature: eleven javax.inject.Provider parameters, then a resolved NavigatorHolder named navigatorHolder, in
     * the exact order the built constructor expects.
     */
    public static ProfileContainerViewModelFactory newInstance(javax.inject.Provider userDataLocalSource, javax.inject.Provider authorizedStatusInteractor, javax.inject.Provider getUnreadDiscussionsCountInteractor, javax.inject.Provider providerD, javax.inject.Provider complaintsInteractor, javax.inject.Provider analyticsInteractor, javax.inject.Provider eventMediator, javax.inject.Provider dispatchersProvider, javax.inject.Provider authInteractor, javax.inject.Provider profileTabNavigation, javax.inject.Provider appNavigator, NavigatorHolder navigatorHolder) {
        return new ProfileContainerViewModelFactory(userDataLocalSource, authorizedStatusInteractor, getUnreadDiscussionsCountInteractor, providerD, complaintsInteractor, analyticsInteractor, eventMediator, dispatchersProvider, authInteractor, profileTabNavigation, appNavigator, navigatorHolder);
    }

    @Override
    public ProfileContainerViewModelFactory get() {
        // The last dependency is passed as an instance, not as a provider
        return newInstance(this.userDataLocalSourceProvider, this.authorizedStatusInteractorProvider, this.getUnreadDiscussionsCountInteractorProvider, this.providerD, this.complaintsInteractorProvider, this.analyticsInteractorProvider, this.eventMediatorProvider, this.dispatchersProviderProvider, this.authInteractorProvider, this.profileTabNavigationProvider, this.appNavigatorProvider, (NavigatorHolder) this.navigatorHolderProvider.get());
    }
}
