package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.d;

/**
 * Supplies a d from CiceroneModule.provideCicerone with no inputs. RouterProviderFactory and
 * NavigatorProviderFactory both take a d as input.
 */
public final class CiceroneFactory implements dagger.internal.c {
    private final CiceroneModule cicerone;

    public CiceroneFactory(CiceroneModule ciceroneModule) {
        this.cicerone = ciceroneModule;
    }

    public static CiceroneFactory create(CiceroneModule ciceroneModule) {
        return new CiceroneFactory(ciceroneModule);
    }

    public static d provideCicerone(CiceroneModule ciceroneModule) {
        return (d) dagger.internal.f.e(ciceroneModule.provideCicerone());
    }

    @Override
    public d get() {
        return provideCicerone(this.cicerone);
    }
}
