/*
 * get() reads a Cicerone from ciceroneDriver and returns the Router that
 * CiceroneModule.provideRouter derives from it. The call goes through the static
 * provideNavigatorHolder, whose name does not match its Router return type.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

/**
 * Supplies a Router derived from a Cicerone, via CiceroneModule. NavigatorHolderFactory also yields a Router, but
 * from NavigationModule with no input.
 */
public final class NavigatorProviderFactory implements dagger.internal.Factory {
    private final CiceroneModule cicerone;
    /**
     * Must yield a Cicerone, such as the one CiceroneFactory supplies; get() casts the value, and
     * any other type throws ClassCastException.
     */
    private final dagger.internal.Provider ciceroneDriver;

    public NavigatorProviderFactory(CiceroneModule ciceroneModule, dagger.internal.Provider ciceroneDriver) {
        this.cicerone = ciceroneModule;
        this.ciceroneDriver = ciceroneDriver;
    }

    public static NavigatorProviderFactory create(CiceroneModule ciceroneModule, dagger.internal.Provider ciceroneDriver) {
        return new NavigatorProviderFactory(ciceroneModule, ciceroneDriver);
    }

    public static Router provideNavigatorHolder(CiceroneModule ciceroneModule, Cicerone cicerone) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ciceroneModule.provideRouter(cicerone));
    }

    @Override
    public Router get() {
        return provideNavigatorHolder(this.cicerone, (Cicerone) this.ciceroneDriver.get());
    }
}
