package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.Cicerone;

/**
 * Supplies a Cicerone from CiceroneModule.provideCicerone with no inputs. RouterProviderFactory and
 * NavigatorProviderFactory both take a Cicerone as input.
 */
public final class CiceroneFactory implements dagger.internal.Factory {
    private final CiceroneModule cicerone;

    public CiceroneFactory(CiceroneModule ciceroneModule) {
        this.cicerone = ciceroneModule;
    }

    public static CiceroneFactory create(CiceroneModule ciceroneModule) {
        return new CiceroneFactory(ciceroneModule);
    }

    public static Cicerone provideCicerone(CiceroneModule ciceroneModule) {
        return (Cicerone) dagger.internal.Preconditions.checkNotNullFromProvides(ciceroneModule.provideCicerone());
    }

    @Override
    public Cicerone get() {
        return provideCicerone(this.cicerone);
    }
}
