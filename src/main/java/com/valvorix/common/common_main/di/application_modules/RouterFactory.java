package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.j;

/**
 * Supplies a j from NavigationModule with no other inputs.
 */
public final class RouterFactory implements dagger.internal.c {
    private final NavigationModule navigationModule;

    public RouterFactory(NavigationModule navigationModule) {
        this.navigationModule = navigationModule;
    }

    public static RouterFactory create(NavigationModule navigationModule) {
        return new RouterFactory(navigationModule);
    }

    /**
     * The value comes from navigationModule.provideNavigatorHolder(), whatever this method is
     * called.
     */
    public static j provideRouter(NavigationModule navigationModule) {
        return (j) dagger.internal.f.e(navigationModule.provideNavigatorHolder());
    }

    @Override
    public j get() {
        return provideRouter(this.navigationModule);
    }
}
