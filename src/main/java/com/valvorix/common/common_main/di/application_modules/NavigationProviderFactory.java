package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.Router;
import com.valvorix.common.common_main.domain.models.MainFragmentStarter;
import com.valvorix.core.core_navigation_api.NavigationRouter;

/**
 * Produces the NavigationRouter from NavigationModule.provideNavigation. It passes the Router from
 * navigatorHolder and the MainFragmentStarter from appScreen.
 */
public final class NavigationProviderFactory implements dagger.internal.Factory {
    private final NavigationModule navigationModule;
    private final dagger.internal.Provider navigatorHolder;
    private final dagger.internal.Provider appScreen;

    public NavigationProviderFactory(NavigationModule navigationModule, dagger.internal.Provider navigatorHolder, dagger.internal.Provider appScreen) {
        this.navigationModule = navigationModule;
        this.navigatorHolder = navigatorHolder;
        this.appScreen = appScreen;
    }

    public static NavigationProviderFactory create(NavigationModule navigationModule, dagger.internal.Provider navigatorHolder, dagger.internal.Provider appScreen) {
        return new NavigationProviderFactory(navigationModule, navigatorHolder, appScreen);
    }

    /**
     * The Router parameter is named router, though its source field is navigatorHolder. Order (Router, then
     * MainFragmentStarter) must match provideNavigation.
     */
    public static NavigationRouter provideNavigation(NavigationModule navigationModule, Router router, MainFragmentStarter mainFragmentStarter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(navigationModule.provideNavigation(router, mainFragmentStarter));
    }

    /**
     * Both sources are read again on every call.
     */
    @Override
    public NavigationRouter get() {
        return provideNavigation(this.navigationModule, (Router) this.navigatorHolder.get(), (MainFragmentStarter) this.appScreen.get());
    }
}
