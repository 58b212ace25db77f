package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.m;
import com.valvorix.common.common_main.domain.models.MainFragmentStarter;
import com.valvorix.core.core_navigation_api.NavigationRouter;

/**
 * Produces the NavigationRouter from NavigationModule.provideNavigation. It passes the m from
 * navigatorHolder and the MainFragmentStarter from appScreen.
 */
public final class NavigationProviderFactory implements dagger.internal.c {
    private final NavigationModule navigationModule;
    private final dagger.internal.g navigatorHolder;
    private final dagger.internal.g appScreen;

    public NavigationProviderFactory(NavigationModule navigationModule, dagger.internal.g navigatorHolder, dagger.internal.g appScreen) {
        this.navigationModule = navigationModule;
        this.navigatorHolder = navigatorHolder;
        this.appScreen = appScreen;
    }

    public static NavigationProviderFactory create(NavigationModule navigationModule, dagger.internal.g navigatorHolder, dagger.internal.g appScreen) {
        return new NavigationProviderFactory(navigationModule, navigatorHolder, appScreen);
    }

    /**
     * The m parameter is named router, though its source field is navigatorHolder. Order (m, then
     * MainFragmentStarter) must match provideNavigation.
     */
    public static NavigationRouter provideNavigation(NavigationModule navigationModule, m router, MainFragmentStarter mainFragmentStarter) {
        return (NavigationRouter) dagger.internal.f.e(navigationModule.provideNavigation(router, mainFragmentStarter));
    }

    /**
     * Both sources are read again on every call.
     */
    @Override
    public NavigationRouter get() {
        return provideNavigation(this.navigationModule, (m) this.navigatorHolder.get(), (MainFragmentStarter) this.appScreen.get());
    }
}
