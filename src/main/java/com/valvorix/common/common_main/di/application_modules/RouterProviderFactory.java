/*
 * get() reads a Cicerone from ciceroneDriver and returns the NavigatorHolder that
 * CiceroneModule.provideNavigatorHolder derives from it. The static provideRouter makes that call,
 * and its name does not match its NavigatorHolder return type. NavigatorProviderFactory takes a
 * Cicerone the same way but returns a Router.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

/**
 * Supplies a NavigatorHolder derived from a Cicerone, via CiceroneModule. RouterFactory also yields a NavigatorHolder, but from
 * NavigationModule with no input.
 */
public final class RouterProviderFactory implements dagger.internal.Factory {
    private final CiceroneModule cicerone;
    private final dagger.internal.Provider ciceroneDriver;

    public RouterProviderFactory(CiceroneModule ciceroneModule, dagger.internal.Provider ciceroneDriver) {
        this.cicerone = ciceroneModule;
        this.ciceroneDriver = ciceroneDriver;
    }

    public static RouterProviderFactory create(CiceroneModule ciceroneModule, dagger.internal.Provider ciceroneDriver) {
        return new RouterProviderFactory(ciceroneModule, ciceroneDriver);
    }

    public static NavigatorHolder provideRouter(CiceroneModule ciceroneModule, Cicerone cicerone) {
        // checkNotNullFromProvides throws NullPointerException if the module returns a null
        // holder.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ciceroneModule.provideNavigatorHolder(cicerone));
    }

    @Override
    public NavigatorHolder get() {
        return provideRouter(this.cicerone, (Cicerone) this.ciceroneDriver.get());
    }
}
