/*
 * The static provideNavigatorHolder returns a Router obtained from NavigationModule.provideRouter.
 * Despite the class and method names, no NavigatorHolder is produced here; RouterFactory is the
 * one that yields a NavigatorHolder.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.Router;

/**
 * Supplies a Router from NavigationModule with no other inputs. The field named component holds that
 * module.
 */
public final class NavigatorHolderFactory implements dagger.internal.Factory {
    private final NavigationModule component;

    public NavigatorHolderFactory(NavigationModule navigationModule) {
        this.component = navigationModule;
    }

    public static NavigatorHolderFactory create(NavigationModule navigationModule) {
        return new NavigatorHolderFactory(navigationModule);
    }

    public static Router provideNavigatorHolder(NavigationModule navigationModule) {
        // Throws NullPointerException if provideRouter returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(navigationModule.provideRouter());
    }

    @Override
    public Router get() {
        return provideNavigatorHolder(this.component);
    }
}
