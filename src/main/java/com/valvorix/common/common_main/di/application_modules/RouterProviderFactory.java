package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.d;
import com.github.terrakok.cicerone.j;

/**
 * Supplies a j derived from a d, via CiceroneModule. RouterFactory also yields a j, but from
 * NavigationModule with no input.
 */
public final class RouterProviderFactory implements dagger.internal.c {
    private final CiceroneModule cicerone;
    private final dagger.internal.g ciceroneDriver;

    public RouterProviderFactory(CiceroneModule ciceroneModule, dagger.internal.g ciceroneDriver) {
        this.cicerone = ciceroneModule;
        this.ciceroneDriver = ciceroneDriver;
    }

    public static RouterProviderFactory create(CiceroneModule ciceroneModule, dagger.internal.g ciceroneDriver) {
        return new RouterProviderFactory(ciceroneModule, ciceroneDriver);
    }

    /**
     * The value comes from ciceroneModule.provideNavigatorHolder(cicerone), whatever this method
     * is called.
     */
    public static j provideRouter(CiceroneModule ciceroneModule, d cicerone) {
        return (j) dagger.internal.f.e(ciceroneModule.provideNavigatorHolder(cicerone));
    }

    @Override
    public j get() {
        return provideRouter(this.cicerone, (d) this.ciceroneDriver.get());
    }
}
