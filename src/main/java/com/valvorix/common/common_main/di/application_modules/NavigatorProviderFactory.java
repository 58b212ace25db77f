package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.d;
import com.github.terrakok.cicerone.m;

/**
 * Supplies an m derived from a d, via CiceroneModule. NavigatorHolderFactory also yields an m, but
 * from NavigationModule with no input.
 */
public final class NavigatorProviderFactory implements dagger.internal.c {
    private final CiceroneModule cicerone;
    private final dagger.internal.g ciceroneDriver;

    public NavigatorProviderFactory(CiceroneModule ciceroneModule, dagger.internal.g ciceroneDriver) {
        this.cicerone = ciceroneModule;
        this.ciceroneDriver = ciceroneDriver;
    }

    public static NavigatorProviderFactory create(CiceroneModule ciceroneModule, dagger.internal.g ciceroneDriver) {
        return new NavigatorProviderFactory(ciceroneModule, ciceroneDriver);
    }

    /**
     * The value comes from ciceroneModule.provideRouter(cicerone), whatever this method is called.
     */
    public static m provideNavigatorHolder(CiceroneModule ciceroneModule, d cicerone) {
        return (m) dagger.internal.f.e(ciceroneModule.provideRouter(cicerone));
    }

    @Override
    public m get() {
        return provideNavigatorHolder(this.cicerone, (d) this.ciceroneDriver.get());
    }
}
