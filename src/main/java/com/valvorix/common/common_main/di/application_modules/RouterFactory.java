/*
 * The static provideRouter returns a NavigatorHolder from NavigationModule.provideNavigatorHolder,
 * so its names are crossed with NavigatorHolderFactory, which returns a Router. Each get() calls
 * the module method again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.NavigatorHolder;

/**
 * Supplies a NavigatorHolder from NavigationModule with no other inputs.
 */
public final class RouterFactory implements dagger.internal.Factory {
    private final NavigationModule navigationModule;

    public RouterFactory(NavigationModule navigationModule) {
        this.navigationModule = navigationModule;
    }

    public static RouterFactory create(NavigationModule navigationModule) {
        return new RouterFactory(navigationModule);
    }

    public static NavigatorHolder provideRouter(NavigationModule navigationModule) {
        // A null from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(navigationModule.provideNavigatorHolder());
    }

    @Override
    public NavigatorHolder get() {
        return provideRouter(this.navigationModule);
    }
}
