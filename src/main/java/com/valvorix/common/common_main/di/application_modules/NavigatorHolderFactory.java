package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.m;

/**
 * Supplies an m from NavigationModule with no other inputs. The field named component holds that
 * module.
 */
public final class NavigatorHolderFactory implements dagger.internal.c {
    private final NavigationModule component;

    public NavigatorHolderFactory(NavigationModule navigationModule) {
        this.component = navigationModule;
    }

    public static NavigatorHolderFactory create(NavigationModule navigationModule) {
        return new NavigatorHolderFactory(navigationModule);
    }

    /**
     * The value comes from navigationModule.provideRouter(), whatever this method is called.
     */
    public static m provideNavigatorHolder(NavigationModule navigationModule) {
        return (m) dagger.internal.f.e(navigationModule.provideRouter());
    }

    @Override
    public m get() {
        return provideNavigatorHolder(this.component);
    }
}
